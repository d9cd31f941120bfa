/*
 * Holds a record of fifteen public fields keyed by groupDBID, and implements the CfgData
 * operations for it: diffing against a base, updating from a source, key-based matching, packing
 * and unpacking, and deep cloning. Each operation calls the superclass version first and then
 * handles this class's fields in one fixed order, which pack and unpack must share. diff writes
 * into a separate result object, while update changes this object in place. Both use the inherited
 * diff and update helpers and read each new value back through getResult(0). diff and update cast
 * their CfgData arguments to this class, so any other type fails with ClassCastException.
 */
package Daldario.CfgLib;

public class CfgCampaignGroupInfo extends CfgData implements CfgItem 
{
    /**
     * CfgCampaignGroupInfo constructor - creates empty object. */
    public CfgCampaignGroupInfo()
    {
    }

    /**
     * Fills given result object with the difference between this object
     * and given base.
	 * @param base base CfgData object against which difference will be calculated 
     * @param result object receiving the difference
     * @return 'true', if objects are different,
     *         otherwise 'false'. */
    @Override
    public boolean diff(CfgData base, CfgData result) throws CfgWrongAPIParametersException
    {
		int dCount = 0;
		boolean isDiff = false;
			
		boolean superdiff = false;
	
	// Superclass exceptions of these two kinds are rethrown as CfgInternalError, so callers only
	// need to handle CfgWrongAPIParametersException.
	try	{ superdiff = super.diff(base, result); } catch(CfgIllegalCallException e) { throw new CfgInternalError(); }
		catch(CfgWrongItemException e) { throw new CfgInternalError(); };
	// The method returns true if either the inherited data or any field below differs.
	isDiff |= superdiff;
	
	/* Key fields. */
	((CfgCampaignGroupInfo)result).groupDBID = 
		this.groupDBID;
	
	// The key groupDBID was copied to result unconditionally just above, so result always
	// identifies the record even when nothing else differs. For each remaining field, the
	// inherited helper compares this value with base's. On a difference, the value from
	// getResult(0) is stored in result. Otherwise result's field is reset: object fields to null,
	// Long ids to new Long(0), ints to 0.
	if(diff(	this.groupType, ((CfgCampaignGroupInfo)base).groupType))
	{
		((CfgCampaignGroupInfo)result).groupType = (CfgObjectType)(getResult(0));
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).groupType = null;
	if(diff(	this.description, ((CfgCampaignGroupInfo)base).description))
	{
		((CfgCampaignGroupInfo)result).description = (String)(getResult(0));
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).description = null;
	if(diff(	this.dialerDBID, ((CfgCampaignGroupInfo)base).dialerDBID))
	{
		((CfgCampaignGroupInfo)result).dialerDBID = new Long(((Long)(getResult(0))).longValue());
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).dialerDBID = new Long(0);
	if(diff(	this.statServerDBID, ((CfgCampaignGroupInfo)base).statServerDBID))
	{
		((CfgCampaignGroupInfo)result).statServerDBID = new Long(((Long)(getResult(0))).longValue());
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).statServerDBID = new Long(0);
	if(diff(	this.isActive, ((CfgCampaignGroupInfo)base).isActive))
	{
		((CfgCampaignGroupInfo)result).isActive = (CfgFlag)(getResult(0));
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).isActive = null;
	if(diff(	this.dialMode, ((CfgCampaignGroupInfo)base).dialMode))
	{
		((CfgCampaignGroupInfo)result).dialMode = (CfgDialMode)(getResult(0));
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).dialMode = null;
	if(diff(	this.origDNDBID, ((CfgCampaignGroupInfo)base).origDNDBID))
	{
		((CfgCampaignGroupInfo)result).origDNDBID = new Long(((Long)(getResult(0))).longValue());
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).origDNDBID = new Long(0);
	if(diff(	this.numOfChannels, ((CfgCampaignGroupInfo)base).numOfChannels))
	{
		((CfgCampaignGroupInfo)result).numOfChannels = (Integer)(getResult(0));
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).numOfChannels = 0;
	if(diff(	this.operationMode, ((CfgCampaignGroupInfo)base).operationMode))
	{
		((CfgCampaignGroupInfo)result).operationMode = (CfgOperationMode)(getResult(0));
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).operationMode = null;
	if(diff(	this.minRecBuffSize, ((CfgCampaignGroupInfo)base).minRecBuffSize))
	{
		((CfgCampaignGroupInfo)result).minRecBuffSize = (Integer)(getResult(0));
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).minRecBuffSize = 0;
	if(diff(	this.optRecBuffSize, ((CfgCampaignGroupInfo)base).optRecBuffSize))
	{
		((CfgCampaignGroupInfo)result).optRecBuffSize = (Integer)(getResult(0));
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).optRecBuffSize = 0;
	if(diff(	this.optMethod, ((CfgCampaignGroupInfo)base).optMethod))
	{
		((CfgCampaignGroupInfo)result).optMethod = (CfgOptimizationMethod)(getResult(0));
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).optMethod = null;
	if(diff(	this.optMethodValue, ((CfgCampaignGroupInfo)base).optMethodValue))
	{
		((CfgCampaignGroupInfo)result).optMethodValue = (Integer)(getResult(0));
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).optMethodValue = 0;
	if(diff(	this.scriptDBID, ((CfgCampaignGroupInfo)base).scriptDBID))
	{
		((CfgCampaignGroupInfo)result).scriptDBID = new Long(((Long)(getResult(0))).longValue());
		isDiff = true;
	}
	else ((CfgCampaignGroupInfo)result).scriptDBID = new Long(0);
	
        // result has been overwritten field by field whether or not anything differed.
        return isDiff;
    }
    /**
     * Update data of this object from given object.
	 * @param updateSource source object to update this object from */
	
