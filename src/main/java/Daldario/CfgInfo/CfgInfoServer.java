package Daldario.CfgInfo;

import Daldario.CfgLib.CfgApplication;
import Daldario.CfgLib.CfgConnInfo;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgHAType;
import Daldario.CfgLib.CfgHost;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgTraceMode;
import Daldario.CfgLib.CfgWrongAPIParametersException;
import Daldario.ComLib.TKV.TKVList;

/**
 *	Represents "static" information about Daldario server.
 *	This information comes from Configuration DB.  
 */
public class CfgInfoServer extends CfgInfoApplication {
/*************************************************
 * Public section
 ************************************************/
	/**
	 * 
	 * @param appDbid server dbid
	 */
	public CfgInfoServer(long appDbid) {
		super(appDbid);
	}
	
	/**
	 * Refresh information  from Configuration DB
	 */
	public void refresh() {
		// Marked not ready first, so readiness is signalled again only when the whole chain,
		// including the host lookup, has completed.
		setObjectNotReady();
		
		if( null == getCfgInfoSource() ) {
			notifyUpLinkOnError();
			return;
		}

		CfgObjectType objType =  this.getObjectType();
		TKVList opts = new TKVList();
		if( null == opts ) {
			notifyUpLinkOnError();
			return;		
		}
		// The DBID filter with state 1 limits the query to this one server object.
		opts.TKVListAddInt("dbid", getDBID().intValue());
		opts.TKVListAddInt("state", 1);
		Long reqID;
		try {
			 reqID = new Long(getCfgInfoSource().getObjectInfo(objType, opts, null));
			// The request ID is registered in the shared table so the asynchronous reply can be
			// routed back to this object.
			CfgInfoDesktopConfiguration.requestTable.put(reqID, this);  
		} catch (CfgNotConnectedException e) {
			notifyUpLinkOnError();
			return;
		}
		return;
	}

	/**
	 * 	Processes configuration events
	 * @param event configuration event
	 * @return true when event's been processed
	 */
	public boolean advise(CfgEvent event) {
		// Returns false for events that belong neither to this server nor to its backup chain, so
		// the caller can offer them elsewhere.
		switch(event.cfgObjectType.getEnumValue()) {
		case CfgObjectType.CFGApplication: // application object
			CfgApplication cfgApp = (CfgApplication)event.cfgObject;
			// The backup chain is checked before this server's own DBID; isMyEvent walks the whole
			// chain recursively.
			if (null != this.backupServer && this.backupServer.isMyEvent(event.cfgObject.DBID)){
				/*
					If backup is used, 
					here we get information about primary and
					backup server. The event belongs to the
					backup chain, so it is passed on.
				 */
				this.backupServer.advise(event);
				return true;
			}
			if (	(null != cfgApp) &&
					//Check if this is the event we've looking for 
					(this.getDBID().equals(event.cfgObject.DBID))
			) {			
				//Save application information
				this.setAppName(event.cfgObject.name);
				// Without serverInfo, the port and host DBID keep their previous values.
				if (null != cfgApp.serverInfo) {
					this.setServerPort(cfgApp.serverInfo.port);
					this.setHostDBID(cfgApp.serverInfo.hostDBID);
				}
				//Save server options (user-properties+connection protocol options)
				this.setUserProperties(event.cfgObject.userProperties);
				
				this.setRedundancyType(cfgApp.redundancyType);
				
				// Only a non-null, positive backup DBID creates a backup; otherwise the host is
				// fetched directly.
				if (	
					null != cfgApp.serverInfo && 
					null != cfgApp.serverInfo.backupServerDBID &&
					cfgApp.serverInfo.backupServerDBID > 0

				) {
					//In case of backup server is being used
					//we pass all actions to backupCfgInfoServer
					this.backupServer = new CfgInfoServer(cfgApp.serverInfo.backupServerDBID);
					// The uplink and source are set before refresh, because refresh reports errors
					// to the uplink and needs the source. This server's host is fetched later, in
					// onReadyNotify, once the backup is ready.
					this.backupServer.advise(this);
					this.backupServer.setCfgInfoSource(this.getCfgInfoSource());
					this.backupServer.refresh();
				}
				else {
				   	//We dont have backup server
					//we have to get host information 
					this.backupServer = null;
			    	this.refreshHostInfo();
				}
				return true;
			}  else
				return false;
		case CfgObjectType.CFGHost: // host object
			// A host event goes to the backup only while it is waiting for a host. isMyHostEvent
			// matches a host DBID anywhere in the chain.
			if (	
				backupServer != null &&
				backupServer.isWaitingForHost() &&
				backupServer.isMyHostEvent(event.cfgObject.DBID) 			   
			) {
				//If backup is used, we pass host event to it
				backupServer.advise(event);
				return true;
			}
			// The host DBID is compared as an int. The null host-name check makes only the first
			// matching host event count; later ones return false.
			if (		
							(this.getHostDBID() == event.cfgObject.DBID.intValue())
							            //Host information hasn't been got yet
				&&  	(null == this.getServerHost())
			){
				//We are waiting for information about our host
				this.setServerHost(event.cfgObject.name);
				this.setServerHostIPAddress(((CfgHost)event.cfgObject).IPaddress);
				// Cleared so that later host events are no longer routed to this server from a
				// primary.
				bIsWaitingForHost = false;
				this.setObjectReady();
				this.notifyUpLinkOnReady(this);
				return true;
			}
			else
				return false;
		default:
			return false;			
		}		
	}		

