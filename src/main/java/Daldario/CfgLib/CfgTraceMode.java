package Daldario.CfgLib;

/**
 * CfgTraceMode - the mnemonic class for the trace mode. The
 * CfgTraceMode enumerator has following member fields:
 * <ul>
 * <li>CFGTMNoTraceMode - none specified.
 * <li>CFGTMNone - no trace mode.
 * <li>CFGTMLocal - application writes traces locally.
 * <li>CFGTMRemote - application sends traces remotely.
 * <li>CFGTMBoth - application writes traces locally and sends
 * traces remotely.
 * </ul>
 * 
 * 
 */
public final class CfgTraceMode extends CfgEnum {
    public static final int CFGTMNoTraceMode           = 0x00; // none specified
    public static final int CFGTMNone                  = 0x01; // no trace mode (trace:off)
    public static final int CFGTMLocal                 = 0x02; // traces written locally (trace:local)
    public static final int CFGTMRemote                = 0x03; // traces sent remotely (trace:remote)
    public static final int CFGTMBoth                  = 0x04; // traces written locally and sent remotely (trace:both)

    public final static int MIN_VALUE = CFGTMNoTraceMode;
    public final static int MAX_VALUE = CFGTMBoth;

    private static final String[] CfgTraceModeStr = new String[] {
            "CFGTMNoTraceMode","CFGTMNone","CFGTMLocal","CFGTMRemote","CFGTMBoth"
    };

    /* for comparison with configuration option values: */    
    private static final String[] CfgTraceModeFormalStr = new String[] {
            "off","off","local","remote","both"
    };

/**
   * CfgTraceMode - constructor for CfgTraceMode object.
   *
   * @param _value - one of the traceMode constants.
   */
    public CfgTraceMode(int _value) throws CfgWrongAPIParametersException {
        if ((_value < MIN_VALUE) || (_value > MAX_VALUE)) {
            throw new CfgWrongAPIParametersException();
        }
        enumValue = _value;
    }

    /**
     * toString - creates the string representation of current enumerator value.
   *  
       * @param val - enumerator value to be transformed to string.
     * @return  the string representation of <code> trace mode</code> 
    */
    public String toString(int val) {
        return (val >= MIN_VALUE) && (val <= MAX_VALUE) ? CfgTraceModeStr[val] : "";
    }

    /**
     * formalString - creates the string representation of current enumerator value with proper name.
       *
       * @return  the string proper representation of Configuration Options constants.
     */
    public String formalString() {
        return (getEnumValue() >= MIN_VALUE) && (getEnumValue() <= MAX_VALUE) ? CfgTraceModeFormalStr[getEnumValue()] : "";
    }
}
