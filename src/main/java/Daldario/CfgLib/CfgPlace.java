/*
 * Models a place configuration object that lists DN DBIDs and an optional capacity rule DBID, in
 * full or delta form. pack and unpack mirror each other field for field. capacityRuleDBID is
 * written and read only when the extended algorithm value is 1 or more, so both sides must use the
 * same algorithm type. In delta form a second section carries the deleted DN DBIDs and the deleted
 * and changed user properties. batchExec runs one per-field handler through a caller-supplied
 * operation, and the handlers write their output into a diff object.
 */
package Daldario.CfgLib;

import java.util.Vector;

public class CfgPlace extends CfgTenantObjectBF {

    public Vector DNDBIDs;
    public Vector deletedDNDBIDs;
    public Long capacityRuleDBID;

    public CfgPlace() {}

    public CfgPlace(boolean isDelta)
    {
	super(isDelta);
    }


    public boolean batchExec(boolean res, CfgData to, CfgData diff, cfgDtype.Perform f)
	throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
    {
	// Builds one handler per field. The vector handler gets the target's list and its deletions
	// and routes its output into diff through set and set_del. The Long handler routes its output
	// through set.
	final	cfgDtype.DiffUpd J[] =
	{
	    new cfgDtype.jVect(this.DNDBIDs,		((CfgPlace) to).DNDBIDs,		((CfgPlace) to).deletedDNDBIDs,this)
	    { void set(Vector v)  {((CfgPlace) diff).DNDBIDs = v;}
	      void set_chng(Vector v) { }
	      void set_del(Vector v)  {((CfgPlace) diff).deletedDNDBIDs = v;}
	    },
	    new cfgDtype.jLong(	this.capacityRuleDBID,		((CfgPlace) to).capacityRuleDBID,	this)
	        { void set(Long v)  {((CfgPlace) diff).capacityRuleDBID = v;}}
	};

	// Every handler runs, with no early exit; res becomes true if any handler reports a change,
	// and a res passed in as true stays true.
	for (int i = 0; i < J.length; i++)
	    if (f.methodOn(J[i]))
		res = true;

	return res;
    }

	
    /**
     * Caches the Long class once the first unpack has resolved it by name, so later unpacks skip
     * the lookup.
     */
    private static Class longClass = null;

    private static Class classForName(String cl)
    {
	try
	{
	    return Class.forName(cl);
	}
	catch (ClassNotFoundException x)
	{
	    // Turns the checked lookup failure into an error, so callers need not declare it.
	    throw new NoClassDefFoundError(x.getMessage());
	}
    }

	
    public Object clone()
    {
	CfgPlace np = (CfgPlace) super.clone();

	if (this.DNDBIDs != null)
	{
	    np.DNDBIDs = new Vector();
	    // Copies each element into a new Long so the clone's list can change without touching this
	    // one; every element must be a Long or the cast fails.
	    for (int i = 0; i < this.DNDBIDs.size(); i++)
		np.DNDBIDs.addElement(new Long(((Long)(this.DNDBIDs.elementAt(i))).longValue()));
	}

	// Deletions are copied only for delta objects.
	if (this.isDelta() && this.deletedDNDBIDs != null)
	{
	    np.deletedDNDBIDs = new Vector();
	    for (int i = 0; i < this.deletedDNDBIDs.size(); i++)
		np.deletedDNDBIDs.addElement(new Long(((Long)(this.deletedDNDBIDs.elementAt(i))).longValue()));
	}

	return np;
    }

	
    String getDataName()
    {
	return (isDelta() ? "CfgDeltaPlace" : "CfgPlace");
    }


    public CfgObjectType getObjectType()
    {
	try
	{
	    return new CfgObjectType(4);
	}
	catch (CfgWrongAPIParametersException e)
	{
	    throw new CfgInternalError();
	}
    }


    void pack(CfgDataPacker packer,
	      CfgPackAlgmType algorithmType)
	throws CfgObjectPackingErrorException
    {
	super.pack(packer, algorithmType);

	if(isDelta())
	    packer.packDataName("deltaPlace");

	packer.pack("DBID", this.DBID);
	packer.pack("tenantDBID", this.tenantDBID);
	packer.pack("name",   this.name);
	packer.pack("DNDBIDs", this.DNDBIDs, algorithmType);
	packer.pack("state", this.state);
	packer.pack("userProperties", this.userProperties);

	// For example, an extended algorithm value of 0 leaves capacityRuleDBID out of the stream
	// entirely.
	if (algorithmType.getExtAlg().getEnumValue() >= 1)
	    packer.pack("capacityRuleDBID", this.capacityRuleDBID);

	packer.finishPack();

	if (isDelta())
	{
	    packer.pack("deletedDNDBIDs", this.deletedDNDBIDs, algorithmType);

	    packer.pack("deletedUserProperties", this.deletedUserProperties);
	    packer.pack("changedUserProperties", this.changedUserProperties);

	    packer.finishPack();
	}
    }


    protected String paramString()
    {
	return super.paramString()+
	       ",DNDBIDs=" + this.DNDBIDs+
	       ",deletedDNDBIDs=" + this.deletedDNDBIDs+
	       ",capacityRuleDBID=" + this.capacityRuleDBID;
    }


    void unpack(CfgDataUnpacker unpacker,
		CfgPackAlgmType algorithmType)
	throws CfgObjectUnpackingErrorException
    {
	super.unpack(unpacker, algorithmType);

	if (isDelta())
	    unpacker.skipDataName("deltaPlace");

	try
	{
	    this.DBID = unpacker.unpackLong("DBID");
	    this.tenantDBID = unpacker.unpackLong("tenantDBID");
	    this.name = unpacker.unpackString("name");
	    this.DNDBIDs = unpacker.unpackVector("DNDBIDs", longClass != null ? longClass : (longClass = classForName("java.lang.Long")), algorithmType);
	    this.state = new CfgObjectState(unpacker.unpackInt("state"));
	    this.userProperties = unpacker.unpackTKVList("userProperties");

	    if (algorithmType.getExtAlg().getEnumValue() >= 1)
		this.capacityRuleDBID = unpacker.unpackLong("capacityRuleDBID");

	    unpacker.skipFinishMark();

	    if (isDelta())
	    {
	        this.deletedDNDBIDs = unpacker.unpackVector("deletedDNDBIDs", longClass != null ? longClass : (longClass = classForName("java.lang.Long")), algorithmType);
		this.deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
		this.changedUserProperties = unpacker.unpackTKVList("changedUserProperties");

		unpacker.skipFinishMark();
	    }
	}
	catch (CfgWrongAPIParametersException x)
	{
	    throw new CfgObjectUnpackingErrorException();
	}
    }


}
