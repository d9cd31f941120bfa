/*
 * Enumerates route types 0 to 25 as a CfgEnum, with each name looked up by value in the table
 * below.
 */
package Daldario.CfgLib;

public final class CfgRouteType extends CfgEnum {

	public final static int MIN_VALUE = 0;
	/**
	 * Equals CFGPullBack, the highest constant.
	 */
	public final static int MAX_VALUE = 25;
	
    public final 	static int CFGNoRoute               =  0;
    public final 	static int CFGDefault               =  1;
    public final 	static int CFGLabel                 =  2;
    public final 	static int CFGOverwriteDNIS         =  3;
    public final 	static int CFGDDD                   =  4;
    public final 	static int CFGIDDD                  =  5;
    public final 	static int CFGDirect                =  6;
    public final 	static int CFGReject                =  7;
    public final 	static int CFGAnnouncement          =  8;
    public final 	static int CFGPostFeature           =  9;
    public final 	static int CFGDirectAgent           = 10;
    public final 	static int CFGUseExternalProtocol   = 11;
    public final 	static int CFGGetFromDN             = 12;
	
	/**
	 * Values 13 to 24 are the extended route types, placed between CFGGetFromDN and CFGPullBack.
	 */
	public final 	static int CFGXRouteTypeDefault		= 13;
	public final 	static int CFGXRouteTypeRoute		= 14;
	public final 	static int CFGXRouteTypeDirect		= 15;
	public final 	static int CFGXRouteTypeReroute		= 16;
	public final  static int CFGXRouteTypeDirectUUI  	= 17;
	public final  static int CFGXRouteTypeDirectANI  	= 18;
	public final  static int CFGXRouteTypeDirectNoToken = 19;
	public final  static int CFGXRouteTypeDNISPooling   = 20;
	public final  static int CFGXRouteTypeDirectDNISnANI= 21;
	public final  static int CFGXRouteTypeExtProtocol	= 22;
	public final  static int CFGXRouteTypeDirectDigits	= 22;
	public final  static int CFGXRouteTypeForbidden		= 23;
	public final  static int CFGXRouteTypeISCCProtocol	= 24;
	
    public final 	static int CFGPullBack              = 25;

    /**
     * Indexed by value, so 26 names cover 0 to 25: entry 12 is CFGGetFromDN and entry 25 is
     * CFGPullBack. Inserting a name shifts the text of every later value.
     */
    private static final String CfgRouteTypeStr[] =
    { "CFGNoRoute", 
      "CFGDefault", 
      "CFGLabel", 
      "CFGOverwriteDNIS",
      "CFGDDD",
      "CFGIDDD",
      "CFGDirect",
      "CFGReject",
      "CFGAnnouncement",
      "CFGPostFeature",
      "CFGDirectAgent",
      "CFGUseExternalProtocol",
      "CFGGetFromDN",
	  "CFGXRouteTypeDefault",
	  "CFGXRouteTypeRoute",
	  "CFGXRouteTypeDirect",
	  "CFGXRouteTypeReroute",
	  "CFGXRouteTypeDirectUUI",
	  "CFGXRouteTypeDirectANI",
	  "CFGXRouteTypeDirectNoToken",
	  "CFGXRouteTypeDNISPooling",
	  "CFGXRouteTypeDirectDNISnANI",
	  "CFGXRouteTypeDirectDigits",
	  "CFGXRouteTypeForbidden",
	  "CFGXRouteTypeISCCProtocol",
      "CFGPullBack"
    };

    /**
     * Passes the value, the table and the bounds to CfgEnum, whose constructor may throw the
     * declared exception.
     */
    public CfgRouteType(int v) throws CfgWrongAPIParametersException
    {
		super(CfgRouteTypeStr, MIN_VALUE, MAX_VALUE, v);
    }


}
