/*
 * Enumerates IVR types as int constants from 0 to 22 and gives the CfgEnum superclass a table of
 * their names together with the allowed bounds. Four values, 2, 13, 16 and 17, each carry two
 * constant names.
 */
package Daldario.CfgLib;

final public class CfgIVRType extends CfgEnum
{

  public static final int CFGIVRTNoIVRType = 0;

  public static final int CFGIVRTConversant = 1;

  /**
   * This value has two names; the name table lists only the second, so value 2 appears there as
   * CFGIVRTWVRForAIX. Values 13, 16 and 17 follow the same rule.
   */
  public static final int CFGIVRTDirectTalk6000 = 2;

  public static final int CFGIVRTWVRForAIX = 2;

  public static final int CFGIVRTSyntellectVocalPoint = 3;

  public static final int CFGIVRTSyntellectPremier = 4;

  public static final int CFGIVRTSyntellectVista = 5;

  public static final int CFGIVRTVoiceTek = 6;

  public static final int CFGIVRTAgility = 7;

  public static final int CFGIVRTMeridianIntegrated = 8;

  public static final int CFGIVRTSymposiumOpen = 9;

  public static final int CFGIVRTEdify = 10;

  public static final int CFGIVRTBrite = 11;

  public static final int CFGIVRTShowNTel = 12;

  public static final int CFGIVRTIntervoice = 13;

  public static final int CFGIVRTIntervoiceBrite = 13;

  public static final int CFGIVRTPeriphonics = 14;

  public static final int CFGIVRTAmerex = 15;

  public static final int CFGIVRTDirectTalkNT = 16;

  public static final int CFGIVRTWVRForWindows = 16;

  public static final int CFGIVRTeleraGVP = 17;

  public static final int CFGIVRTDaldarioVoicePlatform = 17;

  public static final int CFGIVRTMPS = 18;

  public static final int CFGIVRTAspectCSS = 19;

  public static final int CFGIVRTMSSpeechServer = 20;

  public static final int CFGIVRTOtherIVRType = 21;

  public static final int CFGIVRTEnvox = 22;

  /** @exclude */
  public static final int MIN_VALUE = CFGIVRTNoIVRType;

  /** @exclude */
  public static final int MAX_VALUE = CFGIVRTEnvox;

  /** @exclude */
  private static final String[] CfgIVRTypeStr = { "CFGIVRTNoIVRType", "CFGIVRTConversant", "CFGIVRTWVRForAIX",
      "CFGIVRTSyntellectVocalPoint", "CFGIVRTSyntellectPremier", "CFGIVRTSyntellectVista", "CFGIVRTVoiceTek",
      "CFGIVRTAgility", "CFGIVRTMeridianIntegrated", "CFGIVRTSymposiumOpen", "CFGIVRTEdify", "CFGIVRTBrite",
      "CFGIVRTShowNTel", "CFGIVRTIntervoiceBrite", "CFGIVRTPeriphonics", "CFGIVRTAmerex", "CFGIVRTWVRForWindows",
      "CFGIVRTDaldarioVoicePlatform", "CFGIVRTMPS", "CFGIVRTAspectCSS", "CFGIVRTMSSpeechServer", "CFGIVRTOtherIVRType",
      "CFGIVRTEnvox" };

  /** @exclude */
  public CfgIVRType(int intvalue) throws CfgWrongAPIParametersException
  {
    // Passes the 23-entry name table, one entry per value from MIN_VALUE to MAX_VALUE, to CfgEnum
    // with the given value. Declared to throw CfgWrongAPIParametersException, which unpack turns
    // into an unpacking error.
    super(CfgIVRTypeStr, MIN_VALUE, MAX_VALUE, intvalue);
  }
}
