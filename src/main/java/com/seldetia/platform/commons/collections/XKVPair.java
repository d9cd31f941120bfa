/*
 * A Pair whose key is a String or an Integer and whose value can be bytes, a Double, an Integer, a
 * Long, a String, a UTFValue or a nested XKVList. Constructors set the inherited key and value
 * directly or through setValue, and the typed getters return NaN or null when the value is of
 * another kind. getValueType reports XKV_LIST itself and leaves every other value to Pair's own
 * classification.
 */
package com.seldetia.platform.commons.collections;

/**
 * This class is used in <code>XKVList</code> to store extended <code>String</code>
 * and <code>int</code> keyed values.
 */
public class XKVPair extends Pair
    {
    public static final int KEY_TYPE_STRING = 0;
    public static final int KEY_TYPE_INT = 1;
    /**
     * Returned by keyType when the key is neither a String nor an Integer.
     */
    public static final int KEY_TYPE_INCORRECT = -1;

    /**
     * Defaults to 0 and is only read back through getUserType; nothing else in this class uses it.
     */
    private int userType = 0; // user defined info

    public XKVPair(String key)
        {
        setStringKey(key);
        // The pair then has a key but no value.
        value = null;
        }

    public XKVPair(int key)
        {
        setIntKey(key);
        value = null;
        }

    public XKVPair(String key, byte[] val)
        {
        setStringKey(key);
        setValue(val);
        }

    public XKVPair(int key, byte[] val)
        {
        setIntKey(key);
        setValue(val);
        }

    public XKVPair(String key, double val)
        {
        setStringKey(key);
        value = new Double(val);
        }

    public XKVPair(int key, double val)
        {
        setIntKey(key);
        value = new Double(val);
        }

    public XKVPair(String key, int val)
        {
        setStringKey(key);
        value = new Integer(val);
        }

    public XKVPair(int key, int val)
        {
        setIntKey(key);
        value = new Integer(val);
        }

    public XKVPair(String key, long val)
        {
        setStringKey(key);
        value = new Long(val);
        }

    public XKVPair(int key, long val)
        {
        setIntKey(key);
        value = new Long(val);
        }

    public XKVPair(String key, String val)
        {
        this(key, val, false);
        }

    public XKVPair(int key, String val)
        {
        this(key, val, false);
        }

    /**
     * With utf true the String is wrapped in UTFValue, whose constructor throws
     * NullPointerException for null; with utf false it goes through the inherited setValue.
     */
    public XKVPair(String key, String val, boolean utf)
        {
        setStringKey(key);
        if (utf)
            {
            value = new UTFValue(val);
            }
        else
            {
            setValue(val);
            }
        }

    public XKVPair(int key, String val, boolean utf)
        {
        setIntKey(key);
        if (utf)
            {
            value = new UTFValue(val);
            }
        else
            {
            setValue(val);
            }
        }

    public XKVPair(String key, XKVList val)
        {
        setStringKey(key);
        setValue(val);
        }

    public XKVPair(int key, XKVList val)
        {
        setIntKey(key);
        setValue(val);
        }

    public Object getKey()
        {
        return key;
        }

    /**
     * Casts the key, so a pair with a String key throws ClassCastException here; check keyType
     * first.
     */
    public int getIntKey()
        {
        return ((Integer)key).intValue();
        }

    /**
     * For example, new XKVPair(7) gives KEY_TYPE_INT and new XKVPair("a") gives KEY_TYPE_STRING.
     */
    public int keyType()
        {
        if (key instanceof String)
            {
            return KEY_TYPE_STRING;
            }
        else if (key instanceof Integer)
            {
            return KEY_TYPE_INT;
            }
        else
            {
            return KEY_TYPE_INCORRECT;
            }
        }

    public int getUserType()
        {
        return userType;
        }

    public void setUserType(int type)
        {
        userType = type;
        }

    /**
     * Gives NaN instead of converting other values: a pair built with the int 5 returns NaN, not
     * 5.0.
     */
    public double getFloatValue()
        {
        if (value instanceof Double)
            {
            return ((Double)value).doubleValue();
            }
        else
            {
            return Double.NaN;
            }
        }

    public void setFloatValue(double val)
        {
        value = new Double(val);
        }

    public void setFloatValue(Double val)
        {
        value = val;
        }

    /**
     * Returns the stored Long, or null when the value is of another type.
     */
    public Long getLongValue()
        {
        if (value instanceof Long)
            {
            return ((Long)value);
            }
        else
            {
            return null;
            }
        }

    public void setLongValue(long val)
        {
        value = new Long(val);
        }

    public void setLongValue(Long val)
        {
        value = val;
        }

    /**
     * Returns null when the value is not an XKVList.
     */
    public XKVList getXKVValue()
        {
        if (value instanceof XKVList)
            {
            return ((XKVList)value);
            }
        else
            {
            return null;
            }
        }

    public void setXKVValue(XKVList val)
        {
        setValue(val);
        }

//-  PRIVATE
    private void setStringKey (String key)
        {
        // Null String keys are rejected here; int keys are boxed by setIntKey and cannot be null.
        if (key == null)
            {
            throw new NullPointerException("null keys are not supported");
            }
        this.key = key;
        }

    private void setIntKey(int key)
        {
        this.key = new Integer(key);
        }
//-  /PRIVATE

    public ValueType getValueType()
        {
        // XKV_LIST is tested here first; every other value is classified by the inherited
        // getValueType.
        if (value instanceof XKVList)
            {
            return ValueType.XKV_LIST;
            }
        else
            {
            return super.getValueType();
            }
        }
    }
