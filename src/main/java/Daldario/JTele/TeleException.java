/*
 * Checked exception for this package that can carry a TeleExceptionType. Only the message
 * constructor is public; the typed constructors and the type getter are protected.
 */
package Daldario.JTele;

public class
TeleException
extends Exception
{

	TeleExceptionType m_enTeleExceptionType = null;
	TeleObj m_TeleObj=null;

	public TeleException(String error)
	{
		super(error);
	}

	protected TeleException(TeleExceptionType arg_TeleExceptionType)
	{
		this.m_enTeleExceptionType=arg_TeleExceptionType;
	}

	protected TeleException(TeleExceptionType arg_TeleExceptionType, String error)
	{
		super(error);
		this.m_enTeleExceptionType=arg_TeleExceptionType;
	}

	/**
	 * Returns null for exceptions built with the public String-only constructor.
	 */
	protected TeleExceptionType getTeleExceptionType()
	{
		return m_enTeleExceptionType;
	}

	protected void finalize()
	{
		this.m_enTeleExceptionType = null;
		this.m_TeleObj=null;
	}

}
