package Daldario.ComLib.protocol.addp;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.Timer;
import Daldario.ComLib.TimerAction;
import Daldario.ComLib.protocol.Protocol;

/**
 * ADDP user data
 */

class ADDP_Ext implements TimerAction {
	int timeout = 0;
	int rem_info = 0;
	int flags = 0;
	long last_msg_time = 0;
	int poll_id = 0;
	CLSocket conn;
	Timer timer;
	Protocol proto;

	/**
	 * Constructor
	 * 
	 * @param p Protocol
	 * @param c CLSocket
	 * @return
	 */
	public ADDP_Ext(Protocol p, CLSocket c) {
		proto = p;
		conn = c;
	}

	/**
	 * Copy constructor
	 * 
	 * @param ext ADDP_Ext
	 */
	public ADDP_Ext(ADDP_Ext ext) {
		timeout = ext.timeout;
		rem_info = ext.rem_info;
		flags = ext.flags;
		last_msg_time = ext.last_msg_time;
		timer = ext.timer;
		conn = ext.conn;
		proto = ext.proto;
		poll_id = ext.poll_id;
	}

	/**
	 * Stop the timer, if any
	 * 
	 * @return
	 */
	public void free() {
		if (timer != null) {
			timer.stop();
			timer = null;
		}
	}

	public void onTimer() {
		((ADDP) proto).timer(this);
	}
}
