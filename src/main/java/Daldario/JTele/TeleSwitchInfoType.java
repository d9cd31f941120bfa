/*
 * Defines two switch-info kinds, codes 1 and 2, each with one shared instance. fromInt and
 * toString(int) convert codes, and equals compares instances by stored code.
 */
package Daldario.JTele;

public final class TeleSwitchInfoType extends TeleEnum
{

    /**
     * Codes start at 1, not 0, so fromInt(0) throws TeleTypeException and toString(0) returns the
     * illegal text.
     */
    public static final int _SwitchInfoDateTime = 1;

    public static final int _SwitchInfoClassifierStat = 2;

    /**
     * Private, so the two constants below are the only instances.
     */
    private TeleSwitchInfoType(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleSwitchInfoType) && ((TeleSwitchInfoType) other).getEnumValue() == m_nEnumValue);
    }

    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _SwitchInfoDateTime:
                return "SwitchInfoDateTime";
            case _SwitchInfoClassifierStat:
                return "SwitchInfoClassifierStat";
            default:
                return "Illegal TeleSwitchInfoType";
        }
    }

    /**
     * Returns SwitchInfoDateTime for 1 and SwitchInfoClassifierStat for 2; every other code
     * throws.
     */
    public static final TeleSwitchInfoType fromInt(int nValue)
            throws TeleTypeException
    {
        switch (nValue)
        {
            case _SwitchInfoDateTime:
                return SwitchInfoDateTime;
            case _SwitchInfoClassifierStat:
                return SwitchInfoClassifierStat;
            default:
                throw new TeleTypeException(new TeleExceptionType(2),
                        "Illegal TeleSwitchInfoType");
        }
    }

    public static final TeleSwitchInfoType SwitchInfoDateTime = new TeleSwitchInfoType(_SwitchInfoDateTime);

    public static final TeleSwitchInfoType SwitchInfoClassifierStat = new TeleSwitchInfoType(_SwitchInfoClassifierStat);

}
