/*
 * Implements a configuration-server session that owns one client connection, routes every incoming
 * event to request callbacks, bound caches and other notification listeners, and reconnects after
 * a lost connection. A request first stores its CfgResultListener in running_requests under the id
 * it is expected to receive, and cfgClientDispatchFunction later finds that listener by the
 * event's request id. Connection state is held in register_rid together with beingRestored,
 * mayAttemptRestoreSession and manuallyClosed, and both the dispatch thread and application
 * threads use these fields. After a loss the session first tries restoreSession and switches to a
 * fresh initializeConnection once an error rules restoring out.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgAppType;
import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgClientExposeable;
import Daldario.CfgLib.CfgClientProvider;
import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgEventType;
import Daldario.CfgLib.CfgException;
import Daldario.CfgLib.CfgID;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgOpenConnectionParams;
import Daldario.CfgLib.CfgReconnAlgImpl;
import Daldario.CfgLib.CfgReconnectionAlg;
import Daldario.CfgLib.CfgSyncOperation;
import Daldario.CfgLib.CfgTenantObject;
import Daldario.CfgLib.CfgWrongAPIParametersException;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own client provider, so the connection calls (initializeConnection, restoreSession,
 * registerObjectType, close) are inherited, and events come back through
 * cfgClientDispatchFunction.
 */
class CfgSessionImpl extends CfgClientProvider implements CfgSession {
    /**
     * The listener lists are synchronized because the application adds and removes listeners while
     * the dispatch thread walks over snapshots of them.
     */
    private final List/*<CfgSessionErrorListener>*/ error_listeners;
    private final List/*<CfgSessionListener>*/      session_listeners;
    /**
     * Caches bound through bindCache, in binding order; every object notification is sent to each
     * of them before the non-cache listeners.
     */
    private final ArrayList                         caches;
    private final List/*<CfgResultListener>*/       non_cache_notif_lsnr;
    /**
     * Scratch array that the propagate methods reuse through toArray; it is replaced by a larger
     * one when there are more than 10 listeners.
     */
    private       CfgResultListener[]               ncache_notif_lsnr;    
    /**
     * Keeps the notification subscriptions; it is also added as a session listener, so it receives
     * the connect, restore and loss callbacks.
     */
    private final CfgNotificationsManager           nman; 
    
    /**
     * Period handed to the default CfgReconnAlgImpl whenever setReconnectionAlgorithm gets null.
     */
    final long reconn_alg_period = 3000;
    /**
     * True from a successful restoreSession request until the connected event or a loss; it
     * decides whether onConnected reports a restored connection or a new one.
     */
    private boolean                                 beingRestored; 
    /**
     * Cleared by error types 27, 4 and 7 and by a type-4 failure in reconnect; while false,
     * reconnect opens a new connection instead of restoring. onConnected sets it back to true.
     */
    private boolean                                 mayAttemptRestoreSession;
    /**
     * Set by disconnect so that the dispatch thread does not reconnect after a close the
     * application asked for; onConnected clears it.
     */
    private boolean                                 manuallyClosed;
    /**
     * register_rid is -1 while offline, 0 once registered (see csConnected), and otherwise the id
     * of the registration or restore still in flight. offline_since is -1 while no loss has been
     * recorded.
     */
    private long                                    register_rid,
                                        offline_since;    
    private Map/*<Long,CfgResultListener>*/         running_requests; // used by the application threads and by the dispatch thread
    /* held while a registration or restore is sent: its answer (onConnected) waits for register_rid and beingRestored */
    private final Object                            register_mx = new Object();
    
    private       CfgOpenConnectionParams           con_pars;
    private       CfgOpenConnectionParams[]         primary_backup;
    /**
     * serr_arr, sl_arr and c_arr are reusable snapshot arrays filled by toArray. A loop over one
     * stops at the first null, which toArray writes just after the last element when the array has
     * spare room.
     */
    private       CfgSessionErrorListener[]         serr_arr;
    private       CfgSessionListener[]              sl_arr;
    private       CfgCache[]                        c_arr;
    
