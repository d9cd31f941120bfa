/*
 * Converts an XKVList to and from the int32-framed binary layout described below, recursing for
 * nested lists. getBytes writes a placeholder length, then the pair count and each pair through
 * writePair, and finally patches the real total into the first four bytes. deserialize reads that
 * total, copies the list's bytes into a stream of their own and decodes the counted pairs with
 * readPair. readPair reads flags, then the key, then the value, and calls deserialize again for a
 * list value. writeBytes and readBytes carry length-prefixed byte blocks, and a null encoding
 * means the platform default.
 */
package com.seldetia.platform.commons.collections;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.DataFormatException;

/**
 * Binary form of an <code>XKVList</code> (PACKED_XKVL):
 * <pre>
 *   list  = int32 total length (counting these 4 bytes), int32 pair count, pair*
 *   pair  = int32 flags (type | keyType&lt;&lt;4 | userType&lt;&lt;8), key, value
 *   key   = string key: int32 length + bytes | int key: int32
 *   value = string: int32 length + bytes | int: int32 | binary: int32 length + bytes |
 *           list: a nested list | empty: nothing | UTF-16: int32 length + UTF-16BE bytes |
 *           long: int64 | float: IEEE double
 * </pre>
 * Numbers are big-endian; strings use the given encoding (<code>null</code>:
 * the platform default). The type codes are those of the legacy XKVPair.
 */
public class XKVSerializer
{
  public static final int TYPE_STRING = 0;
  public static final int TYPE_INT = 1;
  public static final int TYPE_BINARY = 2;
  public static final int TYPE_LIST = 3;
  public static final int TYPE_EMPTY = 4;
  public static final int TYPE_UTF16 = 5;
  public static final int TYPE_LONG = 6;
  public static final int TYPE_FLOAT = 7;

//-  PUBLIC
  public static byte[] getBytes(XKVList list)
  {
    // With a null encoding and an in-memory stream, the checked IOException is rethrown unchecked.
    try {
      return getBytes(list, null);
    } catch (IOException e) {
      // the default encoding always exists and memory streams do not fail
      throw new IllegalStateException(e.toString());
    }
  }

  public static void serialize(XKVList list, OutputStream os) throws IOException
  {
    // Uses the platform default encoding.
    os.write(getBytes(list, null));
  }

  public static XKVList deserialize(byte[] data, String encoding) throws IOException, DataFormatException
  {
    return deserialize(new DataInputStream(new ByteArrayInputStream(data)), encoding);
  }

  public static XKVList deserialize(InputStream is) throws IOException, DataFormatException
  {
    return deserialize(new DataInputStream(is), null);
  }
//-  /PUBLIC

//-  PRIVATE
  private static byte[] getBytes(XKVList list, String encoding) throws IOException
  {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream os = new DataOutputStream(bos);
    // Placeholder for the total length, overwritten once the final size is known.
    os.writeInt(0);
    os.writeInt(list.length());
    for (Enumeration e = list.getEnumeration(); e.hasMoreElements();) {
      writePair(os, (XKVPair)e.nextElement(), encoding);
    }
    os.flush();
    byte[] res = bos.toByteArray();
    // The total counts its own four bytes: an empty list is 8 bytes, 00 00 00 08 followed by a
    // zero count 00 00 00 00.
    int len = res.length;
    res[0] = (byte)(len >> 24);
    res[1] = (byte)(len >> 16);
    res[2] = (byte)(len >> 8);
    res[3] = (byte)len;
    return res;
  }

