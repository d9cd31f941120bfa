/*
 * Represents a physical switch configuration object, in full or delta form, that adds a switch
 * type to the common CfgObject fields. pack and unpack write and read the fields in one fixed
 * order and end each section with a finish mark, so the two must change together. Delta objects
 * add a second section holding the deleted and changed user properties. diff and update first let
 * CfgObject handle the shared fields, then handle the type through the inherited helpers and
 * getResult(0).
 */
package Daldario.CfgLib;

public class CfgPhysicalSwitch extends CfgObject {

    public CfgSwitchType type;

    public CfgPhysicalSwitch() {}

    public CfgPhysicalSwitch(boolean isDelta_)
    {
	super(isDelta_);
    }


    public Object clone()
    {
	// The copy gets its own type object instead of sharing this one's.
	CfgPhysicalSwitch cps = (CfgPhysicalSwitch) super.clone();
	
	if (this.type != null)
	    cps.type = (CfgSwitchType) this.type.clone();

	return cps;
    }

    public boolean diff(CfgData FirstObj, CfgData DiffRes)
	throws CfgIllegalCallException,  CfgWrongAPIParametersException
    {
	boolean res;
	try
	{
	    res = super.diff(FirstObj, DiffRes);
	}
	catch (CfgWrongItemException e)
	{
	    // This signature does not declare CfgWrongItemException, so a failure while diffing the
	    // shared fields surfaces as an internal error.
	    throw new CfgInternalError();
	}

	// When the types differ the delta carries the helper's result; otherwise type is set to null
	// so the delta leaves it out.
	if (diff(this.type, ((CfgPhysicalSwitch) FirstObj).type))
	{
	    ((CfgPhysicalSwitch) DiffRes).type = (CfgSwitchType) getResult(0);
	    res = true;
	}
	else
	    ((CfgPhysicalSwitch) DiffRes).type = null;

	return res;
    }


    String getDataName()
    {
	return (isDelta() ? "CfgDeltaPhysicalSwitch" : "CfgPhysicalSwitch");
    }


    public CfgObjectType getObjectType()
    {
	try
	{
	    return new CfgObjectType(11);
	}
	catch (CfgWrongAPIParametersException e)
	{ throw new CfgInternalError();}
    }


    void pack(CfgDataPacker packer, CfgPackAlgmType algorithmType)
	throws CfgObjectPackingErrorException
    {
	super.pack(packer, algorithmType);

	if (isDelta())
	    packer.packDataName("deltaPhysicalSwitch");

	packer.pack("DBID", this.DBID);
	packer.pack("name", this.name);
	packer.pack("type", this.type);
	// No address or contact person is kept on this object; a null address and a zero contact DBID
	// hold their slots so that unpack stays aligned.
	packer.pack("address", (CfgData) null, algorithmType);
	packer.pack("contactPersonDBID", 0);
	packer.pack("state", this.state);
	packer.pack("userProperties", this.userProperties);

	packer.finishPack();

	if (isDelta())
	{
	    packer.pack("deletedUserProperties", this.deletedUserProperties);
	    packer.pack("changedUserProperties", this.changedUserProperties);

	    packer.finishPack();
	}
    }


    protected String paramString()
    {
	return super.paramString()+
	       ",type=" + this.type;
    }


    void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algorithmType)
	throws CfgObjectUnpackingErrorException
    {
	super.unpack(unpacker, algorithmType);

	if (isDelta())
	    unpacker.skipDataName("deltaPhysicalSwitch");

	try
	{
	    this.DBID = unpacker.unpackLong("DBID");
	    this.name = unpacker.unpackString("name");
	    this.type = new CfgSwitchType(unpacker.unpackInt("type"));

	    // Reads and drops the address and the contact person, to stay in step with the order pack
	    // writes them.
	    unpacker.unpackCfgData("address", null, algorithmType);

	    unpacker.unpackLong("contactPersonDBID");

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
	    throw new CfgObjectUnpackingErrorException();
	}
    }


    public boolean update(CfgData UpdateObj)
	throws CfgIllegalCallException,  CfgWrongAPIParametersException
    {
	boolean res;
	try
	{
	    res = super.update(UpdateObj);
	}
	catch (CfgWrongItemException e)
	{
	    throw new CfgInternalError();
	}

	// The type is replaced only when the helper reports a change; res is true if either the shared
	// fields or the type changed.
	if (update(this.type, ((CfgPhysicalSwitch) UpdateObj).type))
	{
	    this.type = (CfgSwitchType) getResult(0);
	    res = true;
	}

	return res;
    }

}
