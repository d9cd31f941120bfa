/*
 * Names five operations on call information and parties, codes 0 to 4, each with one shared
 * TeleSetOpType instance. fromInt maps a code to its instance and throws TeleTypeException for any
 * other code. toString(int) maps a code to its name, and equals compares stored codes.
 */
package Daldario.JTele;

public final class TeleSetOpType extends TeleEnum
{

    public static final int _CreateCallInfo = 0;

    public static final int _SetCallInfo = 1;

    public static final int _DeleteCallInfo = 2;

    /**
     * Both switches list all five codes, so adding an operation needs a code, an instance and a
     * case in each switch; without them, fromInt throws for the new code.
     */
    public static final int _AddParty = 3;

    public static final int _DeleteParty = 4;

    private TeleSetOpType(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleSetOpType) && ((TeleSetOpType) other).getEnumValue() == m_nEnumValue);

    }

    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _CreateCallInfo:
                return "CreateCallInfo";
            case _SetCallInfo:
                return "SetCallInfo";
            case _DeleteCallInfo:
                return "DeleteCallInfo";
            case _AddParty:
                return "AddParty";
            case _DeleteParty:
                return "DeleteParty";
            default:
                return "Illegal TeleSetOpType";
        }
    }

    /**
     * For example, fromInt(3) returns AddParty, while fromInt(5) throws with exception type 2.
     */
    public static final TeleSetOpType fromInt(int nValue)
            throws TeleTypeException
    {
        switch (nValue)
        {
            case _CreateCallInfo:
                return CreateCallInfo;
            case _SetCallInfo:
                return SetCallInfo;
            case _DeleteCallInfo:
                return DeleteCallInfo;
            case _AddParty:
                return AddParty;
            case _DeleteParty:
                return DeleteParty;
            default:
                throw new TeleTypeException(new TeleExceptionType(2),
                        "Illegal TeleSetOpType");
        }

    }

    /**
     * Each is built once through the private constructor, so these five are the only instances.
     */
    public static final TeleSetOpType CreateCallInfo = new TeleSetOpType(_CreateCallInfo);

    public static final TeleSetOpType SetCallInfo = new TeleSetOpType(_SetCallInfo);

    public static final TeleSetOpType DeleteCallInfo = new TeleSetOpType(_DeleteCallInfo);

    public static final TeleSetOpType AddParty = new TeleSetOpType(_AddParty);

    public static final TeleSetOpType DeleteParty = new TeleSetOpType(_DeleteParty);

}
