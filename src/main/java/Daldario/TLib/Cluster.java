/*
 * Keeps one client's connections to a cluster of at most two servers and decides which connection
 * each outgoing message and incoming event goes through. Outgoing requests enter through SendMsg
 * or haSendMsg. Registrations are recorded in reg_queue and broadcast to every connected server
 * whose status is 200, while other messages go to the connection with role 1 or wait in the queue
 * until one exists. Incoming events pass through dispatch_function, where process_ha_event reads
 * link, role, session and switchover messages to update roles, open the peer server and replay
 * registrations before anything reaches the application. Socket failures arrive at
 * texcept_callback, which starts a reconnect or switchover timer or closes every connection
 * through TCloseServer.
 */
package Daldario.TLib;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.Pack.Msg;
import Daldario.ComLib.Pack.PackedMsgLib;
import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.XKV.XKVList;
import Daldario.ComLib.protocol.Protocol;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

public class Cluster {
    private static boolean		bDebug = false;	

    static int					connect_timeout = 3600;
    static int					switchover_timeout = 3600;
    /**
     * When a connection's rattempt is negative, ha_process_server_disconnect reloads it from this
     * value, so the default -1 keeps the count from ever reaching zero and reconnects keep being
     * scheduled.
     */
    static int					reconnect_attempts = -1;
    static int					reconnect_interval = 20000;

    /**
     * Bit field; TCSbit_Active is set by the first link message in process_ha_event, after which a
     * link message without attribute 95 is given status -1 instead of 0.
     */
    private int					status = 0;
    private int					TCSbit_Active = 1;
    /**
     * Receives every event in dispatch_function before any HA filtering, including events that
     * never reach the application.
     */
    private TServerDispatchHandler	preHandler = null;
    
    // the maximum number of servers in a cluster.
    static int					MAX_SERV_PER_CLUSTER = 2;
    /**
     * Role 0 is what new and reconnecting connections start with; isRedundant treats any other
     * role as a sign of a second server, while find_primary looks for role 1, the value
     * ha_set_new_primary assigns.
     */
    final static int			ServerRolePrimary = 0;
    final static int			ServerRoleBackup = 1;
    /**
     * True only while TCloseServer runs, so the event 51 it raises bypasses HA filtering and
     * texcept_callback skips disconnect handling for the sockets it closes.
     */
    private boolean             bCloseAll = false;
    /**
     * Attribute 2 value that marks a reg_queue entry as a lasting registration and an incoming
     * event as one the application must not see.
     */
    public static final int     REF_ID_ABSOLUTE_MAX = 0x7FFFFFFF;
    
    /**
     * When null, createEvent falls back to a plain TEvent.
     */
    EventFactoryIF eventFactory = null;
 
    // 
    // The v vector contains the list of servers
    // in the cluster. reg_queue is the queue of messages
    // that should be sent to the primary server as soon
    // as it is available.
    //

    int sessionID = 0;

    /**
     * reg_queue mixes lasting registrations, whose attribute 2 is REF_ID_ABSOLUTE_MAX, with
     * ordinary messages held until a role-1 connection exists; the two are told apart only by that
     * attribute.
     */
    Vector				v, 
    					reg_queue;

    static TSocketChangeHandler	socketChangeHandler;	

    SwitchoverTimer		switchoverTimer;
    TServer				server;

    //
    //  Public methods
    //
    public Cluster(TServer server) {
        v = new Vector();
        reg_queue = new Vector();
        this.server = server;
        switchoverTimer = new SwitchoverTimer(this);
    }

    public TEvent createEvent() {
        if ( eventFactory != null ) {
            return( eventFactory.createEvent() );
        }
        return( new TEvent() );
    }
    
    //
    //  Declare the socket to be registered.
    //
    public void registerServer(TServerListenThreadExt t) {
        // Duplicates are ignored, so each thread appears in v at most once.
        if (v.contains(t) == false)
            v.addElement(t);
    }

    //
    //  Unregister the server declare the socket to be unregistered.
    //
    public void unregisterServer(TServerListenThreadExt t) {
        debug_println("in unregisterServer:");
        // Stops a running reconnect timer before removal; a ReconnectTimer whose inner timer is
        // null is left as it is.
        if (t.reconnectTimer != null) {
            if (t.reconnectTimer.timer != null) {
                t.reconnectTimer.stop();
            }
        }

        v.removeElement(t);
    }
    public void closeAll() {
        TServerListenThreadExt  t;
        
        // Unlike TCloseServer, this only closes the sockets: the threads stay in v and reg_queue
        // is kept.
        switchoverTimer.stop();
        synchronized(v) {
	        for (int i = 0; i < v.size(); i++) {
	        	t = (TServerListenThreadExt)v.elementAt(i);
	        	try {
	        		t.closeSocket();
	        	} catch(Exception e) {}
	        }
        }
    }
    
