package Daldario.CfgLib;

/**
 * An interface for an application from using the custom table access functions.
 * 
 */
public class CfgTableAccess extends CfgTenantObject {

    /**
     * The type of the table access.
     */
    public CfgTableType type;

    /**
     * The free text description.
     */
    public String description;

    /**
     * DBID of a database access that is used for getting access to the table.
     */
    public Long dbAccessDBID;

    /**
     * DBID of the format.
     */
    public Long formatDBID;

    /**
     * Alias of the table.
     */
    public String dbTableName;

    /**
     * Flag of caching access or not.
     */
    public CfgFlag isCachable;

    /**
     * The update timeout.
     */
    public Long updateTimeout;

    /**
     * The default constructor.
     */
    public CfgTableAccess() {
    }

    /**
     * The constructor which sets the attribute isDelta.
     * <p>
     *
     * @param isDelta
     *            a flag controlling which type of object is implemented, the
     *            delta-type object(true) or the corresponding
     *            regular(snapshot) type object(false).
     */
    public CfgTableAccess(boolean isDelta) {
        super(isDelta);
    }

    /**
     * Creates a copy of a CfgTableAccess object.
     * <p>
     * All values are fully copied and a new identical object is created.
     *
     * @return A copy of the object.
     */
    public Object clone() {
        CfgTableAccess result = (CfgTableAccess) super.clone();

        if (type != null) {
            result.type = (CfgTableType) type.clone();
        }
        if (description != null) {
            result.description = new String(description);
        }
        if (dbTableName != null) {
            result.dbTableName = new String(dbTableName);
        }
        if (isCachable != null) {
            result.isCachable = (CfgFlag) isCachable.clone();
        }
        return result;
    }

    /**
     * Calculates a delta between <code>oldDataObject</code> and
     * <code>newDataObject</code> objects and initializes inner attributes.
     * <P>
     *
     * @param oldDataObject
     *            an old <code>CfgData</code> object to compare with.
     * @param newDataObject
     *            a <code>CfgData</code> object that receives the delta.
     *
     * @return <code>true</code> if the object calculates delta and
     *         <code>false</code> if it does not.
     *
     * @throws CfgIllegalCallException
     *             if improperly used.
     * @throws CfgWrongAPIParametersException
     *             if wrong parameters are passed.
     */
    public boolean diff(CfgData oldDataObject, CfgData newDataObject)
            throws CfgIllegalCallException, CfgWrongAPIParametersException {
        boolean result = false;
        boolean bDiff = false;

        try {
            bDiff = super.diff(oldDataObject, newDataObject);
        } catch (CfgWrongItemException e) {
            throw new CfgInternalError();
        }

        if (diff(type, ((CfgTableAccess) oldDataObject).type)) {
            result = true;
            ((CfgTableAccess) newDataObject).type = (CfgTableType) getResult(0);
        } else {
            ((CfgTableAccess) newDataObject).type = null;
        }
        if (diff(description, ((CfgTableAccess) oldDataObject).description)) {
            result = true;
            ((CfgTableAccess) newDataObject).description = (String) getResult(
                    0);
        } else {
            ((CfgTableAccess) newDataObject).description = null;
        }
        if (diff(dbAccessDBID, ((CfgTableAccess) oldDataObject).dbAccessDBID)) {
            result = true;
            ((CfgTableAccess) newDataObject).dbAccessDBID = new Long(
                    ((Long) getResult(0)).longValue());
        } else {
            ((CfgTableAccess) newDataObject).dbAccessDBID = new Long(0);
        }
        if (diff(formatDBID, ((CfgTableAccess) oldDataObject).formatDBID)) {
            result = true;
            ((CfgTableAccess) newDataObject).formatDBID = new Long(
                    ((Long) getResult(0)).longValue());
        } else {
            ((CfgTableAccess) newDataObject).formatDBID = new Long(0);
        }
        if (diff(dbTableName, ((CfgTableAccess) oldDataObject).dbTableName)) {
            result = true;
            ((CfgTableAccess) newDataObject).dbTableName = (String) getResult(
                    0);
        } else {
            ((CfgTableAccess) newDataObject).dbTableName = null;
        }
        if (diff(isCachable, ((CfgTableAccess) oldDataObject).isCachable)) {
            result = true;
            ((CfgTableAccess) newDataObject).isCachable = (CfgFlag) getResult(
                    0);
        } else {
            ((CfgTableAccess) newDataObject).isCachable = null;
        }
        if (diff(updateTimeout,
                ((CfgTableAccess) oldDataObject).updateTimeout)) {
            result = true;
            ((CfgTableAccess) newDataObject).updateTimeout = new Long(
                    ((Long) getResult(0)).longValue());
        } else {
            ((CfgTableAccess) newDataObject).updateTimeout = new Long(0);
        }

        result |= bDiff;
        return result;
    }

    /**
     * Get a CfgData object name if it is a delta object.
     *
     * @return a CfgData object type class name
     */
    String getDataName() {
        return isDelta() ? "CfgDeltaTableAccess" : "CfgTableAccess";
    }

    /**
     * Returns an object type for the object.
     *
     * @return a <code>CfgObjectType</code> for this type.
     */
    public CfgObjectType getObjectType() {
        try {
            return new CfgObjectType(25);
        } catch (CfgWrongAPIParametersException e) {
            throw new CfgInternalError();
        }
    }

