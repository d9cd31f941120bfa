package Daldario.CfgLib;

/**
 * A set of constants defining possible enumerator types
 *
 */

public class CfgEnumeratorType extends CfgEnum
{

    /**
     * The enumerator type is not defined.<br>
     */
    public static final int CFGENTNoEnumeratorType = 0;

    /**
     * enumerator values of this type describe operational interaction attributes.<br>
     */
    public static final int CFGENTInteractionOperationalAttribute = 1;

    /**
     * enumerator values of this type describe roles, which can be assigned to interactions and/or agents.<br>
     */
    public static final int CFGENTRole = 2;

    /**
     * enumerator values of this type describe contact attributes.<br>
     */
    public static final int CFGENTContactAttribute = 3;

    /**
     * enumerator values of this type are application-specific.<br>
     */
    public static final int CFGENTCustom = 4;

    /**
     * the minimum possible enumerator type<br>
     */
    public static final int MIN_VALUE = CFGENTNoEnumeratorType;

    /**
     * the maximum possible enumerator type<br>
     */
    public static final int MAX_VALUE = CFGENTCustom;

    private static final String CfgEnumeratorTypeStr[] = {
        "CFGENTNoEnumeratorType",
        "CFGENTInteractionOperationalAttribute",
        "CFGENTRole",
        "CFGENTContactAttribute",
        "CFGENTCustom"
    };

    /**
     * constructs an instance of the enumerator type
     * @param encode_value integer value of this enumerator object type
     */
    public CfgEnumeratorType(int encode_value)
    {
        super(CfgEnumeratorTypeStr,MIN_VALUE,MAX_VALUE);
        enumValue = encode_value;
    }

    /**
     * Returns String representation of enumerator object type specified by encode_value parameter<br>
     * @param encode_value integer representation of enumerator type
     * @return String representation of enumerator type
     */
    public String toString(int encode_value)
    {
        return (encode_value < MIN_VALUE || encode_value > MAX_VALUE) ? "CFGENTUnknownEnumeratorType" : super.toString(encode_value);
    }
}
