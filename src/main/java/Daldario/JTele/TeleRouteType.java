/*
 * Defines thirteen route types, codes 0 to 12 without gaps, each paired with one shared
 * TeleRouteType instance. fromInt turns a code into its instance and throws TeleTypeException
 * outside 0 to 12. toString(int) names a code, and equals compares stored codes. The int codes,
 * the instance constants and both switches must be extended together when a route type is added.
 */
package Daldario.JTele;

public final class TeleRouteType extends TeleEnum
{

    /**
     * Code 0 is a named value of its own, so fromInt(0) returns RouteTypeUnknown rather than
     * throwing.
     */
    public static final int _RouteTypeUnknown = 0;

    public static final int _RouteTypeDefault = 1;

    public static final int _RouteTypeLabel = 2;

    public static final int _RouteTypeOverwriteDNIS = 3;

    public static final int _RouteTypeDDD = 4;

    public static final int _RouteTypeIDDD = 5;

    public static final int _RouteTypeDirect = 6;

    public static final int _RouteTypeReject = 7;

    public static final int _RouteTypeAnnouncement = 8;

    public static final int _RouteTypePostFeature = 9;

    public static final int _RouteTypeDirectAgent = 10;

    public static final int _RouteTypePriority = 11;

    /**
     * 12 is the highest code; 13 or higher falls to the default branch in both switches.
     */
    public static final int _RouteTypeDirectPriority = 12;

    /**
     * These constants are assigned as the class initializes, which happens before any outside call
     * to fromInt, so fromInt hands out fully built instances.
     */
    public static final TeleRouteType RouteTypeUnknown = new TeleRouteType(_RouteTypeUnknown);

    public static final TeleRouteType RouteTypeDefault = new TeleRouteType(_RouteTypeDefault);

    public static final TeleRouteType RouteTypeLabel = new TeleRouteType(_RouteTypeLabel);

    public static final TeleRouteType RouteTypeOverwriteDNIS = new TeleRouteType(_RouteTypeOverwriteDNIS);

    public static final TeleRouteType RouteTypeDDD = new TeleRouteType(_RouteTypeDDD);

    public static final TeleRouteType RouteTypeIDDD = new TeleRouteType(_RouteTypeIDDD);

    public static final TeleRouteType RouteTypeDirect = new TeleRouteType(_RouteTypeDirect);

    public static final TeleRouteType RouteTypeReject = new TeleRouteType(_RouteTypeReject);

    public static final TeleRouteType RouteTypeAnnouncement = new TeleRouteType(_RouteTypeAnnouncement);

    public static final TeleRouteType RouteTypePostFeature = new TeleRouteType(_RouteTypePostFeature);

    public static final TeleRouteType RouteTypeDirectAgent = new TeleRouteType(_RouteTypeDirectAgent);

    public static final TeleRouteType RouteTypePriority = new TeleRouteType(_RouteTypePriority);

    public static final TeleRouteType RouteTypeDirectPriority = new TeleRouteType(_RouteTypeDirectPriority);

    /**
     * Private, so these thirteen constants are the only instances; the code goes into the field
     * inherited from TeleEnum.
     */
    private TeleRouteType(int nEnumValue)
    {
        m_nEnumValue = nEnumValue;
    }

    /**
     * Equality needs both the same class and the same code, so RouteTypeLabel (2) does not equal a
     * TeleMediaType with code 2.
     */
    public boolean equals(Object other)
    {
        return (other != null && (other instanceof TeleRouteType) && ((TeleRouteType) other).getEnumValue() == m_nEnumValue);
    }

    /**
     * Maps the given code and ignores this instance's own code. An unknown code such as -1 yields
     * "Illegal TeleRouteType" instead of an exception.
     */
    public String toString(int nValue)
    {
        switch (nValue)
        {
            case _RouteTypeUnknown:
                return "RouteTypeUnknown";
            case _RouteTypeDefault:
                return "RouteTypeDefault";
            case _RouteTypeLabel:
                return "RouteTypeLabel";
            case _RouteTypeOverwriteDNIS:
                return "RouteTypeOverwriteDNIS";
            case _RouteTypeDDD:
                return "RouteTypeDDD";
            case _RouteTypeIDDD:
                return "RouteTypeIDDD";
            case _RouteTypeDirect:
                return "RouteTypeDirect";
            case _RouteTypeReject:
                return "RouteTypeReject";
            case _RouteTypeAnnouncement:
                return "RouteTypeAnnouncement";
            case _RouteTypePostFeature:
                return "RouteTypePostFeature";
            case _RouteTypeDirectAgent:
                return "RouteTypeDirectAgent";
            case _RouteTypePriority:
                return "RouteTypePriority";
            case _RouteTypeDirectPriority:
                return "RouteTypeDirectPriority";
            default:
                return "Illegal TeleRouteType";
        }
    }

    /**
     * Returns the shared instance, so results compare with == against the constants. For example,
     * fromInt(6) is RouteTypeDirect, while fromInt(13) throws with exception type 2.
     */
    public static final TeleRouteType fromInt(int nValue)
            throws TeleTypeException
    {
        switch (nValue)
        {
            case _RouteTypeUnknown:
                return RouteTypeUnknown;
            case _RouteTypeDefault:
                return RouteTypeDefault;
            case _RouteTypeLabel:
                return RouteTypeLabel;
            case _RouteTypeOverwriteDNIS:
                return RouteTypeOverwriteDNIS;
            case _RouteTypeDDD:
                return RouteTypeDDD;
            case _RouteTypeIDDD:
                return RouteTypeIDDD;
            case _RouteTypeDirect:
                return RouteTypeDirect;
            case _RouteTypeReject:
                return RouteTypeReject;
            case _RouteTypeAnnouncement:
                return RouteTypeAnnouncement;
            case _RouteTypePostFeature:
                return RouteTypePostFeature;
            case _RouteTypeDirectAgent:
                return RouteTypeDirectAgent;
            case _RouteTypePriority:
                return RouteTypePriority;
            case _RouteTypeDirectPriority:
                return RouteTypeDirectPriority;
            default:
                throw new TeleTypeException(new TeleExceptionType(2),
                        "Illegal TeleRouteType");
        }
    }

}
