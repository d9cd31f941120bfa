/*
 * Defines the integer codes for access table types and wraps one chosen code in a CfgEnum. The
 * constants, the MIN_VALUE and MAX_VALUE bounds and the private name array all go to the CfgEnum
 * constructor together, so they must stay in step.
 */
package Daldario.CfgLib;

/**
 *		Public class <code>CfgTableType</code> -
 *      Access table type.
 *
 */
public final class CfgTableType extends CfgEnum {
			  
                static final public int CFGTTNoTableType          =  0;
			  
                static final public int CFGTTCallingList          =  1;
			  
                static final public int CFGTTLogTable             =  2;
			  
                static final public int CFGTTANI                  =  3;
			  
                static final public int CFGTTLATA                 =  4;
			  
                static final public int CFGTTNPA                  =  5;
			  
                static final public int CFGTTNPA_NXX              =  6;
			  
                static final public int CFGTTStateCode            =  7;
			  
                static final public int CFGTTInfoDigits           =  8;
			  
                static final public int CFGTTCountryCode          =  9;
			  
                static final public int CFGTTCustomType          = 10;
			  
                static final public int CFGTTDoNotCallList       = 11;
			  
                static final public int CFGTTEmailContactList    = 12;

	/**
	 * The bounds alias the first and last constants, so a new code above 12 also needs MAX_VALUE
	 * moved to it.
	 */
	static final public int MIN_VALUE = CFGTTNoTableType;
	static final public int MAX_VALUE = CFGTTEmailContactList;
	/**
	 * Names are indexed by code: value 12 maps to entry 12, "CFGTTEmailContactList", so each name
	 * must sit at the position equal to its constant.
	 */
	static private final String CfgTableTypeStr[] =
	{
		"CFGTTNoTableType",
		"CFGTTCallingList",
		"CFGTTLogTable",
		"CFGTTANI",
		"CFGTTLATA",
		"CFGTTNPA",
		"CFGTTNPA_NXX",
		"CFGTTStateCode",
		"CFGTTInfoDigits",
		"CFGTTCountryCode",
		"CFGTTCustomType",
		"CFGTTDoNotCallList",
		"CFGTTEmailContactList",
	};
	/**
	 * The declared CfgWrongAPIParametersException can only come from the superclass call below.
	 */
	public CfgTableType(int value) throws CfgWrongAPIParametersException
	{
		super(CfgTableTypeStr,MIN_VALUE,MAX_VALUE,value);
	}
}
