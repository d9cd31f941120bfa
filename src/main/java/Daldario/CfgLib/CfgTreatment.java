/*
 * Holds a tenant-owned treatment object, with call-result, retry timing and action fields, and
 * converts it to and from a packed stream. pack and unpack walk the same field order, so a change
 * to one must be mirrored in the other. The range field sits at the end of the main section and is
 * present only when the pack algorithm's extension value is at least 3, on both sides. Delta
 * objects add a section marker and a trailing section of deleted and changed user properties. diff
 * builds a delta of the fields that differ from another treatment, and update merges changed
 * fields from new data into this object.
 */
package Daldario.CfgLib;

import java.util.Date;

public class CfgTreatment extends CfgTenantObject{
    public String description;
	public int callResult;
	public CfgRecActionCode recActionCode;
	public int attempts;
	public Date dateTime;
	public int cycleAttempt;
	public int interval;
	public int increment;
  public CfgCallActionCode callActionCode;
  public Long destDNDBID;
	/**
	 * Starts at 0 and stays 0 after unpack when the stream's extension value is below 3, because
	 * range is then neither read nor written.
	 */
	public int range=0;
	public CfgTreatment() {super();}
	public CfgTreatment(boolean isDelta)
	{
		super(isDelta);
	}

	/**
	 * Only dateTime gets a new Date; because Date is mutable, this keeps a change to one object's
	 * date from showing in the other. description, recActionCode and callActionCode are assigned
	 * by reference, so the clone shares those objects with the source.
	 */
	public Object clone() {
		CfgTreatment tr = (CfgTreatment) super.clone();
		tr.description = description;
		tr.recActionCode = recActionCode;
		if (dateTime != null) {
			tr.dateTime = new Date(dateTime.getTime());
		}
		tr.callActionCode = callActionCode;

		return tr;
	}
	public CfgObjectType getObjectType() {
		// Converts the checked parameter exception into an internal error, as the other object
		// types here do.
		try {
		return new CfgObjectType(28);
		} catch (CfgWrongAPIParametersException e) { throw new CfgInternalError(); }
	}
    String getDataName() {
    	return( isDelta() ? "CfgDeltaTreatment" : "CfgTreatment" );
    }
    void pack(CfgDataPacker packer, CfgPackAlgmType ptype)
	throws CfgObjectPackingErrorException {
		// The field order below defines the stream layout that unpack reads back.
		super.pack(packer,ptype);
		if( isDelta() ) packer.packDataName("deltaTreatment");
		packer.pack("DBID",DBID);
		packer.pack("tenantDBID",tenantDBID);
		packer.pack("name",name);
		packer.pack("description",description);
		packer.pack("callResult",callResult);
		packer.pack("recActionCode",recActionCode);
		packer.pack("attempts",attempts);
		packer.pack("dateTime",dateTime);
		packer.pack("cycleAttempt",cycleAttempt);
		packer.pack("interval",interval);
		packer.pack("increment",increment);
		packer.pack("callActionCode", callActionCode);
		packer.pack("destDNDBID",destDNDBID);
		packer.pack("state",state);
		packer.pack("userProperties",userProperties);
		// range is written only for extension values of 3 or more, before the finish mark, so a
		// lower algorithm gets a main section without it. unpack applies the same test to stay
		// aligned.
		if( ptype.getExtAlg().getEnumValue() >= 3 )
		{
		packer.pack("range",range);
		}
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
	  ",description="+description  +
	  ",callResult="+callResult  +
	  ",recActionCode="+recActionCode  +
	  ",attempts="+attempts  +
	  ",dateTime="+dateTime  +
	  ",cycleAttempt="+cycleAttempt  +
	  ",interval="+interval  +
	  ",increment="+increment  +
	  ",callActionCode="+callActionCode  +
	  ",destDNDBID="+destDNDBID	+
	  ",range="+range);
	}
	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType ptype)
	throws CfgObjectUnpackingErrorException
	{
		super.unpack(unpacker,ptype);
		if( isDelta() ) unpacker.skipDataName("deltaTreatment");
		try {
			DBID = unpacker.unpackLong("DBID");
			tenantDBID = unpacker.unpackLong("tenantDBID");
			name = unpacker.unpackString("name");
			description = unpacker.unpackString("description");
			callResult = unpacker.unpackInt("callResult");
			// Both action codes are rebuilt from their integer codes; any
			// CfgWrongAPIParametersException raised while reading is rethrown by the catch below
			// as an unpacking error.
			recActionCode = new CfgRecActionCode(unpacker.unpackInt("recActionCode"));
			attempts = unpacker.unpackInt("attempts");
			dateTime = unpacker.unpackDate("dateTime");
			cycleAttempt = unpacker.unpackInt("cycleAttempt");
			interval = unpacker.unpackInt("interval");
			increment = unpacker.unpackInt("increment");
			callActionCode = new CfgCallActionCode(unpacker.unpackInt("callActionCode"));
			destDNDBID=unpacker.unpackLong("destDNDBID");
			state = new CfgObjectState(unpacker.unpackInt("state"));
			userProperties = unpacker.unpackTKVList("userProperties");
			// Mirrors the pack-side test, so the reader consumes range exactly when the writer
			// emitted it.
			if( ptype.getExtAlg().getEnumValue() >= 3 )
			{
				range = unpacker.unpackInt("range");
			}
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
			// Base fields are compared first, and their result seeds dchanges.
			dchanges = super.diff(rhs, delta);
		} catch (CfgWrongItemException e) { throw new CfgInternalError(); }
		// For each field, a difference is stored in delta from getResult(0); an unchanged object
		// field is nulled and an unchanged int is zeroed.
		if( diff(description,((CfgTreatment)rhs).description) ) {
			((CfgTreatment)delta).description = (String)getResult(0);
			dchanges=true;
		} else ((CfgTreatment)delta).description = null;
		if( diff(callResult,((CfgTreatment)rhs).callResult) ) {
			((CfgTreatment)delta).callResult = ((Integer)getResult(0)).intValue();
			dchanges=true;
		} else ((CfgTreatment)delta).callResult = 0;
		if( diff(recActionCode,((CfgTreatment)rhs).recActionCode) ) {
			((CfgTreatment)delta).recActionCode = (CfgRecActionCode)getResult(0);
			dchanges=true;
		} else ((CfgTreatment)delta).recActionCode = null;
		if( diff(attempts,((CfgTreatment)rhs).attempts) ) {
			((CfgTreatment)delta).attempts = ((Integer)getResult(0)).intValue();
			dchanges=true;
		} else ((CfgTreatment)delta).attempts = 0;
		if( diff(dateTime,((CfgTreatment)rhs).dateTime) ) {
			((CfgTreatment)delta).dateTime = (Date)getResult(0);
			dchanges=true;
		} else ((CfgTreatment)delta).dateTime = null;
		if( diff(cycleAttempt,((CfgTreatment)rhs).cycleAttempt) ) {
			((CfgTreatment)delta).cycleAttempt = ((Integer)getResult(0)).intValue();
			dchanges=true;
		} else ((CfgTreatment)delta).cycleAttempt = 0;
		if( diff(interval,((CfgTreatment)rhs).interval) ) {
			((CfgTreatment)delta).interval = ((Integer)getResult(0)).intValue();
			dchanges=true;
		} else ((CfgTreatment)delta).interval = 0;
		if( diff(increment,((CfgTreatment)rhs).increment) ) {
			((CfgTreatment)delta).increment = ((Integer)getResult(0)).intValue();
			dchanges=true;
		} else ((CfgTreatment)delta).increment = 0;
		if( diff(callActionCode,((CfgTreatment)rhs).callActionCode) ) {
			((CfgTreatment)delta).callActionCode = (CfgCallActionCode)getResult(0);
			dchanges=true;
		} else ((CfgTreatment)delta).callActionCode = null;
		// Unlike the other fields, an unchanged destDNDBID is set to a Long of 0 rather than null,
		// and a changed value is copied into a new Long.
		if( diff(destDNDBID,((CfgTreatment)rhs).destDNDBID) ) {
			((CfgTreatment)delta).destDNDBID=new Long(((Long)getResult(0)).longValue());
			dchanges=true;
		} else ((CfgTreatment)delta).destDNDBID=new Long(0);
		// range is compared regardless of the pack algorithm; whether it reaches the stream is
		// decided later in pack.
		if( diff(range,((CfgTreatment)rhs).range) ) {
			((CfgTreatment)delta).range = ((Integer)getResult(0)).intValue();
			dchanges=true;
		} else ((CfgTreatment)delta).range = 0;
		return dchanges;
	}
    /**
     * Merges fields from new_data: each update helper call decides whether a field changes, and
     * getResult(0) supplies the value to take. The result is true when the base or any field here
     * changed.
     */
    public boolean update(CfgData new_data)
            throws CfgIllegalCallException, CfgWrongAPIParametersException
	{
		boolean upchanges = false;
		try {
			upchanges = super.update(new_data);
		} catch (CfgWrongItemException e) { throw new CfgInternalError(); }
		if( update(description,((CfgTreatment)new_data).description) ) {
			description = (String)getResult(0);
			upchanges=true;
		}
		if( update(callResult,((CfgTreatment)new_data).callResult) ) {
			callResult = ((Integer)getResult(0)).intValue();
			upchanges=true;
		}
		if( update(recActionCode,((CfgTreatment)new_data).recActionCode) ) {
			recActionCode = (CfgRecActionCode)getResult(0);
			upchanges=true;
		}
		if( update(attempts,((CfgTreatment)new_data).attempts) ) {
			attempts = ((Integer)getResult(0)).intValue();
			upchanges=true;
		}
		if( update(dateTime,((CfgTreatment)new_data).dateTime) ) {
			dateTime = (Date)getResult(0);
			upchanges=true;
		}
		if( update(cycleAttempt,((CfgTreatment)new_data).cycleAttempt) ) {
			cycleAttempt = ((Integer)getResult(0)).intValue();
			upchanges=true;
		}
		if( update(interval,((CfgTreatment)new_data).interval) ) {
			interval = ((Integer)getResult(0)).intValue();
			upchanges=true;
		}
		if( update(increment,((CfgTreatment)new_data).increment) ) {
			increment = ((Integer)getResult(0)).intValue();
			upchanges=true;
		}
		if( update(callActionCode,((CfgTreatment)new_data).callActionCode) ) {
			callActionCode = (CfgCallActionCode)getResult(0);
			upchanges=true;
		}
		if( update(destDNDBID,((CfgTreatment)new_data).destDNDBID) ) {
			// The new id is copied into a new Long instead of reusing the object held by new_data.
			destDNDBID=new Long(((Long)getResult(0)).longValue());
			upchanges=true;
		}

		if( update(range,((CfgTreatment)new_data).range) ) {
			range = ((Integer)getResult(0)).intValue();
			upchanges=true;
		}
		return upchanges;
	}

}
