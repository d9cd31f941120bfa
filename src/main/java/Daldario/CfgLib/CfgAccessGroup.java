/*
 * Models an access group either as a full object or as a delta, adding member ID vectors and a
 * group type to the tenant-object fields of its superclass. clone deep-copies the member vectors.
 * batchExec compares this object with an origin copy through two operations whose callbacks write
 * differences into a delta object. pack and unpack write and read the fields in one fixed order,
 * with named sections and finish marks. The delta layout and extended algorithm levels change
 * which fields appear, and several fields are written as null or zero and discarded when read
 * back.
 */
package Daldario.CfgLib;

import java.util.Vector;

/**
 * Access Group object.
 * <p/>
 * Corresponds to the CfgAccessGroup and CfgDeltaAccessGroup structures in
 * the ConfServer protocol.
 */
public class CfgAccessGroup extends CfgTenantObjectBF {
    /**
     * Access group member objects identifiers. Delta operates with added identifiers.
     */
    public Vector memberIDs;
    /**
     * Deleted member identifiers. Makes sense only for delta.
     */
    public Vector deletedMemberIDs;
    /**
     * An Access Group type.
     */
    public CfgAccessGroupType type;

    /**
     * Constructs an instance of <code>CfgAccessGroup</code>.
     */
    public CfgAccessGroup() {
        // Passes false as the delta flag, and the two names for the full and delta forms, to the
        // superclass.
        super(false, "CfgAccessGroup", "CfgDeltaAccessGroup");
    }

    /**
     * Constructs an instance of <code>CfgAccessGroup</code> delta.
     */
    public CfgAccessGroup(boolean isDelta) {
        // Same as the default constructor, but the caller chooses full or delta form.
        super(isDelta, "CfgAccessGroup", "CfgDeltaAccessGroup");
    }

    /**
     * Deleted member IDs are recopied only for a delta; for a full object that field keeps
     * whatever the superclass clone left in it.
     */
    public Object clone() {
        CfgAccessGroup res = (CfgAccessGroup) super.clone();
        res.memberIDs = CfgData.deepCloneCfgVector(memberIDs);
        if (isDelta()) {
            res.deletedMemberIDs = CfgData.deepCloneCfgVector(deletedMemberIDs);
        }
        return res;
    }

    /**
     * Both CfgData arguments must be CfgAccessGroup instances or the casts throw. The result
     * starts from the caller's accepted value, so a true input always comes back true.
     */
    public boolean batchExec(
        boolean accepted,
        CfgData originCopy,
        CfgData outDelta,
        cfgDtype.Perform method)
        throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
        CfgAccessGroup out = (CfgAccessGroup) originCopy;
        CfgAccessGroup delta = (CfgAccessGroup) outDelta;
        // The array length must equal the number of operations added below; a larger size would
        // leave a null entry for methodOn.
        cfgDtype.DiffUpd[] ops =
            new cfgDtype.DiffUpd[2];
        int i = 0;
        // The anonymous subclasses below can only capture a final local, hence this copy of delta.
        final CfgAccessGroup delta_x = delta;
        ops[i++] =
            new cfgDtype.jVect(memberIDs, out.memberIDs, out.deletedMemberIDs, this) {
            void set(Vector v) {
                delta_x.memberIDs = v;
            }
            void set_del(Vector v) {
                delta_x.deletedMemberIDs = v;
            }
            void set_chng(Vector v) {
            }
        };
        // The setter casts back to CfgAccessGroupType, so the operation must only hand it values
        // of that type.
        ops[i++] = new cfgDtype.jcfgEnum(type, out.type, this) {
            void set(CfgEnum val) {
                delta_x.type = (CfgAccessGroupType) val;
            }
        };

        // The loop does not stop at the first acceptance, so every operation runs and can fill in
        // its part of the delta.
        for (i = 0; i < ops.length; i++) {
            if (method.methodOn(ops[i])) {
                accepted = true;
            }
        }

