/*
 * Represents one skill-and-level entry of a list, keyed by skillDBID with an int level, and
 * supports cloning, comparing, diffing, updating and serialising it; the key drives delete and
 * update matching while level is the only value diff and update act on.
 */
package Daldario.CfgLib;

public class CfgSkillLevel extends CfgData implements CfgItem {
	public Long skillDBID;
	public int level;

	public Object clone() {
		CfgSkillLevel newobj = (CfgSkillLevel)super.clone();
		newobj.skillDBID = skillDBID;
		return newobj;
	}

	public Object deleteCriteria() {
		return skillDBID;
	}

	public boolean deleteCriteriaEquals(Object crit) {
		return (crit != null) && (crit instanceof Long)
			    && ((Long)crit).equals(skillDBID);
	}

	/**
	 * Because level is a primitive int, an unchanged level is written to the delta as 0, so a
	 * delta level of 0 reads the same as no change; the key is always copied so the entry can be
	 * matched.
	 */
	public boolean diff(CfgData _source, CfgData _delta) throws CfgWrongAPIParametersException {
		boolean difference = false;
		CfgSkillLevel source;
		CfgSkillLevel delta;

		try {
			difference = super.diff(_source, _delta);
		} catch (CfgIllegalCallException err) {
			throw new CfgInternalError();
		} catch (CfgWrongItemException err) {
			throw new CfgInternalError();
		}

		source = (CfgSkillLevel) _source;
		delta = (CfgSkillLevel) _delta;

		delta.skillDBID = skillDBID;
		if (diff(level, source.level)) {
			delta.level = ((Integer)getResult(0)).intValue();
			difference = true;
		} else
			delta.level = 0;

		return difference;
	}

	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof CfgSkillLevel)) {
			CfgSkillLevel another = (CfgSkillLevel) obj;
			// Entries with a null skillDBID never compare equal; when either side is in keys-only
			// mode the level is ignored.
			return (skillDBID != null) && (skillDBID.equals(another.skillDBID))
				    && (eq_keys_only
				        || another.eq_keys_only
				        || (level == another.level));
		}
		else
			return false;
	}

	void pack(CfgDataPacker p, CfgPackAlgmType alg) throws CfgObjectPackingErrorException {
		super.pack(p, alg);

		p.pack("skillDBID", skillDBID);
		p.pack("level", level);
		p.finishPack();
	} // pack

	protected String paramString() {
		return new StringBuffer("skillDBID=")
			.append(skillDBID)
			.append(",level=")
			.append(level)
			.toString();
	} // paramString

	/**
	 * No enum is built here, so unlike CfgServiceInfo.unpack there is no exception conversion.
	 */
	void unpack(CfgDataUnpacker u, CfgPackAlgmType alg) throws CfgObjectUnpackingErrorException {
		super.unpack(u, alg);
		skillDBID = u.unpackLong("skillDBID");
		level = u.unpackInt("level");
		u.skipFinishMark();
	} // unpack

	/**
	 * The base helper's result comes back boxed, so it is unboxed into level; skillDBID is left
	 * unchanged.
	 */
	public boolean update(CfgData _new) throws CfgWrongAPIParametersException {
		boolean updated = false;
		CfgSkillLevel another;

		try {
			updated = super.update(_new);
		} catch (CfgIllegalCallException err) {
			throw new CfgInternalError();
		} catch (CfgWrongItemException err) {
			throw new CfgInternalError();
		}

		another = (CfgSkillLevel) _new;

		if (update(level, another.level)) {
			level = ((Integer)getResult(0)).intValue();
			updated = true;
		}

		return updated;
	}

	public boolean updateCriteriaEquals(Object crit) {
		return (crit != null) && (crit instanceof CfgSkillLevel)
		    && (skillDBID != null) && skillDBID.equals(((CfgSkillLevel) crit).skillDBID);
	}

} // CfgSkillLevel
