package Daldario.JTele;

/**
	The TeleAddressException is thrown in most cases
	when TServer reports an abnormal situation.
*/
public class TeleAddressException extends TeleException
{
/**
		Constructs a new TeleAddressException with the specified detail message. A detail message is an
		explanation of the exception condition. The detail message can later be retrieved using the
		<code>getMessage()</code> method from the <code>Throwable</code> object.
		@param strMessage Detailed exception information.
*/
	public TeleAddressException(String strMessage)
	{
		super(strMessage);
	}

	/**
	 * Only package code can attach an address.
	 */
	TeleAddressException(String strMessage, TeleAddress pAddressTele)
	{
		super(strMessage); m_TeleObj = pAddressTele;
	}

    TeleAddressException(TeleExceptionType exType, TeleAddress pAddressTele)
	{
		super(exType); m_TeleObj = pAddressTele;
	}

    TeleAddressException(TeleExceptionType exType,
							String strMessage, TeleAddress pAddressTele)
	{
		super(exType, strMessage); m_TeleObj = pAddressTele;
	}

/**
		Retrieves the identification of the exception - the Directory Number of the address.
		@return DN as a <code>String</code> object, or <code>null</code> if not applicable.
*/
	public java.lang.String getDN()
	{
		// The public constructor never sets the address, so an exception built from a message
		// alone has no DN.
		if (m_TeleObj == null) return null;
		// The cast holds because every constructor here that sets the field takes a TeleAddress.
		return ((TeleAddress)m_TeleObj).getDN();
	}
}
