package Daldario.ComLib.Pack;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.TKV.TKVList;

import java.net.Socket;

/**
 * Builds and parses one binary message in a single byte array: bytes 0 to 3 hold the length, byte
 * 4 the attribute count, bytes 5 to 8 the message type, and typed attribute records start at byte
 * 9. Writers append at len and readers advance ptr.
 */
public class PackedMsgLib {

    /**
     * Capacity of the build buffer; callers must keep a message within 131072 bytes, because
     * writing past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static int   MAX_BUFFER_LEN = 128*1024; // 128K

    /**
     * Largest single socket write, 4-byte length prefix included; SendToSocket splits longer
     * messages into chunks of this size.
     */
    public static int   MAX_PACKET_LEN = 16*1024; // 16K

//  PACKET EXTENSION HEADER
//
//  4-byte: header length (28)
//
//  24B: "$PACKET EXTENSION V1.00$"
//
//  4-byte: total data length
//
//
    public static int   MAX_DATA_LEN = MAX_PACKET_LEN-4; // room for the 4-byte length prefix

    /**
     * Largest value an unsigned 16-bit length can hold; string and bstring values are cut to this
     * many bytes.
     */
    public static final int MAX_STRING_LEN = 65535;


    /**
     * When building, its size is MAX_BUFFER_LEN; when parsing, it is exactly as long as the
     * received data plus the 4-byte prefix slot.
     */
    protected byte[]    buf;
    /**
     * Index of the next free byte, which is also the total message size including the 4 prefix
     * bytes.
     */
    protected int       len;
    /**
     * SendToSocket keeps the length prefix out of the count it writes to byte 4 and to bytes 0 to
     * 3.
     */
    protected int       ptr; // message buffer cursor pointing to next attr
    protected int       msgType;
    protected int       numAttr;



    /**
     * Writes the high byte first; for example, 300 becomes 0x01, 0x2C.
     */
    protected void AddUnsignedShort(int val) {
        buf[len++] = (byte)(val>>>8);
        buf[len++] = (byte)val;
    }


    /**
     * Static big-endian write at a given offset, without touching any instance state; it returns
     * the same array so calls can be chained.
     */
    public static byte[] AddUnsignedShort(byte[] buf, int val, int off) {
        buf[off++] = (byte)(val>>>8);
        buf[off]   = (byte)val;
        return buf;
    }


    protected void AddShort(short val) {
        buf[len++] = (byte)(val>>>8);
        buf[len++] = (byte)val;
    }

    /**
     * Only the low 32 bits of the long are written, so values from 0 to 4294967295 round-trip as
     * unsigned.
     */
    protected void AddUnsignedInt(long val) {
        buf[len++] = (byte)(val>>>24);
        buf[len++] = (byte)(val>>>16);
        buf[len++] = (byte)(val>>>8);
        buf[len++] = (byte)val;
    }


    protected void AddInt(int val) {
        buf[len++] = (byte)(val>>>24);
        buf[len++] = (byte)(val>>>16);
        buf[len++] = (byte)(val>>>8);
        buf[len++] = (byte)val;
    }

    /**
     * Writes big-endian, the most significant byte first, to match GetLong.
     */
    protected void AddLong(long val) {
        buf[len++] = (byte)(val>>>56);
        buf[len++] = (byte)(val>>>48);
        buf[len++] = (byte)(val>>>40);
        buf[len++] = (byte)(val>>>32);
        buf[len++] = (byte)(val>>>24);
        buf[len++] = (byte)(val>>>16);
        buf[len++] = (byte)(val>>>8);
        buf[len++] = (byte)val;
    }

    /**
     * Each byte is shifted into place and masked so that sign extension from the byte-to-long cast
     * does not spill into the higher bits. The top byte keeps its sign, so bytes 00 00 00 00 00 00
     * 01 2C give 300 and FF bytes give -1.
     */
    protected long GetLong() {
        return (~0xffffffffffffffL & ((long)buf[ptr++] << 56)) +
               (0xff000000000000L & ((long)buf[ptr++] << 48)) +
               (0xff0000000000L & ((long)buf[ptr++] << 40)) +
               (0xff00000000L & ((long)buf[ptr++] << 32)) +
               (0xff000000L & ((long)buf[ptr++] << 24)) +
               (0xff0000L & ((long)buf[ptr++] << 16)) +
               (0xff00L & ((long)buf[ptr++] << 8)) +
               (0xffL & buf[ptr++]);
    }

