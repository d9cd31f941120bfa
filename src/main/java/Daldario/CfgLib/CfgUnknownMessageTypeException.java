/*
 * Library exception type, built with no message or with one passed up to CfgException.
 */
package Daldario.CfgLib;

public class CfgUnknownMessageTypeException extends CfgException
{
        public CfgUnknownMessageTypeException()
        {
        }
        public CfgUnknownMessageTypeException( String msg )
        {
                super( msg );
        }
}
