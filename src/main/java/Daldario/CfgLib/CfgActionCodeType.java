/*
 * Wraps an action-code value in a CfgEnum, with fourteen named constants 0 to 13 and a matching
 * name table. CfgActionCode.unpack builds one from the packed type integer.
 */
package Daldario.CfgLib;

public final class CfgActionCodeType extends CfgEnum
{
    public static final int CFGNoActionCode = 0;
    public static final int CFGInboundCall  = 1;
    public static final int CFGOutboundCall = 2;
    public static final int CFGInternalCall = 3;
    public static final int CFGTransfer		= 4;
    public static final int CFGConference	= 5;
    public static final int CFGLogin		= 6;
    public static final int CFGLogout		= 7;
    public static final int CFGReady		= 8;
    public static final int CFGNotReady		= 9;
    public static final int CFGBusyOn		= 10;
    public static final int CFGBusyOff		= 11;
    public static final int CFGForwardOn	= 12;
    public static final int CFGForwardOff	= 13;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 13;

    /**
     * Names are listed in constant order, so index i names value i. Adding a code means appending
     * its name here and raising MAX_VALUE to the new top value.
     */
    private static final String[] CfgActionCodeStr = {
	"CFGNoActionCode",
	"CFGInboundCall",
	"CFGOutboundCall",
	"CFGInternalCall",
	"CFGTransfer",
	"CFGConference",
	"CFGLogin",
	"CFGLogout",
	"CFGReady",
	"CFGNotReady",
	"CFGBusyOn",
	"CFGBusyOff",
	"CFGForwardOn",
	"CFGForwardOff"
    };

    public CfgActionCodeType( int eVal )
       throws CfgWrongAPIParametersException
    {
	super( CfgActionCodeStr, MIN_VALUE, MAX_VALUE, eVal );
    }
}