    /**
     * Despite the name, it returns an unsigned value from 0 to 65535, which is what string and
     * bstring lengths need.
     */
    protected int GetShort() {
        return (0xff00 & (buf[ptr++] << 8)) +
                (0xff & buf[ptr++]);
    }

    /**
     * The mask ~0xffffff keeps only the top byte, so the result is a signed 32-bit value assembled
     * big-endian.
     */
    protected int GetInt() {
        return (~0xffffff & (buf[ptr++] << 24)) +
               (0xff0000 & (buf[ptr++] << 16)) +
               (0xff00 & (buf[ptr++] << 8)) +
               (0xff & buf[ptr++]);
    }


    /**
     * Starting len at 5 leaves bytes 0 to 3 for the length and byte 4 for the count, which
     * SendToSocket fills in later; AddInt then puts the type at bytes 5 to 8, so len ends at 9.
     */
    public PackedMsgLib(int msgType) {
        buf = new byte[MAX_BUFFER_LEN];
        len = 5; // 4 datablock len + 1 num attrib
        numAttr = 0;
        this.msgType = msgType;
        AddInt(msgType);
    }


// Copy constructor
//
    public PackedMsgLib(PackedMsgLib orig) {
        // The buffer array is shared, not copied, so writes through either object are seen by
        // both; dup gives an independent copy.
        buf = orig.buf;
        len = orig.len;
        ptr = orig.ptr;
        msgType = orig.msgType;
        numAttr = orig.numAttr;
    }

    /**
     * Clones the bytes, so changes to the copy's buffer leave this one untouched; the copy is
     * still a fixed-capacity builder.
     */
    public Object dup() {
        PackedMsgLib copy = new PackedMsgLib(msgType);
        copy.len = this.len;
        copy.ptr = this.ptr;
        copy.numAttr = this.numAttr;
        copy.buf = this.buf.clone();
        return copy;
    }


    /**
     * The received bytes start at the count byte, not at the length prefix, so they are placed at
     * offset 4 to keep the same layout as a built message.
     */
    public PackedMsgLib(byte[] msg, int pos, int len)  {
        buf = new byte[len+4]; // +4 - msg buffer contains data block length that is not used in this implementation
        for ( int i=0; i<len; i++ ) {
            this.buf[i+4] = msg[pos+i]; // +4 - skip data block length
        }
        this.len = len+4; // +4 - data block length
        ptr = 4; // skip data block length
        // The count is one byte, read with & 0xFF, so the range is 0 to 255; reading the type
        // moves ptr to 9, the first attribute.
        numAttr = buf[ptr++] & 0xFF; // number of attribs
        msgType = GetInt(); // message type

    }

    /**
     * An int record takes 9 bytes: a 4-byte id, the tag 'i' and a 4-byte value.
     */
    public void AddIntAttrib(int attr_id, int val) {
        AddInt(attr_id);
        buf[len++] = 'i'; // attribute type
        AddInt(val); // presumably msg buffer is guaranteed to have enough space
        numAttr++;
    }

    public void AddLongAttrib(int attr_id, long val) {
        AddInt(attr_id);
        buf[len++] = 'l'; // attribute type
        AddLong(val); // presumably msg buffer is guaranteed to have enough space
        numAttr++;
    }


    /**
     * A null value writes nothing, and the attribute count stays unchanged.
     */
    public void AddStringAttrib(int attr_id, String val) {
        if ( val == null ) {
            return;
        }
        AddInt(attr_id);
        buf[len++] = 's'; // attribute type
        // getBytes uses the platform default charset, the same one that GetStringAttrValue uses to
        // decode.
        byte[] valBuf = val.getBytes();
        int valLen = valBuf.length;

        // The limit applies to encoded bytes: a 70000-byte value keeps only its first 65535 bytes,
        // and the length field says 65535.
        if ( valLen > MAX_STRING_LEN ) { // don't copy more than can fit MAX_STRING 16-bit length
            valLen = MAX_STRING_LEN;
        }

        AddUnsignedShort((valLen));

        for ( int i=0; i<valLen; i++ ) {
            buf[len++] = valBuf[i];
        }

        numAttr++;

    }


    public void AddStringAttribIfNotNull(int attr_id, String val) {
        if ( val != null ) {
            AddStringAttrib(attr_id, val);
        }
    }


