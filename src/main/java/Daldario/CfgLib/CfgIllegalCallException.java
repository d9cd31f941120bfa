/*
 * Checked library exception for calls that are not allowed.
 */
package Daldario.CfgLib;

public class CfgIllegalCallException extends CfgException
{

  public CfgIllegalCallException()
  {
    super();
  }

  public CfgIllegalCallException(String s)
  {
    super(s);
  }
}
