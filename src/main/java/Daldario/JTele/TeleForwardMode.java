/*
 * Models call forwarding modes as a closed set of shared instances, each wrapping one of six
 * integer codes. Callers turn a raw code into its instance with fromInt, compare instances with
 * equals, and get a readable name for a code through toString, which takes the code as its
 * argument rather than reading the instance.
 */
package Daldario.JTele;

/**
 * The Enum mode of call forwarding.
 * Corresponds to EMode* constants in the TLib library API
 */

public class TeleForwardMode extends TeleEnum
{

    /**
     * The codes run from 0 to 5 with no gaps, and fromInt and toString each switch on these exact
     * values, so a new code needs a case in both.
     */
    public static final int _ForwardModeNone                =   0;
    public static final int _ForwardModeUnconditional       =   1;
    public static final int _ForwardModeOnBusy              =   2;
    public static final int _ForwardModeOnNoAnswer          =   3;
    public static final int _ForwardModeOnBusyAndNoAnswer   =   4;
    public static final int _ForwardModeSendAllCalls        =   5;

    /**
     * ForwardModeNone corresponds to EMode_None.
     */
    public static final TeleForwardMode ForwardModeNone= new TeleForwardMode(_ForwardModeNone);

    /**
     * ForwardModeUnconditional corresponds to EMode_Unconditional.
     */
    public static final TeleForwardMode ForwardModeUnconditional = new TeleForwardMode(_ForwardModeUnconditional);

    /**
     * ForwardModeOnBusy corresponds to EMode_OnBusy.
     */
    public static final TeleForwardMode ForwardModeOnBusy = new TeleForwardMode(_ForwardModeOnBusy);

    /**
     * ForwardModeOnNoAnswer corresponds to EMode_OnNoAnswer.
     */
    public static final TeleForwardMode ForwardModeOnNoAnswer = new TeleForwardMode(_ForwardModeOnNoAnswer);

    /**
     * ForwardModeOnBusyAndNoAnswer corresponds to EMode_OnBusyNoAnswer.
     */
    public static final TeleForwardMode ForwardModeOnBusyAndNoAnswer = new TeleForwardMode(_ForwardModeOnBusyAndNoAnswer);

    /**
     * ForwardModeSendAllCalls corresponds to EMode_SendAllCalls.
     */
    public static final TeleForwardMode ForwardModeSendAllCalls = new TeleForwardMode(_ForwardModeSendAllCalls);

    /**
     * The constructor is private, so code outside this class cannot create instances, and fromInt
     * hands back these shared objects.
     */
    private TeleForwardMode(int nEnumValue)
    {
        m_nEnumValue =nEnumValue;
    }

    public boolean equals(Object object)
    {
       // Equality rests only on the wrapped code, so two separate objects that both hold 2 compare
       // equal, while null or any other type gives false.
       if (object ==null || ! (object instanceof TeleForwardMode))
       {
	 return false;
       }
       return ( ((TeleForwardMode)object)).getEnumValue() ==m_nEnumValue;
    }

    /**
     * Returns string description corresponding to this TeleForwardMode.
     */

    public String toString(int nValue)
    {

        // Unknown codes such as 6 or -1 return the fallback text instead of throwing, unlike
        // fromInt.
        switch (nValue)
        {
        case _ForwardModeNone:
                        return "ForwardModeNone";
        case _ForwardModeUnconditional:
                        return "ForwardModeUnconditional";
        case _ForwardModeOnBusy:
                        return "ForwardModeOnBusy";
        case _ForwardModeOnNoAnswer:
                        return "ForwardModeOnNoAnswer";
        case _ForwardModeOnBusyAndNoAnswer:
                        return "ForwardModeOnBusyAndNoAnswer";
        case _ForwardModeSendAllCalls:
                        return "ForwardModeSendAllCalls";
        default:
                        return "Illegal TeleForwardMode";
        }
    }

    public static final TeleForwardMode fromInt(int nVal)
                                        throws TeleTypeException
    {
        // Each known code returns its shared constant; any other value leaves the switch and
        // reaches the throw below, so for example 7 raises a TeleTypeException.
        switch (nVal)
        {
        case _ForwardModeNone:
            return ForwardModeNone;

        case _ForwardModeUnconditional:
            return ForwardModeUnconditional;

        case _ForwardModeOnBusy:
            return ForwardModeOnBusy;

        case _ForwardModeOnNoAnswer:
            return ForwardModeOnNoAnswer;

        case _ForwardModeOnBusyAndNoAnswer:
            return ForwardModeOnBusyAndNoAnswer;

        case _ForwardModeSendAllCalls:
            return ForwardModeSendAllCalls;
        }

        // WrongTeleObjectType lies within the range that TeleExceptionType accepts, so building
        // the type here does not itself throw IndexOutOfBoundsException.
        throw new TeleTypeException(
                    new TeleExceptionType(TeleExceptionType.WrongTeleObjectType),
                            "Illegal TeleForwardMode");
    }

}