    /**
     * No separate length is written after the 'b' tag; GetBstringAttrValue takes the value's own
     * first two bytes as the total length to read.
     */
    public void AddBstringAttrib(int attr_id, byte[] val) {
        if ( val == null ) {
            return;
        }
        int valLen = val.length; // all bstring data will be copied into
                                 // 16-bit length attribute; any excessive
                                 // data shall be ignored

        if ( valLen > MAX_STRING_LEN ) { // don't copy more than can fit MAX_STRING 16-bit length
            valLen = MAX_STRING_LEN;
        }

        AddInt(attr_id);
        buf[len++] = 'b'; // attribute type
        for ( int i=0; i<valLen; i++ ) {
            buf[len++] = val[i];
        }

        numAttr++;
    }



    /**
     * The list is packed into bytes by TKVList and stored as a 'b' attribute; a null list adds
     * nothing.
     */
    public void AddKVListAttrib(int attr_id, TKVList tkv_list) throws Exception {
        if ( tkv_list == null ) {
            return;
        }
        byte[] val = tkv_list.pack_kv_list();
        AddBstringAttrib(attr_id, val);
    }


    /**
     * CLSocket instances are written through their own write method, and every other socket is
     * written through its output stream.
     */
    public void SendToSocket(Socket socket) throws Exception {

        boolean isCLSocket;

        isCLSocket = socket instanceof CLSocket;

        if ( len < 0 ) { //message is empty
            return;
        }

        // The count is stored in a single byte, so only counts from 0 to 255 survive the cast.
        buf[4] = (byte)numAttr;

        // A message of up to 16384 bytes goes out in one write; for example, a type plus one int
        // attribute is 18 bytes, with a prefix of 14.
        if ( len <= MAX_PACKET_LEN ) { // fits in a single packet
            setLength(buf, 0, len - 4);
            if (isCLSocket)
            	((CLSocket) socket).write(buf, 0, len);
            else
            	socket.getOutputStream().write(buf, 0, len);
            return;
        }

        // The 32-byte extension header is a 4-byte header length of 28, then the 24-character
        // marker, then the total data length without the prefix.
        byte[] packetExtHead = new byte[32];
        int i = 0;
        while (i < 24) {
        	packetExtHead[4 + i] = (byte)"$PACKET EXTENSION V1.00$".charAt(i++);
        }
        setLength(packetExtHead, 28, len - 4);
        setLength(packetExtHead, 0, 28);
        if (isCLSocket)
        	((CLSocket) socket).write(packetExtHead, 0, packetExtHead.length);
        else
        	socket.getOutputStream().write(packetExtHead, 0, packetExtHead.length);

        // One chunk buffer is reused; each pass overwrites its 4-byte prefix and payload, and only
        // bytesToCopy + 4 bytes are written.
        byte[] buf1 = new byte[MAX_PACKET_LEN];

        int dataLeftToSend = len - 4;
        int sourceIndex = 4;
        int bytesToCopy;

        // Data is sent in chunks of at most MAX_DATA_LEN (16380) bytes, so no write exceeds 16384;
        // 40000 data bytes go out as 16380, 16380 and 7240.
        while ( dataLeftToSend > 0 ) {
            if ( dataLeftToSend > MAX_DATA_LEN ) {
                bytesToCopy = MAX_DATA_LEN;
            }
            else {
                bytesToCopy = dataLeftToSend;
            }

            for (i = 0; i < bytesToCopy; i++) {
            	buf1[4 + i] = buf[sourceIndex + i];
            }

            setLength(buf1, 0, bytesToCopy);

            if (isCLSocket)
            	((CLSocket) socket).write(buf1, 0, (bytesToCopy + 4));
            else
            	socket.getOutputStream().write(buf1, 0, (bytesToCopy + 4));

            dataLeftToSend -= bytesToCopy;
            sourceIndex += bytesToCopy;

        }

    }

	/**
	 * Writes val big-endian into the 4 bytes starting at index i of the given array.
	 */
	private void setLength(byte[] packetExtHead, int i, int val) {
		packetExtHead[i] = (byte)(val>>>24);
		packetExtHead[i + 1] = (byte)(val>>>16);
		packetExtHead[i + 2] = (byte)(val>>>8);
		packetExtHead[i + 3] = (byte)val;
	}

    public int GetMsgType() {
        return msgType;
    }

    /**
     * Returns the same field as GetMsgType.
     */
    public int getMsgId() {
        return msgType;
    }

