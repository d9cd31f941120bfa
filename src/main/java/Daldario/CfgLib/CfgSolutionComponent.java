/*
 * Holds one solution component entry: a startup priority, an optional-or-required flag and the
 * DBID of an application. It supports cloning, comparison, delta computation and packing, all
 * built on CfgData helpers. The application DBID serves as the key: delete and update matching
 * look only at it, equals requires it, and diff always carries it into the delta, while other
 * fields appear there only when they changed. pack and unpack must handle the same fields in the
 * same order.
 */
package Daldario.CfgLib;

public class CfgSolutionComponent extends CfgData implements CfgItem
{
	public int startupPriority;
	/**
	 * true if the component is optional, false if it is required
	 * from CfgFlag
	 */
	public CfgFlag isOptional;
	/** ID of the application of this component*/
	public Long appDBID;

	/**
	 * Gives the clone its own CfgFlag copy instead of sharing the original's instance.
	 */
	public Object clone()
	{
		CfgSolutionComponent copy = (CfgSolutionComponent)super.clone();
		if (isOptional != null)
		{
			copy.isOptional = (CfgFlag)isOptional.clone();
		}
		return copy;
	}

	public Object deleteCriteria()
	{
		return clone();
	}

	/**
	 * Matches on appDBID alone; a component whose appDBID is null matches nothing, not even
	 * another component with a null appDBID.
	 */
	public boolean deleteCriteriaEquals(Object o)
	{
		return o != null &&
			o instanceof CfgSolutionComponent &&
			appDBID != null &&
			appDBID.equals(((CfgSolutionComponent)o).appDBID);
	}

	/**
	 * Fills ths with only what changed against previousData. A changed field takes the value the
	 * field diff left in result slot 0 and sets the result to true; an unchanged one is reset to 0
	 * or null. The two checked exceptions from super.diff become CfgInternalError.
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
		if (diff(startupPriority, ((CfgSolutionComponent)previousData).startupPriority))
		{
			((CfgSolutionComponent)ths).startupPriority = ((Integer)getResult(0)).intValue();
			res = true;
		}
		else
		{
			((CfgSolutionComponent)ths).startupPriority = 0;
		}
		if (diff(isOptional, ((CfgSolutionComponent)previousData).isOptional))
		{
			((CfgSolutionComponent)ths).isOptional = (CfgFlag)getResult(0);
			res = true;
		}
		else
		{
			((CfgSolutionComponent)ths).isOptional = null;
		}
		((CfgSolutionComponent)ths).appDBID = appDBID;
		return res;
	}

	public boolean equals(Object ths)
	{
		if (ths == null || !(ths instanceof CfgSolutionComponent))
		{
			return false;
		}
		CfgSolutionComponent rths = (CfgSolutionComponent)ths;
		// Both sides need an equal, non-null appDBID. If either side has eq_keys_only set, that
		// key is all that is compared; otherwise startupPriority and isOptional must match too,
		// and two null flags count as equal.
		return appDBID != null &&
			appDBID.equals(rths.appDBID) &&
			(eq_keys_only ||
			 rths.eq_keys_only ||
			 (startupPriority == rths.startupPriority &&
				((isOptional != null &&
				isOptional.equals(rths.isOptional)) ||
				(isOptional == null &&
				rths.isOptional == null))));
	}

	void pack(CfgDataPacker packer, CfgPackAlgmType algType)
		throws CfgObjectPackingErrorException
	{
		super.pack(packer, algType);
		packer.pack("startupPriority", startupPriority);
		packer.pack("isOptional", isOptional);
		packer.pack("appDBID", appDBID);
		packer.finishPack();
	}

	protected String paramString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("startupPriority=");
		sb.append(startupPriority);
		sb.append(",isOptional=");
		sb.append(isOptional);
		sb.append(",appDBID=");
		sb.append(appDBID);
		return sb.toString();
	}

	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algType)
		throws CfgObjectUnpackingErrorException
	{
		super.unpack(unpacker, algType);
		try
		{
			startupPriority = unpacker.unpackInt("startupPriority");
			// The flag arrives as an int and is wrapped in a new CfgFlag; the read order here
			// mirrors the write order in pack.
			isOptional = new CfgFlag(unpacker.unpackInt("isOptional"));
			appDBID = unpacker.unpackLong("appDBID");
		}
		catch(CfgWrongAPIParametersException excwp)
		{
			throw new CfgObjectUnpackingErrorException();
		}
		unpacker.skipFinishMark();
	}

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
		if (update(startupPriority, ((CfgSolutionComponent)arg).startupPriority))
		{
			startupPriority = ((Integer)getResult(0)).intValue();
			res = true;
		}
		if (update(isOptional, ((CfgSolutionComponent)arg).isOptional))
		{
			isOptional = (CfgFlag)getResult(0);
			res = true;
		}
		return res;
	}

	public boolean updateCriteriaEquals(Object o)
	{
		return o != null &&
			o instanceof CfgSolutionComponent &&
			appDBID != null &&
			appDBID.equals(((CfgSolutionComponent)o).appDBID);
	}
}
