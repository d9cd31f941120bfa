package Daldario.CfgLib;

/**
  The flag determining when a particular DN will be registered by T-Server. 
  This setting is used only for Voice Over IP services.
  */
public final class CfgDNRegisterFlag
    extends CfgEnum
{
    /**
    The flag is not defined.
    */
    public static final int CFGDRUnknown = 0;
    /**
    T-Server will not register this DN, and therefore assumes it is
    already registered and will accept calls for it.
    */
    public static final int CFGDRFalse = 1;
    /**
    T-Server should register the DN and accept calls for it.
    */
    public static final int CFGDRTrue = 2;
    /**
    T-Server should register the DN only when it receives an
    EventRegisterAddress request for it from a T-Library client.
    */
    public static final int CFGDROnDemand = 3;

    /**
      Defines the minimum value of the enum.
    */
    public static final int MIN_VALUE = 0;
    /**
      Defines the maximum value of the enum.
    */
    public static final int MAX_VALUE = 3;

    /**
      Creates a CfgDNRegisterFlag object for the constant specified
      by enumValue.
    */
    public CfgDNRegisterFlag(int enumValue)
	throws CfgWrongAPIParametersException
    {
        if(enumValue < MIN_VALUE || enumValue > MAX_VALUE)
        {
            throw new CfgWrongAPIParametersException();
        }

        this.enumValue = enumValue;
    }
    
    private static final String[] CfgDNRegisterFlagStr =
    {
         "CFGDRUnknown",
         "CFGDRFalse",
         "CFGDRTrue",
         "CFGDROnDemand"
    };

    public String toString(int value)
    {
        return (value < MIN_VALUE) ? "" : 
            (value > MAX_VALUE) ? "" : CfgDNRegisterFlagStr[value];
    }
}
