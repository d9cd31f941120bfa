/*
 * Describes one access-number entry, a switch id and a number, used as an element of CfgDN's
 * access-number vectors. As a CfgItem, its delete criterion is a copy of itself matched through
 * equals, which requires a non-null, equal switchDBID and an equal number or two null numbers.
 * Update criteria never match. The two fields are packed and unpacked in the same order, followed
 * by a finish mark.
 */
package Daldario.CfgLib;

public class CfgDNAccessNumber extends CfgData implements CfgItem {
	public Long switchDBID;
	public String number;

	/**
	 * Only number is replaced with a new String; switchDBID stays as super.clone set it.
	 */
	public Object clone() {
		CfgDNAccessNumber theClone = (CfgDNAccessNumber) super.clone();

		if (number != null)
			theClone.number = new String(number);

		return theClone;
	}

	public Object deleteCriteria() {
		return clone();
	}

	/**
	 * Matching is whatever equals decides; for example, a criterion whose switchDBID is null never
	 * matches.
	 */
	public boolean deleteCriteriaEquals(Object criteria) {
		return equals(criteria);
	}

	/**
	 * The superclass's checked CfgIllegalCallException and CfgWrongItemException become
	 * CfgInternalError, so this method declares only CfgWrongAPIParametersException. An unchanged
	 * switchDBID becomes Long(0) and an unchanged number becomes null.
	 */
	public boolean diff(CfgData DBObj, CfgData deltaObj) throws CfgWrongAPIParametersException {
		boolean isDiff;
		try {
			isDiff = super.diff(DBObj, deltaObj);
		} catch (CfgIllegalCallException e) {
			throw new CfgInternalError();
		} catch (CfgWrongItemException e) {
			throw new CfgInternalError();
		}

		if (diff(switchDBID, ((CfgDNAccessNumber) DBObj).switchDBID)) {
			((CfgDNAccessNumber) deltaObj).switchDBID = new Long(((Long) getResult(0)).longValue());
			isDiff = true;
		} else
			((CfgDNAccessNumber) deltaObj).switchDBID = new Long(0);

		if (diff(number, ((CfgDNAccessNumber) DBObj).number)) {
			((CfgDNAccessNumber) deltaObj).number = (String) getResult(0);
			isDiff = true;
		} else
			((CfgDNAccessNumber) deltaObj).number = null;

		return isDiff;
	}

	/**
	 * If this object's switchDBID is null, the result is false, even when the other object's
	 * switchDBID is also null. If both numbers are null, only the switch ids are compared.
	 */
	public boolean equals(Object obj) {
		return obj != null && obj instanceof CfgDNAccessNumber && switchDBID != null
				&& switchDBID.equals(((CfgDNAccessNumber) obj).switchDBID)
				&& ((number != null && number.equals(((CfgDNAccessNumber) obj).number)) || (number == null && ((CfgDNAccessNumber) obj).number == null));
	}

	void pack(CfgDataPacker objectStream, CfgPackAlgmType patchType) throws CfgObjectPackingErrorException {
		super.pack(objectStream, patchType);

		objectStream.pack("switchDBID", switchDBID);
		objectStream.pack("number", number);
		objectStream.finishPack();
	}

	protected String paramString() {
		return new StringBuffer("switchDBID=").append(switchDBID).append(",number=").append(number).toString();
	}

	void unpack(CfgDataUnpacker objectStream, CfgPackAlgmType patchType) throws CfgObjectUnpackingErrorException {
		super.unpack(objectStream, patchType);

		switchDBID = objectStream.unpackLong("switchDBID");
		number = objectStream.unpackString("number");
		objectStream.skipFinishMark();
	}

	/**
	 * The superclass's checked exceptions are converted the same way as in diff; each field is
	 * assigned only when update reports a change.
	 */
	public boolean update(CfgData DBObj) throws CfgWrongAPIParametersException {
		boolean isUpdated;
		try {
			isUpdated = super.update(DBObj);
		} catch (CfgIllegalCallException e) {
			throw new CfgInternalError();
		} catch (CfgWrongItemException e) {
			throw new CfgInternalError();
		}

		if (update(switchDBID, ((CfgDNAccessNumber) DBObj).switchDBID)) {
			switchDBID = new Long(((Long) getResult(0)).longValue());
			isUpdated = true;
		}

		if (update(number, ((CfgDNAccessNumber) DBObj).number)) {
			number = (String) getResult(0);
			isUpdated = true;
		}

		return isUpdated;
	}

	/**
	 * Always false, so no criterion is ever treated as matching this entry for updates.
	 */
	public boolean updateCriteriaEquals(Object criteria) {
		return false;
	}
}