	/**
	 * @return String - Server's port
	 */
	public String getServerPort(){
		return port;
	}
	
	/**
	 * @return String - Server's host name
	 * @see Daldario.CfgLib.CfgHost#name
	 */
	public String getServerHost() {
		return host;
	}
	
	/**
	 * @return String - Server's host IPadress
	 * @see Daldario.CfgLib.CfgHost#IPaddress
	 */
	public String getServerHostIPAddress() {
		return hostIPAddress;
	}
	
	/**
	 * Sets "read DN information from switches" flag 
	 */
	public void readDNInfo() {
		this.readDNs = true;
	}
	
	/**
	 * Resets "read DN information from switches" flag
	 */
	public void dontReadDNInfo() {
		this.readDNs = false;
	}

	public CfgInfoServer getBackupServer(){
		return this.backupServer;
	}

	/**
	 * Server port
	 */
	private String port = null;
	/**
	 * Server's host name 
	 */
	private String host = null;
	/**
	 * Server's host IP address 
	 */
	private String hostIPAddress = null;
	
	/**
	 * Server's host DBID 
	 */
	private Long hostDBID = null;
	/**
	 * "Read DNs" flag 
	 */
	private boolean readDNs = false;
	/**
	 * @see Daldario.CfgLib.CfgConnInfo
	 */
	private String connProtocol = null;
	/**
	 * @see Daldario.CfgLib.CfgConnInfo
	 */
	private int timeoutLocal = 0;
	/**
	 * @see Daldario.CfgLib.CfgConnInfo
	 */
	private int timeoutRemote = 0;
	/**
	 * @see Daldario.CfgLib.CfgConnInfo
	 */
	private CfgTraceMode mode = null;
	
	
/**************************************************************************
 *																						*
 * 									Protected section										*
 *																						*
 *************************************************************************/	
	/**
	 * Sets port
	 */
	protected void setServerPort(String port) {
  		 this.port = port;
  	}
  	
	/**
	 * Sets host DBID
	 */
  	protected void setHostDBID(long hDBID) {
  		this.hostDBID = new Long(hDBID);
  	}
  	
	/**
	 * 
	 * @return host's DBID
	 */
  	protected int getHostDBID() {
  		// An unset host DBID reads as 0, which refreshHostInfo treats as "no host".
  		if (null == this.hostDBID)
  			return 0;
  		return this.hostDBID.intValue();
  	}

	protected void setServerHost(String _host) {
  		this.host = _host;
  	}
  	
  	protected void setServerHostIPAddress(String ip) {
  		this.hostIPAddress = ip;
  	}

  	protected void refreshHostInfo() {
  		// With no host configured, the server becomes ready at once and no query is sent.
  		if (0 == this.getHostDBID()) {
  			this.setObjectReady();
  			this.notifyUpLinkOnReady(this);
  			return;
  		}

  		if( null == this.getCfgInfoSource() ) {
  			notifyUpLinkOnError();
  			return;
  		}
    
  		TKVList opts = new TKVList();
  		if( null == opts ) {
  			notifyUpLinkOnError();
  			return;		
  		}
  		opts.TKVListAddInt("dbid", this.getHostDBID());		
  		opts.TKVListAddInt("state", 1);
  		CfgObjectType objType;
		try {
			objType = new CfgObjectType(CfgObjectType.CFGHost); // host object
		} catch (CfgWrongAPIParametersException e) {
			objType = null;
		} 
  		try {
			// Set before the request so the reply can be routed here; reset on failure so host
			// events are not routed here.
			bIsWaitingForHost = true;
			getCfgInfoSource().getObjectInfo(objType, opts, null);
		} catch (CfgNotConnectedException e) {
			bIsWaitingForHost = false;
			notifyUpLinkOnError();
		}
  	}
  	
