/*
 * Describes one access code of a switch, carried as an item inside CfgSwitch's access-code
 * vectors. It follows the same clone, diff, update, pack and unpack cycle as its owner: diff
 * builds a delta holding only changed fields, update applies such a delta, and pack and unpack
 * share one field order. Equality works at two levels. deleteCriteriaEquals matches on switch
 * DBID, access code and target type only, and is checked against the copy that deleteCriteria
 * returns. equals compares all ten fields, and updateCriteriaEquals never matches.
 */
package Daldario.CfgLib;

//
//  Class:	CfgSwitchAccessCode
//  Purpose:	Contains information concerning the switch access codes
//

public class CfgSwitchAccessCode extends CfgData implements CfgItem {

	/*
	 * Contents:
	 */

	public Long             switchDBID;
	public String           accessCode;
	public CfgTargetType    targetType;
	public CfgRouteType     routeType;
	public String           dnSource;
	public String           destinationSource;
	public String           locationSource;
	public String           dnisSource;
	public String           reasonSource;
	public String           extensionSource;

	/*
	 * Standard inherited functions
	 */
	
	public Object clone() 
	{
		// Each non-null string is copied into a new String and each type field is cloned.
		// switchDBID, a Long, is left as super.clone produced it.
		CfgSwitchAccessCode cloned = (CfgSwitchAccessCode) super.clone();

		if (accessCode != null)
			cloned.accessCode = new String (accessCode);

		if (targetType != null)
			cloned.targetType = (CfgTargetType)targetType.clone();

		if (routeType != null)
			cloned.routeType = (CfgRouteType)routeType.clone();

		if (dnSource != null)
			cloned.dnSource = new String (dnSource);

		if (destinationSource != null)
			cloned.destinationSource =
				new String (destinationSource);

		if (locationSource != null)
			cloned.locationSource = new String (locationSource);

		if (dnisSource != null)
			cloned.dnisSource = new String (dnisSource);

		if (reasonSource != null)
			cloned.reasonSource = new String (reasonSource);

		if (extensionSource != null)
			cloned.extensionSource =
				new String (extensionSource);

		return cloned;
	}

	public Object deleteCriteria() 
	{  
		// The criteria object is a full copy, but deleteCriteriaEquals reads only its switchDBID,
		// accessCode and targetType.
		return this.clone();
	}

	public boolean deleteCriteriaEquals (Object criteria)
	{  
		// Two items match when switchDBID is non-null here and equal, and accessCode and
		// targetType are each equal or both null. For example, two codes with switchDBID 5,
		// accessCode "9" and the same targetType but different routeType match here yet fail
		// equals. A null switchDBID on this item never matches, even against an identical item.
		return ((criteria != null) &&
				(criteria instanceof CfgSwitchAccessCode) &&
				(switchDBID != null) &&
				switchDBID.equals(((CfgSwitchAccessCode)criteria).
								  switchDBID) &&
				(((accessCode != null) &&
				  accessCode.equals (((CfgSwitchAccessCode)criteria).
									 accessCode)) ||
				 (accessCode == null && ((CfgSwitchAccessCode)criteria).accessCode == null)) &&
				(((targetType != null) &&
				  targetType.equals (((CfgSwitchAccessCode)criteria).
									 targetType)) ||
				(targetType == null && ((CfgSwitchAccessCode)criteria).targetType == null)));
	}

