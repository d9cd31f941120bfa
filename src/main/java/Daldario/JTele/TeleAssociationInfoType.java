/*
 * Represents four association states, to this session, to another session, not associated and not
 * allowed, as shared instances built from codes 0 to 3. fromInt maps an incoming code to its
 * instance and throws for unknown codes. toString(int) turns any code into text without throwing.
 */
package Daldario.JTele;

public final class TeleAssociationInfoType extends TeleEnum {
private TeleAssociationInfoType(int nEnum)
	{
	m_nEnumValue = nEnum;
	}

/**
 * Equality is by code, so a separately obtained instance holding the same int matches.
 */
public boolean equals(Object obj)
	{
	return (obj != null
		&& (obj instanceof TeleAssociationInfoType)
		&& ((TeleAssociationInfoType)obj).getEnumValue() == m_nEnumValue);
	}



	public final static int _AssociatedToThisSession = 0;
	public final static int _AssociatedToAnotherSession = 1;
	public final static int _NotAssociated = 2;
	public final static int _AssociationNotAllowed = 3;


	public final static  TeleAssociationInfoType AssociatedToThisSession = new TeleAssociationInfoType(_AssociatedToThisSession);
	public final static  TeleAssociationInfoType AssociatedToAnotherSession = new TeleAssociationInfoType(_AssociatedToAnotherSession);
	public final static  TeleAssociationInfoType NotAssociated = new TeleAssociationInfoType(_NotAssociated);
	public final static  TeleAssociationInfoType AssociationNotAllowed = new TeleAssociationInfoType(_AssociationNotAllowed);

	public String toString(int nEnum) {
		switch(nEnum) {
			case _AssociatedToThisSession:	return "AssociatedToThisSession";
			case _AssociatedToAnotherSession:	return "AssociatedToAnotherSession";
			case _NotAssociated:	return "NotAssociated";
			case _AssociationNotAllowed:	return "AssociationNotAllowed";
		}
		// Fallback for codes outside 0 to 3; for example 4 yields "Unknown TeleAssociationInfoType
		// # 4".
		return "Unknown TeleAssociationInfoType # " + new Integer(nEnum).toString();
	}
	static public final TeleAssociationInfoType fromInt(int nType) throws TeleTypeException{
		switch(nType) {
			case _AssociatedToThisSession:	return AssociatedToThisSession;
			case _AssociatedToAnotherSession:	return AssociatedToAnotherSession;
			case _NotAssociated:	return NotAssociated;
			case _AssociationNotAllowed:	return AssociationNotAllowed;
		}
		// Reached for any code other than 0 to 3; the exception carries type code 2 and the
		// message below.
		throw new TeleTypeException(new TeleExceptionType (2), "Illegal TeleAssociationInfoType");
	}
}
