/*
 * Represents synchronous (0) or asynchronous (1) mode as shared TeleOpenMode instances. fromInt
 * and toString(int) convert codes, and equals compares stored codes.
 */
package Daldario.JTele;

public final class TeleOpenMode extends TeleEnum
{

    public static final int _SyncMode = 0;
    public static final int _AsyncMode = 1;


    /**
     * Package-private, so classes in this package can build further instances. equals treats such
     * an instance as equal to the constant with the same code.
     */
    TeleOpenMode(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleOpenMode)
                && ((TeleOpenMode)other).getEnumValue() == m_nEnumValue);
    }

    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _SyncMode:
                return "SyncMode";
            case _AsyncMode:
                return "AsyncMode";
            default:
                return "Illegal TeleOpenMode";
        }
    }

    /**
     * Codes other than 0 and 1 throw TeleTypeException.
     */
    public static final TeleOpenMode fromInt(int nValue) throws TeleTypeException
    {
        switch (nValue)
        {
            case _SyncMode:
                return SyncMode;
            case _AsyncMode:
                return AsyncMode;
            default:
                throw new TeleTypeException(new TeleExceptionType(2),
                        "Illegal TeleOpenMode");
        }
    }

    public static final TeleOpenMode SyncMode = new TeleOpenMode(_SyncMode);

    public static final TeleOpenMode AsyncMode = new TeleOpenMode(_AsyncMode);

}
