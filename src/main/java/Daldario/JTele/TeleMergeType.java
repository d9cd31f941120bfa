/*
 * Defines the two merge kinds, transfer (0) and conference (1), as shared TeleMergeType instances.
 * fromInt maps a raw code to its instance and throws TeleTypeException for any other code,
 * toString(int) maps a code to its name, and equals compares stored codes.
 */
package Daldario.JTele;

public final class TeleMergeType extends TeleEnum
{

    public static final int _MergeForTransfer = 0;
    public static final int _MergeForConference = 1;


    private TeleMergeType(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleMergeType)
                && ((TeleMergeType)other).getEnumValue() == m_nEnumValue);
    }

    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _MergeForTransfer:
                return "MergeForTransfer";
            case _MergeForConference:
                return "MergeForConference";
            default:
                return "Illegal TeleMergeType";
        }
    }

    /**
     * Codes other than 0 and 1, such as 2 or -1, throw rather than return null.
     */
    public static final TeleMergeType fromInt(int nValue) throws TeleTypeException
    {
        switch (nValue)
        {
            case _MergeForTransfer:
                return MergeForTransfer;
            case _MergeForConference:
                return MergeForConference;
            default:
                throw new TeleTypeException(new TeleExceptionType(2),
                        "Illegal TeleMergeType");
        }
    }

    /**
     * These two are the only instances, since the constructor is private.
     */
    public static final TeleMergeType MergeForTransfer = new TeleMergeType(_MergeForTransfer);
    public static final TeleMergeType MergeForConference = new TeleMergeType(_MergeForConference);

}
