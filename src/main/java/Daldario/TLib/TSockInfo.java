/*
 * Plain holder that pairs a socket with a sync id and a reason code.
 */
package Daldario.TLib;

import java.net.Socket;

public class TSockInfo
{
	public Socket socket;
	public int sync_id;
	public int reason; 
}
