/*
 * Maps the four ADDP trace levels between int codes 0 to 3, shared constant objects and short
 * lower-case names. fromInt turns a code into its constant, toString(int) turns a code into its
 * name, and equals compares by the int code held in m_nEnumValue, which the private constructor
 * sets once.
 */
package Daldario.JTele;

/**
	Values of the TELE_ADDP_TRACE_TYPE attribute:
	-	<code>AddpTraceOff</code> - Do not use trace
	-	<code>AddpTraceLocal</code> - Trace only single interactions of individual TServer sessions
	-	<code>AddpTraceRemote</code> - Trace only single interactions in the network eb
	-	<code>AddpTraceFull </code>- Trace all Send and Receive activities
*/
public class TeleAddpTraceType extends TeleEnum {
	public static final int _AddpTraceOff	    = 0;
	public static final int _AddpTraceLocal    = 1;
	public static final int _AddpTraceRemote   = 2;
	public static final int _AddpTraceFull	    = 3;
	public static final TeleAddpTraceType AddpTraceOff = new TeleAddpTraceType(_AddpTraceOff);
	public static final TeleAddpTraceType AddpTraceLocal = new TeleAddpTraceType(_AddpTraceLocal);
	public static final TeleAddpTraceType AddpTraceRemote = new TeleAddpTraceType(_AddpTraceRemote);
	public static final TeleAddpTraceType AddpTraceFull = new TeleAddpTraceType(_AddpTraceFull);

	/**
	 * Private, so the four constants above are the only instances, and fromInt hands them back
	 * rather than building new ones.
	 */
	private TeleAddpTraceType(int nEnumValue)
	{
		m_nEnumValue = nEnumValue;
	}

	@Override
	public boolean equals(Object object)
	{
		return(object!=null && object instanceof TeleAddpTraceType&&
			((TeleAddpTraceType)object).getEnumValue() == m_nEnumValue);
	}

	@Override
	public String toString(int nEnumValue)
	{
		switch(nEnumValue)
		{
		case _AddpTraceOff			:	return "off";
		case _AddpTraceLocal		:	return "local";
		case _AddpTraceRemote		:	return "remote";
		case _AddpTraceFull			:	return "full";
		default:
			// Out-of-range codes are not rejected here: toString(4) or toString(-1) yields this
			// text instead of throwing, unlike fromInt.
			return "Illegal TeleAddpTraceType";
		}
	}

	static final public TeleAddpTraceType fromInt(int nVal) throws TeleTypeException
	{
		switch(nVal)
		{
		case _AddpTraceOff			:	return TeleAddpTraceType.AddpTraceOff;
		case _AddpTraceLocal		:	return TeleAddpTraceType.AddpTraceLocal;
		case _AddpTraceRemote		:	return TeleAddpTraceType.AddpTraceRemote;
		case _AddpTraceFull			:	return TeleAddpTraceType.AddpTraceFull;
		default:
			throw new TeleTypeException(new TeleExceptionType(2),
				"Illegal TeleAddpTraceType");
		}
	}
}