	public boolean diff (CfgData orig, CfgData delt)
		throws CfgWrongAPIParametersException
	{
		boolean changed;

		try
		{
			// Checked exceptions from the parent diff become CfgInternalError, so this method
			// declares only CfgWrongAPIParametersException.
			changed = super.diff (orig, delt);
		}
		catch (CfgIllegalCallException ex)
		{
			throw new CfgInternalError ();
		}
		catch (CfgWrongItemException ex)
		{
			throw new CfgInternalError ();
		}

		// Same pattern as in the owner: a changed field takes the value from result slot 0. An
		// unchanged switchDBID becomes a zero Long and any other unchanged field becomes null, so
		// the delta carries only the differences.
		if (diff(switchDBID, ((CfgSwitchAccessCode)orig).switchDBID))
		{
			((CfgSwitchAccessCode)delt).switchDBID = 
				new Long (((Long)(getResult(0))).longValue());
			changed = true;
		}
		else
			((CfgSwitchAccessCode)delt).switchDBID = new Long(0);
		if (diff(accessCode, ((CfgSwitchAccessCode)orig).accessCode))
		{
			((CfgSwitchAccessCode)delt).accessCode = 
				(String)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitchAccessCode)delt).accessCode = null;
		if (diff(targetType, ((CfgSwitchAccessCode)orig).targetType))
		{
			((CfgSwitchAccessCode)delt).targetType = 
				(CfgTargetType)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitchAccessCode)delt).targetType = null;
		if (diff(routeType, ((CfgSwitchAccessCode)orig).routeType))
		{
			((CfgSwitchAccessCode)delt).routeType = 
				(CfgRouteType)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitchAccessCode)delt).routeType = null;
		if (diff(dnSource, ((CfgSwitchAccessCode)orig).dnSource))
		{
			((CfgSwitchAccessCode)delt).dnSource = 
				(String)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitchAccessCode)delt).dnSource = null;
		if (diff(destinationSource,
			       ((CfgSwitchAccessCode)orig).destinationSource))
		{
			((CfgSwitchAccessCode)delt).destinationSource = 
				(String)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitchAccessCode)delt).destinationSource = null;
		if (diff(locationSource,
			       ((CfgSwitchAccessCode)orig).locationSource))
		{
			((CfgSwitchAccessCode)delt).locationSource = 
				(String)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitchAccessCode)delt).locationSource = null;
		if (diff(dnisSource,
			       ((CfgSwitchAccessCode)orig).dnisSource))
		{
			((CfgSwitchAccessCode)delt).dnisSource = 
				(String)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitchAccessCode)delt).dnisSource = null;
		if (diff(reasonSource,
			       ((CfgSwitchAccessCode)orig).reasonSource))
		{
			((CfgSwitchAccessCode)delt).reasonSource = 
				(String)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitchAccessCode)delt).reasonSource = null;
		if (diff(extensionSource,
			       ((CfgSwitchAccessCode)orig).extensionSource))
		{
			((CfgSwitchAccessCode)delt).extensionSource = 
				(String)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitchAccessCode)delt).extensionSource = null;

		return changed;
	}
	
	public boolean equals (Object obj)
	{  
		// All ten fields are compared, with null equal to null, except switchDBID, which must be
		// non-null on this side. routeType and the six source strings count here but not in
		// deleteCriteriaEquals, so two items can match as delete criteria yet be unequal.
		return ((obj != null) &&
				(obj instanceof CfgSwitchAccessCode) &&
				(switchDBID != null) &&
				switchDBID.equals(((CfgSwitchAccessCode)obj).
								  switchDBID) &&
				(((accessCode != null) &&
				  accessCode.equals (((CfgSwitchAccessCode)obj).
									 accessCode)) ||
				 (accessCode == null && ((CfgSwitchAccessCode)obj).accessCode == null)) &&
				(((targetType != null) &&
				  targetType.equals (((CfgSwitchAccessCode)obj).
									 targetType)) ||
				 (targetType == null && ((CfgSwitchAccessCode)obj).targetType == null)) &&

				(((routeType != null) &&
				  routeType.equals (((CfgSwitchAccessCode)obj).
									routeType)) ||
				 (routeType == null && ((CfgSwitchAccessCode)obj).routeType == null)) &&
				(((dnSource != null) &&
				  dnSource.equals (((CfgSwitchAccessCode)obj).
									dnSource)) ||
				 (dnSource == null && ((CfgSwitchAccessCode)obj).dnSource == null)) &&
				(((destinationSource != null) &&
				  destinationSource.equals (((CfgSwitchAccessCode)obj).
											destinationSource)) ||
				(destinationSource == null && ((CfgSwitchAccessCode)obj).destinationSource == null)) &&
				(((locationSource != null) &&
				  locationSource.equals (((CfgSwitchAccessCode)obj).
										 locationSource)) ||
				 (locationSource == null && ((CfgSwitchAccessCode)obj).locationSource == null)) &&
				(((dnisSource != null) &&
				  dnisSource.equals (((CfgSwitchAccessCode)obj).
									 dnisSource)) ||
				(dnisSource == null && ((CfgSwitchAccessCode)obj).dnisSource == null)) &&
				(((reasonSource != null) &&
				  reasonSource.equals (((CfgSwitchAccessCode)obj).
									   reasonSource)) ||
				 (reasonSource == null && ((CfgSwitchAccessCode)obj).reasonSource == null)) &&
				(((extensionSource != null) &&
				  extensionSource.equals (((CfgSwitchAccessCode)obj).
										  extensionSource)) ||
				 (extensionSource == null && ((CfgSwitchAccessCode)obj).extensionSource == null)));
	}

	void pack (CfgDataPacker packer, CfgPackAlgmType packAlgm)
		throws CfgObjectPackingErrorException 
	{

		// The field order below must match unpack, and a finish mark closes the item.
		super.pack (packer, packAlgm);

		packer.pack("switchDBID", switchDBID);
		packer.pack("accessCode", accessCode);
		packer.pack("targetType", targetType);
		packer.pack("routeType", routeType);
		packer.pack("dnSource", dnSource);
		packer.pack("destinationSource", destinationSource);
		packer.pack("locationSource", locationSource);
		packer.pack("dnisSource", dnisSource);
		packer.pack("reasonSource", reasonSource);
		packer.pack("extensionSource", extensionSource);
		packer.finishPack();
	}

	protected String paramString()
    {
		return "switchDBID=" + switchDBID
			+","+"accessCode=" + accessCode
			+","+"targetType=" + targetType
			+","+"routeType=" + routeType
			+","+"dnSource=" + dnSource
			+","+"destinationSource=" + destinationSource
			+","+"locationSource=" + locationSource
			+","+"dnisSource=" + dnisSource
			+","+"reasonSource=" + reasonSource
			+","+"extensionSource=" + extensionSource;
	}

	void unpack (CfgDataUnpacker unpacker, CfgPackAlgmType packAlgm)
		throws CfgObjectUnpackingErrorException
	{    
		super.unpack (unpacker, packAlgm);

		// Any parameter error while reading fields or building the type values becomes
		// CfgObjectUnpackingErrorException. The finish mark is skipped after the try, so it is
		// reached only when every field was read without error.
		try
		{
			// Fields are read in exactly the order pack writes them, starting with switchDBID and
			// ending with extensionSource.
			switchDBID = unpacker.unpackLong("switchDBID");
			accessCode = unpacker.unpackString("accessCode");
			targetType = 
				new CfgTargetType (unpacker.
									unpackInt("targetType"));
			routeType =
				new CfgRouteType (unpacker.
								   unpackInt("routeType"));
			dnSource = unpacker.unpackString("dnSource");
			destinationSource =
				unpacker.unpackString("destinationSource");
			locationSource =
				unpacker.unpackString("locationSource");
			dnisSource = unpacker.unpackString("dnisSource");
			reasonSource = unpacker.unpackString("reasonSource");
			extensionSource =
				unpacker.unpackString("extensionSource");
		}  
		catch (CfgWrongAPIParametersException e)
		{
			throw new CfgObjectUnpackingErrorException ();
		}

		unpacker.skipFinishMark();
	}

	public boolean update (CfgData delta)
		throws CfgWrongAPIParametersException
	{
		boolean	datachanged;
		
		try
		{
			// The same exception conversion as in diff applies here. The fields below are then
			// replaced only where their update call returns true, so absent delta values leave
			// current ones alone.
			datachanged = super.update (delta);
		}
		catch (CfgIllegalCallException ex)
		{
			throw new CfgInternalError ();
		}
		catch (CfgWrongItemException ex)
		{
			throw new CfgInternalError ();
		}
		
		if (update(switchDBID, ((CfgSwitchAccessCode)delta).switchDBID))
		{
			switchDBID = 
				new Long (((Long)(getResult(0))).longValue());
			datachanged = true;
		}
		if (update(accessCode, ((CfgSwitchAccessCode)delta).accessCode))
		{
			accessCode = 
				(String)(getResult(0));
			datachanged = true;
		}
		if (update(targetType, ((CfgSwitchAccessCode)delta).targetType))
		{
			targetType = (CfgTargetType)(getResult(0));
			datachanged = true;
		}
		if (update(routeType, ((CfgSwitchAccessCode)delta).routeType))
		{
			routeType = (CfgRouteType)(getResult(0));
			datachanged = true;
		}
		if (update(dnSource, ((CfgSwitchAccessCode)delta).dnSource))
		{
			dnSource = (String)(getResult(0));
			datachanged = true;
		}
		if (update(destinationSource,
			   ((CfgSwitchAccessCode)delta).destinationSource))
		{
			destinationSource = (String)(getResult(0));
			datachanged = true;
		}
		if (update(locationSource,
			   ((CfgSwitchAccessCode)delta).locationSource))
		{
			locationSource = (String)(getResult(0));
			datachanged = true;
		}
		if (update(dnisSource, ((CfgSwitchAccessCode)delta).dnisSource))
		{
			dnisSource = (String)(getResult(0));
			datachanged = true;
		}
		if (update(reasonSource, ((CfgSwitchAccessCode)delta).reasonSource))
		{
			reasonSource = (String)(getResult(0));
			datachanged = true;
		}
		if (update(extensionSource,
			   ((CfgSwitchAccessCode)delta).extensionSource))
		{
			extensionSource = (String)(getResult(0));
			datachanged = true;
		}

		return datachanged;
	}

	public boolean updateCriteriaEquals (Object criteria)
	{  
		// Always false, so no criteria object is ever taken to match this item for an update.
		return false;
	}
}
