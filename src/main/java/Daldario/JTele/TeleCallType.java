/*
 * Classifies a call as unknown, internal, inbound, outbound or consult, as shared instances for
 * codes 0 to 4. fromInt maps an incoming code to its instance and throws on anything else.
 * toString(int) returns a name for every code without throwing.
 */
package Daldario.JTele;

public final class TeleCallType extends TeleEnum {
private TeleCallType(int nEnum)
	{
	m_nEnumValue = nEnum;
	}

/**
 * Matches by code, so only another TeleCallType holding the same int is equal.
 */
public boolean equals(Object obj)
	{
	return (obj != null
		&& (obj instanceof TeleCallType)
		&& ((TeleCallType)obj).getEnumValue() == m_nEnumValue);
	}



	public final static int _CallTypeUnknown = 0;
	public final static int _CallTypeInternal = 1;
	public final static int _CallTypeInbound = 2;
	public final static int _CallTypeOutbound = 3;
	public final static int _CallTypeConsult = 4;


	public final static  TeleCallType CallTypeUnknown = new TeleCallType(_CallTypeUnknown);
	public final static  TeleCallType CallTypeInternal = new TeleCallType(_CallTypeInternal);
	public final static  TeleCallType CallTypeInbound = new TeleCallType(_CallTypeInbound);
	public final static  TeleCallType CallTypeOutbound = new TeleCallType(_CallTypeOutbound);
	public final static  TeleCallType CallTypeConsult = new TeleCallType(_CallTypeConsult);

	public String toString(int nEnum) {
		switch(nEnum) {
			case _CallTypeUnknown:	return "CallTypeUnknown";
			case _CallTypeInternal:	return "CallTypeInternal";
			case _CallTypeInbound:	return "CallTypeInbound";
			case _CallTypeOutbound:	return "CallTypeOutbound";
			case _CallTypeConsult:	return "CallTypeConsult";
		}
		// For example, toString(5) gives "Unknown TeleCallType # 5".
		return "Unknown TeleCallType # " + new Integer(nEnum).toString();
	}
	/**
	 * Returns the same shared object for a given code on every call; 5 or any negative value
	 * reaches the throw with exception type code 2.
	 */
	static public final TeleCallType fromInt(int nType) throws TeleTypeException{
		switch(nType) {
			case _CallTypeUnknown:	return CallTypeUnknown;
			case _CallTypeInternal:	return CallTypeInternal;
			case _CallTypeInbound:	return CallTypeInbound;
			case _CallTypeOutbound:	return CallTypeOutbound;
			case _CallTypeConsult:	return CallTypeConsult;
		}
		throw new TeleTypeException(new TeleExceptionType (2), "Illegal TeleCallType");
	}
}
