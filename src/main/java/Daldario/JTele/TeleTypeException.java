package Daldario.JTele;

/** This exception is thrown when user try to set none exist value to Enum object.
 */
public class TeleTypeException extends TeleException
{
    /** This constractor create object.
     *@param msg Can be used to add information to the basic Exception.
     */
    public TeleTypeException(String msg)
    {
        super(msg);
    }

    TeleTypeException(TeleExceptionType type)
    {
        super(type);
    }

    TeleTypeException(TeleExceptionType type, String msg)
    {
        super(type,msg);
    }
}
