/*
 * Describes a solution component by application type and version, together with a startup priority
 * and an optional flag. It follows the CfgData pattern: deep clone, field-by-field diff into a
 * delta object, in-place update from another instance, and matching pack and unpack of four fields
 * after the superclass data. Type and version together form the delete key, updateCriteriaEquals
 * never matches, and equals compares all four fields.
 */
package Daldario.CfgLib;

public class CfgSolutionComponentDefinition extends CfgData implements CfgItem
{
	public int startupPriority;
	/**
	 * true if the component is optional, false if it is required
	 * from CfgFlag
	 */
	public CfgFlag isOptional;

	/** Type of Application */
	public CfgAppType type;
	/** Version of Application */
	public String version;

	/**
	 * Clones isOptional and type and builds a new String for version, so the copy shares none of
	 * these with the original.
	 */
	public Object clone()
	{
		CfgSolutionComponentDefinition copy = (CfgSolutionComponentDefinition)super.clone();
		if (isOptional != null)
		{
			copy.isOptional = (CfgFlag)isOptional.clone();
		}
		if (type != null)
		{
			copy.type = (CfgAppType)type.clone();
		}
		if (version != null)
		{
			copy.version = new String(version);
		}
		return copy;
	}

	public Object deleteCriteria()
	{
		return clone();
	}

	/**
	 * Matches when type and version are both equal, with each pair also counting as equal when
	 * both are null; startupPriority and isOptional play no part. Example: two entries with the
	 * same type and version but priorities 1 and 5 still match.
	 */
	public boolean deleteCriteriaEquals(Object o)
	{
		return o != null &&
			o instanceof CfgSolutionComponentDefinition &&
			(type != null &&
			type.equals(((CfgSolutionComponentDefinition)o).type) ||
			type == null &&
			((CfgSolutionComponentDefinition)o).type == null) &&
			(version != null &&
			version.equals(((CfgSolutionComponentDefinition)o).version) ||
			version == null &&
			((CfgSolutionComponentDefinition)o).version == null);
	}

	/**
	 * Builds the delta in ths field by field. Each changed field takes the diff helper's result
	 * slot 0 and sets the result to true; each unchanged one is cleared to 0 or null. No key field
	 * is copied across unconditionally, so an unchanged type and version both end up null in ths.
	 */
	public boolean diff(CfgData previousData, CfgData ths)
		throws CfgWrongAPIParametersException
	{
		boolean res = false;
		try
		{
			res = super.diff(previousData, ths);
		}
		catch (CfgIllegalCallException excb)
		{
			throw new CfgInternalError();
		}
		catch (CfgWrongItemException excs)
		{
			throw new CfgInternalError();
		}
		if (diff(startupPriority, ((CfgSolutionComponentDefinition)previousData).startupPriority))
		{
			((CfgSolutionComponentDefinition)ths).startupPriority = ((Integer)getResult(0)).intValue();
			res = true;
		}
		else
		{
			((CfgSolutionComponentDefinition)ths).startupPriority = 0;
		}
		if (diff(isOptional, ((CfgSolutionComponentDefinition)previousData).isOptional))
		{
			((CfgSolutionComponentDefinition)ths).isOptional = (CfgFlag)getResult(0);
			res = true;
		}
		else
		{
			((CfgSolutionComponentDefinition)ths).isOptional = null;
		}
		if (diff(type, ((CfgSolutionComponentDefinition)previousData).type))
		{
			((CfgSolutionComponentDefinition)ths).type = (CfgAppType)getResult(0);
			res = true;
		}
		else
		{
			((CfgSolutionComponentDefinition)ths).type = null;
		}
		if (diff(version, ((CfgSolutionComponentDefinition)previousData).version))
		{
			((CfgSolutionComponentDefinition)ths).version = (java.lang.String)getResult(0);
			res = true;
		}
		else
		{
			((CfgSolutionComponentDefinition)ths).version = null;
		}
		return res;
	}

	/**
	 * Compares all four fields, with null checks on the object fields. Because && binds tighter
	 * than ||, each field test reads as "both non-null and equal, or both null". eq_keys_only is
	 * not consulted here.
	 */
	public boolean equals(Object ths)
	{
		return ths != null &&
			ths instanceof CfgSolutionComponentDefinition &&
			(startupPriority == ((CfgSolutionComponentDefinition)ths).startupPriority &&
			(isOptional != null &&
			isOptional.equals(((CfgSolutionComponentDefinition)ths).isOptional) ||
			isOptional == null &&
			((CfgSolutionComponentDefinition)ths).isOptional == null) &&
			(type != null &&
			type.equals(((CfgSolutionComponentDefinition)ths).type) ||
			type == null &&
			((CfgSolutionComponentDefinition)ths).type == null) &&
			(version != null &&
			version.equals(((CfgSolutionComponentDefinition)ths).version) ||
			version == null &&
			((CfgSolutionComponentDefinition)ths).version == null));
	}

	void pack(CfgDataPacker packer, CfgPackAlgmType algType)
		throws CfgObjectPackingErrorException
	{
		super.pack(packer, algType);
		packer.pack("startupPriority", startupPriority);
		packer.pack("isOptional", isOptional);
		packer.pack("type", type);
		packer.pack("version", version);
		packer.finishPack();
	}

	protected String paramString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("startupPriority=");
		sb.append(startupPriority);
		sb.append(",isOptional=");
		sb.append(isOptional);
		sb.append(",type=");
		sb.append(type);
		sb.append(",version=");
		sb.append(version);
		return sb.toString();
	}

	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algType)
		throws CfgObjectUnpackingErrorException
	{
		super.unpack(unpacker, algType);
		try
		{
			startupPriority = unpacker.unpackInt("startupPriority");
			isOptional = new CfgFlag(unpacker.unpackInt("isOptional"));
			// type is sent as an int and rebuilt through the CfgAppType constructor. Any
			// CfgWrongAPIParametersException raised in this block ends as
			// CfgObjectUnpackingErrorException.
			type = new CfgAppType(unpacker.unpackInt("type"));
			version = unpacker.unpackString("version");
		}
		catch(CfgWrongAPIParametersException excwp)
		{
			throw new CfgObjectUnpackingErrorException();
		}
		unpacker.skipFinishMark();
	}

	/**
	 * Overwrites each field that the update helper reports as different in arg, taking the value
	 * from result slot 0. Returns true if anything changed here or in the superclass.
	 */
	public boolean update(CfgData arg)
		throws CfgWrongAPIParametersException
	{
		boolean res = false;
		try
		{
			res = super.update(arg);
		}
		catch (CfgIllegalCallException excb)
		{
			throw new CfgInternalError();
		}
		catch (CfgWrongItemException excs)
		{
			throw new CfgInternalError();
		}
		if (update(startupPriority, ((CfgSolutionComponentDefinition)arg).startupPriority))
		{
			startupPriority = ((Integer)getResult(0)).intValue();
			res = true;
		}
		if (update(isOptional, ((CfgSolutionComponentDefinition)arg).isOptional))
		{
			isOptional = (CfgFlag)getResult(0);
			res = true;
		}
		if (update(type, ((CfgSolutionComponentDefinition)arg).type))
		{
			type = (CfgAppType)getResult(0);
			res = true;
		}
		if (update(version, ((CfgSolutionComponentDefinition)arg).version))
		{
			version = (java.lang.String)getResult(0);
			res = true;
		}
		return res;
	}

	/**
	 * Always false, so no object is ever treated as an update match for a definition.
	 */
	public boolean updateCriteriaEquals(Object o)
	{
		return false;
	}
}
