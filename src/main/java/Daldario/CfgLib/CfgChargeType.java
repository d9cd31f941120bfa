/*
 * Defines five charge-type codes, 0 to 4, with their names, and passes the names, the range and
 * the given code to CfgEnum on construction.
 */
package Daldario.CfgLib;

//
// CfgChargeType -- enumeration with predefined constants.
//
    
public final class CfgChargeType extends CfgEnum
{
    public static final int CFGNoChargeType		= 0;
    public static final int CFGFree				= 1;
    public static final int CFGFlatRate			= 2;
    public static final int CFGInstance			= 3;
    public static final int CFGDuration			= 4;
    
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 4;
    
    /**
     * Each name sits at the position equal to its code, for example CFGFlatRate at index 2, so
     * this list must stay aligned with the constants.
     */
    private static final String[] CfgChargeTypeStr = {
	"CFGNoChargeType",
	"CFGFree",
	"CFGFlatRate",
	"CFGInstance",
	"CFGDuration" };

    public CfgChargeType(int member) throws CfgWrongAPIParametersException
    {
    	super(CfgChargeTypeStr, MIN_VALUE, MAX_VALUE, member); 
    }
}
