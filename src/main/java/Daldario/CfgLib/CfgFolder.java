/*
 * Models a folder that holds object identifiers, an owner and a parent, and implements clone,
 * diff, update, pack and unpack over them. Owner and parent are nested CfgID objects, so diff and
 * update pass their work on to those objects instead of swapping references. The identifier list
 * and the parent are written and read only for packing algorithm types other than 0, 1 and 2. For
 * this reason pack and unpack must be called with the same type, or the reader falls out of step.
 * In the delta form, a second block also carries the identifiers removed from the folder.
 */
package Daldario.CfgLib;

import java.util.Vector;

/**
 * This class defines a hierarchy folder that can contain other objects or 
 * other folders.
 */
public class CfgFolder extends CfgObject {
    /**
     * Specifies the type of objects stored in this folder. The value may be
     * a <CODE>null</CODE> reference.
     */
    public CfgObjectType type;
    
    /**
     * References a unique folder owner. The value can be a <CODE>
     * null</CODE> reference.
     */
    public CfgID ownerID;

    /**
     * Specifies the folder that contains this folder. The value can be a 
     * <CODE>null</CODE> reference.
     */
    public CfgID parentID;

    /**
     * A list of identifiers of the configuration objects contained in the
     * folder. The value may be a <CODE>null</CODE> reference.
     */
    public Vector objectIDs;

    /**
     * This field exists only in DELTA version of the <I>Folder</I> object.
     * <p>A list of identifiers of the configuration objects deleted from the 
     * folder.
     */
    public Vector deletedObjectIDs;

    public CfgFolder() {}
    public CfgFolder(boolean aDeltaFlag) {super(aDeltaFlag);}

    /**
     * The Class object for CfgID, set on first use in unpack and passed to unpackVector as the
     * element type of the identifier lists.
     */
    static Class cfgIdClass;

