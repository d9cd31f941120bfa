/*
 * Holds one calling-list entry, keyed by callingListDBID, with its share and active flag. The key
 * drives delete and update matching, equality can be narrowed to the key, and diff, pack and
 * unpack carry the key along with share and flag.
 */
package Daldario.CfgLib;

public class CfgCallingListInfo extends CfgData implements CfgItem {
	public Long callingListDBID;
	public int share;
	public CfgFlag isActive;
	public Object clone() {
		CfgCallingListInfo callingList = (CfgCallingListInfo)super.clone();
		if (isActive != null)
			callingList.isActive = (CfgFlag)isActive.clone();
		return callingList;
	}
	/**
	 * Deletion matches by calling-list ID; since Long.equals(null) is false, a null ID never
	 * matches.
	 */
	public Object deleteCriteria() {
		return callingListDBID;
	}
	public boolean deleteCriteriaEquals(Object obj) {
		return (obj != null && obj instanceof Long && ((Long)obj).equals(callingListDBID));
	}
	/**
	 * The two checked superclass failures are rethrown as CfgInternalError. The key is copied into
	 * delta even when nothing changed, so every delta names its entry; share and isActive get the
	 * helper's result or a neutral 0 or null.
	 */
	public boolean diff(CfgData compareWith, CfgData delta)
														   throws CfgWrongAPIParametersException {
		boolean changed;
		try {
			changed = super.diff(compareWith, delta);
		}
		catch (CfgIllegalCallException e) {
			throw new CfgInternalError();
		}
		catch (CfgWrongItemException e) {
			throw new CfgInternalError();
		}
		((CfgCallingListInfo)delta).callingListDBID = callingListDBID;
		if (diff(share, ((CfgCallingListInfo)compareWith).share)) {
			((CfgCallingListInfo)delta).share = (Integer)getResult(0);
			changed = true;
		}
		else
			((CfgCallingListInfo)delta).share = 0;
		if (diff(isActive, ((CfgCallingListInfo)compareWith).isActive)) {
			((CfgCallingListInfo)delta).isActive = (CfgFlag)getResult(0);
			changed = true;
		}
		else
			((CfgCallingListInfo)delta).isActive = null;
		return changed;
	}
	/**
	 * Equal when both IDs match and this one is non-null, and, unless either side has eq_keys_only
	 * set, shares and flags also match, two null flags counting as equal. An entry with a null ID
	 * never equals anything, itself included.
	 */
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof CfgCallingListInfo) {
			CfgCallingListInfo compObj = (CfgCallingListInfo)obj;
			return (callingListDBID != null && callingListDBID.equals(compObj.callingListDBID) &&
				(eq_keys_only || compObj.eq_keys_only || (share == compObj.share &&
				((isActive != null && isActive.equals(compObj.isActive)) ||
				(isActive == null && compObj.isActive == null)))));
		}
		return false;
	}
	void pack(CfgDataPacker packer, CfgPackAlgmType algm) throws CfgObjectPackingErrorException {
		super.pack(packer, algm);
		packer.pack("callingListDBID", callingListDBID);
		packer.pack("share", share);
		packer.pack("isActive", isActive);
		packer.finishPack();
	}
	protected String paramString() {
		return "callingListDBID=" + callingListDBID + ",share=" + share +
		",isActive=" + isActive;
	}
	/**
	 * isActive is always non-null after unpacking. The finish mark is skipped outside the try, so
	 * a failed read throws before reaching it.
	 */
	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algm) throws CfgObjectUnpackingErrorException {
		super.unpack(unpacker, algm);
		try {
			callingListDBID = unpacker.unpackLong("callingListDBID");
			share = unpacker.unpackInt("share");
			isActive = new CfgFlag(unpacker.unpackInt("isActive"));
		}
		catch (CfgWrongAPIParametersException e) {
			throw new CfgObjectUnpackingErrorException();
		}
		unpacker.skipFinishMark();
	}
	/**
	 * Applies compareWith's share and flag; the key is left unchanged.
	 */
	public boolean update(CfgData compareWith)
											  throws CfgWrongAPIParametersException {
		boolean changed;
		try {
			changed = super.update(compareWith);
		}
		catch (CfgIllegalCallException e) {
			throw new CfgInternalError();
		}
		catch (CfgWrongItemException e) {
			throw new CfgInternalError();
		}
		if (update(share, ((CfgCallingListInfo)compareWith).share)) {
			share = (Integer)getResult(0);
			changed = true;
		}
		if (update(isActive, ((CfgCallingListInfo)compareWith).isActive)) {
			isActive = (CfgFlag)getResult(0);
			changed = true;
		}
		return changed;
	}
	/**
	 * Matches on the ID alone, ignoring share and flag; a null ID on this side never matches.
	 */
	public boolean updateCriteriaEquals(Object obj) {
		return (obj != null && obj instanceof CfgCallingListInfo &&
			callingListDBID != null && callingListDBID.equals(((CfgCallingListInfo)obj).callingListDBID));
	}
}
