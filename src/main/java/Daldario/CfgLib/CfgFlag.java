package Daldario.CfgLib;

/**
 * An enumeration data type used to define any Boolean configuration switches
 * plus an additional state. In the <CODE>enum CFGFlag</CODE>, the constant 
 * <CODE>CFGTrue</CODE> corresponds to a true or an on state, and 
 * <CODE>CFGFalse</CODE> corresponds with false or off. <CODE>CFGNoFlag</CODE> 
 * indicates that the value has not been defined. Encoded as an integer; valid 
 * values range from 0 to 2.
 */
public final class CfgFlag extends CfgEnum {
    public static final int CFGNoFlag = 0;
    public static final int CFGFalse = 1;
    public static final int CFGTrue = 2;
    
    public static final int MIN_VALUE = CFGNoFlag;
    public static final int MAX_VALUE = CFGTrue;
    
    private static final String[] CfgFlagStr = {
	"CFGNoFlag",
	"CFGFalse",
	"CFGTrue"};

    public CfgFlag() {
        super(CfgFlagStr, MIN_VALUE, MAX_VALUE);
        enumValue = CFGNoFlag;
    }
    
    public CfgFlag(int enumValue) throws CfgWrongAPIParametersException {
        super(CfgFlagStr, MIN_VALUE, MAX_VALUE, enumValue);
    }
}
