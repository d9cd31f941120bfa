/*
 * Holds a message id and a table of typed attributes keyed by integer id, and converts it into a
 * PackedMsgLib through pack. Values are stored as Integer, Long, String or byte[]. A TKVList is
 * stored in its packed byte form, so it reads back as either a byte string or a rebuilt TKVList.
 * Adding under an existing id replaces the old value, and each typed getter throws when the id is
 * absent or holds another type.
 */
package Daldario.ComLib.Pack;

import Daldario.ComLib.TKV.TKVList;

import java.util.Enumeration;
import java.util.Hashtable;

/**
  This class is virtual representation of message
  used for packing and unpacking attributes
*/
public class Msg implements Cloneable
{
  /**
    id of message
  */
  public int msgId;
  
  /**
    Table with attributes
  */
  public Hashtable h = new Hashtable();

  public Msg (int id)
  {
    msgId = id;
  }
  
  public int getMsgId() { return msgId; }
  
  // add message attributes
  public void addIntAttrib (int id, int value)
  {
    // Ids are boxed as Integer, so lookups with a new Integer of the same value find the entry by
    // equality.
    h.put (new Integer (id), new Integer (value));
  }
  
  public void addLongAttrib (int id, long value)
  {
    h.put (new Integer (id), new Long (value));
  }

  public void addStringAttrib (int id, String value)
  {
    h.put (new Integer (id), value);
  }

  public void addBStringAttrib (int id, byte buf[])
  {
    h.put (new Integer (id), buf);
  }
  
  public void addTKVListAttrib (int id, TKVList value) throws Exception
  {
    // A null list is ignored, leaving any earlier value under this id in place.
    if (value == null) return;
    
    byte buf[] = value.pack_kv_list();
    h.put (new Integer (id), buf);
  }
  
  public void deleteAttrib (int id)
  {
    h.remove (new Integer (id));
  }
  
  // retrive message attributes
  public int getIntAttribValue (int id) throws Exception
  {
    Object value = h.get (new Integer (id));
    
    if (value == null) throw new Exception ("Attribute not found");
    // Type is checked exactly, so an int stored here is not readable through getLongAttribValue,
    // nor the reverse.
    if (value instanceof Integer) return ((Integer)value).intValue();
    throw new Exception ("Wrong attribute type");
  }
  
  public long getLongAttribValue (int id) throws Exception
  {  
    Object value = h.get (new Integer (id));
    
    if (value == null) throw new Exception ("Attribute not found");
    if (value instanceof Long) return ((Long)value).longValue();
    throw new Exception ("Wrong attribute type");
  }
  
  public String getStringAttribValue (int id) throws Exception
  {
    Object value = h.get (new Integer (id));
    
    if (value == null) throw new Exception ("Attribute not found");
    if (value instanceof String) return ((String)value);
    throw new Exception ("Wrong attribute type");
  }
  
  public byte[] getBStringAttribValue (int id) throws Exception
  {
    Object value = h.get (new Integer (id));
    
    if (value == null) throw new Exception ("Attribute not found");
    if (value instanceof byte[]) return ((byte[])value);
    throw new Exception ("Wrong attribute type");
  }

  public TKVList getTKVListAttribValue (int id) throws Exception
  {
    Object value = h.get (new Integer (id));
    
    if (value == null) throw new Exception ("Attribute not found");
    // Any byte[] is accepted here, including one added with addBStringAttrib, and is handed to
    // TKVList to parse.
    if (value instanceof byte[]) return (new TKVList ((byte[])value));
    throw new Exception ("Wrong attribute type");
  }

  public PackedMsgLib pack() throws Exception
  {  
    PackedMsgLib msg = new PackedMsgLib (msgId);
    Object value;
    
    // Attributes follow the Hashtable's enumeration order, not the order they were added.
    Enumeration e = h.keys();
    while (e.hasMoreElements())
    {
      int id = ((Integer)e.nextElement()).intValue();
      value = h.get (new Integer (id));

      if (value == null) continue;
      
      if (value instanceof Integer)
      {
        msg.AddIntAttrib (id, ((Integer)value).intValue());
      }
      else
      if (value instanceof Long)
      {
        msg.AddLongAttrib (id, ((Long)value).longValue());
      }
      else
      if (value instanceof String)
      {
        msg.AddStringAttrib (id, ((String)value));
      }
      else
      if (value instanceof byte[])
      {
        // A value of any type other than these four is skipped and does not appear in the packed
        // message.
        msg.AddBstringAttrib (id, (byte[])value);
      }
    }
    
    return msg;
  }
  /**
    set int attribute and return this object
  */
  public Msg setIntAttrib (int id, int value)
  {
    h.remove (new Integer(id));
    h.put (new Integer(id), new Integer(value));
    
    // Returns this, so several calls can be chained on one message.
    return (this);
  }
  
    public Msg dup()
    {
        Msg res = null;

        try
        {
            res = (Msg) super.clone();
            // Hashtable.clone copies only the table, so byte[] values stay shared between the
            // original and the copy.
            res.h = (Hashtable) h.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return res;
    }
}