    /**
     * Packs the object using the CfgDataPacker as a packer.
     * <P>
     *
     * @param packer
     *            a <code>CfgDataPacker</code> object.
     * @param packType
     *            a packing type mask from the
     *            <code>CfgPackAlgmType</code>.
     *
     * @throws CfgObjectPackingErrorException
     *             if packing error is occurred.
     */
    void pack(CfgDataPacker packer, CfgPackAlgmType packType)
            throws CfgObjectPackingErrorException {
        // Pack super object
        super.pack(packer, packType);

        if (isDelta()) {
            packer.packDataName("deltaTableAccess");
        }

        // Pack the object
        packer.pack("DBID", DBID);
        packer.pack("tenantDBID", tenantDBID);
        packer.pack("name", name);
        packer.pack("type", type);
        packer.pack("description", description);
        packer.pack("dbAccessDBID", dbAccessDBID);
        packer.pack("formatDBID", formatDBID);
        packer.pack("dbTableName", dbTableName);
        packer.pack("isCachable", isCachable);
        packer.pack("updateTimeout", updateTimeout);
        packer.pack("state", state);
        packer.pack("userProperties", userProperties);

        // Finish pack the object
        packer.finishPack();

        if (isDelta()) {
            packer.pack("deletedUserProperties", deletedUserProperties);
            packer.pack("changedUserProperties", changedUserProperties);
            packer.finishPack();
        }
    }

    /**
     * Get message string for CfgTableAccess object without name and brackets.
     * <p>
     *
     * @return a message string for the <code>CfgData</code> object without
     *         name and brackets.
     */
    protected String paramString() {
        return super.paramString() + ",type=" + type + ",description="
                + description + ",dbAccessDBID=" + dbAccessDBID
                + ",formatDBID=" + formatDBID + ",dbTableName=" + dbTableName
                + ",isCachable=" + isCachable + ",updateTimeout="
                + updateTimeout;
    }

    /**
     * Unpacks the object using the CfgDataUnpacker as an unpacker.
     * <P>
     *
     * @param unpacker
     *            a <code>CfgDataUnpacker</code>.
     * @param packType
     *            a packing type mask from the CfgPackAlgmType.
     *
     * @throws CfgObjectUnpackingErrorException
     *             if unpacking error is occurred.
     */
    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType packType)
            throws CfgObjectUnpackingErrorException {
        // Unpack the super object
        super.unpack(unpacker, packType);

        if (isDelta()) {
            unpacker.skipDataName("deltaTableAccess");
        }

        try {
            // Unpack the object
            DBID = unpacker.unpackLong("DBID");
            tenantDBID = unpacker.unpackLong("tenantDBID");
            name = unpacker.unpackString("name");
            type = new CfgTableType(unpacker.unpackInt("type"));
            description = unpacker.unpackString("description");
            dbAccessDBID = unpacker.unpackLong("dbAccessDBID");
            formatDBID = unpacker.unpackLong("formatDBID");
            dbTableName = unpacker.unpackString("dbTableName");
            isCachable = new CfgFlag(unpacker.unpackInt("isCachable"));
            updateTimeout = unpacker.unpackLong("updateTimeout");
            state = new CfgObjectState(unpacker.unpackInt("state"));
            userProperties = unpacker.unpackTKVList("userProperties");

            // Skip the final marker
            unpacker.skipFinishMark();

            // Unpack properties history
            if (isDelta()) {
                deletedUserProperties = unpacker
                        .unpackTKVList("deletedUserProperties");
                changedUserProperties = unpacker
                        .unpackTKVList("changedUserProperties");
                unpacker.skipFinishMark();
            }
        }
        catch (CfgWrongAPIParametersException e) {
            throw new CfgObjectUnpackingErrorException();
        }

    }

    /**
     * Updates the existing CfgData object with given data from another one.
     * <P>
     *
     * @param newData
     *            given CfgData object.
     *
     * @return <code>true</code> if data successfully applied and
     *         <code>false</code> if it was not applied.
     *
     * @see #diff(CfgData, CfgData)
     */
    public boolean update(CfgData newData)
            throws CfgIllegalCallException, CfgWrongAPIParametersException {
        boolean result = false;
        boolean bUpdate = false;

        try {
            bUpdate = super.update(newData);
        } catch (CfgWrongItemException e) {
            throw new CfgInternalError();
        }

        if (update(type, ((CfgTableAccess) newData).type)) {
            result = true;
            type = (CfgTableType) getResult(0);
        }
        if (update(description, ((CfgTableAccess) newData).description)) {
            result = true;
            description = (String) getResult(0);
        }
        if (update(dbAccessDBID, ((CfgTableAccess) newData).dbAccessDBID)) {
            result = true;
            dbAccessDBID = new Long(((Long) getResult(0)).longValue());
        }
        if (update(formatDBID, ((CfgTableAccess) newData).formatDBID)) {
            result = true;
            formatDBID = new Long(((Long) getResult(0)).longValue());
        }
        if (update(dbTableName, ((CfgTableAccess) newData).dbTableName)) {
            result = true;
            dbTableName = (String) getResult(0);
        }
        if (update(isCachable, ((CfgTableAccess) newData).isCachable)) {
            result = true;
            isCachable = (CfgFlag) getResult(0);
        }
        if (update(updateTimeout,
                ((CfgTableAccess) newData).updateTimeout)) {
            result = true;
            updateTimeout = new Long(((Long) getResult(0)).longValue());
        }

        result |= bUpdate;
        return result;
    }

}
