/*
 * Implements the "addp" keep-alive protocol over a CLSocket by framing application data with a
 * 4-byte big-endian length prefix and interleaving 6-byte control packets made of the two marker
 * bytes, an action character and a 24-bit big-endian value. The connection calls configure() and
 * init() to build an ADDP_Ext in conn.proto_data. It then calls packet_length() on each incoming
 * chunk, which handles control packets in place and re-arms the idle timer, and
 * process_input()/process_output() to strip or add framing. When the per-connection timer fires,
 * ADDP_Ext.onTimer() calls timer(), which either reschedules, sends a poll or closes the socket.
 * timer() and timer_reset() synchronize on the ADDP instance, and send_pkg() locks the shared
 * addp_pkg buffer.
 */
package Daldario.ComLib.protocol.addp;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.Config;
import Daldario.ComLib.Timer;
import Daldario.ComLib.Util;
import Daldario.ComLib.XKV.XKVList;
import Daldario.ComLib.XKV.XKVPair;
import Daldario.ComLib.protocol.Protocol;

import java.util.Date;
import java.util.Hashtable;

/**
 * Class ADDP
 */
public class ADDP extends Protocol {
	/**
	 * Upper bound, in seconds, for configured timeouts; the config readers compare millisecond
	 * values against this times 1000, so 0 to 3,600,000 ms are accepted.
	 */
	public static final int ADDP_MAX_TIMEOUT_SEC = 3600;
	/**
	 * addp_xoff() clamps requested pause lengths, in seconds, to this value (300).
	 */
	public static final int ADDP_XOFF_MAX_TIMEOUT = (60 * 5);
	public static final int ADDP_PKG_LEN = 6;
	public static boolean _addp_debug = false;

	/** The packet boilerplate */
	public byte[] addp_pkg = new byte[6];

	/**
	 * Method returns a string representation of a class. Returns the name of
	 * the protocol.
	 * 
	 * @return <code>String</code>
	 */
	public String toString() {
		return protoName;
	}

	public static final String protoName = "addp";
	/**
	 * 16384 is the 16380-byte data limit plus the 4-byte length prefix.
	 */
	public static final int MAXPACKETLENGTH = 16384;
	public static final int MAXDATALENGTH = 16380;

	/**
	 * The two low bits double as trace modes: tenumval() values 1, 2 and 3 are ORed into flags
	 * directly, so "both" sets ADDP_TRACE and ADDP_RTRACE.
	 */
	public static final int ADDP_TRACE = 0x01;
	public static final int ADDP_RTRACE = 0x02;
	public static final int ADDP_ACTIVE = 0x04;
	public static final int ADDP_IDLE = 0x08;
	public static final int ADDP_XOFF = 0x10;
	/**
	 * Top bit of the 24-bit value field; on 'I' and 'R' it asks the peer to trace, and
	 * packet_length() strips it before using the value as a timeout.
	 */
	public static final int ADDP_TRACE_FLAG = 0x800000;

	/**
	 * Maps in both directions: option words to mode numbers, and Integer modes back to a display
	 * name for tenumname().
	 */
	private final static Hashtable traces = new Hashtable();

	static {
		traces.put("false", new Integer(0));
		traces.put("no", new Integer(0));
		traces.put("off", new Integer(0));
		traces.put(new Integer(0), "off");

		traces.put("true", new Integer(1));
		traces.put("yes", new Integer(1));
		traces.put("on", new Integer(1));
		traces.put("local", new Integer(1));
		traces.put(new Integer(1), "on");

		traces.put("remote", new Integer(2));
		traces.put(new Integer(2), "remote");

		traces.put("both", new Integer(3));
		traces.put("full", new Integer(3));
		traces.put(new Integer(3), "both");

		/* enforce class registration */
		registerProtocol(protoName, ADDP.class);
	}

	/**
	 * Method maps a trace name to its flag value
	 * 
	 * @return <code>int</code>, -1 if the name is unknown
	 * @param name
	 */
	protected static int tenumval(String name) {
		Integer Val;
		Val = (Integer) traces.get(name);
		if (Val != null)
			return Val.intValue();
		return -1;
	}

