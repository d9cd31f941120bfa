package Daldario.CfgLib;

/**
 * The <code>CfgObjectUnpackingErrorException</code> class occurred when
 * object cannot be unpacked from stream
 */

public class CfgObjectUnpackingErrorException
	extends CfgException
{
	/**
	 * Constructs a CfgObjectUnpackingErrorException with the specified detail message. 
	 * @param message the detail message.
	 */
	public CfgObjectUnpackingErrorException(String message)
	{
		super(message);
	}

	/**
	 * Constructs a CfgObjectUnpackingErrorException with no detail message. 
	 */
	public CfgObjectUnpackingErrorException()
	{
		super();
	}
}
