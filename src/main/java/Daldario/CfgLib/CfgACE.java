package Daldario.CfgLib;

/**
 * class represents access control entry structure
 */
public final class CfgACE extends CfgData {
    /**
     * Access is denied
     */
    public static final int CFGDenied = 0;

    /**
     * Right to read the object
     */
    public static final int CFGRead = 1;

    /**
     * Right to Create a new configuration object
     */
    public static final int CFGCreate = 2;

    /**
     * Right to change information about the object
     */
    public static final int CFGChange = 4;

    /**
     * Right to execute commands on the object
     */
    public static final int CFGExecute = 8;

    /**
     * Right to delete the object
     */
    public static final int CFGDelete = 16;

    /**
     * Right to read the object's access control information
     */
    public static final int CFGReadAccess = 32;

    /**
     * Right to change the object's access control information
     */
    public static final int CFGChangeAccess = 64;

    /**
     * Objects derived from the object on which the right is granted cannot
     * inherit the right
     */
    public static final int CFGNoPropagate = 128;

    /**
     * Full access rights
     */
    public static final int CFGFullAccess = 127;

    /**
     * access mask
     */
    private int accMask = CFGDenied;

    /**
     * principal id
     */
    private CfgID principal;

    /**
     * @return int - access mask
     */
    public final int accessMask() {
        return accMask;
    }

    /**
     * @return true - if change is allowed
     */
    public final boolean change() {
        return isSet(CFGChange);
    }

    /**
     * @return true - if changeAccess is allowed
     */
    public final boolean changeAccess() {
        return isSet(CFGChangeAccess);
    }

    /**
     * Constructs an instance of <code>CfgACE</code>
     */
    public CfgACE() {
        principal = new CfgID();
    }

    /**
     * Constructs an instance of <code>CfgACE</code>
     *
     * @param p    principal id
     * @param mask access mask
     */
    public CfgACE(CfgID p, int mask) {
        principal = (p == null) ? new CfgID() : p;
        accMask = mask;
    }

    /**
     * @return true - if create is allowed
     */
    public final boolean create() {
        return isSet(CFGCreate);
    }

    /**
     * @return true - if delete is allowed
     */
    public final boolean delete() {
        return isSet(CFGDelete);
    }

    /**
     * @return true - if execute is allowed
     */
    public final boolean execute() {
        return isSet(CFGExecute);
    }

    /**
     * @return true - if full access rights are allowed
     */
    public final boolean fullAccess() {
        return isSet(CFGFullAccess);
    }

    /**
     * @return true - if denied
     */
    public final boolean denied() {
        return accMask == CFGDenied;
    }

    /**
     * @return CfgID - principal id
     */
    public final CfgID getPrincipal() {
        return principal;
    }

    /**
     * @return true - if mask is set
     */
    public final boolean isSet(int mask) {
        return (accMask & mask) == mask;
    }

    /**
     * @return true - if propagate is not allowed
     */
    public final boolean noPropagate() {
        return isSet(CFGNoPropagate);
    }

    void pack(CfgDataPacker packer, CfgPackAlgmType algm) throws CfgObjectPackingErrorException {
        super.pack(packer, algm);
        packer.pack("ID", this.principal, algm);
        packer.pack("accessMask", new Long(accMask));
        packer.finishPack();
    }

    protected String paramString() {
        return "pid=" + principal + ",mask=" + accMask;
    }

    /**
     * @return true - if read is allowed
     */
    public final boolean read() {
        return isSet(CFGRead);
    }

    /**
     * @return true - if readAccess is allowed
     */
    public final boolean readAccess() {
        return isSet(CFGReadAccess);
    }

    /**
     * @param access The accessMask to set.
     */
    public void setAccMask(int access) {
        this.accMask = access;
    }

    /**
     * @param principal The principal to set.
     */
    public void setPrincipal(CfgID principal) {
        this.principal = (principal == null) ? new CfgID() : principal;
    }

    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algm) throws CfgObjectUnpackingErrorException {
        super.unpack(unpacker, algm);
        this.principal = (CfgID) unpacker.unpackCfgData("ID", new CfgID(), algm);
        accMask = unpacker.unpackLong("accessMask").intValue();
        unpacker.skipFinishMark();
    }

    /**
     * class is read only, so always throws.
     * Provided just to keep CfgData class consistency.
     * @see CfgData#update(CfgData)
     */
    public boolean update(CfgData newValue) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException {
        throw new CfgIllegalCallException();
    }
}