	/**
	 * Method maps a trace flag value to its name
	 * 
	 * @return <code>String</code>
	 * @param val
	 */
	protected static String tenumname(int val) {
		String name;
		name = (String) traces.get(new Integer(val));
		if (name != null)
			return name;
		// Unknown values print as "=" plus the number, e.g. 7 gives "=7".
		return new StringBuffer().append("=").append(val).toString();
	}

	/**
	 * Method dumps how the protocol is configured
	 * 
	 * @param who
	 *            String
	 * @param ext
	 *            ADDP_Ext
	 * @return <code>void</code>
	 */
	public static void print_config(String who, ADDP_Ext ext) {
		Util.comlib_printf(0, new StringBuffer().append("(").append(who)
				.append(") local ").toString());
		if (ext.timeout != 0)
			Util.comlib_printf(0, new StringBuffer().append(ext.timeout)
					.append(" msec").toString());
		else
			Util.comlib_printf(0, "OFF");
		Util.comlib_printf(0, ", remote ");
		if (ext.rem_info != 0)
			Util.comlib_printf(0, new StringBuffer().append(ext.rem_info)
					.append(" msec").toString());
		else
			Util.comlib_printf(0, "OFF");
		Util.comlib_printf(
				0,
				new StringBuffer().append(", trace ")
						.append(tenumname(ext.flags & 3)).append("\n")
						.toString());
	}

	/**
	 * Replaces any existing connection state with a fresh ADDP_Ext built from an XKVList; the old
	 * state is only consulted to print the configuration on the first setup.
	 */
	public int xconfig(CLSocket conn, XKVList params) {
		int tmp;
		ADDP_Ext ext_old = (ADDP_Ext) conn.proto_data;
		String ptrace = null;

		ADDP_Ext ext = new ADDP_Ext(this, conn);
		conn.proto_data = ext;

		tmp = get_timeout_msec(params, "addp-timeout");
		if (tmp >= 0 && tmp <= ADDP_MAX_TIMEOUT_SEC * 1000)
			ext.timeout = tmp;

		tmp = get_timeout_msec(params, "addp-remote-timeout");
		if (tmp >= 0 && tmp <= ADDP_MAX_TIMEOUT_SEC * 1000)
			ext.rem_info = tmp;
		else
			ext.rem_info = ext.timeout;

		try {
			ptrace = params.getStringValue("addp-trace");
		} catch (Exception e) {
		}
		if (ptrace != null && ptrace.length() != 0) {
			tmp = tenumval(ptrace);
			// Unknown names give -1 and "off" gives 0; both leave flags unchanged.
			if (tmp > 0) // not off
				ext.flags |= tmp;
		}
		if (ext_old == null)
			if (_addp_debug || (ext.flags & ADDP_TRACE) != 0)
				print_config("addp_sync_xconfig", ext);
		return 0;
	}

	/**
	 * Same as xconfig() but reads options from the Config section given to setConfig().
	 */
	public int config(CLSocket conn) {
		int tmp;
		String ptrace;
		ADDP_Ext ext_old = (ADDP_Ext) conn.proto_data;

		ADDP_Ext ext = new ADDP_Ext(this, conn);
		conn.proto_data = ext;

		tmp = get_timeout_msec(config, section, "addp-timeout");
		if (tmp >= 0 && tmp <= ADDP_MAX_TIMEOUT_SEC * 1000)
			ext.timeout = tmp;

		tmp = get_timeout_msec(config, section, "addp-remote-timeout");
		if (tmp >= 0 && tmp <= ADDP_MAX_TIMEOUT_SEC * 1000)
			ext.rem_info = tmp;
		else
			ext.rem_info = ext.timeout;

		ptrace = config.getOption(section, "addp-trace");
		if (ptrace != null && ptrace.length() != 0) {
			tmp = tenumval(ptrace);
			if (tmp != 0) // not off
				ext.flags |= tmp;
		}
		if (ext_old == null)
			if (_addp_debug || (ext.flags & ADDP_TRACE) != 0)
				print_config("addp_xconfig", ext);
		return 0;
	}

