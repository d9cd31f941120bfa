/*
 * Enumerates the kinds of data a LibGetAddressInfo() request can ask for, as eighteen int codes
 * from 0 to 17, each paired with one shared constant object. fromInt converts a raw code into its
 * constant and rejects anything outside 0 to 17 with a TeleTypeException. toString(int) renders a
 * code as the constant's name, and equals compares the int code stored in m_nEnumValue. Code that
 * receives a code as an int should go through fromInt, so that it gets the same instances as code
 * that refers to the constants directly.
 */
package Daldario.JTele;

/**
	Types of LibGetAddressInfo() output
*/

public final class TeleAddressInfoType extends TeleEnum {

	/**
	 * The codes run without gaps from 0 to 17. A new code needs a matching constant, a case in
	 * toString and a case in fromInt, or fromInt will reject it and toString will report it as
	 * unknown.
	 */
	public static final int _AddressInfoAddressStatus				= 0;
	public static final int _AddressInfoMessageWaitingStatus		= 1;
	public static final int _AddressInfoAssociationStatus			= 2;
	public static final int _AddressInfoCallForwardingStatus		= 3;
	public static final int _AddressInfoAgentStatus				= 4;
	public static final int _AddressInfoNumberOfAgentsInQueue		= 5;
	public static final int _AddressInfoNumberOfAvailableAgentsInQueue = 6;
	public static final int _AddressInfoNumberOfCallsInQueue		= 7;
	public static final int _AddressInfoAddressType				= 8;
	public static final int _AddressInfoCallsQuery				= 9;

	public static final int _AddressInfoSendAllCallsStatus			= 10;

	public static final int _AddressInfoQueueLoginAudit			= 11;

	public static final int _AddressInfoNumberOfIdleClassifiers	= 12;
	public static final int _AddressInfoNumberOfClassifiersInUse	= 13;
	public static final int _AddressInfoNumberOfIdleTrunks			= 14;
	public static final int _AddressInfoNumberOfTrunksInUse		= 15;
	public static final int _AddressInfoDatabaseValue				= 16;

	public static final int _AddressInfoDNStatus					= 17;

	/**
	 * Each constant is created once during class initialisation with its code, and these objects
	 * are what fromInt returns. The constructor does no range check, so each constant's code must
	 * match its int field exactly.
	 */
	public static final TeleAddressInfoType AddressInfoAddressStatus =
		new TeleAddressInfoType(_AddressInfoAddressStatus);

	public static final TeleAddressInfoType AddressInfoMessageWaitingStatus =
		new TeleAddressInfoType(_AddressInfoMessageWaitingStatus);

	public static final TeleAddressInfoType AddressInfoAssociationStatus =
		new TeleAddressInfoType(_AddressInfoAssociationStatus);

	public static final TeleAddressInfoType AddressInfoCallForwardingStatus =
		new TeleAddressInfoType(_AddressInfoCallForwardingStatus);

	public static final TeleAddressInfoType AddressInfoAgentStatus =
		new TeleAddressInfoType(_AddressInfoAgentStatus);

	public static final TeleAddressInfoType AddressInfoNumberOfAgentsInQueue=
		new TeleAddressInfoType(_AddressInfoNumberOfAgentsInQueue);

	public static final TeleAddressInfoType AddressInfoNumberOfAvailableAgentsInQueue =
		new TeleAddressInfoType(_AddressInfoNumberOfAvailableAgentsInQueue);

	public static final TeleAddressInfoType AddressInfoNumberOfCallsInQueue =
		new TeleAddressInfoType(_AddressInfoNumberOfCallsInQueue);

	public static final TeleAddressInfoType AddressInfoAddressType =
		new TeleAddressInfoType(_AddressInfoAddressType);

	public static final TeleAddressInfoType AddressInfoCallsQuery =
		new TeleAddressInfoType(_AddressInfoCallsQuery);

	public static final TeleAddressInfoType AddressInfoSendAllCallsStatus =
		new TeleAddressInfoType(_AddressInfoSendAllCallsStatus);

	public static final TeleAddressInfoType AddressInfoQueueLoginAudit =
		new TeleAddressInfoType(_AddressInfoQueueLoginAudit);

	public static final TeleAddressInfoType AddressInfoNumberOfIdleClassifiers =
		new TeleAddressInfoType(_AddressInfoNumberOfIdleClassifiers);

	public static final TeleAddressInfoType AddressInfoNumberOfClassifiersInUse =
		new TeleAddressInfoType(_AddressInfoNumberOfClassifiersInUse);

	public static final TeleAddressInfoType AddressInfoNumberOfIdleTrunks =
		new TeleAddressInfoType(_AddressInfoNumberOfIdleTrunks);

	public static final TeleAddressInfoType AddressInfoNumberOfTrunksInUse =
		new TeleAddressInfoType(_AddressInfoNumberOfTrunksInUse);

	public static final TeleAddressInfoType AddressInfoDatabaseValue =
		new TeleAddressInfoType(_AddressInfoDatabaseValue);

	public static final TeleAddressInfoType AddressInfoDNStatus =
		new TeleAddressInfoType(_AddressInfoDNStatus);

	/**
	 * Private, so no code outside this class can create a value, and the eighteen constants above
	 * are the whole set.
	 */
	private TeleAddressInfoType(int nEnumValue)
	{
		m_nEnumValue = nEnumValue;
	}


