/*
 * Defines the 32 field role codes, 0 through 31, as int constants and an object that wraps one of
 * them. CfgField stores its fieldType in this form and rebuilds it from an unpacked int. The
 * constructor hands the name table and bounds to CfgEnum and declares
 * CfgWrongAPIParametersException.
 */
package Daldario.CfgLib;

public final class CfgFieldType extends CfgEnum {

  /**
   * 0 is the no-role value and is also MIN_VALUE.
   */
  public static final int CFGFTNoFieldType     =  0;
  public static final int CFGFTRecordID        =  1;
  public static final int CFGFTPhone           =  2;
  public static final int CFGFTRecordType      =  3;
  public static final int CFGFTRecordStatus    =  4;
  public static final int CFGFTDialResult      =  5;
  public static final int CFGFTNumberOfAttempts=  6;
  public static final int CFGFTScheduledTime   =  7;
  public static final int CFGFTCallTime        =  8;
  public static final int CFGFTFrom            =  9;
  public static final int CFGFTUntil           = 10;
  public static final int CFGFTTimeZone        = 11;
  public static final int CFGFTCampaignID      = 12;
  public static final int CFGFTAgentID         = 13;
  public static final int CFGFTChainID         = 14;
  public static final int CFGFTNumberInChain   = 15;
  public static final int CFGFTCustomField     = 16;
  public static final int CFGFTANI             = 17;
  public static final int CFGFTLATA            = 18;
  public static final int CFGFTNPA             = 19;
  public static final int CFGFTNPA_NXX         = 20;
  public static final int CFGFTStateCode       = 21;
  public static final int CFGFTInfoDigits      = 22;
  public static final int CFGFTCountryCode     = 23;
  public static final int CFGFTPhoneType       = 24;
  public static final int CFGFTGroupDBID       = 25;
  public static final int CFGFTAppDBID         = 26;
  public static final int CFGFTTreatments      = 27;
  public static final int CFGFTMediaReference  = 28;
  public static final int CFGFTEmailSubject    = 29;
  public static final int CFGFTEmailTemplateID = 30;
  public static final int CFGFTSwitchID        = 31;

  /**
   * The range is 0 to 31. A new role above CFGFTSwitchID must also move MAX_VALUE and be appended
   * to the table.
   */
  public final static int MIN_VALUE = CFGFTNoFieldType;
  public final static int MAX_VALUE = CFGFTSwitchID;

  /**
   * Names follow code order, so entry i names code i; for example, index 16 is "CFGFTCustomField".
   * The 32 entries cover the whole range.
   */
  private final static String[] CfgFieldTypeStr = {
    "CFGFTNoFieldType",
    "CFGFTRecordID",
    "CFGFTPhone",
    "CFGFTRecordType",
    "CFGFTRecordStatus",
    "CFGFTDialResult",
    "CFGFTNumberOfAttempts",
    "CFGFTScheduledTime",
    "CFGFTCallTime",
    "CFGFTFrom",
    "CFGFTUntil",
    "CFGFTTimeZone",
    "CFGFTCampaignID",
    "CFGFTAgentID",
    "CFGFTChainID",
    "CFGFTNumberInChain",
    "CFGFTCustomField",
    "CFGFTANI",
    "CFGFTLATA",
    "CFGFTNPA",
    "CFGFTNPA_NXX",
    "CFGFTStateCode",
    "CFGFTInfoDigits",
    "CFGFTCountryCode",
    "CFGFTPhoneType",
    "CFGFTGroupDBID",
    "CFGFTAppDBID",
    "CFGFTTreatments",
    "CFGFTMediaReference",
    "CFGFTEmailSubject",
    "CFGFTEmailTemplateID",
    "CFGFTSwitchID"
  };
  
  /**
   * All value handling is done by CfgEnum, using the table and bounds above.
   */
  public CfgFieldType(int value)
    throws CfgWrongAPIParametersException {
    super(CfgFieldTypeStr, MIN_VALUE, MAX_VALUE, value);
  }

}
