/*
 * Wraps a platform XKV list of typed key/value pairs behind a result-code API: add methods check
 * their arguments and return KVResultOk or KVResultError, and getters search by String or Integer
 * key, converting each found platform pair to the local XKVPair through Converter. Two transient
 * enumerations keep cursor state between calls: m_scanloop serves nextPair and the XML-tag
 * lookups, and m_multiloop serves getNextPair. Lists are turned into bytes and back through
 * XKVSerializer, where only PACKED_XKVL is handled. They are turned into text through
 * StringSerializer and back through the hand-written listFromString parser, which reads a key, an
 * optional @usertype and an optional =value for each pair. Variable-length integer (VLP) helpers
 * and plain-text and XML printers complete the class.
 */
package Daldario.ComLib.XKV;

import Daldario.ComLib.PrintfFormat;
import com.seldetia.platform.commons.collections.StringSerializer;
import com.seldetia.platform.commons.collections.XKVSerializer;

import java.io.PrintStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

public class XKVList implements Cloneable, Serializable
{
	/**
	 * The platform list that holds every pair. When a constructor is given an existing platform
	 * list, this field is that same object, so changes made through either one are seen by both.
	 */
	private com.seldetia.platform.commons.collections.XKVList m_l;
	/**
	 * Cursor shared by nextPair and pairByXMLTagAfterCurrent. It is transient, so it is null after
	 * deserialization; both users create it on their first call.
	 */
	private transient Enumeration m_scanloop;
	/**
	 * Cursor over the pairs of a single key, used by getNextPair. It is created on the first call
	 * and then reused, whatever key later calls pass.
	 */
	private transient Enumeration m_multiloop;
	/**
	 * Charset name, returned by getCharsetName and passed on to xkvlistFromBuffer when dup
	 * rebuilds the list.
	 */
	private String m_enc;

	/**
	 * KVResultNotFound and KVResultWarning are both 0, and KVResultSuccessful and KVResultOk are
	 * both 1, so callers cannot tell the members of each pair apart by value.
	 */
	public static final int KVResultError = -1;
	public static final int KVResultNotFound = 0;
	public static final int KVResultWarning = 0;
	public static final int KVResultSuccessful = 1;
	public static final int KVResultOk = 1;
	public static final int MAX_TKVLIST_ELEMENT_SIZE = 65536;
	public static final int PACKED_TKVL = 2162688;
	public static final int PACKED_MSG = 2228224;
	public static final int PACKED_XKVL = 2359296;
	public static final int KVTYPE_HUGE_DATA = 128;
	public static final int MAX_TKVLIST_PACKED_SIZE = 65535;
	/**
	 * Largest value that each VLP length from 1 to 5 bytes is allowed to hold. VLPsize uses the
	 * first entry that is not below the value.
	 */
	public static final int[] vlpMax = {126, 16383, 2097151, 268435456, Integer.MAX_VALUE};
	public static final int maxVLPsize = 5;

	public XKVList()
	{
		this(val_string.DEFAULT_CHARSET);
	}
	/**
	 * Create empty XKV list using specified encoding to serialize/deserialize strings.
	 * @param encoding the encoding used to serialize/deserialize strings into/from binary XKV pack.
	 */
	public XKVList(String encoding){
		m_l = new com.seldetia.platform.commons.collections.XKVList();
		m_enc=encoding;
	}
	/**
	 * Construct new XKVList wrapping the given platform XKVList.
	 * <b>xkvlist</b> and this XKVList share the same set of pairs.
	 * @param xkvlist the new XKVList instance being wrapped.
	 */
	public XKVList(com.seldetia.platform.commons.collections.XKVList xkvlist)
	{
		this(xkvlist,val_string.DEFAULT_CHARSET);
	}
	/**
	 * Create XKV list using specified encoding to serialize strings.
	 * See {@link XKVList#XKVList(com.seldetia.platform.commons.collections.XKVList)} for more details about first parameter.
	 * @param xkvlist the new XKVList instance being wrapped.
	 * @param encoding the encoding used to serialize/deserialize strings into/from binary XKV pack.
	 */
	public XKVList(com.seldetia.platform.commons.collections.XKVList xkvlist,String encoding)
	{
		m_l = xkvlist;
		m_enc=encoding;
	}
	/**
	 * Returns the charset name used by this list.
	 * @return charset name.
	 */
	public String getCharsetName()
	{
		return m_enc;
	}

	public int addString(String key, String value)
	{
		// A null key or value returns KVResultError before the platform list is touched.
		if (key == null || value == null) return KVResultError;
		m_l.addString(key,value);
		return KVResultOk;
	}
	/**
	 * Adds a UTF-16BE string value with a string key
	 * @param key Extra key string
	 * @param value KV pair value for addition
	 * @throws UnsupportedEncodingException if the named encoding is not supported.
	 * @return Result value. KVResultOk for success or KVResultError for failure.
	 */
	public int addUTF16BE(String key, String value)
		throws UnsupportedEncodingException
	{
		if (key == null || value == null) return KVResultError;
		m_l.addUTFString(key,value);
		return KVResultOk;
	}
	/**
	 * Adds a UTF-16BE string value with an integer key
	 * @param key Extra key (integer)
	 * @param value KV pair value for addition
	 * @throws UnsupportedEncodingException if the named encoding is not supported.
	 */
	public int addUTF16BE(int key, String value)
			throws UnsupportedEncodingException
	{
		if (value == null) return KVResultError;
		m_l.addUTFString(key,value);
		return KVResultOk;
	}
	/**
	 * Adds string value to list
	 * @param key Pair key (ANSI textbuffer)
	 * @param value KV pair value for addition (String buffer)
	 * @param charsetName Character set (ignored)
	 * @throws UnsupportedEncodingException  if the named encoding is not supported.
	 */
	public int addString(String key, String value, String charsetName) throws UnsupportedEncodingException
	{
		return addString(key, value);
	}
	/**
	 * Adds the key and the string value to the list
	 * @param key Extra key (integer)
	 * @param value KV pair value for addition (String buffer)
	 * @param charsetName Character set (ignored)
	 * @throws UnsupportedEncodingException  if the named encoding is not supported.
	 */
	public int addString(int key, String value, String charsetName) throws UnsupportedEncodingException
	{
		// This overload has no null check, and charsetName is not read.
		m_l.addString(key,value);
		return KVResultOk;
	}


