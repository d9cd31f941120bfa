package Daldario.ComLib.protocol;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.Config;
import Daldario.ComLib.XKV.XKVList;

import java.util.Hashtable;

/**
 * Class Protocol
 */
public abstract class Protocol {
	protected XKVList proto_params;
	protected Config config;
	protected String section;

	/**
	 * Initialize protocol user data
	 * 
	 * @param conn connection
	 * @return <code>void</code>
	 */
	public abstract void init(CLSocket conn);

	/**
	 * Dispose protocol user data
	 * 
	 * @param conn connection
	 * @return <code>void</code>
	 */
	public abstract void dispose(CLSocket conn);

	/**
	 * How much bytes need to complete the packet. If 0 - not enough data, -1 -
	 * bad packet, conn should be closed, else number of bytes in packet come
	 * and went through process_input() and process_output().
	 * 
	 * @param conn connection
	 * @param buf data buffer
	 * @param offs buffer offset
	 * @param buf_len length of data in the buffer
	 * @return <code>int</code>
	 */
	public abstract int packet_length(CLSocket conn, byte[] buf, int offs,
			int buf_len);

	/**
	 * Process input by protocol, return NULL if needs more data
	 * 
	 * @param conn connection
	 * @param buf data buffer
	 * @param offs buffer offset
	 * @param buf_len length of data in the buffer
	 * @return <code>byte[]</code>
	 */
	public abstract byte[] process_input(CLSocket conn, byte[] buf, int offs,
			int buf_len);

	/**
	 * Process ouput by protocol, return NULL if error occured
	 * 
	 * @param conn connection
	 * @param buf data buffer
	 * @param offs buffer offset
	 * @param buf_len length of data in the buffer
	 * @return <code>byte[]</code>
	 */
	public abstract byte[] process_output(CLSocket conn, byte[] buf, int offs,
			int buf_len);

	/**
	 * configure according to conn params
	 * 
	 * @param conn connection
	 * @return <code>void</code>
	 */
	public abstract void configure(CLSocket conn);

	/**
	 * set protocol parameters
	 * 
	 * @param params List
	 * @return <code>void</code>
	 */
	public void setConfig(XKVList params) {
		if (params != null)
			proto_params = params;
	}

	/**
	 * set protocol parameters
	 * 
	 * @param conf Config
	 * @param section String
	 * @return <code>void</code>
	 */
	public void setConfig(Config conf, String section) {
		config = conf;
		this.section = section;
	}

	// static part
	private static Hashtable protocols = new Hashtable();

	/**
	 * registerProtocol method to register the protocol name
	 * 
	 * @param protoname String
	 * @param c Class
	 * @return <code>void</code>
	 */
	public static void registerProtocol(String protoname, Class c) {
		protocols.put(protoname, c);
	}

	public static Protocol findProtocol(String protoname) {
		Class c;

		c = (Class) protocols.get(protoname);
		if (c == null)
			return null;
		try {
			return (Protocol) c.newInstance();
		} catch (Exception e) {
		}
		return null;
	}

	public static Protocol createFromConfig(Config conf, String section) {
		String pn;
		Protocol p = null;
		pn = conf.getOption(section, "protocol");
		if (pn != null) {
			p = findProtocol(pn);
			if (p != null)
				p.setConfig(conf, section);
		}
		return p;
	}

	public static Protocol createFromXKVList(XKVList params) {
		String pn = null;
		Protocol p = null;
		if (params == null)
			return null;
		try {
			pn = params.getStringValue("protocol");
		} catch (Exception e) {
		}
		if (pn != null) {
			p = findProtocol(pn);
			if (p != null)
				p.setConfig(params);
		}
		return p;
	}
}
