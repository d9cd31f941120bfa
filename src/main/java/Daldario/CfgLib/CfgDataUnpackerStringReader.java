/*
 * Returns characters one at a time, dropping a backslash that directly follows a multibyte
 * character whose default-charset encoding ends in byte 0x5c; the character after that backslash
 * is returned instead.
 */
package Daldario.CfgLib;

import java.io.IOException;
import java.io.StringReader;

/**
* StringReader that skips a backslash following a multibyte character whose last byte is a backslash.*/
class CfgDataUnpackerStringReader extends StringReader {
  private char[] prevChar=new char[1];
  private final int EOF=-1;

  public CfgDataUnpackerStringReader(String s) {
    super(s);
    }

  public int read() throws IOException {
    int tmpChar=super.read(),outChar;
    if (tmpChar==EOF) {
      return tmpChar;
      }
    if (tmpChar==(int) '\\') {
      // The high-byte test limits the encoding check to characters above 0xFF; getBytes uses the
      // platform default charset, so the outcome depends on locale.
      if ((prevChar[0]&0xff00)!=0) {
        byte[] bytes=(new String(prevChar)).getBytes();
        if (bytes.length>1&&bytes[bytes.length-1]==(byte) 0x5c) {
          tmpChar=super.read();
          outChar=tmpChar;
          } else {
          outChar=tmpChar;
          }
        } else {
        outChar=tmpChar;
        }
      } else {
      outChar=tmpChar;
      }
    // Stores the character actually read, so a skipped backslash never becomes the previous
    // character.
    prevChar[0]=(char) tmpChar;
    return outChar;
    }
}
