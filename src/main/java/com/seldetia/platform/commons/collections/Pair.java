/*
 * Base for key-value entries holding an untyped key and value, with typed getters that return null
 * on a type mismatch instead of throwing. getValueType maps the stored class to a ValueType.
 * equals and clone treat byte-array values by content rather than by reference.
 */
package com.seldetia.platform.commons.collections;

import java.io.Serializable;

public abstract class Pair
  implements Serializable, Cloneable
{
  protected Object key;
  protected Object value;

  public String getStringKey()
  {
    if ((this.key instanceof String)) {
      return (String)this.key;
    }
    return null;
  }

  public Integer getIntValue()
  {
    if ((this.value instanceof Integer)) {
      return (Integer)this.value;
    }
    return null;
  }

  public void setIntValue(int value) {
    this.value = new Integer(value);
  }

  public void setIntValue(Integer value) {
    this.value = value;
  }

  public byte[] getBinaryValue()
  {
    if ((this.value instanceof byte[])) {
      return (byte[])this.value;
    }
    return null;
  }

  public void setBinaryValue(byte[] value) {
    setValue(value);
  }

  /**
   * Plain Strings and UTFValue-wrapped text both come back as String, so only getValueType tells
   * them apart.
   */
  public String getStringValue()
  {
    if ((this.value instanceof String)) {
      return (String)this.value;
    }
    if ((this.value instanceof UTFValue)) {
      return ((UTFValue)this.value).getValue();
    }
    return null;
  }

  public void setStringValue(String value) {
    setValue(value);
  }

  public void setUTF16Value(String value) {
    setValue(new UTFValue(value));
  }

  public ValueType getValueType()
  {
    // Double maps to FLOAT; any other class, or a null value, gives null.
    if ((this.value instanceof byte[]))
      return ValueType.BINARY;
    if ((this.value instanceof Double))
      return ValueType.FLOAT;
    if ((this.value instanceof Integer))
      return ValueType.INT;
    if ((this.value instanceof Long))
      return ValueType.LONG;
    if ((this.value instanceof String))
      return ValueType.STRING;
    if ((this.value instanceof KeyValueCollection))
      return ValueType.TKV_LIST;
    if ((this.value instanceof UTFValue)) {
      return ValueType.WIDE_STRING;
    }
    return null;
  }

  public boolean equals(Object obj)
  {
    if ((obj instanceof Pair)) {
      Pair pair = (Pair)obj;
      // Keys compare with equals. Byte arrays compare element by element, so {1,2} equals a
      // separate {1,2}; other values use their own equals.
      if (!this.key.equals(pair.key)) {
        return false;
      }
      if ((this.value instanceof byte[])) {
        return equalArr(pair.value);
      }
      return this.value.equals(pair.value);
    }
    return false;
  }

  public int hashCode() {
    return 31 * this.key.hashCode() + this.value.hashCode();
  }

  public String toString() {
    // Gives {key:value}, for example {id:5} for key "id" and Integer 5.
    return new StringBuffer().append("{").append(this.key.toString()).append(":").append(this.value.toString()).append("}").toString();
  }

  protected Object clone()
    throws CloneNotSupportedException
  {
    // The copy is shallow except for byte arrays, which get their own copy so changing one pair's
    // bytes leaves the other's intact; nested collections stay shared.
    Pair pair = (Pair)super.clone();
    if ((this.value instanceof byte[])) {
      byte[] byteClone = null;
      byte[] source = (byte[])this.value;
      int length = source.length;
      byteClone = new byte[length];
      System.arraycopy(this.value, 0, byteClone, 0, length);
      pair.value = byteClone;
    }
    return pair;
  }

  protected void setValue(Object value) {
    // Every setter routed through here rejects null.
    if (value == null) {
      throw new NullPointerException("value can't be null");
    }
    this.value = value;
  }

  private boolean equalArr(Object obj) {
    if ((obj instanceof byte[])) {
      byte[] thisArr = (byte[])this.value;
      byte[] objArr = (byte[])obj;
      // A non-array, or an array of a different length, is unequal.
      if (thisArr.length == objArr.length) {
        for (int i = 0; i < thisArr.length; i++) {
          if (thisArr[i] != objArr[i]) {
            return false;
          }
        }
        return true;
      }
    }

    return false;
  }
}