	public int addInt(String key, int value)
	{
		if (key == null) return KVResultError;
		m_l.addInt(key,value);
		return KVResultOk;
	}

	public int addBinary(String key, byte[] bytes)
	{
		if (key == null || bytes == null) return KVResultError;
		m_l.addBinary(key,bytes);
		return KVResultOk;
	}

	public int addList(String key, XKVList value)
	{
		if (key == null || value == null) return KVResultError;
		// The nested list is converted to its platform form before it is stored.
		m_l.addList(key,Converter.oldToNew(value));
		return KVResultOk;
	}

	public int addLong(String key, long value)
	{
		if (key == null) return KVResultError;
		m_l.addLong(key,value);
		return KVResultOk;
	}

	public int addFloat(String key, double value)
	{
		if (key == null) return KVResultError;
		m_l.addFloat(key,value);
		return KVResultOk;
	}

	/**
	 * Removes a pair by a String or Integer key. Any other key type gives KVResultError, a removal
	 * gives KVResultOk, and no matching pair gives KVResultNotFound (0).
	 */
	public int deletePair(Object key){
		if (key == null) return KVResultError;
		com.seldetia.platform.commons.collections.XKVPair obj=null;
		if (key instanceof String )
		{
			obj=m_l.remove((String)key);
		}
		else if (key instanceof java.lang.Integer)
		{
			obj=m_l.remove(((Integer)key).intValue());
		}
		else
		{
			return KVResultError;
		}
		if (obj!=null)
		{
			return KVResultOk;

		}
		else
		{
			return KVResultNotFound;
		}
	}
	/**
	 * Removal goes by the pair's key, not by identity, so the result is the same as calling
	 * deletePair with that key.
	 */
	public int removePair(XKVPair p)
	{
		return deletePair(p.key());
	}

	public int deleteAll()
	{
		m_l.clear();
		return KVResultOk;
	}
	/**
	 * Restarts the shared scan cursor at the first pair. This also resets where
	 * pairByXMLTagAfterCurrent continues from.
	 */
	public int initScanLoop()
	{
		m_scanloop=m_l.getEnumeration();
		return KVResultOk;
	}

	/**
	 * Returns the pairs one at a time in enumeration order and returns null once they run out. It
	 * creates the cursor if none exists yet.
	 */
	public XKVPair nextPair()
	{
		if (m_scanloop==null)
		{
			initScanLoop();
		}
		if (m_scanloop.hasMoreElements())
		{
			return Converter.newToOld((com.seldetia.platform.commons.collections.XKVPair)m_scanloop.nextElement());
		}
		return null;
	}

	protected void checkKey(Object key) throws XKVErrorException
	{
		// A null key raises NullPointerException, not XKVErrorException. Only String and Integer
		// keys pass this check.
		if (key == null) throw new java.lang.NullPointerException("key can't be null");
		else if (!(key instanceof String) && !(key instanceof java.lang.Integer)) throw new XKVErrorException("keys of type "+ key.getClass().getName()+ " not supported");
	}

	/**
	 * Returns the zero-based position of the first pair equal to p. If no pair matches, the loop
	 * runs to the end and returns the number of pairs.
	 */
	protected int findPairIndex(XKVPair p) throws XKVErrorException
	{
		int pos=0;
		Enumeration enu=m_l.getEnumeration();
		while (enu.hasMoreElements())
		{
			com.seldetia.platform.commons.collections.XKVPair elem=(com.seldetia.platform.commons.collections.XKVPair)enu.nextElement();
			XKVPair cpair=Converter.newToOld(elem);
			if (cpair.equals(p))
			{
				break;
			}
			++pos;
		}
		return pos;
	}

	/**
	 * Linear scan that returns the first pair whose key equals the given key. It uses its own
	 * enumeration, so it does not move either cursor.
	 */
	protected XKVPair pairByKey(Object key) throws XKVErrorException
	{
		checkKey(key);
		Enumeration enu=m_l.getEnumeration();
		while (enu.hasMoreElements())
		{
			com.seldetia.platform.commons.collections.XKVPair elem=(com.seldetia.platform.commons.collections.XKVPair)enu.nextElement();
			if (elem.getKey().equals(key))
			{
				return Converter.newToOld(elem);
			}
		}
		return null;
	}

