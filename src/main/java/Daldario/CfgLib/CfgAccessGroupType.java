/*
 * Wraps an access-group value in a CfgEnum, with seven named constants 0 to 6 and a name table in
 * the same order, passed with the bounds to the CfgEnum constructor.
 */
package Daldario.CfgLib;

public final class CfgAccessGroupType extends CfgEnum
{
    public static final int CFGNoAccessGroupType	  = 0;
    public static final int CFGDefaultGroup			  = 1;
    public static final int CFGUsersGroup			  = 2;
    public static final int CFGAdministratorsGroup	  = 3;
    public static final int CFGSuperAdministratorsGroup = 4;
    public static final int CFGSystemGroup			  = 5;
    public static final int CFGEveryoneGroup		  = 6;

    public static final int MIN_VALUE	= 0;
    public static final int MAX_VALUE	= 6;

    /**
     * Index i names value i, so a new group needs its name appended here and MAX_VALUE raised to
     * match.
     */
    private static final String[] CfgAccessGroupTypeStr = {
	"CFGNoAccessGroupType",
	"CFGDefaultGroup",
	"CFGUsersGroup",
	"CFGAdministratorsGroup",
	"CFGSuperAdministratorsGroup",
	"CFGSystemGroup",
	"CFGEveryoneGroup"
    };

    public CfgAccessGroupType( int eVal )
       throws CfgWrongAPIParametersException
    {
	super( CfgAccessGroupTypeStr, MIN_VALUE, MAX_VALUE, eVal );
    }
}
