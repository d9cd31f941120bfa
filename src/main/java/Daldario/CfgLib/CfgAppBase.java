/*
 * Holds the application fields shared by application objects, namely a type, a version and an
 * options list with its deleted and changed lists for deltas, and implements clone, diff, update
 * and paramString for them. pack and unpack only pass through to CfgObject, so subclasses write
 * and read these fields themselves in whatever order their wire format needs.
 */
package Daldario.CfgLib;

import Daldario.ComLib.TKV.TKVList;

public abstract class CfgAppBase extends CfgObject
{
	public CfgAppType type;
	public String version;
	public TKVList options;
	public TKVList deletedOptions;
	public TKVList changedOptions;

	public CfgAppBase() {}

	public CfgAppBase(boolean isDelta)
	{
		super(isDelta);
	}

	/**
	 * Copies type, the version string and the options list; the deleted and changed option lists
	 * are copied only for delta objects.
	 */
	public Object clone()
	{
		CfgAppBase obj = (CfgAppBase)super.clone();

		if (type != null)
			obj.type = (CfgAppType)type.clone();
		if (version != null)
			obj.version = new String(version);
		if (options != null)
			obj.options = (TKVList)options.clone();
		if (isDelta())
		{
			if (deletedOptions != null)
				obj.deletedOptions = (TKVList)deletedOptions.clone();
			if (changedOptions != null)
				obj.changedOptions = (TKVList)changedOptions.clone();
		}
		return obj;
	}

	/**
	 * The option list diff gives three results, index 0 the options, 1 the deleted options and 2
	 * the changed options, and all three are cleared together when nothing differs; unchanged type
	 * and version become null.
	 */
	public boolean diff(CfgData oldObject, CfgData resObject)
		throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
	{
		boolean isDiffer = super.diff(oldObject, resObject);

		if (diff(type, ((CfgAppBase)oldObject).type))
		{
			((CfgAppBase)resObject).type = (CfgAppType)getResult(0);
			isDiffer = true;
		}
		else
			((CfgAppBase)resObject).type = null;

		if (diff(version, ((CfgAppBase)oldObject).version))
		{
			((CfgAppBase)resObject).version = (String)getResult(0);
			isDiffer = true;
		}
		else
			((CfgAppBase)resObject).version = null;

		if (diff(options, ((CfgAppBase)oldObject).options))
		{
			((CfgAppBase)resObject).options = (TKVList)getResult(0);
			((CfgAppBase)resObject).deletedOptions = (TKVList)getResult(1);
			((CfgAppBase)resObject).changedOptions = (TKVList)getResult(2);
			isDiffer = true;
		}
		else
		{
			((CfgAppBase)resObject).options = null;
			((CfgAppBase)resObject).deletedOptions = null;
			((CfgAppBase)resObject).changedOptions = null;
		}

		return isDiffer;
	}

	/**
	 * Adds no fields of its own; subclasses such as CfgAppPrototype pack type, version and
	 * options.
	 */
	void pack(CfgDataPacker messageData, CfgPackAlgmType algorithmType)
		throws CfgObjectPackingErrorException
	{
		super.pack(messageData, algorithmType);
	}

	protected String paramString()
	{
		StringBuffer s = new StringBuffer(super.paramString());

		s.append(",type="); s.append(type);
		s.append(",version="); s.append(version);
		s.append(",options="); s.append(options);
		s.append(",deletedOptions="); s.append(deletedOptions);
		s.append(",changedOptions="); s.append(changedOptions);
		
		return s.toString();
	}

	void unpack(CfgDataUnpacker messageData, CfgPackAlgmType algorithmType)
		throws CfgObjectUnpackingErrorException
	{
		super.unpack(messageData, algorithmType);
		
	}

	/**
	 * The options list is merged using the delta's deleted and changed lists, and only the merged
	 * list from getResult(0) is kept.
	 */
	public boolean update(CfgData updObject)
		throws CfgIllegalCallException, CfgWrongAPIParametersException, CfgWrongItemException
	{
		boolean isUpdate = super.update(updObject);

		if (update(type, ((CfgAppBase)updObject).type))
		{
			type = (CfgAppType)getResult(0);
			isUpdate = true;
		}

		if (update(version, ((CfgAppBase)updObject).version))
		{
			version = (String)getResult(0);
			isUpdate = true;
		}
	 
		if (update(options, ((CfgAppBase)updObject).options, ((CfgAppBase)updObject).deletedOptions, ((CfgAppBase)updObject).changedOptions))
		{
			options = (TKVList)getResult(0);
			isUpdate = true;
		}

		return isUpdate;
	}
}
