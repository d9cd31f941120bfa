/*
 * Raised for rejected values, such as CfgTransactionType's invalid codes; the message is optional.
 */
package Daldario.CfgLib;

public class CfgWrongAPIParametersException extends CfgException
{
        public CfgWrongAPIParametersException()
        {
        }
        public CfgWrongAPIParametersException( String msg )
        {
                super( msg );
        }
}
