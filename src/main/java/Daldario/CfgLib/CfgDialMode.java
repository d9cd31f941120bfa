package Daldario.CfgLib;

/**
* DialMode format representation.<br>
* <code>DialMode ::=</code><br>
* enum { CFGDMNoDialMode=0<br>
*        CFGDMPredict,<br>
*        CFGDMProgress,<br>
*        CFGDMPreview,<br>
*        CFGDMProgressAndSeize,<br>
*        CFGDMPredictAndSeize,<br>
*        CFGDMPower,<br>
*        CFGDMPowerAndSeize} CfgDialMode;*/
public final class CfgDialMode extends CfgEnum {
  public static final int CFGDMNoDialMode=0;
  public static final int CFGDMPredict=1;
  public static final int CFGDMProgress=2;
  public static final int CFGDMPreview=3;
  public static final int CFGDMProgressAndSeize=4;
  public static final int CFGDMPredictAndSeize=5;
  public static final int CFGDMPower=6;
  public static final int CFGDMPowerAndSeize=7;

  public static final int MIN_VALUE=CFGDMNoDialMode;
  public static final int MAX_VALUE=CFGDMPowerAndSeize;

  private static final String[] CfgDialModeStr= {
    "","","","","","","",""
    };

/**
* Creates and initializes CfgDialMode object.<br>
* @param typeValue value
* @exception CfgWrongAPIParametersException is thrown in case of wrong value*/
  public CfgDialMode(int typeValue) throws CfgWrongAPIParametersException {
    super(CfgDialModeStr,MIN_VALUE,MAX_VALUE,typeValue);
    }
}