    /**
     * The three constructors run the same field set-up; only the last two then store connection
     * parameters through setConnection.
     */
    public CfgSessionImpl() throws CfgWrongAPIParametersException, Exception, SecurityException {
        error_listeners = Collections.synchronizedList(new ArrayList(/*CfgSessionErrorListener*/));
        session_listeners = Collections.synchronizedList(new ArrayList());
        caches = new ArrayList();
        non_cache_notif_lsnr = Collections.synchronizedList(new ArrayList(/*CfgResultListener*/));
        ncache_notif_lsnr = new CfgResultListener[10];
        nman = new CfgNotificationsManager(this);
        // Must follow the creation of nman, because addListener ignores null and nman has to
        // receive the session callbacks.
        addListener(nman);
        
        mayAttemptRestoreSession = true; 
        beingRestored= manuallyClosed= false;
        // Both start at -1: not registered and not yet offline, so connected() is false.
        register_rid= offline_since= -1;
        running_requests = Collections.synchronizedMap(new HashMap());
        
        con_pars = new CfgOpenConnectionParams(); 
    
        // Slot 0 holds the primary and slot 1 the backup parameters; connect later overwrites both
        // with copies of con_pars.
        primary_backup = new CfgOpenConnectionParams[2]; 
        serr_arr = new CfgSessionErrorListener[10];
        sl_arr = new CfgSessionListener[10];
        c_arr = new CfgCache[10];
        CfgSyncOperation.SetConnectTimeoutMsec(1000);
        setPrBp(new CfgOpenConnectionParams(), new CfgOpenConnectionParams());
        // Null installs the default reconnection algorithm with reconn_alg_period.
        setReconnectionAlgorithm(null); 
    }
    public CfgSessionImpl(String host, int port, 
                          CfgAppType appType, String appName, String appPass,
                          String user, String userPass)
                          throws CfgWrongAPIParametersException, Exception, SecurityException {
        error_listeners = Collections.synchronizedList(new ArrayList(/*CfgSessionErrorListener*/));
        session_listeners = Collections.synchronizedList(new ArrayList());
        caches = new ArrayList();
        non_cache_notif_lsnr = Collections.synchronizedList(new ArrayList(/*CfgResultListener*/));
        ncache_notif_lsnr = new CfgResultListener[10];
        nman = new CfgNotificationsManager(this);
        addListener(nman);
        
        mayAttemptRestoreSession = true; 
        beingRestored= manuallyClosed= false;
        register_rid= offline_since= -1;
        running_requests = Collections.synchronizedMap(new HashMap());
        
        con_pars = new CfgOpenConnectionParams(); 
            
        primary_backup = new CfgOpenConnectionParams[2];
        serr_arr = new CfgSessionErrorListener[10];
        sl_arr = new CfgSessionListener[10];
        c_arr = new CfgCache[10];
        setPrBp(new CfgOpenConnectionParams(), new CfgOpenConnectionParams());
        setReconnectionAlgorithm(null); 
        // setConnection only stores the parameters; no connection is opened until connect or
        // initializeConnection is called.
        setConnection(host, port, appType, appName, appPass, user, userPass);
    }
    public CfgSessionImpl(String host_port, CfgAppType appType, String appName, String appPass, 
                          String user, String userPass)
                          throws CfgWrongAPIParametersException, Exception, SecurityException {
        error_listeners = Collections.synchronizedList(new ArrayList(/*CfgSessionErrorListener*/)); 
        session_listeners = Collections.synchronizedList(new ArrayList());
        caches = new ArrayList();
        non_cache_notif_lsnr = Collections.synchronizedList(new ArrayList(/*CfgResultListener*/));
        ncache_notif_lsnr = new CfgResultListener[10];
        nman = new CfgNotificationsManager(this);
        addListener(nman);
        
        mayAttemptRestoreSession = true; 
        beingRestored= manuallyClosed= false;
        register_rid= offline_since= -1;
        running_requests = Collections.synchronizedMap(new HashMap());
        
        con_pars = new CfgOpenConnectionParams(); 
    
        primary_backup = new CfgOpenConnectionParams[2];    
        serr_arr = new CfgSessionErrorListener[10];
        sl_arr = new CfgSessionListener[10];
        c_arr = new CfgCache[10];
        setPrBp(new CfgOpenConnectionParams(), new CfgOpenConnectionParams());
        setReconnectionAlgorithm(null);
        // Splits at the last colon, so a host part containing colons keeps all but the last one.
        // With "srv:2020", host is "srv" and port 2020. A string with no colon gives colon == -1,
        // and substring(0, -1) throws.
        int colon = host_port.lastIndexOf(':');
        setConnection(host_port.substring(0, colon), Integer.parseInt(host_port.substring(colon+1).trim()),
                      appType, appName, appPass, user, userPass);
    }
    /* keeps the parameters given to a constructor (getters, initializeConnection(null)) */
    private void setConnection(String host, int port, CfgAppType appType, String appName, String appPass,
                               String user, String userPass) {
        // con_pars is the copy that connect later edits; the setters store the same values in the
        // provider, whose getters back getHost, getPort and the other accessors.
        con_pars = new CfgOpenConnectionParams(host, port, appType, appName, appPass, user, userPass);
        setHostName(host);
        setPort(port);
        setAppType(appType);
        setAppName(appName);
        setAppPassword(appPass);
        setUserName(user);
        setUserPassword(userPass);
        CfgSyncOperation.SetConnectTimeoutMsec(1000);
    }
    public final boolean addErrorListener(CfgSessionErrorListener listener) {
        // Returns false for null or a listener already present, so each listener is called at most
        // once per error.
        if(listener!=null && !error_listeners.contains(listener)) {
            error_listeners.add(listener);
            return true;
        }
        return false;
    }
    public final boolean addListener(CfgSessionListener listener) {
        if(listener!=null && !session_listeners.contains(listener)) {
            session_listeners.add(listener);
            return true;
        }
        return false;
    }
    public boolean addSubscription(CfgSessionNotificationSubscription subscription) {
        CacheDebug.put("CfgSessionImpl:addSubscription - "+subscription);
        // Null subscriptions are refused here; all others are stored in nman.
        return subscription==null?false:nman.addSubscription(subscription);
    }
    /**
     * The folder listener also gets every add, change, delete and read-access notification that
     * the caches get.
     */
    protected void add_ncache_notif_lsnr(CfgCacheFolderRefresheable lsnr) {
        non_cache_notif_lsnr.add(lsnr);
    }
    public boolean bindCache(CfgCache cache) {
        // Accepts only a cache that is bound to no session yet; binding the same cache twice
        // returns false.
        if( cache!=null && !caches.contains(cache) && cache.getSessionInstance()==null) {
            // The cache is added as a session listener as well, so it later receives
            // onLostConnection and the restore callbacks.
            cache.bound(this);             
            addListener(cache);
            caches.add(cache); //must be done before cache.onConnectionEstablished()!
            // A cache bound after the connection is established would not get the earlier event,
            // so it is told directly here.
            if(connected())
                cache.onConnectionEstablished(this); // tell that the connection has been established
            return true;
        }
        return false;
    }
    /**
     * Runs for every event the provider delivers, on the dispatch thread, and routes it by event
     * type. Request-answer events find their listener in running_requests by cfgRequestID;
     * notification events go to all caches and non-cache listeners.
     */
    public void cfgClientDispatchFunction(CfgEvent e) {      
        CfgResultListener lsnr = null;
        
        switch (e.cfgEventType.getEnumValue())       {
            
            case CfgEventType.CFGError:
                CacheDebug.put("CfgSessionImpl:CfgEventType.CFGError - "+e.cfgErrorCode);                
                // remove ends the request, so a later event with the same id finds no listener.
                if( (lsnr=(CfgResultListener)running_requests.remove(new Long(e.cfgRequestID)))!=null )
                    lsnr.onRequestFailed(e.cfgRequestID, this, e.cfgErrorCode);
                // These error types rule out restoring the session; a new connection is opened instead
                if(e.cfgErrorCode!=null && (e.cfgErrorCode.getErrorType().getEnumValue() == 27 ||
                                    e.cfgErrorCode.getErrorType().getEnumValue() == 4 ||
                                    e.cfgErrorCode.getErrorType().getEnumValue() == 7))
                    mayAttemptRestoreSession = false;
                // Error listeners hear every error, whether or not it belonged to a pending
                // request.
                notify_error(e.cfgErrorCode);
                // a refused restore is followed by a new registration; the refusal may come before reconnect() stored the restore's id
                synchronized(register_mx) {
                // Only a restore whose own request failed is handled here. The reconnect loop then
                // calls initializeConnection(null), because mayAttemptRestoreSession is now false.
                if(beingRestored && !mayAttemptRestoreSession && e.cfgRequestID == register_rid) {
                    beingRestored = false;
                    while( !manuallyClosed && !reconnect());
                }
                }
                break;  
                
            case CfgEventType.CFGRegistered:
            case CfgEventType.CFGUnregistered:
            case CfgEventType.CFGReadAccessRegistered:
            case CfgEventType.CFGReadAccessUnregistered:
                // These answers end their request, so the listener is removed and told of success.
                if( (lsnr=(CfgResultListener)running_requests.remove(new Long(e.cfgRequestID)))!=null )
                    lsnr.onRequestSucceeded(e.cfgRequestID, this);
                break;
                
            case CfgEventType.CFGObjectAdded:
                propagateAddNotification(e);
                break;
                
            case CfgEventType.CFGObjectDeleted:
                propagateDeleteNotification(e);
                break;
                
            case CfgEventType.CFGObjectInfoChanged:
                propagateChangeNotification(e);
                break;
            
            case CfgEventType.CFGObjectInfo:
                // get is used rather than remove: one request can bring many CFGObjectInfo events,
                // and the listener must stay mapped until CFGEndObjectList.
                if( (lsnr=(CfgResultListener)running_requests.get(new Long(e.cfgRequestID)))!=null )
                    lsnr.onObjectRetrieved(e.cfgObject, e.cfgRequestID, this);
                else  
                    CfgClient.stderr("CfgLib.cache.CfgSessionImpl::dispatch - CFGObjectInfo[rid="+e.cfgRequestID+"] has no receiver",
                                     CfgClient.PrintLevel.ALL);
                break;
                
            case CfgEventType.CFGEndObjectList:
                CacheDebug.put("CfgSessionImpl:CfgEventType.CFGEndObjectList="+e.cfgRequestID);  
                // End of an object list; this removal completes the request that getObjectInfo
                // mapped.
                if( (lsnr=(CfgResultListener)running_requests.remove(new Long(e.cfgRequestID)))!=null )
                    lsnr.onRequestSucceeded(e.cfgRequestID, this);
                else
                    CfgClient.stderr("CfgLib.cache.CfgSessionImpl::dispatch - CFGEndObjectList[rid="+e.cfgRequestID+"] has no receiver",
                                     CfgClient.PrintLevel.ALL);
                break;
            
            case CfgEventType.CFGServerDisconnected: // connection lost
                // Unless the application closed the session itself, keep trying to reconnect
                if( !manuallyClosed && e.intValue == getSocketCounter() ) { // not the loss of a replaced socket
                    try {
                        if(isAlive()) // a lost socket is closed already; close() would report it again
                            super.close();
                    } catch(Exception exc) {
                    }
                    // onDisconnected runs before reconnecting, so listeners hear of the loss while
                    // connected() still reports true. The loop repeats until a request id is
                    // obtained or disconnect sets manuallyClosed.
                    onDisconnected(); 
                    while( !manuallyClosed && !reconnect());
                }
                break;
            case 12:
                // The event with type value 12 is the only caller of onConnected, which sets
                // register_rid to 0.
                onConnected(e);     // called via event, so must be reflected in connected()               
                break;
            case 23:
                // The event with type value 23 is handled like CFGObjectAdded.
                propagateAddNotification(e);
                break;
            case 35:
                // The event with type value 35 carries an ACL and is passed on as a read-access
                // notification.
                propagateReadAccessNotification(e);
                break;
            default:
                break;
        }//switch
    }
    /**
     * Stores the given parameters in con_pars and in both primary and backup copies even when the
     * connection is already alive, in which case it returns false. Otherwise it returns true once
     * a registration request was sent; connected() becomes true only when that request is
     * answered.
     */
    public boolean connect(String host, int port, 
                           CfgAppType appType, String appName, String appPass,
                           String userName, String userPass)
                           throws CfgWrongAPIParametersException, Exception, ConnectException, CfgNotConnectedException {
        // con_pars -> pr_bp
        con_pars.setAppName(appName);
        con_pars.setAppPass(appPass);
        con_pars.setAppType(appType);
        con_pars.setHost(host);
        con_pars.setPort(port);
        con_pars.setUserName(userName);
        con_pars.setUserPass(userPass);
        setPrBp((CfgOpenConnectionParams)con_pars.clone(), (CfgOpenConnectionParams)con_pars.clone());
        
        if(isAlive())
            return false;
        try {
            // Taking register_mx means onConnected cannot set register_rid to 0 until the id has
            // been stored here.
            synchronized(register_mx) {
            register_rid = initializeConnection(con_pars);
            }
        }  catch (CfgNotConnectedException exc) {
            // The failure is reported to error listeners before the exception is rethrown to the
            // caller.
            if(exc.errorCode()!=null)
                notify_msgreg_failed(exc.errorCode());
            throw exc;
        }
        return register_rid != -1;
    }
    public boolean connected() { return csConnected(); }
    /**
     * Only 0 means registered; -1 and a pending registration id both count as not connected.
     */
    protected final boolean csConnected() { return register_rid == 0; }
    protected void debugPrint(String method) {
        super.debugPrint(method);
    }
    public boolean disconnect() {
        // Set before checking isAlive, so even a false result stops later automatic reconnects
        // until the next onConnected.
        manuallyClosed = true;
        try {
            if(!isAlive())
                return false;
            super.close();
        } catch (Exception e) {
            super.debugPrint(e.toString());
            return false;
        }
        // Listeners are told of the loss here because manuallyClosed makes the dispatch thread
        // skip its own onDisconnected call.
        onDisconnected();
        return true;
    }
    public CfgClientExposeable.Provider exposeCfgProvider() {
        return this;
    }
    public String getAppName() {
        return super.getAppName();
    }
    public String getAppPassword() { return null; }
    public CfgAppType getAppType() {
        return super.getAppType();
    }
    public final String getHost() {
        return super.getHostName();
    }
    /**
     * error must have at least one slot; error[0] becomes true when the connection is not alive or
     * the request throws. Returns the request id, or -1 on failure.
     */
    public long getObjectInfo(CfgCacheFolderFilter filter, CfgResultListener callback, boolean[] error) throws CfgNotConnectedException {
        long req_id = -1;
        long request_id = -1;
        
        error[0] = false;
        try {
            if(isAlive()) {
                synchronized(this) { // no other thread takes a request id in between
                // The listener is mapped before the request is sent, so an answer cannot arrive
                // before it. The key assumes the next id issued is getRequestID()+1: if
                // getRequestID() returns 41, the callback is stored under 42.
                running_requests.put(new Long((request_id = getRequestID())+1), callback); // !!! depends on impl. !!!
                req_id = getObjectInfo(filter.getObjectType(), filter.getFilter(), null);
                }
            } else {
                CacheDebug.put("CfgSessionImpl:getObjectInfo - notAlive");
                error[0] = true;
            }
        }
        catch (Exception e) {
            this.debugPrint("CfgSessionImpl::getObjectInfo - exception caught: "+e);
            error[0] = true;
            req_id = -1;
        }
        // request_id stays -1 when the connection was not alive, so nothing was mapped and nothing
        // is removed.
        if(req_id==-1 && request_id!=-1)
            running_requests.remove(new Long(request_id+1)); 
        return req_id;  
    }
    public int getPort() {
        return super.getPort();
    }
    public CfgReconnectionAlg getReconnectionAlgorithm() {
        return super.getReconnectAlgorithm();
    }
    public boolean getRegisterReadAccess() {
        // Read-access registration state is kept by nman, not by the session.
        return nman.getRegisterReadAccess();
    }
    public String getUserName() {
        return super.getUserName();
    }
    public String getUserPassword() {
        return super.getUserPassword();
    }
    
