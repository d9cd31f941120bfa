package com.seldetia.platform.commons.collections.util;

public class Hex {
  private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6',
      '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
  
  /**
   * Converts an array of characters representing hexidecimal values into an
   * array of bytes of those same values. The returned array will be half the
   * length of the passed array, as it takes two characters to represent any
   * given byte. An exception is thrown if the passed char array has an odd
   * number of elements.
   * 
   * @param data An array of characters containing hexidecimal digits
   * @return A byte array containing binary data decoded from the supplied
   *         char array.
   * @throws RuntimeException If an illegal character is encountered
   *         in the input.
   */
  public static byte[] decodeHex(char[] data) throws RuntimeException {

    int len = data.length;
    byte[] out = new byte[len>>1];

    // two characters form the hex value.
    for (int i = 0, j = 0; j < len; j++) {
      int f = toDigit(data[j], j) << 4;
      f |= toDigit(data[++j], j);
      out[i++] = (byte) (f & 0xFF);
    }

    return out;
  }

  /**
   * Converts a hexadecimal character to an integer. 
   *
   * @param ch        A character to convert to an integer digit
   * @param index     The index of the character in the source
   * @return An integer
   * @throws RuntimeException Thrown if ch is an illegal hex character
   */
  protected static int toDigit(char ch, int index) throws RuntimeException {
    int digit = Character.digit(ch, 16);
    if (digit == -1) {
      throw new RuntimeException( new StringBuffer( "Illegal hexadecimal charcter " )
                                                       .append( ch )
                                                       .append( " at index " )
                                                       .append( index ).toString() );
    }
    return digit;
  }

  /**
   * Converts an array of bytes into an array of characters representing the
   * hexidecimal values of each byte in order. The returned array will be
   * double the length of the passed array, as it takes two characters to
   * represent any given byte.
   * 
   * @param data a byte[] to convert to Hex characters
   * @return A char[] containing hexidecimal characters
   */
  public static char[]  encodeHex(byte[] data) {
    return encodeHex(data, 0, data.length);
  }

  /**
   * Converts a range of an array of bytes into an array of characters
   * representing the hexidecimal values of each byte in order. The returned
   * array will be double the length of the converted range, as it takes two
   * characters to represent any given byte.
   * 
   * @param data a byte[] to convert to Hex characters
   * @param offset an offset of the substring to convert to Hex characters
   * @param length a length of the substring to convert to Hex characters
   * @return A char[] containing hexidecimal characters
   */
  public static char[]  encodeHex(byte[] data, final int offset, final int length) {
    final int len = (length > data.length - offset) ? (data.length - offset) : length;
    final char[] out = new char[len<<1];

    // two characters form the hex value.
    for (int i = 0, j = offset, n = offset + len; j < n; j++) {
      out[i++] = DIGITS[(0xF0 & data[j]) >>> 4];
      out[i++] = DIGITS[0x0F & data[j]];
    }

    return out;
  }
 
  public static void appendBytesStr(StringBuffer sb, byte[] bytes) {
    appendBytesStr(sb, bytes, false);
  }
  public static void appendBytesStr(StringBuffer sb, byte[] bytes, final boolean truncated) {
  
    final int TRUNCATE_BYTES_LEN = 256;
    
    char[] rawHex;
    if (truncated && bytes.length > TRUNCATE_BYTES_LEN) {
      rawHex = Hex.encodeHex(bytes, 0, TRUNCATE_BYTES_LEN);
    }
    else {
      rawHex = Hex.encodeHex(bytes);
    }
    final int n = rawHex.length;
    for (int i = 0; i < n; i++) {
      if (i%20 == 0)
        sb.append("\n\t  ");
      char b1 = rawHex[i++];
      char b2 = rawHex[i];
      sb.append(' ').append('0').append('x').append(b1).append(b2);
    }
    
    if (truncated && bytes.length > TRUNCATE_BYTES_LEN) {
      final int remaining = bytes.length - TRUNCATE_BYTES_LEN;
      sb.append("\n\t   ... [output truncated, total ").append(remaining).append(" bytes left]" );
    }
  }
}
