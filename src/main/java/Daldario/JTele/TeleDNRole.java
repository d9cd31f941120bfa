/*
 * Closed set of eleven roles, each a shared instance wrapping one of the contiguous codes 0 to 10.
 * fromInt turns an incoming code into its instance and throws for any other value, while
 * toString(int) names a code and returns a fixed text for unknown ones. Equality compares the
 * wrapped codes.
 */
package Daldario.JTele;

// TeleDNRole defines
public final class TeleDNRole extends TeleEnum {

    /**
     * Codes run 0 to 10 with no gaps; a new role needs a constant here, an instance below and a
     * case in both toString and fromInt, or its code is named illegal and rejected.
     */
    public static final int _RoleUnknown = 0;
    public static final int _RoleOrigination = 1;
    public static final int _RoleDestination = 2;
    public static final int _RoleConferenceMember = 3;
    public static final int _RoleNewParty = 4;
    public static final int _RoleAddedBy = 5;
    public static final int _RoleDeletedBy = 6;
    public static final int _RoleTransferredBy = 7;
    public static final int _RoleDeletedParty = 8;
    public static final int _RoleConferencedBy = 9;
    public static final int _RoleObserver = 10;
    
    public static final TeleDNRole RoleUnknown = new TeleDNRole(_RoleUnknown);
    public static final TeleDNRole RoleOrigination = new TeleDNRole(_RoleOrigination);
    public static final TeleDNRole RoleDestination = new TeleDNRole(_RoleDestination);
    public static final TeleDNRole RoleConferenceMember = new TeleDNRole(_RoleConferenceMember);
    public static final TeleDNRole RoleNewParty = new TeleDNRole(_RoleNewParty);
    public static final TeleDNRole RoleAddedBy = new TeleDNRole(_RoleAddedBy);
    public static final TeleDNRole RoleDeletedBy = new TeleDNRole(_RoleDeletedBy);
    public static final TeleDNRole RoleTransferredBy = new TeleDNRole(_RoleTransferredBy);
    public static final TeleDNRole RoleDeletedParty = new TeleDNRole(_RoleDeletedParty);
    public static final TeleDNRole RoleConferencedBy = new TeleDNRole(_RoleConferencedBy);
    public static final TeleDNRole RoleObserver = new TeleDNRole(_RoleObserver);
	
    /**
     * Private, so the eleven constants above are the only instances and fromInt always returns one
     * of them.
     */
    private TeleDNRole( int e ) {
        m_nEnumValue = e;
    }

    /**
     * Matches any TeleDNRole with the same code; a TeleControlMode with an equal code is not equal
     * because of the instanceof test.
     */
    public boolean equals(Object o) {
			return (( o != null )
				&& (o instanceof TeleDNRole )
				&& ((TeleDNRole)o).getEnumValue() == this.m_nEnumValue );
    }

    /**
     * Takes the code as an argument instead of using this instance's value, so toString(3) gives
     * "RoleConferenceMember" whichever role it is called on.
     */
    public String toString(int k)
    {
        switch (k)
        {
        case _RoleUnknown:
            return "RoleUnknown";
        case _RoleOrigination:
            return "RoleOrigination";
        case _RoleDestination:
            return "RoleDestination";
        case _RoleConferenceMember:
            return "RoleConferenceMember";
        case _RoleNewParty:
            return "RoleNewParty";
        case _RoleAddedBy:
            return "RoleAddedBy";
        case _RoleDeletedBy:
            return "RoleDeletedBy";
        case _RoleTransferredBy:
            return "RoleTransferredBy";
        case _RoleDeletedParty:
            return "RoleDeletedParty";
        case _RoleConferencedBy:
            return "RoleConferencedBy";
        case _RoleObserver:
				    return "RoleObserver";
        // Out-of-range codes such as 11 or -1 get this text rather than an exception.
        default:
            return "Illegal TeleDNRole";
        }
    } // toString

    public static final TeleDNRole fromInt(int k) throws TeleTypeException
    {
        switch(k) {

        case _RoleUnknown:
            return RoleUnknown;
        case _RoleOrigination:
            return RoleOrigination;
        case _RoleDestination:
            return RoleDestination;
        case _RoleConferenceMember:
            return RoleConferenceMember;
        case _RoleNewParty:
            return RoleNewParty;
        case _RoleAddedBy:
            return RoleAddedBy;
        case _RoleDeletedBy:
            return RoleDeletedBy;
        case _RoleTransferredBy:
            return RoleTransferredBy;
        case _RoleDeletedParty:
            return RoleDeletedParty;
        case _RoleConferencedBy:
            return RoleConferencedBy;
        case _RoleObserver:
				    return RoleObserver;
        default:
            // Any code outside 0 to 10 lands here, so a bad incoming value fails at conversion
            // rather than later.
            throw new TeleTypeException(new TeleExceptionType(2), "Illegal TeleDNRole");
        }

    } // fromInt

} // TeleDNRole
