/*
 * Holds an int whose packed form is four bytes, most significant byte first.
 */
package Daldario.ComLib.TKV;

public class val_int extends val {
  static final int INT_LENGTH = 4;

  /** The value. */
  public int i;

///////////////////////////////////////////////////////////////////////
//  Constructors
///////////////////////////////////////////////////////////////////////
  /**
   * Instantiates a new val_int.
   *
   * @param pairValue the pair value
   */
  protected val_int(int pairValue) {
    i = pairValue;
  }

  int getLength() {
    return INT_LENGTH;
  }

  /**
   * aLength is ignored; exactly four bytes are always written from aPos. For example, i = 258
   * (0x00000102) writes 0, 0, 1, 2.
   */
  void serialize(byte[] aBuffer, int aPos, int aLength) {
    int lValue = i;
    int b = aPos;
    aBuffer[b] = (byte) ((lValue) >> 24);
    b++;
    aBuffer[b] = (byte) ((lValue) >> 16);
    b++;
    aBuffer[b] = (byte) ((lValue) >> 8);
    b++;
    aBuffer[b] = (byte) (lValue);
    return;
  }
    
  /**
   * Equal only to another val_int holding the same int.
   */
  public boolean equals(Object aObj) {
    boolean res = false;
    if (aObj == this)
        res = true;
    else if (aObj instanceof val_int)
    {
        val_int pair = (val_int)aObj;
        if (pair.i == i)
            res = true;
    }
    else
        res = false;
    return res;
  }
}
