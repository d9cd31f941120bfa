/*
 * Coordinates the loading of a desktop's configuration. It owns the user, application and place
 * info objects and a list of DN objects, opens a CfgInfoClient connection for them, and receives
 * every configuration event through advise. Loading is a chain driven by ready notifications:
 * refresh reloads the user, the user's ready notice starts the application reload, and place and
 * DN data arrive as object-info events. Five flags track the user, application, servers, DNs and
 * place. Only when all five are set does this object become ready, register for change events and
 * notify its own up-link. Later change events update the held objects and are passed on to
 * registered CfgInfoEventListener instances.
 */
package Daldario.CfgInfo;

import Daldario.CfgLib.CfgAppType;
import Daldario.CfgLib.CfgApplication;
import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgDN;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgEventType;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgPerson;
import Daldario.CfgLib.CfgPlace;
import Daldario.CfgLib.CfgWrongAPIParametersException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class CfgInfoDesktopConfiguration extends CfgInfoBasicObject{
	private int port;
	private String appName;
	private String appPassword;
	private String userName;
	private String userPassword;
	private String host;
	private CfgAppType appType;
	private CfgInfoUser user;
	private CfgInfoApplication application;
	/**
	 * Holds CfgInfoDN objects for the DNs of the current place. The list is emptied on each place
	 * reply and refilled from it, and FindDN, RemoveDN, processDNInfo and checkDNReady all walk
	 * it.
	 */
	private Vector DNs;
	/**
	 * This and the next four flags are checked together in onReadyNotify. refresh and initialize
	 * clear all of them.
	 */
	private boolean userReady;
	private boolean applicationReady;
	private boolean serversReady;
	private boolean dnsReady;
	private boolean placeReady;
	private CfgInfoPlace placeInfo;
	private Vector eventListeners;

	/**
	 * Shared by the info objects in this package. Their refresh methods store requestID to sender,
	 * and processEventType removes the entry on an object-info reply or when it completes an
	 * end-of-list.
	 */
	public static Hashtable requestTable = new Hashtable();
	public CfgInfoDesktopConfiguration(){		
		super(CfgObjectType.CFGNoObject);
		userReady = false;
		applicationReady = false;
		serversReady = false;
		dnsReady = false;
		placeReady = false;
		host = null;
		port = 0;
		appType = null;
		appName = null;
		appPassword = null;
		userName = null;
		userPassword = null;
		user = null;
		application = null;
		DNs = new Vector();
		placeInfo = null;
		eventListeners = new Vector();
		
		// The cfglib property is written into the system properties before any child object or
		// client is built.
		Properties properties = System.getProperties();
		if(null == properties){
			properties = new Properties(); 
		}
		if(null != properties){
			properties.put("daldario.cfglib", "YOUR_CFGLIB_KEY");
			System.setProperties( properties );
		}
		// advise(this) hands this object to the child, so the child's ready notices reach
		// onReadyNotify here.
		user = new CfgInfoUser();
		if(null != user){
			user.advise(this);
		}
		application = new CfgInfoApplication(0);
		if(null != application){
			application.advise(this);
		}
		placeInfo = new CfgInfoPlace();
		if(null != placeInfo){
			placeInfo.advise(this);
		}		
	}
	public final void setCfgHost(String aHost){ host = aHost; }
	public final void setCfgPort(int aPort){ port = aPort; }
	/**
	 * A null type is not passed to the application object. appType falls back to value 19, and a
	 * failure to build that type is reported as an error.
	 */
	public final void setAppType(CfgAppType aType){
		if(null != aType){
			appType = aType;
			application.setAppType(aType);	
		}
		else{
			try{
				appType = new CfgAppType(19);
			}
			catch(CfgWrongAPIParametersException e){
				notifyUpLinkOnError();
			}
		}
	}
	public final void setAppName(String aName){
		appName = aName;
		application.setAppName(aName);
	}
	public final void setAppPassword(String aPswd){ 
		appPassword = aPswd;
		application.setAppPassword(aPswd);
	}
	public final void setUserName(String aName){
		userName = aName;
		user.setUserName(aName);		
	}
	public final void setUserPassword(String aPswd){ 
		userPassword = aPswd;
		user.setUserPassword(aPswd);
	}
	/**
	 * Returns null, not an empty enumeration, when the application has no server vector.
	 */
	public Enumeration getServers(){ 
		Vector servers = application.getServers();
		Enumeration serversEnum = null;
		if(servers != null){
			serversEnum = servers.elements();
		}
		return serversEnum;		 
	}
	public Enumeration getDNs(){ return DNs.elements(); }
	public CfgInfoUser getUserInfo(){ return user; }
	public CfgInfoApplication getApplicationInfo(){return application;}	
	public CfgInfoPlace getPlaceInfo(){ return placeInfo; }	
	public boolean advise(CfgEvent event){
		boolean bRetVal = true;
		processEventType(event);
		return bRetVal;
	}
	public void onErrorNotify(){
		notifyUpLinkOnError();
	}
	/**
	 * Called as each child becomes ready. The case updates the matching flag and may start the
	 * next load step, and the five-flag check runs on every call.
	 */
	public void onReadyNotify(CfgInfoBasicObject aInfoObj){
		int objType = aInfoObj.getObjectType().getEnumValue();
		switch(objType){
			case CfgObjectType.CFGPerson:
				userReady = true;
				CfgInfoAgent agentInfo = user.getAgentInfo();
				// An agent without a place (null agent info or place DBID 0) has no place or DNs
				// to load, so both flags are set here. For example, a person with no agent info
				// finishes with only the application and servers pending.
				if(agentInfo == null || agentInfo.getPlaceDBID().shortValue() == 0){
					dnsReady = true;
					placeReady = true;
				}
				// The application is reloaded only after the user is in, which orders the load as
				// user first, then application.
				refreshApplicationInfo();
				break;
			case CfgObjectType.CFGApplication:
				CfgInfoApplication appInfo = (CfgInfoApplication)aInfoObj;
				// Only the configured application, matched by name, sets applicationReady. Ready
				// notices from other application objects only re-check the servers.
				if( appInfo != null && appInfo.getAppName() != null && 0 == appInfo.getAppName().compareTo(application.getAppName())) {
					applicationReady = true;
					checkServersReady();
				}
				else{
					checkServersReady();
				}
				break;
			case CfgObjectType.CFGDN:			
				// A ready DN may not be the last one outstanding, so every DN is re-scanned
				// instead of setting the flag directly.
				checkDNReady();
				break;
			case CfgObjectType.CFGPlace:
				placeReady = true;
				break;
			default:
		}
		if(userReady && applicationReady && serversReady && dnsReady && placeReady){
			setObjectReady();
			// Registration asks the client for change events on application, DN, place and person
			// objects. Its exceptions are ignored, so the ready notice still goes out.
			try{
				CfgClient source = getCfgInfoSource();
				if(source != null){
					source.registerObjectType(application.getObjectType(), 0);
					source.registerObjectType(new CfgObjectType(CfgObjectType.CFGDN), 0);
					source.registerObjectType(placeInfo.getObjectType(), 0);
					source.registerObjectType(user.getObjectType(), 0);
				}
			}
			catch(CfgWrongAPIParametersException e){
			}
			catch(CfgNotConnectedException e){
			}
			notifyUpLinkOnReady(this);
		}		
	}
	/**
	 * Host, a positive port, an app type in 1 to 99, an app name and a user name must all be
	 * present, or an error is notified and nothing is opened. The same client becomes the source
	 * of this object and the three children before open is called, and any exception clears the
	 * source again.
	 */
	public void openConnection(){
		CfgClient client = null;
		if(null == user){
			user = new CfgInfoUser();
			user.advise(this);
		}
		if(null == application){
			application = new CfgInfoApplication(0);
			application.advise(this);			
		}
		// When a source is already set, nothing is opened, so a second call does not create a
		// second client.
		if(null == getCfgInfoSource()){
			if( null == host || 0 == host.length() || 
				0 >= port || 
				null == appType || 
				0 >= appType.getEnumValue() || 
				99 < appType.getEnumValue() || 
				null == appName || 0 == appName.length() || 
				null == userName || 0 == userName.length() ){
				notifyUpLinkOnError();
				return;
			}
			try{
				client = new CfgInfoClient(this, host, port, appType, appName, appPassword, userName, userPassword);				
				setCfgInfoSource(client);
				user.setCfgInfoSource(client);
				application.setCfgInfoSource(client);
				placeInfo.setCfgInfoSource(client);
				client.open();
			}
			catch(Exception e){
				setCfgInfoSource(null);
				notifyUpLinkOnError();
				return;
			}
		}		
	}	
	public void closeConnection(){
		if(null != getCfgInfoSource()){
			try{
				// The source is cleared only after close succeeds. On failure it stays set and an
				// error is notified.
				getCfgInfoSource().close();
				setCfgInfoSource(null);
			}
			catch(Exception e) {
				notifyUpLinkOnError();
			}
		}
	}
	/**
	 * Clears every flag and restarts the chain from the user; the rest follows through
	 * onReadyNotify.
	 */
	public void refresh(){
		setObjectNotReady();
		userReady = false;
		applicationReady = false;
		serversReady = false;
		dnsReady = false;
		placeReady = false;		
		refreshUserInfo();
	}
	/**
	 * Replaces the user and application with fresh objects, empties the DN list and clears the
	 * source reference, which does not close the client; closeConnection does that. placeInfo is
	 * kept.
	 */
	public void initialize(){
		user = null;
		application = null;
		if(null != DNs){
			DNs.removeAllElements();
		}
		setObjectNotReady();
		userReady = false;
		applicationReady = false;
		serversReady = false;
		dnsReady = false;
		placeReady = false;
		if(null == user){
			user = new CfgInfoUser();
			user.advise(this);
		}
		if(null == application){
			application = new CfgInfoApplication(0);
			application.advise(this);
		}		
		if(null != getCfgInfoSource()){
			setCfgInfoSource(null);
		}
	}
	/**
	 * A user created here takes the current source before advise and refresh, so its request can
	 * be sent.
	 */
	protected void refreshUserInfo(){
		if(null == user){
			user = new CfgInfoUser();
			user.setCfgInfoSource(getCfgInfoSource());
			user.advise(this);
		}
		user.refresh();
	}
	protected void refreshApplicationInfo(){
		if(null == application){
			application = new CfgInfoApplication(0);
			application.setCfgInfoSource(getCfgInfoSource());
			application.advise(this);
		}
		application.refresh();
	}		
	public void addEventListener(CfgInfoEventListener aListener){
		eventListeners.addElement(aListener);
	}
	public void removeEventListener(CfgInfoEventListener aListener){
		eventListeners.removeElement(aListener);
	}
	protected void processEventType(CfgEvent event){
		CfgInfoBasicObject object = null;
		switch(event.cfgEventType.getEnumValue()){
			case CfgEventType.CFGError:
				notifyUpLinkOnError();				
				break;
			case CfgEventType.CFGObjectAdded:
				processObjectAdded(event);
				break;
			case CfgEventType.CFGObjectDeleted:
				processObjectDeleted(event);
				break;
			case CfgEventType.CFGObjectInfoChanged:
				processObjectModified(event);
				break;
			case CfgEventType.CFGObjectInfo:
				// The reply completes its request, so the table entry is dropped before the object
				// is updated.
				requestTable.remove(new Long(event.cfgRequestID));
				processObjectInfo(event);
				break;
			case CfgEventType.CFGEndObjectList:
				// An entry still present at end-of-list means no object-info reply removed it. The
				// requesting object is then marked ready with the data it has; for example, a DN
				// whose query matched nothing becomes ready with empty fields.
				object = (CfgInfoBasicObject)requestTable.get(new Long(event.cfgRequestID));
				if(object != null){
					// a check reply for the place also completes the DN readiness
					if(object.getObjectType().getEnumValue() == CfgObjectType.CFGPlace){
						dnsReady = true;
						object = placeInfo;
					}
					if(!object.isReady()){
						requestTable.remove(new Long(event.cfgRequestID));
						object.setObjectReady();
						object.notifyUpLinkOnReady(object);
					}
				}
				break;
			case CfgEventType.CFGServerDisconnected:
				this.closeConnection();
				break;
			case CfgEventType.CFGClientRegistered:
				// Registration of the client starts a full reload.
				this.refresh();
				break;
			default:
		}
	}
	protected void processObjectInfo(CfgEvent event){
		if(event == null) return;
		switch(event.cfgObjectType.getEnumValue()){
			case CfgObjectType.CFGPerson:
			case CfgObjectType.CFGSkill:
			case CfgObjectType.CFGAgentLogin:
				// Person, skill and agent-login replies all go to the user object.
				user.advise(event);
				break;
			case CfgObjectType.CFGPlace:				
				placeInfo.advise(event);
				// A place reply rebuilds the DN list from scratch before new DN requests go out.
				DNs.removeAllElements();
				processPlaceInfo( (CfgPlace)event.cfgObject );				
				break;
			case CfgObjectType.CFGApplication:
			case CfgObjectType.CFGHost:
				// Application and host replies are told apart by name. One matching the configured
				// application name updates it, and any other is offered to the server list.
				if(0 == event.cfgObject.name.compareTo(application.getAppName())){
					application.advise(event);
				}
				else{
					processServerInfo(event);				
				}
				break;
			case CfgObjectType.CFGDN:
				processDNInfo(event);
				break;
			default:
		}
	}
	/**
	 * Creates one CfgInfoDN per DBID in the place and sends its request. A missing or empty list
	 * sets dnsReady at once, because no DN reply will follow.
	 */
	protected void processPlaceInfo(CfgPlace pPlace){
		if( pPlace.DNDBIDs == null || pPlace.DNDBIDs.isEmpty() ){
			dnsReady = true;
			return;
		}
		Long dbid = null;
		CfgInfoDN infoDN = null;
		Enumeration DNEnum = pPlace.DNDBIDs.elements();
		while(DNEnum.hasMoreElements()){
			dbid = (Long) DNEnum.nextElement();
			infoDN = new CfgInfoDN(dbid.longValue());
			if(null != infoDN){
				infoDN.advise(this);
				infoDN.setCfgInfoSource(getCfgInfoSource());
				DNs.addElement(infoDN);
				infoDN.refresh();				
			}
		}
	}
	protected void processDNInfo(CfgEvent event){
		if( null == DNs || DNs.isEmpty() ){
			return;
		}		
		CfgInfoDN infoDN = null;
		
		Enumeration DNEnum = DNs.elements();
		while(DNEnum.hasMoreElements()){
			infoDN = (CfgInfoDN)DNEnum.nextElement();
			// Stops at the first DN whose advise accepts the reply, which is the one with the
			// matching DBID.
			if(infoDN.advise(event)){
				break;
			}			
		}		
	}	
	protected void processServerInfo(CfgEvent event){
		Vector servers = application.getServers();
		if( servers == null || servers.isEmpty() ){
			return;
		}
		CfgInfoServer serverInfo = null;
		
		Enumeration ServersEnum = servers.elements();
		while(ServersEnum.hasMoreElements()){
			serverInfo = (CfgInfoServer)ServersEnum.nextElement();			
			if(serverInfo.advise(event)){
				break;
			}			
		}
	}	
	protected void processObjectAdded(CfgEvent event){
		if(event.cfgObject == null) return;
		switch(event.cfgObjectType.getEnumValue()){
			default:
		}
	}
	protected void processObjectDeleted(CfgEvent event){
		// Deleted events carry only the DBID, in longValue. Only DN deletions change state here.
		if(event.longValue == null) return;
		switch(event.cfgObjectType.getEnumValue()){
			case CfgObjectType.CFGDN:
				RemoveDN(event.longValue);
				break;
			default:
		}		
	}
	protected void processObjectModified(CfgEvent event){
		if(event.cfgObject == null) return;
		CfgInfoBasicObject object = null;
		switch(event.cfgObjectType.getEnumValue()){
			case CfgObjectType.CFGPerson:
				CfgPerson personDelta = (CfgPerson)event.cfgObject;
				if(personDelta != null && personDelta.DBID.equals(user.getDBID())) {
					// When the changed user has a nonzero place, the place is queried again. Its
					// name is cleared first, so CfgInfoPlace.refresh filters by the new DBID and
					// not by the old name.
					if(personDelta.agentInfo != null && personDelta.agentInfo.placeDBID != null && personDelta.agentInfo.placeDBID.longValue() != 0){
						placeInfo.setDBID(personDelta.agentInfo.placeDBID);
						placeInfo.setPlaceName(null);
						placeInfo.refresh();
					}
					user.initFromDelta(personDelta);
					object = user;
				}
				break;
			case CfgObjectType.CFGPlace:
				CfgPlace placeDelta = (CfgPlace)event.cfgObject;
				if(placeDelta.DBID.equals(placeInfo.getDBID())) {
					// Removed DNs are listed in deletedDNDBIDs. processPlaceInfo then creates and
					// requests a DN for every DBID in the delta's DN list.
					if(placeDelta.deletedDNDBIDs != null){
						Enumeration deleted = placeDelta.deletedDNDBIDs.elements();
						Long dnId;
						while(deleted.hasMoreElements()){
							dnId = (Long)deleted.nextElement();
							if(dnId != null){
								RemoveDN(dnId);
							}
						}
					}
					processPlaceInfo(placeDelta);
					placeInfo.initFromDelta(placeDelta);
					object = placeInfo;
				}
				break;
			case CfgObjectType.CFGDN:
				CfgDN dnDelta = (CfgDN)event.cfgObject;
				CfgInfoDN dnInfo = FindDN(dnDelta.DBID);
				if(dnInfo != null){
					dnInfo.initFromDelta(dnDelta);
					object = dnInfo;
				}
				break;
			case CfgObjectType.CFGApplication:
				CfgApplication appDelta = (CfgApplication)event.cfgObject;
				if(appDelta != null && application.getDBID().equals(appDelta.DBID)){
					application.initFromDelta(appDelta);
					object = application;
				}
				break;				
			default:
		}
		// Listeners hear about a change only when an object held here was updated.
		if(object != null){
			NotifyListeners(event.cfgEventType.getEnumValue(), object.getObjectType(),  object);
		}
	}
	/**
	 * Linear search by DBID that returns null when no DN matches.
	 */
	private CfgInfoDN FindDN(Long aDBID){
		CfgInfoDN dnInfo = null;
		Enumeration dnsEnum = DNs.elements();
		while(dnsEnum.hasMoreElements()){
			dnInfo = (CfgInfoDN)dnsEnum.nextElement();
			if(dnInfo != null && dnInfo.getDBID().equals(aDBID)){
				return dnInfo;
			}
		}
		return null;
	}
	private void RemoveDN(Long aDBID){
		CfgInfoDN dnInfo = null;
		Enumeration dnsEnum = DNs.elements();
		while(dnsEnum.hasMoreElements()){
			dnInfo = (CfgInfoDN)dnsEnum.nextElement();
			if(dnInfo != null && dnInfo.getDBID().equals(aDBID)){
				DNs.removeElement(dnInfo);
			}
		}		
	}
	/**
	 * Only added, modified and deleted actions reach listeners; any other action value is dropped.
	 */
	protected void NotifyListeners(int anAction, CfgObjectType aType, CfgInfoBasicObject object){
		CfgInfoEventListener listener = null;
		Enumeration listenersEnum = eventListeners.elements();
		while(listenersEnum.hasMoreElements()){
			listener = (CfgInfoEventListener) listenersEnum.nextElement();
			switch(anAction){
				case CfgEventType.CFGObjectAdded:
					listener.onObjectAdded(aType, object);
					break;
				case CfgEventType.CFGObjectInfoChanged:
					listener.onObjectModified(aType, object);
					break;
				case CfgEventType.CFGObjectDeleted:
					listener.onObjectDeleted(aType, object);
					break;
				default:
			}
		}		
	}
	/**
	 * An empty list counts as ready, and one DN that is not ready is enough to clear the flag.
	 */
	protected void checkDNReady(){
		if( null == DNs || DNs.isEmpty() ){
			dnsReady = true;
			return;
		}
		Enumeration dnsEnum = DNs.elements();
		while(dnsEnum.hasMoreElements()){
			CfgInfoDN dn = (CfgInfoDN)dnsEnum.nextElement();
			if(!dn.isReady()){
				dnsReady = false;
				return;
			}
		}
		dnsReady = true;
	}
	/**
	 * Same rule as checkDNReady, applied to the application's servers: an empty or null list is
	 * ready.
	 */
	protected void checkServersReady(){
		Vector servers = application.getServers();
		if( null == servers || servers.isEmpty() ){
			serversReady = true;
			return;
		}
		Enumeration serversEnum = servers.elements();
		while(serversEnum.hasMoreElements()){
			CfgInfoServer server = (CfgInfoServer)serversEnum.nextElement();
			if(!server.isReady()){
				serversReady = false;
				return;
			}
		}
		serversReady = true;		
	}	
}