	/**
	 * Initialises from CfgConnInfo configuration object
	 */
	public void initFromDelta(CfgConnInfo connInfo) {
		// A null connInfo is ignored, and no refresh happens.
		if ( null == connInfo )
			return;
		
		this.initConnInfo(connInfo);
		// Connection info is stored before refresh, so it is already available when readiness is
		// reported.
		this.refresh();
	}	
	
	/**
	 * connInfo must be non-null; this method does no check.
	 */
	public void initConnInfo(CfgConnInfo connInfo) {
		this.connProtocol = connInfo.connProtocol;
		this.timeoutLocal = connInfo.timoutLocal;
		this.timeoutRemote = connInfo.timoutRemote;
		this.mode = connInfo.mode;
	}
	
	/**
	 * @return Name of connection protocol specified in Configuration DB
	 */
	public String getConnProtocolName() {
		return this.connProtocol;	
	}
	/**
	 * @return Local timeout of connection protocol specified in Configuration DB
	 */
	public int getConnProtocolLocalTimeout() {
		return this.timeoutLocal;	
	}
	/**
	 * @return Remote timeout of connection protocol specified in Configuration DB
	 */
	public int getConnProtocolRemoteTimeout() {
		return this.timeoutRemote;		
	}
	/**
	 * @return Trace mode of connection protocol specified in Configuration DB
	 */
	public CfgTraceMode getConnProtocolTraceMode() {
		return this.mode;		
	}

	/**
	* Callback method used to notify CfgInfo object when downlink error happened
	*/
	public void onErrorNotify(){
		// A downlink error, such as a failing backup, still leads to this server's own host
		// lookup, so it can become ready without the backup.
		this.refreshHostInfo();
		return;
	}
		
	/**
	 * Callback method for overriding in subclasses.
	 * Called when CfgInfo object has notified 	
	 * about that *it* has become ready.
	 * When the backup server has become ready
	 * we need to get information about related host 
	 */
	public void onReadyNotify(CfgInfoBasicObject readyObj){
		// Only a server becoming ready (the backup) triggers the host lookup.
		if( readyObj instanceof CfgInfoServer ) {
			this.refreshHostInfo();
		}
	}
	
	protected void setRedundancyType(CfgHAType rt) {
		redundancyType = rt;
	}
	
	public CfgHAType getRedundancyType() {
		return redundancyType;
	}
	
/**************************************************************************
 *																						*
 * 									Private section										*
 *																						*
 *************************************************************************/
  	/**
  	 * Redundancy type of the server application
  	 */
  	private CfgHAType redundancyType = null;
  	/**
  	 * In case of CfgInfoServer has backup - 
  	 * we have to correctly pass "Host" event.
  	 * In case of CfgInfoServer hasn't backup 
  	 * we also use it to tune event-processing  
  	 */
	private boolean bIsWaitingForHost = false;
	private boolean isWaitingForHost(){return this.bIsWaitingForHost;}
	private boolean isMyEvent(Long evDBID) {
		boolean res = false;
		// A null DBID never matches.
		if (null == evDBID)
			return res;
		if (evDBID.equals(this.getDBID()))
			res = true;
		else if (this.backupServer != null) //We have to recursively check all chain
			res = this.backupServer.isMyEvent(evDBID);
		return res;					
	}
	private boolean isMyHostEvent(Long evDBID) {
		boolean res = false;
		if (null == evDBID)
			return res;
		// An event with DBID 0 matches when no host DBID is set, because getHostDBID returns 0.
		if (evDBID.longValue() == this.getHostDBID())
			res = true;
		else if (this.backupServer != null) //We have to recursively check all chain
			res = this.backupServer.isMyHostEvent(evDBID);
		return res;					
	}
	
	/**
	 *  CfgInfoServer can have backup server 
	 */
	private CfgInfoServer backupServer = null;	

}
