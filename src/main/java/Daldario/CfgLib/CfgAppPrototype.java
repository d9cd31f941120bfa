/*
 * Represents an application prototype, which reuses CfgAppBase's diff, update and clone and adds
 * its own data name, object type code and wire layout. diff and update turn CfgWrongItemException
 * into CfgInternalError, which narrows their throws clauses.
 */
package Daldario.CfgLib;

public class CfgAppPrototype extends CfgAppBase
{
	public CfgAppPrototype() {}

	public CfgAppPrototype(boolean isDelta)
	{
		super(isDelta);
	}

	public boolean diff(CfgData oldObject, CfgData resObject)
		throws CfgIllegalCallException, CfgWrongAPIParametersException
	{
		try
		{
			return super.diff(oldObject, resObject);
		}
		catch(CfgWrongItemException e){	throw new CfgInternalError(); }
	}

	/**
	 * The delta flag decides which of the two data names is returned.
	 */
	String getDataName()
	{
		return isDelta()? "CfgDeltaAppPrototype" : "CfgAppPrototype";
	}

	/**
	 * A new CfgObjectType with code 20 is built on each call, and a constructor failure becomes
	 * CfgInternalError.
	 */
	public CfgObjectType getObjectType()
	{
		try
		{
			return new CfgObjectType(20);
		}
		catch (CfgWrongAPIParametersException e)
		{
			throw new CfgInternalError();
		}
	}

	/**
	 * Writes the main section, including CfgAppBase's type, version and options, in the order
	 * unpack reads it. Delta objects add a second section of deleted and changed lists that ends
	 * with its own finish mark.
	 */
	void pack(CfgDataPacker messageData, CfgPackAlgmType algorithmType)
		throws CfgObjectPackingErrorException
	{
		super.pack(messageData, algorithmType);
		
		if (isDelta())
			messageData.packDataName("deltaAppPrototype");

		messageData.pack("DBID", DBID);
		messageData.pack("name", name);
		messageData.pack("type", type);
		messageData.pack("version", version);
		messageData.pack("options", options);
		messageData.pack("state", state);
		messageData.pack("userProperties", userProperties);
		messageData.finishPack();
		
		if (isDelta())
		{
			messageData.pack("deletedOptions", deletedOptions);
			messageData.pack("changedOptions", changedOptions);
			messageData.pack("deletedUserProperties", deletedUserProperties);
			messageData.pack("changedUserProperties", changedUserProperties);
			messageData.finishPack();
		}
	}

	/**
	 * Mirrors pack: for a delta the data name is skipped, then both sections are read in the same
	 * order. Any CfgWrongAPIParametersException becomes CfgObjectUnpackingErrorException.
	 */
	void unpack(CfgDataUnpacker messageData, CfgPackAlgmType algorithmType)
		throws CfgObjectUnpackingErrorException
	{
		super.unpack(messageData, algorithmType);

		if (isDelta())
			messageData.skipDataName("deltaAppPrototype");

		try
		{
			DBID = messageData.unpackLong("DBID");
			name = messageData.unpackString("name");
			type = new CfgAppType(messageData.unpackInt("type"));
			version = messageData.unpackString("version");
			options = messageData.unpackTKVList("options");
			state = new CfgObjectState(messageData.unpackInt("state"));
			userProperties = messageData.unpackTKVList("userProperties");

			messageData.skipFinishMark();

			if (isDelta())
			{
				deletedOptions = messageData.unpackTKVList("deletedOptions");
				changedOptions = messageData.unpackTKVList("changedOptions");
				deletedUserProperties = messageData.unpackTKVList("deletedUserProperties");
				changedUserProperties = messageData.unpackTKVList("changedUserProperties");
				
				messageData.skipFinishMark();
			}
		}
		catch (CfgWrongAPIParametersException e)
		{
			throw new CfgObjectUnpackingErrorException();
		}
	}

	public boolean update(CfgData updObject)
		throws CfgIllegalCallException, CfgWrongAPIParametersException
	{
		try
		{
			return super.update(updObject);
		}
		catch (CfgWrongItemException e)
		{
			throw new CfgInternalError();
		}
	}
}
