/*
 * Represents location-information kinds as a fixed set of shared instances, one for each integer
 * code from 0 to 7. The final class and private constructor keep the instances to the eight
 * constants declared here. fromInt turns a raw code into its shared instance, equals compares
 * instances by code, and toString names a code that is passed in as an argument.
 */
package Daldario.JTele;

public final class TeleLocationInfoType extends TeleEnum {

    /**
     * The codes are contiguous from 0 to 7, and toString and fromInt each carry one case per code,
     * so adding a code means adding it to both switches and to the constants below.
     */
    public static final int _LocationInfoAllLocations = 0;
    public static final int _LocationInfoLocationData = 1;
    public static final int _LocationInfoMonitorLocation = 2;
    public static final int _LocationInfoCancelMonitorLocation = 3;
    public static final int _LocationInfoMonitorAllLocations = 4;
    public static final int _LocationInfoCancelMonitorAllLocations = 5;
    public static final int _LocationInfoLocationMonitorCanceled = 6;
    public static final int _LocationInfoAllLocationsMonitorCanceled = 7;

    // returns all location data
    public static final TeleLocationInfoType LocationInfoAllLocations
        = new TeleLocationInfoType(_LocationInfoAllLocations);

    // returns location data only for the specified switch_id
    public static final TeleLocationInfoType LocationInfoLocationData
      = new TeleLocationInfoType(_LocationInfoLocationData);

    // starts monitoring for specified switch_id only
    public static final TeleLocationInfoType LocationInfoMonitorLocation
        = new TeleLocationInfoType(_LocationInfoMonitorLocation);

    // cancels monitoring for specified switch_id only
    public static final TeleLocationInfoType LocationInfoCancelMonitorLocation
        = new TeleLocationInfoType(_LocationInfoCancelMonitorLocation);

    // starts monitoring for all reachable locations
    public static final TeleLocationInfoType LocationInfoMonitorAllLocations
      = new TeleLocationInfoType(_LocationInfoMonitorAllLocations);

    // cancels monitoring for all reachable locations
    public static final TeleLocationInfoType LocationInfoCancelMonitorAllLocations
      = new TeleLocationInfoType(_LocationInfoCancelMonitorAllLocations);

    // informs client that monitoring for specified switch_id is cancelled
    public static final TeleLocationInfoType LocationInfoLocationMonitorCanceled
        = new TeleLocationInfoType(_LocationInfoLocationMonitorCanceled);

    // informs client that monitoring for all reachable locations is cancelled
    public static final TeleLocationInfoType LocationInfoAllLocationsMonitorCanceled
        = new TeleLocationInfoType(_LocationInfoAllLocationsMonitorCanceled);

    /**
     * The constructor is private and the class is final, so these eight constants are the only
     * instances that exist, and fromInt returns them rather than new objects.
     */
    private TeleLocationInfoType(int nEnumValue) {
        super();
        m_nEnumValue = nEnumValue;
    }

    public boolean equals(Object object) {
        // Comparison is by code alone: any TeleLocationInfoType with the same code is equal, while
        // null or another type, such as a TeleForwardMode holding the same number, gives false.
        if (object == null || !(object instanceof TeleLocationInfoType)) {
                   return false;
        }
        return ((TeleLocationInfoType) object).getEnumValue() == m_nEnumValue;
    }

    public String toString(int nValue) {
        // Works on the argument, not on this instance's code; an unlisted value such as 8 returns
        // the fallback text instead of throwing.
        switch (nValue) {
            case _LocationInfoAllLocations:
                return "LocationInfoAllLocations";

            case _LocationInfoLocationData:
                return "LocationInfoLocationData";

            case _LocationInfoMonitorLocation:
                return "LocationInfoMonitorLocation";

            case _LocationInfoCancelMonitorLocation:
                return "LocationInfoCancelMonitorLocation";

            case _LocationInfoMonitorAllLocations:
                return "LocationInfoMonitorAllLocations";

            case _LocationInfoCancelMonitorAllLocations:
                return "LocationInfoCancelMonitorAllLocations";

            case _LocationInfoLocationMonitorCanceled:
                return "LocationInfoLocationMonitorCanceled";

            case _LocationInfoAllLocationsMonitorCanceled:
                return "LocationInfoAllLocationsMonitorCanceled";
                default :
                    return "Illegal TeleLocationInfoType";
            }

        }

      public static final TeleLocationInfoType fromInt(int nVal) throws TeleTypeException {
        // Maps each known code to its shared constant, so for example 4 returns
        // LocationInfoMonitorAllLocations; any value outside 0 to 7 leaves the switch and reaches
        // the throw.
        switch (nVal) {
            case _LocationInfoAllLocations:
                return LocationInfoAllLocations;

            case _LocationInfoLocationData:
                return LocationInfoLocationData;

            case _LocationInfoMonitorLocation:
                return LocationInfoMonitorLocation;

            case _LocationInfoCancelMonitorLocation:
                return LocationInfoCancelMonitorLocation;

            case _LocationInfoMonitorAllLocations:
               return LocationInfoMonitorAllLocations;

            case _LocationInfoCancelMonitorAllLocations:
               return LocationInfoCancelMonitorAllLocations;

            case _LocationInfoLocationMonitorCanceled:
                return LocationInfoLocationMonitorCanceled;

            case _LocationInfoAllLocationsMonitorCanceled:
               return LocationInfoAllLocationsMonitorCanceled;
        }

        // The failure is reported as WrongTeleObjectType, which lies within the range
        // TeleExceptionType accepts, so creating it cannot raise IndexOutOfBoundsException.
        throw new TeleTypeException(new TeleExceptionType(TeleExceptionType.WrongTeleObjectType),
            "Illegal TeleLocationInfoType");
          }

}