    private void printServers() {
        int					i;
        ServerInfo          si;
        TServerListenThreadExt     t;

        debug_println(v.size() + " servers registered {{{");               
        synchronized(v) {
	        for (i=0; i<v.size(); i++) {
	        	t = (TServerListenThreadExt)v.elementAt(i);
	        	si = t.si;
	        	debug_println(si.getPort() + ":status=" + 
	        	ServerInfo.decodeStatus(si.status) + ",role=" + 
	        	ServerInfo.decodeServerRole(si.srv_role) + 
	        	((t.reconnectTimer != null && t.reconnectTimer.timer != null) ?
	        	",timer set" :
	        	",no timer"));				
	        }				
        }
        debug_println("}}}");
    }
    
    /**
     * Returns the first registered connection with role 1, or null when there is none.
     */
    public TServerListenThreadExt find_primary() {
    	TServerListenThreadExt	t;
        int					   i;

        synchronized(v) {
	    	for (i = 0; i < v.size(); i++) {
	    	    t = (TServerListenThreadExt)v.elementAt(i);
	    	    if (t.si.srv_role == 1) {
	    	    	return t;
	    	    }
	    	}
        }

    	return null;
    }

    //
    // Return True if in redundant mode.
    //
    public boolean isRedundant() {
    
        TServerListenThreadExt     t;

        // An empty cluster, or one where every role is still 0, counts as not redundant.
        synchronized(v) {
	        for (int i = 0; i < v.size(); i++) {
		        t = (TServerListenThreadExt)v.elementAt(i);
		        if (t.si.srv_role != ServerRolePrimary) {
		    	    return true;
		        }
	        }
        }

        return false;
    }

	/**
	 * RegisterAll, UnregisterAll and SetInputMask entries are matched by message id; any other
	 * message is matched by its string attribute 20, so a message without that attribute never
	 * matches.
	 */
	private reg_msg registrationExists(PackedMsg msg) {
	    reg_msg					rs;
	    int						i;
	    String					ta = null;
	    boolean					byId = false;

	    switch(msg.getMsgId()) {
	    case TServer.RequestRegisterAll: 
	    case TServer.RequestUnregisterAll:
	    case TServer.RequestSetInputMask:
	    	byId = true;
	    	break;
	    default:
		    try {
		    	ta = msg.getStringAttribValue(20);
		    } catch(Exception e) { ta = null; }
	    	break;
	    }
	    // look for this registration, either by message id
	    // or by the string attribute.
	    for (i=0; i<reg_queue.size(); i++) {
			rs = (reg_msg) reg_queue.elementAt(i);
			if (byId) {
				// UnregisterAll is looked up as RegisterAll, so it finds the stored register-all
				// entry it cancels.
				if (rs.msg.getMsgId() == (msg.getMsgId() == TServer.RequestUnregisterAll ? TServer.RequestRegisterAll : msg.getMsgId())) 
		    		return rs;
			} else {
				String		sta = null;
			    try {
			    	sta = rs.msg.getStringAttribValue(20);
			    } catch(Exception e) { sta = null; }
			    if (sta != null && sta.equals(ta)) {
			    	return rs;
				}
			}
	    }
	    return null;
	}

	private PackedMsg store_msg_for_primary(PackedMsg msg) {
	    reg_msg			crs;
	    if (msg == null)
			return null;
	    
	    crs = new reg_msg();
	    // The queue holds the result of dup(), and that stored object is returned so callers edit
	    // the queued copy rather than the message they passed in.
	    crs.msg = (PackedMsg) msg.dup();
	    reg_queue.addElement(crs);
	
	    return crs.msg;
	
	}

	private void add_registration(PackedMsg msg) {
	    PackedMsg   	pmsg;
	
	    if ((pmsg = store_msg_for_primary(msg)) != null) {
		    // Attribute 2 is replaced by 0x7FFFFFFF. For example, a register request sent with
		    // reference 42 is stored with 0x7FFFFFFF, which makes send_registration_to_server
		    // replay it and ha_set_new_primary keep it.
		    pmsg.deleteAttrib(2);
		    pmsg.AddIntAttrib(2, 0x7FFFFFFF);
		    pmsg.cutBuffer();
		}
	}
	
	private void delete_stored_msg(reg_msg crs) {
	    int		i;
	    
	    if ( crs == null )
	        return;
	        
	    if (crs.msg != null) {
			}

	    // An entry already removed gives index -1 and is skipped, so a second delete of the same
	    // entry has no effect.
	    if ((i = reg_queue.indexOf(crs)) != -1) {
			reg_queue.removeElementAt(i);
	    }
	
	    return;
	}

	private void delete_all_registration() {
	    reg_queue.removeAllElements();
	}

    public TServerListenThreadExt getCurrentTServerListenThreadExt() {
        TServerListenThreadExt		ret;
    	Thread 					thread;

    	// Returns null when called from any thread other than a connection listener, such as an
    	// application thread.
    	thread = Thread.currentThread();
        ret  =  ((thread instanceof TServerListenThreadExt) ?
    			(TServerListenThreadExt) thread :
    			null);
        return ret;
	}
	
