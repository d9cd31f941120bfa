/*
 * Holds a byte array whose packed form is the raw bytes. The array is copied both on construction
 * and on clone.
 */
package Daldario.ComLib.TKV;

import java.util.Arrays;

public class val_binary extends val
{
  /** The data. */
  public byte[] b;

///////////////////////////////////////////////////////////////////////
//  Constructors
///////////////////////////////////////////////////////////////////////
  protected val_binary(byte[] pairValue)
  {
      // Copying means later changes to the caller's array do not alter this value.
      b =  (byte [])pairValue.clone();
  }

  public Object clone() {
    val_binary m = (val_binary)super.clone();
    // The clone gets its own array, since super.clone would share b.
    m.b = (byte [])b.clone();
    return m;
  }

  int getLength() {
    return b.length;
  }

  /**
   * Copies aLength bytes from b into aBuffer starting at aPos. aLength above b.length throws
   * ArrayIndexOutOfBoundsException.
   */
  void serialize(byte[] aBuffer, int aPos, int aLength) {
    int b = 0;
    byte[] bSrc = this.b;
    int aLen = aLength;
    for (int i = 0; i < aLen; i++) {
      b = aPos + i;
      aBuffer[b] = bSrc[i];
    }
  }
    
  /**
   * Compares contents with Arrays.equals, so two distinct arrays holding the same bytes are equal.
   */
  public boolean equals(Object aObj) {
    boolean res = false;
    if (aObj == this)
        res = true;
    else if (aObj instanceof val_binary)
    {
        val_binary pair = (val_binary)aObj;
        if (Arrays.equals(pair.b, b))
            res = true;
    }
    else
        res = false;
    return res;
  }
}
