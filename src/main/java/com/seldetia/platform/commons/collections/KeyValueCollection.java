/*
 * Provides a key-value list with String keys whose values may themselves be such collections,
 * which gives nested trees. Pairs live in the storage inherited from KVList. createPair and
 * throwNotPair restrict keys to String and entries to KeyValuePair. Java serialization writes the
 * declared fields first and then the content through TKVSerializer.
 */
package com.seldetia.platform.commons.collections;

import com.seldetia.platform.commons.collections.processor.TKVPrinter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.DataFormatException;

public class KeyValueCollection extends KVList
{
  private static final long serialVersionUID = -967251974937411040L;

  public KeyValueCollection()
  {
  }

  /**
   * Shares the same storage object, so changes made through either collection show in both.
   */
  protected KeyValueCollection(KeyValueCollection shared)
  {
    this.storage = shared.storage;
  }

  public void addPair(KeyValuePair pair)
  {
    if (pair == null) {
      throw new NullPointerException("pair can't be null");
    }

    this.storage.add(pair);
  }

  public KeyValuePair getPair(String key) {
    return (KeyValuePair)this.storage.findPair(key);
  }

  public KeyValuePair remove(String key) {
    return (KeyValuePair)super.removePair(key);
  }

  public void addList(String key, KeyValueCollection value) {
    // A null value throws NullPointerException from setValue after the pair is made but before it
    // is added.
    KeyValuePair pair = (KeyValuePair)createPair(key);
    pair.setTKVValue(value);
    this.storage.add(pair);
  }

  /**
   * Returns null both when the key is missing and when its value is not a collection.
   */
  public KeyValueCollection getList(String key)
  {
    KeyValuePair tmp = (KeyValuePair)this.storage.findPair(key);
    if (tmp == null) {
      return null;
    }
    return tmp.getTKVValue();
  }

  public void addObject(String key, Object value)
    throws IllegalArgumentException
  {
    // Collections go into a nested pair here; all other values follow KVList's handling.
    if ((value instanceof KeyValueCollection)) {
      KeyValuePair pair = (KeyValuePair)createPair(key);
      pair.setTKVValue((KeyValueCollection)value);
      this.storage.add(pair);
    } else {
      super.addObject(key, value);
    }
  }

  public String toString() {
    TKVPrinter printer = TKVPrinter.getDefaultPrinter();
    return printer.toString(this);
  }

  public String toStringLine() {
    return new StringBuffer().append(super.toString()).append(": ").append(this.storage.toString()).toString();
  }

  protected Pair createPair(Object key)
  {
    // Keys must be Strings; an Integer key, for example, fails with a ClassCastException naming
    // java.lang.Integer.
    if (!(key instanceof String)) {
      throw new ClassCastException(new StringBuffer().append("TKVList accepts only String as a key. Found: ").append(key.getClass().getName()).toString());
    }
    return new KeyValuePair((String)key);
  }

  protected void throwNotPair(Object obj)
  {
    if (!(obj instanceof KeyValuePair))
      throw new IllegalArgumentException("Only TKVPairs are supported in TKVList");
  }

  private void writeObject(ObjectOutputStream os)
    throws IOException
  {
    os.defaultWriteObject();
    // readObject reads in the same order, default fields then serializer content, so the two must
    // stay in step.
    TKVSerializer.serialize(this, os);
  }

  private void readObject(ObjectInputStream is)
    throws IOException, ClassNotFoundException
  {
    is.defaultReadObject();
    try {
      KeyValueCollection tmp = TKVSerializer.deserialize(is);
      this.storage = tmp.storage;
    }
    catch (DataFormatException e) {
      throw new IOException(new StringBuffer().append("Corrupted data: ").append(e.getMessage()).toString());
    }
  }
}
