/*
 * Describes a tenant-owned transaction configuration object and moves it between its fields and a
 * packed stream. pack writes the base data, then the shared fields and the transaction's own
 * fields in one fixed order, and unpack reads them back in that same order, so the two methods
 * must change together. In delta mode both add a named section marker and a second section of
 * deleted and changed user properties. diff fills a delta with only the fields that differ from
 * another transaction, and update copies changed fields from new data into this object. Both first
 * run the base-class version and fold its result into their own.
 */
package Daldario.CfgLib;

public class CfgTransaction extends CfgTenantObject{
    public CfgTransactionType type;
	public int recordPeriod;
	public String alias;
	public String description;
	public CfgTransaction() {super();}
	public CfgTransaction(boolean isDelta)
	{
		super(isDelta);
	}

	/**
	 * Deep-copies the enum and both strings so the clone's fields are separate objects from the
	 * source's; null fields are left as the base clone set them.
	 */
	public Object clone() {
		CfgTransaction tr = (CfgTransaction) super.clone();
		if (type != null)
			tr.type = (CfgTransactionType) type.clone();
		if (alias != null)
			tr.alias = new String(alias);
		if (description != null)
			tr.description = new String(description);
		return tr;
	}
	public CfgObjectType getObjectType() {
		// Turns the checked parameter exception into an unchecked internal error, so callers need
		// not declare it.
		try {
		return new CfgObjectType(16);
		} catch (CfgWrongAPIParametersException e) { throw new CfgInternalError(); }
	}
    String getDataName() {
    	return( isDelta() ? "CfgDeltaTransaction" : "CfgTransaction" );
    }
    void pack(CfgDataPacker packer, CfgPackAlgmType ptype)
	throws CfgObjectPackingErrorException {
		// Base data goes first, and the order of the calls below is the stream layout, which
		// unpack must follow field for field.
		super.pack(packer,ptype);
		if( isDelta() ) packer.packDataName("deltaTransaction");
		packer.pack("DBID",DBID);
		packer.pack("tenantDBID",tenantDBID);
		packer.pack("name",name);
		packer.pack("type",type);
		packer.pack("recordPeriod",recordPeriod);
		packer.pack("alias",alias);
		packer.pack("description",description);
		packer.pack("state",state);
		packer.pack("userProperties",userProperties);
		// Closes the main section; the delta section below is written only in delta mode and ends
		// with its own finish mark.
		packer.finishPack();
		if( isDelta() )
		{
			packer.pack("deletedUserProperties",deletedUserProperties);
			packer.pack("changedUserProperties",changedUserProperties);
			packer.finishPack();
		}
	}
	protected String paramString()
	{
		return(
	  super.paramString()  +
	  ",type="+type  +
	  ",recordPeriod="+recordPeriod  +
	  ",alias="+alias  +
	  ",description="+description);
	}
	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType ptype)
	throws CfgObjectUnpackingErrorException
	{
		super.unpack(unpacker,ptype);
		if( isDelta() ) unpacker.skipDataName("deltaTransaction");
		try {
			DBID = unpacker.unpackLong("DBID");
			tenantDBID = unpacker.unpackLong("tenantDBID");
			name = unpacker.unpackString("name");
			// If the type constructor rejects the code, for example 8, the exception is reported
			// by the catch below as an unpacking error.
			type = new CfgTransactionType(unpacker.unpackInt("type"));
			recordPeriod = unpacker.unpackInt("recordPeriod");
			alias = unpacker.unpackString("alias");
			description = unpacker.unpackString("description");
			state = new CfgObjectState(unpacker.unpackInt("state"));
			userProperties = unpacker.unpackTKVList("userProperties");
			unpacker.skipFinishMark();
			if( isDelta() )
			{
				deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
				changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
				unpacker.skipFinishMark();
			}
		} catch (CfgWrongAPIParametersException e) { throw new CfgObjectUnpackingErrorException(); }
	}

	public boolean diff(CfgData rhs, CfgData delta)
		throws CfgIllegalCallException, CfgWrongAPIParametersException
	{
		boolean dchanges = false;
		try {
			dchanges = super.diff(rhs, delta);
		} catch (CfgWrongItemException e) { throw new CfgInternalError(); }
		// Each field follows one pattern: on a difference, getResult(0) reads back the value the
		// preceding diff helper recorded and stores it in delta; an unchanged object field is
		// nulled and an unchanged int is zeroed.
		if( diff(type,((CfgTransaction)rhs).type) ) {
			((CfgTransaction)delta).type = (CfgTransactionType)getResult(0);
			dchanges=true;
		} else ((CfgTransaction)delta).type = null;
		if( diff(recordPeriod,((CfgTransaction)rhs).recordPeriod) ) {
			((CfgTransaction)delta).recordPeriod = ((Integer)getResult(0)).intValue();
			dchanges=true;
		} else ((CfgTransaction)delta).recordPeriod = 0;
		if( diff(alias,((CfgTransaction)rhs).alias) ) {
			((CfgTransaction)delta).alias = (String)getResult(0);
			dchanges=true;
		} else ((CfgTransaction)delta).alias = null;
		if( diff(description,((CfgTransaction)rhs).description) ) {
			((CfgTransaction)delta).description = (String)getResult(0);
			dchanges=true;
		} else ((CfgTransaction)delta).description = null;
		return dchanges;
	}
     /**
      * Applies each field for which the update helper reports a change, taking the new value from
      * getResult(0); other fields keep their current value, and the result is true if the base or
      * any field here changed.
      */
     public boolean update(CfgData new_data)
            throws CfgIllegalCallException, CfgWrongAPIParametersException
	{
		boolean upchanges = false;
		try {
			upchanges = super.update(new_data);
		} catch (CfgWrongItemException e) { throw new CfgInternalError(); }
		if( update(type,((CfgTransaction)new_data).type) ) {
			type = (CfgTransactionType)getResult(0);
			upchanges=true;
		}
		if( update(recordPeriod,((CfgTransaction)new_data).recordPeriod) ) {
			recordPeriod = ((Integer)getResult(0)).intValue();
			upchanges=true;
		}
		if( update(alias,((CfgTransaction)new_data).alias) ) {
			alias = (String)getResult(0);
			upchanges=true;
		}
		if( update(description,((CfgTransaction)new_data).description) ) {
			description = (String)getResult(0);
			upchanges=true;
		}
		return upchanges;
	}

}