	/**
	 * Initialize user protocol data based on connection type
	 * 
	 * @param conn connection
	 * @return
	 */
	public void init(CLSocket conn) {
		switch (conn.conn_type) {
		// Server side starts with zeroed state and waits for the client's 'I' packet to learn its
		// timeout.
		case -1: // server side
			if (_addp_debug)
				Util.comlib_printf(0, "(addp-init) server side ADDP started\n");
			conn.proto_data = new ADDP_Ext(this, conn);
			break;
		case 1: { // client side
			ADDP_Ext ext = (ADDP_Ext) conn.proto_data;
			int tmpval;

			if (ext == null)
				conn.proto_data = ext = new ADDP_Ext(this, conn);
			if (_addp_debug || (ext.flags & ADDP_TRACE) != 0)
				Util.comlib_printf(
						0,
						new StringBuffer()
								.append("(addp-init) client side ADDP timeout=")
								.append(ext.timeout).append("\n").toString());
			// The client sends its remote timeout in the 'I' packet, adding ADDP_TRACE_FLAG when
			// remote tracing is wanted; the peer adopts this as its own poll timeout.
			tmpval = ext.rem_info;
			if ((ext.flags & ADDP_RTRACE) != 0)
				tmpval |= ADDP_TRACE_FLAG;
			send_pkg(conn, 'I', tmpval,
					_addp_debug || (ext.flags & ADDP_TRACE) != 0);
			// Keepalive runs only if a positive local timeout was configured; timer_reset(conn,
			// true) below applies the same rule and starts the timer.
			if (ext.timeout > 0)
				ext.flags |= ADDP_ACTIVE;
			else
				ext.flags &= (~ADDP_ACTIVE);
			timer_reset(conn, true);
			break;
		}
		default:
			break;
		}
	}

	public void dispose(CLSocket conn) {
		if (conn == null) {
			if (_addp_debug)
				Util.comlib_printf(0, "(addp-dispose) ERROR: no connection data\n");
			return;
		}
		if (conn.proto_data == null) {
			return;
		}
		{
			ADDP_Ext ext = (ADDP_Ext) conn.proto_data;

			if (_addp_debug || (ext.flags & ADDP_TRACE) != 0)
				Util.comlib_printf(0, "(addp-dispose)\n");
			// Stops any pending timer so it cannot fire on a disposed connection.
			ext.free();
			conn.proto_data = null;
		}
	}

	protected boolean is_ADDP_proto(byte[] buf, int offs) {
		// Only the two marker bytes are compared; the action byte is interpreted by
		// packet_length().
		return (buf[offs + 0] == addp_pkg[0] && buf[offs + 1] == addp_pkg[1]);
	}

