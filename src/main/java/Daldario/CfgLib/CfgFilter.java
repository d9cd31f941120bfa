/*
 * Models a tenant-owned filter record that adds a description and an optional format reference to
 * the inherited fields. Each override first delegates to the superclass and then handles these two
 * fields, so inherited data is always processed first. diff fills a separate result object with
 * only the changed values, while update writes changes into this object itself. pack and unpack
 * walk the same field names in the same order. The delta form adds a leading data name and a
 * second block holding deleted and changed user properties.
 */
package Daldario.CfgLib;

/**
 * This class describes a <I>Filter</I> object of the Configuration Layer.
 */
public class CfgFilter extends CfgTenantObject {
    /** 
     * Specifies optional human-readable information about the object. The
     * value may be a <CODE>null</CODE> reference.
     */
    public String description;

    /**
     * Identifies the <I>Format</I> object to which the filter belongs. The
     * value may be a <CODE>null</CODE> reference.
     */
    public Long formatDBID;
    
    public CfgFilter() {}
    public CfgFilter(boolean aDeltaFlag) {super(aDeltaFlag);}

    public Object clone() {
        CfgFilter res = (CfgFilter)super.clone();
        // The description is copied into a new String; formatDBID is not reassigned here.
        if (description != null) res.description = new String(description);
        return res;
    }

    public boolean diff(CfgData that, CfgData res) throws 
	    CfgIllegalCallException, CfgWrongAPIParametersException {
        boolean result;
        try {
            // A CfgWrongItemException from the inherited comparison becomes CfgInternalError, so
            // callers see only the declared exceptions.
            result = super.diff(that, res);
        } catch (CfgWrongItemException x) {throw new CfgInternalError();}
        
        // When the descriptions differ, res takes the value from getResult(0); otherwise
        // res.description is set to null so the result carries no change.
        if (diff(description, ((CfgFilter)that).description)) {
	    ((CfgFilter)res).description = (String)getResult(0);
	    result = true;
	} else {
	    ((CfgFilter)res).description = null;
	}
        
	// A changed formatDBID is copied into a new Long; when it is unchanged, res holds a Long of 0
	// rather than null.
	if (diff(formatDBID, ((CfgFilter)that).formatDBID)) {
	    ((CfgFilter)res).formatDBID = new Long(((Long)getResult(0)).longValue());
	    result = true;
	} else {
	    ((CfgFilter)res).formatDBID = new Long(0);
	}
	return result;
    }
    
    String getDataName() {
        return isDelta()?"CfgDeltaFilter":"CfgFilter";
    }

    public CfgObjectType getObjectType() {
        try {
            // The type code is fixed, so a CfgWrongAPIParametersException from the constructor is
            // reported as CfgInternalError.
            return new CfgObjectType(29);
        } catch (CfgWrongAPIParametersException x) {throw new CfgInternalError();}
    }
    
    void pack(CfgDataPacker dp, CfgPackAlgmType type) throws
            CfgObjectPackingErrorException {
        
        super.pack(dp, type);
        // The delta marker is written before any field, at the same point where unpack skips it.
        if (isDelta()) dp.packDataName("deltaFilter");
        dp.pack("DBID", DBID);
        dp.pack("tenantDBID", tenantDBID);
        dp.pack("name", name);
        dp.pack("description", description);
        dp.pack("formatDBID", formatDBID);
        dp.pack("state", state);
        dp.pack("userProperties", userProperties);
        // This closes the main block; the delta block follows with its own terminator, matching
        // the two skipFinishMark calls in unpack.
        dp.finishPack();
	if (isDelta()) {
            dp.pack("deletedUserProperties", deletedUserProperties);
            dp.pack("changedUserProperties", changedUserProperties);
            dp.finishPack();
	}
    }

    protected String paramString() {
        return super.paramString()+",description="+description+",formatDBID="+formatDBID;
    }

    void unpack(CfgDataUnpacker du, CfgPackAlgmType type) throws
            CfgObjectUnpackingErrorException {

        super.unpack(du, type);
        if (isDelta()) du.skipDataName("deltaFilter");

        try {
            DBID = du.unpackLong("DBID");
            tenantDBID = du.unpackLong("tenantDBID");
            name = du.unpackString("name");
            description = du.unpackString("description");
            formatDBID = du.unpackLong("formatDBID");
            state = new CfgObjectState(du.unpackInt("state"));
            userProperties = du.unpackTKVList("userProperties");
            du.skipFinishMark();
	    if (isDelta()) {
                deletedUserProperties = du.unpackTKVList("deletedUserProperties");
                changedUserProperties = du.unpackTKVList("changedUserProperties");
                du.skipFinishMark();
	    }
        } catch (CfgWrongAPIParametersException x) {
            // Any parameter error while reading becomes an unpacking failure, and fields read
            // before the failure stay assigned.
            throw new CfgObjectUnpackingErrorException();
        }
    }

    public boolean update(CfgData that) throws 
	    CfgIllegalCallException, CfgWrongAPIParametersException {
        boolean result;
        try {
            result = super.update(that);
        } catch (CfgWrongItemException x) {throw new CfgInternalError();}
	
	// A field is assigned only when its update call reports a change, and result becomes true if
	// the superclass or either field changed.
	if (update(description, ((CfgFilter)that).description)) {
	    description = (String)getResult(0);
	    result = true;
	}

	if (update(formatDBID, ((CfgFilter)that).formatDBID)) {
	    formatDBID = new Long(((Long)getResult(0)).longValue());
	    result = true;
	}

	return result;
    }
}
