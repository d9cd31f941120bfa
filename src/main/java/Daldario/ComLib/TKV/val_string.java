/*
 * Holds a string together with the charset name used to encode it. The packed length and bytes are
 * the string encoded in that charset. When no charset is given, the platform default is used, read
 * from an InputStreamReader when the class loads. Both constructors run the text through an
 * encode-and-decode round trip, so s keeps only what the charset can represent.
 */
package Daldario.ComLib.TKV;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * The Class  val_string.
 */
public class val_string
  extends val {
  public String s=null;

  /** Charset for bytes conversion. */
  private String m_strCharsetName=null;
    
  static String DEFAULT_CHARSET=null;
  static {
      // The reader reports its encoding name without reading anything, so the array's contents do
      // not matter.
      byte [] b_str = new byte[127];
      ByteArrayInputStream baIS = new ByteArrayInputStream(b_str);
      InputStreamReader isr = new InputStreamReader(baIS);
      DEFAULT_CHARSET = isr.getEncoding();
  }

  /**
   * Instantiates a new  val_string.
   *
   * @param pairValue the pair value
   */
  public  val_string (String pairValue) {
    try
    {
        // Errors are wrapped in Error because this constructor declares no checked exception.
        m_strCharsetName = DEFAULT_CHARSET;
        s = new 
            String(pairValue.getBytes(m_strCharsetName), m_strCharsetName);
    }
    catch (UnsupportedEncodingException e)
    {
        throw new Error (e.getMessage());
    }
  }

  /**
   * Instantiates a new  val_string.
   *
   * @param pairValue the pair value
   * @param charsetName the charset name
   *
   * @throws UnsupportedEncodingException the unsupported encoding exception
   */
  public  val_string (String pairValue, String charsetName)
    throws UnsupportedEncodingException {
    // A null charset falls back to the platform default.
    if (charsetName == null)
      m_strCharsetName = DEFAULT_CHARSET;
    else
      m_strCharsetName = charsetName;
     
    // Characters the charset cannot encode come back as replacements, for example "é" encoded in
    // US-ASCII becomes "?".
    s = new 
        String(pairValue.getBytes(m_strCharsetName), m_strCharsetName);
  }

  public Object clone() {
    val_string m = (val_string)super.clone();

    try {
      m.s = new String(s.getBytes(getCharsetName()),
        getCharsetName());
      m.m_strCharsetName = new String(getCharsetName());
    } catch (UnsupportedEncodingException e) {
        // An unsupported charset makes clone return null instead of throwing.
        m = null;
    }
    return m;
  }
  String getCharsetName() {
    return m_strCharsetName;
  }

  int getLength() throws UnsupportedEncodingException {
    int nLen = INVALID_LENGTH;
    // Counts encoded bytes, not characters. For example, "é" in UTF-8 gives 2.
    byte[] abData = s.getBytes(getCharsetName());
    nLen = abData.length;
    return nLen;
  }

  void serialize(byte[] aBuffer, int aPos, int aLength)
    throws UnsupportedEncodingException {
    byte[] bSrc = s.getBytes(getCharsetName());
    int nLen = 0;

    // Copies aLength bytes. A value above the encoded length throws IndexOutOfBoundsException.
    nLen = aLength-0;
    System.arraycopy(bSrc, 0, aBuffer, aPos, nLen);
    
        return;
    
  }
    
  public boolean equals(Object aObj) {
    boolean res = false;
    if (aObj == this)
        res = true;
    else if (aObj instanceof val_string)
    {
        val_string pair = (val_string)aObj;
        // Both the text and the charset name must match, and the names are compared as exact
        // strings, so "UTF-8" and "utf-8" differ.
        if (pair.s.equals(s) &&
           pair.getCharsetName().equals(m_strCharsetName))
            res = true;
    }
    else
        res = false;
    return res;
  }

  public String getString() {
    return s;
  }

  /**
   * Unlike the constructors, this stores the string without a charset round trip.
   */
  public void setString(String string) {
    this.s = string;
  }
}