	/**
	 * Registration requests are stored, then fall through to the broadcast below; other requests
	 * go only to the role-1 connection or are queued. The result is 0, or -1 when a send fails;
	 * kv1 and kv2 are not read.
	 */
	int haSendMsg(PackedMsg msg, TKVList kv1, TKVList kv2) throws TServerEx {
	    TServerListenThreadExt	t;
	    reg_msg						crs = null;
	    int						ret = 0;
	
	    switch(msg.getMsgId()) {
	        case TServer.RequestRegisterAddress:
	    	case TServer.RequestRegisterAll:
	    		if (registrationExists(msg) == null) {
	    	    	add_registration(msg);
	            }

				// With a single non-redundant connection, it is moved from status 100 to 200 here
				// so the broadcast below already reaches it.
				if (isRedundant() == false) {
				    t = getCurrentTServerListenThreadExt();
				    if (t.si.status == 100) {
				    	t.si.status = 200;
				    }
				}
	    	break;
	    	case TServer.RequestUnregisterAddress:
	    	case TServer.RequestUnregisterAll:
					if ((crs = registrationExists(msg)) != null) {
					delete_stored_msg(crs);
				}
	    	break;
	    case TServer.RequestSetInputMask: 
	    		if ((crs = registrationExists(msg)) != null) {
					delete_stored_msg(crs);
				}
				add_registration(msg);
	    	break;
	    default:
			if (((t = find_primary()) != null) &&
			    t.si.socket.isConnected()) {
				try {
				    msg.SendToSocket(t.si.socket);
				} catch(Exception e) {
				    ret = -1;
				}
		    } else {
				store_msg_for_primary(msg);
			}
			return ret;
		}

		// Only connections that are connected and at status 200 get the message; the first failed
		// send ends the loop with -1, so later servers are skipped.
		synchronized(v) {
		    for (int i = 0; i < v.size(); i++) {
				t = (TServerListenThreadExt)v.elementAt(i);
				if (t.si.socket.isConnected() && 
				    t.si.status == 200) {	
				    try {
						msg.SendToSocket(t.si.socket);
				    } catch(Exception e) {
						ret = -1;
						break;
				    }
				}
		    }
		}
		return ret;
	
	}

	/**
	 * Replays only the lasting registrations, those whose attribute 2 equals REF_ID_ABSOLUTE_MAX,
	 * onto a newly linked socket; a send failure is ignored and the replay continues.
	 */
	public void send_registration_to_server(CLSocket ch) {
	    int			i, ref_id = 0;
	    PackedMsg	smsg;
	
	    for (i=0; i<reg_queue.size(); i++) {
		smsg = ((reg_msg)reg_queue.elementAt(i)).msg;
			try {
			    ref_id = smsg.getIntAttribValue(2);
			} catch(Exception e) {ref_id = 0;}
			if (ref_id == REF_ID_ABSOLUTE_MAX) {
			    try {
				smsg.SendToSocket(ch);
			    } catch(Exception e) {}
			}
	    }
	}

	public void ha_set_new_primary(TServerListenThreadExt t) {
	    ServerInfo					si;
	    PackedMsg					smsg;
	    int							i, ref_id = 0;
	
	    // Gives the connection role 1, then sends it every queued entry that is not a lasting
	    // registration and removes each one whether or not the send succeeded.
	    si = t.si;
	    // now mark it as a primary
	    si.set_role(1);
	
	    // now send all uncommited messages to the server
	    i = 0;
	    // The index advances only when an entry is kept. For example, with entries [reg, msgA,
	    // msgB], msgA is removed at index 1, so msgB moves to index 1 and is read next.
	    while (i < reg_queue.size()) {
		smsg = ((reg_msg)reg_queue.elementAt(i)).msg;
			try {
			    ref_id = smsg.getIntAttribValue(2);
			} catch(Exception e) {ref_id = 0;}
			if (ref_id != 0x7FFFFFFF) {
			    try {
				smsg.SendToSocket(si.socket);
			    } catch(Exception e) {}
			    reg_queue.removeElementAt(i);
			} else
				i ++;
	    }
	}

