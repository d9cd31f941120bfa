/*
 * Converts between bytes or chars and lowercase hex text.
 */
package com.seldetia.licensing;

public class UnicodeFormatter
{
  public static String byteToHex(byte b)
  {
    char[] hexDigit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    // Masking after the shift removes sign extension: byte 0xAB (-85) gives "ab".
    char[] array = { hexDigit[(b >> 4 & 0xF)], hexDigit[(b & 0xF)] };
    return new String(array);
  }

  public static String charToHex(char c)
  {
    // '\b' is 8, so this takes the high byte; 'A' gives "0041".
    byte hi = (byte)(c >>> '\b');
    byte lo = (byte)(c & 0xFF);
    return new StringBuffer().append(byteToHex(hi)).append(byteToHex(lo)).toString();
  }

  public static byte hexToByte(char ch0, char ch1)
  {
    // Character.digit returns -1 for a non-hex char, and the mask turns that into nibble f instead
    // of failing.
    byte b = (byte)(Character.digit(ch0, 16) << 4 & 0xF0);
    b = (byte)(b | (byte)(Character.digit(ch1, 16) & 0xF));
    return b;
  }

  public static String byteArrayToHex(byte[] ba)
  {
    // The result is wrapped in double quotes, for example "01ff" for bytes 1 and 0xff.
    String output = "\"";
    for (int i = 0; i < ba.length; i++) {
      output = new StringBuffer().append(output).append(byteToHex(ba[i])).toString();
    }
    output = new StringBuffer().append(output).append("\"").toString();
    return output;
  }

  public static byte[] hexStringToByteArray(String input)
  {
    // An odd-length input drops its last char: "abc" gives the single byte 0xab.
    byte[] result = new byte[input.length() / 2];
    for (int i = 0; i < result.length; i++) {
      result[i] = hexToByte(input.charAt(2 * i), input.charAt(2 * i + 1));
    }
    return result;
  }
}
