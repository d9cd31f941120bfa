/*
 * Checked exception for message encoding and decoding that carries a numeric category (Unknown,
 * SerializationErr, DeserializationErr or TServerErr) next to the reason text.
 */
package Daldario.TLib.kwextp;

public class KWException extends Exception
{
	public static final int Unknown = 0;
	public static final int SerializationErr = 1;
	public static final int DeserializationErr = 2;
	public static final int TServerErr = 3;
	public int type;

	public KWException(int _type, String reason)
	{
		super(reason);
		type = _type;
	}
	
	public KWException(String reason)
	{
		super(reason);
		type = Unknown;
	}
	
	public KWException(int _type, Exception e)
	{
		// Keeps only e.toString() as the message; e is not attached as the cause.
		super(e.toString());
		type = _type;
	}
}
