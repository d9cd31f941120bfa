/*
 * Encodes whether monitoring covers one call (0) or all calls (1) as shared
 * TeleMonitorNextCallType instances. fromInt and toString(int) convert codes, and equals compares
 * instances by their stored code.
 */
package Daldario.JTele;

/**
 * The class is not final and its constructor is package-private, so code in this package may
 * create more instances. equals matches such instances to the constants by code alone.
 */
public class TeleMonitorNextCallType extends TeleEnum
{

    public static final int _MonitorOneCall = 0;
    public static final int _MonitorAllCalls = 1;


    TeleMonitorNextCallType(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleMonitorNextCallType)
                && ((TeleMonitorNextCallType)other).getEnumValue() == m_nEnumValue);
    }

    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _MonitorOneCall:
                return "MonitorOneCall";
            case _MonitorAllCalls:
                return "MonitorAllCalls";
            default:
                return "Illegal TeleMonitorNextCallType";
        }
    }

    /**
     * Any code besides 0 and 1 throws TeleTypeException.
     */
    public static final TeleMonitorNextCallType fromInt(int nValue) throws TeleTypeException
    {
        switch (nValue)
        {
            case _MonitorOneCall:
                return MonitorOneCall;
            case _MonitorAllCalls:
                return MonitorAllCalls;
            default:
                throw new TeleTypeException(new TeleExceptionType(2),
                        "Illegal TeleMonitorNextCallType");
        }
    }

    public static final TeleMonitorNextCallType MonitorOneCall = new TeleMonitorNextCallType(_MonitorOneCall);
    public static final TeleMonitorNextCallType MonitorAllCalls = new TeleMonitorNextCallType(_MonitorAllCalls);

}
