/*
 * Represents a tenant-owned voice prompt that refers to a switch and a script by database id, and
 * converts it to and from a packed stream. pack and unpack use the same fixed field order, with
 * switchDBID placed right after DBID. A delta object adds a section marker and a trailing section
 * of deleted and changed user properties. diff fills a delta with the fields that differ from
 * another prompt, and update merges changed fields from new data; both start from the base-class
 * result.
 */
package Daldario.CfgLib;

public class CfgVoicePrompt extends CfgTenantObject{
    public Long switchDBID;
	public String description;
	public Long scriptDBID;
	public CfgVoicePrompt() {super();}
	public CfgVoicePrompt(boolean isDelta)
		{ super(isDelta); }

	/**
	 * Only description gets its own copy here; switchDBID and scriptDBID are left as the base
	 * clone set them.
	 */
	public Object clone() {
		CfgVoicePrompt vp = (CfgVoicePrompt) super.clone();
		if (description != null)
			vp.description = new String(description);
		return vp;
	}
	public CfgObjectType getObjectType() {
		try {
		return new CfgObjectType(31);
		} catch (CfgWrongAPIParametersException e) { throw new CfgInternalError(); }
	}
    String getDataName() {
    	return( isDelta() ? "CfgDeltaVoicePrompt" : "CfgVoicePrompt" );
    }
    void pack(CfgDataPacker packer,CfgPackAlgmType ptype)
		throws CfgObjectPackingErrorException {
		super.pack(packer, ptype);
		if( isDelta() )
			packer.packDataName("deltaVoicePrompt");
        // switchDBID is written after DBID and before tenantDBID, and unpack reads it at the same
        // point, so the two methods must change together.
        packer.pack("DBID", DBID);
		packer.pack("switchDBID",switchDBID);
        packer.pack("tenantDBID", tenantDBID);
		packer.pack("name", name);
		packer.pack("description", description);
		packer.pack("scriptDBID",scriptDBID);
		packer.pack("state", state);
		packer.pack("userProperties", userProperties);
		// Ends the main section; in delta mode a second section follows with its own finish mark.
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
	  ",switchDBID="+switchDBID  +
	  ",description="+description  +
	  ",scriptDBID="+scriptDBID);
	}
    void unpack(CfgDataUnpacker unpacker,CfgPackAlgmType ptype)
		throws CfgObjectUnpackingErrorException {
		super.unpack(unpacker,ptype);
        // Skips the delta section marker that pack writes for delta objects, keeping the reader
        // aligned with the writer.
        if( isDelta() ) unpacker.skipDataName("deltaVoicePrompt");
        try {
            DBID = unpacker.unpackLong("DBID");
			switchDBID = unpacker.unpackLong("switchDBID");
            tenantDBID = unpacker.unpackLong("tenantDBID");
			name = unpacker.unpackString("name");
			description = unpacker.unpackString("description");
			scriptDBID = unpacker.unpackLong("scriptDBID");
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
		// A changed id is copied into a new Long from getResult(0); an unchanged id becomes a Long
		// of 0 in delta, while an unchanged description is set to null.
		if( diff(switchDBID,((CfgVoicePrompt)rhs).switchDBID) ) {
			((CfgVoicePrompt)delta).switchDBID=new Long(((Long)getResult(0)).longValue());
			dchanges=true;
		} else ((CfgVoicePrompt)delta).switchDBID=new Long(0);
		if( diff(description,((CfgVoicePrompt)rhs).description) ) {
			((CfgVoicePrompt)delta).description = (String)getResult(0);
			dchanges=true;
		} else ((CfgVoicePrompt)delta).description = null;
		if( diff(scriptDBID,((CfgVoicePrompt)rhs).scriptDBID) ) {
			((CfgVoicePrompt)delta).scriptDBID=new Long(((Long)getResult(0)).longValue());
			dchanges=true;
		} else ((CfgVoicePrompt)delta).scriptDBID=new Long(0);
		return dchanges;
	}
    public boolean update(CfgData new_data)
            throws CfgIllegalCallException, CfgWrongAPIParametersException
	{
		boolean upchanges = false;
		try {
			upchanges = super.update(new_data);
		} catch (CfgWrongItemException e) { throw new CfgInternalError(); }
		// Each id taken from new_data is rewrapped in a new Long, while description is assigned
		// from getResult(0) directly; the result is true if the base or any field changed.
		if( update(switchDBID,((CfgVoicePrompt)new_data).switchDBID) ) {
			switchDBID=new Long(((Long)getResult(0)).longValue());
			upchanges=true;
		}
		if( update(description,((CfgVoicePrompt)new_data).description) ) {
			description = (String)getResult(0);
			upchanges=true;
		}
		if( update(scriptDBID,((CfgVoicePrompt)new_data).scriptDBID) ) {
			scriptDBID=new Long(((Long)getResult(0)).longValue());
			upchanges=true;
		}
		return upchanges;
	}

}
