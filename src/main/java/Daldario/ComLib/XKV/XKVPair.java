package Daldario.ComLib.XKV;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * XKVPair - XKV Pair
 */
public class XKVPair
implements Cloneable, Serializable {
	protected Object key;
	protected val value;
	protected int userType;


	/**
	 * XKVPair - Constructor
	 *
	 * @param key pair key
	 */
	public XKVPair(String key) {
		this.key = key;
		this.value = null;
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key pair key
	 */
	public XKVPair(int key) {
		this.key = new Integer(key);
		this.value = null;
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(String key, String value) {
		this.key = new String(key);
		this.value = new val_string(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(int key, String value) {
		this.key = new Integer(key);
		this.value = new val_string(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(String key, String value, String charsetName)
	throws UnsupportedEncodingException {
		if (charsetName == null)
			throw new NullPointerException("charsetName");
		this.key = new String(key);
		for (int i = 0; i < val_wchar.CHARSET.length; i++) {
			if (!val_wchar.CHARSET[i].equals(charsetName))
				continue;
			this.value = new val_wchar(value, charsetName);
			break;
		}
		if (this.value == null)
			this.value = new val_string(value, charsetName);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(int key, String value, String charsetName)
	throws UnsupportedEncodingException {
		if (charsetName == null)
			throw new NullPointerException("charsetName");
		this.key = new Integer(key);
		for (int i = 0; i < val_wchar.CHARSET.length; i++) {
			if (!val_wchar.CHARSET[i].equals(charsetName))
				continue;
			this.value = new val_wchar(value, charsetName);
			break;
		}
		if (this.value == null)
			this.value = new val_string(value, charsetName);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(String key, int value) {
		this.key = new String(key);
		this.value = new val_int(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(int key, int value) {
		this.key = new Integer(key);
		this.value = new val_int(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(String key, byte[] value) {
		this.key = new String(key);
		this.value = new val_binary(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(int key, byte[] value) {
		this.key = new Integer(key);
		this.value = new val_binary(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(String key, XKVList value) {
		this.key = new String(key);
		this.value = new val_list(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(int key, XKVList value) {
		this.key = new Integer(key);
		this.value = new val_list(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(String key, long value) {
		this.key = new String(key);
		this.value = new val_long(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(int key, long value) {
		this.key = new Integer(key);
		this.value = new val_long(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(String key, double value) {
		this.key = new String(key);
		this.value = new val_float(value);
	}


	/**
	 * XKVPair - Constructor
	 *
	 * @param key   pair key
	 * @param value pair value
	 */
	public XKVPair(int key, double value) {
		this.key = new Integer(key);
		this.value = new val_float(value);
	}


	/**
	 * setValue - Set the string value
	 *
	 * @param value
	 */
	public void setValue(String value) {
		this.value = new val_string(value);
	}


	/**
	 * setValue - Set the string value
	 *
	 * @param value
	 */
	public void setValue(String value, String charsetName)
	throws UnsupportedEncodingException {
		if (charsetName == null)
			throw new NullPointerException("charsetName is null");
		for (int i = 0; i < val_wchar.CHARSET.length; i++) {
			if (!val_wchar.CHARSET[i].equals(charsetName))
				continue;
			this.value = new val_wchar(value, charsetName);
			return;
		}
		this.value = new val_string(value, charsetName);
	}


	/**
	 * setValue - Set the int value
	 *
	 * @param value
	 */
	public void setValue(int value) {
		this.value = new val_int(value);
	}


	/**
	 * setValue - Set the binary value
	 *
	 * @param value
	 */
	public void setValue(byte[] value) {
		this.value = new val_binary(value);
	}


	/**
	 * setValue - Set the list value
	 *
	 * @param value
	 */
	public void setValue(XKVList value) {
		this.value = new val_list(value);
	}


	/**
	 * setValue - Set the long value
	 *
	 * @param value
	 */
	public void setValue(long value) {
		this.value = new val_long(value);
	}


	/**
	 * setValue - Set the float value
	 *
	 * @param value
	 */
	public void setValue(double value) {
		this.value = new val_float(value);
	}


	/**
	 * CreateWithUType - Universal factory
	 *
	 * @param k             pair key
	 * @param UType         pair user type
	 * @param sData         pair value
	 */
	public static XKVPair CreateWithUType(String k, int UType, String sData) {
		XKVPair xkvpair = new XKVPair(k, sData);
		xkvpair.userType = UType;
		return xkvpair;
	}


	/**
	 * CreateWithUType - Universal factory
	 *
	 * @param k             pair key
	 * @param UType         pair user type
	 * @param iData         pair value
	 */
	public static XKVPair CreateWithUType(String k, int UType, int iData) {
		XKVPair xkvpair = new XKVPair(k, iData);
		xkvpair.userType = UType;
		return xkvpair;
	}


	/**
	 * CreateWithUType - Universal factory
	 *
	 * @param k             pair key
	 * @param UType         pair user type
	 * @param a_data        pair value
	 */
	public static XKVPair CreateWithUType(String k, int UType, byte[] a_data) {
		XKVPair xkvpair = new XKVPair(k, a_data);
		xkvpair.userType = UType;
		return xkvpair;
	}


	/**
	 * CreateWithUType - Universal factory
	 *
	 * @param k             pair key
	 * @param UType         pair user type
	 * @param lData         pair value
	 */
	public static XKVPair CreateWithUType(String k, int UType, XKVList lData) {
		XKVPair xkvpair = new XKVPair(k, lData);
		xkvpair.userType = UType;
		return xkvpair;
	}


	/**
	 * CreateWithUType - Universal factory
	 *
	 * @param k             pair key
	 * @param UType         pair user type
	 */
	public static XKVPair CreateWithUType(String k, int UType) {
		XKVPair xkvpair = new XKVPair(k);
		xkvpair.userType = UType;
		return xkvpair;
	}


	/**
	 * CreateWithUType - Universal factory
	 *
	 * @param k             pair key
	 * @param UType         pair user type
	 * @param value         pair value
	 */
	public static XKVPair CreateWithUType(String k, int UType, long value) {
		XKVPair xkvpair = new XKVPair(k, value);
		xkvpair.userType = UType;
		return xkvpair;
	}


	public static final int KVTypeString = 0;
	public static final int KVTypeInt = 1;
	public static final int KVTypeBinary = 2;
	public static final int KVTypeList = 3;
	public static final int KVTypeEmpty = 4;
	public static final int KVTypeUTF16BE = 5;
	public static final int KVTypeLong = 6;
	public static final int KVTypeFloat = 7;
	public static final int KVTypeEnum = 8;
	public static final int KVTypeIncorrect = -1;


	/**
	 * type - Returns type of value stored in the pair
	 */
	public int type() {
		if (value == null) {
			return 4;
		}
		if (value instanceof val_wchar) {
			return 5;
		}
		if (value instanceof val_string) {
			return 0;
		}
		if (value instanceof val_int) {
			return 1;
		}
		if (value instanceof val_binary) {
			return 2;
		}
		if (value instanceof val_list) {
			return 3;
		}
		if (value instanceof val_long) {
			return 6;
		}
		if (value instanceof val_float) {
			return 7;
		}
		return -1;
	}


	/**
	 * type - Static function
	 *
	 * @param packed_data packed data (contains a field describing type)
	 */
	public static int type(int packed_data) {
		return packed_data & 0xF;
	}


	/***
	 * keyType - Returns type of key
	 */ public int keyType() {
		if (key instanceof String)
			return 0;
		if (key instanceof Integer)
			return 1;
		return -1;
	}


	/**
	 * keyType - Static function
	 *
	 * @param packed_data
	 */
	static public int keyType(int packed_data) {
		return (packed_data & 0xF0) >> 4;
	}


	/** 
	 * key - Returns key of the pair
	 */
	public Object key() {
		return key;
	}


	/**
	 * intKey - Returns key of the pair
	 */
	public int intKey() {
		return ((Integer) key).intValue();
	}


	/**
	 * stringKey - Returns key of the pair
	 */
	public String stringKey() {
		return (String) key;
	}


	/**
	 * stringValue - Returns string value
	 */
	public String stringValue() {
		if (!(value instanceof val_string))
			return null;
		if ((value instanceof val_wchar)) {
			return null;
		}
		return ((val_string) value).s;
	}


	/**
	 * UTF16BEValue - Returns wide char string value
	 */
	public String UTF16BEValue() {
		if (!(value instanceof val_wchar))
			return null;
		return ((val_wchar) value).s;
	}


	/**
	 * intValue - Returns integer value
	 */
	public int intValue() {
		if (!(value instanceof val_int))
			return 0;
		return ((val_int) value).i;
	}


	/**
	 * listValue - Returns list
	 */
	public XKVList listValue() {
		if (!(value instanceof val_list))
			return null;
		return ((val_list) value).l;
	}


	/**
	 * binaryValue - Returns binary byte array
	 */
	public byte[] binaryValue() {
		if (!(value instanceof val_binary))
			return null;
		return ((val_binary) value).b;
	}


	/**
	 * longValue - Returns long value
	 */
	public long longValue() {
		if (!(value instanceof val_long))
			return 0L;
		return ((val_long) value).i;
	}


	/**
	 * floatValue - Returns float value
	 */
	public double floatValue() {
		if (!(value instanceof val_float))
			return 0.0D;
		return ((val_float) value).f;
	}


	/**
	 * clone - Cloning
	 */
	public Object clone() {
		try {
			XKVPair clone = (XKVPair) super.clone();
			if (clone.value != null)
				clone.value = ((val) this.value.clone());
			return clone;
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}


	/**
	 * userType - Returns user type
	 */
	public int userType() {
		return this.userType;
	}


	/**
	 * userType - Static function
	 *
	 * @param packed_data
	 */
	static public int userType(int packed_data) {
		return (packed_data & 0xFF00) >> 8;
	}


	public void setUserType(int uType) {
		this.userType = uType;
	}


	/**
	 * dup -
	 *
	 * @return the duplicated pair
	 */
	public XKVPair dup() {
		return (XKVPair) clone();
	}


	/**
	 * valueSize -
	 *
	 * @return the value size returned in the bytes
	 */
	public int valueSize(int nOptions) {
		int size = 0;
		if ((this.value instanceof val_wchar)) {
			try {
				size = ((val_wchar) this.value).getLength();
			} catch (UnsupportedEncodingException e) {
				throw new Error(e.getMessage());
			}
		} else if ((this.value instanceof val_string)) {
			byte[] text = ((val_string) this.value).s.getBytes();
			size = text.length;
		} else if ((this.value instanceof val_int)) {
			size = 4;
		} else if ((this.value instanceof val_long)) {
			size = 8;
		} else if ((this.value instanceof val_float)) {
			size = 8;
		} else if ((this.value instanceof val_binary)) {
			size = ((val_binary) this.value).b.length;
		} else if ((this.value instanceof val_list)) {
			size = ((val_list) this.value).l.packedSize(nOptions);
		}

		return size;
	}


	protected int type_flags() {
		return (type() & 0xF) + (keyType() << 4) + (this.userType << 8);
	}
}
