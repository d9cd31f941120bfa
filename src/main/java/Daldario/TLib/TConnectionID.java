/*
 * Represents a connection as exactly 8 bytes. It can be built zeroed, copied, read from a byte
 * array, or parsed from hex text. Equality is byte by byte, and the text form is 16 lowercase hex
 * digits.
 */
package Daldario.TLib;

import java.io.PrintStream;
import java.io.Serializable;

public class TConnectionID implements Cloneable, Serializable
{
   static final int CONN_ID_LENGTH = 8;    
   byte[] conn_id;

   public Object clone(){
     try{
       TConnectionID p = (TConnectionID)super.clone();
       // The byte array is cloned so the copy does not share bytes with this ID. Any failure
       // returns null.
       p.conn_id = (byte[])this.conn_id.clone();
       return p;
     }
     catch(Exception e){
       return null;
     }
   } 

   public TConnectionID()
   {
      conn_id = new byte[CONN_ID_LENGTH];
      for (int i = 0; i < CONN_ID_LENGTH; ++i)
        conn_id[i] = 0;
   }

   public TConnectionID(TConnectionID orig)
   {
      conn_id = new byte[CONN_ID_LENGTH];
      for (int i = 0; i < CONN_ID_LENGTH; ++i)
        conn_id[i] = orig.conn_id[i];
   }

   /**
    * The array must hold at least offset + 8 bytes; otherwise the array index goes out of bounds.
    */
   public TConnectionID(byte b_conn_id[], int offset)
   {
      conn_id = new byte[CONN_ID_LENGTH];
      for (int i = 0; i < CONN_ID_LENGTH; ++i)
        conn_id[i] = b_conn_id[offset+i];
   }

   public TConnectionID(String a_conn_id)
   {
    this.conn_id = new byte[CONN_ID_LENGTH];
    long value;
    byte devnum = 0;
    try{
       value = Long.parseLong(a_conn_id, 16);   
    }
    catch( NumberFormatException e){
      // Hex beyond Long.MAX_VALUE fails the first parse. In that case the first digit is taken as
      // a device number and the rest as the value. For example, "a000000000000001" gives devnum 10
      // and value 1. If this parse also fails, the exception propagates.
      value = Long.parseLong(a_conn_id.substring(1), 16);
      devnum = Byte.parseByte(a_conn_id.substring(0,1),16);
    }
    // Bytes are written big-endian, so "1234" becomes 00 00 00 00 00 00 12 34.
    for (int i = 7; i >= 0; --i){
        conn_id[i] = (byte)value;
        value >>>= 8;
    }
    // Puts the device number into the high nibble of the first byte: devnum 10 makes byte 0 equal
    // to 0xa0.
    conn_id[0] |= devnum<<4;
   }

   public boolean equals(Object obj)
   {
      if (obj instanceof TConnectionID){
         TConnectionID obj_id = (TConnectionID)obj;
         for (int i=0; i<CONN_ID_LENGTH; ++i)
            if (this.conn_id[i] != obj_id.conn_id[i])
               return false;
         return true;
      }
      return false;
   }
   public int hashCode()
   {
      int h = 0;
      for (int i=0; i<CONN_ID_LENGTH; ++i)
         h += conn_id[i];
      return h;
   }
   public void Print(PrintStream os)
   {
      for (int i=0; i<CONN_ID_LENGTH; ++i){
         // A byte is sign-extended before >>>, so the & 15 keeps only the high nibble. For 0xab,
         // this prints "a" and then "b".
         os.print(Integer.toString((conn_id[i]>>>4)&15, 16));
         os.print(Integer.toString(conn_id[i]&15, 16));
      }
   }

   public byte[] getValue()
   {
      // Returns the internal array, so writes to it change this ID.
      return conn_id;
   }

   /** This function converts connection ID to the string */
   public String connIDtoString()
   {
      String s = "";
      byte[] b = getValue();
      for(int i=0; i<CONN_ID_LENGTH; i++){
         s = s + Integer.toString((b[i]>>>4) & 0xf, 16);
         s = s + Integer.toString(b[i] & 0xf, 16);
      }
      return s;
   }
   public String toString()
   {
      return connIDtoString();
   }
}
