/*
 * Defines the two agent kinds, agent and supervisor, as shared instances built from int codes 0
 * and 1. fromInt maps a code back to its instance, and toString(int) names any code.
 */
package Daldario.JTele;

public final class TeleAgentType extends TeleEnum {
private TeleAgentType(int nEnum)
	{
	m_nEnumValue = nEnum;
	}

/**
 * Two instances are equal when both are TeleAgentType holding the same code in the inherited enum
 * value; null or any other type gives false.
 */
public boolean equals(Object obj)
	{
	return (obj != null
		&& (obj instanceof TeleAgentType)
		&& ((TeleAgentType)obj).getEnumValue() == m_nEnumValue);
	}



	public final static int _AgentTypeAgent = 0;
	public final static int _AgentTypeSupervisor = 1;


	public final static  TeleAgentType AgentTypeAgent = new TeleAgentType(_AgentTypeAgent);
	public final static  TeleAgentType AgentTypeSupervisor = new TeleAgentType(_AgentTypeSupervisor);

	public String toString(int nEnum) {
		switch(nEnum) {
			case _AgentTypeAgent:	return "AgentTypeAgent";
			case _AgentTypeSupervisor:	return "AgentTypeSupervisor";
		}
		return "Unknown TeleAgentType # " + new Integer(nEnum).toString();
	}
	static public final TeleAgentType fromInt(int nType) throws TeleTypeException{
		switch(nType) {
			case _AgentTypeAgent:	return AgentTypeAgent;
			case _AgentTypeSupervisor:	return AgentTypeSupervisor;
		}
		throw new TeleTypeException(new TeleExceptionType (2), "Illegal TeleAgentType");
	}
}
