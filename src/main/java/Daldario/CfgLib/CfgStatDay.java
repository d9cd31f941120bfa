/*
 * Holds a tenant day record: a flag saying whether day is a date or a weekday, a start and end
 * time, minimum, maximum and target values, an interval length, a list of CfgStatInterval entries
 * and a date. Built with delta set, the same class also carries deleted interval IDs and changed
 * intervals, and clone, pack, unpack and getDataName switch on isDelta. diff fills a delta
 * instance from two full ones, and update applies one to this object. pack and unpack write and
 * read up to three sections that must stay in step.
 */
package Daldario.CfgLib;

import java.util.Date;
import java.util.Vector;

public class CfgStatDay extends CfgTenantObject
{
	/**
	 * false specifies that day is a date
	 * true specifies that day is day of week
	 * Note: Use CfgFlag
	 */
	public CfgFlag isDayOfWeek;
	/** Day */
	public int day;
	/** Start time */
	public int startTime;
	/** End time */
	public int endTime;
	/** Minimum value */
	public int minValue;
	/** Maximum value */
	public int maxValue;
	/** Target value */
	public int targetValue;
	/** Length of each interval */
	public int intervalLength;

	/** Vector of CfgStatInterval, one for each interval. */
	public Vector statIntervals;
	/** Vector of int, IDs of deleted statIntervals */
	public Vector deletedStatIntervals;
	/** Vector of CfgStatInterval, new values of changed statIntervals */
	public Vector changedStatIntervals;

	/** Date of the day */
	public Date date;

	public CfgStatDay()
	{
	}

	/**
	 * The flag goes to the superclass; isDelta, which clone, pack, unpack and getDataName consult,
	 * comes from there.
	 */
	public CfgStatDay(boolean delta)
	{
		super(delta);
	}

	/**
	 * Cached Class objects for the element types of the unpacked vectors, filled on first use
	 * through classForName in unpack.
	 */
	static Class statIntervalClass = null;
	static Class integerClass = null;