        return accepted;
    }

    /**
     * Holds the CfgID class once it is first looked up during unpack, so later unpacks skip the
     * lookup.
     */
    static Class cfgIDClass;
    /**
     * Turns the checked ClassNotFoundException into an Error, so callers need not declare it.
     */
    static Class classForName(String name) {
    	try 
    	{
    		return Class.forName(name);
    	} catch (ClassNotFoundException cnf) {
    		throw new NoClassDefFoundError(cnf.getMessage());
    	}
    }

    /**
     * The write order and finish marks here must match unpack step for step, or the reader loses
     * its place.
     */
    void pack(CfgDataPacker packer, CfgPackAlgmType algm) throws CfgObjectPackingErrorException {
        super.pack(packer, algm);
        if (isDelta()) {
            packer.packDataName("deltaGroupInfo");
            packer.packDataName("deltaGroup");
        } else {
            packer.packDataName("groupInfo");
        }
        packer.pack("DBID", DBID);
        packer.pack("tenantDBID", tenantDBID);
        packer.pack("name", name);
        // Managers, route DNs and the two table DBIDs are always sent empty or zero; unpack reads
        // them and keeps nothing.
        packer.pack("managerDBIDs", (Vector) null, algm);
        packer.pack("routeDNDBIDs", (Vector) null, algm);
        packer.pack("capacityTableDBID", 0);
        packer.pack("quotaTableDBID", 0);
        packer.pack("state", state);
        packer.pack("userProperties", userProperties);

        // extended packing algorithms carry additional fields
        if (algm.getExtAlg().getEnumValue() >= 1) {
            packer.pack("capacityRuleDBID", 0);
        }
        // Closes the group-info section; unpack matches it with skipFinishMark after the same
        // fields.
        packer.finishPack();

        // A delta adds its own section of deleted and changed lists, then sends the current
        // memberIDs under the name addedMemberIDs.
        if (isDelta()) {
            packer.pack("deletedManagerDBIDs", (Vector) null, algm);
            packer.pack("deletedRouteDNDBIDs", (Vector) null, algm);
            packer.pack("deletedUserProperties", deletedUserProperties);
            packer.pack("changedUserProperties", changedUserProperties);
            packer.finishPack();
            packer.pack("deletedMemberIDs", deletedMemberIDs, algm);
            packer.pack("addedMemberIDs", memberIDs, algm);
        } else {
            packer.pack("memberIDs", memberIDs, algm);
            // Type is sent only for a full object at extended level 1 or higher; a delta never
            // carries it.
            if (algm.getExtAlg().getEnumValue() >= 1) {
                packer.pack("type", type);
            }
        }
        packer.finishPack();
    }

    protected String paramString() {
        return super.paramString()
            + ",memberIDs="
            + memberIDs
            + ",deletedMemberIDs="
            + deletedMemberIDs
            + ",type="
            + type;
    }

    /**
     * Fields absent from the stream keep their previous values, for example type when the object
     * is a delta or the extension level is below 1.
     */
    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algm) throws CfgObjectUnpackingErrorException {
        super.unpack(unpacker, algm);
        if (isDelta()) {
            unpacker.skipDataName("deltaGroupInfo");
            unpacker.skipDataName("deltaGroup");
        } else {
            unpacker.skipDataName("groupInfo");
        }

        try {
            DBID = unpacker.unpackLong("DBID");
            tenantDBID = unpacker.unpackLong("tenantDBID");
            name = unpacker.unpackString("name");
            unpacker.unpackVector("managerDBIDs", null, algm);
            unpacker.unpackVector("routeDNDBIDs", null, algm);
            unpacker.unpackLong("capacityTableDBID");
            unpacker.unpackLong("quotaTableDBID");
            state = new CfgObjectState(unpacker.unpackInt("state"));
            userProperties = unpacker.unpackTKVList("userProperties");
            if (algm.getExtAlg().getEnumValue() >= 1) {
                unpacker.unpackLong("capacityRuleDBID");
            }
            unpacker.skipFinishMark();
            if (isDelta()) {
                unpacker.unpackVector("deletedManagerDBIDs", null, algm);
                unpacker.unpackVector("deletedRouteDNDBIDs", null, algm);
                deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
                changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
                unpacker.skipFinishMark();
                deletedMemberIDs =
                    unpacker.unpackVector(
                        "deletedMemberIDs",
                        cfgIDClass != null ? cfgIDClass : (cfgIDClass = classForName("Daldario.CfgLib.CfgID")),
                        algm);
                memberIDs =
                    unpacker.unpackVector(
                        "addedMemberIDs",
                        cfgIDClass != null ? cfgIDClass : (cfgIDClass = classForName("Daldario.CfgLib.CfgID")),
                        algm);
            } else {
                memberIDs =
                    unpacker.unpackVector("memberIDs",
                        cfgIDClass != null ? cfgIDClass : (cfgIDClass = classForName("Daldario.CfgLib.CfgID")),
                        algm);
                if (algm.getExtAlg().getEnumValue() >= 1) {
                    type = new CfgAccessGroupType(unpacker.unpackInt("type"));
                }
            }
            unpacker.skipFinishMark();
        } catch (CfgWrongAPIParametersException e) {
            // The unpacker's parameter error is replaced by a new unpacking exception that carries
            // none of the original detail.
            throw new CfgObjectUnpackingErrorException();
        }
    }

    public CfgObjectType getObjectType() {
        try {
            // A new CfgObjectType is built on each call, and its checked exception is turned into
            // an internal error.
            return new CfgObjectType(21); // access group object
        } catch (CfgWrongAPIParametersException e) {
            throw new CfgInternalError();
        }
    }
}
