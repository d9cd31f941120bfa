package Daldario.CfgLib;

/**
  Defines the DN group types.
  */
public final class CfgDNGroupType
    extends CfgEnum
{
    /**
      Undefined type.
    */
    public static final int CFGNoDNGroup                = 0;
    /**
      Group containing individual DNs that do not belong to other groups.
    */
    public static final int CFGSinglePorts              = 1;
    /**
      Group containing only Automated Call Distribution queues (ACD
      extension DNs are not included).
    */
    public static final int CFGACDQueues                = 2;
    /**
      Group containing Routing Points (non-ACD)
    */
    public static final int CFGRoutingPoints            = 3;
    /**
      Group containing network ports.
    */
    public static final int CFGNetworkPorts             = 4;
    /**
      Group containing external Service Numbers (out-of-switch DNs).
    */
    public static final int CFGServiceNumbers           = 5;

    /**
      Defines the minimum value of the enum.
    */
    public static final int MIN_VALUE                   = 0;
    /**
      Defines the maximum value of the enum.
    */
    public static final int MAX_VALUE                   = 5;

    /**
      Creates a CfgDNGroupType object for the constant specified
      by enumValue.
    */
    public CfgDNGroupType(int enumValue)
	throws CfgWrongAPIParametersException
    {
        if(enumValue < MIN_VALUE || enumValue > MAX_VALUE)
        {
            throw new CfgWrongAPIParametersException();
        }

        this.enumValue = enumValue;
    }
    
    private static final String[] CfgDNGroupTypeStr =
    {
        "CFGNoDNGroup",
        "CFGSinglePorts",
        "CFGACDQueues",
        "CFGRoutingPoints",
        "CFGNetworkPorts",
        "CFGServiceNumbers"
    };

    public String toString(int value)
    {
        return (value < MIN_VALUE) ? "" : 
            (value > MAX_VALUE) ? "" : CfgDNGroupTypeStr[value];
    }
}
