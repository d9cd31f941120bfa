/*
 * Converts XKV lists and pairs between this package's types and the platform commons collection
 * types, in both directions. List conversion is handed to the list classes themselves. Pair
 * conversion copies the key, the user type and the typed value, and nested lists recurse through
 * the list conversions. A pair's key must be a String or an Integer, and any other key type raises
 * an Error.
 */
package Daldario.ComLib.XKV;

import com.seldetia.platform.commons.collections.ValueType;

import java.io.UnsupportedEncodingException;

public class Converter {
	public static XKVList newToOld(com.seldetia.platform.commons.collections.XKVList newXKVList) {
		return new XKVList(newXKVList);
	}


	public static com.seldetia.platform.commons.collections.XKVList oldToNew(XKVList oldXKVList) {
		return oldXKVList.getNew();
	}

	public static XKVPair newToOld(com.seldetia.platform.commons.collections.XKVPair newXKVPair) {
		Object key = newXKVPair.getKey();
		ValueType valueType = newXKVPair.getValueType();
		XKVPair oldXKVPair = createPair(key);
		oldXKVPair.setUserType(newXKVPair.getUserType());
		// A null value type means the pair carries no value, so only the key and the user type are
		// copied.
		if (valueType == null) // a pair without value
			;
		else if (valueType.equals(ValueType.STRING))
			oldXKVPair.setValue(newXKVPair.getStringValue());
		else if (valueType.equals(ValueType.INT))
			oldXKVPair.setValue(newXKVPair.getIntValue().intValue());
		else if (valueType.equals(ValueType.BINARY))
			oldXKVPair.setValue(newXKVPair.getBinaryValue());
		else if (valueType.equals(ValueType.XKV_LIST))
			oldXKVPair.setValue(newToOld(newXKVPair.getXKVValue()));
		else if (valueType.equals(ValueType.WIDE_STRING))
			try {
				// Wide strings are stored with the first name in val_wchar.CHARSET, and the
				// checked encoding exception is rethrown as an Error so callers need not declare
				// it.
				oldXKVPair.setValue(newXKVPair.getStringValue(), val_wchar.CHARSET[0]);
			} catch (UnsupportedEncodingException e) {
				throw new Error(e.getMessage());
			}
		else if (valueType.equals(ValueType.LONG))
			oldXKVPair.setValue(newXKVPair.getLongValue().longValue());
		else if (valueType.equals(ValueType.FLOAT))
			oldXKVPair.setValue(newXKVPair.getFloatValue());
		else
			throw new Error("unknown pair type");


		return oldXKVPair;
	}


	/**
	 * Builds an empty old-style pair from a String or Integer key, used only by the newToOld pair
	 * overload.
	 */
	private static XKVPair createPair(Object newKey) {
		if (newKey instanceof String)
			return new XKVPair((String) newKey);
		else if (newKey instanceof Integer)
			return new XKVPair(((Integer) newKey).intValue());
		else {
			throw new Error("wrong key type");
		}
	}


	public static com.seldetia.platform.commons.collections.XKVPair oldToNew(XKVPair oldXKVPair) {
		Object key = oldXKVPair.key();
		com.seldetia.platform.commons.collections.XKVPair res = null;
		if (key instanceof String)
			res = new com.seldetia.platform.commons.collections.XKVPair((String) key);
		else if (key instanceof Integer)
			res = new com.seldetia.platform.commons.collections.XKVPair(((Integer) key).intValue());
		else {
			throw new Error("wrong key type");
		}
		res.setUserType(oldXKVPair.userType());
		// Type codes not matched below fall through with no value set, which yields a pair holding
		// only its key and user type.
		switch (oldXKVPair.type()) {
			case 0:
				res.setStringValue(oldXKVPair.stringValue());
				break;
			case 1:
				res.setIntValue(oldXKVPair.intValue());
				break;
			case 6:
				res.setLongValue(oldXKVPair.longValue());
				break;
			case 7:
				res.setFloatValue(oldXKVPair.floatValue());
				break;
			case 2:
				res.setBinaryValue(oldXKVPair.binaryValue());
				break;
			case 5:
				res.setUTF16Value(oldXKVPair.UTF16BEValue());
				break;
			case 3:
				// A nested list goes through the list overload, which asks the old list for its
				// new form via getNew.
				res.setXKVValue(oldToNew(oldXKVPair.listValue()));
				break;
		}


		return res;
	}
}
