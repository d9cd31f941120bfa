/*
 * Wraps a CfgObject in a lightweight key whose equality rests only on its database id and object
 * type, so two instances of one stored object compare equal in hash-based collections.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgObject;

/**
 * Supplementary 'lightweight' objects used for object immutable container
 * processing.
 */

class CfgObjectContainment {
	private static class ObjIdentity {
		private CfgObject o = null;

		private int odbid = 0;
		private int otyp = 0;
		private int hval = 0;

		public ObjIdentity(CfgObject obj) {
			if (obj != null) {

				o = obj;
				// The long DBID is narrowed to int and keeps only its low 32 bits; a null object
				// leaves id and type at zero.
				odbid = (int) o.DBID.longValue();
				otyp = o.getObjectType().getEnumValue();
			}
		}

		/**
		 * Hashes on the id alone, so objects of different types that share an id fall into one
		 * bucket and equals tells them apart.
		 */
		public int hashCode() {
			return odbid;
		}

		public boolean equals(Object obj) {
			if (obj == null || !(obj instanceof ObjIdentity))
				return false;

			ObjIdentity obji = (ObjIdentity) obj;

			if ((obji == this)
					|| ((obji.otyp == otyp && obji.odbid == odbid))) {
				return true;
			} else {
				return false;
			}

		}

	}

	public CfgObjectContainment() {
	}
}