  private static void writePair(DataOutputStream os, XKVPair pair, String encoding) throws IOException
  {
    Object value = pair.value;
    int type;
    // A pair without a value is written as TYPE_EMPTY: its flags and key are written, but no value
    // bytes.
    if (value == null) {
      type = TYPE_EMPTY;
    } else if (value instanceof String) {
      type = TYPE_STRING;
    } else if (value instanceof Integer) {
      type = TYPE_INT;
    } else if (value instanceof byte[]) {
      type = TYPE_BINARY;
    } else if (value instanceof XKVList) {
      type = TYPE_LIST;
    } else if (value instanceof UTFValue) {
      type = TYPE_UTF16;
    } else if (value instanceof Long) {
      type = TYPE_LONG;
    } else if (value instanceof Double) {
      type = TYPE_FLOAT;
    } else {
      throw new IllegalArgumentException("unsupported value type in pair " + pair.getKey());
    }
    int keyType = pair.keyType();
    // For example, an int value (type 1) with user type 3 gives 1 | keyType << 4 | 0x300. readPair
    // takes the low four bits as the type, the next four as the key type and the rest as the user
    // type.
    os.writeInt(type | keyType << 4 | pair.getUserType() << 8);
    if (keyType == XKVPair.KEY_TYPE_INT) {
      os.writeInt(pair.getIntKey());
    } else {
      writeBytes(os, SerialUtil.getBytes((String)pair.getKey(), encoding));
    }
    switch (type) {
      case TYPE_STRING:
        writeBytes(os, SerialUtil.getBytes((String)value, encoding));
        break;
      case TYPE_INT:
        os.writeInt(((Integer)value).intValue());
        break;
      case TYPE_BINARY:
        writeBytes(os, (byte[])value);
        break;
      case TYPE_LIST:
        // The nested list carries its own length header, which tells the reader where it ends.
        os.write(getBytes((XKVList)value, encoding));
        break;
      case TYPE_UTF16:
        writeBytes(os, SerialUtil.getBytes(((UTFValue)value).getValue(), SerialUtil.UTF_ENCODING));
        break;
      case TYPE_LONG:
        os.writeLong(((Long)value).longValue());
        break;
      case TYPE_FLOAT:
        os.writeDouble(((Double)value).doubleValue());
        break;
      // Reached for TYPE_EMPTY, which has no value bytes.
      default:
        break;
    }
  }

  private static XKVList deserialize(DataInputStream is, String encoding)
    throws IOException, DataFormatException
  {
    try {
      int total = is.readInt();
      // Eight is the smallest valid total: the length itself plus a zero pair count.
      if (total < 8) {
        throw new DataFormatException("bad XKV list length: " + total);
      }
      // The total less the four length bytes already read. Parsing the pairs from this copy keeps
      // a nested list from reading past its stated length.
      DataInputStream body = new DataInputStream(
          new ByteArrayInputStream(SerialUtil.readBytes(is, total - 4)));
      int count = body.readInt();
      XKVList list = new XKVList();
      for (int i = 0; i < count; i++) {
        list.addPair(readPair(body, encoding));
      }
      // Every byte within the stated length must belong to one of the counted pairs.
      if (body.available() != 0) {
        throw new DataFormatException("extra bytes after XKV list: " + body.available());
      }
      return list;
    } catch (EOFException e) {
      // A DataInputStream read that runs past the end of the data, in this list or in any nested
      // one, ends up here as a format error.
      throw new DataFormatException("unexpected end of data");
    }
  }

  private static XKVPair readPair(DataInputStream is, String encoding)
    throws IOException, DataFormatException
  {
    int flags = is.readInt();
    int type = flags & 0xF;
    int keyType = (flags >> 4) & 0xF;
    XKVPair pair;
    if (keyType == XKVPair.KEY_TYPE_INT) {
      pair = new XKVPair(is.readInt());
    } else if (keyType == XKVPair.KEY_TYPE_STRING) {
      pair = new XKVPair(toString(readBytes(is), encoding));
    } else {
      throw new DataFormatException("unknown XKV key type " + keyType);
    }
    // An arithmetic shift, so everything from bit 8 up, sign included, becomes the user type.
    pair.setUserType(flags >> 8);
    switch (type) {
      case TYPE_STRING:
        pair.setStringValue(toString(readBytes(is), encoding));
        break;
      case TYPE_INT:
        pair.setIntValue(is.readInt());
        break;
      case TYPE_BINARY:
        pair.setBinaryValue(readBytes(is));
        break;
      case TYPE_LIST:
        // Reads straight from the enclosing body; the nested list's own total length tells how
        // many bytes it takes.
        pair.setXKVValue(deserialize(is, encoding));
        break;
      case TYPE_EMPTY:
        break;
      case TYPE_UTF16:
        pair.setUTF16Value(new String(readBytes(is), SerialUtil.UTF_ENCODING));
        break;
      case TYPE_LONG:
        pair.setLongValue(is.readLong());
        break;
      case TYPE_FLOAT:
        pair.setFloatValue(is.readDouble());
        break;
      default:
        throw new DataFormatException("unknown XKV value type " + type);
    }
    return pair;
  }

  private static void writeBytes(DataOutputStream os, byte[] b) throws IOException
  {
    // An int32 length and then the bytes; readBytes reads back the same layout.
    os.writeInt(b.length);
    os.write(b);
  }

  private static byte[] readBytes(DataInputStream is) throws IOException, DataFormatException
  {
    return SerialUtil.readBytes(is, is.readInt());
  }

  private static String toString(byte[] b, String encoding) throws UnsupportedEncodingException
  {
    return encoding == null ? new String(b) : new String(b, encoding);
  }
//-  /PRIVATE
}