	public int packet_length(CLSocket conn, byte[] buf, int offs, int buf_len) {
		int res;
		// Fewer than 6 bytes returns 0 (need more data), even though a data header needs only 4.
		if (buf_len < ADDP_PKG_LEN)
			return 0;
		if (is_ADDP_proto(buf, offs)) {
			// Bytes 3-5 form the 24-bit value, e.g. 0x00 0x75 0x30 gives 30000.
			res = (buf[offs + 3] & 0xFF) << 16 | (buf[offs + 4] & 0xFF) << 8
					| (buf[offs + 5] & 0xFF);
			char action = (char) buf[offs + 2];
			ADDP_Ext ext;
			// A control packet can arrive before init(), so state is created lazily here.
			if (conn.proto_data == null)
				init(conn);
			ext = (ADDP_Ext) conn.proto_data;
			/* normalize value for I and R */
			if (action == 'I' || action == 'R') {
				if ((res & ADDP_TRACE_FLAG) != 0)
					ext.flags |= ADDP_TRACE;
				else
					ext.flags &= (~ADDP_TRACE);
				res = res & (~ADDP_TRACE_FLAG);
			}
			if (_addp_debug || (ext.flags & ADDP_TRACE) != 0)
				dump(buf, offs, false);
			switch (action) {
			// Poll from the peer is answered with 'p' echoing the same poll id.
			case 'P': /* poll action */
				send_pkg(conn, 'p', res,
						_addp_debug || (ext.flags & ADDP_TRACE) != 0);
				break;
			case 'p': /* poll ack */
				break;
			// Xoff with a value suspends local polling for that many seconds; the timer then fires
			// timer(), which resumes. A zero value resumes at once.
			case 'X': /* XOff action */
				if (ext.timer != null) {
					ext.timer.stop();
					ext.timer = null;
				}
				if (res != 0) { // off
					ext.flags &= (~ADDP_ACTIVE);
					ext.flags |= ADDP_XOFF;
					ext.timer = new Timer(res * 1000, ext);
					ext.timer.start();
				} else { // on
					ext.flags &= (~ADDP_XOFF);
					timer_reset(conn, true);
				}
				return ADDP_PKG_LEN;
			// On 'R' and 'I' the peer's value becomes the local timeout, and the timer is forcibly
			// restarted with it.
			case 'R': /* timeouts exchange */
				send_pkg(conn, 'r', ext.timeout,
						_addp_debug || (ext.flags & ADDP_TRACE) != 0);
				ext.timeout = res;
				timer_reset(conn, true);
				return ADDP_PKG_LEN;

			case 'I': /* timeouts exchange */
				/* Send local port to remote host */
				send_pkg(conn, 'i', conn.getLocalPort(),
						_addp_debug || (ext.flags & ADDP_TRACE) != 0);
				ext.timeout = res;
				timer_reset(conn, true);
				return ADDP_PKG_LEN;
			case 'i': /* remote information */
				/* Save remote port information */
				ext.rem_info = res;
				break;
			}
			// Any other control packet counts as activity, clearing the idle state.
			timer_reset(conn, false);
			return ADDP_PKG_LEN;
		}
		// Data frames start with a 4-byte big-endian payload length; the returned size includes
		// those 4 bytes, e.g. 100 gives 104.
		res = buf[offs + 0] << 24 & 0xFF000000 | buf[offs + 1] << 16
		                & 0x00FF0000 | buf[offs + 2] << 8 & 0x0000FF00
		                | buf[offs + 3] & 0x000000FF;
		timer_reset(conn, false);
		if (res > MAXDATALENGTH)
			return -1;
		return res + 4;
	}

	public byte[] process_input(CLSocket conn, byte[] buf, int offs, int buf_len) {
		byte[] res;

		if (is_ADDP_proto(buf, offs))
			return null; // ADDP is transparent
		// buf_len here is the whole frame from packet_length(), so the payload is buf_len minus
		// the 4-byte prefix.
		res = new byte[buf_len - 4];
		for (int i = 0; i < buf_len - 4; i++)
			res[i] = buf[offs + i + 4];
		return res;
	}

	public byte[] process_output(CLSocket conn, byte[] buf, int offs, int buf_len) {
		byte[] res;
		if (buf_len > MAXDATALENGTH)
			return null;
		// Control packets from send_pkg() pass through unframed so the peer's is_ADDP_proto() can
		// recognise them.
		if (is_ADDP_proto(buf, offs))
			return buf; // ADDP is transparent
		res = new byte[buf_len + 4];

		// Big-endian length prefix, e.g. 300 bytes gives 00 00 01 2C.
		res[0] = (byte) (buf_len >> 24);
		res[1] = (byte) (buf_len >> 16);
		res[2] = (byte) (buf_len >> 8);
		res[3] = (byte) buf_len;
		for (int i = 0; i < buf_len; i++)
			res[i + 4] = buf[i];
		return res;
	}

	public void configure(CLSocket conn) {
		// XKVList parameters win over a Config section when both were set.
		if (proto_params != null)
			xconfig(conn, proto_params);
		else if (config != null)
			config(conn);
		return;
	}

	/**
	 * Returns milliseconds, or -1 when the option is absent; "1.5" gives 1500 and "30" gives
	 * 30000.
	 */
	protected int get_timeout_msec(XKVList params, String name) {
		XKVPair p;
		try {
			p = params.getPair(name);
		} catch (Exception e) {
			return -1;
		}
		if (p == null)
			return -1;
		if (p.type() == 0) { // string value
			String val = p.stringValue();
			if (val.indexOf('.') != -1) {
				float d = Float.valueOf(val).floatValue();
				return (int) (d * 1000);
			}
			return Integer.valueOf(val).intValue() * 1000;
		}
		return p.intValue() * 1000;
	}

