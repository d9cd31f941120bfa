/*
 * Passes a function name, an exception type, or a type plus message straight to TeleException; the
 * last two constructors are package-private.
 */
package Daldario.JTele;

public class TeleServerContextException extends TeleException
{

    public TeleServerContextException(String strFunction)
    {
        super(strFunction);
    }

    TeleServerContextException(TeleExceptionType ExceptionType)
    {
        super(ExceptionType);
    }

    TeleServerContextException(TeleExceptionType ExceptionType, String str)
    {
        super(ExceptionType, str);
    }
}
