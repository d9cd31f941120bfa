package com.seldetia.platform.commons.collections;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.zip.DataFormatException;

/**
 * This class implements a special case of KVList; one that contains
 * XKVPairs, which support some additional value types.  Values may
 * be added in any of the following ways:
 * <ul>
 *   <li>Value is assigned using
 *        {@link #addObject(String, Object) addObject()}
 *   <li>An <code>XKVPair</code> is added using
 *        {@link #addPair(XKVPair) addPair()}
 *   <li>Value is added to a new <code>XKVPair</code> using one of
 *        the following type-specific methods:
 *         <ul>
 *           <li>{@link #addBinary(int, byte[]) addBinary()}
 *           <li>{@link #addFloat(int, double) addFloat()}
 *           <li>{@link #addList(int, XKVList) addList()}
 *           <li>{@link #addLong(int, long) addLong()}
 *           <li>{@link #addString(int, String) addString()}
 *           <li>{@link #addUTFString(int, String) addUTFString()}
 *         </ul>
 * </ul>
 * Values stored in XKVList may be retrieved in several ways:
 * <ul>
 *   <li>A pair with a specific key can be retrieved using
 *        {@link #getPair(String) getPair()}
 *   <li>A type-specific value of a pair can be retrieved using
 *         <ul>
 *           <li>{@link #getBinary(int) getBinary()}
 *           <li>{@link #getFloat(int) getFloat()}
 *           <li>{@link #getList(int) getList()}
 *           <li>{@link #getLong(int) getLong()}
 *           <li>{@link #getString(int) getString()}
 *         </ul>
 *   <li>The list can be enumerated
 * </ul>
 */
