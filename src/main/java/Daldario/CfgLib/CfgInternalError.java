/*
 * Unchecked error used when building a fixed object type code fails.
 */
package Daldario.CfgLib;

class CfgInternalError extends Error
{

  /** @exclude */
  public CfgInternalError()
  {
    super();
  }

  /** @exclude */
  public CfgInternalError(String s)
  {
    super(s);
  }
}
