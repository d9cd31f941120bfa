/*
 * Wraps a nested TKVList as a value. Its length and bytes come from the list's own packing
 * methods.
 */
package Daldario.ComLib.TKV;

import java.io.UnsupportedEncodingException;

public class  val_list extends val {
  public 	TKVList l;

///////////////////////////////////////////////////////////////////////
//  Constructors
///////////////////////////////////////////////////////////////////////
  protected val_list(TKVList pairValue) {
    // Rejecting null here means the other methods can use l without checking it.
    if (pairValue == null)
      throw new NullPointerException();
    l = pairValue;
  }

  public Object clone() {
    val_list m = (val_list) super.clone();
    // The copy receives l.clone() instead of sharing the original reference.
    m.l = (TKVList) l.clone();
    return m;
  }

  int getLength() throws UnsupportedEncodingException {
    return l.user_data_packed_size();
  }

  void serialize(byte[] aBuffer, int aPos, int aLength)
    throws UnsupportedEncodingException {
    // aLength is ignored. The bytes written are whatever pack_list produces from aPos, which is
    // expected to match user_data_packed_size from getLength.
    l.pack_list(aBuffer, aPos);
  }
    
  public boolean equals(Object aObj) {
    boolean res = false;
    if (aObj == this)
        res = true;
    else if (aObj instanceof val_list)
    {
        val_list pair = (val_list)aObj;
        if (pair.l.equals(l))
            res = true;
    }
    else
        res = false;
    return res;
  }
}
