/*
 * Defines the 45 event codes, 0 through 44, as int constants and an object that wraps one of them.
 * The constructor passes the name table and the bounds 0 and 44 to CfgEnum, which does all value
 * handling. Building a value from a raw number declares CfgWrongAPIParametersException. CfgEvent
 * stores one of these in cfgEventType and prints it through toString.
 */
package Daldario.CfgLib;

public final class CfgEventType extends CfgEnum {

  /**
   * Codes run consecutively from 0 with no gaps, and the positional name table below depends on
   * that.
   */
  public static final int CFGError                    =  0;
  public static final int CFGRegistered               =  1;
  public static final int CFGUnregistered             =  2;
  public static final int CFGObjectAdded              =  3;
  public static final int CFGObjectDeleted            =  4;
  public static final int CFGObjectInfoChanged        =  5;
  public static final int CFGObjectInfo               =  6;
  public static final int CFGObjectCount              =  7;
  public static final int CFGEndObjectList            =  8;
  public static final int CFGDBDisconnected           =  9;
  public static final int CFGDBConnected              = 10;
  public static final int CFGServerDisconnected       = 11;
  public static final int CFGClientRegistered         = 12;
  public static final int CFGUnknownEvent             = 13;
  public static final int CFGAccessInfo               = 14;
  public static final int CFGAccessChanged            = 15;
  public static final int CFGBriefInfo                = 16;
  public static final int CFGAccountInfo              = 17;
  public static final int CFGAccountChanged           = 18;
  public static final int CFGACLBriefInfo             = 19;
  public static final int CFGEndHistoryLog            = 20;
  public static final int CFGOperationalModeSet       = 21;
  public static final int CFGOperationalMode          = 22;
  public static final int CFGObjectAddedToFolder      = 23;
  public static final int CFGObjectPermissions        = 24;
  public static final int CFGExtObjectInfo            = 25;
  public static final int CFGReadConfigRegistered     = 26;
  public static final int CFGReadConfigUnregistered   = 27;
  public static final int CFGReadConfig               = 28;
  public static final int CFGSchemaInfo               = 29;
  public static final int CFGFilterResult             = 30;
  public static final int CFGLocaleInfo               = 31;
  public static final int CFGALicense                 = 32;
  public static final int CFGReadAccessRegistered     = 33;
  public static final int CFGReadAccessUnregistered   = 34;
  public static final int CFGAccessRead               = 35;
  public static final int CFGConfigServerInfo         = 36;
  public static final int CFGAuthenticated            = 37;
  public static final int CFGPasswordChanged          = 38;
  public static final int CFGLocaleChanged            = 39;
  public static final int CFGReadLocaleRegistered     = 40;
  public static final int CFGReadLocaleUnregistered   = 41;
  public static final int CFGObjectsUpdated           = 42;
  public static final int CFGSchemaChanged            = 43;
  public static final int CFGSchemaFile               = 44;

  /**
   * The range runs from CFGError at 0 to CFGSchemaFile at 44. A new code placed above 44 must also
   * move MAX_VALUE.
   */
  public final static int MIN_VALUE = CFGError;
  public final static int MAX_VALUE = CFGSchemaFile;

  /**
   * Entries follow code order, so index i is the text for code i: index 28 gives "CFGReadConfig"
   * and index 44 gives "CFGSchemaFile". The table holds 45 entries, one for each value in the
   * range, and inserting a name out of place shifts the text of every later code.
   */
  private final static String[] CfgEventTypeStr = {
    "CFGError",
    "CFGRegistered",
    "CFGUnregistered",
    "CFGObjectAdded",
    "CFGObjectDeleted",
    "CFGObjectInfoChanged",
    "CFGObjectInfo",
    "CFGObjectCount",
    "CFGEndObjectList",
    "CFGDBDisconnected",
    "CFGDBConnected",
    "CFGServerDisconnected",
    "CFGClientRegistered",
    "CFGUnknownEvent",
    "CFGAccessInfo",
    "CFGAccessChanged",
    "CFGBriefInfo",
    "CFGAccountInfo",
    "CFGAccountChanged",
    "CFGACLBriefInfo",
    "CFGEndHistoryLog",
    "CFGOperationalModeSet",
    "CFGOperationalMode",
    "CFGObjectAddedToFolder",
    "CFGObjectPermissions",
    "CFGExtObjectInfo",
    "CFGReadConfigRegistered",
    "CFGReadConfigUnregistered",
    "CFGReadConfig",
    "CFGSchemaInfo",
    "CFGFilterResult",
    "CFGLocaleInfo",
    "CFGALicense",
    "CFGReadAccessRegistered",
    "CFGReadAccessUnregistered",
    "CFGReadAccess",
    "CFGConfigServerInfo",
    "CFGAuthenticated",
    "CFGPasswordChanged",
    "CFGLocaleChanged",
    "CFGReadLocaleRegistered",
    "CFGReadLocaleUnregistered",
    "CFGObjectsUpdated",
    "CFGSchemaChanged",
    "CFGSchemaFile"
  };
  
  /**
   * No state is added here; the value and its name lookup live in CfgEnum, which is fed by the
   * table and bounds above.
   */
  public CfgEventType(int value)
    throws CfgWrongAPIParametersException {
    super(CfgEventTypeStr, MIN_VALUE, MAX_VALUE, value);
  }

}
