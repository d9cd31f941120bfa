/*
 * Defines CfgEnumType, a CfgEnum subclass that numbers the kinds of configuration enumerations as
 * consecutive ints from 0 to 56. It pairs them with a name table in the same order. The outer
 * CfgLibEnum class only groups this nested type. A caller builds a CfgEnumType from one of the int
 * constants, and the constructor hands the names and bounds to CfgEnum together with that value.
 */
package Daldario.CfgLib;

/**
 * Declared final and holds no state of its own; it serves only as the enclosing scope, so the type
 * is reached as CfgLibEnum.CfgEnumType.
 */
public final class CfgLibEnum {
  /**
   * Enumeration representing various types of CFG enums.
   */
  public static final class CfgEnumType extends CfgEnum {
    /**
     * The constants run without gaps from 0 upward, so each value is also the index of its own
     * name in CfgEnumTypeStr; for example ECfgFlag = 9 matches "ECfgFlag" at index 9.
     */
    public static final int ECfgObjectState = 0;
    public static final int ECfgSwitchType = 1;
    public static final int ECfgLinkType = 2;
    public static final int ECfgTargetType = 3;
    public static final int ECfgRouteType = 4;
    public static final int ECfgDNType = 5;
    public static final int ECfgAppType = 6;
    public static final int ECfgAppRank = 7;
    public static final int ECfgDNGroupType = 8;
    public static final int ECfgFlag = 9;
    public static final int ECfgChargeType = 10;
    public static final int ECfgOSType = 11;
    public static final int ECfgHostType = 12;
    public static final int ECfgScriptType = 13;
    public static final int ECfgActionCodeType = 14;
    public static final int ECfgTableType = 15;
    public static final int ECfgDataType = 16;
    public static final int ECfgFieldType = 17;
    public static final int EGctiCallState = 18;
    public static final int ECfgRecActionCode = 19;
    public static final int ECfgCallActionCode = 20;
    public static final int ECfgDialMode = 21;
    public static final int ECfgOperationMode = 22;
    public static final int ECfgOptimizationMethod = 23;
    public static final int ECfgIVRType = 24;
    public static final int ECfgTransactionType = 25;
    public static final int ECfgSolutionType = 26;
    public static final int ECfgAlarmCategory = 27;
    public static final int ECfgObjectType = 28;
    public static final int ECfgHAType = 29;
    public static final int ECfgTraceMode = 30;
    public static final int ECfgSelectionMode = 31;
    public static final int ECfgEventType = 32;
    public static final int ECfgStartupType = 33;
    public static final int ECfgPropertyID = 34;
    public static final int ECfgStatTableType = 35;
    public static final int ECfgErrorType = 36;
    public static final int ECfgObjectProperty = 37;
    public static final int ECfgCallMode = 38;
    public static final int ECfgOperationalMode = 39;
    public static final int ECfgGroupType = 40;
    public static final int ECfgPackCodeType = 41;
    public static final int ECfgPersonType = 42;
    public static final int EGctiRecordType = 43;
    public static final int EGctiRecordStatus = 44;
    public static final int EGctiContactType = 45;
    public static final int ECM_GrpCampState = 46;
    public static final int ECfgLanguage = 47;
    public static final int ECfgFilterType = 48;
    public static final int ECfgDefaultFolderType = 49;
    public static final int ECfgDefaultAccessGroupType = 50;
    public static final int ECfgEnumeratorObjectType = 51;
    public static final int ECfgMediaType = 52;
    public static final int ECfgServiceType = 53;
    public static final int ECfgCustomerSegment = 54;
    public static final int ECfgDNRegisterFlag = 55;
    public static final int ECfgEnumeratorType = 56;
    /**
     * MIN_VALUE and MAX_VALUE bound the numbered range 0..56; MAX_VALUE equals the last constant,
     * ECfgEnumeratorType.
     */
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 56;
    /**
     * Must stay in exactly the constant order and hold MAX_VALUE - MIN_VALUE + 1 = 57 entries. A
     * new kind is appended as constant 57, MAX_VALUE is raised to 57 and its name is added at the
     * end, or every later name shifts onto the wrong value.
     */
    private static final String[] CfgEnumTypeStr = { "ECfgObjectState", "ECfgSwitchType", "ECfgLinkType", "ECfgTargetType", "ECfgRouteType", "ECfgDNType", "ECfgAppType", "ECfgAppRank", "ECfgDNGroupType", "ECfgFlag", "ECfgChargeType", "ECfgOSType", "ECfgHostType", "ECfgScriptType", "ECfgActionCodeType", "ECfgTableType", "ECfgDataType", "ECfgFieldType", "EGctiCallState", "ECfgRecActionCode", "ECfgCallActionCode", "ECfgDialMode", "ECfgOperationMode", "ECfgOptimizationMethod", "ECfgIVRType", "ECfgTransactionType", "ECfgSolutionType", "ECfgAlarmCategory", "ECfgObjectType", "ECfgHAType", "ECfgTraceMode", "ECfgSelectionMode", "ECfgEventType", "ECfgStartupType", "ECfgPropertyID", "ECfgStatTableType", "ECfgErrorType", "ECfgObjectProperty", "ECfgCallMode", "ECfgOperationalMode", "ECfgGroupType", "ECfgPackCodeType", "ECfgPersonType", "EGctiRecordType", "EGctiRecordStatus", "EGctiContactType", "ECM_GrpCampState", "ECfgLanguage", "ECfgFilterType", "ECfgDefaultFolderType", "ECfgDefaultAccessGroupType", "ECfgEnumeratorObjectType", "ECfgMediaType", "ECfgServiceType", "ECfgCustomerSegment", "ECfgDNRegisterFlag", "ECfgEnumeratorType" };

    /**
     * Passes the shared name table, both bounds and the requested value to CfgEnum. That
     * constructor declares CfgWrongAPIParametersException, which is why this one declares it too.
     */
    public CfgEnumType(int value) throws CfgWrongAPIParametersException {
      super(CfgEnumTypeStr, MIN_VALUE, MAX_VALUE, value);
    }
  }
}
