/*
 * Converts a KeyValueCollection to and from the length-prefixed binary layout described below,
 * recursing for nested lists. getBytes first builds the pair area in a memory buffer, because the
 * two-byte total length in front is known only afterwards. writePair encodes one pair and calls
 * getBytes again for a list value. deserialize reads the total length, takes exactly that many
 * bytes into a stream of their own and decodes the counted pairs with readPair, which calls
 * deserialize again for nested lists. putShort and getShort carry every length and the count as
 * two big-endian bytes.
 */
package com.seldetia.platform.commons.collections;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.DataFormatException;

/**
 * Binary form of a TKV list (<code>KeyValueCollection</code>):
 * <pre>
 *   list  = uint16 total length (counting these 2 bytes), uint16 pair count, pair*
 *   pair  = type byte, uint16 key length, key bytes + '\0', uint16 value length, value
 *   value = string: bytes + '\0' | int: int32 | binary: the bytes |
 *           list: a nested list | UTF-16: UTF-16BE bytes
 * </pre>
 * All numbers are big-endian. Keys and strings use the given charset
 * (<code>null</code>: the platform default).
 */
public class TKVSerializer
{
  public static final int TYPE_STRING = 0;
  public static final int TYPE_INT = 1;
  public static final int TYPE_BINARY = 2;
  public static final int TYPE_LIST = 3;
  public static final int TYPE_UTF16 = 4;

  /**
   * Largest number a two-byte length field can hold; lists, keys and values above it are refused
   * when writing.
   */
  public static final int MAX_PACKED_SIZE = 65535;

//-  PUBLIC
  public static byte[] getBytes(KeyValueCollection list) throws UnsupportedEncodingException
  {
    return getBytes(list, null);
  }

  public static byte[] getBytes(KeyValueCollection list, String charset)
    throws UnsupportedEncodingException
  {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    // The pair count opens the body; the total length is put in front of it only once the body is
    // complete.
    putShort(body, list.length());
    for (Enumeration e = list.getEnumeration(); e.hasMoreElements();) {
      writePair(body, (KeyValuePair)e.nextElement(), charset);
    }
    // The total counts its own two bytes: an empty list has a 2-byte body, so the total is 4 and
    // the output is 00 04 00 00.
    int total = body.size() + 2;
    if (total > MAX_PACKED_SIZE) {
      throw new IllegalArgumentException("TKV list too large: " + total + " bytes");
    }
    ByteArrayOutputStream res = new ByteArrayOutputStream(total);
    putShort(res, total);
    res.write(body.toByteArray(), 0, body.size());
    return res.toByteArray();
  }

  public static void serialize(KeyValueCollection list, OutputStream os) throws IOException
  {
    // Uses the platform default charset, since no charset is passed.
    os.write(getBytes(list));
  }

  public static KeyValueCollection deserialize(byte[] data) throws IOException, DataFormatException
  {
    return deserialize(data, null);
  }

  public static KeyValueCollection deserialize(byte[] data, String charset)
    throws IOException, DataFormatException
  {
    return deserialize(new ByteArrayInputStream(data), charset);
  }

  public static KeyValueCollection deserialize(InputStream is) throws IOException, DataFormatException
  {
    return deserialize(is, null);
  }
//-  /PUBLIC

//-  PRIVATE
  private static KeyValueCollection deserialize(InputStream is, String charset)
    throws IOException, DataFormatException
  {
    // Four is the smallest valid total: the length itself plus a zero pair count.
    int total = getShort(is);
    if (total < 4) {
      throw new DataFormatException("bad TKV list length: " + total);
    }
    // The total less the two length bytes already read. Decoding the pairs from this separate
    // stream keeps a nested list from reading past its own bytes.
    ByteArrayInputStream body = new ByteArrayInputStream(SerialUtil.readBytes(is, total - 2));
    int count = getShort(body);
    KeyValueCollection list = new KeyValueCollection();
    for (int i = 0; i < count; i++) {
      list.addPair(readPair(body, charset));
    }
    // Every byte inside the stated length must belong to one of the counted pairs.
    if (body.available() != 0) {
      throw new DataFormatException("extra bytes after TKV list: " + body.available());
    }
    return list;
  }

