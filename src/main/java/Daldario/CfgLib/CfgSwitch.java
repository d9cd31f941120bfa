/*
 * Models a switch configuration record as a tenant object that can be a full snapshot or a delta,
 * and moves it to and from the packer/unpacker wire format. diff fills a delta object with only
 * the fields that differ from an original, and update folds such a delta back into this object.
 * pack and unpack write and read fields in one fixed order that must stay aligned. Access codes
 * are held as a Vector of CfgSwitchAccessCode items, with a second vector of removed codes that is
 * used only when the object is a delta.
 */
package Daldario.CfgLib;

import java.util.Vector;

//
//  Class:	CfgSwitch
//  Purpose:	Contains information concerning the switch objects
//

public class CfgSwitch extends CfgTenantObject {

	/*
	 * Content:
	 */
	
	public Long             	physSwitchDBID;
	public CfgSwitchType    	type;
	public Long             	TServerDBID;
	public CfgLinkType      	linkType;
	public Vector           	switchAccessCodes;
	/**
	 * Meaningful only for delta objects: clone copies it, and pack and unpack handle it, only when
	 * isDelta() is true.
	 */
	public Vector			    deletedSwitchAccessCodes;	// valid in delta only
	public String           	DNRange;

	/*
	 * Constructors:
	 */

	public CfgSwitch()
    {
    }

    public CfgSwitch (boolean delta)
	{
	  // The flag selects delta form, which changes the data name and adds the trailing block of
	  // deleted and changed items in pack and unpack.
	  super (delta);
	}

	/*
	 * Utilities
	 */

	// Loads a class by name, reporting a missing class as NoClassDefFoundError
	static Class loadClass (String cname)
	{
		try
		{
			return Class.forName(cname);
		}
		catch (ClassNotFoundException ex)
		{
			// if not found then make this exception visible outside
			throw new NoClassDefFoundError (ex.getMessage());
		}
	}

	/**
	 * Filled on the first unpack and reused afterwards, so the lookup of the access-code class by
	 * name happens only once.
	 */
	static Class cachedSwitchAccessCodeClass;

	/*
	 * Standard interface functions
	 */

	public Object clone() 
	{  
		// The access-code vectors are rebuilt below with each element cloned, so the copy holds no
		// item objects in common with this instance.
		CfgSwitch	cloned = (CfgSwitch) super.clone();
	 
		if (type != null)
			cloned.type = (CfgSwitchType) type.clone();

		if (linkType != null)
			cloned.linkType = (CfgLinkType) linkType.clone();

		if (switchAccessCodes != null)
		{
			cloned.switchAccessCodes = new Vector();

			for (int i=0; i<switchAccessCodes.size(); i++)
			{
				cloned.switchAccessCodes.addElement(
					((CfgSwitchAccessCode)switchAccessCodes.
					 elementAt(i)).clone());
			}
		}

		// A full object's deleted list is not copied here, since it has meaning only in a delta.
		if (isDelta() && (deletedSwitchAccessCodes != null))
		{
			cloned.deletedSwitchAccessCodes = new Vector();

			for (int i=0; i<deletedSwitchAccessCodes.size(); i++)
			{
				cloned.deletedSwitchAccessCodes.addElement(
					((CfgSwitchAccessCode)deletedSwitchAccessCodes.
					 elementAt(i)).clone());
			}
		}

		if (DNRange != null)
			cloned.DNRange = new String (DNRange);

		return cloned;
	}

