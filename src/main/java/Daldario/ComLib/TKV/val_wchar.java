package Daldario.ComLib.TKV;

import java.io.UnsupportedEncodingException;

/**
 * The Class  val_wchar.
 */
public class val_wchar extends val_string {
    static final String [] CHARSET = {
        "UTF-16BE",
        "UnicodeBigUnmarked"        
    };
  /**
   * Instantiates a new  val_wchar.
   *
   * @param aPairValue the a pair value
   * @param aCharsetName the a charset name
   *
   * @throws UnsupportedEncodingException the unsupported encoding exception
   */
  public  val_wchar (String aPairValue, String aCharsetName)
    throws UnsupportedEncodingException {
      super (aPairValue, aCharsetName);
  }
}