	/**
	 * Matches only another TeleAddressInfoType with the same code, so a different TeleEnum subtype
	 * holding the same int, such as a TeleAddressType of 8, is not equal to
	 * AddressInfoAddressType. The instanceof test is already false for null.
	 */
	public boolean equals(Object object)
	{
		return(object!=null && object instanceof TeleAddressInfoType&&
			((TeleAddressInfoType)object).getEnumValue() == m_nEnumValue);
	}

	/**
	 * Takes a raw code rather than using this object's own value, so it can name any code; for
	 * example, 7 gives "AddressInfoNumberOfCallsInQueue".
	 */
	public String toString(int nEnumValue)
	{
		switch(nEnumValue)
		{
			case _AddressInfoAddressStatus			:
				return "AddressInfoAddressStatus";
			case _AddressInfoMessageWaitingStatus	:
				return "AddressInfoMessageWaitingStatus";
			case _AddressInfoAssociationStatus		:
				return "AddressInfoAssociationStatus";
			case _AddressInfoCallForwardingStatus	:
				return "AddressInfoCallForwardingStatus";
			case _AddressInfoAgentStatus			:
				return "AddressInfoAgentStatus";
			case _AddressInfoNumberOfAgentsInQueue	:
				return "AddressInfoNumberOfAgentsInQueue";
			case _AddressInfoNumberOfAvailableAgentsInQueue :
				return "AddressInfoNumberOfAvailableAgentsInQueue";
			case _AddressInfoNumberOfCallsInQueue	:
				return "AddressInfoNumberOfCallsInQueue";
			case _AddressInfoAddressType			:
				return "AddressInfoAddressType";
			case _AddressInfoCallsQuery				:
				return "AddressInfoCallsQuery";
			case _AddressInfoSendAllCallsStatus		:
				return "AddressInfoSendAllCallsStatus";
			case _AddressInfoQueueLoginAudit		:
				return "AddressInfoQueueLoginAudit";
			case _AddressInfoNumberOfIdleClassifiers:
				return "AddressInfoNumberOfIdleClassifiers";
			case _AddressInfoNumberOfClassifiersInUse :
				return "AddressInfoNumberOfClassifiersInUse";
			case _AddressInfoNumberOfIdleTrunks		:
				return "AddressInfoNumberOfIdleTrunks";
			case _AddressInfoNumberOfTrunksInUse	:
				return "AddressInfoNumberOfTrunksInUse";
			case _AddressInfoDatabaseValue			:
				return "AddressInfoDatabaseValue";
			case _AddressInfoDNStatus				:
				return "AddressInfoDNStatus";
			default:
				// Unlisted codes are described, not rejected: 18 gives "Unknown
				// TeleAddressInfoType # 18".
				return "Unknown TeleAddressInfoType # " + Integer.valueOf(nEnumValue).toString();
		}
	}

	/**
	 * Returns the shared constant for a code; for example, fromInt(16) returns
	 * AddressInfoDatabaseValue, so results can also be compared with == against the constants.
	 */
	static final public TeleAddressInfoType fromInt(int nVal) throws TeleTypeException
	{
		switch(nVal)
		{
		case _AddressInfoAddressStatus :
			return TeleAddressInfoType.AddressInfoAddressStatus;

		case _AddressInfoMessageWaitingStatus :
			return TeleAddressInfoType.AddressInfoMessageWaitingStatus;

		case _AddressInfoAssociationStatus :
			return TeleAddressInfoType.AddressInfoAssociationStatus;

		case _AddressInfoCallForwardingStatus :
			return TeleAddressInfoType.AddressInfoCallForwardingStatus;

		case _AddressInfoAgentStatus :
			return TeleAddressInfoType.AddressInfoAgentStatus;

		case _AddressInfoNumberOfAgentsInQueue :
			return TeleAddressInfoType.AddressInfoNumberOfAgentsInQueue;

		case _AddressInfoNumberOfAvailableAgentsInQueue :
			return TeleAddressInfoType.AddressInfoNumberOfAvailableAgentsInQueue;

		case _AddressInfoNumberOfCallsInQueue :
			return TeleAddressInfoType.AddressInfoNumberOfCallsInQueue;

		case _AddressInfoAddressType :
			return TeleAddressInfoType.AddressInfoAddressType;

		case _AddressInfoCallsQuery :
			return TeleAddressInfoType.AddressInfoCallsQuery;

		case _AddressInfoSendAllCallsStatus :
			return TeleAddressInfoType.AddressInfoSendAllCallsStatus;

		case _AddressInfoQueueLoginAudit :
			return TeleAddressInfoType.AddressInfoQueueLoginAudit;

		case _AddressInfoNumberOfIdleClassifiers :
			return TeleAddressInfoType.AddressInfoNumberOfIdleClassifiers;

		case _AddressInfoNumberOfClassifiersInUse :
			return TeleAddressInfoType.AddressInfoNumberOfClassifiersInUse;

		case _AddressInfoNumberOfIdleTrunks :
			return TeleAddressInfoType.AddressInfoNumberOfIdleTrunks;

		case _AddressInfoNumberOfTrunksInUse :
			return TeleAddressInfoType.AddressInfoNumberOfTrunksInUse;

		case _AddressInfoDatabaseValue :
			return TeleAddressInfoType.AddressInfoDatabaseValue;

		case _AddressInfoDNStatus :
			return TeleAddressInfoType.AddressInfoDNStatus;

		default:
			// Any code outside 0 to 17, negatives included, ends here with a TeleTypeException
			// carrying the message "Illegal TeleAddressInfoType".
			throw new TeleTypeException(new TeleExceptionType(2),
				"Illegal TeleAddressInfoType");
		}
	}
}
