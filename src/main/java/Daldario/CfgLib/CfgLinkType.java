/*
 * Defines CfgLinkType, a CfgEnum subclass that numbers the kinds of link without gaps from 0 to
 * 46. It keeps a name table in the same order, so a value is also its name's index. The
 * constructor hands the table, the bounds and the requested value to CfgEnum.
 */
package Daldario.CfgLib;

/**
 * Link type enumeration.
 */
public final class CfgLinkType extends CfgEnum {

    /**
     * Values run without gaps from 0, so each constant equals the position of its name in
     * CfgLinkTypeStr; for example CFGNoLink = 0 matches "CFGNoLink" at index 0.
     */
    public static final int CFGNoLink = 0;
    public static final int CFGMeridianLink4 = 1;
    public static final int CFGMeridianLink5 = 2;
    public static final int CFGGalaxyLink = 3;

    /**
     * The blank lines in this list only group the constants; the numbering continues without a
     * gap, 3 then 4.
     */
    public static final int CFGSpectrumLink = 4;
    public static final int CFGCompuCall05 = 5;
    public static final int CFGCompuCall06 = 6;
    public static final int CFGCallVisorASAI = 7;
    public static final int CFGEthernetASAI = 8;
    public static final int CFGApplicationBridge5 = 9;
    public static final int CFGApplicationBridge6 = 10;
    public static final int CFGCallBridge2 = 11;
    public static final int CFGCallBridge3 = 12;
    public static final int CFGOAI = 13;

    /**
     * Continues the sequence with 14 directly after CFGOAI at 13.
     */
    public static final int CFGApplicationLink = 14;
    public static final int CFGPinnacle = 15;
    public static final int CFGMadgeLink = 16;
    public static final int CFGNECLink = 17;
    public static final int CFGFujitsuLink = 18;
    public static final int CFGHostInterfaceLink = 19;
    public static final int CFGWorkStationInterfaceLink = 20;
    public static final int CFGGateway01Link = 21;
    public static final int CFGApplicationConnectivityLink10 = 22;
    public static final int CFGApplicationConnectivityLink20 = 23;
    public static final int CFGCallBridgeACLISDNS0ISO = 24;
    public static final int CFGCallBridgeACLV24ISO = 25;
    public static final int CFGiSLinkCSTAI = 26;
    public static final int CFGMatraLinkCSTAII = 27;
    public static final int CFGApplicationLinkCSTA = 28;
    public static final int CFGiCAT23ICCL2 = 29;
    public static final int CFGiCAT3xICCL3 = 30;
    public static final int CFGApplicationLinkCSTAI = 31;
    public static final int CFGApplicationLinkCSTAII = 32;
    public static final int CFGGenericLink = 33;
    public static final int CFGCompuCall09 = 34;
    public static final int CFGCompuCall10 = 35;
    public static final int CFGCompuCall11 = 36;
    public static final int CFGApplicationBridge7 = 37;
    public static final int CFGCallBridge4 = 38;
    /**
     * Two of the names (39 here and 46 below) use the Cfg prefix instead of CFG. The name table
     * copies each spelling exactly, so the string for a value always matches its constant's name.
     */
    public static final int CfgDelcoACD = 39;
    public static final int CFGHitachiCx8000 = 40;
    public static final int CFGStarexLink = 41;
    public static final int CFGMiTai7_3 = 42;
    public static final int CFGMeridianLinkServices = 43;
    public static final int CFGApplicationConnectivityLinkCSTA = 44;
    public static final int CFGCallBridgeDX = 45;
    /**
     * The last value, 46, equals MAX_VALUE. A new link type is appended as 47, MAX_VALUE is raised
     * to 47 and its name is added at the end of CfgLinkTypeStr, keeping the table at MAX_VALUE + 1
     * entries.
     */
    public static final int CfgCoralLink = 46;
    /**
     * MIN_VALUE
     */
    public static final int MIN_VALUE = 0;
    /**
     * MAX_VALUE
     */
    public static final int MAX_VALUE = 46;
    /**
     * output representations
     */
    private static final String[] CfgLinkTypeStr = {
        "CFGNoLink",
        "CFGMeridianLink4",
        "CFGMeridianLink5",
        "CFGGalaxyLink",
        "CFGSpectrumLink",
        "CFGCompuCall05",
        "CFGCompuCall06",
        "CFGCallVisorASAI",
        "CFGEthernetASAI",
        "CFGApplicationBridge5",
        "CFGApplicationBridge6",
        "CFGCallBridge2",
        "CFGCallBridge3",
        "CFGOAI",
        "CFGApplicationLink",
        "CFGPinnacle",
        "CFGMadgeLink",
        "CFGNECLink",
        "CFGFujitsuLink",
        "CFGHostInterfaceLink",
        "CFGWorkStationInterfaceLink",
        "CFGGateway01Link",
        "CFGApplicationConnectivityLink10",
        "CFGApplicationConnectivityLink20",
        "CFGCallBridgeACLISDNS0ISO",
        "CFGCallBridgeACLV24ISO",
        "CFGiSLinkCSTAI",
        "CFGMatraLinkCSTAII",
        "CFGApplicationLinkCSTA",
        "CFGiCAT23ICCL2",
        "CFGiCAT3xICCL3",
        "CFGApplicationLinkCSTAI",
        "CFGApplicationLinkCSTAII",
        "CFGGenericLink",
        "CFGCompuCall09",
        "CFGCompuCall10",
        "CFGCompuCall11",
        "CFGApplicationBridge7",
        "CFGCallBridge4",
        "CfgDelcoACD",
        "CFGHitachiCx8000",
        "CFGStarexLink",
        "CFGMiTai7_3",
        "CFGMeridianLinkServices",
        "CFGApplicationConnectivityLinkCSTA",
        "CFGCallBridgeDX",
        "CfgCoralLink"
    };


    /**
     * Constructor with parameters
     * @param nValue - enumeration value for init
     */

    public CfgLinkType(int nValue)
        throws CfgWrongAPIParametersException
    {
        // Passes the name table, both bounds and nValue to CfgEnum, whose constructor declares
        // CfgWrongAPIParametersException. For example, CfgLinkType(13) corresponds to "CFGOAI",
        // which sits at index 13 of the table.
        super(CfgLinkTypeStr, MIN_VALUE, MAX_VALUE, nValue);
    }
}
