/*
 * Names the four HA types with int constants and maps each value from 0 to 3 to its display
 * string.
 */
package Daldario.CfgLib;

// ----------------------------------------
// CfgHAType
// HA type
// ----------------------------------------
public final class CfgHAType extends CfgEnum {

public static final int CFGHTNoHAType = 0;
public static final int CFGHTColdStanby = 1;
public static final int CFGHTWarmStanby = 2;
public static final int CFGHTHotStanby = 3;
public static final int MIN_VALUE = 0;
public static final int MAX_VALUE = 3;

  private final static String CfgHATypeStr[] = {
    "NoHAType",
    "ColdStandby",
    "WarmStandby",
    "HotStandby"
  };

  public CfgHAType(int val) throws CfgWrongAPIParametersException {
    // Passes the name table and the range 0 to 3, which match MIN_VALUE and MAX_VALUE, so each
    // accepted value indexes one of the four names.
    super(CfgHATypeStr, 0, 3, val);
  }
}