public class XKVList extends KVList
    {
    static final long serialVersionUID = 3023429271613491081L;
//-  PUBLIC METHODS
    /**
     * Adds a new byte array to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addBinary(int key, byte[] value)
        {
        Pair pair = createPair(key);
        pair.setBinaryValue(value);
        storage.add(pair);
        }

    /**
     * Adds a new float value to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addFloat(String key, double value)
        {
        XKVPair pair = (XKVPair)createPair(key);
        pair.setFloatValue(value);
        storage.add(pair);
        }

    /**
     * Adds a new float value to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addFloat(int key, double value)
        {
        XKVPair pair = createPair(key);
        pair.setFloatValue(value);
        storage.add(pair);
        }

    /**
     * Adds a new integer value to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addInt(int key, int value)
        {
        Pair pair = createPair(key);
        pair.setIntValue(value);
        storage.add(pair);
        }

    /**
     * Adds a new integer value to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addInt(int key, Integer value)
        {
        Pair pair = createPair(key);
        pair.setIntValue(value);
        storage.add(pair);
        }

    /**
     * Adds a new <code>XKVList</code> to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addList(String key, XKVList value)
        {
        XKVPair pair = (XKVPair)createPair(key);
        pair.setXKVValue(value);
        storage.add(pair);
        }

    /**
     * Adds a new <code>XKVList</code> to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addList(int key, XKVList value)
        {
        XKVPair pair = createPair(key);
        pair.setXKVValue(value);
        storage.add(pair);
        }


    /**
     * Adds a new long value to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addLong(String key, long value)
        {
        XKVPair pair = (XKVPair)createPair(key);
        pair.setLongValue(value);
        storage.add(pair);
        }

    /**
     * Adds a new long value to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addLong(int key, long value)
        {
        XKVPair pair = createPair(key);
        pair.setLongValue(value);
        storage.add(pair);
        }

    /**
     * Adds a new Long value to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addLong(String key, Long value)
        {
        XKVPair pair = (XKVPair)createPair(key);
        pair.setLongValue(value);
        storage.add(pair);
        }

    /**
     * Adds a new long value to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addLong(int key, Long value)
        {
        XKVPair pair = createPair(key);
        pair.setLongValue(value);
        storage.add(pair);
        }

    /**
     * Adds an existing pair to list. If pair with given key already exists, it is not replaced, a new one is just added.
     *
     * @param pair The <code>XKVPair</code> to add
     */
    public void addPair(XKVPair pair)
        {
        if (pair == null)
            throw new NullPointerException("pair can't be null");
        storage.add(pair);
        }

    public boolean addPairAfter(XKVPair anchor, XKVPair newPair)
        {
        if (anchor == null || newPair == null)
            throw new NullPointerException("pair can't be null");
        return storage.addAfter(anchor, newPair);
        }

    public boolean addPairBefore(XKVPair anchor, XKVPair newPair)
        {
        if (anchor == null || newPair == null)
            throw new NullPointerException("pair can't be null");
        return storage.addBefore(anchor, newPair);
        }


    /**
     * Adds a new string value to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addString(int key, String value)
        {
        Pair pair = createPair(key);
        pair.setStringValue(value);
        storage.add(pair);
        }

    /**
     * Adds a new UTF-16 string value to the list.
     *
     * @param key The pair key
     * @param value The pair value
     */
    public void addUTFString(int key, String value)
        {
        Pair pair = createPair(key);
        pair.setUTF16Value(value);
        storage.add(pair);
        }

    /**
     * Adds any type of value which is supported by XKV format.
     * @param key The pair string key
     * @param value Value to set: XKVList or Long or Double
     * @throws java.lang.IllegalArgumentException
     */
    public void addObject(String key, Object value) throws IllegalArgumentException
    {
        if (value instanceof XKVList || value instanceof Long || value instanceof Double)
        {
            XKVPair pair = (XKVPair)createPair(key);
            if (value instanceof XKVList)
            {
                pair.setXKVValue((XKVList)value);
            } else
            if (value instanceof Long)
            {
                pair.setLongValue((Long)value);
            } else
            {
                pair.setFloatValue((Double)value);
            }
            storage.add(pair);
        } else {
            super.addObject(key, value);
        }
    } 

    /**
     * Returns byte array identified by key
     *
     * @param key The pair key
     * @return  The <code>byte</code> array or <code>null</code> if specified pair was not found
     */
    public byte[] getBinary(int key)
        {
        XKVPair pair = findPair(key);
        return pair == null ? null : pair.getBinaryValue();
        }

    /**
     * Finds float pair by key name
     * @param key The pair key
     * @return The float value, <code>0</code> if the pair was not found,
     * or <code>Double.NaN</code> if the pair is not a float pair
     */
    public double getFloat(int key)
        {
        XKVPair pair = findPair(key);
        return (pair == null) ? 0 : pair.getFloatValue();
        }

    /**
     * Finds float pair by key name
     * @param key The pair key
     * @return The float value, <code>0</code> if the pair was not found,
     * or <code>Double.NaN</code> if the pair is not a float pair
     */
    public double getFloat(String key)
        {
        XKVPair pair = (XKVPair)storage.findPair(key);
        // If not found - return 0
        return (pair == null) ? 0 : pair.getFloatValue();
        }

    /**
     * Returns the <code>XKVList</code> value of the pair with the given name.
     *
     * @param key The pair key
     * @return The <code>XKVList</code> value, or <code>null</code> if the pair
     *   was not found or the pair is not of <code>XKVList</code> type
     */
    public XKVList getList(String key)
        {
        XKVPair pair = (XKVPair)storage.findPair(key);

        return (pair == null) ? null : pair.getXKVValue();
        }

        /**
     * Returns the <code>XKVList</code> value of the pair with the given key.
     *
     * @param key The pair key
     * @return The <code>XKVList</code> value, or <code>null</code> if the pair
     *   was not found or the pair is not of <code>XKVList</code> type
     */
    public XKVList getList(int key)
        {
        XKVPair pair = findPair(key);

        return (pair == null) ? null : pair.getXKVValue();
        }

    /**
     * Returns value of the long pair with a given name.
     *
     * @param key The pair key
     * @return The <code>long</code> value, or <code>null</code>
     * if appropriate long pair was not found
     */
    public Long getLong(int key)
        {
        XKVPair pair = findPair(key);
        if (pair == null)
            {
            return null;
            }
        else
            {
            return pair.getLongValue();
            }
        }

    /**
     * Returns value of the long pair with a given name.
     *
     * @param key the pair key
     * @return The <code>long</code> value, or <code>null</code> if long pair was not found
     *
     */
    public Long getLong(String key)
        {
        XKVPair pair = (XKVPair)storage.findPair(key);
        if (pair == null)
            {
            return null;
            }
        else
            {
            return pair.getLongValue();
            }
        }

    /**
     * Returns pair with a given key.
     *
     * @param key The pair key
     * @return The <code>XKVPair</code> or null.
     */
    public XKVPair getPair(String key)
        {
        return (XKVPair)storage.findPair(key);
        }

    /**
     * Returns the <code>String</code> value identified by key.
     *
     * @param key The pair key
     * @return The pair value, null if pair was not found
     */
    public String getString(int key)
        {
        Pair p = findPair(key);
        return (p == null) ? null : p.getStringValue();
        }

    /**
     * Returns the <code>Integer</code> value identified by key.
     *
     * @param key The pair key
     * @return The pair value, null if pair was not found
     */
    public Integer getInt(int key)
        {
        XKVPair pair = findPair(key);
        if (pair != null)
            {
            return pair.getIntValue();
            }
        else
            {
            return null;
            }
        }

    /**
     * Finds and removes a pair with a given key.
     *
     * @param key The pair key
     * @return The removed pair.
     */
    public XKVPair remove(int key)
        {
        return (XKVPair)removePair(new Integer(key));
        }

    /**
     * Finds and removes a pair with a given key.
     *
     * @param key The pair key
     * @return The removed pair.
     */
    public XKVPair remove(String key)
        {
        return (XKVPair)removePair(key);
        }


    /**
     * Returns enumeration of pairs having the given key.
     *
     * @param key The pair key
     * @return The pair enumeration
     */
    public Enumeration getEnumeration(int key)
        {
        return getPairEnumeration(new Integer(key));
        }

//-   /PUBLIC METHODS

//-  <template_methods>

    protected Pair createPair(Object key)
        {
        if( key instanceof String )
            return new XKVPair((String)key);
        else if( key instanceof Integer )
            return new XKVPair(((Integer)key).intValue());
        else
            throw new ClassCastException(
                "TKVList accepts only String and int as a key. Found: "
                +key.getClass().getName());
        }


    protected void throwNotPair(Object pair)
        {
        if( ! (pair instanceof XKVPair) )
            {
            throw new IllegalArgumentException("Only XKVPairs are supported in XKVList");
            }
        }
//-  </template_methods>

//-  PRIVATE
    private XKVPair createPair(int key)
        {
        return new XKVPair(key);
        }

    private XKVPair findPair(int key)
        {
        return (XKVPair)storage.findPair(new Integer(key));
        }

    private void writeObject(ObjectOutputStream os) throws IOException
        {
        XKVSerializer.serialize(this, os);
        }


    private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
        {
        try
            {
            XKVList newList = XKVSerializer.deserialize(is);
            this.storage = newList.storage;
            }
        catch (DataFormatException e)
            {
            throw new IOException("Corrupted data: " + e.getMessage());
            }
         }
//-  /PRIVATE
    }
