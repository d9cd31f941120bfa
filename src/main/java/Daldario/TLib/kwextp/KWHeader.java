/*
 * Encodes and decodes the header section of a key/value message, which holds a protocol name and
 * version. serialize builds header → [protocolName, protocolVersion], and deserialize reads both
 * strings back from the header list of a source message. Any exception from the key/value calls is
 * rewrapped as a KWException of the matching category.
 */
package Daldario.TLib.kwextp;

import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;

public class KWHeader
{
	public static final String HEADER = "header";
	public static final String PROTOCOL_NAME = "protocolName";
	public static final String PROTOCOL_VERSION = "protocolVersion";

	public String protocolVersion;
	public String protocolName;

	/**** header encoding ****/
	public TKVPair serialize() throws KWException
	{
		TKVList head = null;
		TKVPair headPair = null;
		try
		{
			head = new TKVList();
			// Whatever TKVListAddString throws, for example on a null value, becomes a
			// SerializationErr.
			head.TKVListAddString(PROTOCOL_NAME, protocolName);
			head.TKVListAddString(PROTOCOL_VERSION, protocolVersion);
			headPair = new TKVPair(HEADER, head);
		}
		catch (Exception ex)
		{
			throw new KWException(KWException.SerializationErr, ex);
		}
		return headPair;
	}

	public void deserialize(TKVList src) throws KWException
	{
		TKVList head = null;
		try
		{
			head = src.TKVListGetListValue(HEADER);
			protocolName = head.TKVListGetStringValue(PROTOCOL_NAME);
			// If this lookup fails, protocolName has already been overwritten.
			protocolVersion = head.TKVListGetStringValue(PROTOCOL_VERSION);
		}
		catch (Exception ex)
		{
			throw new KWException(KWException.DeserializationErr, ex);
		}
	}
}
