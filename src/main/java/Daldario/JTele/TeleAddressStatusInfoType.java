/*
 * Lists the eleven states an address can be reported in, from idle to vacant, as int codes 0 to 10
 * with one shared constant per code. fromInt maps a received code to its constant and throws
 * TeleTypeException for any other value. toString(int) gives a code's name or an "Unknown" text,
 * and equals compares codes.
 */
package Daldario.JTele;

/**
	AddressStatusInfoType	contains possible reasons why an address is busy
*/

public final class TeleAddressStatusInfoType extends TeleEnum {

	/**
	 * Codes are contiguous from 0 to 10. toString and fromInt each switch over this same list and
	 * must be changed together with it.
	 */
	public static final int _AddressStatusIdle		= 0;
	public static final int _AddressStatusOrigination=1;
	public static final int _AddressStatusDialing	= 2;
	public static final int _AddressStatusTalking	= 3;
	public static final int _AddressStatusRinging	= 4;
	public static final int _AddressStatusHeld		= 5;
	public static final int _AddressStatusTreatment	= 6;
	public static final int _AddressStatusLockedOut	= 7;
	public static final int _AddressStatusMaintenance= 8;
	public static final int _AddressStatusAvailable	= 9;
	public static final int _AddressStatusVacant	=10;

	public static final TeleAddressStatusInfoType AddressStatusIdle =
		new TeleAddressStatusInfoType(_AddressStatusIdle);

	public static final TeleAddressStatusInfoType AddressStatusOrigination =
		new TeleAddressStatusInfoType(_AddressStatusOrigination);

	public static final TeleAddressStatusInfoType AddressStatusDialing =
		new TeleAddressStatusInfoType(_AddressStatusDialing);

	public static final TeleAddressStatusInfoType AddressStatusTalking =
		new TeleAddressStatusInfoType(_AddressStatusTalking);

	public static final TeleAddressStatusInfoType AddressStatusRinging =
		new TeleAddressStatusInfoType(_AddressStatusRinging);

	public static final TeleAddressStatusInfoType AddressStatusHeld	=
		new TeleAddressStatusInfoType(_AddressStatusHeld);

	public static final TeleAddressStatusInfoType AddressStatusTreatment=
		new TeleAddressStatusInfoType(_AddressStatusTreatment);

	public static final TeleAddressStatusInfoType AddressStatusLockedOut=
		new TeleAddressStatusInfoType(_AddressStatusLockedOut);

	public static final TeleAddressStatusInfoType AddressStatusMaintenance =
		new TeleAddressStatusInfoType(_AddressStatusMaintenance);

	public static final TeleAddressStatusInfoType AddressStatusAvailable	=
		new TeleAddressStatusInfoType(_AddressStatusAvailable);

	public static final TeleAddressStatusInfoType AddressStatusVacant	=
		new TeleAddressStatusInfoType(_AddressStatusVacant);

	/**
	 * Private, so only the eleven constants above exist, and fromInt returns them instead of
	 * allocating new objects.
	 */
	private TeleAddressStatusInfoType(int nEnumValue)
	{
		m_nEnumValue = nEnumValue;
	}

	/**
	 * Equal only to another TeleAddressStatusInfoType holding the same code; instanceof already
	 * yields false for null.
	 */
	public boolean equals(Object object)
	{
		return(object!=null && object instanceof TeleAddressStatusInfoType&&
			((TeleAddressStatusInfoType)object).getEnumValue() == m_nEnumValue);
	}

	/**
	 * Names any raw code, not just this object's value: 3 gives "AddressStatusTalking" and 11
	 * gives "Unknown TeleAddressStatusInfoType # 11".
	 */
	public String toString(int nEnumValue)
	{
		switch(nEnumValue)
		{
			case _AddressStatusIdle					:
				return "AddressStatusIdle";
			case _AddressStatusOrigination			:
				return "AddressStatusOrigination";
			case _AddressStatusDialing				:
				return "AddressStatusDialing";
			case _AddressStatusTalking				:
				return "AddressStatusTalking";
			case _AddressStatusRinging				:
				return "AddressStatusRinging";
			case _AddressStatusHeld					:
				return "AddressStatusHeld";
			case _AddressStatusTreatment			:
				return "AddressStatusTreatment";
			case _AddressStatusLockedOut			:
				return "AddressStatusLockedOut";
			case _AddressStatusMaintenance			:
				return "AddressStatusMaintenance";
			case _AddressStatusAvailable			:
				return "AddressStatusAvailable";
			case _AddressStatusVacant				:
				return "AddressStatusVacant";
			default:
				return "Unknown TeleAddressStatusInfoType # " +
					Integer.valueOf(nEnumValue).toString();
		}
	}

	/**
	 * Converts a code to its shared constant; for example, 6 returns AddressStatusTreatment. The
	 * declared TeleTypeException is thrown for anything outside 0 to 10, such as -1 or 11.
	 */
	public static final TeleAddressStatusInfoType fromInt(int nVal)
		throws TeleTypeException
	{
		switch(nVal)
		{
		case _AddressStatusIdle :
			return TeleAddressStatusInfoType.AddressStatusIdle;

		case _AddressStatusOrigination :
			return TeleAddressStatusInfoType.AddressStatusOrigination;

		case _AddressStatusDialing :
			return TeleAddressStatusInfoType.AddressStatusDialing;

		case _AddressStatusTalking :
			return TeleAddressStatusInfoType.AddressStatusTalking;

		case _AddressStatusRinging :
			return TeleAddressStatusInfoType.AddressStatusRinging;

		case _AddressStatusHeld :
			return TeleAddressStatusInfoType.AddressStatusHeld;

		case _AddressStatusTreatment :
			return TeleAddressStatusInfoType.AddressStatusTreatment;

		case _AddressStatusLockedOut :
			return TeleAddressStatusInfoType.AddressStatusLockedOut;

		case _AddressStatusMaintenance :
			return TeleAddressStatusInfoType.AddressStatusMaintenance;

		case _AddressStatusAvailable :
			return TeleAddressStatusInfoType.AddressStatusAvailable;

		case _AddressStatusVacant :
			return TeleAddressStatusInfoType.AddressStatusVacant;

		default:
			// The message names the type whose conversion failed.
			throw new TeleTypeException(new TeleExceptionType(2),
				"Illegal TeleAddressStatusInfoType");
		}
	}
}