    public int GetNumAttr() {
        return numAttr;
    }

    public int GetNextAttrId() {
        return GetInt();
    }

    /**
     * Reads one byte as the tag; the readers here know 'i', 'l', 's', 'S' and 'b'.
     */
    public char GetNextAttrType() {
        return (char)buf[ptr++];
    }

    public int GetIntAttrValue() {
        return GetInt();
    }

    public long GetLongAttrValue() {
        return GetLong();
    }

    /**
     * Reads a 2-byte unsigned length, then that many bytes decoded with the default charset,
     * leaving ptr just after the value.
     */
    public String GetStringAttrValue() {
        int strLen = GetShort();

        String val = new String(buf, ptr, strLen);
        ptr += strLen;

        return val;
    }

    /**
     * Reads an 'S' value, whose length field is 4 bytes instead of 2.
     */
    public String GetLongStringAttrValue() {
        int strLen = GetInt();

        String val = new String(buf, ptr, strLen);
        ptr += strLen;

        return val;
    }


    /**
     * Stepping ptr back by 2 makes the returned array include the two length bytes, and the length
     * counts them too; a value starting 00 05 yields those 2 bytes plus 3 more.
     */
    public byte[] GetBstringAttrValue() {
        int bstringLen = GetShort();
        ptr -= 2;

        byte[] bstringVal = new byte[bstringLen];

        for ( int i=0; i<bstringLen; i++ ) {
            bstringVal[i] = buf[ptr+i];
        }

        ptr += bstringLen;

        return bstringVal;
    }

    public TKVList GetTKVListAttrValue() throws Exception {
    	TKVList list;
        byte[] tkv_buf = GetBstringAttrValue();
        list = new TKVList(tkv_buf);
        return list;
    }


    /**
     * Unpacks into a Msg, drops the attribute there, and repacks. If pack throws, a message is
     * printed and this object keeps its old state, because no field has been assigned yet.
     */
    public void deleteAttrib(int attrId) {
    	Msg msg = unpack();
    	msg.deleteAttrib(attrId);
    	PackedMsgLib pmesg = null;
    	try{
    		pmesg = msg.pack();
    		buf = pmesg.buf;
    	    len = pmesg.len;
    	    ptr = pmesg.ptr; 
    	    msgType = pmesg.msgType;
    	    numAttr = pmesg.numAttr;
    	}
    	catch (Exception exc){
    		System.out.println("PackedMsgLib.deleteAttrib failed");
    	}

    }

    /**
     * Synchronized so that two unpack calls on the same object do not share the cursor mid-walk.
     * Records are read in order from byte 9, and each reader consumes its value to reach the next
     * record.
     */
    public synchronized Msg unpack() {
        ptr = 9; // skip data block length, num_attribs and msgcode
        Msg msg = new Msg(GetMsgType());
        int numAttr = 0;
        char attrType = 0;

        try {
            numAttr = GetNumAttr();
            while (numAttr > 0) {
               int attrId = GetNextAttrId();
               attrType = GetNextAttrType();
               switch (attrType) {
                   case 'i':
                       msg.addIntAttrib(attrId, GetIntAttrValue());
                       break;
                   case 'l':
                       msg.addLongAttrib(attrId, GetLongAttrValue());
                       break;
                   case 's':
                       msg.addStringAttrib(attrId, GetStringAttrValue());
                       break;
                   case 'S':
                       msg.addStringAttrib(attrId, GetLongStringAttrValue());
                       break;
                   case 'b':
                       msg.addBStringAttrib(attrId, GetBstringAttrValue());
                       break;
                   // An unknown tag is only reported, and the loop continues with the next count.
                   default:
                       System.out.println("PackedMsg.unpack() - no case for " +
                                          "attr type " + Integer.toString(attrType));
               } // end switch
               numAttr--;
            } // end while
        }
        catch (Exception exc){
            System.out.println(exc+" "+Integer.toString(numAttr)+" "+Integer.toString(attrType));
        }
        // Resets the cursor to the first attribute, so later reads start from the beginning again.
        ptr = 9;
        return msg;
    }


