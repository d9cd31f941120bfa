/*
 * Defines the integer codes for the kinds of object an action can target and wraps one chosen code
 * in a CfgEnum, passing the name array and the MIN_VALUE and MAX_VALUE bounds along with the
 * value.
 */
package Daldario.CfgLib;

/**
 *		Public class <code>CfgTargetType</code> -
 *      Represents the type of object that is target for an action.
 */

public final class CfgTargetType extends CfgEnum {
			  
                static final public int CFGNoTarget                =  0;
			  
                static final public int CFGTargetAgent             =  1;
			  
                static final public int CFGTargetPlace             =  2;
			  
                static final public int CFGTargetAgentGroup        =  3;
			  
                static final public int CFGTargetPlaceGroup        =  4;
			  
                static final public int CFGTargetRoutingPoint      =  5;
			  
                static final public int CFGTargetACDQueue          =  6;
			  
                static final public int CFGTargetDestinationLabel  =  7;
			  
                static final public int CFGTargetACDQueueGroup     =  8;
			  
                static final public int CFGTargetExtRoutingPoint   =  9;
			  
                static final public int CFGTargetISCC              = 10;

	/**
	 * The bounds span 0 through 10, eleven codes, matching the eleven entries in the name array.
	 */
	static final public int MIN_VALUE = CFGNoTarget;
	static final public int MAX_VALUE = CFGTargetISCC;
	/**
	 * Position equals code: CFGTargetISCC is 10, and its name is the eleventh entry, at index 10.
	 */
	static private final String CfgTargetTypeStr[] =
	{
		"CFGNoTarget",
		"CFGTargetAgent",
		"CFGTargetPlace",
		"CFGTargetAgentGroup",
		"CFGTargetPlaceGroup",
		"CFGTargetRoutingPoint",
		"CFGTargetACDQueue",
		"CFGTargetDestinationLabel",
		"CFGTargetACDQueueGroup",
		"CFGTargetExtRoutingPoint",
		"CFGTargetISCC",
	};
	/**
	 * Any CfgWrongAPIParametersException here comes from the superclass constructor call.
	 */
	public CfgTargetType(int value) throws CfgWrongAPIParametersException
	{
		super(CfgTargetTypeStr,MIN_VALUE,MAX_VALUE,value);
	}
}
