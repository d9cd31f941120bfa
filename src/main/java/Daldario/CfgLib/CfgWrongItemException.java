/*
 * Thrown by base diff and update calls, which these objects rethrow as CfgInternalError.
 */
package Daldario.CfgLib;

public class CfgWrongItemException extends CfgException
{
        public CfgWrongItemException()
        {
        }
        public CfgWrongItemException( String msg )
        {
                super( msg );
        }
}
