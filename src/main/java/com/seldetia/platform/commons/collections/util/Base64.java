package com.seldetia.platform.commons.collections.util;

/**
 * Base64 in its MIME form (76-character lines), handed on to the JDK.
 */
public class Base64
{
  private static final byte[] CRLF = {'\r', '\n'};

  /**
   * Decodes Base64 data; line breaks and other characters outside the
   * alphabet are ignored.
   */
  public static byte[] decodeBase64(byte[] base64Data) {
    return java.util.Base64.getMimeDecoder().decode(base64Data);
  }

  /**
   * Encodes binary data in 76-character lines, each ended by CRLF.
   */
  public static byte[] encodeBase64Chunked(byte[] binaryData) {
    byte[] enc = java.util.Base64.getMimeEncoder().encode(binaryData);
    if (enc.length == 0) {
      return enc;
    }
    byte[] res = new byte[enc.length + CRLF.length];
    System.arraycopy(enc, 0, res, 0, enc.length);
    System.arraycopy(CRLF, 0, res, enc.length, CRLF.length);
    return res;
  }
}
