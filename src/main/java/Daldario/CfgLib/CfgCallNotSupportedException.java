/*
 * Subclass of CfgWrongAPIParametersException, so handlers for that type also catch it.
 */
package Daldario.CfgLib;

public class CfgCallNotSupportedException extends CfgWrongAPIParametersException {
   public CfgCallNotSupportedException() {
       super();
   }

   public CfgCallNotSupportedException(String errStr) {
       super(errStr);
   }
}
