/*
 * Runs a thread that reads bytes from one socket, cuts them into length-prefixed frames and hands
 * each resulting PackedMsgLib to ProcessPacket, an empty hook for subclasses. Framing comes from
 * the Protocol set by setProtocol, or otherwise from a built-in 4-byte big-endian length header. A
 * tagged first packet announces a total length, and the following packets' payloads are joined
 * into one packet of that size. Any read error, end of stream or bad length disposes the protocol
 * and calls the lost hook.
 */
package Daldario.ComLib.Pack;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.protocol.Protocol;

import java.io.IOException;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Vector;

/**
  Listen thread
*/
public class ListenThreadExt extends Thread
{
  /**
   * Checked once per outer loop pass, before each blocking read, so setting it stops the thread
   * only after the current read returns.
   */
  public boolean stopper = false;

  public static final String EXTENDED_PACKET_TAG = "$PACKET EXTENSION V1.00$";
  /**
   * Must equal the character count of the tag above, because it is also used as a byte offset into
   * packet buffers.
   */
  public static final int EXTENDED_PACKET_TAG_LENGTH = 24;
  
  /**
    Client socket
  */
  protected CLSocket serverSocket;
  
  protected DispatchHandler dispatchHandler;
  protected Protocol proto;
  
  public ListenThreadExt (final Socket socket, DispatchHandler handler)
  {
    // Any plain Socket is wrapped, so the rest of the class only ever deals with a CLSocket.
    if (socket instanceof CLSocket) 
      serverSocket = (CLSocket)socket;
    else 
      serverSocket = new CLSocket (socket);

	 dispatchHandler = handler;
  }
  
  // set up protocol for this thread 
  public void setProtocol (Protocol p)
  {
    proto = p;
  }
  
  /**
   * Called on this thread, in arrival order, once for each regular or reassembled packet.
   */
  protected void ProcessPacket(PackedMsgLib pkt)
  {
  }
  
  // Start processing in this thread.
  synchronized public void start()
  {
    // The protocol is configured and initialised only here, so setProtocol must be called before
    // start for it to take effect.
    if (proto != null)
    {
      proto.configure (serverSocket);
      proto.init (serverSocket);
    }
    
    super.start(); 
  }  
    