    @Override
    public boolean update(CfgData updateSource) throws CfgWrongAPIParametersException 
	{
		int dCount = 0;
		boolean isDiff = false;
			
		boolean superdiff = false;
	
	// Exceptions are mapped the same way as in diff.
	try	{ superdiff = super.update(updateSource); } catch(CfgIllegalCallException e) { throw new CfgInternalError(); }
		catch(CfgWrongItemException e) { throw new CfgInternalError(); };
	isDiff |= superdiff;
	
	// Unlike diff, fields the helper reports as unchanged keep their current values, and groupDBID
	// is never assigned here, so the key survives an update from any source.
	if(update(	this.groupType, ((CfgCampaignGroupInfo)updateSource).groupType))
	{
		this.groupType = (CfgObjectType)(getResult(0));
		isDiff = true;
	}
	if(update(	this.description, ((CfgCampaignGroupInfo)updateSource).description))
	{
		this.description = (String)(getResult(0));
		isDiff = true;
	}
	if(update(	this.dialerDBID, ((CfgCampaignGroupInfo)updateSource).dialerDBID))
	{
		this.dialerDBID = new Long(((Long)(getResult(0))).longValue());
		isDiff = true;
	}
	if(update(	this.statServerDBID, ((CfgCampaignGroupInfo)updateSource).statServerDBID))
	{
		this.statServerDBID = new Long(((Long)(getResult(0))).longValue());
		isDiff = true;
	}
	if(update(	this.isActive, ((CfgCampaignGroupInfo)updateSource).isActive))
	{
		this.isActive = (CfgFlag)(getResult(0));
		isDiff = true;
	}
	if(update(	this.dialMode, ((CfgCampaignGroupInfo)updateSource).dialMode))
	{
		this.dialMode = (CfgDialMode)(getResult(0));
		isDiff = true;
	}
	if(update(	this.origDNDBID, ((CfgCampaignGroupInfo)updateSource).origDNDBID))
	{
		this.origDNDBID = new Long(((Long)(getResult(0))).longValue());
		isDiff = true;
	}
	if(update(	this.numOfChannels, ((CfgCampaignGroupInfo)updateSource).numOfChannels))
	{
		this.numOfChannels = (Integer)(getResult(0));
		isDiff = true;
	}
	if(update(	this.operationMode, ((CfgCampaignGroupInfo)updateSource).operationMode))
	{
		this.operationMode = (CfgOperationMode)(getResult(0));
		isDiff = true;
	}
	if(update(	this.minRecBuffSize, ((CfgCampaignGroupInfo)updateSource).minRecBuffSize))
	{
		this.minRecBuffSize = (Integer)(getResult(0));
		isDiff = true;
	}
	if(update(	this.optRecBuffSize, ((CfgCampaignGroupInfo)updateSource).optRecBuffSize))
	{
		this.optRecBuffSize = (Integer)(getResult(0));
		isDiff = true;
	}
	if(update(	this.optMethod, ((CfgCampaignGroupInfo)updateSource).optMethod))
	{
		this.optMethod = (CfgOptimizationMethod)(getResult(0));
		isDiff = true;
	}
	if(update(	this.optMethodValue, ((CfgCampaignGroupInfo)updateSource).optMethodValue))
	{
		this.optMethodValue = (Integer)(getResult(0));
		isDiff = true;
	}
	if(update(	this.scriptDBID, ((CfgCampaignGroupInfo)updateSource).scriptDBID))
	{
		this.scriptDBID = new Long(((Long)(getResult(0))).longValue());
		isDiff = true;
	}
	
        // Returns true if the superclass or at least one field of this class was changed.
        return isDiff;
    }
	
