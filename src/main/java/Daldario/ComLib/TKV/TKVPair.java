package Daldario.ComLib.TKV;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class TKVPair implements Cloneable, Serializable
{
  protected String key = null;
  protected val value = null;
  public static final int KVTypeString =  0;
  public static final int KVTypeInt =  1;
  public static final int KVTypeBinary =  2;
  public static final int KVTypeList =  3;
  public static final int KVTypeUTF16BE =  4;

///////////////////////////////////////////////////////////////////////
//  Constructors
///////////////////////////////////////////////////////////////////////

	public TKVPair(String pairKey, String pairValue) {
    key = new String(pairKey);
		value = new val_string(pairValue);
	}
  
	public TKVPair(String pairKey, String pairValue, String charsetName)
      throws UnsupportedEncodingException
  {
        if (charsetName == null) {
          throw new NullPointerException("charsetName");
        }
        key = new String(pairKey);
        for (int i = 0; i < val_wchar.CHARSET.length; i++)
        {
            if (val_wchar.CHARSET[i].equals(charsetName))
            {
                value = new val_wchar(pairValue, charsetName);
                break;
            }
        }
        if (value == null)
        {
            value = new val_string(pairValue, charsetName);
        }
	}
  
	public TKVPair(String pairKey, int pairValue) {
    key = new String(pairKey);
		value = new val_int(pairValue);
	}
  
	public  TKVPair(String pairKey, byte[] pairValue) {
    key = new String( pairKey );
		value = new val_binary(pairValue);
	}
  
	public  TKVPair(String pairKey, TKVList pairValue) {
    key = new String( pairKey );
		value = new val_list(pairValue);
	}
  
///////////////////////////////////////////////////////////////////////
//  TKVPair services:
///////////////////////////////////////////////////////////////////////
  
  
  public int TKVListType() {
      int res = -1;
      if (value instanceof val_wchar)
      {
          res = KVTypeUTF16BE;
      }
      else if (value instanceof val_string)
      {
          res = KVTypeString;
      }
      else if (value instanceof val_int)
      {
          res = KVTypeInt;
      }
      else if (value instanceof val_binary)
      {
          res = KVTypeBinary;
      }
      else if (value instanceof val_list)
      {
          res = KVTypeList;
      }

      return res;
  }
  
  public String TKVListKey() {
    return key;
  }
  
  public String TKVListUTF16BEValue() {
      if (value != null && value instanceof val_wchar)
      {
          return ((val_wchar)value).s;
      }
      else
          return null;
  }
  
  public String TKVListStringValue() {
    String str = null;
    int    len = 0;

    if (value != null && value instanceof val_string)
    {
      str = ((val_string)value).s;
      
      len = str.length ();

      if (len > 0 && str.charAt (len - 1) == '\u0000')
        str = str.substring (0, len - 1);
      
      return str;
    }
    else
      return null;
  }
  
  public int TKVListIntValue() {
      int res = 0;
      if (value instanceof val_int) {
        res=((val_int)value).i;
      }
      return res;
  }
  
  public TKVList TKVListListValue() {
      TKVList list_value = null;
      if (value != null && value instanceof val_list) {
        list_value=((val_list)value).l;
      }
      return list_value;
  }
  
  public byte[] TKVListBinaryValue() {
      byte[] byte_value = null;
      if (value != null && value instanceof val_binary) {
        byte_value=((val_binary)value).b;
      }
      return byte_value;
  }

  public Object clone() {
    TKVPair m = null;
    try
    {
    m  =  (TKVPair) super.clone();
    m.value = (val) value.clone();
    }
    catch (CloneNotSupportedException e)
    {
        m = null;
    }
    
    return m;
  }
  
  public boolean equals(Object aObj) {
    boolean res = false;
    if (aObj == this)
        res = true;
    else if (aObj instanceof TKVPair)
    {
        TKVPair pair = (TKVPair)aObj;
        if (pair.TKVListType() == TKVListType() && 
            pair.key.equals(key) && pair.value.equals(value))
            res = true;
    }
    else
        res = false;
    return res;
  }
  
  int getKeyLength(String aCharsetName) throws UnsupportedEncodingException {
    int nLen = val.INVALID_LENGTH;

    if (aCharsetName == null)
      throw new NullPointerException("charsetName");

    nLen = key.getBytes(aCharsetName).length;

    return nLen;
  }

  int getValueLength() throws UnsupportedEncodingException {
    return value.getLength();
  }

  void serializeKey(byte[] aBuffer, int aPos, int aLength, String aCharsetName)
    throws UnsupportedEncodingException {
    if (aCharsetName == null)
      throw new NullPointerException("charsetName");

    byte[] abValue = key.getBytes(aCharsetName);
    int nLen = aLength;
    System.arraycopy(abValue, 0, aBuffer, aPos, nLen);
  }

  void serializeValue(byte[] aBuffer, int aPos, int aLength) throws UnsupportedEncodingException {
    value.serialize(aBuffer, aPos, aLength);
  }
}
