/*
 * Integer enumeration of statistics table kinds with values 0 to 3, each given a name, passed to
 * the CfgEnum base class.
 */
package Daldario.CfgLib;

public final class CfgStatTableType extends CfgEnum
{
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 3;
    public static final int CFGNoStatTable = 0;
    public static final int CFGCapacityTable = 1;
    public static final int CFGQuotaTable = 2;
    public static final int CFGSpecialDayTable = 3;
    /**
     * Indexed by value, so the order must match the constants above.
     */
    private static final String CfgStatTableTypeStr[] = {
        "CFGNoStatTable", "CFGCapacityTable", "CFGQuotaTable", "CFGSpecialDayTable"
    };

    public CfgStatTableType(int value)
        throws CfgWrongAPIParametersException
    {
        super(CfgStatTableTypeStr, 0, 3, value);
    }
}