	protected int get_timeout_msec(Config conf, String section, String name) {
		String val;
		val = conf.getOption(section, name);
		if (val == null || val.length() == 0)
			return -1;
		if (val.indexOf('.') != -1) {
			float d = Float.valueOf(val).floatValue();
			return (int) (d * 1000);
		}
		return Integer.valueOf(val).intValue() * 1000;
	}

	/**
	 * Send to other side
	 * 
	 * @param conn connection
	 * @param cmd command
	 * @param val parameter
	 * @param trace boolean
	 * @return <code>void</code>
	 */
	public void send_pkg(CLSocket conn, char cmd, int val, boolean trace) {
		synchronized (addp_pkg) {
		addp_pkg[2] = (byte) cmd;
		// Only the low 24 bits of val are sent, e.g. 30000 (0x007530) becomes 0x00 0x75 0x30.
		addp_pkg[3] = (byte) (((val & (int) 0xFFFFFF) >> 16) & (int) 0xFF);
		addp_pkg[4] = (byte) (((val & (int) 0xFFFFFF) >> 8) & (int) 0xFF);
		addp_pkg[5] = (byte) (val & (int) 0xFF);
		if (trace)
			dump(addp_pkg, 0, true);
		try {
			conn.write(addp_pkg);
		} catch (Exception e) {
		}
		}
	}

	/**
	 * Method prints an ADDP packet
	 * 
	 * @param pkg
	 * @param pkg_offs
	 * @param dir true if outgoing
	 * @return <code>void</code>
	 */
	public void dump(byte[] pkg, int pkg_offs, boolean dir) {
		int val;
		boolean do_ts = true;
		char action;

		val = 0xFF0000 & pkg[pkg_offs + 3] << 16;
		val += 0x00FF00 & pkg[pkg_offs + 4] << 8;
		val += 0x0000FF & pkg[pkg_offs + 5];
		action = (char) pkg[pkg_offs + 2];
		switch (action) {
		case 'I':
		case 'R':
		case 'r':
			Util.comlib_printf(0, new StringBuffer().append("-A").append(action)
					.append("[t/o:").append(val & ~ADDP_TRACE_FLAG)
					.append((val & ADDP_TRACE_FLAG) != 0 ? ",trace" : "")
					.append("]").toString());
			break;
		case 'i':
		case 'p':
			// Outgoing replies ('i', 'p') are printed without a timestamp.
			if (dir)
				do_ts = false;
			// falls through
		case 'P':
		default:
			Util.comlib_printf(
					0,
					new StringBuffer().append("-A").append(action).append("[")
							.append(val).append("]").toString());
			break;
		case 'X':
			if (val != 0)
				Util.comlib_printf(
						0,
						new StringBuffer().append("-A").append("Xoff[")
								.append(val).append(" sec]").toString());
			else
				Util.comlib_printf(0, new StringBuffer().append("-A")
						.append("Xon").toString());
			break;
		}
		Util.comlib_printf(
				0,
				new StringBuffer().append("-").append(!dir ? '<' : '>')
						.append("-?").toString());
		if (do_ts)
			Util.comlib_printf(
					0,
					new StringBuffer().append(" @")
							.append(Util.time__stamp()).append("\n")
							.toString());
		else
			Util.comlib_printf(0, "\n");
	}

	/**
	 * Method is called when ADDP ext timer expired, see TimerAction
	 * 
	 * @return <code>void</code>
	 */