    	//
	// Establish new connection to the server.
 	// return the new tserver object.
	//
	public TServerListenThreadExt ha_connect(ServerInfo other_si, 
						 String hostname,
						 int port) {
	    // Returns the started listener thread, or null when the socket cannot be opened, the
	    // cluster already holds MAX_SERV_PER_CLUSTER connections, or the handshake fails.
	    TServerListenThreadExt				ths;
	    TServerListenThreadExt				t;
	    CLSocket 								ch = null;
	    XKVList									pparm;
	    String									appl_name, appl_passwd;
	
		pparm = null;
	    appl_name = other_si.appl_name;
	    appl_passwd = other_si.appl_passwd;
	
		if ( other_si.proto_param != null ) {
			try {
                pparm = other_si.proto_param.dup();
            } catch ( Exception e ) {}
            
            if ( pparm == null ) {
                pparm = new XKVList();
            }
			pparm.addString("host", hostname);
			pparm.addInt("port", port);
		}
	
	    try {
			// The socket is opened before the limit check, so when the cluster is full it is
			// closed again right away.
			ch = new CLSocket(hostname, port);
			// there may already be a connection to the
			// same server. No sense to connect twice.
			if ((t=find_by_location(hostname, port)) != null) {
			    // An old entry at the same host and port is removed only while it still has a
			    // reconnect timer; one without a timer stays in v and counts toward the limit.
			    if (t.reconnectTimer != null) {
					// but if there is outstanding timer -
					// it's no use for it since we have 
					// another connection
					unregisterServer(t);
					t.reconnectTimer.stop();
			    }
			}
			if (v.size() >= MAX_SERV_PER_CLUSTER) {
			    ch.close();
			    return null;
			}
				
			// The thread is registered in v before the handshake, so a failed handshake must
			// unregister it, which ts_conn_close does.
			ths = new TServerListenThreadExt(ch, this.server);
			ths.setProtocol( TServer.proto ); // Set the protocol!!!
			// create a timer to reconnect to the server if
			// it goes down.
			ths.reconnectTimer = new ReconnectTimer(this);
			ths.si = other_si;
			ths.setCluster(this);
			this.registerServer(ths);
		} catch(Exception e) {
		    return null;
		}
	
		// The new connection always starts with role 0, whatever role other_si had.
		other_si.socket = ch;
		other_si.srv_prev_role = 0;
		other_si.srv_role = ServerRolePrimary;
		
		try {
		    ts_send_registration(other_si.socket, appl_name, appl_passwd);
		} catch(Exception e) {
		    ts_conn_close(ths);
		    return null;
		}
	
		// Status 100 means the handshake was sent but the registrations are not yet replayed;
		// process_ha_event raises it to 200 when the link-up message 95 arrives.
		other_si.status = 100;
		ths.start(); // after the status: its first event (EventLinkConnected) reads it
	
		return ths;
	
	}

    	//
	// Close connection to the server.
	//

	public void ts_conn_close(TServerListenThreadExt t) {

		if ( t == null )
			return;
			
	    // Removes the thread from v before closing the socket.
	    unregisterServer(t);
	    try {
		t.closeSocket();
	    } catch(Exception e) {}
	}

	/**
	 * Sends the opening handshake: protocol string in attribute 0, application name in 64 and
	 * password in 65 when not null, and the current sessionID in 108. Send errors reach the
	 * caller.
	 */
	public void ts_send_registration(CLSocket ch, String tsname, String passwd)
		throws Exception
	{
		PackedMsgLib lib;
	
		lib = new PackedMsgLib(0);
		lib.AddStringAttrib(0, 
			"tserver protocol 4.2");
		if (tsname != null) {
		    lib.AddStringAttrib(64, tsname);
		}
		if (passwd != null) {
		    lib.AddStringAttrib(
		65, passwd);
		}
		lib.AddIntAttrib(108, sessionID);
	
		lib.SendToSocket(ch);
	}

	/**
	 * Reads key "port-" plus the index, for example "port-0"; a null list or a missing or
	 * unreadable key gives 0.
	 */
	private int ha_get_server_port(TKVList kvl, int index) {
	    int				port;
	    String tname;

	    if (kvl == null)
		return 0;

	    tname = "port-" + Integer.toString(index);
	    port = 0;
	    try {
	 		port = kvl.TKVListGetIntValue(tname);
	    } catch(Exception e) { port = 0; }
	
	    return port;
	}

	/**
	 * Reads key "host-" plus the index, for example "host-0"; a null list or a missing key gives
	 * null.
	 */
	private String ha_get_server_host(TKVList kvl, int index) {
	    String	hs, ts;

	    if (kvl == null)
		return null;

	    ts = "host-" + Integer.toString(index);
	    hs = null;
	    try {
	    	hs = kvl.TKVListGetStringValue(ts);
	    } catch(Exception e) { hs = null; }

	return hs;
	}

	/**
	 * Connects to the server named by host-0 and port-0 of the list, reusing an existing
	 * connection whose socket is still connected and not closed. The new ServerInfo copies name,
	 * password, protocol parameters and retry count from t's info. Returns null when either key is
	 * missing or ha_connect fails.
	 */
	private TServerListenThreadExt ha_open_server(TServerListenThreadExt t, 
						TKVList kvl) {
	    TServerListenThreadExt	rt;
	    ServerInfo						si;
	    ServerInfo						osi;
	    int									port;
	    String								s_host = null;
		
	    // only the first listed server is processed
	    port = ha_get_server_port(kvl, 0);
	    s_host = ha_get_server_host(kvl, 0);

	    if (port == 0 || s_host == null) {
		return null;
	    }
	// check if there is an active connection to such a server
	    rt = null;
	    if ((rt = find_by_location(s_host, port)) != null) {
			osi = rt.si;
			if (osi.socket != null && osi.socket.isConnected() && !osi.socket.isClosed()) {
			return rt;
			}
			// there seems to be a connection that
			// we failed to realize "dead".
			unregisterServer(rt);
	    }
	
	    si = t.si;
	    osi = new ServerInfo(this);
	    osi.srv_name = "(byRef)";
	    osi.appl_name = si.appl_name;
	    osi.appl_passwd = si.appl_passwd;
	    osi.setHost(s_host);
	    osi.setPort(port);
	    if ( si.proto_param != null )
		try {
	    	   osi.proto_param = si.proto_param.dup();
	    } catch(Exception e) {}
	
	    osi.rattempt = si.rattempt;
	
	    return ha_connect(osi, s_host, port);
	}

