/*
 * Defines two query kinds, parties and status, as shared instances for codes 0 and 1. fromInt maps
 * a code to its instance and throws for others, and toString(int) names any code.
 */
package Daldario.JTele;

public final class TeleCallInfoType extends TeleEnum {
private TeleCallInfoType(int nEnum)
	{
	m_nEnumValue = nEnum;
	}

public boolean equals(Object obj)
	{
	return (obj != null
		&& (obj instanceof TeleCallInfoType)
		&& ((TeleCallInfoType)obj).getEnumValue() == m_nEnumValue);
	}



	public final static int _CallInfoPartiesQuery = 0;
	public final static int _CallInfoStatusQuery = 1;


	public final static  TeleCallInfoType CallInfoPartiesQuery = new TeleCallInfoType(_CallInfoPartiesQuery);
	public final static  TeleCallInfoType CallInfoStatusQuery = new TeleCallInfoType(_CallInfoStatusQuery);

	public String toString(int nEnum) {
		switch(nEnum) {
			case _CallInfoPartiesQuery:	return "CallInfoPartiesQuery";
			case _CallInfoStatusQuery:	return "CallInfoStatusQuery";
		}
		// Any code other than 0 or 1, say 2, gives "Unknown TeleCallInfoType # 2" instead of
		// throwing.
		return "Unknown TeleCallInfoType # " + new Integer(nEnum).toString();
	}
	static public final TeleCallInfoType fromInt(int nType) throws TeleTypeException{
		switch(nType) {
			case _CallInfoPartiesQuery:	return CallInfoPartiesQuery;
			case _CallInfoStatusQuery:	return CallInfoStatusQuery;
		}
		// Uses exception type code 2, as the other enum classes here do for a code with no
		// matching constant.
		throw new TeleTypeException(new TeleExceptionType (2), "Illegal TeleCallInfoType");
	}
}
