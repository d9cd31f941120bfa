package Daldario.CfgLib;

/**
 *  The <code>CfgObjectPackingErrorException</code> exception is thrown when an object cannot be packed.
 **/

public class CfgObjectPackingErrorException extends CfgException
{

    public CfgObjectPackingErrorException()
    {
        super();
    }

    public CfgObjectPackingErrorException(String msg)
    {
        super(msg);
    }
}