    protected final void                notify_error(CfgErrorCode err) {
        // toArray stores its result back in serr_arr, so the array grows when there are more than
        // 10 listeners and is reused on later calls.
        serr_arr = (CfgSessionErrorListener[])error_listeners.toArray(serr_arr);
        for(int i=0;i<serr_arr.length && serr_arr[i]!=null;i++) {
            // An exception from one listener is swallowed so that the others are still called.
            try {serr_arr[i].onSessionError(err, this);} catch(Exception exc) {}
        }
    }
    protected final void                notify_msgreg_failed(CfgErrorCode err) {
        serr_arr = (CfgSessionErrorListener[])error_listeners.toArray(serr_arr);
        for(int i=0;i<serr_arr.length && serr_arr[i]!=null;i++) {
            try {serr_arr[i].onRegistrationFailed(err, this);} 
            catch(AbstractMethodError exc) {CfgClient.stderr("WARNING ("+exc.toString()+"): CfgSessionErrorListener, must implement onRegistrationFailed()");}
            catch(Exception exc) {}
        }
    }
    protected final void                notify_msgreg_warn(CfgErrorCode err) {
        serr_arr = (CfgSessionErrorListener[])error_listeners.toArray(serr_arr);
        for(int i=0;i<serr_arr.length && serr_arr[i]!=null;i++) {
            // Same handling as notify_msgreg_failed, for onRegistrationWarning.
            try {serr_arr[i].onRegistrationWarning(err, this);} 
            catch(AbstractMethodError exc) {CfgClient.stderr("WARNING ("+exc.toString()+"): CfgSessionErrorListener, must implement onRegistrationWarning()");}
            catch(Exception exc) {}
        }
    }
    /* Returns: time in msec since the session went offline, -1 while it is connected */
    public final long offlineSince() { return offline_since; }
    protected final void onConnected(CfgEvent e) {
        CacheDebug.put("CfgSessionImpl:onConnected");
        // Waits for any registration or restore being sent, so the rid stored there cannot
        // overwrite this 0.
        synchronized(register_mx) {
        register_rid = 0;
        }
        offline_since = -1;
        mayAttemptRestoreSession = true;
        // A successful connection clears manuallyClosed, so losses after a later reconnect are
        // handled automatically again.
        manuallyClosed = false; 
        
        // An error code of type 0 on connect is reported to listeners as a registration warning
        if( e.cfgErrorCode!=null && 
            e.cfgErrorCode.getErrorType().getEnumValue() == 0) {
            // Listeners are told, but the connection is still treated as established.
            notify_msgreg_warn(e.cfgErrorCode);
        }
        
        // A restore request sets beingRestored in reconnect; any other successful registration is
        // reported as a new connection.
        if(beingRestored) {
            CacheDebug.put("CfgSessionImpl:onConnected - restored");
            sl_arr = (CfgSessionListener[])session_listeners.toArray(sl_arr);
            for(int i=0;i<sl_arr.length && sl_arr[i]!=null;i++)
                sl_arr[i].onConnectionRestored(this);
        } else {
            CacheDebug.put("CfgSessionImpl:onConnected - established");
            sl_arr = (CfgSessionListener[])session_listeners.toArray(sl_arr);
            for(int i=0;i<sl_arr.length && sl_arr[i]!=null;i++)
                sl_arr[i].onConnectionEstablished(this);
        }
        // Cleared after the callbacks, so listeners cannot see a stale restore flag on the next
        // connect.
        beingRestored = false;
    }
    protected void      onDisconnected() {
        CacheDebug.put("CfgSessionImpl:onDisconnected");
        // Listeners hear of the loss only if the session was registered, so a registration that
        // never completed is not reported as lost.
        if(connected()) {
            sl_arr = (CfgSessionListener[])session_listeners.toArray(sl_arr);
            for(int i=0;i<sl_arr.length && sl_arr[i]!=null;i++)
                sl_arr[i].onLostConnection(this);
        } 
        register_rid = -1;
        // Stores the wall-clock time in milliseconds at which the session went offline;
        // offlineSince() returns this value as it is.
        offline_since = System.currentTimeMillis();  
        beingRestored = false;
    }
    protected final void                propagateAddNotification(CfgEvent e) {
        CacheDebug.put("CfgSessionImpl:propagateAddNotification");
        
        c_arr = (CfgCache[])caches.toArray(c_arr);
        for(int i=0;i<c_arr.length && c_arr[i]!=null;i++)
            c_arr[i].onObjectAdded(e.cfgObject, e.cfgRequestID, this);

        ncache_notif_lsnr = (CfgResultListener[])non_cache_notif_lsnr.toArray(ncache_notif_lsnr);
        for(int i=0;i<ncache_notif_lsnr.length && ncache_notif_lsnr[i]!=null;i++)
                ncache_notif_lsnr[i].onObjectAdded(e.cfgObject, e.cfgRequestID, this);
    }
    /**
     * Spreads a change made locally to every bound cache except the one named by except, but only
     * if nman has a subscription for the object's type and tenant. Non-cache listeners are always
     * called, even when one of them is except.
     */
    protected final void                propagateAddedObject(CfgObject cfg_obj, long rid, CfgResultListener except) {
        CacheDebug.put("CfgSessionImpl:propagateAddedObject");
        
        // Tenant objects are matched on their tenantDBID; other objects pass null as the tenant.
        if( !nman.subscribedFor(cfg_obj.getObjectType(), 
        		                        cfg_obj instanceof CfgTenantObject?((CfgTenantObject)cfg_obj).tenantDBID:null) )
            return;

        c_arr = (CfgCache[])caches.toArray(c_arr);
        for(int i=0;i<c_arr.length && c_arr[i]!=null;i++) {
            // The cast relies on every bound cache also being a CfgNotificationListener.
            CfgNotificationListener lsnr = (CfgNotificationListener)c_arr[i];
            if(lsnr!=except)
                lsnr .onObjectAdded(cfg_obj, rid, this);
        }
        
        ncache_notif_lsnr = (CfgResultListener[])non_cache_notif_lsnr.toArray(ncache_notif_lsnr);
        for(int i=0;i<ncache_notif_lsnr.length && ncache_notif_lsnr[i]!=null;i++)
            ncache_notif_lsnr[i].onObjectAdded(cfg_obj, rid, this);
    }
    protected final void                propagateChangeNotification(CfgEvent e) {
        CacheDebug.put("CfgSessionImpl:propagateChangeNotification");
        
        c_arr = (CfgCache[])caches.toArray(c_arr);
        for(int i=0;i<c_arr.length && c_arr[i]!=null;i++)
            c_arr[i].onObjectChanged(e.cfgObject, this);
        
        ncache_notif_lsnr = (CfgResultListener[])non_cache_notif_lsnr.toArray(ncache_notif_lsnr);
        for(int i=0;i<ncache_notif_lsnr.length && ncache_notif_lsnr[i]!=null;i++)
            ncache_notif_lsnr[i].onObjectChanged(e.cfgObject, this);
    }
    /**
     * Works like propagateAddedObject but sends changes and does no subscription check.
     */
    protected final void                propagateChangedObject(CfgObject cfg_obj, CfgResultListener except) {
        CacheDebug.put("CfgSessionImpl:propagateChangedObject");
        
        c_arr = (CfgCache[])caches.toArray(c_arr);
        for(int i=0;i<c_arr.length && c_arr[i]!=null;i++) {
            CfgNotificationListener lsnr = (CfgNotificationListener)c_arr[i];
            if(lsnr!=except)
                lsnr .onObjectChanged(cfg_obj, this);
        }
        
        ncache_notif_lsnr = (CfgResultListener[])non_cache_notif_lsnr.toArray(ncache_notif_lsnr);
        for(int i=0;i<ncache_notif_lsnr.length && ncache_notif_lsnr[i]!=null;i++)
            ncache_notif_lsnr[i].onObjectChanged(cfg_obj, this);
    }
    protected final void                propagateDeleteNotification(CfgEvent e) {
        CacheDebug.put("CfgSessionImpl:propagateDeleteNotification");
        
        c_arr = (CfgCache[])caches.toArray(c_arr);
        for(int i=0;i<c_arr.length && c_arr[i]!=null;i++)
            c_arr[i].onObjectDeleted(e.longValue, e.cfgObjectType, this);
        
        ncache_notif_lsnr = (CfgResultListener[])non_cache_notif_lsnr.toArray(ncache_notif_lsnr);
        for(int i=0;i<ncache_notif_lsnr.length && ncache_notif_lsnr[i]!=null;i++)
            ncache_notif_lsnr[i].onObjectDeleted(e.longValue, e.cfgObjectType, this);
    }
    /**
     * Delete counterpart of propagateChangedObject, with DBID and type taken from the object.
     */
    protected final void                propagateDeletedObject(CfgObject cfg_obj, CfgResultListener except) {
        CacheDebug.put("CfgSessionImpl:propagateDeletedObject");
        
        c_arr = (CfgCache[])caches.toArray(c_arr);
        for(int i=0;i<c_arr.length && c_arr[i]!=null;i++) {
            CfgNotificationListener lsnr = (CfgNotificationListener)c_arr[i];
            if(lsnr!=except)
                lsnr.onObjectDeleted(cfg_obj.DBID, cfg_obj.getObjectType(), this);
        }
        
        ncache_notif_lsnr = (CfgResultListener[])non_cache_notif_lsnr.toArray(ncache_notif_lsnr);
        for(int i=0;i<ncache_notif_lsnr.length && ncache_notif_lsnr[i]!=null;i++)
            ncache_notif_lsnr[i].onObjectDeleted(cfg_obj.DBID, cfg_obj.getObjectType(), this);
    }
    protected final void                propagateReadAccessNotification(CfgEvent e) {
        CacheDebug.put("CfgSessionImpl:propagateReadAccessNotification");
        // objID is null when the event has no ACL; listeners then receive a null subject.
        CfgID objID = (e.cfgACL!=null?e.cfgACL.getAccControlSubj():null);
        c_arr = (CfgCache[])caches.toArray(c_arr);
        for(int i=0;i<c_arr.length && c_arr[i]!=null;i++)
            c_arr[i].onReadAccess(objID, null, this);

        ncache_notif_lsnr = (CfgResultListener[])non_cache_notif_lsnr.toArray(ncache_notif_lsnr);
        for(int i=0;i<ncache_notif_lsnr.length && ncache_notif_lsnr[i]!=null;i++)
            ((CfgNotificationListener)ncache_notif_lsnr[i]).onReadAccess(objID, null, this);
    }
    /**
     * Sends either a restore or a new registration and returns true if a request id was obtained.
     * Holding register_mx means a CFGError or connected event for that id waits until register_rid
     * and beingRestored are set.
     */
    protected boolean                   reconnect() {
        CacheDebug.put("CfgSessionImpl:"+(mayAttemptRestoreSession?"reconnect":"new connection"));
        synchronized(register_mx) {
        try {
            if(mayAttemptRestoreSession) {
                register_rid = restoreSession(null);
                if(register_rid!=-1)
                    beingRestored = true;
            } else {
                // Null uses the parameters stored earlier in the provider by setConnection or
                // connect.
                register_rid = initializeConnection(null);
            }
        } catch(CfgNotConnectedException exc) {
            String warn = "";
            if(exc.errorCode()!=null) {
                // A type-4 failure switches later attempts to new connections; the log message
                // attributes it to an incorrect login.
                if(exc.errorCode().getErrorType().getEnumValue() == 4) {
                     mayAttemptRestoreSession = false;
                     warn = ", due to incorrect login";
                 }
                notify_msgreg_failed(exc.errorCode());
            }
            debugPrint("CfgSessionImpl::reconnect - exception caught: "+exc+warn);
        } catch (Exception e) { 
                this.debugPrint("CfgSessionImpl::reconnect - exception caught: "+e);
         }
        }
        // Exceptions leave register_rid as it was, which is -1 after a loss, so the caller's loop
        // tries again.
        return register_rid!=-1;
    }
    /**
     * Chooses between read-access registration and object-type registration by the subscription's
     * class. On a CfgException it returns -1 and drops the mapped callback; other exceptions are
     * not caught.
     */
    public long                         registerNotification(CfgSessionNotificationSubscription subscription, CfgResultListener callback) {
        long req_id = -1;
        long request_id = -1;
        // Any subscription that is not a CfgSessionReadAccNotifSubscription is treated as an
        // object-type subscription and must not be null.
        boolean reg_read_acc = subscription instanceof CfgSessionReadAccNotifSubscription; 
 
        try {
            synchronized(this) { // no other thread takes a request id in between
            // Same id assumption as in getObjectInfo; the listener is removed again by the
            // CFGRegistered or CFGError answer.
            running_requests.put(new Long((request_id = getRequestID())+1), callback); // !!! depends on impl. !!!
            req_id = reg_read_acc?registerReadAccess():
                                  registerObjectType(subscription.getObjectType(), subscription.getTenantId());
            }
        } catch (CfgException e) {
            req_id = -1; 
            this.debugPrint("CfgSessionImpl::registerNotification"+(reg_read_acc?"[read_access]":"")+" - exception caught: "+e);
        }
        if(req_id==-1 && request_id!=-1)
            running_requests.remove(new Long(request_id+1)); 
        return req_id;  
    }
    public final boolean                removeErrorListener(CfgSessionErrorListener listener) {
        int idx;
        
        // Removal by index keeps the lookup and the removal on the same position found by indexOf.
        if(listener!=null && (idx=error_listeners.indexOf(listener))!=-1) {
            error_listeners.remove(idx);
            return true;
        }
        return false;
    }
    public final boolean                removeListener(CfgSessionListener listener) {
        int idx;
        
        if(listener!=null && (idx=session_listeners.indexOf(listener))!=-1) {
            session_listeners.remove(idx);
            return true;
        }
        return false;
    }
    public boolean                      removeSubscription(CfgSessionNotificationSubscription subscription) {
        CacheDebug.put("CfgSessionImpl:removeSubscription - "+subscription);
        // Returns false for null; otherwise nman decides whether the subscription was present.
        return subscription==null?false:nman.removeSubscription(subscription);
    }
    protected void                      rm_ncache_notif_lsnr(CfgCacheFolderRefresheable lsnr) {
        non_cache_notif_lsnr.remove(lsnr);
    }
    /** 
     * @param primary primary open connection parameters
     * @param backup backup open connection parameters
     */
    protected final void                setPrBp(CfgOpenConnectionParams primary, CfgOpenConnectionParams backup) {
        primary_backup[0] = primary; primary_backup[1] = backup;
    }
    public final boolean                setReconnectionAlgorithm(CfgReconnectionAlg alg) {
        if(alg==null)
            alg = new CfgReconnAlgImpl(reconn_alg_period);
        // Null installs CfgReconnAlgImpl with reconn_alg_period; the result comes from the
        // provider's setReconnectAlgorithm.
        return super.setReconnectAlgorithm(alg);
    }
    public boolean                      setRegisterReadAccess(boolean reg_read_acc, CfgSessionErrorListener listener) { 
        // The listener is passed to nman, which uses it for read-access registration or
        // unregistration.
        return reg_read_acc?nman.registerReadAccess(listener):nman.unregisterReadAccess(listener);
    }
    public boolean                      unbindCache(CfgCache cache) { 
        int idx;
        // Only a cache bound to this session can be unbound; for any other cache the listener list
        // is left untouched.
        if(cache!=null && cache.getSessionInstance()==this) {
            removeListener(cache);
            if((idx=caches.indexOf(cache))!=-1) {
                caches.remove(idx);
                // The cache is told of a lost connection before it is unbound, so it can drop
                // state tied to this session.
                cache.onLostConnection(this);
                cache.unbound(this);
                return true;
            }
        }
        return false;
    }
    /**
     * Mirror of registerNotification, using the unregister calls and the same request-id mapping
     * and cleanup.
     */
    public long                         unregisterNotification(CfgSessionNotificationSubscription subscription, CfgResultListener callback) {
        long req_id = -1;
        long request_id = -1;
        boolean reg_read_acc = subscription instanceof CfgSessionReadAccNotifSubscription; 
 
        try {
            synchronized(this) { // no other thread takes a request id in between
            running_requests.put(new Long((request_id = getRequestID())+1), callback); // !!! depends on impl. !!!
            // Read-access subscriptions unregister read access; all others unregister their object
            // type and tenant id.
            req_id = reg_read_acc?unregisterReadAccess():
                                  unregisterObjectType(subscription.getObjectType(), subscription.getTenantId());
            }
        } catch (CfgException e) {
            req_id = -1; 
            this.debugPrint("CfgSessionImpl::registerNotification"+(reg_read_acc?"[read_access]":"")+" - exception caught: "+e);
        }
        if(req_id==-1 && request_id!=-1)
            running_requests.remove(new Long(request_id+1)); 
        return req_id;  
    }
}
