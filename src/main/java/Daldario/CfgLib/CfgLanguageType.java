/*
 * Enumerates language types as int constants from 0 to 10 and hands CfgEnum a name table with one
 * entry per value, in order, along with the MIN and MAX bounds.
 */
package Daldario.CfgLib;

public class CfgLanguageType extends CfgEnum
{

  public static final int CFGLNGNoLanguage = 0;

  public static final int CFGLNGEnglish = 1;

  public static final int CFGLNGFrench = 2;

  public static final int CFGLNGGerman = 3;

  public static final int CFGLNGItalian = 4;

  public static final int CFGLNGLASpanish = 5;

  public static final int CFGLNGBrasPortuguese = 6;

  public static final int CFGLNGJapanese = 7;

  public static final int CFGLNGKorean = 8;

  public static final int CFGLNGTradChinese = 9;

  public static final int CFGLNGSimplChinese = 10;

  /** @exclude */
  public static final int MIN_VALUE = CFGLNGNoLanguage;

  /** @exclude */
  public static final int MAX_VALUE = CFGLNGSimplChinese;

  /** @exclude */
  private static final String[] CfgLanguageTypeStr = { "CFGLNGNoLanguage", "CFGLNGEnglish", "CFGLNGFrench",
      "CFGLNGGerman", "CFGLNGItalian", "CFGLNGLASpanish", "CFGLNGBrasPortuguese", "CFGLNGJapanese", "CFGLNGKorean",
      "CFGLNGTradChinese", "CFGLNGSimplChinese" };

  /** @exclude */
  public CfgLanguageType(int intvalue) throws CfgWrongAPIParametersException
  {
    // Hands CfgEnum the table and bounds. The constructor is declared to throw
    // CfgWrongAPIParametersException.
    super(CfgLanguageTypeStr, MIN_VALUE, MAX_VALUE, intvalue);
  }
}
