package Daldario.CfgLib;

/**
 *
 *  CfgObjectState class
 *
 *  <p>Describes the Configuration Object states.
 *
 *  @see CfgObject
 **/

public final class CfgObjectState extends CfgEnum
{
/**
 *  Specifies that no object state is set.
 **/
    public static final int CFGNoObjectState =  0;

/**
 *  Specifies that the object is enabled.
 **/
    public static final int CFGEnabled =    1;

/**
 *  Specifies that the object is disabled.
 **/
    public static final int CFGDisabled =   2;

/**
 *  Specifies that the object has been deleted.
 **/
    public static final int CFGDeleted =    3;

    public static final int      MIN_VALUE              = 0;
    public static final int      MAX_VALUE              = 3;

    private static final String[] CfgObjectStateStr = new String[]
    {
        "CFGNoObjectState",
        "CFGEnabled",
        "CFGDisabled",
        "CFGDeleted"
    };

    public CfgObjectState(int initType) throws CfgWrongAPIParametersException
    {
        super(CfgObjectStateStr, MIN_VALUE, MAX_VALUE, initType);
    }
}
