package Daldario.JTele;

/** This exception is thrown by TeleTKVList operations.
 */
public class TeleTKVListException extends TeleException
{
    /** This constractor create object.
     * It is for the user to create exception with user own string.
     *@param msg Can be used to add information to the basic Exception
     */    
    public TeleTKVListException(String msg)
    {
        super(msg);
    }

    
    TeleTKVListException(TeleExceptionType type)
    {
        super(type);
    }
    
    TeleTKVListException(TeleExceptionType type, String msg)
    {
        super(type,msg);
    }
}