	/**
	 * Continues from the shared scan cursor and skips pairs that have integer keys. It compares a
	 * string key, cut at its first space, with the tag, cut at its first backtick. For example,
	 * the key "item id=3" matches the tag "item`x". Pairs are consumed as they are checked, so the
	 * next call resumes after the match.
	 */
	protected XKVPair pairByXMLTagAfterCurrent(String xmltag)
	{
		if (m_scanloop==null)
		{
			initScanLoop();
		}
		if (!m_scanloop.hasMoreElements())
		{
			return null;
		}
		while (m_scanloop.hasMoreElements())
		{
			com.seldetia.platform.commons.collections.XKVPair elem=(com.seldetia.platform.commons.collections.XKVPair)m_scanloop.nextElement();
			XKVPair apair=Converter.newToOld(elem);
			if (apair.key() instanceof String)
			{
				String pairkey = apair.stringKey();
				int space = pairkey.indexOf(' ');
				if (space >= 0)
				{
					pairkey = pairkey.substring(0, space);
				}
				int quote = xmltag.indexOf('`');
				if (quote >= 0)
				{
					xmltag = xmltag.substring(0, quote);
				}
				if (pairkey.equals(xmltag))
				{
					return apair;
				}
			}
		}
		return null;
	}
	/**
	 * Returns the next pair from the per-key cursor, or null when there is no cursor or it is
	 * exhausted.
	 */
	protected XKVPair pairByKeyAfterCurrent(Object key) throws XKVErrorException
	{
		checkKey(key);
		if (m_multiloop==null)
		{
			m_multiloop=createMultiLoop(key);
		}
		if (m_multiloop==null)
		{
			return null;
		}
		if (!m_multiloop.hasMoreElements())
		{
			return null;
		}
		return Converter.newToOld((com.seldetia.platform.commons.collections.XKVPair)m_multiloop.nextElement());
	}

	public int getIntValue(Object key) throws XKVErrorException, XKVNotFoundException
	{
		XKVPair p = pairByKey(key);
		// Both a missing key and a value of another type raise XKVNotFoundException.
		if (p == null || !(p.value instanceof val_int)) throw new XKVNotFoundException("Could not find int data with key requested");
		return ((val_int) p.value).i;
	}

	public String getStringValue(Object key) throws XKVErrorException, XKVNotFoundException
	{
		XKVPair p = pairByKey(key);
		// val_wchar values are refused, so only plain strings are returned here; UTF-16BE values
		// are read with getUTF16BEValue.
		if (p == null || !(p.value instanceof  val_string)|| (p.value instanceof val_wchar)) throw new XKVNotFoundException("Could not find String data with key requested");
		return ((val_string) p.value).s;
	}
	/**
	 * Returns the String value based on the key, searches the item using key and returns if the value type is UTF16
	 * @param key the key of list item
	 * @throws NullPointerException if the given key is null
	 * @return String value by the given key
	 */
	public String getUTF16BEValue(Object key) throws XKVErrorException, XKVNotFoundException, NullPointerException
	{
		if(key==null)
			throw new java.lang.NullPointerException("Key");
		XKVPair p = pairByKey(key);
		if (p == null || !(p.value instanceof val_wchar)) throw new XKVNotFoundException("Could not find UTF16BE data with key requested");
		return ((val_wchar) p.value).s;
	}

	public byte[] getBinaryValue(Object key) throws XKVErrorException, XKVNotFoundException
	{
		XKVPair p = pairByKey(key);
		if (p == null || !(p.value instanceof val_binary)) throw new XKVNotFoundException("Could not find binary data with key requested");
		return ((val_binary) p.value).b;
	}

	public XKVList getListValue(Object key) throws XKVErrorException, XKVNotFoundException
	{
		XKVPair p = pairByKey(key);
		if (p == null || !(p.value instanceof val_list)) throw new XKVNotFoundException("Could not find binary data with key requested");
		return ((val_list) p.value).l;
	}

	public long getLongValue(Object key) throws XKVErrorException, XKVNotFoundException
	{
		XKVPair p = pairByKey(key);
		if (p == null || !(p.value instanceof val_long)) throw new XKVNotFoundException("Could not find long data with key requested");
		return ((val_long) p.value).i;
	}

	public double getFloatValue(Object key) throws XKVErrorException, XKVNotFoundException
	{
		XKVPair p = pairByKey(key);
		if (p == null || !(p.value instanceof val_float)) throw new XKVNotFoundException("Could not find float data with key requested");
		return ((val_float) p.value).f;
	}

	public XKVPair getPair(Object key) throws XKVErrorException, XKVNotFoundException
	{
		XKVPair p = pairByKey(key);
		if (p == null) throw new XKVNotFoundException("Could not find XKVPair with key requested");
		return p;
	}

	public XKVPair getNextPair(Object key) throws XKVErrorException, XKVNotFoundException
	{
		XKVPair p = pairByKeyAfterCurrent(key);
		if (p == null) throw new XKVNotFoundException("Could not find next XKVPair with key requested");
		return p;
	}

	/**
	 * A null stream prints nothing. Otherwise the title is printed first, then the pairs starting
	 * at indent 0.
	 */
	public void print(PrintStream s, String tree_name)
	{
		if (s == null) return;
		s.println();
		s.println(tree_name);
		tkvlistPrint(s, 0);
		s.flush();
	}

