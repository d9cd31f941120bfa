/*
 * Enumerates permission ranks from CFGNoRank (0) to CFGSuperAdministrator (5), built on CfgEnum
 * with the bounds shown.
 */
package Daldario.CfgLib;

public final class CfgRank extends CfgEnum {

    public final static int MIN_VALUE = 0;    
    public final static int MAX_VALUE = 5;    

    public final static int CFGNoRank                   = 0;
    public final static int CFGUser                     = 1;
    public final static int CFGDesigner                 = 2;
    public final static int CFGTenantAdministrator      = 3;
    public final static int CFGServiceAdministrator     = 4;
    public final static int CFGSuperAdministrator       = 5;

    /**
     * Names are indexed by value: entry 3 is CFGTenantAdministrator, which matches its constant. A
     * new rank therefore needs a name in the same position and a raised MAX_VALUE.
     */
    private static final String CfgRankStr[] =
    { "CFGNoRank", 
      "CFGUser",
      "CFGDesigner",
      "CFGTenantAdministrator",
      "CFGServiceAdministrator", 
      "CFGSuperAdministrator"
    };

    public CfgRank(int v) throws CfgWrongAPIParametersException
    {
	super(CfgRankStr, MIN_VALUE, MAX_VALUE, v);
    }


}
