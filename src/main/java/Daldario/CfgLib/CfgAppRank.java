/*
 * Holds one application rank record keyed by application type. The appType field is the key:
 * deleteCriteria, deleteCriteriaEquals and updateCriteriaEquals match on it alone, while equals
 * also compares appRank unless either side sets eq_keys_only. diff and update run the CfgData step
 * first and then handle the two fields, taking each field result from getResult(0). pack writes
 * appType and then appRank before the finish mark, and unpack reads the same two names and then
 * skips that mark.
 */
package Daldario.CfgLib;

public class CfgAppRank extends CfgData implements CfgItem {
	/**
	 * Object's key -- Type of the application
	 */
	public CfgAppType appType = null;
	/**
	 * Object's functional data -- Rank of the application
	 */
	public CfgRank appRank = null;

	/**
	 * Calls clone on each non-null field so the copy does not keep this object's field references;
	 * null fields simply stay null from super.clone.
	 */
	public Object clone() {
		CfgAppRank appRank = (CfgAppRank)super.clone();
		if(this.appType != null)
			appRank.appType = (CfgAppType)this.appType.clone();
		if(this.appRank != null)
			appRank.appRank = (CfgRank)this.appRank.clone();
		return (Object)appRank;
	}
	public Object deleteCriteria() { return (Object)(this.appType != null ? this.appType.clone() : null); }

	public boolean deleteCriteriaEquals (Object dc_o) {
		return (this.appType != null && this.appType.equals(dc_o)) || (this.appType == null && dc_o == null);
	}

	/**
	 * Writes the differences between this object and o1 into o2: o2 always receives this appType
	 * as its key, and receives appRank only when diff reports a change, otherwise null. Checked
	 * exceptions from the CfgData step are turned into CfgInternalError.
	 */
	public boolean diff(CfgData o1, CfgData o2) throws CfgWrongAPIParametersException {
		boolean is_differ = true;
		try {
			is_differ = super.diff(o1, o2);
		} catch(CfgIllegalCallException e) {
			throw new CfgInternalError();
		} catch(CfgWrongItemException e) {
			throw new CfgInternalError();
		}
		((CfgAppRank)o2).appType = this.appType;
		if(this.diff(this.appRank, ((CfgAppRank)o1).appRank) == true) {
			((CfgAppRank)o2).appRank = (CfgRank)(this.getResult(0));
			is_differ = true;
		}
		else {
			((CfgAppRank)o2).appRank = null;
		}
		return is_differ;
	}

	/**
	 * Example: two records with the same appType but ranks 1 and 2 are unequal, yet become equal
	 * once either has eq_keys_only set; a null appType matches only another null appType.
	 */
	public boolean equals(Object o) {
		if(o == null || (o instanceof CfgAppRank) != true) return false;
		CfgAppRank cfgAppRank = (CfgAppRank)o;
		return ((this.appType != null && this.appType.equals(cfgAppRank.appType)) || (this.appType == null && cfgAppRank.appType == null)) &&
				(this.eq_keys_only || cfgAppRank.eq_keys_only || (this.appRank != null && this.appRank.equals(cfgAppRank.appRank)) || (this.appRank == null && cfgAppRank.appRank == null));
	}
	void pack(CfgDataPacker packer, CfgPackAlgmType pack_algm) throws CfgObjectPackingErrorException {
		super.pack(packer, pack_algm);
		packer.pack("appType", this.appType);
		packer.pack("appRank", this.appRank);
		packer.finishPack();
	}
	/**
	 * This metod gather all object's not null functional attributes and
	 * turns it into string. This method should be overloaded by every class
	 * extending from CfgData 
	 */
	protected String paramString(){
		return new StringBuffer("appType=").append(appType).append(",appRank=").append(appRank).toString();
	}
	/**
	 * Performs unpacking of the object from packer.
	 * @param unpacker Helper class with API for data unpacking from save container
	 * @param pack_algm Pack algorithm to be used for packing.
	 */
	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType pack_algm) throws CfgObjectUnpackingErrorException {
		super.unpack(unpacker, pack_algm);
		// Both fields are always rebuilt as new objects; an int that the enum constructors reject
		// surfaces as CfgObjectUnpackingErrorException.
		try {
			this.appType = new CfgAppType(unpacker.unpackInt("appType"));
			this.appRank = new CfgRank(unpacker.unpackInt("appRank"));
		} catch(CfgWrongAPIParametersException e) {
			throw new CfgObjectUnpackingErrorException();
		}
		unpacker.skipFinishMark();
	}
	public boolean update(CfgData cfgAppRankP) throws CfgWrongAPIParametersException {
		boolean is_differ = false;
		try {
			is_differ = super.update(cfgAppRankP);
		} catch(CfgIllegalCallException e) {
			throw new CfgInternalError();
		} catch(CfgWrongItemException e) {
			throw new CfgInternalError();
		}

		// Each field's new value is read from getResult(0) right after the update call for that
		// field, and is_differ becomes true if either field changed.
		if(this.update(this.appType,((CfgAppRank)cfgAppRankP).appType) == true) {
			this.appType = (CfgAppType)(this.getResult(0));
			is_differ = true;
		}
		if(this.update(this.appRank,((CfgAppRank)cfgAppRankP).appRank) == true){
			this.appRank = (CfgRank)(this.getResult(0));
			is_differ = true;
		}
		return is_differ;
	}
	public boolean updateCriteriaEquals(Object uc_o) {
        return ((uc_o != null) &&
                (uc_o instanceof CfgAppRank) &&
                ((this.appType != null && this.appType.equals(((CfgAppRank)uc_o).appType)) || (this.appType == null && ((CfgAppRank)uc_o).appType == null)));
	}

}
