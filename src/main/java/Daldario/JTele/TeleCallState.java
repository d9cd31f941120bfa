/*
 * Lists the outcomes and states a call connection can report as shared TeleCallState instances,
 * each built from one of the int codes below. The codes run from 0 to 31 without gaps and then
 * jump to 49 and 50. fromInt converts a code received elsewhere into its shared instance and
 * throws a TeleTypeException for any unmapped code. toString(int) gives the name for any code and
 * falls back to generic text, so it never throws. Equality compares codes, so two instances
 * holding the same code match.
 */
package Daldario.JTele;

public final class TeleCallState extends TeleEnum {
/**
 * Private, so the constants declared here are the only instances and fromInt only ever hands those
 * out.
 */
private TeleCallState(int nEnum)
	{
	m_nEnumValue = nEnum;
	}

/**
 * Returns true only for another TeleCallState with the same code; null, and any other enum type
 * holding the same int, give false.
 */
@Override
public boolean equals(Object obj)
	{
	return (obj != null
		&& (obj instanceof TeleCallState)
		&& ((TeleCallState)obj).getEnumValue() == m_nEnumValue);
	}



  /**
   * These ints are the values fromInt and toString(int) accept. A new state needs a code here, a
   * constant below and a case in both switches; otherwise fromInt throws for it and toString
   * reports it as unknown.
   */
  public final static int _CallStateOk = 0;
	public final static int _CallStateTransferred = 1;
	public final static int _CallStateConferenced = 2;
	public final static int _CallStateGeneralError = 3;
	public final static int _CallStateSystemError = 4;
	public final static int _CallStateRemoteRelease = 5;
	public final static int _CallStateBusy = 6;
	public final static int _CallStateNoAnswer = 7;
	public final static int _CallStateSitDetected = 8;
	public final static int _CallStateAnsweringMachineDetected = 9;
	public final static int _CallStateAllTrunksBusy = 10;
	public final static int _CallStateSitInvalidnum = 11;
	public final static int _CallStateSitVacant = 12;
	public final static int _CallStateSitIntercept = 13;
	public final static int _CallStateSitUnknown = 14;
	public final static int _CallStateSitNocircuit = 15;
	public final static int _CallStateSitReorder = 16;
	public final static int _CallStateFaxDetected = 17;
	public final static int _CallStateQueueFull = 18;
	public final static int _CallStateCleared = 19;
	public final static int _CallStateOverflowed = 20;
	public final static int _CallStateAbandoned = 21;
	public final static int _CallStateRedirected = 22;
	public final static int _CallStateForwarded = 23;
	public final static int _CallStateConsult = 24;
	public final static int _CallStatePickedup = 25;
	public final static int _CallStateDropped = 26;
	public final static int _CallStateDroppednoanswer = 27;
	/**
	 * Unknown is code 28, not 0; code 0 is Ok, so an int field left at Java's default 0 maps to
	 * CallStateOk rather than CallStateUnknown.
	 */
	public final static int _CallStateUnknown = 28;
	public final static int _CallStateCovered = 29;
	public final static int _CallStateConverseOn = 30;
	public final static int _CallStateBridged = 31;
	/**
	 * Codes 32 to 48 have no constant, so fromInt rejects them; Deafened takes 49 and Held takes
	 * 50.
	 */
	public final static int _CallStateDeafened = 49;
	public final static int _CallStateHeld = 50;