    /**
     * Scans from the first attribute and reads every value, wanted or not, to move the cursor. The
     * first id match wins; its tag must be 'i', or the method throws. It is not synchronized and
     * leaves ptr after the matched value.
     */
    public int getIntAttribValue(int attr_id) throws Exception {
        int attrId;
        int result = 0;
        char attrType;
        ptr = 9; // skip data block length, num_attribs and msgcode
        int numAttr = GetNumAttr();
        while (numAttr > 0) {
           attrId = GetNextAttrId();
           attrType = GetNextAttrType();
           switch (attrType) {
               case 'i':
                    result = GetIntAttrValue();
                    break;
               case 'l':
                   GetLongAttrValue();
                   break;
               case 's':
                   GetStringAttrValue();
                   break;
               case 'S':
                   GetLongStringAttrValue();
                   break;
               case 'b':
                   GetBstringAttrValue();
                   break;
               default:
                   break;
          } // end switch
          if(attrId == attr_id){ if(attrType != 'i') throw new Exception("Wrong attribute type"); else return result;}
          numAttr--;
        } // end while
        throw new Exception("Attribute not found");
    }

    /**
     * Works like getIntAttribValue, but requires the 'l' tag on the first record with a matching
     * id.
     */
    public long getLongAttribValue(int attr_id) throws Exception {
        int attrId;
        char attrType;
        long result = 0;
        ptr = 9; // skip data block length, num_attribs and msgcode
        int numAttr = GetNumAttr();
        while (numAttr > 0) {
           attrId = GetNextAttrId();
           attrType = GetNextAttrType();
           switch (attrType) {
               case 'i':
                    GetIntAttrValue();
                    break;
               case 'l':
                   result = GetLongAttrValue();
                   break;
               case 's':
                   GetStringAttrValue();
                   break;
               case 'S':
                   GetLongStringAttrValue();
                   break;
               case 'b':
                   GetBstringAttrValue();
                   break;
               default:
                   break;
          } // end switch
          if(attrId == attr_id){ if(attrType != 'l') throw new Exception("Wrong attribute type"); else return result;}
          numAttr--;
        } // end while
        throw new Exception("Attribute not found");
    }

    /**
     * Works like getIntAttribValue, but only a short 's' string matches; a long 'S' string with
     * the same id throws "Wrong attribute type".
     */
    public String getStringAttribValue(int attr_id) throws Exception {
        int attrId;
        char attrType;
        String result = null;
        ptr = 9; // skip data block length, num_attribs and msgcode
        int numAttr = GetNumAttr();
        while (numAttr > 0) {
           attrId = GetNextAttrId();
           attrType = GetNextAttrType();
           switch (attrType) {
               case 'i':
                    GetIntAttrValue();
                    break;
               case 'l':
                   GetLongAttrValue();
                   break;
               case 's':
                   result = GetStringAttrValue();
                   break;
               case 'S':
                   GetLongStringAttrValue();
                   break;
               case 'b':
                   GetBstringAttrValue();
                   break;
               default:
                   break;
          } // end switch
          if(attrId == attr_id){ if(attrType != 's') throw new Exception("Wrong attribute type"); else return result;}
          numAttr--;
        } // end while
        throw new Exception("Attribute not found");
    }

    /**
     * Works like getIntAttribValue for 'b' records; the returned array includes the value's
     * leading two length bytes.
     */
    public byte[] getBStringAttribValue(int attr_id) throws Exception {
        int attrId;
        char attrType;
        byte[] result = null;
        ptr = 9; // skip data block length, num_attribs and msgcode
        int numAttr = GetNumAttr();
        while (numAttr > 0) {
           attrId = GetNextAttrId();
           attrType = GetNextAttrType();
           switch (attrType) {
               case 'i':
                    GetIntAttrValue();
                    break;
               case 'l':
                   GetLongAttrValue();
                   break;
               case 's':
                   GetStringAttrValue();
                   break;
               case 'S':
                   GetLongStringAttrValue();
                   break;
               case 'b':
                   result = GetBstringAttrValue();
                   break;
               default:
                   break;
          } // end switch
          if(attrId == attr_id){ if(attrType != 'b') throw new Exception("Wrong attribute type"); else return result;}
          numAttr--;
        } // end while
        throw new Exception("Attribute not found");
    }

    public int RetrLen() {
        return len;
    }

    /**
     * Returns the internal array itself; only the first RetrLen bytes belong to the message.
     */
    public byte[] RetrBuf() {
        return buf;
    }

    /**
     * Sets the cursor that the Get* readers advance from; attribute records begin at 9.
     */
    public void setPtr( int ptr) {
        this.ptr = ptr;
    }


}