	private TServerListenThreadExt ha_switch_primary_by_kvlist(CLSocket ch, 
								   TKVList kvl) {
		
	    int									port;
	    String								s_host;

	    port = ha_get_server_port(kvl, 0);
	    s_host = ha_get_server_host(kvl, 0);

	    // The lookup runs before the checks; find_by_location already returns null for a null
	    // host. On success the listed server gets role 1 and the queued messages; the ch parameter
	    // is not used.
	    TServerListenThreadExt	t = find_by_location(s_host, port);
	    if (port == 0 || s_host == null ||
	    		t == null) {
		// nothing good to act upon, leave things as they are.
	       	return null;
	    }
	
	    // mark BACKUP as PRIMARY
	    ha_set_new_primary(t);
	
	    return t;
	}

	private void do_event_server_disconnected(TServerListenThreadExt t) {
	
	debug_println("in do_event_server_disconnected:", t);
	    // Any disconnect that reaches here tears down every connection in the cluster, not only t.
	    TCloseServer();	
	}

	//
	//  TCloseServer
	//
	public int TCloseServer() {
	    int						disc_cnt = 0;
	    TEvent					event;
	    TServerListenThreadExt	t;
	    Vector					tservers;

	    // Works on a copy of v because ts_conn_close removes each thread from v during the loop.
	    bCloseAll = true;
	    tservers = (Vector) v.clone();
	    for (int i = 0; i < tservers.size(); i++) {
		    t = (TServerListenThreadExt)tservers.elementAt(i);
			// there is no need to dispatch disconnect event in here
		    t.bNoNotification = true; 
		    // Counts connections whose socket was still connected before closing; if none were,
		    // the method returns -1.
		    if (t.si.socket.isConnected())
		    	disc_cnt++;
			ts_conn_close(t);
		}
		// Stored registrations are dropped as well, so a later connect starts with an empty
		// reg_queue.
		delete_all_registration();
	
		// notify the application that the servers are disconnected
		if (tservers.size() > 0) {
			event = createEvent();
		    event.Event = 51;
			server.dispatch_handler.dispatch_function(event);
		}
		switchoverTimer.stop();
		bCloseAll = false;

		if (disc_cnt == 0) {
		    // all sockets are closed!
		    return -1;
		}
		return 0;
	}

	void switchover_verify() {
	    TServerListenThreadExt t;
	    // Closes everything only when no connection holds role 1 and at least one is still
	    // registered.
	    if ((t = find_primary()) == null) {
			if ((t = find_by_cluster()) != null) {
		    	do_event_server_disconnected(t);
			}
	    }
	}

	void reconnect_callback(TServerListenThreadExt t) {
	    if (t == null )
		return;
	
	    ServerInfo	si = t.si;
	
	    // Resets the roles to 0 and retries with the same ServerInfo; if ha_connect fails, the
	    // disconnect handling below decides whether to retry again.
	    t.si.srv_prev_role = ServerRolePrimary;
		si.srv_role = ServerRolePrimary;
	
	    if (ha_connect(t.si, t.si.getHost(), 
		   t.si.getPort()) == null) {
		ha_process_server_disconnect(t);
	    }
	}

	/**
	 * Returns 1 when the whole cluster was closed, otherwise 0. A role-1 connection is closed and
	 * the switchover timer started; any other connection either gives up when its retry count is 0
	 * or reschedules a reconnect.
	 */
	public int ha_process_server_disconnect(TServerListenThreadExt t) {
	    ServerInfo 	si = t.si;
	    int			other_status;
	
	    printServers();	
	
	    // The peer's flags plus status must reach 100, the status set after a handshake; with no
	    // other connection the value is 0, so a lone server's failure closes the cluster.
	    if ((other_status = get_cluster_stat_other(t)) < 100) {
		// the other server is not connected
		do_event_server_disconnected(t);
		return 1;
	    }
	
	    if (t.si.srv_role == 1) {
		// close current socket
		ts_conn_close(t);
		switchoverTimer.start(switchover_timeout);
		return 0;
	    }
	
		if (t.si.rattempt == 0) {
		    ts_conn_close(t);
		    return 0;
		}
	
		// reset the role and restart the ReconnectTimer.
		
		t.si.srv_prev_role = ServerRolePrimary;
		si.srv_role = ServerRolePrimary;
	
		// Counts down a positive count, for example 3, 2, 1, then 0, and at 0 the branch above
		// closes the connection; a negative count is reloaded from reconnect_attempts.
		if (t.si.rattempt > 0)
		    t.si.rattempt--;
		else
		    t.si.rattempt = reconnect_attempts;
	
		if (t.reconnectTimer != null) {
		    t.reconnectTimer.start(reconnect_interval, t);
		}
	
		return 0;
	}

