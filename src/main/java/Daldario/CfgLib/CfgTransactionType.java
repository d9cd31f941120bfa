/*
 * Validated enumeration of transaction type codes with a gap: 0 to 5 and 16 to 22 are the defined
 * ranges. One name table holds the thirteen names back to back, with no slots for the gap.
 */
package Daldario.CfgLib;

public final class CfgTransactionType extends CfgEnum {

	public static final int CFGTRTNoTransactionType    = 0;
	public static final int CFGTRTCallData    = 1;
	public static final int CFGTRTBusinessAttribute    = 2;
	public static final int CFGTRTBusinessSituation    = 3;
	public static final int CFGTRTBusinessRule    = 4;
	public static final int CFGTRTBusinessAction    = 5;
	public static final int CFGTRTStatFilter    = 16;
	public static final int CFGTRTStatTimeRange   = 17;
	public static final int CFGTRTStatTimeProfile   = 18;
	public static final int CFGTRTStatType   = 19;
	public static final int CFGTRTStatMetric   = 20;
	public static final int CFGTRTList   = 21;
	public static final int CFGTRTMacro   = 22;
	public static final int MIN_VALUE=  0;
	public static final int MAX_VALUE=  22;

    public CfgTransactionType(int value) throws CfgWrongAPIParametersException {
    	super(CfgTransactionTypeStr, MIN_VALUE, MAX_VALUE);
    	// Codes below 0 or from 6 to 15 throw; codes above 22 are kept only when
    	// acceptsValuesGtMAX() allows it, and otherwise fall back to 0.
    	if (value < MIN_VALUE ||
    		(value > CFGTRTBusinessAction &&
    		value < CFGTRTStatFilter))
        	throw new CfgWrongAPIParametersException();
        else if (value > MAX_VALUE && !acceptsValuesGtMAX())
        	enumValue = MIN_VALUE;
        else
            enumValue = value;
	}
    private final static String CfgTransactionTypeStr[] = {

    "CFGTRTNoTransactionType"
   ,"CFGTRTCallData"
   ,"CFGTRTBusinessAttribute"
   ,"CFGTRTBusinessSituation"
   ,"CFGTRTBusinessRule"
   ,"CFGTRTBusinessAction"
   ,"CFGTRTStatFilter"
   ,"CFGTRTStatTimeRange"
   ,"CFGTRTStatTimeProfile"
   ,"CFGTRTStatType"
   ,"CFGTRTStatMetric"
   ,"CFGTRTList"
   ,"CFGTRTMacro"

    };
    /**
     * Example: 3 indexes the table directly, while 17 becomes 17 - 16 + 5 + 1 = 7, the time-range
     * name; a value outside both ranges yields an empty string rather than an error.
     */
    public String toString(int value)
    {
        if ((value >= MIN_VALUE) &&
        	(value <= CFGTRTBusinessAction))
            return CfgTransactionTypeStr[value];
        else if ((value >= CFGTRTStatFilter) &&
            (value <= MAX_VALUE))
            // the stat names follow the business names in the table, without the gap
            return CfgTransactionTypeStr[value - CFGTRTStatFilter + CFGTRTBusinessAction + 1];
        else
            return ""; // NO errors
    }
}
