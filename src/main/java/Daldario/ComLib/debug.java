/*
 * Writes debug dumps of byte buffers to a log file through one static writer opened on first use.
 * data prints raw bytes ten per row. message prints them the same way, then builds an instance
 * that decodes the bytes as a packed message and logs its header and each attribute.
 */
package Daldario.ComLib;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public class debug
{
	/**
	 * Shared by all calls and created by whichever of data or message runs first. Autoflush makes
	 * each println reach the file at once.
	 */
	static PrintWriter logWriter = null;
	
  	private int msgType;
  	private int numAttr;

  	/**
  	 * Input is copied in starting at index 4, so at most 100000 bytes fit.
  	 */
  	private byte[] buf = new byte[100004];
  	private int len;
  	private int ptr;

  	static void data(byte[] buf, int offset, int length)
  	{
    	int n = 0;
    	int nn = 0;
		int len = length;

		if ( logWriter == null )
		{
			try
			{
    			FileOutputStream fos = new FileOutputStream("CommonLibLog.txt");
    			BufferedOutputStream bos = new BufferedOutputStream( fos );
    			logWriter = new PrintWriter( bos, true );
		 	}
		 	catch( Exception e )
		 	{ 
		  		System.out.println( "File Output Exception(Open Log)" ); 
		 	}
		}
		
		logWriter.println();
		logWriter.println();
		logWriter.println();
		logWriter.println( "==============================  ");
	    logWriter.println( "==========  DATA   ===========  " + "l=" + len);
	    logWriter.println( "==============================  ");


    	// The inner loop always advances n by 10, so the last row is short; e.g. 25 bytes print
    	// rows nn=1..3 holding 10, 10 and 5 values.
    	while (n < length)
    	{
      		nn++;
      		logWriter.print( "nn=" + nn + "[ ");
      		for (int i = 0; i < 10; i++)
      		{
        		if (n < length)
        		{
          			logWriter.print( "" + buf[offset + n] + ";");
        		}
				n++;
      		}

			logWriter.println();
		}
	}

	static void message(byte[] buf, int offset, int length)
	{
	    int n = 0;
	    int len = length;
	    
		if ( logWriter == null )
		{
			try
			{
    			FileOutputStream fos = new FileOutputStream("CommonLibLog.txt");
    			BufferedOutputStream bos = new BufferedOutputStream( fos );
    			logWriter = new PrintWriter( bos, true );
		 	}
		 	catch( Exception e )
		 	{ 
		  		System.out.println( "File Output Exception(Open Log)" ); 
		 	}
		}

	    logWriter.println();
	    logWriter.println("+++++++MESSAGE+++++++  l=" + len);

	    while (n < length)
	    {
	        for (int i = 0; i < 10; i++)
	        {
		        if (n < length)
		        {
		        	logWriter.print( "" + buf[offset + n] + ";");
		        }
	
				n++;
		    }
	
	        logWriter.println();
	    }

	    // Built only for its side effect: the constructor decodes and logs the message structure.
	    new debug(buf, offset, length);
	}
	
	private long GetLong()
	{
		  // Each byte is masked after shifting so negative bytes do not fill the higher bits; the
		  // eight bytes are read big-endian.
		  return
			(((long)buf[ptr++] << 56) & 0xFF00000000000000L)
			+ (((long)buf[ptr++] << 48) & 0x00FF000000000000L)
			+ (((long)buf[ptr++] << 40) & 0x0000FF0000000000L)
			+ (((long)buf[ptr++] << 32) & 0x000000FF00000000L)
			+ (((long)buf[ptr++] << 24) & 0x00000000FF000000L)
			+ (((long)buf[ptr++] << 16) & 0x0000000000FF0000L)
			+ ((buf[ptr++] << 8) & 0x000000000000FF00L)
			+ (buf[ptr++] & 0x00000000000000FFL);
	}
	
	private int GetShort()
	{
		// Unsigned big-endian; e.g. bytes 01 02 give 258, and FF FF gives 65535 rather than -1.
		return ((buf[ptr++] << 8) & 0x000000000000FF00)
			+ (buf[ptr++] & 0x00000000000000FF);	
	}
	
	private int GetInt() 
	{
	    return ((buf[ptr++] << 24) & 0xFF000000)
        	   + ((buf[ptr++] << 16) & 0x00FF0000)
    	       + ((buf[ptr++] << 8) & 0x0000FF00)
        	   + (buf[ptr++] & 0x000000FF);
    }

	debug(byte[] buf, int offset, int length)
	{
	    for (int i = 0; i < length; i++)
        	this.buf[i+4] = buf[offset+i];

		len = length + 4;
		ptr = 4;

		// Header layout: one attribute-count byte at index 4, then the 4-byte message type at
		// indices 5 to 8.
		numAttr = this.buf[ptr++];
		msgType = GetInt();

		logWriter.println( "-----STRUCTURE-----  l=" + len + " numAttr=" + numAttr + " msgType=" + msgType );

		this.unpack();
	}
	
	int GetMsgType()
	{
		return msgType;
	}
	
	int GetNumAttr()
	{
		return numAttr;
	}

	int GetNextAttrId()
	{
		return GetInt();
	}
	
	char GetNextAttrType()
	{
		return (char)buf[ptr++];
	}
	
	int GetIntAttrValue()
	{
		return GetInt();
	}
	
	long GetLongAttrValue()
	{
		return GetLong();	
	}
	
	String GetStringAttrValue()
	{
		int slen = GetShort();
		String s = new String(buf, ptr, slen);
		ptr += slen;
	
		return s;
	}
	
	byte[] GetBstringAttrValue()
	{
		int slen = GetShort();
		
		ptr -=2;

		byte[] bstring = new byte[slen];
		for (int i = 0; i < slen; i++)
		{
			bstring[i] = buf[ptr+i];
		}
		
		ptr += slen;

		logWriter.println( "slen=" + slen );
		
		return bstring;	
	}
	
  	public void unpack()
  	{
    	// Skips the four padding bytes and the 5-byte header decoded by the constructor.
    	ptr = 9;

    	int i = GetNumAttr();

    	while (i > 0)
    	{
        	int ai = GetNextAttrId();
        	int type = GetNextAttrType();

			logWriter.print( "nn=" + i + " ai=" + ai + " type=" + (char)type + " | ");

        	// Each attribute is a 4-byte id and a type character, followed by a value whose size
        	// the type sets: 4 bytes for 'i', 8 for 'l', and a 2-byte length plus that many bytes
        	// for 's'.
        	switch ((char)type)
        	{
				  case 'i':
					{
						int ival = GetIntAttrValue();
						 logWriter.println( "val=" + ival );
						break;
					 }
 				case 's':
					{
        				String str = GetStringAttrValue();
		         	    logWriter.println( "val=" + str );
						break;
					}
 				case 'l':
					{
        				long lval = GetLongAttrValue();
		         	    logWriter.println( "val=" + lval );
						break;
					}
            	case 'b':
					GetBstringAttrValue();
				break;
			default:
					// An unknown type still uses up one attribute from the count, but its value
					// bytes are not skipped.
					logWriter.println( "ERROR?????");
				break;
	    }

        i--;
    	}
 	}
}