    /**
     * Resolves a class by name and rethrows ClassNotFoundException as NoClassDefFoundError, so
     * callers need not declare a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    public Object clone() {
        CfgFolder res = (CfgFolder)super.clone();
        // type, ownerID, parentID and each CfgID in objectIDs are cloned, so the copy holds its
        // own element objects.
        if (type != null) res.type = (CfgObjectType)type.clone();
        if (ownerID != null) res.ownerID = (CfgID)ownerID.clone();
        if (parentID != null) res.parentID = (CfgID)parentID.clone();
        if (objectIDs != null) {
            res.objectIDs = new Vector();
            for (int i = 0; i < objectIDs.size(); i++)
                res.objectIDs.addElement(((CfgID)objectIDs.elementAt(i)).clone());
        }
	// deletedObjectIDs is copied only for a delta object; for a non-delta clone it is not
	// reassigned here.
	if (isDelta() && deletedObjectIDs != null) {
            res.deletedObjectIDs = new Vector();
            for (int i = 0; i < deletedObjectIDs.size(); i++)
                res.deletedObjectIDs.addElement(((CfgID)deletedObjectIDs.elementAt(i)).clone());
	}
        return res;
    }

    public boolean diff(CfgData that, CfgData res) throws 
	    CfgIllegalCallException, CfgWrongAPIParametersException {
        boolean result;
        try {
            result = super.diff(that, res);
        } catch (CfgWrongItemException x) {throw new CfgInternalError();}

        if (diff(type, ((CfgFolder)that).type)) {
            ((CfgFolder)res).type = (CfgObjectType)getResult(0);
            result = true;
        } else {
            ((CfgFolder)res).type = null;
        }

        // ownerID is compared only when both sides have one. A res without an ownerID gets a fresh
        // CfgID to receive the nested diff, and that CfgID is set back to null if nothing differs.
        // If only that has an ownerID, the call throws; if only this has one, res.ownerID is left
        // as it was.
        if (ownerID != null && ((CfgFolder)that).ownerID != null) {
            if (((CfgFolder)res).ownerID == null) ((CfgFolder)res).ownerID = new CfgID();
            if (ownerID.diff(((CfgFolder)that).ownerID, ((CfgFolder)res).ownerID)) {
                result = true;
            } else {
                ((CfgFolder)res).ownerID = null;
            }
        } else if (((CfgFolder)that).ownerID != null) {
            throw new CfgWrongAPIParametersException();
        }

        // parentID follows the same rules as ownerID: for example, this.parentID null with
        // that.parentID set ends in CfgWrongAPIParametersException.
        if (parentID != null && ((CfgFolder)that).parentID != null) {
            if (((CfgFolder)res).parentID == null) ((CfgFolder)res).parentID = new CfgID();
            if (parentID.diff(((CfgFolder)that).parentID, ((CfgFolder)res).parentID)) {
                result = true;
            } else {
                ((CfgFolder)res).parentID = null;
            }
        } else if (((CfgFolder)that).parentID != null) {
            throw new CfgWrongAPIParametersException();
        }

        try {
            // On a change, res.objectIDs and res.deletedObjectIDs take the first two results; on
            // no change both are set to null. A CfgWrongItemException from the list comparison is
            // surfaced as CfgWrongAPIParametersException.
            if (diff(objectIDs, ((CfgFolder)that).objectIDs)) {
                ((CfgFolder)res).objectIDs = (Vector)getResult(0);
                ((CfgFolder)res).deletedObjectIDs = (Vector)getResult(1);
                result = true;
            } else {
                ((CfgFolder)res).objectIDs = null;
                ((CfgFolder)res).deletedObjectIDs = null;
            }
        } catch (CfgWrongItemException x1) {
            throw new CfgWrongAPIParametersException();
        }

        return result;
    }

    String getDataName() {
        return isDelta()?"CfgDeltaFolder":"CfgFolder";
    }

    public CfgObjectType getObjectType() {
        try {
            return new CfgObjectType(22);
        } catch (CfgWrongAPIParametersException x) {throw new CfgInternalError();}
    }
    
    void pack(CfgDataPacker dp, CfgPackAlgmType ot) throws
            CfgObjectPackingErrorException {

        super.pack(dp, ot);
        if (isDelta()) dp.packDataName("deltaFolder");
        dp.pack("DBID", DBID);

        dp.pack("name", name);
        dp.pack("type", type);
        // Unlike the plain fields, ownerID is also packed with the algorithm type ot.
        dp.pack("ownerID", ownerID, ot);
        dp.pack("state", state);
        dp.pack("userProperties", userProperties);

	// object lists are packed only for algorithm types other than 0, 1 and 2
	if (ot.getEnumValue() != 0 && 
	    ot.getEnumValue() != 1 &&
	    ot.getEnumValue() != 2) {
            // Inside this gate, parentID is written after objectIDs, the order in which unpack
            // reads them: for an algorithm value of 3 both are written, and for 1 neither is.
            dp.pack("objectIDs", objectIDs, ot);
	    dp.pack("parentID", parentID, ot);
	}

	// This closes the main block; the delta block that follows has its own terminator, matching
	// the second skipFinishMark in unpack.
	dp.finishPack();

	if (isDelta()) {
            dp.pack("deletedUserProperties", deletedUserProperties);
            dp.pack("changedUserProperties", changedUserProperties);

	    // deletedObjectIDs uses the same gate as objectIDs and comes after the changed user
	    // properties.
	    if (ot.getEnumValue() != 0 &&
	        ot.getEnumValue() != 1 &&
	        ot.getEnumValue() != 2)
		dp.pack("deletedObjectIDs", deletedObjectIDs, ot);

            dp.finishPack();
	}
    }

    protected String paramString() {
        return super.paramString()
                +",type="+type+",ownerID="+ownerID
		+",parentID="+parentID+",objectIDs="+objectIDs;
    }

    void unpack(CfgDataUnpacker du, CfgPackAlgmType ot) throws
            CfgObjectUnpackingErrorException {

        super.unpack(du, ot);
        if (isDelta()) du.skipDataName("deltaFolder");

        try {
            DBID = du.unpackLong("DBID");
            name = du.unpackString("name");
            // type is rebuilt from its stored int, and a CfgWrongAPIParametersException from that
            // constructor ends the unpack as CfgObjectUnpackingErrorException.
            type = new CfgObjectType(du.unpackInt("type"));
            ownerID = (CfgID)du.unpackCfgData("ownerID", new CfgID(), ot);
            state = new CfgObjectState(du.unpackInt("state"));
            userProperties = du.unpackTKVList("userProperties");

	    if (ot.getEnumValue() != 0 && 
	        ot.getEnumValue() != 1 &&
		ot.getEnumValue() != 2) {
                // The gate must match the one in pack for the same ot; cfgIdClass is resolved on
                // first use and reused afterwards.
                objectIDs = du.unpackVector("objectIDs", 
                    cfgIdClass!=null ? cfgIdClass : (cfgIdClass = classForName("Daldario.CfgLib.CfgID")), ot);
		parentID = (CfgID)du.unpackCfgData("parentID", new CfgID(), ot);
	    }

            du.skipFinishMark();

	    if (isDelta()) {
                deletedUserProperties = du.unpackTKVList("deletedUserProperties");
                changedUserProperties = du.unpackTKVList("changedUserProperties");

	        if (ot.getEnumValue() != 0 && 
		    ot.getEnumValue() != 1 &&
		    ot.getEnumValue() != 2)
                    deletedObjectIDs = du.unpackVector("deletedObjectIDs",
                        cfgIdClass!=null ? cfgIdClass : (cfgIdClass = classForName("Daldario.CfgLib.CfgID")), ot);

                du.skipFinishMark();
	    }
        } catch (CfgWrongAPIParametersException x) {
            // Fields read before the failure stay assigned on this object.
            throw new CfgObjectUnpackingErrorException();
        }
    }

    public boolean update(CfgData that) throws 
	    CfgIllegalCallException, CfgWrongAPIParametersException {
        boolean result;
        try {
            result = super.update(that);
        } catch (CfgWrongItemException x) {throw new CfgInternalError();}

        if (update(type, ((CfgFolder)that).type)) {
            type = (CfgObjectType)getResult(0);
            result = true;
        }

        // ownerID and parentID are updated in place on the existing CfgID, and an incoming
        // identifier is rejected when this folder has none.
        if (ownerID != null && ((CfgFolder)that).ownerID != null) {
            if (ownerID.update(((CfgFolder)that).ownerID)) result = true;
        } else if (((CfgFolder)that).ownerID != null) {
            throw new CfgWrongAPIParametersException();
        }

        if (parentID != null && ((CfgFolder)that).parentID != null) {
            if (parentID.update(((CfgFolder)that).parentID)) result = true;
        } else if (((CfgFolder)that).parentID != null) {
            throw new CfgWrongAPIParametersException();
        }

        try {
            // objectIDs is merged from the other folder's list and its deletedObjectIDs, and is
            // replaced only when a change is reported; this folder's own deletedObjectIDs is not
            // touched.
            if (update(objectIDs, ((CfgFolder)that).objectIDs, 
                ((CfgFolder)that).deletedObjectIDs, null)) {
                    objectIDs = (Vector)getResult(0);
                    result = true;
            }
        } catch (CfgWrongItemException x1) {
            throw new CfgWrongAPIParametersException();
        }

        return result;
    }
}