	public boolean diff (CfgData orig, CfgData delt)
		throws CfgIllegalCallException,
		       CfgWrongAPIParametersException,
		       CfgWrongItemException
	{
		boolean	changed;

		// obtain all properties of parent class via super class method
		changed = super.diff (orig, delt);

		// Each field follows the same pattern: when the comparison reports a change, the value
		// left at result slot 0 goes into the delta. Otherwise the delta field is cleared, to a
		// zero Long for DBID fields and to null for the rest.
		if (diff(physSwitchDBID, ((CfgSwitch)orig).physSwitchDBID))
		{
			((CfgSwitch)delt).physSwitchDBID = 
				new Long (((Long)(getResult(0))).longValue());
			changed = true;
		}
		else
			((CfgSwitch)delt).physSwitchDBID = new Long(0L);
		if (diff(type, ((CfgSwitch)orig).type))
		{
			((CfgSwitch)delt).type = 
				(CfgSwitchType)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitch)delt).type = null;
		if (diff(TServerDBID, ((CfgSwitch)orig).TServerDBID))
		{
			((CfgSwitch)delt).TServerDBID = 
				new Long (((Long)(getResult(0))).longValue());
			changed = true;
		}
		else
			((CfgSwitch)delt).TServerDBID = new Long(0L);
		if (diff(linkType, ((CfgSwitch)orig).linkType))
		{
			((CfgSwitch)delt).linkType = 
				(CfgLinkType)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitch)delt).linkType = null;
		// The vector comparison leaves two results, slot 0 for the code list and slot 1 for the
		// deleted list. When nothing changed, both delta lists are set to null.
		if (diff(switchAccessCodes,
			   ((CfgSwitch)orig).switchAccessCodes))
		{
			((CfgSwitch)delt).switchAccessCodes = 
				((Vector)getResult(0));
			((CfgSwitch)delt).deletedSwitchAccessCodes = 
				((Vector)getResult(1));
			changed = true;
		}
		else
		{
			((CfgSwitch)delt).switchAccessCodes = null;
			((CfgSwitch)delt).deletedSwitchAccessCodes = null;
		}
		if (diff(DNRange, ((CfgSwitch)orig).DNRange))
		{
			((CfgSwitch)delt).DNRange = 
				(String)(getResult(0));
			changed = true;
		}
		else
			((CfgSwitch)delt).DNRange = null;

		return changed;
	}

	String getDataName ()
	{
		// Delta and full forms report different data names, in step with the extra "deltaSwitch"
		// name that pack writes for deltas.
		return (isDelta () ? "CfgDeltaSwitch" : "CfgSwitch");
	}

	public CfgObjectType getObjectType ()
	{  
		try
		{
			// object type code of a switch
			return new CfgObjectType (1);
		}
		catch (CfgWrongAPIParametersException e)
		{
			throw new CfgInternalError ();
		}
	}

	void pack (CfgDataPacker packer, CfgPackAlgmType packAlgm)
		throws CfgObjectPackingErrorException 
	{
		super.pack (packer, packAlgm);

		// The order of fields here must match unpack exactly: DBIDs, type, name, link type, access
		// codes, range, state and user properties, then the finish mark.
		if (isDelta ()) packer.packDataName ("deltaSwitch");

		packer.pack("DBID", DBID);
		packer.pack("tenantDBID", tenantDBID);
		packer.pack("physSwitchDBID", physSwitchDBID);
		packer.pack("type", type);
		packer.pack("name", name);
		packer.pack("TServerDBID", TServerDBID);
		packer.pack("linkType", linkType);
		packer.pack("switchAccessCodes",
			    switchAccessCodes,
			    packAlgm);
		packer.pack("DNRange", DNRange);
		packer.pack("state", state);
		packer.pack("userProperties", userProperties);
		packer.finishPack();

		// The delta-only block follows the first finish mark and ends with its own, so a full
		// object's data stops after the first block.
		if (isDelta ())
		{
			packer.pack("deletedSwitchAccessCodes",
				    deletedSwitchAccessCodes,
				    packAlgm);
			packer.pack("deletedUserProperties",
				    deletedUserProperties);
			packer.pack("changedUserProperties",
				    changedUserProperties);
			packer.finishPack();
		}
	}

	protected String paramString()
    {
		return super.paramString()
		    + "," + "physSwitchDBID=" + physSwitchDBID
		    + "," + "type=" + type
		    + "," + "TServerDBID=" + TServerDBID
		    + "," + "linkType=" + linkType
		    + "," + "switchAccessCodes=" + switchAccessCodes
		    + "," + "deletedSwitchAccessCodes="
		    + deletedSwitchAccessCodes
		    + "," + "DNRange=" + DNRange;
	}

	void unpack (CfgDataUnpacker unpacker, CfgPackAlgmType packAlgm)
		throws CfgObjectUnpackingErrorException
	{
		super.unpack (unpacker, packAlgm);

		// A delta's data name is skipped before the fields are read back in the order pack wrote
		// them.
		if (isDelta ()) unpacker.skipDataName("deltaSwitch");

		try
		{
			DBID = unpacker.unpackLong("DBID");
			tenantDBID = unpacker.unpackLong("tenantDBID");
			physSwitchDBID = unpacker.unpackLong("physSwitchDBID");
			type =
				new CfgSwitchType (unpacker.unpackInt("type"));
			name = unpacker.unpackString("name");
			TServerDBID = unpacker.unpackLong("TServerDBID");
			linkType =
				new CfgLinkType (unpacker.unpackInt("linkType"));
			// The element class is resolved once and cached. If it is missing, loadClass raises
			// NoClassDefFoundError rather than an unpacking exception.
			switchAccessCodes =
				unpacker.unpackVector  ("switchAccessCodes",
							(cachedSwitchAccessCodeClass !=
							 null)
							? cachedSwitchAccessCodeClass
							: (cachedSwitchAccessCodeClass =
							   loadClass ("Daldario.CfgLib.CfgSwitchAccessCode")),
							packAlgm);
			DNRange = unpacker.unpackString("DNRange");
			state =
				new CfgObjectState (unpacker.unpackInt("state"));
			userProperties =
				unpacker.unpackTKVList("userProperties");
			unpacker.skipFinishMark();

			if (isDelta ())
			{
				deletedSwitchAccessCodes =
					unpacker.unpackVector("deletedSwitchAccessCodes",
							      (cachedSwitchAccessCodeClass !=
							       null)
							      ? cachedSwitchAccessCodeClass
							      : (cachedSwitchAccessCodeClass =
								 loadClass ("Daldario.CfgLib.CfgSwitchAccessCode")),
							      packAlgm);
				deletedUserProperties =
					unpacker.unpackTKVList ("deletedUserProperties");
				changedUserProperties =
					unpacker.unpackTKVList ("changedUserProperties");
				unpacker.skipFinishMark();
			}
		}
		catch (CfgWrongAPIParametersException e)
		{
			// Any parameter error from the unpack calls or the type constructors is reported as a
			// single unpacking failure without the original detail.
			throw new CfgObjectUnpackingErrorException ();
		}
	}

	public boolean update (CfgData delta)
		throws CfgIllegalCallException, 
		CfgWrongAPIParametersException,
		CfgWrongItemException
	{
		boolean	datachanged;     

		// The parent's fields are applied first. Each switch field is then replaced only when its
		// update call returns true, so fields left out of the delta keep their current values.
		datachanged = super.update(delta);

		if (update(physSwitchDBID, ((CfgSwitch)delta).physSwitchDBID))
		{
			physSwitchDBID = 
				new Long (((Long)(getResult(0))).longValue());
			datachanged = true;
		}
		if (update(type, ((CfgSwitch)delta).type))
		{
			type = (CfgSwitchType)(getResult(0));
			datachanged = true;
		}
		if (update(TServerDBID, ((CfgSwitch)delta).TServerDBID))
		{
			TServerDBID = 
				new Long (((Long)(getResult(0))).longValue());
			datachanged = true;
		}
		if (update(linkType, ((CfgSwitch)delta).linkType))
		{
			linkType = (CfgLinkType)(getResult(0));
			datachanged = true;
		}
		// Both the delta's code list and its deleted list go to the merge. The merged vector read
		// from result slot 0 replaces the current one.
		if (update(switchAccessCodes,
			   ((CfgSwitch)delta).switchAccessCodes,
			   ((CfgSwitch)delta).deletedSwitchAccessCodes,
			   null))
		{
			switchAccessCodes = (Vector)(getResult(0));
			datachanged = true;
		}
		if (update(DNRange, ((CfgSwitch)delta).DNRange))
		{
			DNRange = (String)(getResult(0));
			datachanged = true;
		}

		return datachanged;
	}
}
