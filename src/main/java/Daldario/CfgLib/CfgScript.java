/*
 * Represents a tenant's script configuration object, in full or delta form, adding a script type
 * to the inherited fields. diff and update leave the shared fields to the parent, then compare or
 * apply the type through the inherited helpers and getResult(0). pack and unpack use one fixed
 * field order with a finish mark per section. Delta objects append the deleted and changed user
 * properties.
 */
package Daldario.CfgLib;

public class CfgScript extends CfgTenantObject {

    public CfgScriptType type;

    public CfgScript() {}

    public CfgScript(boolean isDelta_)
    {
	super(isDelta_);
    }


    public Object clone()
    {
	// The copy gets its own type object rather than sharing this one's.
	CfgScript cs = (CfgScript) super.clone();
	
	if (this.type != null)
	    cs.type = (CfgScriptType) this.type.clone();

	return cs;
    }

	public boolean diff(CfgData FirstObj, CfgData DiffRes) throws CfgIllegalCallException, CfgWrongAPIParametersException
	{
		boolean res;
		try {
			res = super.diff(FirstObj, DiffRes);
		}
		catch (CfgWrongItemException e) {
			// The parent's CfgWrongItemException is not declared here, so it becomes an internal
			// error.
			throw new CfgInternalError();
		}
		// When the types differ the delta takes the helper's result; otherwise type is nulled so
		// the delta leaves it out.
		if (diff(this.type, ((CfgScript) FirstObj).type))
		{
			((CfgScript) DiffRes).type = (CfgScriptType) getResult(0);
			res = true;
		} else ((CfgScript) DiffRes).type = null;
		return res;
	}


    String getDataName()
    {
	return (isDelta() ? "CfgDeltaScript" : "CfgScript");
    }


    public CfgObjectType getObjectType()
    {
	try
	{
	    return new CfgObjectType(12);
	}
	catch (CfgWrongAPIParametersException e)
	{ throw new CfgInternalError();}
    }


    void pack(CfgDataPacker packer,
	      CfgPackAlgmType algorithmType)
	throws CfgObjectPackingErrorException
    {
	super.pack(packer, algorithmType);

	if (isDelta())
	    packer.packDataName("deltaScript");

	packer.pack("DBID", this.DBID);
	packer.pack("name", this.name);
	packer.pack("tenantDBID", this.tenantDBID);
	// No index or contact person is stored on this object; zeros hold their slots so the stream
	// matches what unpack reads and drops.
	packer.pack("index", 0);
	packer.pack("type", this.type);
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
	       ",type="	 + this.type;
    }


    void unpack(CfgDataUnpacker unpacker,
		CfgPackAlgmType algorithmType)
	throws CfgObjectUnpackingErrorException
    {
	super.unpack(unpacker, algorithmType);

	if (isDelta())
	    unpacker.skipDataName("deltaScript");

	try
	{
	    this.DBID = unpacker.unpackLong("DBID");
	    this.name = unpacker.unpackString("name");
	    this.tenantDBID = unpacker.unpackLong("tenantDBID");
	    // Read and discarded to keep the read position aligned with pack; the contact person below
	    // is handled the same way.
	    unpacker.unpackInt("index");
	    this.type = new CfgScriptType(unpacker.unpackInt("type"));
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

	// The type is replaced only if the helper reports a change; res is true if either the parent's
	// fields or the type changed.
	if (update(this.type, ((CfgScript) UpdateObj).type))
	{
	    this.type = (CfgScriptType) getResult(0);
	    res = true;
	}

	return res;
    }

}
