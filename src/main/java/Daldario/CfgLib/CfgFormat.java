/*
 * Models a tenant-owned format record that holds a description and a list of field database
 * identifiers stored as Long values. clone, diff, update, pack and unpack each call the superclass
 * first and then handle these fields. diff writes the added and removed field identifiers into a
 * result object, and update merges such a list into this object. pack and unpack use one fixed
 * field order. In the delta form the deleted field identifiers open the second block, ahead of the
 * user property changes.
 */
package Daldario.CfgLib;

import java.util.Vector;

/**
 * This class describes a <I>Format</I> object of the Configuration Layer.
 * <I>Format</I> contains a list of <I>Field</I> objects.
 */
public class CfgFormat extends CfgTenantObject {
    /** 
     * Specifies optional human-readable information about the object. The
     * value may be a <CODE>null</CODE> reference.
     */
    public String description;

    /**
     * A list of identifiers of the <I>Field</I> objects contained in the <I>Format
     * </I>. The value may be a <CODE>null</CODE> reference.
     */
    public Vector fieldDBIDs;
    
    /**
     * This field exists only in DELTA version of the <I>Format</I> object.
     * <p>A list of identifiers of the <I>Field</I> objects deleted from the 
     * <I>Format</I>.
     */
    public Vector deletedFieldDBIDs;
    
    public CfgFormat() {}
    public CfgFormat(boolean aDeltaFlag) {super(aDeltaFlag);}

    /**
     * The Class object for Long, set on first use in unpack and used as the element type when
     * reading the identifier lists.
     */
    static Class longClass;
    
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    public Object clone() {
        CfgFormat res = (CfgFormat)super.clone();
        // Each field identifier is copied into a new Long, so the clone's vectors share no
        // elements with this object.
        if (description != null) res.description = new String(description);
        if (fieldDBIDs != null) {
            res.fieldDBIDs = new Vector();
            for (int i = 0; i < fieldDBIDs.size(); i++)
                res.fieldDBIDs.addElement(new Long(((Long)fieldDBIDs.elementAt(i)).longValue()));
        }
	// deletedFieldDBIDs is copied only for a delta object; for a non-delta clone it is not
	// reassigned here.
	if (isDelta() && deletedFieldDBIDs != null) {
            res.deletedFieldDBIDs = new Vector();
            for (int i = 0; i < deletedFieldDBIDs.size(); i++)
                res.deletedFieldDBIDs.addElement(new Long(((Long)deletedFieldDBIDs.elementAt(i)).longValue()));
	}
        return res;
    }

    public boolean diff(CfgData that, CfgData res) throws 
            CfgIllegalCallException, CfgWrongAPIParametersException, 
	    CfgWrongItemException {
        // Here a CfgWrongItemException from the superclass propagates to the caller instead of
        // being converted.
        boolean result = super.diff(that, res);

	if (diff(description, ((CfgFormat)that).description)) {
	    ((CfgFormat)res).description = (String)getResult(0);
	    result = true;
	} else {
	    ((CfgFormat)res).description = null;
	}

	// On a change, res takes the list from getResult(0) and the removed identifiers from
	// getResult(1); otherwise both are set to null.
	if (diff(fieldDBIDs, ((CfgFormat)that).fieldDBIDs)) {
	    ((CfgFormat)res).fieldDBIDs = (Vector)getResult(0);
	    ((CfgFormat)res).deletedFieldDBIDs = (Vector)getResult(1);
	    result = true;
	} else {
	    ((CfgFormat)res).fieldDBIDs = null;
	    ((CfgFormat)res).deletedFieldDBIDs = null;
	}

        return result;
    }
    
    String getDataName() {
        return isDelta()?"CfgDeltaFormat":"CfgFormat";
    }

    public CfgObjectType getObjectType() {
        try {
            return new CfgObjectType(24);
        } catch (CfgWrongAPIParametersException x) {throw new CfgInternalError();}
    }
    
    void pack(CfgDataPacker dp, CfgPackAlgmType ot) throws
            CfgObjectPackingErrorException {

        super.pack(dp, ot);
        if (isDelta()) dp.packDataName("deltaFormat");
        dp.pack("DBID", DBID);
        dp.pack("tenantDBID", tenantDBID);

        dp.pack("name", name);
        dp.pack("description", description);
        // fieldDBIDs is written for every algorithm type, in the main block between description
        // and state.
        dp.pack("fieldDBIDs", fieldDBIDs, ot);
        dp.pack("state", state);
        dp.pack("userProperties", userProperties);

	dp.finishPack();

	if (isDelta()) {
	    // The deleted identifiers lead the delta block, so unpack must read them before the user
	    // property lists.
	    dp.pack("deletedFieldDBIDs", deletedFieldDBIDs, ot);
            dp.pack("deletedUserProperties", deletedUserProperties);
            dp.pack("changedUserProperties", changedUserProperties);
            dp.finishPack();
	}
    }

    protected String paramString() {
        return super.paramString()+",description="+description
	       +",fieldDBIDs="+fieldDBIDs+",deletedFieldDBIDs="+deletedFieldDBIDs;
    }

    void unpack(CfgDataUnpacker du, CfgPackAlgmType ot) throws
            CfgObjectUnpackingErrorException {

        super.unpack(du, ot);
        if (isDelta()) du.skipDataName("deltaFormat");

        try {
            DBID = du.unpackLong("DBID");
            tenantDBID = du.unpackLong("tenantDBID");
            name = du.unpackString("name");
            description = du.unpackString("description");

            // longClass is resolved on first use and reused; the list is read at the same point
            // where pack wrote it.
            fieldDBIDs = du.unpackVector("fieldDBIDs", 
                    longClass!=null ? longClass : (longClass = classForName("java.lang.Long")), ot);
	    
            state = new CfgObjectState(du.unpackInt("state"));
            userProperties = du.unpackTKVList("userProperties");
	    
            du.skipFinishMark();

	    if (isDelta()) {
		// The read order here mirrors pack: deleted identifiers, then deleted and changed user
		// properties, then the closing mark.
		deletedFieldDBIDs = du.unpackVector("deletedFieldDBIDs",
                    longClass!=null ? longClass : (longClass = classForName("java.lang.Long")), ot);
		
                deletedUserProperties = du.unpackTKVList("deletedUserProperties");
                changedUserProperties = du.unpackTKVList("changedUserProperties");
                du.skipFinishMark();
	    }
        } catch (CfgWrongAPIParametersException x) {
            // Fields read before the failure stay assigned on this object.
            throw new CfgObjectUnpackingErrorException();
        }
    }

    public boolean update(CfgData that) throws CfgIllegalCallException,
                    CfgWrongAPIParametersException, CfgWrongItemException  {
	
        boolean result = super.update(that);

	if (update(description, ((CfgFormat)that).description)) {
	    description = (String)getResult(0);
	    result = true;
	}

	// The other object's list and its deleted identifiers are merged, and fieldDBIDs is replaced
	// only when a change is reported.
	if (update(fieldDBIDs, ((CfgFormat)that).fieldDBIDs, ((CfgFormat)that).deletedFieldDBIDs, null)) {
	    fieldDBIDs = (Vector)getResult(0);
	    result = true;
	}

	return result;
    }
}