	/**
	 * Prints one line per pair, indented by one space per nesting level. Nested lists recurse with
	 * tab + 1. Binary bytes are printed with the signed Integer.toString, so a byte 0xFF shows as
	 * -1.
	 */
	private void tkvlistPrint(PrintStream s, int tab)
	{
		Enumeration enu=m_l.getEnumeration();
		while(enu.hasMoreElements())
		{
			XKVPair p=Converter.newToOld((com.seldetia.platform.commons.collections.XKVPair)enu.nextElement());
			int i;
			for (i = 0; i < tab; ++i)
			{
				s.print(" ");
			}
			s.print("Key="+p.key);
			if(p.value instanceof val_wchar)
			{
				s.println(" Type=UTF16BE(Unicode) Value=" + ((val_wchar)p.value).s);
			}
			else if(p.value instanceof val_string)
			{
				s.println(" Type=String Value=" + ((val_string)p.value).s);
			}
			else if(p.value instanceof val_int)
			{
				s.println(" Type=Int Value=" + ((val_int)p.value).i);
			}
			else if(p.value instanceof val_binary)
			{
				byte[] buf = ((val_binary)p.value).b;
				s.print(" Type=Binary Value=");
				for (i = 0; i < buf.length; ++i)
				{
					String tmp = Integer.toString(buf[i], 16);
					s.print(tmp + " ");
				}
				s.println();
			}
			else if(p.value instanceof val_list)
			{
				s.println(" Type=List:");
				((val_list)p.value).l.tkvlistPrint(s, tab + 1);
			}
		}
	}

	/**
	 * Only PACKED_XKVL is supported; every other mode returns -1. The whole list is serialized
	 * just to measure its length.
	 */
	public int packedSize(int packMode)
	{
		switch (packMode)
		{
			case PACKED_XKVL:
				return xkvlistPackedSize();
			default:
				return -1;
		}
	}

	/**
	 * Modes other than PACKED_XKVL return null instead of throwing.
	 */
	public byte[] Pack(int packMode) throws Exception
	{
		switch (packMode)
		{
			case PACKED_XKVL:
				return xkvlistPack();
			default:
				return null;
		}
	}

	/**
	 * TKV packing is not supported: this always returns -1, and tkvlistPack always returns null.
	 */
	public int tkvlistPackedSize()
	{
		return -1;
	}

	public byte[] tkvlistPack() throws Exception
	{
		return null;
	}


	public int xkvlistPackedSize()
	{
		byte[] tmp=XKVSerializer.getBytes(m_l);
		return tmp.length;
	}


	public byte[] xkvlistPack() throws Exception
	{
		return XKVSerializer.getBytes(m_l);
	}

	/**
	 * Copies the list by packing it to bytes and parsing them back with the same charset, so the
	 * copy is rebuilt from its serialized form.
	 */
	public XKVList dup() throws Exception
	{
		return xkvlistFromBuffer(xkvlistPack(),m_enc);
	}