  public void run()
  {
    // Twice the packet size, so a partial frame left from the last read plus one full new read
    // both fit.
    byte buffer[] = new byte[ PackedMsgLib.MAX_PACKET_LEN*2];
    byte b_buffer[] = new byte[ PackedMsgLib.MAX_PACKET_LEN];

    // Kept across reads, so fragments of an extended packet can wait here until all of them have
    // arrived.
    Vector packets = new Vector( PackedMsgLib.MAX_PACKET_LEN,  PackedMsgLib.MAX_PACKET_LEN);

    int bytes_read;    
    int buf_size=0;
    int proceed_bytes=0;

    while (!stopper)
    {
      try
      {
        if (!serverSocket.isConnected()) 
        { 
          proto_dispose();
          lost (); 
          return; 
        }

        bytes_read = serverSocket.getInputStream().read(b_buffer);
      
        if (bytes_read == -1)
        {
          proto_dispose();
          lost (); 
          return;
        }      
      }
      catch (IOException e)
      {
      	proto_dispose();
        lost (); 
        return; 
      }

      // New bytes are appended after any unfinished tail kept from the previous read.
      for (int i = 0; i < bytes_read; i++)
      {
        buffer[i+buf_size] = b_buffer[i];
      }

      proceed_bytes = 0;
      buf_size += bytes_read;

      while (buf_size > 0)
      {
        int packetLen;
        
        if (proto == null) 
          packetLen = proto_packet_length(buffer, proceed_bytes, buf_size);
        else 
          packetLen = proto.packet_length(serverSocket, buffer, proceed_bytes, buf_size);

        // A negative length cannot be resynchronised, so the connection is dropped.
        if (packetLen < 0)
        {
          proto_dispose();
          
          System.out.println ("Incorrect packet length. Exiting ListenThreadExt");
          
          lost ();
          return;
        }

        // Check if we have enough data to form whole packet
        if (packetLen == 0 || packetLen > buf_size)
        {
          // move the unprocessed tail to the start of the buffer
          if (proceed_bytes != 0)
          {
            for (int i=0, j=proceed_bytes; i < buf_size; i++, j++)
            {
              buffer[i] = buffer[j];
            }
          }
          break;
        }

        if (proto != null)
        {
          byte buf[] = proto.process_input (serverSocket, buffer, proceed_bytes, packetLen);
          // The protocol may consume a frame and return null or an empty array, in which case no
          // packet is queued.
          if (buf != null && buf.length > 0) packets.addElement (new PackedMsgLib (buf, 0, buf.length));
        }
        else if (packetLen > 4)
        {
          // The 4-byte length header is stripped, and a frame with no data after it is dropped.
          packets.addElement (
            new PackedMsgLib(buffer, proceed_bytes + 4, packetLen - 4)
          );
        }

        buf_size -= packetLen;
        proceed_bytes += packetLen;
      }
        
      PackedMsgLib first;
      while (!packets.isEmpty())
      {
        first = (PackedMsgLib)packets.firstElement();

        // check is it Extended Packet ?
        if (first.RetrLen() == EXTENDED_PACKET_TAG_LENGTH+8 && // got packet with proper length && 
            first.RetrBuf()[4] == EXTENDED_PACKET_TAG.charAt(0) && // 1st byte already match && 
            EXTENDED_PACKET_TAG.equals (new String (first.RetrBuf(), 4, EXTENDED_PACKET_TAG_LENGTH))) // tag matched
        {
          int total_len = 0;
          Enumeration e;
          
          byte pkt_buf[] = first.RetrBuf();

          // Big-endian total; each byte is masked so its sign bit is not extended, e.g. bytes 00
          // 00 01 00 give 256.
          total_len = 
            ((pkt_buf[EXTENDED_PACKET_TAG_LENGTH+4] << 24) & 0xFF000000) + ((pkt_buf[EXTENDED_PACKET_TAG_LENGTH+5] << 16) & 0x00FF0000) +
            ((pkt_buf[EXTENDED_PACKET_TAG_LENGTH+6] << 8) & 0x0000FF00) + (pkt_buf[EXTENDED_PACKET_TAG_LENGTH+7] & 0x000000FF);
            
          int real_len = 0;
          int cnt = 0;
          e = packets.elements();
          // skip 1st packet
          e.nextElement();
          // Payloads (RetrLen minus 4) of the following packets are summed until they reach the
          // total; e.g. a total of 10 with fragments of length 8 and 10 sums 4 + 6 = 10 over two
          // packets.
          while (e.hasMoreElements() && total_len > real_len )
          {
            PackedMsgLib pkt = (PackedMsgLib)e.nextElement();
            real_len += pkt.RetrLen() - 4;
            cnt++;
          }
          
          // Fragments that add up to more than the announced total end the connection.
          if (total_len < real_len)
          {
            proto_dispose();
            lost ();
            return;
          }
          
          // Not all fragments have arrived yet: leave the header and fragments queued and go back
          // to reading.
          if (total_len > real_len) break;
            
          packets.removeElement (first);
          
          byte ext_pkt[] = new byte[total_len];
          int p = 0;
          for (int i = 0; i < cnt; i++)
          {
            // Fragments are always taken from the front, because each one is removed as it is
            // copied.
            PackedMsgLib pkt = (PackedMsgLib)packets.elementAt(0);
            packets.removeElement (pkt);
            for (int bb = 0; bb < pkt.RetrLen() - 4; bb++)
            { 
              ext_pkt[p++] = pkt.RetrBuf()[4 + bb];
            }
          }
          
          ProcessPacket (new PackedMsgLib(ext_pkt, 0, total_len));
        }
        // regular packet
        else
        {
          packets.removeElement (first);
          // Now we can send packet for dispatching
          ProcessPacket (first);
        }
      }
    }
    
    proto_dispose();
  }

  private int proto_packet_length (byte buffer[], int offset, int buf_size)
  {
    // Fewer than 4 bytes means the header is incomplete, and 0 tells the caller to wait for more
    // data.
    if (buf_size < 4 ) return (0);
    
    int data_len = 
       ((buffer[offset] << 24) & 0xFF000000) 
      +((buffer[offset + 1] << 16) & 0x00FF0000) 
      +((buffer[offset + 2] << 8) & 0x0000FF00)
      +(buffer[offset + 3] & 0x000000FF);

    // E.g. header 00 00 00 0A gives 10 data bytes and a frame of 14. A set top bit makes the
    // length negative, giving -1.
    if (data_len < 0 || data_len > PackedMsgLib.MAX_DATA_LEN) return (-1);
    return (data_len + 4);
  }

  public void disconnect()
  {
      lost ();
  }
  
  public void closeSocket() throws Exception
  {
    // Sets the flag before closing, so the loop sees it once the pending read returns.
    stopper = true;

    if (serverSocket != null) serverSocket.close();
  }  

  /**
   * Hook for subclasses, called when the connection ends through error, end of stream or
   * disconnect.
   */
  protected void lost()
  {
  }
  
  protected void proto_dispose()
  {
    // Clearing proto makes repeat calls do nothing, so the protocol is disposed at most once.
    if (proto != null)
    {
      proto.dispose (serverSocket);
      proto = null;
    }
  }
}
