package Daldario.ComLib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
  Connection socket of the library. Writes go out unframed (the callers
  frame their data) and one at a time, as protocol timers and the
  application write to the same connection.
*/
public class CLSocket extends Socket
{
  /** per-connection protocol state (ADDP keeps its ADDP_Ext here) */
  public Object proto_data = null;
  /** 1 - the side that connected, -1 - accepted (server) side, 0 - unknown */
  public int conn_type = 0;
  /** protocol running on this connection, if any */
  public Daldario.ComLib.protocol.Protocol proto = null;

  // the wrapped socket; null when this socket is the connection itself
  private Socket sock;
  private OutputStream out;

  // Connects to host:port (client side)
  public CLSocket (String host, int port) throws IOException
  {
    super (host, port);
    conn_type = 1;
  }

  // Wraps an already connected socket
  public CLSocket (Socket s)
  {
    sock = s;
    conn_type = -1;
  }

  public synchronized void write (byte[] b) throws IOException
  {
    write (b, 0, b.length);
  }

  public synchronized void write (byte[] b, int off, int len) throws IOException
  {
    if (out == null)
      out = getOutputStream();
    out.write (b, off, len);
    out.flush();
  }

  public InputStream getInputStream() throws IOException
  {
    return (sock == null) ? super.getInputStream() : sock.getInputStream();
  }

  public OutputStream getOutputStream() throws IOException
  {
    return (sock == null) ? super.getOutputStream() : sock.getOutputStream();
  }

  // connected and not yet closed
  public boolean isConnected()
  {
    if (sock == null)
      return super.isConnected() && !super.isClosed();
    return sock.isConnected() && !sock.isClosed();
  }

  public boolean isClosed()
  {
    return (sock == null) ? super.isClosed() : sock.isClosed();
  }

  public int getLocalPort()
  {
    return (sock == null) ? super.getLocalPort() : sock.getLocalPort();
  }

  public int getPort()
  {
    return (sock == null) ? super.getPort() : sock.getPort();
  }

  public void close() throws IOException
  {
    if (sock != null)
      sock.close();
    super.close();
  }
}