	public synchronized void timer(ADDP_Ext ext) {
		CLSocket conn;
		// Runs when the connection's timer expires; the running timer is always discarded first,
		// and a new one is created only where needed.
		if (ext == null)
			return;
		if (ext.timer != null) {
			ext.timer.stop();
			ext.timer = null;
		}
		conn = ext.conn;
		// An expired Xoff pause resumes normal keepalive, but only if a positive timeout is
		// configured.
		if ((ext.flags & ADDP_XOFF) != 0) {
			if ((ext.flags & ADDP_TRACE) != 0)
				Util.comlib_printf(
						0,
						new StringBuffer()
								.append("(addp-timer) ADDP resumed for ")
								.append(conn.getLocalPort()).append("\n")
								.toString());
			ext.flags &= ~(ADDP_XOFF | ADDP_IDLE);
			if (ext.timeout <= 0)
				return;
			ext.flags |= ADDP_ACTIVE;
		}
		if (ext.last_msg_time != 0) {
			Date now = new Date();
			// If traffic arrived while the timer ran, the remaining time is rescheduled; e.g.
			// timeout 10000, message 6000 ms before expiry gives rem 4000.
			long rem = ext.timeout - (now.getTime() - ext.last_msg_time);
			ext.last_msg_time = 0;
			if (rem > 0) {
				ext.timer = new Timer((int) rem, ext);
				ext.timer.start();
				return;
			}
		} else if ((ext.flags & ADDP_IDLE) != 0) {
			Util.comlib_printf(
					0,
					new StringBuffer().append("ADDP: closing port ")
							.append(conn.getLocalPort())
							.append(" - timed out (").append(ext.timeout)
							.append(" msec), remote socket [")
							.append(ext.rem_info).append("]\n").toString());
			try {
				conn.close();
			} catch (Exception e) {
			}
			return;
		}
		// No recent traffic: send a poll with a fresh id, mark idle and wait one more timeout for
		// any reply.
		send_pkg(conn, 'P', ++(ext.poll_id),
				_addp_debug || (ext.flags & ADDP_TRACE) != 0);
		ext.flags |= ADDP_IDLE;
		ext.timer = new Timer(ext.timeout, ext);
		ext.timer.start();
	}

	/**
	 * Called on every received packet (force false) and on timeout changes (force true); it clears
	 * IDLE so a pending poll no longer leads to closing.
	 */
	synchronized void timer_reset(CLSocket conn, boolean force) {
		if (conn.proto_data == null)
			return;
		ADDP_Ext ext = (ADDP_Ext) conn.proto_data;
		if (force) {
			if (ext.timeout > 0)
				ext.flags |= ADDP_ACTIVE;
			else
				ext.flags &= ~ADDP_ACTIVE;
		}
		ext.flags &= ~ADDP_IDLE;
		if ((ext.flags & ADDP_ACTIVE) != 0) {
			if (ext.timer != null) {
				if (!force) {
					// With a timer already running, only the activity time is noted; timer() later
					// uses it to compute the remaining delay, which avoids restarting the timer on
					// every packet.
					ext.last_msg_time = (new Date()).getTime();
					return;
				}
				ext.timer.stop();
				ext.timer = null;
			}
			ext.last_msg_time = 0;
			ext.timer = new Timer(ext.timeout, ext);
			ext.timer.start();
		} else if ((ext.flags & ADDP_XOFF) == 0 && ext.timer != null) {
			ext.timer.stop();
			ext.timer = null;
		}
	}

	/**
	 * Asks the peer to suspend its polling for the given seconds, clamped to 300; returns -1 for a
	 * non-positive timeout or a connection not using ADDP.
	 */
	public int addp_xoff(CLSocket conn, int timeout) {
		ADDP_Ext ext;
		if (timeout <= 0
				|| conn == null
				|| conn.proto.getClass() != ADDP.class
				|| conn.proto_data == null)
			return -1;
		ext = (ADDP_Ext) conn.proto_data;
		if (timeout > ADDP_XOFF_MAX_TIMEOUT)
			timeout = ADDP_XOFF_MAX_TIMEOUT;
		send_pkg(conn, 'X', timeout,
				_addp_debug || (ext.flags & ADDP_TRACE) != 0);
		return 0;
	}

	public int addp_xon(CLSocket conn) {
		ADDP_Ext ext;
		if (conn == null
				|| conn.proto.getClass() != ADDP.class
				|| conn.proto_data == null)
			return -1;
		ext = (ADDP_Ext) conn.proto_data;
		// A zero value tells the peer to resume polling immediately.
		send_pkg(conn, 'X', 0, _addp_debug || (ext.flags & ADDP_TRACE) != 0);
		return 0;
	}

	{
		// Marker bytes that begin every control packet; is_ADDP_proto() compares incoming data
		// against them.
		addp_pkg[0] = 'p';
		addp_pkg[1] = '2';
	}

}