	private int get_cluster_stat_other(TServerListenThreadExt t) {
	
	    TServerListenThreadExt		ot;

	    synchronized(v) {
		for (int i = 0; i < v.size(); i++) {
		    ot = (TServerListenThreadExt)v.elementAt(i);
		    // Reports only the first connection that is not t.
		    if (!ot.equals(t))
			return ot.si.getFlags() + ot.si.status; 
		}
	    }
	
	    return 0;
	}

	private TServerListenThreadExt find_by_location(String hs, int port) {
		String						uh = null;
		TServerListenThreadExt		ot;
	
		if ( hs == null )
			return null;
		
		uh = hs;
		try {
			// Names are resolved to an address string so they compare with the stored host; if
			// resolution fails, the name is compared as given, case-insensitively.
			uh = InetAddress.getByName(hs).getHostAddress();
		} catch ( UnknownHostException uhe ) {} // use passed-in address
		synchronized(v) {
			for (int i = 0; i < v.size(); i++) {
				ot = (TServerListenThreadExt)v.elementAt(i);
				if ( ot == null ) 
					continue;
				if ( uh.equalsIgnoreCase(ot.si.getHost()) &&
					( ot.si.getPort() == port ) ) {
					return ot;
				}
			}
		}
	
		return null;
	}

	private TServerListenThreadExt find_by_cluster() {
	    if (v.size() != 0) {
			// Returns the first registered connection regardless of role.
			return (TServerListenThreadExt)v.elementAt(0);		
	    }
	
	    return null;
	}

	//
	//  Dispathes events
	//
	protected void setPreHandler(TServerDispatchHandler h) {
		preHandler = h;
	}
    
	public void dispatch_function(TEvent event, TServerDispatchHandler objFun) {
	        
	    if (preHandler != null) {
	    	preHandler.dispatch_function(event);
	    }
	    
	    // Outside HS mode, and for events not read on a listener thread, events go to objFun
	    // unchanged.
	    if (!TLib.isHS()) {
	    	objFun.dispatch_function(event);
	    	return;
	    }
	
	    TServerListenThreadExt t = getCurrentTServerListenThreadExt();
	    if (t == null) {
			objFun.dispatch_function(event);
			return;
	    }

		if ((event.Event == 51) && this.bCloseAll) {
			objFun.dispatch_function(event);
			return;
    	}
		
	    // An event arriving on this connection stops its pending reconnect timer.
	    if (t.reconnectTimer != null) {
			t.reconnectTimer.stop();
	    }

	    // Only events that process_ha_event marks as unrelated to HA (0) go on; it has already
	    // handled 1 and 2.
	    if (process_ha_event(t, event, objFun) == 0) {
	    	
    		int refId = -1; 
	    	try { refId = event.ReferenceID; } catch(Exception e) {}
		
	    	// Events from a connection without role 1, and replies to replayed registrations
	    	// carrying REF_ID_ABSOLUTE_MAX, go to process_event_locally instead of the
	    	// application.
	    	if ( (find_primary() == t) && (refId != REF_ID_ABSOLUTE_MAX)) {
	    		process_event(event, objFun);
	    	} else {
	    		process_event_locally(event);
	    	}
	    }
	}
    
    //
    //  Sends an message.
    //
	public void SendMsg(PackedMsg msg, TKVList kvL, TKVList kv2) throws TServerEx {
	    	 
    	TServerListenThreadExt	t;
    	reg_msg                 crs = null;

    	// Both lists are attached first, so stored registrations carry attributes 17 and 53 as
    	// well.
    	msg.AddKVListAttrib(17, kvL);
    	msg.AddKVListAttrib(53, kv2);

	    switch(msg.getMsgId()) {
		case 3 :
		case 5 :
	    		if ( registrationExists( msg ) == null ) {
	    			add_registration(msg);
	            }

				// Unlike haSendMsg, this promotes the first registered connection rather than the
				// calling thread's, and skips it when v is empty.
				if ( isRedundant() == false ) {
				    t = find_by_cluster();
				    if ( t != null ) {
					   	if ( t.si.status == 100 ) {
					    	t.si.status = 200;
					   	}
					}
				}
	    		break;
		case 4 :
		case 6 :
				if ( ( crs = registrationExists(msg) ) != null ) {
					delete_stored_msg( crs );
				}
	    		break;
	    case 7 : 
	    		if ( ( crs = registrationExists(msg) ) != null ) {
					delete_stored_msg(crs);
				}
				add_registration(msg);
	    		break;
	    default:
			// Non-registration messages go to the role-1 connection with a non-null, connected
			// socket; otherwise they are queued until ha_set_new_primary sends them. Send failures
			// become TServerEx code 3.
			if ( ( ( (t = find_primary()) != null ) ) &&
			    ( t.si.socket != null ) &&
			    t.si.socket.isConnected() ) {
				try {
				    msg.SendToSocket(t.si.socket);
				} catch(Exception e) {
				    throw new TServerEx(3,
							"Cannot send: " +
							e.getMessage());
				}
		    } else {
				store_msg_for_primary(msg);		
			}
			return;
		} 

		// Broadcasts to each connection at status 200; the first failure throws TServerEx, so
		// later servers are skipped.
		synchronized(v) {
		    for (int i = 0; i < v.size(); i++) {
				t = (TServerListenThreadExt)v.elementAt(i);
				if ( t.si.socket==null )
					continue;
				if (t.si.socket.isConnected() && 
				    t.si.status == 200) { 
				    try {
								msg.getIntAttribValue(2);
								msg.SendToSocket(t.si.socket);
				    } catch(Exception e) {
						throw new TServerEx(3,
							"Cannot send: " +
							e.getMessage());
				    }
				}
		    }
		}
		delete_stored_msg(crs);
	}

