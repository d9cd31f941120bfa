/*
 * Defines three registration modes, share (0), private (1) and monitor (2), each with one shared
 * instance. fromInt maps a code to its instance, toString(int) maps it to a name, and equals
 * compares stored codes.
 */
package Daldario.JTele;

public final class TeleRegisterMode extends TeleEnum
{

    public static final int _ModeShare = 0;
    public static final int _ModePrivate = 1;
    public static final int _ModeMonitor = 2;


    private TeleRegisterMode(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleRegisterMode)
                && ((TeleRegisterMode)other).getEnumValue() == m_nEnumValue);
    }

    /**
     * Names the argument rather than this instance: toString(2) gives "ModeMonitor" whatever
     * instance it is called on, and toString(3) gives the illegal text.
     */
    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _ModeShare:
                return "ModeShare";
            case _ModePrivate:
                return "ModePrivate";
            case _ModeMonitor:
                return "ModeMonitor";
            default:
                return "Illegal TeleRegisterMode";
        }
    }

    /**
     * Throws TeleTypeException for any code outside 0 to 2 instead of returning null.
     */
    public static final TeleRegisterMode fromInt(int nValue) throws TeleTypeException
    {
        switch (nValue)
        {
            case _ModeShare:
                return ModeShare;
            case _ModePrivate:
                return ModePrivate;
            case _ModeMonitor:
                return ModeMonitor;
            default:
                throw new TeleTypeException(new TeleExceptionType(2),
                        "Illegal TeleRegisterMode");
        }
    }

    public static final TeleRegisterMode ModeShare = new TeleRegisterMode(_ModeShare);
    public static final TeleRegisterMode ModePrivate = new TeleRegisterMode(_ModePrivate);
    public static final TeleRegisterMode ModeMonitor = new TeleRegisterMode(_ModeMonitor);

}
