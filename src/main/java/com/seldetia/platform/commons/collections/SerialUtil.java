/*
 * Stream helpers for the collection serializer. They encode strings, with UTF-16BE as the named
 * wide encoding, and turn an early end of stream into DataFormatException.
 */
package com.seldetia.platform.commons.collections;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;

class SerialUtil
{
  public static final String UTF_ENCODING = "UTF-16BE";

  private static final int READ_CHUNK_SIZE = 8192;

  public static byte[] getBytes(String str, String encoding)
    throws UnsupportedEncodingException
  {
    if (encoding == null) {
      // A null encoding uses the platform default charset.
      return str.getBytes();
    }
    return str.getBytes(encoding);
  }

  public static byte read(InputStream is)
    throws IOException, DataFormatException
  {
    int res = is.read();
    // End of stream is an error here, never a -1 result.
    if (res == -1) {
      throw new DataFormatException("unexpected end of stream");
    }
    return (byte)res;
  }

  public static byte[] readBytes(InputStream is, int numBytes)
    throws IOException, DataFormatException
  {
    if (numBytes < 0) {
      throw new DataFormatException("negative length: " + numBytes);
    }
    // the buffer grows with the data actually received, not with the declared length
    byte[] temp = new byte[Math.min(numBytes, READ_CHUNK_SIZE)];
    int totalRead = 0;
    while (totalRead < numBytes) {
      if (totalRead == temp.length) {
        // Capacity doubles up to numBytes, and the long arithmetic keeps the doubling from
        // overflowing int. For 20000 bytes the buffer goes 8192, 16384, then 20000.
        temp = resize(temp, (int)Math.min((long)numBytes, (long)temp.length * 2L));
      }
      int numRead = is.read(temp, totalRead, temp.length - totalRead);
      if (numRead == -1) {
        throw new DataFormatException("unexpected end of stream");
      }
      // A zero-byte read stops the loop, and the final resize then pads the unread tail with
      // zeros.
      if (numRead == 0) {
        break;
      }
      totalRead += numRead;
    }
    // The length differs only after that early stop, since growth never passes numBytes.
    if (temp.length != numBytes) {
      temp = resize(temp, numBytes);
    }
    return temp;
  }

  private static byte[] resize(byte[] src, int newLength)
  {
    byte[] dst = new byte[newLength];
    System.arraycopy(src, 0, dst, 0, Math.min(src.length, newLength));
    return dst;
  }
}
