/*
 * Models an agent's work mode as one of eight fixed instances built from the int codes 0 to 7. The
 * constructor is private, so these constants are the only instances. fromInt turns a code received
 * elsewhere into the matching instance and rejects anything outside that range. toString(int)
 * gives a readable name for any int and never throws, so it can be used on unchecked values.
 */
package Daldario.JTele;

public final class TeleAgentWorkMode extends TeleEnum {
private TeleAgentWorkMode(int nEnum)
	{
	m_nEnumValue = nEnum;
	}

/**
 * Compares codes rather than references, so a mode equals any TeleAgentWorkMode carrying the same
 * int.
 */
public boolean equals(Object obj)
	{
	return (obj != null
		&& (obj instanceof TeleAgentWorkMode)
		&& ((TeleAgentWorkMode)obj).getEnumValue() == m_nEnumValue);
	}



	public final static int _AgentWorkModeUnknown = 0;
	public final static int _AgentManualIn = 1;
	public final static int _AgentAutoIn = 2;
	public final static int _AgentAfterCallWork = 3;
	public final static int _AgentAuxWork = 4;
	public final static int _AgentNoCallDisconnect = 5;
	public final static int _AgentWalkAway = 6;
	public final static int _AgentReturnBack = 7;


	public final static  TeleAgentWorkMode AgentWorkModeUnknown = new TeleAgentWorkMode(_AgentWorkModeUnknown);
	public final static  TeleAgentWorkMode AgentManualIn = new TeleAgentWorkMode(_AgentManualIn);
	public final static  TeleAgentWorkMode AgentAutoIn = new TeleAgentWorkMode(_AgentAutoIn);
	public final static  TeleAgentWorkMode AgentAfterCallWork = new TeleAgentWorkMode(_AgentAfterCallWork);
	public final static  TeleAgentWorkMode AgentAuxWork = new TeleAgentWorkMode(_AgentAuxWork);
	public final static  TeleAgentWorkMode AgentNoCallDisconnect = new TeleAgentWorkMode(_AgentNoCallDisconnect);
	public final static  TeleAgentWorkMode AgentWalkAway = new TeleAgentWorkMode(_AgentWalkAway);
	public final static  TeleAgentWorkMode AgentReturnBack = new TeleAgentWorkMode(_AgentReturnBack);

	/**
	 * Names the int passed in, not this instance's own value; for example toString(9) returns
	 * "Unknown TeleAgentWorkMode # 9".
	 */
	public String toString(int nEnum) {
		switch(nEnum) {
			case _AgentWorkModeUnknown:	return "AgentWorkModeUnknown";
			case _AgentManualIn:	return "AgentManualIn";
			case _AgentAutoIn:	return "AgentAutoIn";
			case _AgentAfterCallWork:	return "AgentAfterCallWork";
			case _AgentAuxWork:	return "AgentAuxWork";
			case _AgentNoCallDisconnect:	return "AgentNoCallDisconnect";
			case _AgentWalkAway:	return "AgentWalkAway";
			case _AgentReturnBack:	return "AgentReturnBack";
		}
		return "Unknown TeleAgentWorkMode # " + new Integer(nEnum).toString();
	}
	/**
	 * Returns the same shared constant for a given code 0 to 7 on every call; any other code, such
	 * as 8 or -1, falls through to the throw.
	 */
	static public final TeleAgentWorkMode fromInt(int nType) throws TeleTypeException{
		switch(nType) {
			case _AgentWorkModeUnknown:	return AgentWorkModeUnknown;
			case _AgentManualIn:	return AgentManualIn;
			case _AgentAutoIn:	return AgentAutoIn;
			case _AgentAfterCallWork:	return AgentAfterCallWork;
			case _AgentAuxWork:	return AgentAuxWork;
			case _AgentNoCallDisconnect:	return AgentNoCallDisconnect;
			case _AgentWalkAway:	return AgentWalkAway;
			case _AgentReturnBack:	return AgentReturnBack;
		}
		throw new TeleTypeException(new TeleExceptionType (2), "Illegal TeleAgentWorkMode");
	}
}
