package Daldario.ComLib.TKV;

import com.seldetia.platform.commons.collections.KeyValueCollection;
import com.seldetia.platform.commons.collections.KeyValuePair;
import com.seldetia.platform.commons.collections.TKVSerializer;
import com.seldetia.platform.commons.collections.ValueType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Vector;

public class TKVList implements Cloneable, Serializable
{
  private static final long serialVersionUID = -2589596415628326302L;
  private Vector <TKVPair> values;
  transient KeyValueCollection list = null;
  public static final int  KVResultError  =  -1;
  public static final int  KVResultNotFound   =  0;
  public static final int  KVResultSuccessful = 1;
  public static final int  VALUE_PACK_BUFFER_LENGTH  = 1048576;
  public static final int  KVTYPE_HUGE_DATA = 128;
  public static final int  MAX_TKVLIST_PACKED_SIZE =  65535;
  protected String m_strCharsetName = null;
  private transient Enumeration scanLoop;
  private int m_nNextIndex;


///////////////////////////////////////////////////////////////////////
//  Constructors
///////////////////////////////////////////////////////////////////////

	// Constructs an empty TKVList
	public TKVList () {
		this(val_string.DEFAULT_CHARSET);
	}

	// Constructs empty TKVList with a charset name
  public TKVList(String charsetName) {
    if (charsetName == null)
      throw new NullPointerException("charsetName");

    m_strCharsetName = charsetName;
    list = new KeyValueCollection();
  }
  public TKVList(byte [] data) throws Exception
  {
      m_strCharsetName = val_string.DEFAULT_CHARSET;
      list = TKVSerializer.deserialize(data);
  }
  public TKVList(KeyValueCollection list)
  {
      m_strCharsetName = val_string.DEFAULT_CHARSET;
      this.list =  list;
  }
  
///////////////////////////////////////////////////////////////////////
//  kv list services
///////////////////////////////////////////////////////////////////////
  
  public int TKVListAddString(String key, String value)
  {
      if (key == null || value == null)
          return KVResultError;
      
      list.addString(key, value);
      return KVResultSuccessful;
  }
  
  public int TKVListAddUTF16BEString(String key, String value) throws UnsupportedEncodingException
  {
      if (key == null || value == null)
          return KVResultError;
      
      list.addUTFString(key, value);
      return KVResultSuccessful;
  }
  
  public int TKVListAddString(String key, String value, String charsetName) throws UnsupportedEncodingException
  {
      return TKVListAddString(key, value);
  }
  
  public int TKVListAddInt(String key, int value)
  {
      if (key == null)
          return KVResultError;
      list.addInt(key, value);
      return KVResultSuccessful;
  }
  
  public int TKVListAddBinary(String key, byte [] value)
  {
      if (key == null || value == null)
          return KVResultError;
      
      list.addBinary(key, value);
      return KVResultSuccessful;
  }
  
  public int TKVListAddList(String key, TKVList value)
  {
      if (key == null || value == null)
          return KVResultError;
      
      list.addList(key, Converter.oldToNew(value));
      return KVResultSuccessful;
  }
  
  public int TKVListAddPair(TKVPair value)
  {
      if (value == null)
          return KVResultError;
      
      list.addPair(Converter.oldToNew(value));
      return KVResultSuccessful;
  }
  
  public int TKVListDeletePair(String key)
  {
      if (key == null)
          return KVResultError;
      
      if (list.remove(key) != null)
          return KVResultSuccessful;
      
      return KVResultNotFound;
  }
  
  public int TKVListDeleteAll()
  {
      list.clear();
      return KVResultSuccessful;
  }
  
  public int TKVListInitScanLoop()
  {
      scanLoop = list.getEnumeration();
      return KVResultSuccessful;
  }
  
  public TKVPair TKVListNextPair()
  {
      TKVPair res = null;
      
      if (scanLoop == null)
          TKVListInitScanLoop();
      
      if (scanLoop.hasMoreElements())
          res = Converter.newToOld((KeyValuePair)scanLoop.nextElement());
      
      return res;
  }
  
  public int TKVListGetIntValue(String key) throws Exception
  {
      if (key == null)
          throw new NullPointerException ("aKey");
      
      for (Enumeration e = list.getEnumeration(key); e.hasMoreElements();)
      {
          KeyValuePair pair = (KeyValuePair)e.nextElement();
          if (pair.getValueType().equals(ValueType.INT))
              return pair.getIntValue().intValue();
      }
      throw new Exception ("Cannot find Int data in TKVList");
  }
  
