/*
 * Encodes a server's role as primary (0) or backup (1) through two shared instances. fromInt maps
 * codes to those instances, toString(int) maps codes to names, and equals compares stored codes.
 */
package Daldario.JTele;

public final class TeleServerRole extends TeleEnum
{

    public static final int _ServerRolePrimary = 0;
    public static final int _ServerRoleBackup = 1;


    private TeleServerRole(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleServerRole)
                && ((TeleServerRole)other).getEnumValue() == m_nEnumValue);
    }

    /**
     * Looks only at the argument: toString(1) gives "ServerRoleBackup", and any code other than 0
     * or 1 gives the illegal text.
     */
    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _ServerRolePrimary:
                return "ServerRolePrimary";
            case _ServerRoleBackup:
                return "ServerRoleBackup";
            default:
                return "Illegal TeleServerRole";
        }
    }

    /**
     * Throws TeleTypeException rather than returning null for codes other than 0 and 1, so callers
     * must handle it.
     */
    public static final TeleServerRole fromInt(int nValue) throws TeleTypeException
    {
        switch (nValue)
        {
            case _ServerRolePrimary:
                return ServerRolePrimary;
            case _ServerRoleBackup:
                return ServerRoleBackup;
            default:
                throw new TeleTypeException(new TeleExceptionType(2),
                        "Illegal TeleServerRole");
        }
    }

    public static final TeleServerRole ServerRolePrimary = new TeleServerRole(_ServerRolePrimary);

    public static final TeleServerRole ServerRoleBackup = new TeleServerRole(_ServerRoleBackup);

}
