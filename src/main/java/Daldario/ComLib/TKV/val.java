/*
 * Abstract base for TKV values: each subclass reports its packed byte length and writes its bytes
 * into a buffer at a given position. clone returns null if copying fails.
 */
package Daldario.ComLib.TKV;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public abstract class val implements Cloneable, Serializable {

  /**
   * Used by val_string as the starting value before the real length is computed.
   */
  static final int INVALID_LENGTH = -1;

  public Object clone()
  {
      try
      {
        return super.clone();
      }
      catch (CloneNotSupportedException e)
      {
          return null;
      }
  }
    
  abstract int getLength() throws UnsupportedEncodingException;

  abstract void serialize(byte[] aBuffer, int aPos, int aLength)
    throws java.io.UnsupportedEncodingException;

  public boolean equals(Object aObj)
  {
      return super.equals(aObj);
  }
}
