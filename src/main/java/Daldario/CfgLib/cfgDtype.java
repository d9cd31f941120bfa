/*
 * Adapters that bind a pair of typed values to a CfgData: diff() asks it whether the values differ
 * and passes its first result to an abstract set, and update() asks it to apply the values and
 * passes the result to set. Perform and its two subclasses choose which of these runs on a
 * DiffUpd, so one loop over adapters can perform either pass. Subclasses cover int, Long, String,
 * Vector, CfgFlag and CfgEnum, and the concrete set implementations decide where results are
 * stored.
 */
package Daldario.CfgLib;

import java.util.Vector;

final class cfgDtype {

	/**
	 * Strategy over a DiffUpd; the result is whatever diff or update reported.
	 */
	static abstract class Perform {
		abstract boolean methodOn(DiffUpd x) throws CfgIllegalCallException, CfgWrongAPIParametersException,
				CfgWrongItemException;
	};

	static final class PerformDiff extends Perform {
		@Override
		boolean methodOn(DiffUpd x) throws CfgIllegalCallException, CfgWrongAPIParametersException,
				CfgWrongItemException {
			return x.diff();
		}
	};

	static final class PerformUpdate extends Perform {
		@Override
		boolean methodOn(DiffUpd x) throws CfgIllegalCallException, CfgWrongAPIParametersException,
				CfgWrongItemException {
			return x.update();
		}
	};

	static abstract class DiffUpd {
		abstract boolean diff() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException;

		abstract boolean update() throws CfgIllegalCallException, CfgWrongAPIParametersException,
				CfgWrongItemException;
	};

	/**
	 * x and y are the two values handed to CfgData; result 0 is unboxed from an Integer.
	 */
	static abstract class jint extends DiffUpd {
		CfgData inst;
		int x, y;

		public jint(int a, int b, CfgData c) {
			x = a;
			y = b;
			inst = c;
		}

		abstract void set(int z);

		@Override
		boolean diff() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			if (inst.diff(x, y)) {
				set(((Integer) (inst.getResult(0))).intValue());
				return true;
			}
			set(0);
			return false;
		}

		@Override
		boolean update() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			// Unlike diff, a failed update leaves the target as it was and does not call set.
			if (!inst.update(x, y))
				return false;
			set(((Integer) (inst.getResult(0))).intValue());
			return true;
		}
	};

	static abstract class jLong extends DiffUpd {
		CfgData inst;
		Long x, y;

		public jLong(Long a, Long b, CfgData c) {
			x = a;
			y = b;
			inst = c;
		}

		abstract void set(Long z);

		@Override
		boolean diff() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			if (inst.diff(x, y)) {
				set((Long) (inst.getResult(0)));
				return true;
			}
			set(0L);
			return false;
		}

		@Override
		boolean update() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			if (!inst.update(x, y))
				return false;
			set((Long) (inst.getResult(0)));
			return true;
		}
	};

	static abstract class jstr extends DiffUpd {
		CfgData inst;
		String x, y;

		public jstr(String a, String b, CfgData c) {
			x = a;
			y = b;
			inst = c;
		}

		abstract void set(String z);

		@Override
		boolean diff() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			if (inst.diff(x, y)) {
				set((String) (inst.getResult(0)));
				return true;
			}
			set(null);
			return false;
		}

		@Override
		boolean update() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			if (!inst.update(x, y))
				return false;
			set((String) (inst.getResult(0)));
			return true;
		}
	};

	/**
	 * Vector pairs also carry lists of removed and modified entries for update; the first
	 * constructor leaves changed null.
	 */
	static abstract class jVect extends DiffUpd {
		CfgData inst;
		Vector x, y, changed, deleted;

		public jVect(Vector old_ones, Vector new_ones, Vector removed, CfgData c) {
			x = old_ones;
			y = new_ones;
			deleted = removed;
			changed = null;
			inst = c;
		}

		public jVect(Vector old_ones, Vector new_ones, Vector removed, Vector modufied, CfgData c) {
			x = old_ones;
			y = new_ones;
			deleted = removed;
			changed = modufied;
			inst = c;
		}

		abstract void set(Vector z);

		abstract void set_chng(Vector z);

		abstract void set_del(Vector z);

		@Override
		boolean diff() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			// Results 0, 1 and 2 feed set, set_del and set_chng in that order.
			if (inst.diff(x, y)) {
				set((Vector) (inst.getResult(0)));
				set_del((Vector) (inst.getResult(1)));
				set_chng((Vector) (inst.getResult(2)));
				return true;
			}
			set(null);
			set_del(null);
			set_chng(null);
			return false;
		}

		@Override
		boolean update() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			// Passes the removed and modified lists along and stores only result 0; set_del and
			// set_chng are not called here.
			if (!inst.update(x, y, deleted, changed))
				return false;
			set((Vector) (inst.getResult(0)));
			return true;
		}
	};

	static abstract class jcfgFlag extends DiffUpd {
		CfgData inst;
		CfgFlag x, y;

		public jcfgFlag(CfgFlag a, CfgFlag b, CfgData c) {
			x = a;
			y = b;
			inst = c;
		}

		abstract void set(CfgFlag z);

		@Override
		boolean diff() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			if (inst.diff(x, y)) {
				set((CfgFlag) (inst.getResult(0)));
				return true;
			}
			set(null);
			return false;
		}

		@Override
		boolean update() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			if (!inst.update(x, y))
				return false;
			set((CfgFlag) (inst.getResult(0)));
			return true;
		}
	};

	static abstract class jcfgEnum extends DiffUpd {
		CfgData inst;
		CfgEnum x, y;

		public jcfgEnum(CfgEnum a, CfgEnum b, CfgData c) {
			x = a;
			y = b;
			inst = c;
		}

		abstract void set(CfgEnum z);

		@Override
		boolean diff() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			if (inst.diff(x, y)) {
				set((CfgEnum) (inst.getResult(0)));
				return true;
			}
			set(null);
			return false;
		}

		@Override
		boolean update() throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
			if (!inst.update(x, y))
				return false;
			set((CfgEnum) (inst.getResult(0)));
			return true;
		}
	};
}
