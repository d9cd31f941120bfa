/*
 * Converts the five make-call modes between int codes and shared instances. fromInt returns one of
 * the preallocated constants, or throws TeleTypeException for any other code. toString(int) names
 * a code, and equals compares the stored codes.
 */
package Daldario.JTele;

public final class TeleMakeCallType extends TeleEnum {

	public final static int _MakeCallRegular			= 0x0000;
	public final static int _MakeCallDirectAgent		= 0x0001;
	public final static int _MakeCallSupervisorAssist 	= 0x0002;
	public final static int _MakeCallPriority			= 0x0003;
	public final static int _MakeCallDirectPriority		= 0x0004;

	public final static TeleMakeCallType MakeCallRegular =			new TeleMakeCallType(_MakeCallRegular);
	public final static TeleMakeCallType MakeCallDirectAgent =		new TeleMakeCallType(_MakeCallDirectAgent);
	public final static TeleMakeCallType MakeCallSupervisorAssist = new TeleMakeCallType(_MakeCallSupervisorAssist);
	public final static TeleMakeCallType MakeCallPriority =			new TeleMakeCallType(_MakeCallPriority);
	public final static TeleMakeCallType MakeCallDirectPriority =   new TeleMakeCallType(_MakeCallDirectPriority);

	/**
	 * Private, so the five static constants are the only instances; m_nEnumValue is declared in
	 * TeleEnum.
	 */
	private TeleMakeCallType( int n_enumvalue ) {
		m_nEnumValue = n_enumvalue;
	}

	/**
	 * Compares codes rather than references; null or any other type gives false.
	 */
	public boolean equals( Object T ){
		if(T == null || ( !(T instanceof TeleMakeCallType) ))
			return false;
		
		return ((TeleMakeCallType)T).getEnumValue() == m_nEnumValue;
	}
	
	/**
	 * Names its argument, not this instance's value, and is an overload rather than
	 * Object.toString(); e.g. 3 gives "MakeCallPriority", 7 gives "Illegal TeleMakeCallType".
	 */
	public String toString( int n_enumvalue ) {
		switch( n_enumvalue ) {
			case _MakeCallRegular:
				return "MakeCallRegular";
			case _MakeCallDirectAgent:
				return "MakeCallDirectAgent";
			case _MakeCallSupervisorAssist:
				return "MakeCallSupervisorAssist";
			case _MakeCallPriority:
				return "MakeCallPriority";
			case _MakeCallDirectPriority:
				return "MakeCallDirectPriority";
			default:
				return "Illegal TeleMakeCallType";
		}
	}
	
	/**
	 * Returns the shared constant, e.g. 1 gives MakeCallDirectAgent; 5 throws with
	 * WrongTeleObjectType.
	 */
	public static final TeleMakeCallType fromInt(int n_enumValue)
		throws TeleTypeException {
		
		switch(n_enumValue) {
			case _MakeCallRegular:
				return MakeCallRegular;
			case _MakeCallDirectAgent:
				return MakeCallDirectAgent;
			case _MakeCallSupervisorAssist:
				return MakeCallSupervisorAssist;
			case _MakeCallPriority:
				return  MakeCallPriority;
			case _MakeCallDirectPriority:
				return  MakeCallDirectPriority;
			default:
				throw new TeleTypeException(
					                        new TeleExceptionType( TeleExceptionType.WrongTeleObjectType ),
					                        "Illegal TeleMakeCallType" );
		}
	}
}