	//
	//  process each event structre
	//    
    private void process_event(TEvent event, TServerDispatchHandler objFun) {
    	objFun.dispatch_function(event);
    }

	private void process_event_locally(TEvent event) { 
		
	}
	
	//
	//   Processes all HA-events
	//   @return:
	//			0 - event is not relevant to HA.
	//			1 - event is HA-passorder event and it should not be 
	//				passed over the application.
	//			2 - event is HA-passorder event and it's also should be
	//			    visible to the application.
	//
	private int process_ha_event(TServerListenThreadExt t, 
			TEvent event, TServerDispatchHandler objFun)
	{
	    int									msgId;
	    int									distType;
	    // Stays -1 unless attribute 95 of a link message gives the server's answer.
	    int 								retStatus = -1;
	    int									newSessionID;
	    TKVList								kvl = null;
	    PackedMsg					     	msg;
	    int									sessionIDChanged = 0;
	
	    ServerInfo							si;
	
	    si = t.si;

	    msg = event.getPackedMsg();
	    if (msg == null) {
	    	return 0;
	    }

	    // Events without a packed message, or whose message cannot be unpacked, count as unrelated
	    // to HA and return 0.
	    Msg m = msg.unpack();
	    if (m == null) {
	        return 0;
	    }

	    msgId = m.getMsgId();
		
	    switch(msgId) {
		case 94 :
		case 95 :

	    	// Message 95 marks the link as connected and 94 as disconnected; both go through the
	    	// same role handling.
	    	if (msgId == 95) {
	    		si.states |= ServerInfo.LINK_CONNECTED;
	    	} else {
	    		si.states &= ~ServerInfo.LINK_CONNECTED;
	    	}
	    	
	    	try {
	    		retStatus = m.getIntAttribValue(95);
	    	} catch(Exception e) {
	    	    // Without attribute 95, the first link message of the cluster is taken as 0 and
	    	    // later ones as -1.
	    	    if ((status & TCSbit_Active) > 0)
				    retStatus = -1;
				else
				    retStatus = 0;
	    	}
			status |= TCSbit_Active;

	    	try {
		    	newSessionID = m.getIntAttribValue(108);
	    	} catch(Exception e) { newSessionID = 0; }
	    	// A stored session ID of 0 takes any positive new one. When the IDs differ, the change
	    	// is flagged, but the new one is adopted only with status 0; for example, stored 5,
	    	// new 7 and status 1 flags the change and keeps 5.
	    	if (newSessionID > 0) {
	    	    if (sessionID > 0) {
					if (sessionID != newSessionID) {
					    sessionIDChanged = 1;
				    	if (retStatus == 0)
							sessionID = newSessionID;
					}
		    	} else
					sessionID = newSessionID;
	    	}

			// Status 0 makes this connection role 1 and status 1 gives it role 2, after any peer
			// listed in attribute 51 is opened. With status -1 it becomes role 1 only when no
			// connection has a nonzero role.
			if (retStatus != -1) {

	    	    try {
			    	kvl = m.getTKVListAttribValue(51);
	    	    } catch(Exception e) {}
		
				if (kvl != null) {
				    ha_open_server(t, kvl);
				}
	    	    if (retStatus == 0) {
					ha_set_new_primary(t);
	    	    } else if (retStatus == 1) {
						si.set_role(2);
	    	    }
			} else {
				if (isRedundant() == false) {
				    ha_set_new_primary(t);
				}
			}
		
			// The handshake status 100 is raised to 200 only once the link is up and the lasting
			// registrations have been replayed.
			if ((m.getMsgId() == 95) && si.status == 100)  	{
			    send_registration_to_server(si.socket);			
				si.status = 200;
			}
		
			// A role-1 connection passes the link event to the application and returns 2.
			if (si.srv_role == 1) {
				process_event(event, objFun);
	    		return 2;
			}

			// With no role-1 connection, the switchover timer starts and the event is kept from
			// the application.
			if (find_primary()==null) {
			    // we want to wake up one of the sockets
			    // after this timer.
			    switchoverTimer.start(switchover_timeout);
			    break;
			}

			// A changed session ID means the server restarted: this connection is dropped without
			// notifying the application, its status goes back to 0, and a reconnect is scheduled.
			if (sessionIDChanged == 1) {
			    //
			    // Server has restarted
			    //
			    t.bNoNotification = true;   // no notification neigther 
							// for primary nor for backup
			    t.disconnect();
			    t.si.status = 0;
			    if ( t.reconnectTimer == null)
				t.reconnectTimer = new ReconnectTimer(this);

        		System.out.println(t.si.getPort()+" "+newSessionID+" reconnect_interval: "+Cluster.reconnect_interval);
			    t.reconnectTimer.start( reconnect_interval, t );
			}
		
	    	break; // ServerInfo

	    case 132:
		
	        try {
	    	   kvl = m.getTKVListAttribValue(51);
	        } catch(Exception e) {kvl = null;}
	
	    	try {
	    		distType = m.getIntAttribValue(62);
	    	} catch(Exception e) { distType = -1; }
	
		    // Distribution type 1 swaps roles between the two connections, with t getting 2 and
		    // the other 1. It then tries to promote the server listed in attribute 51; when that
		    // list is missing or names no known connection, t keeps role 2.
		    if (distType==1) {
		
		// is redundant, simply swap servers
		    	if (v.size() > 1) {
		    	    t.si.srv_role = 2;
		    	    for (int i = 0; i < MAX_SERV_PER_CLUSTER; i++) {
		    	    	TServerListenThreadExt lt = (TServerListenThreadExt)v.elementAt(i);
		    	    	if (t != lt)
		    	        lt.si.srv_role = 1;
		    	    }
		    	}

				if (kvl == null || 
				    ha_switch_primary_by_kvlist(si.socket, kvl) == null) {
						    si.srv_role = 2;
				}
	    	}
	    	
	    	// Opens or reuses the listed peer; a null list returns early inside ha_open_server.
	    	ha_open_server(t, kvl);
	    	
		    break;
	    	
		case 133 :
		
			// Message 133 makes t role 1. When t's link is up, the application first gets a
			// synthesized event 95 for each other connection whose link is down, then the original
			// event.
			ha_set_new_primary(t);
		// notify about every other server whose link is not connected
		if (v.size()>1 && (si.states & ServerInfo.LINK_CONNECTED)>0) {	    		
                        int i;
		    		for (i=0; i < MAX_SERV_PER_CLUSTER; i++) {
			    	    TServerListenThreadExt lt = (TServerListenThreadExt)v.elementAt(i);
			    	    if (t != lt && (lt.si.states & ServerInfo.LINK_CONNECTED) == 0) {
				    		// send a synthesized event
				    		process_event( 
				    		    new TEvent(95), 
							       objFun);
			    	    }
					}    	
		    	}	
			    process_event(event, objFun);
	    	    return 2;
	    default:
			// process all other messages here.
			return 0;
	    }

	    process_event_locally(event);
		
		return 1;		
	}

