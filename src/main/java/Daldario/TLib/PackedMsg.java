package Daldario.TLib;

import Daldario.ComLib.Pack.PackedMsgLib;
import Daldario.ComLib.TKV.TKVList;

public class PackedMsg extends PackedMsgLib
{
  public PackedMsg(int msgType)
  {
     super(msgType);
  }

  public PackedMsg(byte bytes[], int offset, int len)
  {
    super(bytes, offset, len);
  }
  public PackedMsg(PackedMsgLib p)
  {
    super(p);
  }

  /// @param attrID - attribute ID
  /// @param connID - attribute value
  public void AddConnID(int attrID, TConnectionID connID)
  {
     if (connID==null)
        return;
     AddInt(attrID);
     buf[len++] = 108;
     for(int i=0; i<8; ++i)
        buf[len++] = connID.conn_id[i];
     ++numAttr;
  }

  /// @param attrID - attribute ID
  /// @param list - attribute value
  public void AddKVListAttrib(int attrID, TKVList list) throws TServerEx
  {
     try{
        super.AddKVListAttrib(attrID, list);
     }
     catch(Exception e){
        throw new TServerEx(4, "Bad TKVList");
     }
  }

  /// @param attrID - attribute ID
  /// @param mask - attribute value
  public void AddTEventMaskAttrib(int attrID, TEventMask mask)
  {
     if (mask==null)
        return;
     short len = (short)mask.mask.length;
     AddInt(attrID);
     buf[this.len++] = 98;
     AddShort((short)(len+2));
     for(int i=0; i<len; ++i)
        buf[this.len++] = mask.mask[i];
     ++numAttr;
  }

  ///  Extract attribute of TEventMask type from the packedMsg
  public TEventMask GetEventMaskAttrValue()
  {
     byte[] bstring = GetBstringAttrValue();
     return new TEventMask(bstring, 2);
  }

  ///  Extract connection ID from the packed message.
  public TConnectionID GetConnID()
  {
     TConnectionID connID = new TConnectionID(buf, ptr);
     ptr+=8;
     return connID;
  }

  ///  Tells whether the message holds attribute attrId; the read position is kept.
  public boolean findAttribValueExt(int attrId)
  {
     int savedPtr = ptr;
     boolean found = false;
     ptr = 9;
     for(int n = numAttr; n > 0 && !found; --n){
        int id = GetNextAttrId();
        char type = GetNextAttrType();
        found = (id == attrId);
        switch(type){
        case 'i': ptr += 4; break;
        case 'l': ptr += 8; break;
        case 's': ptr += GetShort(); break;
        case 'S': ptr += GetInt(); break;
        case 'b': ptr += GetShort() - 2; break;
        default: n = 0;
        }
     }
     ptr = savedPtr;
     return found;
  }

  ///  Shrinks the buffer to the bytes the message holds.
  public void cutBuffer()
  {
     if(buf.length > len)
        buf = java.util.Arrays.copyOf(buf, len);
  }

  public Object dup()
  {
    try{
       PackedMsg p = new PackedMsg(msgType);
       p.len = this.len;
       p.ptr = this.ptr;
       p.numAttr = this.numAttr;
       p.buf = (byte[])this.buf.clone();
       return p;
    }
    catch(Throwable e){
       throw e;
    }
  }
}
