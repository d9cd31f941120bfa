/*
 * Models the tenant configuration object, type 7, adding chargeable, super-tenant, person and
 * password fields to what CfgObject holds. diff fills a delta with each field that differs, and
 * update applies such a delta back. pack and unpack write and read the same named fields in the
 * same order. Delta objects carry an extra data name and a second section holding the deleted and
 * changed user-property lists.
 */
package Daldario.CfgLib;

/**
 *  CfgTenant class
 *
 *  <p>A tenant of the configuration (object type 7): a customer of the contact centre.
 **/

public class CfgTenant extends CfgObject {

    /**
     * Cloned deeply by clone(), along with isSuperTenant. unpack replaces it with a new CfgFlag
     * built from the packed int.
     */
    public CfgFlag isChargeable;

    public String chargeableNumber;

    public CfgFlag isSuperTenant;

    public Long tenantPersonDBID;

    /**
     * Packed and unpacked like the other fields, but paramString does not print it.
     */
    public String password;

    public CfgTenant() {}

    public CfgTenant(boolean isDelta_)
    {
	super(isDelta_);
    }


    public Object clone()
    {
	// Whatever super.clone() copies, the two CfgFlag fields are then replaced by clones of their
	// own, and null ones stay null.
	CfgTenant ct = (CfgTenant) super.clone();

	if (this.isChargeable != null)
	    ct.isChargeable = (CfgFlag) this.isChargeable.clone();
	if (this.isSuperTenant != null)
	    ct.isSuperTenant = (CfgFlag) this.isSuperTenant.clone();

	return ct;
    }

	public boolean diff(CfgData FirstObj, CfgData DiffRes) throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
	{
		// Starts from the base-class result, so the returned flag is true if any field differs,
		// inherited fields included.
		boolean res = super.diff(FirstObj, DiffRes);
		CfgTenant first = (CfgTenant) FirstObj;
		CfgTenant delta = (CfgTenant) DiffRes;
		// For each field, the inherited two-argument diff decides whether the values differ, and
		// the value read back through getResult(0) goes into the delta. An unchanged field is set
		// to null, so null in a delta means untouched. For example, equal passwords leave
		// delta.password null and do not set res.
		delta.isChargeable = diff(this.isChargeable, first.isChargeable) ? (CfgFlag) getResult(0) : null;
		res |= delta.isChargeable != null;
		delta.chargeableNumber = diff(this.chargeableNumber, first.chargeableNumber) ? (String) getResult(0) : null;
		res |= delta.chargeableNumber != null;
		delta.isSuperTenant = diff(this.isSuperTenant, first.isSuperTenant) ? (CfgFlag) getResult(0) : null;
		res |= delta.isSuperTenant != null;
		delta.tenantPersonDBID = diff(this.tenantPersonDBID, first.tenantPersonDBID) ? (Long) getResult(0) : null;
		res |= delta.tenantPersonDBID != null;
		delta.password = diff(this.password, first.password) ? (String) getResult(0) : null;
		res |= delta.password != null;
		return res;
	}


    String getDataName()
    {
	// Delta objects report a different data name from full ones.
	return (isDelta() ? "CfgDeltaTenant" : "CfgTenant");
    }


    public CfgObjectType getObjectType()
    {
	try
	{
	    // 7 is the tenant object type. The only checked exception here can come from this
	    // constructor, and it is turned into an internal error.
	    return new CfgObjectType(7);
	}
	catch (CfgWrongAPIParametersException e)
	{ throw new CfgInternalError();}
    }


    void pack(CfgDataPacker packer,
	      CfgPackAlgmType algorithmType)
	throws CfgObjectPackingErrorException
    {
	super.pack(packer, algorithmType);

	// Delta objects carry an extra data name before the fields. unpack skips the same name, so
	// both checks must stay in step.
	if (isDelta())
	    packer.packDataName("deltaTenant");

	// This order must match the order in which unpack reads the values: DBID, isChargeable,
	// chargeableNumber, isSuperTenant, name, password, tenantPersonDBID, state, userProperties.
	packer.pack("DBID", this.DBID);
	packer.pack("isChargeable", this.isChargeable);
	packer.pack("chargeableNumber", this.chargeableNumber);
	packer.pack("isSuperTenant", this.isSuperTenant);
	packer.pack("name", this.name);
	packer.pack("password", this.password);
	packer.pack("tenantPersonDBID", this.tenantPersonDBID);
	packer.pack("state", this.state);
	packer.pack("userProperties", this.userProperties);

	// Closes the common section. unpack consumes this mark with skipFinishMark before reading any
	// delta-only fields.
	packer.finishPack();

	if (isDelta())
	{
	    // Only deltas carry the deleted and changed user-property lists, as a second section with
	    // its own finish mark.
	    packer.pack("deletedUserProperties", this.deletedUserProperties);
	    packer.pack("changedUserProperties", this.changedUserProperties);

	    packer.finishPack();
	}
    }


    protected String paramString()
    {
	return super.paramString()+
	       ",isChargeable=" + this.isChargeable + ",chargeableNumber=" + this.chargeableNumber +
	       ",isSuperTenant=" + this.isSuperTenant + ",tenantPersonDBID=" + this.tenantPersonDBID;
    }


    void unpack(CfgDataUnpacker unpacker,
		CfgPackAlgmType algorithmType)
	throws CfgObjectUnpackingErrorException
    {
	super.unpack(unpacker, algorithmType);

	if (isDelta())
	    unpacker.skipDataName("deltaTenant");

	try
	{
	    this.DBID = unpacker.unpackLong("DBID");
	    // Flags and state arrive as ints and are wrapped in their own types here.
	    this.isChargeable = new CfgFlag(unpacker.unpackInt("isChargeable"));
	    this.chargeableNumber = unpacker.unpackString("chargeableNumber");
	    this.isSuperTenant = new CfgFlag(unpacker.unpackInt("isSuperTenant"));
	    this.name = unpacker.unpackString("name");
	    this.password = unpacker.unpackString("password");
	    this.tenantPersonDBID = unpacker.unpackLong("tenantPersonDBID");
	    this.state = new CfgObjectState(unpacker.unpackInt("state"));
	    this.userProperties = unpacker.unpackTKVList("userProperties");
	    unpacker.skipFinishMark();

	    if (isDelta())
	    {
		this.deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
		this.changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
		unpacker.skipFinishMark();
	    }
	}
	catch(CfgWrongAPIParametersException sx)
	{
	    // Any CfgWrongAPIParametersException from the reads, or from building a flag or state, is
	    // reported as an unpacking failure. The original exception is not attached.
	    throw new CfgObjectUnpackingErrorException();
	}
    }


    public boolean update(CfgData UpdateObj)
	throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
	// Starts from the base-class result. Each field for which the inherited update reports a
	// change takes its new value from getResult(0) and sets res.
	boolean res = super.update(UpdateObj);
	CfgTenant delta = (CfgTenant) UpdateObj;

	if (update(this.isChargeable, delta.isChargeable))
	{ this.isChargeable = (CfgFlag) getResult(0); res = true; }
	if (update(this.chargeableNumber, delta.chargeableNumber))
	{ this.chargeableNumber = (String) getResult(0); res = true; }
	if (update(this.isSuperTenant, delta.isSuperTenant))
	{ this.isSuperTenant = (CfgFlag) getResult(0); res = true; }
	if (update(this.tenantPersonDBID, delta.tenantPersonDBID))
	{ this.tenantPersonDBID = (Long) getResult(0); res = true; }
	if (update(this.password, delta.password))
	{ this.password = (String) getResult(0); res = true; }

	return res;
    }

}