	/**
	 * Connection state is successful
	 */
	public final static  TeleCallState CallStateOk = new TeleCallState(_CallStateOk);
	/**
	 * DN has been transferred out
	 */
	public final static  TeleCallState CallStateTransferred = new TeleCallState(_CallStateTransferred);
	/**
	 * DN has been added to a conference
	 */
	public final static  TeleCallState CallStateConferenced = new TeleCallState(_CallStateConferenced);
	/**
	 * Code 3; toString(3) returns "CallStateGeneralError" and fromInt(3) returns this same object.
	 */
	public final static  TeleCallState CallStateGeneralError = new TeleCallState(_CallStateGeneralError);
	/**
	 * System failure
	 */
	public final static  TeleCallState CallStateSystemError = new TeleCallState(_CallStateSystemError);
	/**
	 * Remote party dropped
	 */
	public final static  TeleCallState CallStateRemoteRelease = new TeleCallState(_CallStateRemoteRelease);
	/**
	 * Codes 6 to 9 follow RemoteRelease in order: Busy 6, NoAnswer 7, SitDetected 8 and
	 * AnsweringMachineDetected 9; the other Sit codes run from 11 to 16, after AllTrunksBusy at
	 * 10.
	 */
	public final static  TeleCallState CallStateBusy = new TeleCallState(_CallStateBusy);
	public final static  TeleCallState CallStateNoAnswer = new TeleCallState(_CallStateNoAnswer);
	public final static  TeleCallState CallStateSitDetected = new TeleCallState(_CallStateSitDetected);
	public final static  TeleCallState CallStateAnsweringMachineDetected = new TeleCallState(_CallStateAnsweringMachineDetected);
	/**
	 * All trunks busy
	 */
	public final static  TeleCallState CallStateAllTrunksBusy = new TeleCallState(_CallStateAllTrunksBusy);
	/**
	 * Invalid number
	 */
	public final static  TeleCallState CallStateSitInvalidnum = new TeleCallState(_CallStateSitInvalidnum);
	/**
	 * Number is vacant
	 */
	public final static  TeleCallState CallStateSitVacant = new TeleCallState(_CallStateSitVacant);
	/**
	 * Call intercepted
	 */
	public final static  TeleCallState CallStateSitIntercept = new TeleCallState(_CallStateSitIntercept);
	/**
	 * Unknown situation
	 */
	public final static  TeleCallState CallStateSitUnknown = new TeleCallState(_CallStateSitUnknown);
	/**
	 * No circuit is available
	 */
	public final static  TeleCallState CallStateSitNocircuit = new TeleCallState(_CallStateSitNocircuit);
	/**
	 * Reorder tone question
	 */
	public final static  TeleCallState CallStateSitReorder = new TeleCallState(_CallStateSitReorder);
	/**
	 * Fax machine on the line
	 */
	public final static  TeleCallState CallStateFaxDetected = new TeleCallState(_CallStateFaxDetected);
	/**
	 * Queue is full. Call cannot be answered now
	 */
	public final static  TeleCallState CallStateQueueFull = new TeleCallState(_CallStateQueueFull);
	/**
	 *  The call was disconnected by the server.
	 */
	public final static  TeleCallState CallStateCleared = new TeleCallState(_CallStateCleared);
	/**
	 * Codes 20 to 31 continue the run without gaps, from Overflowed at 20 to Bridged at 31, so
	 * fromInt accepts every value from 0 up to 31.
	 */
	public final static  TeleCallState CallStateOverflowed = new TeleCallState(_CallStateOverflowed);
	public final static  TeleCallState CallStateAbandoned = new TeleCallState(_CallStateAbandoned);
	public final static  TeleCallState CallStateRedirected = new TeleCallState(_CallStateRedirected);
	public final static  TeleCallState CallStateForwarded = new TeleCallState(_CallStateForwarded);
	public final static  TeleCallState CallStateConsult = new TeleCallState(_CallStateConsult);
	public final static  TeleCallState CallStatePickedup = new TeleCallState(_CallStatePickedup);
	public final static  TeleCallState CallStateDropped = new TeleCallState(_CallStateDropped);
	public final static  TeleCallState CallStateDroppednoanswer = new TeleCallState(_CallStateDroppednoanswer);
	public final static  TeleCallState CallStateUnknown = new TeleCallState(_CallStateUnknown);
	public final static  TeleCallState CallStateCovered = new TeleCallState(_CallStateCovered);
	public final static  TeleCallState CallStateConverseOn = new TeleCallState(_CallStateConverseOn);
	public final static  TeleCallState CallStateBridged = new TeleCallState(_CallStateBridged);
	/**
	 * The two codes after the gap; fromInt(49) returns this instance and fromInt(50) returns
	 * CallStateHeld.
	 */
	public final static  TeleCallState CallStateDeafened = new TeleCallState(_CallStateDeafened);
	public final static  TeleCallState CallStateHeld = new TeleCallState(_CallStateHeld);

