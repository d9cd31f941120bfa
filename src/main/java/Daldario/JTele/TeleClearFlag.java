/*
 * Models a two-valued flag as fixed shared instances: fromInt maps a raw int to one of them, and
 * equals compares stored values.
 */
package Daldario.JTele;

public class TeleClearFlag extends TeleEnum
{
	public static final int _Clear = 1;
	public static final int _NotClear = 2;

	public static final TeleClearFlag Clear = new TeleClearFlag(_Clear);
	public static final TeleClearFlag NotClear = new TeleClearFlag(_NotClear);

	/**
	 * Private, so Clear and NotClear are the only instances.
	 */
	private TeleClearFlag(int nEnumValue)
	{
		m_nEnumValue = nEnumValue;
	}

	public boolean equals(Object o)
	{
		return ((o != null) && (o instanceof TeleClearFlag) &&
			(((TeleClearFlag) o).getEnumValue() == m_nEnumValue));
	}

	/**
	 * Names the argument rather than this instance; e.g. 3 gives "Unknown TeleClearFlag # 3".
	 */
	public String toString(int nValue)
	{
		switch (nValue)
		{
			case _Clear: return "Clear";
			case _NotClear: return "NotClear";
			default:
			{
				return "Unknown TeleClearFlag # "+(new Integer(nValue)).toString();
			}
		}
	}

	public static final TeleClearFlag fromInt(int nValue) throws TeleTypeException
	{
		switch (nValue)
		{
			case _Clear: return Clear;
			case _NotClear: return NotClear;
			// Any int other than 1 or 2 throws instead of being mapped.
			default: throw new TeleTypeException(new TeleExceptionType(2), "Illegal TeleClearFlag");
		}
	}
}
