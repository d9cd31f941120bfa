/*
 * Enumerates record action codes 0 to 11 as a CfgEnum, pairing each constant with a name at the
 * same index of the table below.
 */
package Daldario.CfgLib;

public final class CfgRecActionCode extends CfgEnum {

    public final static int MIN_VALUE = 0;    
    /**
     * Equals the highest constant, CFGRACReschedule; adding a code means raising this value and
     * appending a name.
     */
    public final static int MAX_VALUE = 11;    

    final public static int CFGRACNoRecActionCode       =  0;
    final public static int CFGRACMarkDB                =  1;
    final public static int CFGRACMarkAllChain          =  2;
    final public static int CFGRACCycle                 =  3;
    final public static int CFGRACRetryIn               =  4;
    final public static int CFGRACRetryAtDate           =  5;
    final public static int CFGRACNextInChain           =  6;
    final public static int CFGRACNextInChainAfter      =  7;
    final public static int CFGRACNextInChainAtDate     =  8;
    final public static int CFGRACAssignToGroup         =  9;
    final public static int CFGRACMarkAsAgentError      = 10;
    final public static int CFGRACReschedule            = 11;

    /**
     * Indexed by code value: for example, entry 10 is CFGRACMarkAsAgentError, matching that
     * constant, so the order must stay in step with the constants.
     */
    private static final String CfgRecActionCodeStr[] =
    { "CFGRACNoRecActionCode", 
      "CFGRACMarkDB", 
      "CFGRACMarkAllChain",
      "CFGRACCycle",
      "CFGRACRetryIn",
      "CFGRACRetryAtDate",
      "CFGRACNextInChain",
      "CFGRACNextInChainAfter",
      "CFGRACNextInChainAtDate",
      "CFGRACAssignToGroup",
      "CFGRACMarkAsAgentError",
      "CFGRACReschedule"
    };

    /**
     * Passes the value, the name table and the MIN_VALUE to MAX_VALUE bounds to CfgEnum, whose
     * constructor may throw the declared exception.
     */
    public CfgRecActionCode(int v) throws CfgWrongAPIParametersException
    {
	super(CfgRecActionCodeStr, MIN_VALUE, MAX_VALUE, v);
    }


}