	/**
	 * Any failure while packing or parsing makes clone return null.
	 */
	public Object clone()
	{
		try
		{
			return dup();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public int length()
	{
		return m_l.length();
	}

	public boolean isEmpty()
	{
		return m_l.isEmpty();
	}

	public int addPair(XKVPair pair)
	{
		m_l.addPair(Converter.oldToNew(pair));
		return KVResultOk;
	}

	/**
	 * Returns KVResultError when the platform list reports false, for example when it cannot place
	 * the new pair after existing.
	 */
	public int addPairAfter(XKVPair toInsert, XKVPair existing){
		if (m_l.addPairAfter(Converter.oldToNew(toInsert),Converter.oldToNew(existing)))
		{
			return KVResultOk;

		}
		else
		{
			return KVResultError;
		}
	}

	public int addPairBefore(XKVPair toInsert, XKVPair existing)
	{
		if (m_l.addPairBefore(Converter.oldToNew(toInsert),Converter.oldToNew(existing)))
		{
			return KVResultOk;
		}
		else
		{
			return KVResultError;
		}
	}

	/**
	 * Inserts the new pair right after the old one and then removes the old one, so the new pair
	 * takes its place. If the insertion fails, nothing is removed.
	 */
	int replacePair(XKVPair oldPair, XKVPair newPair)
	{
		if (addPairAfter(newPair, oldPair) != KVResultOk) return KVResultError;
		return removePair(oldPair);
	}

	int replaceString(XKVPair oldPair, String key, String value)
	{
		if (addPairAfter(new XKVPair(key, value), oldPair) != KVResultOk) return KVResultError;
		return removePair(oldPair);
	}

	int replaceUTF16BE(XKVPair oldPair, String key, String value)
			throws UnsupportedEncodingException{
		// The new pair is built with the first charset in val_wchar.CHARSET.
		if (addPairAfter(new XKVPair(key, value, val_wchar.CHARSET[0]), oldPair) != KVResultOk) return KVResultError;
		return removePair(oldPair);
	}

	int replaceInt(XKVPair oldPair, String key, int value)
	{
		if (addPairAfter(new XKVPair(key, value), oldPair) != KVResultOk) return KVResultError;
		return removePair(oldPair);
	}

	/**
	Interprets a block of memory into XKVList type
	@param buffer Bytes to interpret
	@param packMode Defines the pack mode, use one of the above PACKED_xxx constants
	@return New XKVList object
	@throws Exception If the buffer could not be repesented in requested type
	 */
	public static XKVList listFromBuffer(byte[] buffer, int packMode) throws Exception
	{
		// Passes a null encoding on to the three-argument form.
		return listFromBuffer(buffer, packMode, null);
	}
	/**
	 * Interprets a block of memory into XKVList type
	 * @param buffer Bytes to interpret
	 * @param packMode Defines the pack mode, use one of the above PACKED_xxx constants
	 * @param encoding Encoding to use in strings
	 * @return New XKVList object
	 * @throws Exception If the buffer could not be repesented in requested type
	 */
	public static XKVList listFromBuffer(byte[] buffer, int packMode,String encoding) throws Exception
	{
		switch (packMode)
		{
			case PACKED_XKVL:
				return xkvlistFromBuffer(buffer,encoding);
			default:
				return null;
		}
	}

	/**
	TKV lists are not supported; always returns null.
	@param buffer packed bytes
	@return null
	@throws Exception never
	 */

	public static XKVList tkvlistFromBuffer(byte[] buffer) throws Exception
	{
		return tkvlistFromBuffer(buffer,val_string.DEFAULT_CHARSET);
	}

	/**
	 * TKV lists are not supported; always returns null.
	 * @param buffer packed bytes
	 * @param encoding encoding to use in strings
	 * @return null
	 * @throws Exception never
	 */
	public static XKVList tkvlistFromBuffer(byte[] buffer,String encoding) throws Exception
	{
		return null;
	}
	public static XKVList xkvlistFromBuffer(byte[] buffer) throws Exception{
		return xkvlistFromBuffer(buffer,val_string.DEFAULT_CHARSET);
	}
	public static XKVList xkvlistFromBuffer(byte[] buffer,String encoding) throws Exception{
		// Deserializes into a platform list, then wraps it through Converter.
		return Converter.newToOld(XKVSerializer.deserialize(buffer,encoding));
	}

	/**
	 * A VLP is stored as big-endian 7-bit groups, and only its last byte has the high bit set. A
	 * negative value is written as a leading 0xFF byte (-1 as a Java byte) followed by its
	 * magnitude. For example, the bytes 0x01 0x85 decode as (1<<7)|5 = 133, and skipVLP returns
	 * offset + 2.
	 */
	public static int skipVLP(byte[] buffer, int offset)
	{
		int i = 0;
		if (buffer[offset] == -1)
		{
			return skipVLP(buffer,offset+1);
		}
		else
		{
			do
			{
				i <<= 7;
				i |= buffer[offset]&127;
			}
			while ((buffer[offset++] & 0x80) == 0);

		}
		return offset;
	}

	public static int getVLP(byte[] buffer,int offset)
	{
		int i = 0;
		if (buffer[offset] == -1)
		{
			// A leading 0xFF byte marks a negative value, so the value decoded from the bytes
			// after it is negated.
			return -getVLP(buffer,offset+1);
		}
		else
		{
			do
			{
				i <<= 7;
				i |= buffer[offset]&127;
			}
			while ((buffer[offset++] & 0x80) == 0);

		}
		return i;
	}

	/**
	 * GetElem restarts the scan before searching; GetNextElem continues from where the last search
	 * stopped.
	 */
	XKVPair GetElem(String tag)
	{
		initScanLoop();
		return pairByXMLTagAfterCurrent(tag);
	}
	XKVPair GetNextElem(String tag)
	{
		return pairByXMLTagAfterCurrent(tag);
	}

	/**
	 * Writes each pair as an XML-like element. String keys become the tag name, and integer keys
	 * become "#n". A type-4 pair, which has no value, is written as a self-closing tag. A user
	 * type greater than 0 is added as a _type attribute, and nested lists recurse with 2 more
	 * spaces of indent.
	 */
	void xml_print(PrintStream s, int indent)
	{
		int i;
		String indstr = "";
		for (i = 0; i < indent; ++i)
		{
			indstr += " ";
		}
		Enumeration enu=m_l.getEnumeration();
		while (enu.hasMoreElements())
		{
			XKVPair p=Converter.newToOld((com.seldetia.platform.commons.collections.XKVPair)enu.nextElement());
			s.print(indstr);
			int t, kt, ut;
			t = p.type();
			kt = p.keyType();
			ut = p.userType();
			// type 4: pair without a value
			if (t == 4)
			{
				switch (kt)
				{
					case 0:
						s.print("<" + p.stringKey() + "/>");
						break;
					case 1:
						s.print("<#" + p.intKey() + "/>");
						break;
				}
				continue;
			}
			switch (kt)
			{
				case 0:
					s.print("<" + p.stringKey()); break;
				case 1:
					s.print("<#" + p.intKey()); break;
			}
			if (ut > 0)
			{
				s.print(" _type=" + ut + ">");
			}
			else
			{
				s.print(">");
			}
			switch (t)
			{
				case 0: s.print(p.stringValue()); break;
				case 1: s.print(p.intValue()); break;
				case 2: byte[] buf = p.binaryValue(); s.print("[" + buf.length + "]");
					for (i = 0; i < buf.length; ++i)
						s.print(byteToHex(buf[i])); break;
				case 3: s.print("\n"); p.listValue().xml_print(s, indent + 2); s.print(indstr); break;
				case 5: s.print(p.UTF16BEValue()); break;
				// The long is written as two 8-digit uppercase hex halves, each followed by a
				// newline. For example, 0x0000000100000002 prints "00000001\n00000002\n".
				case 6: String str = new PrintfFormat("%08X\n").sprintf((int)(p.longValue() >> 32) & 0xFFFFFFFF) + new PrintfFormat("%08X\n").sprintf((int)(p.longValue()) & 0xFFFFFFFF); s.print(str); break;
				case 7:
					s.print(new PrintfFormat("%.16g\n").sprintf(p.floatValue()));
					break;
				case 8:
					s.print("..enum..");
					break;
			}
			switch (kt)
			{
				case 0:
					s.print("</" + p.stringKey() + ">\n");
					break;
				case 1:
					s.print("</#" + p.intKey() + ">\n");
					break;
			}
		}
	}
	/**
	 * Wraps the output of xml_print, at indent 2, in an element with the given name.
	 */
	void printXML(PrintStream s,String name)
	{
		if (isEmpty())
		{
			s.print("<"+name+"/>");
		}
		else
		{
			s.print("<"+name+">");
		}
		xml_print(s,2);
		s.print("</"+name+">");
	}

	/**
	 * Returns the number of bytes putVLP writes for val. A value of 200 is above vlpMax[0] (126)
	 * and within vlpMax[1], so it takes 2 bytes. A negative value adds 1 byte for the 0xFF marker,
	 * so -5 takes 2 bytes.
	 */
	protected static int VLPsize(int val)
	{
		if (val < 0)
			return 1 + VLPsize(-val);
		int n;
		for (n = 0; n < maxVLPsize; ++n)
		{
			if (val <= vlpMax[n])
				break;
		}
		return n + 1;
	}
	/**
	 * Writes val into vlp starting at offset and returns the offset just past the last byte
	 * written. The caller must provide VLPsize(val) bytes of room.
	 */
	protected static int putVLP(byte[] vlp, int offset,int val)
	{
		int n;

		if (val <0)
		{
			vlp[offset++]=-1;
			return putVLP(vlp,offset,-val);
		}

		n=VLPsize(val);
		// The low 7 bits go into the last byte with the end flag set, then the loop fills the
		// earlier bytes from right to left. For 133: n = 2, the last byte is 0x80|5 = 0x85, then
		// val >>= 7 gives 1, so the first byte is 0x01.
		vlp[offset+(n-1)]= (byte) (0x80 | (val & 0x7f));
		for (int i=n-2;i>=0;--i)
		{
			val>>=7;
			vlp[offset+i]=(byte)(val&0x7f);
		}
		return offset+n;
	}
	/**
	 * Returns name with a backslash placed before each double quote. For example, a"b becomes
	 * a\"b.
	 */
	String str_mask(String name)
	{
		String str = "";
		int i;
		char ch;
		for (i = 0; i < name.length(); ++i)
		{
			ch = name.charAt(i);
			if (ch == '\"') str += "\\";
			str += ch;
		}
		return str;
	}

	public String listToString(){
		return StringSerializer.serialize(m_l);
	}
	/**
	 * Copies the characters from index from up to index to (exclusive), stopping early at the end
	 * of the string. A backslash makes the next character be copied literally, so a\,b becomes
	 * a,b.
	 */
	private static String xlfs_copy_name(String str,int from, int to)
	{
		String s = "";
		while (from < to && from < str.length())
		{
			if (str.charAt(from) == '\\' && from + 1 < str.length())
			{
				s+= str.charAt(from+1);
				from += 2;
			}
			else
			{
				s += str.charAt(from++);
			}
		}
		return s;
	}
	/**
	 * If the span starts with a quote, that quote is dropped, and a matching quote at the end is
	 * dropped too. The rest is unescaped by xlfs_copy_name, so 'ab' gives ab.
	 */
	private static String xlfs_copy_string(String str,int f,int t)
	{
		String s = "";
		int from, to;
		from = f;
		to = t;
		if (str.charAt(from) == '\'' || str.charAt(from) == '\"')
		{
			if (str.charAt(to-1) == str.charAt(from))
			{
				--to;
			}
			++from;
		}
		s = xlfs_copy_name(str, from, to);
		return s;
	}
	private static long atol(String str){
		long result;
		try
		{
			// Parsing through BigInteger and then calling longValue lets 16 hex digits with the
			// top bit set wrap to a negative long. For example, 0xFFFFFFFFFFFFFFFF gives -1. Text
			// that cannot be parsed gives 0.
			result = new java.math.BigInteger(str.substring(2), 16).longValue(); // 0x + 16 hex digits, top bit set for negatives
		}
		catch(java.lang.NumberFormatException ex)
		{
			result = 0;
		}
		return result;
	}

	/**
	 * Text that is not a valid integer gives 0 instead of an exception.
	 */
	private static int atoi(String str,int start)
	{
		String str2 = str.substring(start);
		int result;
		try
		{
			result = java.lang.Integer.valueOf(str2).intValue();
		}
		catch(java.lang.NumberFormatException ex)
		{
			result = 0;
		}
		return result;
	}
	private static int atoi(String str,int start, int end)
	{
		String str2 = str.substring(start,end);
		int result;
		try
		{
			result = java.lang.Integer.valueOf(str2).intValue();
		}
		catch(java.lang.NumberFormatException ex)
		{
			result = 0;
		}
		return result;
	}
	private static double atof(String str,int start, int end)
	{
		String str2 = str.substring(start,end);
		double result;
		try
		{
			result = java.lang.Double.valueOf(str2).doubleValue();
		}
		catch(java.lang.NumberFormatException ex)
		{
			result = 0;
		}
		return result;
	}

	public static XKVList listFromString(String str)
	{
		// Only the list is returned; the end position reported by the parser is dropped.
		ParseInfo pi = xlfs_parse_list(str, 0);
		return pi.list;
	}

	private static ParseInfo xlfs_parse_list(String str,int pos)
	{
		XKVPair value;
		XKVList list;
		list= new XKVList();
		int offset = pos, ptrEnd;
		int type;
		int valueType;
		int userType;
		long hexVal;
		double dblval;
		XKVList ll;

		if (str == null || str.length()==0) return new ParseInfo(offset,list);
		int len = str.length();
		// The opening parenthesis is optional, so top-level text may leave it out.
		if (str.charAt(offset) == '(') ++offset;
		while (offset < len && str.charAt(offset) != ')')
		{
			ParseInfo pi = parseValue(str, offset);
			ptrEnd = pi.ptrEnd;
			valueType = pi.valueType;
			// type here holds the length of the key token; a length of 0 gives an empty string
			// key.
			type = ptrEnd - offset;
			// key: string (0), anything else is read as a number
			switch (valueType)
			{
				case 0:
					if (type == 0)
						value = new XKVPair("");
					else
						value = new XKVPair(xlfs_copy_string(str, offset, ptrEnd));
					break;
				default:
				{
					// Any key token that is not a string, including hex or decimal forms, is read
					// with atoi. Text that atoi cannot parse gives key 0.
					int temp = atoi(str, offset, ptrEnd);
					value = new XKVPair(temp);
				}
				break;
			}
			offset = ptrEnd;
			// The user type is read as a decimal number. A bare, unquoted key stops only at ')',
			// ',' or '=', so a user type is found only after a quoted or numeric key.
			if (str.charAt(offset) == '@')
			{
				offset++;
				pi = parseValue(str, offset);
				ptrEnd = pi.ptrEnd;
				userType = atoi(str, offset, ptrEnd);
				offset = ptrEnd;
			}
			else
			{
				userType = 0;
			}
			// Without '=', the pair keeps only its key and is added without a value.
			if (str.charAt(offset) == '=')
			{
				offset++;
				pi = parseValue(str, offset);
				ptrEnd = pi.ptrEnd;
				switch (pi.valueType)
				{
					case 0:
						String temp = xlfs_copy_string(str, offset, ptrEnd);
						value.setValue(temp);
						break;
					case 1:
						int temp1 = atoi(str, offset, ptrEnd);
						value.setValue(temp1);
						break;
					case 2:
					{
						// binary: [size]hexdigits
						offset++;
						// The size comes from the digits between '[' and ']'. It is then limited
						// to the number of hex pairs actually present. For "[2]0A1B": s = 2, avail
						// = (7-3+1)/2 = 2, and the bytes are 0x0A and 0x1B.
						int s = atoi(str, offset, str.indexOf("]", offset));
						while (offset < str.length() && str.charAt(offset) != ']') ++offset;
						++offset;
						int avail = Math.max(0, (ptrEnd - offset + 1) / 2);
						if (s < 0) s = 0;
						if (s > avail) s = avail;
						byte[] buf = new byte[s];
						int n = 0;
						while (s-- != 0 && offset < ptrEnd)
						{
							hexVal = hex_to_digit(str.charAt(offset++))<<4;
							if (offset < str.length())
							{
								hexVal += hex_to_digit(str.charAt(offset++));
							}
							buf[n++] = (byte) hexVal;
						}
						value.setValue(buf);
						break;
					}
					case 3:
						// The nested parse starts at the '(' itself, and its returned end
						// position, which is past the closing ')', replaces the one from
						// parseValue.
						pi = xlfs_parse_list(str, offset);
						ptrEnd = pi.ptrEnd;
						ll=(XKVList)pi.list;
						value.setValue(ll);
						break;
					case 6:
						// Reads exactly 18 characters: the "0x" prefix plus 16 hex digits.
						hexVal=atol(str.substring(offset,offset+18));
						value.setValue(hexVal);
						offset+=2;
						break;
					case 7:
						dblval=atof(str, offset, ptrEnd);
						value.setValue(dblval);
						break;
					default:
						break;
				}
				offset = ptrEnd;
			}
			if(userType!=0)
				value.setUserType(userType);

			list.addPair(value);
			while (offset < len && (str.charAt(offset)==',' || str.charAt(offset)==' ' || str.charAt(offset)=='\t')) offset++;

		}
		ptrEnd = len;
		// When the loop stopped on ')', the returned end is set past it, so the caller continues
		// after this list.
		if (offset < ptrEnd) ptrEnd = (str.charAt(offset)==')')?offset+1 : offset;
		return new ParseInfo(ptrEnd,list);
	}

	/**
	 * Any character that is not a hex digit maps to 0.
	 */
	private static int hex_to_digit(char ch)
	{
		if (Character.isDigit(ch))
			return ch - '0';
		if ('A' <= ch && ch <= 'F')
			return ch - 'A' + 10;
		if ('a' <= ch && ch <= 'f')
			return ch - 'a' + 10;
		return 0;
	}
	/**
	 * Finds the end of the value starting at offset.
	 * Value types: 0 string, 1 number, 2 binary, 3 list, 6 hex, 7 double.
	 */
	public static ParseInfo parseValue(String str, int offset){
		int v = 0;
		if (str.charAt(offset) == '-') ++offset;
		if (Character.isDigit(str.charAt(offset)))
		{
			if (str.charAt(offset) == '0' && (str.charAt(offset + 1) == 'x' || str.charAt(offset + 1) == 'X'))
			{
				v = 6;
				offset += 2;
				while (Character.isLetterOrDigit(str.charAt(offset))) ++offset;
			}
			else 
			{
				v = 1;
				while (java.lang.Character.isDigit(str.charAt(offset))) ++offset;
				// Masking with 0xDF folds 'e' to 'E', so both 1e5 and 1E5 are treated as doubles.
				if (str.charAt(offset) == '.' || (str.charAt(offset) & 0xDF) == 'E') { return new ParseInfo(skipDouble(str, offset - 1), 7); }
			}
		}
		else if (str.charAt(offset) == '[')
		{
			v = 2;
			while (offset < str.length() && str.charAt(offset) != ']') ++offset;
			++offset;
			while (Character.isLetterOrDigit(str.charAt(offset))) ++offset;
		}
		else if (str.charAt(offset) == '(')
		{
			// For a list, the returned end is the index of the matching ')' itself. Nested
			// parentheses are counted, backslash escapes are skipped, and a '\0' character also
			// ends the scan.
			v = 3;
			++offset;
			int level = 0;
			for (;;)
			{
				switch (str.charAt(offset))
				{
					case '\\':
						if (offset + 1 < str.length()) ++offset;
						break;
					case '\0': return new ParseInfo(offset, v);
					case '(': ++level; break;
					case ')': if (level-- == 0) return new ParseInfo(offset, v); break;
				}
				++offset;
			}
		}
		else
		{
			char ch = str.charAt(offset);
			// A quoted string ends just past its closing quote. Backslash pairs inside it are
			// skipped as units, so an escaped quote does not end the string.
			if (ch == '\'' || ch == '\"')
			{
				++offset;
				while (offset < str.length()) if (str.charAt(offset) == ch) break;
					else if (str.charAt(offset) == '\\' && offset + 1 < str.length()) offset += 2;
						else ++offset;
				if (offset < str.length()) ++offset;
			}
			else
			{
				// A bare token runs until ')', ',' or '=', jumping over escaped characters.
				while (offset < str.length() && str.charAt(offset) != ')' && str.charAt(offset) != ',' && str.charAt(offset) != '=')
					if (str.charAt(offset) == '\\' && offset + 1 < str.length()) offset += 2;
					else ++offset;
			}
		}
		return new ParseInfo(offset, v);
	}


	/**
	 * Builds two uppercase hex digits from the high and low nibbles. For example, -1 gives "FF"
	 * and 10 gives "0A".
	 */
	public static String byteToHex(byte v)
	{
		char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		char[] mybuffer = new char[2];
		mybuffer[0] = digits[(v >> 4) & 0x0f];
		mybuffer[1] = digits[v & 0x0f];
		String s = new String(mybuffer);
		return s;
	}
	/**
	 * Pads the output of Long.toHexString with zeros to 16 characters and uppercases a-f. For
	 * example, 255 gives "00000000000000FF".
	 */
	public static String longToHex(long v)
	{

		String s= java.lang.Long.toHexString(v);
		String so="";
		for (int i=s.length();i<16;++i)
		{
			so+="0";
		}
		for (int i=0;i<s.length();++i)
		{
			char ch=s.charAt(i);
			if (ch>='a' && ch<='f')
			{
				ch-=32;
			}
			so+=ch;
		}
		return so;
	}
	public static String floatToString(double v)
	{
		return java.lang.Double.toString(v);
	}
	/**
	 * Returns the index just past a number that has optional leading spaces, an optional sign,
	 * digits, an optional fraction and an optional exponent. If no digit is found, it returns pos
	 * unchanged. For "3.5e-2," it returns the index of the ','. The do/while(false) block exists
	 * so that break can leave it early.
	 */
	public static int skipDouble(String str, int pos)
	{
		boolean valid_found = false;
		int dotpos = -1;
		int viva = pos;
		do
		{
			{
				while (Character.isWhitespace(str.charAt(pos))) ++pos;
				if (str.charAt(pos) == '+' || str.charAt(pos) == '-')
				{
					++pos;
					dotpos = (str.charAt(pos - 1) == '-') ? pos - 1 : pos;
				}
				if (Character.isDigit(str.charAt(pos)))
				{
					if (dotpos == -1) dotpos = pos;
				}
				while (Character.isDigit(str.charAt(pos)))
				{
					++pos;
					valid_found = true;
				}
			}

			if (str.charAt(pos) == '.')
			{
				if (dotpos == -1) dotpos = pos;
				++pos;
				while (Character.isDigit(str.charAt(pos))) ++pos;
				valid_found = true;
			}
			if (pos == viva || !valid_found) break;
			if (str.charAt(pos) == 'e' || str.charAt(pos) == 'E')
			{
				++pos;
				while (Character.isDigit(str.charAt(pos))) ++pos;
				if (str.charAt(pos) == '+' || str.charAt(pos) == '-') ++pos;
				while (Character.isDigit(str.charAt(pos))) ++pos;
			}
		} while (false);
		if (!valid_found) pos = viva;
		return pos;
	}


	/**
	 * Round-trip check: builds a list that includes a nested list, turns it into text, parses the
	 * text back, and prints both lists when their text forms differ.
	 */
	public static void main(String []args) throws Exception{
		XKVList l1,l2;
		l2=new XKVList();
		l1=new XKVList();
		String s2,s1;
		byte[] byteArray={18,19,20};
		l1.addPair(new XKVPair("1","1"));
		l1.addPair(new XKVPair("2",2));
		l1.addPair(new XKVPair("3",3.03774343));
		l1.addPair(new XKVPair(4,32432433244L));
		l1.addPair(new XKVPair("5",byteArray));
		l2.addPair(new XKVPair("7","XKVList inside"));
		l1.addPair(new XKVPair("6",l2));
		s2=l1.listToString();
		l2=XKVList.listFromString(s2);

		s1=l1.listToString();
		s2=l2.listToString();

		if (!s1.equals(s2))
		{
			System.out.println("bug:");
			System.out.println("l1="+l1.listToString());
			System.out.println("l2="+l2.listToString());
		}

		System.out.println(l1.listToString());
	}

	/**
	 * Returns the wrapped platform list itself, so changes made through the returned list also
	 * change this one.
	 */
	com.seldetia.platform.commons.collections.XKVList getNew()
	{
		return m_l;
	}
	/**
	 * Picks the per-key enumeration by the key's type and returns null for any other key type.
	 */
	private java.util.Enumeration createMultiLoop(Object key)
	{
		if (key instanceof String)
			return m_l.getEnumeration((String)key);
		else if (key instanceof Integer)
			return m_l.getEnumeration(((Integer)key).intValue());
		else
			return null;
	}
}
