/*
 * Listens on one client socket and turns each packed message passed to ProcessPacket into a TEvent
 * for the dispatch handler, which is cast to TServerDispatchHandler. Events come from the handler
 * itself when it also implements EventFactoryIF; otherwise a plain TEvent is built. When lost()
 * runs, the socket is closed. Unless bNoNotification is set, the cluster callback or a disconnect
 * event (Event 51) follows.
 */
package Daldario.TLib;

import Daldario.ComLib.Pack.DispatchHandler;
import Daldario.ComLib.Pack.ListenThreadExt;
import Daldario.ComLib.Pack.PackedMsgLib;

import java.net.Socket;

public class TServerListenThreadExt extends ListenThreadExt{
	private boolean isEventFactory = false;
	ServerInfo si;
	Cluster ha;
	ReconnectTimer reconnectTimer;
	boolean bNoNotification = false;
	
	public TServerListenThreadExt(Socket clientSocket, DispatchHandler dh) {
		super(clientSocket, dh);
		if(dh instanceof EventFactoryIF){
			isEventFactory = true;
		}
	}
	
	public void setCluster(Cluster ha){
		this.ha = ha;
	}
	
	public void fireDisconnectEvent(){
		TEvent ev = createDisconnectEvent();
		((TServerDispatchHandler)dispatchHandler).dispatch_function(ev);
	}
	
	public TEvent createDisconnectEvent(){
		TEvent ev = createEvent();
		ev.Event = 51;
		return ev;
	}
	
	protected void lost(){
		if(serverSocket!=null){
			try{
				serverSocket.close();
			}catch(Exception e){
				System.out.println("Can't close socket: "+e.getMessage());
			}
		}
		if(bNoNotification) return;
		// In HS mode ha is used without a null check, so setCluster must have been called before
		// the connection can be lost.
		if(TLib.isHS()) ha.texcept_callback(this);
		else fireDisconnectEvent();
	}
	
	protected void ProcessPacket(PackedMsgLib pm){
		TEvent ev = createEvent();
		TEvent.PackedMsgLib2TEvent(pm, ev);
		dispatch_function_safe(ev);
	}
	
	/**
	 * Only the exception's class is printed, and the exception does not propagate back into
	 * ProcessPacket.
	 */
	public void dispatch_function_safe(TEvent ev){
		try{
			((TServerDispatchHandler)dispatchHandler).dispatch_function(ev);
		}catch(Exception ex){
			System.out.println("Exception in custom DispatchHandler: "+ex.getClass());
		}
	}
	
	public TEvent createEvent(){
		TEvent ev;
		if(isEventFactory){
			ev = ((EventFactoryIF)dispatchHandler).createEvent();
		}else{
			ev = new TEvent();
		}
		return ev;
	}
	
	public void start(){
		super.start();
		if(si != null) Cluster.debug_println(si.port+": new thread started");
	}
	
	// re-applies the protocol just set by setProtocol() on the open connection
	public void reconfig(){
		if(proto != null){
			proto.dispose(serverSocket);
			proto.configure(serverSocket);
			proto.init(serverSocket);
		}
	}
}