	/**
	 * Same as equals(), but compares key fields only.
	 * @param obj object to compare 
	 * @return true if both objects are equal. */
	public boolean updateCriteriaEquals(Object obj)
	{
		// Matches on groupDBID only. A null groupDBID on this object never matches, even when
		// obj's key is also null.
		return (	(obj != null) &&
			(obj instanceof CfgCampaignGroupInfo) &&
			
			(groupDBID != null) && (groupDBID.equals(((CfgCampaignGroupInfo)obj).groupDBID))

			);
	}
	
	/**
	 * Matches a bare Long key in the form returned by deleteCriteria. For example, with groupDBID
	 * 101, Long.valueOf(101) matches, while an Integer 101 fails the instanceof check.
	 */
	public boolean deleteCriteriaEquals(Object obj)
{
return (obj != null) && (obj instanceof Long) && (((Long)obj).equals(this.groupDBID));
}
/**
 * Returns the key itself, so another object's deleteCriteriaEquals can match against it.
 */
public Object deleteCriteria()
{
	return this.groupDBID;
}
	/**
     * Overrides Object.equals() method.
     * @param obj object to compare 
     * @return true if both objects are equal. */
    
	 public boolean equals(Object obj) 
	 {
		 // groupDBID must be non-null and equal in both objects. If either object has eq_keys_only
		 // set, the comparison stops at the key. Otherwise every field is compared. The wrapper
		 // fields and description also match when both are null. The Long ids dialerDBID,
		 // statServerDBID, origDNDBID and scriptDBID must be non-null on this side, and ints are
		 // compared with ==. As a result, an object with a null Long id is not equal even to
		 // itself unless eq_keys_only is set.
		 if (	(obj != null) &&
			(obj instanceof CfgCampaignGroupInfo) &&
			
			(groupDBID != null) && (groupDBID.equals(((CfgCampaignGroupInfo)obj).groupDBID)) &&
			(eq_keys_only || (((CfgCampaignGroupInfo)obj).eq_keys_only) 
						  || 	(((((groupType != null) && (groupType.equals(((CfgCampaignGroupInfo)obj).groupType)) || ((groupType == null) && (((CfgCampaignGroupInfo)obj).groupType == null)))) && 
				(((description != null) && (description.equals(((CfgCampaignGroupInfo)obj).description)) || ((description == null) && (((CfgCampaignGroupInfo)obj).description == null)))) && 
				(dialerDBID != null) && (dialerDBID.equals(((CfgCampaignGroupInfo)obj).dialerDBID)) && 
				(statServerDBID != null) && (statServerDBID.equals(((CfgCampaignGroupInfo)obj).statServerDBID)) && 
				(((isActive != null) && (isActive.equals(((CfgCampaignGroupInfo)obj).isActive)) || ((isActive == null) && (((CfgCampaignGroupInfo)obj).isActive == null)))) && 
				(((dialMode != null) && (dialMode.equals(((CfgCampaignGroupInfo)obj).dialMode)) || ((dialMode == null) && (((CfgCampaignGroupInfo)obj).dialMode == null)))) && 
				(origDNDBID != null) && (origDNDBID.equals(((CfgCampaignGroupInfo)obj).origDNDBID)) && 
				(numOfChannels == ((CfgCampaignGroupInfo)obj).numOfChannels) && 
				(((operationMode != null) && (operationMode.equals(((CfgCampaignGroupInfo)obj).operationMode)) || ((operationMode == null) && (((CfgCampaignGroupInfo)obj).operationMode == null)))) && 
				(minRecBuffSize == ((CfgCampaignGroupInfo)obj).minRecBuffSize) && 
				(optRecBuffSize == ((CfgCampaignGroupInfo)obj).optRecBuffSize) && 
				(((optMethod != null) && (optMethod.equals(((CfgCampaignGroupInfo)obj).optMethod)) || ((optMethod == null) && (((CfgCampaignGroupInfo)obj).optMethod == null)))) && 
				(optMethodValue == ((CfgCampaignGroupInfo)obj).optMethodValue) && 
				(scriptDBID != null) && (scriptDBID.equals(((CfgCampaignGroupInfo)obj).scriptDBID)))))) {
				return true; } 
		else return false;
	}
	 
	 
	/**
     * Reads object from unpacker.
     * @param unpacker underlying tool for unpacking CfgObject object. */
	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algm) throws CfgObjectUnpackingErrorException
	{
		// Superclass data is read first, and the reads below must follow exactly the order in
		// which pack writes the fields.
		super.unpack(unpacker, algm);
	try
	{
	
	groupDBID = unpacker.unpackLong("groupDBID");
	// Enum-like fields arrive as ints and are wrapped. Any CfgWrongAPIParametersException raised
	// while reading or wrapping is rethrown below as CfgObjectUnpackingErrorException.
	groupType = new CfgObjectType(unpacker.unpackInt("groupType"));
	description = unpacker.unpackString("description");
	dialerDBID = unpacker.unpackLong("dialerDBID");
	statServerDBID = unpacker.unpackLong("statServerDBID");
	isActive = new CfgFlag(unpacker.unpackInt("isActive"));
	dialMode = new CfgDialMode(unpacker.unpackInt("dialMode"));
	origDNDBID = unpacker.unpackLong("origDNDBID");
	numOfChannels = unpacker.unpackInt("numOfChannels");
	operationMode = new CfgOperationMode(unpacker.unpackInt("operationMode"));
	minRecBuffSize = unpacker.unpackInt("minRecBuffSize");
	optRecBuffSize = unpacker.unpackInt("optRecBuffSize");
	optMethod = new CfgOptimizationMethod(unpacker.unpackInt("optMethod"));
	optMethodValue = unpacker.unpackInt("optMethodValue");
	scriptDBID = unpacker.unpackLong("scriptDBID");
	}
	catch(CfgWrongAPIParametersException e) 
	{
		/* Cant decode this data object - unpacker contains
		   incorrect data. */
			
		throw new CfgObjectUnpackingErrorException(); 
	}
	// Consumes the end marker that pack writes with finishPack. It is reached only when every
	// field was read without an exception.
	unpacker.skipFinishMark();}

	/**
	 * Writes object into packer.
     * @param packer underlying tool for packing CfgObject object. */
    void pack(CfgDataPacker packer, CfgPackAlgmType algm) throws CfgObjectPackingErrorException
	{
		// Superclass data is written first, then the fields in the order unpack reads them.
		// Reordering either side misaligns every later field.
		super.pack(packer, algm);
		packer.pack("groupDBID", groupDBID);
		packer.pack("groupType", groupType);
		packer.pack("description", description);
		packer.pack("dialerDBID", dialerDBID);
		packer.pack("statServerDBID", statServerDBID);
		packer.pack("isActive", isActive);
		packer.pack("dialMode", dialMode);
		packer.pack("origDNDBID", origDNDBID);
		packer.pack("numOfChannels", numOfChannels);
		packer.pack("operationMode", operationMode);
		packer.pack("minRecBuffSize", minRecBuffSize);
		packer.pack("optRecBuffSize", optRecBuffSize);
		packer.pack("optMethod", optMethod);
		packer.pack("optMethodValue", optMethodValue);
		packer.pack("scriptDBID", scriptDBID);
		// Writes the end marker that unpack consumes through skipFinishMark.
		packer.finishPack();
	}

	/**
     * @return object fields representation as string. */
    protected String paramString()
	{
		// Builds comma-separated name=value pairs in field order, for example starting
		// groupDBID=101,groupType=. Null fields print as null through StringBuffer.append.
		return new StringBuffer("groupDBID=").append(groupDBID)
		.append(",groupType=").append(groupType)
		.append(",description=").append(description)
		.append(",dialerDBID=").append(dialerDBID)
		.append(",statServerDBID=").append(statServerDBID)
		.append(",isActive=").append(isActive)
		.append(",dialMode=").append(dialMode)
		.append(",origDNDBID=").append(origDNDBID)
		.append(",numOfChannels=").append(numOfChannels)
		.append(",operationMode=").append(operationMode)
		.append(",minRecBuffSize=").append(minRecBuffSize)
		.append(",optRecBuffSize=").append(optRecBuffSize)
		.append(",optMethod=").append(optMethod)
		.append(",optMethodValue=").append(optMethodValue)
		.append(",scriptDBID=").append(scriptDBID).toString();
	}
	
    /** Object clone method overriden in order to perform
        deep cloning. */
	public Object clone()
	{	
		// The superclass clone supplies the copy. Each non-null wrapper field is then replaced by
		// its own clone, so the two objects can be changed independently. Null wrappers stay null,
		// Long ids and ints are left as copied, and description gets a new String instance.
		CfgCampaignGroupInfo clone = (CfgCampaignGroupInfo)super.clone();
	if(groupType != null) clone.groupType = (CfgObjectType)(groupType.clone());
	if(description != null) clone.description = new String(description);
	if(isActive != null) clone.isActive = (CfgFlag)(isActive.clone());
	if(dialMode != null) clone.dialMode = (CfgDialMode)(dialMode.clone());
	if(operationMode != null) clone.operationMode = (CfgOperationMode)(operationMode.clone());
	if(optMethod != null) clone.optMethod = (CfgOptimizationMethod)(optMethod.clone());
	return clone;
	}
     
	
	/* ========================================== 
	   Key and non-key fields as class members. 
	   ========================================== */
	
	
	public Long groupDBID;
	
	
	/**
	 * For these non-key fields, diff and equals handle a null wrapper or description as a value.
	 * equals, however, requires the Long ids to be non-null.
	 */
	public CfgObjectType groupType;
	public String description;
	public Long dialerDBID;
	public Long statServerDBID;
	public CfgFlag isActive;
	public CfgDialMode dialMode;
	public Long origDNDBID;
	public int numOfChannels;
	public CfgOperationMode operationMode;
	public int minRecBuffSize;
	public int optRecBuffSize;
	public CfgOptimizationMethod optMethod;
	public int optMethodValue;
	public Long scriptDBID;}