	/**
	 * Names the int argument rather than this instance's own code, returning the constant's field
	 * name for each mapped value.
	 */
	public String toString(int nEnum) {
		switch(nEnum) {
			case _CallStateOk:	return "CallStateOk";
			case _CallStateTransferred:	return "CallStateTransferred";
			case _CallStateConferenced:	return "CallStateConferenced";
			case _CallStateGeneralError:	return "CallStateGeneralError";
			case _CallStateSystemError:	return "CallStateSystemError";
			case _CallStateRemoteRelease:	return "CallStateRemoteRelease";
			case _CallStateBusy:	return "CallStateBusy";
			case _CallStateNoAnswer:	return "CallStateNoAnswer";
			case _CallStateSitDetected:	return "CallStateSitDetected";
			case _CallStateAnsweringMachineDetected:	return "CallStateAnsweringMachineDetected";
			case _CallStateAllTrunksBusy:	return "CallStateAllTrunksBusy";
			case _CallStateSitInvalidnum:	return "CallStateSitInvalidnum";
			case _CallStateSitVacant:	return "CallStateSitVacant";
			case _CallStateSitIntercept:	return "CallStateSitIntercept";
			case _CallStateSitUnknown:	return "CallStateSitUnknown";
			case _CallStateSitNocircuit:	return "CallStateSitNocircuit";
			case _CallStateSitReorder:	return "CallStateSitReorder";
			case _CallStateFaxDetected:	return "CallStateFaxDetected";
			case _CallStateQueueFull:	return "CallStateQueueFull";
			case _CallStateCleared:	return "CallStateCleared";
			case _CallStateOverflowed:	return "CallStateOverflowed";
			case _CallStateAbandoned:	return "CallStateAbandoned";
			case _CallStateRedirected:	return "CallStateRedirected";
			case _CallStateForwarded:	return "CallStateForwarded";
			case _CallStateConsult:	return "CallStateConsult";
			case _CallStatePickedup:	return "CallStatePickedup";
			case _CallStateDropped:	return "CallStateDropped";
			case _CallStateDroppednoanswer:	return "CallStateDroppednoanswer";
			case _CallStateUnknown:	return "CallStateUnknown";
			case _CallStateCovered:	return "CallStateCovered";
			case _CallStateConverseOn:	return "CallStateConverseOn";
			case _CallStateBridged:	return "CallStateBridged";
			case _CallStateDeafened:	return "CallStateDeafened";
			case _CallStateHeld:	return "CallStateHeld";
		}
		// Unmapped codes are described, not rejected; toString(40), for instance, returns "Unknown
		// TeleCallState # 40" because 40 falls in the unused gap.
		return "Unknown TeleCallState # " + new Integer(nEnum).toString();
	}
	/**
	 * Each case returns the pre-built constant, so repeated calls with one code yield the same
	 * object, which compares equal by == as well as by equals.
	 */
	static public final TeleCallState fromInt(int nType) throws TeleTypeException {
		switch(nType) {
			case _CallStateOk:	return CallStateOk;
			case _CallStateTransferred:	return CallStateTransferred;
			case _CallStateConferenced:	return CallStateConferenced;
			case _CallStateGeneralError:	return CallStateGeneralError;
			case _CallStateSystemError:	return CallStateSystemError;
			case _CallStateRemoteRelease:	return CallStateRemoteRelease;
			case _CallStateBusy:	return CallStateBusy;
			case _CallStateNoAnswer:	return CallStateNoAnswer;
			case _CallStateSitDetected:	return CallStateSitDetected;
			case _CallStateAnsweringMachineDetected:	return CallStateAnsweringMachineDetected;
			case _CallStateAllTrunksBusy:	return CallStateAllTrunksBusy;
			case _CallStateSitInvalidnum:	return CallStateSitInvalidnum;
			case _CallStateSitVacant:	return CallStateSitVacant;
			case _CallStateSitIntercept:	return CallStateSitIntercept;
			case _CallStateSitUnknown:	return CallStateSitUnknown;
			case _CallStateSitNocircuit:	return CallStateSitNocircuit;
			case _CallStateSitReorder:	return CallStateSitReorder;
			case _CallStateFaxDetected:	return CallStateFaxDetected;
			case _CallStateQueueFull:	return CallStateQueueFull;
			case _CallStateCleared:	return CallStateCleared;
			case _CallStateOverflowed:	return CallStateOverflowed;
			case _CallStateAbandoned:	return CallStateAbandoned;
			case _CallStateRedirected:	return CallStateRedirected;
			case _CallStateForwarded:	return CallStateForwarded;
			case _CallStateConsult:	return CallStateConsult;
			case _CallStatePickedup:	return CallStatePickedup;
			case _CallStateDropped:	return CallStateDropped;
			case _CallStateDroppednoanswer:	return CallStateDroppednoanswer;
			case _CallStateUnknown:	return CallStateUnknown;
			case _CallStateCovered:	return CallStateCovered;
			case _CallStateConverseOn:	return CallStateConverseOn;
			case _CallStateBridged:	return CallStateBridged;
			case _CallStateDeafened:	return CallStateDeafened;
			case _CallStateHeld:	return CallStateHeld;
		}
		// Thrown for negative codes, for 32 to 48 and for anything above 50, with exception type
		// code 2 and this message.
		throw new TeleTypeException(new TeleExceptionType (2), "Illegal TeleCallState");
	}
}
