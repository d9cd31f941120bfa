/*
 * Each int constant is a distinct bit. The six instances below are the only ones, since the
 * constructor is private. fromInt maps exactly one of those six values to its instance and throws
 * for anything else, including combined bits. toString(int) names a given value rather than this
 * instance, and equals compares instances by their numeric value.
 */
package Daldario.JTele;

/**
 * Call monitoring registration modes: the values of TServer's RegMode* bits,
 * sent as the RegisterMode attribute by TeleCall.startCallMonitoring.
 */
public final class TeleRegMode extends TeleEnum
{

    /**
     * Powers of two from 1 to 32, one bit each.
     */
    public static final int _RegModeDefault = 1;
    public static final int _RegModeMonitor = 2;
    public static final int _RegModeControl = 4;
    public static final int _RegModeNoSync = 8;
    public static final int _RegModeNoPartyEvents = 16;
    public static final int _RegModeNoCallEvents = 32;


    private TeleRegMode(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleRegMode)
                && ((TeleRegMode)other).getEnumValue() == m_nEnumValue);
    }

    /**
     * Names the argument, not this object. A combined value such as 3, that is Default plus
     * Monitor, matches no case and yields "Illegal TeleRegMode".
     */
    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _RegModeDefault:
                return "RegModeDefault";
            case _RegModeMonitor:
                return "RegModeMonitor";
            case _RegModeControl:
                return "RegModeControl";
            case _RegModeNoSync:
                return "RegModeNoSync";
            case _RegModeNoPartyEvents:
                return "RegModeNoPartyEvents";
            case _RegModeNoCallEvents:
                return "RegModeNoCallEvents";
            default:
                return "Illegal TeleRegMode";
        }
    }

    /**
     * Only the six single-bit values are accepted. For example, 3 or 0 throws TeleTypeException
     * with exception type 2.
     */
    public static final TeleRegMode fromInt(int nValue) throws TeleTypeException
    {
        switch (nValue)
        {
            case _RegModeDefault:
                return RegModeDefault;
            case _RegModeMonitor:
                return RegModeMonitor;
            case _RegModeControl:
                return RegModeControl;
            case _RegModeNoSync:
                return RegModeNoSync;
            case _RegModeNoPartyEvents:
                return RegModeNoPartyEvents;
            case _RegModeNoCallEvents:
                return RegModeNoCallEvents;
            default:
                throw new TeleTypeException(new TeleExceptionType(2),
                        "Illegal TeleRegMode");
        }
    }

    /**
     * The int constants are compile-time constants, so the switches above can use them. These
     * instances are created during class initialisation.
     */
    public static final TeleRegMode RegModeDefault = new TeleRegMode(_RegModeDefault);
    public static final TeleRegMode RegModeMonitor = new TeleRegMode(_RegModeMonitor);
    public static final TeleRegMode RegModeControl = new TeleRegMode(_RegModeControl);
    public static final TeleRegMode RegModeNoSync = new TeleRegMode(_RegModeNoSync);
    public static final TeleRegMode RegModeNoPartyEvents = new TeleRegMode(_RegModeNoPartyEvents);
    public static final TeleRegMode RegModeNoCallEvents = new TeleRegMode(_RegModeNoCallEvents);

}
