package Daldario.CfgLib;

/**
 * This utility class represents a set of predefined OS types.
 */
public final class CfgOSType extends CfgEnum
{
    /**
     * Defines no OS.
     */
    public static final int CFGNoOS= 0;

    /**
     * Defines the Solaris OS.
     */
    public static final int CFGSolaris  = 1;

    /**
     * Defines the Solaris OS on the x86 platform.
     */
    public static final int CFGSolarisX86 = 2;

    /**
     * Defines Digital (Tru64) UNIX OS.
     */
    public static final int CFGDigitalUNIX  = 3;

    /**
     * Defines the HP UNIX OS.
     */
    public static final int CFGHPUX = 4;

    /**
     * Defines IBM AIX OS.
     */
    public static final int CFGAIX   = 5;

    /**
     * Defines SunOS.
     */
    public static final int CFGSunOS = 6;

    /**
     * Defines Windows NT OS.
     */
    public static final int CFGWinNT = 7;

    /**
     * Defines Windows OS.
     */
    public static final int CFGWindows = 8;

    /**
     * Defines IBM OS/2 OS.
     */
    public static final int CFGOS2 = 9;

    /**
     * Defines Macintosh OS.
     */
    public static final int CFGMacintosh = 10;

    public static final int CFGTandemUNIX = 11;

    public static final int CFGUnixWare   = 12;

    public static final int CFGWindows2000 = 13;

    public static final int CFGWindowsXP   = 14;

    public static final int CFGWindowsServer2003 = 15;

    public static final int CFGRedHatLinuxAS = 16;

    public static final int MIN_VALUE = CFGNoOS;

    public static final int MAX_VALUE = CFGRedHatLinuxAS;

    private static final String [] CfgOSTypeStr =
    {
        "Unknown OS Type",
        "Solaris",
        "Solaris x86",
        "Tru64 UNIX",
        "HP-UX",
        "IBM AIX",
        "SunOS",
        "Windows NT",
        "Windows",
        "IBM OS2",
        "Macintosh",
        "Tandem UNIX",
        "UNIX Ware",
        "Windows 2000",
        "WindowsXP",
        "CFGWindowsServer2003",
        "CFGRedHatLinuxAS"
    };

    /**
     * constructor
     *
     * @param nVal_ int
     * @throws CfgWrongAPIParametersException if the value is not accepted
     */
    public CfgOSType(int nVal_) throws CfgWrongAPIParametersException
    {
        super(CfgOSTypeStr, MIN_VALUE, MAX_VALUE, nVal_);
    }
}
