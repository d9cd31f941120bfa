package Daldario.CfgLib;

/**
 * The class definition representing the type of error code.<br>
 * The error code types are the following<br>
 * CFGErrorCode1="1st format"<br>
 * CFGErrorCode2="2nd format"<br>
 */
final class CfgErrorCodeType extends CfgEnum
{

  /**
   * Defines the error messages in the 1st format; means that
   * the error type bitmask should be extracted as 0xFFFF0000
   **/
  public static final int CFGErrorCode1 = 0x00000000;

  /**
   * Defines the error messages in the 2nd format; means that
   * the error type bitmask should be extracted as 0x000000FF
   **/
  public static final int CFGErrorCode2 = 0x00000001;

  /**
   * The internal minimum value of the enumeration<br>
   **/
  public static final int MIN_VALUE = CFGErrorCode1;

  /**
   * The internal maximum value of the enumeration<br>
   **/
  public static final int MAX_VALUE = CFGErrorCode2;

  /**
   * Defines the strings for the enumeration type<br>
   **/
  private static final String CfgErrorCodeTypeStr[] = {
    "CFGErrorCode1",
    "CFGErrorCode2"
  };

   /**
    * Creates new instance from the specified int<br>
    * @param	encode_value The value of enumeration element
    * @exception CfgWrongAPIParametersException The value violates limits
    */
  public CfgErrorCodeType(int encode_value) throws CfgWrongAPIParametersException
  {
    super(CfgErrorCodeTypeStr,MIN_VALUE,MAX_VALUE,encode_value);
  }
}
