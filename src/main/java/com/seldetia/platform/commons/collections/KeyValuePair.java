/*
 * Pair whose constructors each reject a null String key and set a byte array, int, String,
 * UTF-wrapped String or nested collection value.
 */
package com.seldetia.platform.commons.collections;

public class KeyValuePair extends Pair
{
  /**
   * Leaves the value null until a setter runs, so getValueType returns null.
   */
  public KeyValuePair(String key)
  {
    setKey(key);
  }

  public KeyValuePair(String key, byte[] value) {
    setKey(key);
    setValue(value);
  }

  public KeyValuePair(String key, int value) {
    setKey(key);
    this.value = new Integer(value);
  }

  public KeyValuePair(String key, String value) {
    this(key, value, false);
  }

  /**
   * With useUTF the text is wrapped in UTFValue, which getValueType reports as WIDE_STRING rather
   * than STRING.
   */
  public KeyValuePair(String key, String value, boolean useUTF) {
    setKey(key);
    if (useUTF)
      this.value = new UTFValue(value);
    else
      setValue(value);
  }

  public KeyValuePair(String key, KeyValueCollection value)
  {
    setKey(key);
    setValue(value);
  }

  public KeyValueCollection getTKVValue()
  {
    if ((this.value instanceof KeyValueCollection)) {
      return (KeyValueCollection)this.value;
    }
    return null;
  }

  public void setTKVValue(KeyValueCollection value) {
    setValue(value);
  }

  private void setKey(String key) {
    if (key == null) {
      throw new NullPointerException("null keys are not supported");
    }
    this.key = key;
  }
}