  private static void writePair(ByteArrayOutputStream os, KeyValuePair pair, String charset)
    throws UnsupportedEncodingException
  {
    Object value = pair.value;
    byte[] data;
    int type;
    if (value instanceof String) {
      type = TYPE_STRING;
      // Strings carry a trailing zero byte, as keys do: "ab" becomes the 3 bytes 61 62 00, with
      // value length 3.
      data = zeroEnded(SerialUtil.getBytes((String)value, charset));
    } else if (value instanceof Integer) {
      type = TYPE_INT;
      int v = ((Integer)value).intValue();
      // Big-endian, with the high byte first: 258 becomes 00 00 01 02.
      data = new byte[] {(byte)(v >> 24), (byte)(v >> 16), (byte)(v >> 8), (byte)v};
    } else if (value instanceof byte[]) {
      type = TYPE_BINARY;
      data = (byte[])value;
    } else if (value instanceof KeyValueCollection) {
      type = TYPE_LIST;
      // A nested list is written with its own length header, and that whole block becomes the
      // value bytes.
      data = getBytes((KeyValueCollection)value, charset);
    } else if (value instanceof UTFValue) {
      type = TYPE_UTF16;
      data = SerialUtil.getBytes(((UTFValue)value).getValue(), SerialUtil.UTF_ENCODING);
    } else {
      throw new IllegalArgumentException("unsupported value type in pair " + pair.getStringKey());
    }
    byte[] key = zeroEnded(SerialUtil.getBytes(pair.getStringKey(), charset));
    // Both lengths are checked before anything is written, so the stream never holds a partial
    // pair; the exception still ends the whole list.
    if (data.length > MAX_PACKED_SIZE || key.length > MAX_PACKED_SIZE) {
      throw new IllegalArgumentException("TKV pair too large: " + pair.getStringKey());
    }
    os.write(type);
    putShort(os, key.length);
    os.write(key, 0, key.length);
    putShort(os, data.length);
    os.write(data, 0, data.length);
  }

  private static KeyValuePair readPair(InputStream is, String charset)
    throws IOException, DataFormatException
  {
    // The mask keeps the type byte in the range 0..255, so it can be matched against the type
    // codes.
    int type = SerialUtil.read(is) & 0xFF;
    String key = toString(SerialUtil.readBytes(is, getShort(is)), charset);
    byte[] data = SerialUtil.readBytes(is, getShort(is));
    KeyValuePair pair = new KeyValuePair(key);
    switch (type) {
      case TYPE_STRING:
        pair.setStringValue(toString(data, charset));
        break;
      case TYPE_INT:
        // Only exactly four bytes are accepted as an int value.
        if (data.length != 4) {
          throw new DataFormatException("int value of " + data.length + " bytes");
        }
        pair.setIntValue(((data[0] & 0xFF) << 24) | ((data[1] & 0xFF) << 16)
                         | ((data[2] & 0xFF) << 8) | (data[3] & 0xFF));
        break;
      case TYPE_BINARY:
        pair.setBinaryValue(data);
        break;
      case TYPE_LIST:
        // The nested list is decoded from this pair's value bytes alone.
        pair.setTKVValue(deserialize(new ByteArrayInputStream(data), charset));
        break;
      case TYPE_UTF16:
        pair.setUTF16Value(new String(data, SerialUtil.UTF_ENCODING));
        break;
      default:
        throw new DataFormatException("unknown TKV value type " + type);
    }
    return pair;
  }

  private static byte[] zeroEnded(byte[] b)
  {
    // The new array starts zero-filled, so its extra last byte is the terminator.
    byte[] res = new byte[b.length + 1];
    System.arraycopy(b, 0, res, 0, b.length);
    return res;
  }

  // bytes up to the terminating '\0'
  private static String toString(byte[] b, String charset) throws UnsupportedEncodingException
  {
    int len = b.length;
    // Drops one trailing zero only if it is there, so data without a terminator is read whole.
    if (len > 0 && b[len - 1] == 0) {
      len--;
    }
    return charset == null ? new String(b, 0, len) : new String(b, 0, len, charset);
  }

  private static void putShort(ByteArrayOutputStream os, int v)
  {
    // ByteArrayOutputStream.write keeps only the low 8 bits of its argument, so v >> 8 gives the
    // high byte and v the low byte; any bits above 16 are lost.
    os.write(v >> 8);
    os.write(v);
  }

  private static int getShort(InputStream is) throws IOException, DataFormatException
  {
    // Rebuilds a big-endian pair of bytes: 01 02 gives 258.
    return ((SerialUtil.read(is) & 0xFF) << 8) | (SerialUtil.read(is) & 0xFF);
  }
//-  /PRIVATE
}
