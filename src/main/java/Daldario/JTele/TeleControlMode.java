/*
 * Closed set of three register control modes, each a shared instance wrapping one of the codes 0
 * to 2; fromInt maps a code back to its instance, and equals compares codes.
 */
package Daldario.JTele;

// TLib Control Mode Constants
public final class TeleControlMode extends TeleEnum {

	public static final int _RegisterDefault = 0;
	public static final int _RegisterForce = 1;
	public static final int _RegisterLocal = 2;
	
	public static final TeleControlMode RegisterDefault = new TeleControlMode(_RegisterDefault);
	public static final TeleControlMode RegisterForce = new TeleControlMode(_RegisterForce);
	public static final TeleControlMode RegisterLocal = new TeleControlMode(_RegisterLocal);
	
	/**
	 * Private, so the three constants are the only instances.
	 */
	private TeleControlMode(int e) {
		m_nEnumValue = e;
	}

	public boolean equals(Object o) {
			return (( o != null )
			&& (o instanceof TeleControlMode )
			&& ((TeleControlMode)o).getEnumValue() == this.m_nEnumValue );
	}
	
	/**
	 * Names the given code rather than this instance; an unknown code such as 5 yields "Unknown
	 * TeleControlMode # 5".
	 */
	public String toString(int k) {
		switch (k) {
			case _RegisterDefault:
				return "RegisterDefault";
			case _RegisterForce:
				return "RegisterForce";
			case _RegisterLocal:
				return "RegisterLocal";
			default:
				return "Unknown TeleControlMode # " + new Integer(k).toString();
		}
	}

	public static final TeleControlMode fromInt(int k) throws TeleTypeException {
		switch(k) {
			case _RegisterDefault:
				return RegisterDefault;
			case _RegisterForce:
				return RegisterForce;
			case _RegisterLocal:
				return RegisterLocal;
			default:
				// Unlike toString, an unknown code here is rejected with an exception.
				throw new TeleTypeException(new TeleExceptionType(2), "Illegal TeleControlMode");
		}
	}

} // TLib Control Mode Constants
