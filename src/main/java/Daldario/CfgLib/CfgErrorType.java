/*
 * Defines the numbered error codes 0 through 36 as int constants and an object that wraps one of
 * them. The constructor hands the shared name table and the lower and upper bounds to CfgEnum, so
 * the base class works from the table for this type. Because the constructor declares
 * CfgWrongAPIParametersException, callers building one from a raw number must handle that checked
 * exception. Adding a code means adding a constant, putting its name in the table at the matching
 * position and moving MAX_VALUE if it is the new highest.
 */
package Daldario.CfgLib;

public final class CfgErrorType extends CfgEnum {

  public static final int CFGNoError                      =  0;
  public static final int CFGServerNotFound               =  1;
  public static final int CFGWrongProtocol                =  2;
  public static final int CFGUnknownMessage               =  3;
  public static final int CFGLoginIncorrect               =  4;
  public static final int CFGNoDBAccess                   =  5;
  public static final int CFGDBError                      =  6;
  public static final int CFGAppSecurityViolation         =  7;
  public static final int CFGAccessDenied                 =  8;
  public static final int CFGNoPermission                 =  9;
  public static final int CFGObjectNotFound               = 10;
  public static final int CFGListItemNotFound             = 11;
  public static final int CFGUniquenessViolation          = 12;
  public static final int CFGDependentObjects             = 13;
  public static final int CFGIncompleteObjectData         = 14;
  public static final int CFGIncorrectReferences          = 15;
  public static final int CFGUnchangeableInfo             = 16;
  public static final int CFGValueOutOfRange              = 17;
  public static final int CFGUnspecifiedModification      = 18;
  public static final int CFGDBResponseTimedOut           = 19;
  public static final int CFGWrongAPIParameters           = 20;
  public static final int CFGConnWriteError               = 21;
  public static final int CFGConnReadError                = 22;
  public static final int CFGConfigFileNotRead            = 23;
  public static final int CFGConfigFileIncorrect          = 24;
  public static final int CFGObjectPackingError           = 25;
  public static final int CFGUndefinedError               = 26;
  public static final int CFGHistoryLogExpired            = 27;
  public static final int CFGForcedDisconnect             = 28;
  public static final int CFGReadOnlyOperationalModeActivated = 29;
  public static final int CFGSetOperationalModeFailed         = 30;
  public static final int CFGUnsupportedProperty              = 31;
  public static final int CFGUnsupportedObject                = 32;
  public static final int CFGExternalAuthenticationError      = 33;
  public static final int CFGLocaleItemNotChanged             = 34;
  public static final int CFGLocaleItemNotFound               = 35;
  public static final int CFGXMLParseError                    = 36;

  /**
   * CFGWarning has the value 0, the same as CFGNoError, so passing either one builds the same
   * value and the two cannot be told apart once wrapped.
   */
  public static final int CFGWarning                              = 0;
  
  /**
   * The range is 0 to 36: MIN_VALUE comes from CFGWarning, which is 0, and MAX_VALUE comes from
   * CFGXMLParseError, the highest code.
   */
  public final static int MIN_VALUE = CFGWarning;
  public final static int MAX_VALUE = CFGXMLParseError;

  /**
   * Names are listed in code order, so entry i is the text for code i; for example, index 17 holds
   * "CFGValueOutOfRange". The table has 37 entries, one for each value from MIN_VALUE to
   * MAX_VALUE.
   */
  private final static String[] CfgErrorTypeStr = {
    "CFGNoError",
    "CFGServerNotFound",
    "CFGWrongProtocol",
    "CFGUnknownMessage",
    "CFGLoginIncorrect",
    "CFGNoDBAccess",
    "CFGDBError",
    "CFGAppSecurityViolation",
    "CFGAccessDenied",
    "CFGNoPermission",
    "CFGObjectNotFound",
    "CFGListItemNotFound",
    "CFGUniquenessViolation",
    "CFGDependentObjects",
    "CFGIncompleteObjectData",
    "CFGIncorrectReferences",
    "CFGUnchangeableInfo",
    "CFGValueOutOfRange",
    "CFGUnspecifiedModification",
    "CFGDBResponseTimedOut",
    "CFGWrongAPIParameters",
    "CFGConnWriteError",
    "CFGConnReadError",
    "CFGConfigFileNotRead",
    "CFGConfigFileIncorrect",
    "CFGObjectPackingError",
    "CFGUndefinedError",
    "CFGHistoryLogExpired",
    "CFGForcedDisconnect",
    "CFGReadOnlyOperationalModeActivated",
    "CFGSetOperationalModeFailed",
    "CFGUnsupportedProperty",
    "CFGUnsupportedObject",
    "CFGExternalAuthenticationError",
    "CFGLocaleItemNotChanged",
    "CFGLocaleItemNotFound",
    "CFGXMLParseError"
  };
  
  /**
   * All handling of the value happens in CfgEnum; this class adds no instance fields of its own.
   */
  public CfgErrorType(int value)
    throws CfgWrongAPIParametersException {
    super(CfgErrorTypeStr, MIN_VALUE, MAX_VALUE, value);
  }

}