  public String TKVListGetStringValue(String key) throws Exception
  {
      if (key == null)
          throw new NullPointerException ("aKey");
      
      String str = list.getString(key);
      if (str != null)
      {
        int l = str.length();
        if (l > 0 && str.charAt(l - 1) == '\u0000')
          str = str.substring (0, l - 1);
        return str;
      }
      else
      {
          throw new Exception ("Cannot find String data in TKVList");
      }
  }
  
  public String TKVListGetUTF16BEValue(String key) throws Exception
  {
      return TKVListGetStringValue(key);
  }
  
  public byte[] TKVListGetBinaryValue(String key) throws Exception
  {
      if (key == null)
          throw new NullPointerException ("aKey");
      
      byte[] res = list.getBinary(key);
      if (res == null)
          throw new Exception ("Cannot find Binary data in TKVList");
      return res;
  }
  
  public TKVList TKVListGetListValue(String key) throws Exception
  {
      if (key == null)
          throw new NullPointerException ("aKey");
      
      KeyValueCollection res = list.getList(key);
      if (res == null)
          throw new Exception ("Cannot find KeyValueCollection data in TKVList");
      return Converter.newToOld(res);
  }
  
  public TKVPair TKVListGetPair(String key)  throws Exception
  {
      if (key == null)
          throw new NullPointerException ("aKey");
      
      KeyValuePair res = list.getPair(key);
      if (res == null)
          throw new Exception (
              "Cannot find KeyValuePair in TKVList");
      return Converter.newToOld(res);
  }
  
  public void TKVListPrint(PrintStream pStream, String aTag)
  {
      if (pStream == null)
          return;
      
      pStream.println();
      pStream.println(aTag);
      pStream.println(list.toString());
      pStream.flush();
  }
  
  public TKVList TKVListDup() throws Exception
  {
      String name = getCharsetName();
      byte[] bytes = TKVSerializer.getBytes(list, name);
      TKVList l = Converter.newToOld(TKVSerializer.deserialize(bytes, name));
      l.setCharsetName(name);
      return l;
  }
  
  public Object clone()
  {
      try
      {
        return TKVListDup();
      }
      catch (Exception e)
      {
          return null;
      }
  }
  
  public int length()
  {
      return list.length();
  }
  
  public boolean isEmpty()
  {
      return list.isEmpty();
  }
  
  public String getCharsetName()
  {
      return m_strCharsetName;
  }
  
  public boolean equals(Object aObj)
  {
      boolean res = false;
      if (aObj == this)
          res = true;
      else if (aObj instanceof TKVList)
      {
          TKVList pair = (TKVList)aObj;
          if (pair.list.equals(list) &&
              pair.getCharsetName().equals(getCharsetName()))
              res = true;
      }
      else
          res = false;
      return res;
  }
  
  public byte[] pack_kv_list() throws Exception
  {
      return TKVSerializer.getBytes(list);
  }
  
  protected void unpack_kv_list(byte[] aBuffer, int aPos) throws Exception
  {
      ByteArrayInputStream bis = new ByteArrayInputStream(aBuffer, aPos, aBuffer.length - aPos);
      list = TKVSerializer.deserialize(bis);
  }
  
  /* package */ int pack_list(byte[] aBuffer, int aPos) throws UnsupportedEncodingException
  {
      byte[] data = TKVSerializer.getBytes(list);
      int len = data.length;
      System.arraycopy(data, 0, aBuffer, aPos, len);
      return len;
  }
  
  /* package */ int user_data_packed_size() throws UnsupportedEncodingException
  {
      int res = TKVSerializer.getBytes(list).length;
      return res;
  }
  
  KeyValueCollection getNewList()
  {
      return list;
  }

    private void setCharsetName(String name) {
        m_strCharsetName = name;
    }

    private void writeObject (ObjectOutputStream stream) throws IOException
    {
        stream.writeInt(list.length());
        
        for (Enumeration e = list.getEnumeration(); e.hasMoreElements();)
            stream.writeObject(Converter.newToOld((KeyValuePair)e.nextElement()));
    }
    
    private void readObject (ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int len = stream.readInt();
        list =  new KeyValueCollection();
        m_strCharsetName = val_string.DEFAULT_CHARSET;
        
        for (int i = 0; i < len; i++)
        {
            KeyValuePair pair = Converter.oldToNew((TKVPair)stream.readObject());
            list.addPair(pair);
        }
    }
}
