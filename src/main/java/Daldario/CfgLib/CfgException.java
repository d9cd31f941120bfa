/*
 * Abstract checked exception base, built with or without a message.
 */
package Daldario.CfgLib;

public abstract class CfgException extends Exception {

  public CfgException() {
    super();
  }

  public CfgException(String msg) {
    super(msg);
  }

}
