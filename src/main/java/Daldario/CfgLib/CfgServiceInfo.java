/*
 * Represents one entry of a service list, keyed by serviceDBID, with a chargeable flag, and
 * supports cloning, comparing, diffing, updating and serialising it. serviceDBID is the key for
 * delete and update matching, while isChargeable is the only value diff and update act on.
 */
package Daldario.CfgLib;

public class CfgServiceInfo extends CfgData implements CfgItem {
	public Long serviceDBID;
	public CfgFlag isChargeable;

	public Object clone() {
		CfgServiceInfo newobj = (CfgServiceInfo)super.clone();
		// The flag is cloned only when present; a null flag stays null in the copy.
		if (isChargeable != null) newobj.isChargeable = (CfgFlag)isChargeable.clone();
		return newobj;
	}

	public Object deleteCriteria() {
		return serviceDBID;
	}

	public boolean deleteCriteriaEquals(Object crit) {
		return (crit != null) && (crit instanceof Long)
		    && ((Long)crit).equals(serviceDBID);
	}

	/**
	 * The delta always gets the key so it can be matched later, while isChargeable is set only
	 * when it differs from the source and is null otherwise, so null in a delta means unchanged.
	 * Checked exceptions from the base class become CfgInternalError.
	 */
	public boolean diff(CfgData _source, CfgData _delta) throws CfgWrongAPIParametersException {
		boolean difference = false;
		CfgServiceInfo source;
		CfgServiceInfo delta;

		try {
			difference = super.diff(_source, _delta);
		} catch (CfgIllegalCallException err) {
			throw new CfgInternalError();
		} catch (CfgWrongItemException err) {
			throw new CfgInternalError();
		}

		source = (CfgServiceInfo) _source;
		delta = (CfgServiceInfo) _delta;

		delta.serviceDBID = serviceDBID;
		if (diff(isChargeable, source.isChargeable)) {
			delta.isChargeable = (CfgFlag)getResult(0);
			difference = true;
		} else
			delta.isChargeable = null;

		return difference;
	}

	/**
	 * An entry with a null serviceDBID equals nothing, not even itself. If either side is in
	 * keys-only mode only the keys are compared; otherwise the flags must be equal or both null.
	 */
	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof CfgServiceInfo)) {
			CfgServiceInfo another = (CfgServiceInfo)obj;
			return (serviceDBID != null) && (serviceDBID.equals(another.serviceDBID))
			    && (eq_keys_only
			        || another.eq_keys_only
			        || ((isChargeable != null) && isChargeable.equals(another.isChargeable))
			        || ((isChargeable == null) && (another.isChargeable == null)));
		}
		else
			return false;
	}

	void pack(CfgDataPacker p, CfgPackAlgmType alg) throws CfgObjectPackingErrorException {
		super.pack(p, alg);
		p.pack("serviceDBID", serviceDBID);
		p.pack("isChargeable", isChargeable);
		p.finishPack();
	}

	protected String paramString() {
		return new StringBuffer("serviceDBID=")
			.append(serviceDBID)
			.append(",isChargeable=")
			.append(isChargeable)
			.toString();
	}

	void unpack(CfgDataUnpacker u, CfgPackAlgmType alg) throws CfgObjectUnpackingErrorException {
		super.unpack(u, alg);
		try {
			serviceDBID = u.unpackLong("serviceDBID");
			isChargeable = new CfgFlag(u.unpackInt("isChargeable"));
		} catch (CfgWrongAPIParametersException err) {
			throw new CfgObjectUnpackingErrorException();
		}
		u.skipFinishMark();
	}

	/**
	 * Only isChargeable is taken from the new entry; update never changes the key.
	 */
	public boolean update(CfgData _new) throws CfgWrongAPIParametersException {
		boolean updated = false;
		CfgServiceInfo another;

		try {
			updated = super.update(_new);
		} catch (CfgIllegalCallException err) {
			throw new CfgInternalError();
		} catch (CfgWrongItemException err) {
			throw new CfgInternalError();
		}

		another = (CfgServiceInfo) _new;

		if (update(isChargeable, another.isChargeable)) {
			isChargeable = (CfgFlag)getResult(0);
			updated = true;
		}

		return updated;
	}

	public boolean updateCriteriaEquals(Object crit) {
		return (crit != null) && (crit instanceof CfgServiceInfo)
		    && (serviceDBID != null) && serviceDBID.equals(((CfgServiceInfo) crit).serviceDBID);
	}

} // CfgServiceInfo
