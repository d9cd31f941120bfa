package com.seldetia.platform.commons.collections;

import java.util.Enumeration;

/**
 * Text form of an <code>XKVList</code>, as read by the legacy
 * <code>XKVList.listFromString</code>:
 * <pre>
 *   list = "(" [pair {"," pair}] ")"
 *   pair = key ["@" userType] ["=" value]
 * </pre>
 * String keys and values are double-quoted with <code>\</code> escapes, int
 * keys and values are decimal, binaries are <code>[n]</code> and 2n hex digits,
 * longs are <code>0x</code> and 16 hex digits, floats contain '.' or 'E',
 * lists are nested, a pair without value has no '='.
 */
public class StringSerializer
{
  private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

  public static String serialize(XKVList list)
  {
    return append(new StringBuffer(), list).toString();
  }

  private static StringBuffer append(StringBuffer sb, XKVList list)
  {
    sb.append('(');
    boolean first = true;
    for (Enumeration e = list.getEnumeration(); e.hasMoreElements();) {
      XKVPair pair = (XKVPair)e.nextElement();
      if (!first) {
        sb.append(',');
      }
      first = false;
      if (pair.keyType() == XKVPair.KEY_TYPE_INT) {
        sb.append(pair.getIntKey());
      } else {
        quote(sb, (String)pair.getKey());
      }
      if (pair.getUserType() != 0) {
        sb.append('@').append(pair.getUserType());
      }
      Object value = pair.value;
      if (value == null) {
        continue;
      }
      sb.append('=');
      if (value instanceof String || value instanceof UTFValue) {
        quote(sb, value.toString());
      } else if (value instanceof Integer) {
        sb.append(((Integer)value).intValue());
      } else if (value instanceof byte[]) {
        byte[] b = (byte[])value;
        sb.append('[').append(b.length).append(']');
        for (int i = 0; i < b.length; i++) {
          sb.append(DIGITS[(b[i] >> 4) & 0xF]).append(DIGITS[b[i] & 0xF]);
        }
      } else if (value instanceof XKVList) {
        append(sb, (XKVList)value);
      } else if (value instanceof Long) {
        String hex = Long.toHexString(((Long)value).longValue()).toUpperCase();
        sb.append("0x");
        for (int i = hex.length(); i < 16; i++) {
          sb.append('0');
        }
        sb.append(hex);
      } else if (value instanceof Double) {
        sb.append(Double.toString(((Double)value).doubleValue()));
      }
    }
    return sb.append(')');
  }

  private static void quote(StringBuffer sb, String s)
  {
    sb.append('"');
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      if (ch == '"' || ch == '\\') {
        sb.append('\\');
      }
      sb.append(ch);
    }
    sb.append('"');
  }
}