	public void TProtocolReconfig(XKVList kvlc) throws Exception {		
		TServerListenThreadExt	tls = null;
		
		// Each connection gets its own Protocol built from kvlc; an exception stops the loop and
		// leaves later connections unchanged.
		for ( int i = 0; i < v.size(); i++ ) {
			tls = (TServerListenThreadExt)v.elementAt(i);
			if ( tls != null ) {
				tls.setProtocol( Protocol.createFromXKVList( kvlc ) );
				tls.reconfig();
			}
		}
	}
    
    //
    //  Called when exception is occur.
    //
    public void texcept_callback(TServerListenThreadExt t) {
    	
	    // Status 0 removes the connection from broadcasts and from the peer check in
	    // get_cluster_stat_other.
	    t.si.status = 0;

	    if ( !bCloseAll ) {
			ha_process_server_disconnect(t);
		}
    }

    //
    //  Diagnostic functions
    //
    public static void debug_println(String s) {
    	if ( bDebug == false )
    	    return;
		System.out.println(s);
    }
    
    public static void debug_println(String s, TServerListenThreadExt t) {
    	if ( bDebug == false )
    	    return;
		// Prefixes the message with the connection's port.
		System.out.println(t.si.getPort() + ":" + s);
    }

    //
    // Configuration methods
    //
   	public static void setConnectTimeout(int t) {
   		connect_timeout = t;
   	}
   	
   	public static int getConnectTimeout() {
   		return(connect_timeout);	
   	}

   	public static void setSwitchoverTimeout(int t) { 
   		switchover_timeout = t;
   	}

   	public static int getSwitchoverTimeout() {
   		return(switchover_timeout);	
   	}

   	public static void setReconnectAttempts(int v) {
   		reconnect_attempts = v;
   	}

   	public static int getReconnectAttempts() {
   		return(reconnect_attempts);	
   	}

   	public static void setReconnectInterval(int v) {
   		reconnect_interval = v;
   	}

   	public static int getReconnectInterval() {
   		return(reconnect_interval);	
   	}
}
