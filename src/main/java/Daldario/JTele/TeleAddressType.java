/*
 * Enumerates fifteen kinds of telephony address, from unknown through DN, queue and trunk to
 * other, as int codes 0 to 14, each bound to one shared constant. The class also implements
 * Serializable. fromInt turns a code into its constant and throws TeleTypeException outside 0 to
 * 14, toString(int) names a code, and equals compares the codes held in m_nEnumValue.
 */
package Daldario.JTele;

import java.io.Serializable;

/**
	Types of AddressType
*/

public final class TeleAddressType extends TeleEnum  implements Serializable {

	/**
	 * Codes 0 to 14 run without gaps. AddressTypeUnknown takes 0, so a zero code maps to the
	 * unknown type rather than failing.
	 */
	public static final int _AddressTypeUnknown 	=0;
	public static final int _AddressTypeDN			=1;
	public static final int _AddressTypePosition	=2;
	public static final int _AddressTypeQueue		=3;
	public static final int _AddressTypeRouteDN		=4;
	public static final int _AddressTypeTrunk		=5;
	public static final int _AddressTypeVoiceChannel=6;
	public static final int _AddressTypeDataChannel	=7;
	public static final int _AddressTypeAnnouncement=8;
	public static final int _AddressTypeASAI 		=9;
	public static final int _AddressTypeACDGroup	=10;
	public static final int _AddressTypeVSP			=11;
	public static final int _AddressTypeRouteQueue	=12;
	public static final int _AddressTypeAgentID		=13;
	public static final int _AddressTypeOther		=14;


	public static final TeleAddressType AddressTypeUnknown =
		new TeleAddressType(_AddressTypeUnknown);

	public static final TeleAddressType AddressTypeDN =
		new TeleAddressType(_AddressTypeDN);

	public static final TeleAddressType AddressTypePosition	 =
		new TeleAddressType(_AddressTypePosition);

	public static final TeleAddressType AddressTypeQueue =
		new TeleAddressType(_AddressTypeQueue);

	public static final TeleAddressType AddressTypeRouteDN =
		new TeleAddressType(_AddressTypeRouteDN);

	public static final TeleAddressType AddressTypeTrunk =
		new TeleAddressType(_AddressTypeTrunk);

	public static final TeleAddressType AddressTypeVoiceChannel =
		new TeleAddressType(_AddressTypeVoiceChannel);

	public static final TeleAddressType AddressTypeDataChannel =
		new TeleAddressType(_AddressTypeDataChannel);

	public static final TeleAddressType AddressTypeAnnouncement	 =
		new TeleAddressType(_AddressTypeAnnouncement);

	public static final TeleAddressType AddressTypeASAI	=
		new TeleAddressType(_AddressTypeASAI);

	public static final TeleAddressType AddressTypeACDGroup	 =
		new TeleAddressType(_AddressTypeACDGroup);

	public static final TeleAddressType AddressTypeVSP	 =
		new TeleAddressType(_AddressTypeVSP);

	public static final TeleAddressType AddressTypeRouteQueue =
		new TeleAddressType( _AddressTypeRouteQueue);

	public static final TeleAddressType AddressTypeAgentID =
		new TeleAddressType(_AddressTypeAgentID);

	public static final TeleAddressType AddressTypeOther	 =
		new TeleAddressType(_AddressTypeOther);

	/**
	 * Private, so instances come only from the constants above. The constructor stores its
	 * argument as given and does no range check.
	 */
	private TeleAddressType(int nEnumValue)
	{
		m_nEnumValue = nEnumValue;
	}

	/**
	 * Compares codes rather than references, and only against another TeleAddressType, so a
	 * TeleAddressInfoType with the same code is not equal.
	 */
	public boolean equals(Object object)
	{
		return(object!=null && object instanceof TeleAddressType&&
			((TeleAddressType)object).getEnumValue() == m_nEnumValue);
	}

	/**
	 * Works on the code passed in, not this object's own value: 13 gives "AddressTypeAgentID" and
	 * 15 gives "Unknown TeleAddressType # 15".
	 */
	public String toString(int nEnumValue)
	{
		switch(nEnumValue)
		{
			case _AddressTypeUnknown				:
				return "AddressTypeUnknown";
			case _AddressTypeDN						:
				return "AddressTypeDN";
			case _AddressTypePosition				:
				return "AddressTypePosition";
			case _AddressTypeQueue					:
				return "AddressTypeQueue";
			case _AddressTypeRouteDN				:
				return "AddressTypeRouteDN";
			case _AddressTypeTrunk					:
				return "AddressTypeTrunk";
			case _AddressTypeVoiceChannel			:
				return "AddressTypeVoiceChannel";
			case _AddressTypeDataChannel			:
				return "AddressTypeDataChannel";
			case _AddressTypeAnnouncement			:
				return "AddressTypeAnnouncement";
			case _AddressTypeASAI					:
				return "AddressTypeASAI";
			case _AddressTypeACDGroup				:
				return "AddressTypeACDGroup";
			case _AddressTypeVSP					:
				return "AddressTypeVSP";
			case _AddressTypeRouteQueue				:
				return "AddressTypeRouteQueue";
			case _AddressTypeAgentID				:
				return "AddressTypeAgentID";
			case _AddressTypeOther					:
				return "AddressTypeOther";
			default:
				return "Unknown TeleAddressType # " +
					Integer.valueOf(nEnumValue).toString();
		}
	}

	/**
	 * Returns the shared constant for a code; for example, fromInt(4) returns AddressTypeRouteDN,
	 * so the result is identical to the field and can be tested with ==.
	 */
	static final public TeleAddressType fromInt(int nVal) throws TeleTypeException
	{
		switch(nVal)
		{
		case _AddressTypeUnknown :
			return TeleAddressType.AddressTypeUnknown;

		case _AddressTypeDN :
			return TeleAddressType.AddressTypeDN;

		case _AddressTypePosition :
			return TeleAddressType.AddressTypePosition;

		case _AddressTypeQueue :
			return TeleAddressType.AddressTypeQueue;

		case _AddressTypeRouteDN :
			return TeleAddressType.AddressTypeRouteDN;

		case _AddressTypeTrunk :
			return TeleAddressType.AddressTypeTrunk;

		case _AddressTypeVoiceChannel :
			return TeleAddressType.AddressTypeVoiceChannel;

		case _AddressTypeDataChannel :
			return TeleAddressType.AddressTypeDataChannel;

		case _AddressTypeAnnouncement :
			return TeleAddressType.AddressTypeAnnouncement;

		case _AddressTypeASAI :
			return TeleAddressType.AddressTypeASAI;

		case _AddressTypeACDGroup :
			return TeleAddressType.AddressTypeACDGroup;

		case _AddressTypeVSP :
			return TeleAddressType.AddressTypeVSP;

		case _AddressTypeRouteQueue :
			return TeleAddressType.AddressTypeRouteQueue;

		case _AddressTypeAgentID :
			return TeleAddressType.AddressTypeAgentID;

		case _AddressTypeOther :
			return TeleAddressType.AddressTypeOther;

		default:
			// Reached for any code outside 0 to 14, negatives included; the exception carries the
			// message "Illegal TeleAddressType".
			throw new TeleTypeException(new TeleExceptionType(2),
				"Illegal TeleAddressType");
		}
	}
}
