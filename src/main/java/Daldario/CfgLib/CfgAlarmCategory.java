/*
 * Wraps an alarm-category value in a CfgEnum, with four named constants 0 to 3 and a name table
 * indexed by value, all passed with the bounds to the CfgEnum constructor.
 */
package Daldario.CfgLib;

public final class CfgAlarmCategory extends CfgEnum
{
    public static final int CFGACNoAlarmCategory = 0;
    public static final int CFGACCritical		 = 1;
    public static final int CFGACMajor			 = 2;
    public static final int CFGACMinor			 = 3;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 3;

    private static final String[] CfgAlarmCategoryStr = {
	"CFGACNoAlarmCategory",
	"CFGACCritical",
	"CFGACMajor",
	"CFGACMinor"
    };

    public CfgAlarmCategory( int eVal )
       throws CfgWrongAPIParametersException
    {
	super( CfgAlarmCategoryStr, MIN_VALUE, MAX_VALUE, eVal );
    }
}