	/** Loads a class by name, turning a missing class into NoClassDefFoundError. */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException excnf)
		{
			throw new NoClassDefFoundError(excnf.getMessage());
		}
	}

	/**
	 * Deep-copies the flag, each interval and the date. The deleted-ID and changed-interval lists
	 * are copied only for a delta, and deleted IDs are rebuilt as new Integer objects.
	 */
	public Object clone()
	{
		CfgStatDay copy = (CfgStatDay)super.clone();
		if (isDayOfWeek != null)
		{
			copy.isDayOfWeek = (CfgFlag)isDayOfWeek.clone();
		}
		if (statIntervals != null)
		{
			copy.statIntervals = new Vector();
			for (int i = 0; i < statIntervals.size(); i++)
			{
				copy.statIntervals.addElement(((CfgStatInterval)statIntervals.elementAt(i)).clone());
			}
		}
		if (isDelta())
		{
			if (deletedStatIntervals != null)
			{
				copy.deletedStatIntervals = new Vector();
				for (int i = 0; i < deletedStatIntervals.size(); i++)
				{
					copy.deletedStatIntervals.addElement(new Integer(((Integer)deletedStatIntervals.elementAt(i)).intValue()));
				}
			}
			if (changedStatIntervals != null)
			{
				copy.changedStatIntervals = new Vector();
				for (int i = 0; i < changedStatIntervals.size(); i++)
				{
					copy.changedStatIntervals.addElement(((CfgStatInterval)changedStatIntervals.elementAt(i)).clone());
				}
			}
		}
		if (date != null)
		{
			copy.date = new Date(date.getTime());
		}
		return copy;
	}

	/**
	 * Diffs every field against previousData in turn. A changed field is stored into ths from
	 * result slot 0 and sets the result to true; an unchanged one is reset to 0 or null, so ths
	 * keeps only the differences. Here the superclass exceptions propagate to the caller.
	 */
	public boolean diff(CfgData previousData, CfgData ths)
		throws CfgIllegalCallException, CfgWrongAPIParametersException,
		CfgWrongItemException
	{
		boolean res = super.diff(previousData, ths);
		if (diff(isDayOfWeek, ((CfgStatDay)previousData).isDayOfWeek))
		{
			((CfgStatDay)ths).isDayOfWeek = (CfgFlag)getResult(0);
			res = true;
		}
		else
		{
			((CfgStatDay)ths).isDayOfWeek = null;
		}
		if (diff(day, ((CfgStatDay)previousData).day))
		{
			((CfgStatDay)ths).day = ((Integer)getResult(0)).intValue();
			res = true;
		}
		else
		{
			((CfgStatDay)ths).day = 0;
		}
		if (diff(startTime, ((CfgStatDay)previousData).startTime))
		{
			((CfgStatDay)ths).startTime = ((Integer)getResult(0)).intValue();
			res = true;
		}
		else
		{
			((CfgStatDay)ths).startTime = 0;
		}
		if (diff(endTime, ((CfgStatDay)previousData).endTime))
		{
			((CfgStatDay)ths).endTime = ((Integer)getResult(0)).intValue();
			res = true;
		}
		else
		{
			((CfgStatDay)ths).endTime = 0;
		}
		if (diff(minValue, ((CfgStatDay)previousData).minValue))
		{
			((CfgStatDay)ths).minValue = ((Integer)getResult(0)).intValue();
			res = true;
		}
		else
		{
			((CfgStatDay)ths).minValue = 0;
		}
		if (diff(maxValue, ((CfgStatDay)previousData).maxValue))
		{
			((CfgStatDay)ths).maxValue = ((Integer)getResult(0)).intValue();
			res = true;
		}
		else
		{
			((CfgStatDay)ths).maxValue = 0;
		}
		if (diff(targetValue, ((CfgStatDay)previousData).targetValue))
		{
			((CfgStatDay)ths).targetValue = ((Integer)getResult(0)).intValue();
			res = true;
		}
		else
		{
			((CfgStatDay)ths).targetValue = 0;
		}
		if (diff(intervalLength, ((CfgStatDay)previousData).intervalLength))
		{
			((CfgStatDay)ths).intervalLength = ((Integer)getResult(0)).intValue();
			res = true;
		}
		else
		{
			((CfgStatDay)ths).intervalLength = 0;
		}
		// A vector diff leaves three results: slot 0 holds the new list, slot 1 the deleted IDs
		// and slot 2 the changed intervals. All three are cleared together when nothing changed.
		if (diff(statIntervals, ((CfgStatDay)previousData).statIntervals))
		{
			((CfgStatDay)ths).statIntervals = (java.util.Vector)getResult(0);
			((CfgStatDay)ths).deletedStatIntervals = (java.util.Vector)getResult(1);
			((CfgStatDay)ths).changedStatIntervals = (java.util.Vector)getResult(2);
			res = true;
		}
		else
		{
			((CfgStatDay)ths).statIntervals = null;
			((CfgStatDay)ths).deletedStatIntervals = null;
			((CfgStatDay)ths).changedStatIntervals = null;
		}
		if (diff(date, ((CfgStatDay)previousData).date))
		{
			((CfgStatDay)ths).date = (java.util.Date)getResult(0);
			res = true;
		}
		else
		{
			((CfgStatDay)ths).date = null;
		}
		return res;
	}

	String getDataName()
	{
		return isDelta() ? "CfgDeltaStatDay" : "CfgStatDay";
	}

	/**
	 * Builds the type from code 18. Should the CfgObjectType constructor reject it, the empty
	 * catch falls through to CfgInternalError, so callers never see the checked exception.
	 */
	public CfgObjectType getObjectType()
	{
		try
		{
			return new CfgObjectType(18);
		}
		catch (CfgWrongAPIParametersException excwp)
		{
		}
		throw new CfgInternalError();
	}

	/**
	 * Writes up to three sections, each closed by finishPack: first the base fields, then date
	 * only when algType's value is non-zero, then, for a delta, the deleted and changed interval
	 * and user-property lists. unpack reads the same sections under the same conditions, so order
	 * and conditions must be changed in both places together.
	 */
	void pack(CfgDataPacker packer, CfgPackAlgmType algType)
		throws CfgObjectPackingErrorException
	{
		super.pack(packer, algType);
		// A delta is prefixed with its own data name, which unpack skips before reading any
		// fields.
		if (isDelta())
		{
			packer.packDataName("deltaStatDay");
		}
		packer.pack("DBID", DBID);
		packer.pack("tenantDBID", tenantDBID);
		packer.pack("name", name);
		packer.pack("isDayOfWeek", isDayOfWeek);
		packer.pack("day", day);
		packer.pack("startTime", startTime);
		packer.pack("endTime", endTime);
		packer.pack("minValue", minValue);
		packer.pack("maxValue", maxValue);
		packer.pack("targetValue", targetValue);
		packer.pack("intervalLength", intervalLength);
		packer.pack("statIntervals", statIntervals, algType);
		packer.pack("state", state);
		packer.pack("userProperties", userProperties);
		packer.finishPack();
		if (algType.getEnumValue() != 0)
		{
			packer.pack("date", date);
			packer.finishPack();
		}
		if (isDelta())
		{
			packer.pack("deletedStatIntervals", deletedStatIntervals, algType);
			packer.pack("changedStatIntervals", changedStatIntervals, algType);
			packer.pack("deletedUserProperties", deletedUserProperties);
			packer.pack("changedUserProperties", changedUserProperties);
			packer.finishPack();
		}
	}

	protected String paramString()
	{
		StringBuffer sb = new StringBuffer(String.valueOf(super.paramString()));
		sb.append(",isDayOfWeek=");
		sb.append(isDayOfWeek);
		sb.append(",day=");
		sb.append(day);
		sb.append(",startTime=");
		sb.append(startTime);
		sb.append(",endTime=");
		sb.append(endTime);
		sb.append(",minValue=");
		sb.append(minValue);
		sb.append(",maxValue=");
		sb.append(maxValue);
		sb.append(",targetValue=");
		sb.append(targetValue);
		sb.append(",intervalLength=");
		sb.append(intervalLength);
		sb.append(",statIntervals=");
		sb.append(statIntervals);
		sb.append(",deletedStatIntervals=");
		sb.append(deletedStatIntervals);
		sb.append(",changedStatIntervals=");
		sb.append(changedStatIntervals);
		sb.append(",date=");
		sb.append(date);
		return sb.toString();
	}

	void unpack(CfgDataUnpacker unpacker, CfgPackAlgmType algType)
		throws CfgObjectUnpackingErrorException
	{
		super.unpack(unpacker, algType);
		if (isDelta())
		{
			unpacker.skipDataName("deltaStatDay");
		}
		try
		{
			DBID = unpacker.unpackLong("DBID");
			tenantDBID = unpacker.unpackLong("tenantDBID");
			name = unpacker.unpackString("name");
			isDayOfWeek = new CfgFlag(unpacker.unpackInt("isDayOfWeek"));
			day = unpacker.unpackInt("day");
			startTime = unpacker.unpackInt("startTime");
			endTime = unpacker.unpackInt("endTime");
			minValue = unpacker.unpackInt("minValue");
			maxValue = unpacker.unpackInt("maxValue");
			targetValue = unpacker.unpackInt("targetValue");
			intervalLength = unpacker.unpackInt("intervalLength");
			// The element class is looked up once and kept in statIntervalClass for later calls.
			statIntervals = unpacker.unpackVector("statIntervals", statIntervalClass != null ? statIntervalClass : (statIntervalClass = classForName("Daldario.CfgLib.CfgStatInterval")), algType);
			state = new CfgObjectState(unpacker.unpackInt("state"));
			userProperties = unpacker.unpackTKVList("userProperties");
			unpacker.skipFinishMark();
			// Under algorithm value 0 there is no date section, so date keeps whatever value it
			// had before.
			if (algType.getEnumValue() != 0)
			{
				date = unpacker.unpackDate("date");
				unpacker.skipFinishMark();
			}
			if (isDelta())
			{
				// Deleted intervals arrive as Integer IDs, changed ones as full CfgStatInterval
				// objects.
				deletedStatIntervals = unpacker.unpackVector("deletedStatIntervals", integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")), algType);
				changedStatIntervals = unpacker.unpackVector("changedStatIntervals", statIntervalClass != null ? statIntervalClass : (statIntervalClass = classForName("Daldario.CfgLib.CfgStatInterval")), algType);
				deletedUserProperties = unpacker.unpackTKVList("deletedUserProperties");
				changedUserProperties = unpacker.unpackTKVList("changedUserProperties");
				unpacker.skipFinishMark();
			}
		}
		catch(CfgWrongAPIParametersException excwp)
		{
			// A CfgWrongAPIParametersException from anywhere in the block becomes
			// CfgObjectUnpackingErrorException.
			throw new CfgObjectUnpackingErrorException();
		}
	}

	/**
	 * Applies arg to this object field by field, using the update helper's result slot 0 for each
	 * changed field. Returns true if the superclass or any field changed.
	 */
	public boolean update(CfgData arg)
		throws CfgIllegalCallException, CfgWrongAPIParametersException,
		CfgWrongItemException
	{
		boolean res = super.update(arg);
		if (update(isDayOfWeek, ((CfgStatDay)arg).isDayOfWeek))
		{
			isDayOfWeek = (CfgFlag)getResult(0);
			res = true;
		}
		if (update(day, ((CfgStatDay)arg).day))
		{
			day = ((Integer)getResult(0)).intValue();
			res = true;
		}
		if (update(startTime, ((CfgStatDay)arg).startTime))
		{
			startTime = ((Integer)getResult(0)).intValue();
			res = true;
		}
		if (update(endTime, ((CfgStatDay)arg).endTime))
		{
			endTime = ((Integer)getResult(0)).intValue();
			res = true;
		}
		if (update(minValue, ((CfgStatDay)arg).minValue))
		{
			minValue = ((Integer)getResult(0)).intValue();
			res = true;
		}
		if (update(maxValue, ((CfgStatDay)arg).maxValue))
		{
			maxValue = ((Integer)getResult(0)).intValue();
			res = true;
		}
		if (update(targetValue, ((CfgStatDay)arg).targetValue))
		{
			targetValue = ((Integer)getResult(0)).intValue();
			res = true;
		}
		if (update(intervalLength, ((CfgStatDay)arg).intervalLength))
		{
			intervalLength = ((Integer)getResult(0)).intValue();
			res = true;
		}
		// The interval list is rebuilt from arg's full, deleted and changed lists together. Only
		// the resulting list is stored; this object's own delta lists are left untouched.
		if (update(statIntervals, ((CfgStatDay)arg).statIntervals, ((CfgStatDay)arg).deletedStatIntervals, ((CfgStatDay)arg).changedStatIntervals))
		{
			statIntervals = (java.util.Vector)getResult(0);
			res = true;
		}
		if (update(date, ((CfgStatDay)arg).date))
		{
			date = (java.util.Date)getResult(0);
			res = true;
		}
		return res;
	}
}
