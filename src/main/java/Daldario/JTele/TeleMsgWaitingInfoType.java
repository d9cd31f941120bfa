/*
 * Lists five message-waiting states, codes 0 to 4, each with one shared instance. fromInt returns
 * the instance for a code and throws TeleTypeException outside 0 to 4. toString(int) returns the
 * state name, and equals compares instances by stored code.
 */
package Daldario.JTele;

public final class TeleMsgWaitingInfoType extends TeleEnum
{

    public static final int _MsgWaitingActivated = 0;
    public static final int _MsgWaitingDeactivated = 1;
    /**
     * Codes 2 and 3 are the Exec counterparts of 0 and 1 and are kept as separate states, so
     * fromInt(2) returns ExecMsgWaitingActivated, not MsgWaitingActivated.
     */
    public static final int _ExecMsgWaitingActivated = 2;
    public static final int _ExecMsgWaitingDeactivated = 3;
    /**
     * Code 4 is the highest defined value; any code above it, such as 5, reaches the default
     * branch of both switches.
     */
    public static final int _MsgWaitingNotAllowed = 4;


    private TeleMsgWaitingInfoType(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleMsgWaitingInfoType)
                && ((TeleMsgWaitingInfoType)other).getEnumValue() == m_nEnumValue);
    }

    /**
     * Works on the argument only, so it can name a code without first building an instance. For an
     * unknown code it returns the illegal-type text instead of throwing.
     */
    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _MsgWaitingActivated:
                return "MsgWaitingActivated";
            case _MsgWaitingDeactivated:
                return "MsgWaitingDeactivated";
            case _ExecMsgWaitingActivated:
                return "ExecMsgWaitingActivated";
            case _ExecMsgWaitingDeactivated:
                return "ExecMsgWaitingDeactivated";
            case _MsgWaitingNotAllowed:
                return "MsgWaitingNotAllowed";
            default:
                return "Illegal TeleMsgWaitingInfoType";
        }
    }

    public static final TeleMsgWaitingInfoType fromInt(int nValue) throws TeleTypeException
    {
        switch (nValue)
        {
            case _MsgWaitingActivated:
                return MsgWaitingActivated;
            case _MsgWaitingDeactivated:
                return MsgWaitingDeactivated;
            case _ExecMsgWaitingActivated:
                return ExecMsgWaitingActivated;
            case _ExecMsgWaitingDeactivated:
                return ExecMsgWaitingDeactivated;
            case _MsgWaitingNotAllowed:
                return MsgWaitingNotAllowed;
            default:
                throw new TeleTypeException(new TeleExceptionType(2),
                        "Illegal TeleMsgWaitingInfoType");
        }
    }

    /**
     * Each constant is built once through the private constructor.
     */
    public static final TeleMsgWaitingInfoType MsgWaitingActivated = new TeleMsgWaitingInfoType(_MsgWaitingActivated);
    public static final TeleMsgWaitingInfoType MsgWaitingDeactivated = new TeleMsgWaitingInfoType(_MsgWaitingDeactivated);
    public static final TeleMsgWaitingInfoType ExecMsgWaitingActivated = new TeleMsgWaitingInfoType(_ExecMsgWaitingActivated);
    public static final TeleMsgWaitingInfoType ExecMsgWaitingDeactivated = new TeleMsgWaitingInfoType(_ExecMsgWaitingDeactivated);
    public static final TeleMsgWaitingInfoType MsgWaitingNotAllowed = new TeleMsgWaitingInfoType(_MsgWaitingNotAllowed);

}
