package Daldario.CfgLib;

/**
  This enumerated type defines valid types of a Directory Number.
  Although some specific types are obviously related to certain types of
  switches, it is up to the
  switch configurator to decide on the "dialable" DN types
  and their switch-specific relatives.

  NOTE: Only CFGNoDN, CFGExtension, CFGACDPosition, CFGACDQueue,
  CFGRoutingPoint, CFGVirtACDQueue, CFGVirtRoutingPoint, CFGEAPort,
  CFGVoiceMail, CFGVoIP, CFGVideo,
  CFGVoIPService and CFGMixed types
  are valid for Person DNs. The rest are valid
  for Network (out-of-switch) DN objects ONLY.
  */
public final class CfgDNType
    extends CfgEnum
{
    /**
      Undefined type.
    */
    public static final int   CFGNoDN                     = 0;
    /**
      Used to specify an internal Extension. Could be mapped to a regular
      circuit, analog, or digital station.
    */
    public static final int   CFGExtension                = 1;
    /**
      Used to specify an ACD Position (or internal DN).
    */
    public static final int   CFGACDPosition              = 2;
    /**
      Used to specify an Automatic Call Distribution (ACD) queue (which
      must be mapped to a DN of AddrPlacement switch address type.)
    */
    public static final int   CFGACDQueue                 = 3;
    /**
      Used to specify a Routing Point (usually ACD-related) used to park calls.
    */
    public static final int   CFGRoutingPoint             = 4;
    /**
      Used to specify a virtual ACD queue.
    */
    public static final int   CFGVirtACDQueue             = 5;
    /**
      Used to specify a virtual Routing Point.
    */
    public static final int   CFGVirtRoutingPoint         = 6;
    /**
      Used to specify an External Application Port (CTI Port).
    */
    public static final int   CFGEAPort                   = 7;
    /**
      Used to specify special Voice Mail extension.
    */
    public static final int   CFGVoiceMail                = 8;
    /**
      Used to specify a cellular telephone line.
    */
    public static final int   CFGCellular                 = 9;
    /**
      Used to specify a Call Pickup.
    */
    public static final int   CFGCP                      = 10;
    /**
      Used to specify a Fax.
    */
    public static final int   CFGFAX                     = 11;
    /**
      Used to specify a Computer Telephony data address.
    */
    public static final int   CFGData                    = 12;
    /**
      Used to specify a music DN.
    */
    public static final int   CFGMusic                   = 13;
    /**
      Valid for network address only. Used to specify a single trunk DN.
    */
    public static final int   CFGTrunk                   = 14;
    /**
      Valid for network address only. Used to specify a trunk group DN.
    */
    public static final int   CFGTrunkGroup              = 15;
    /**
      Valid for network address only. Used to specify a tie-line DN.
    */
    public static final int   CFGTieLine                 = 16;
    /**
      Valid for network address only. Used to specify a tie-line group DN.
    */
    public static final int   CFGTieLineGroup            = 17;
    /**
      Used to specify a mixed DN group containing DNs of different types.
    */
    public static final int   CFGMixed                   = 18;
    /**
      Used to specify a DN used by a
      stand-alone application to park calls.
    */
    public static final int   CFGExtRoutingPoint         = 19;
    /**
      Valid for network address only. Used to specify a destination
      label that a switch applies to incoming calls.
    */
    public static final int   CFGDestinationLabel        = 20;
    /**
      Used to specify a Service Number on a network object.
    */
    public static final int   CFGServiceNumber           = 21;
    /**
      Used to specify a routing queue on a network object.
    */
    public static final int   CFGRoutingQueue            = 22;
    /**
      Used instead of CFGExtension, CFGACDPosition, etc. in environments,
	  where the type of a DN is irrelevant.
    */
    public static final int   CFGCommDN                  = 23;
    /**
      Used to specify an e-mail DN.
    */
    public static final int   CFGEmail                   = 24;
    /**
      Used to specify a Voice over IP DN.
    */
    public static final int   CFGVoIP                    = 25;
    /**
      Used to specify a video service.
    */
    public static final int   CFGVideo                   = 26;
    /**
      Used to specify a chat service.
    */
    public static final int   CFGChat                    = 27;
    /**
      Used to specify a collaborative browsing service.
    */
    public static final int   CFGCoBrowse                = 28;
    /**
      Used to specify a Voice over IP service.
    */
    public static final int   CFGVoIPService             = 29;
    /**
      Used for DNs of the Workflow Processing Service, for example,
      business-process service nodes.
    */
    public static final int   CFGWorkflow                = 30;
    /**
      Used for access DNs for media and interaction resources.
    */
    public static final int   CFGAccessResource          = 31;

    /**
      Defines the minimum value of the enum.
    */
    public static final int MIN_VALUE               = 0;
    /**
      Defines the maximum value of the enum.
    */
    public static final int MAX_VALUE               = 31;

    /**
      Creates a CfgDNType object for the constant specified
      by enumValue.
    */
    public CfgDNType(int enumValue)
	throws CfgWrongAPIParametersException
    {
        if(enumValue < MIN_VALUE || enumValue > MAX_VALUE)
        {
            throw new CfgWrongAPIParametersException();
        }

        this.enumValue = enumValue;
    }
    
    private static final String[] CfgDNTypeStr =
    {
        "CFGNoDN",
        "CFGExtension",
        "CFGACDPosition",
        "CFGACDQueue",
        "CFGRoutingPoint",
        "CFGVirtACDQueue",
        "CFGVirtRoutingPoint",
        "CFGEAPort",
        "CFGVoiceMail",
        "CFGCellular",
        "CFGCP",
        "CFGFAX",
        "CFGData",
        "CFGMusic",
        "CFGTrunk",
        "CFGTrunkGroup",
        "CFGTieLine",
        "CFGTieLineGroup",
        "CFGMixed",
        "CFGExtRoutingPoint",
        "CFGDestinationLabel",
        "CFGServiceNumber",
        "CFGRoutingQueue",
        "CFGCommDN",
		"CFGEmail",
		"CFGVoIP",
		"CFGVideo",
		"CFGChat",
		"CFGCoBrowse",
        "CFGVoIPService",
        "CFGWorkflow",
        "CFGAccessResource"
    };

    public String toString(int value)
    {
        return (value < MIN_VALUE) ? "" : 
            (value > MAX_VALUE) ? "" : CfgDNTypeStr[value];
    }
}
