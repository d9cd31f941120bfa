package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgACL;
import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgClientExposeable;
import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgID;
import Daldario.CfgLib.CfgLibSchema;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;

import java.util.HashMap;

/**
 * A cache folder whose contents can be refreshed on request.
 * <p>
 * A refresh submits one object list request per folder filter through the
 * cache's session provider. Retrieved objects are collected and kept in sync
 * with change and delete notifications until every list has ended; the
 * collected objects are then applied to the folder and
 * {@link CfgCacheListener#onFolderRefreshed} is invoked. A failed request
 * triggers {@link CfgCacheListener#onFolderRefreshingFailed}.
 * <p>
 * After an "onConnectionEstablished" event from the owning session the
 * pending refresh is dropped, however a new request can be submitted. After
 * "onConnectionRestored" the pending refresh is resubmitted.
 * <ul>
 * <li>{@link Daldario.CfgLib.cache.CfgCacheFolderFilter}</li>
 * </ul>
 */
public class CfgCacheFolderRefresheable extends CfgCacheFolderImpl implements CfgClientExposeable.Consumer,
        CfgResultListener, CfgNotificationListener, CfgSessionListener {

    /* reference ID stuff */
    private static long Ref_id = 0;
    private static Long Ref_id_mx = new Long(0);

    /* refences not reusable */
    private long reference_id = 0;
    private CfgObjDynContImpl up_to_date = new CfgObjDynContImpl();
    private boolean refresh_in_progress = false;
    private/* per refresh */
    int objects_read = 0;
    private CfgSessionImpl sess;
    private CfgClientExposeable.ProviderReader pr;
    private HashMap read_reqs = new HashMap();
    private CfgCacheFolderFilter[] filters;
    private CfgCacheImpl cache;
    private int cache_seen_cleared_times = 0;

    /**
     * Instantiates a new CfgCacheFolderRefresheable object represented with
     * given CfgCache and folder name
     * 
     * @param inCache
     *            the owning cache
     * @param inId
     *            the folder immutable container identifier
     * @param inName
     *            the folder name, will be used as immutable container name
     */
    public CfgCacheFolderRefresheable(CacheFoldersFlat flat, CfgCacheImpl inCache, long inId, String inName) {
        super(flat, inCache, inId, inName);
        this.cache = inCache;
    }

    void clear() {
        reset_refreshing();
        super.clear();
    }

    /**
     * Drops the objects and requests collected so far by the pending refresh.
     */
    public void onAbandonedAtDisconnect(long reqs, CfgClientExposeable.ProviderReader notprocessed) {
        long delta = read_reqs.size();
        up_to_date.clear();
        read_reqs.clear();
        CacheDebug.put(new StringBuffer().append("CfgCacheFolderRefresheable.onAbandonedAtDisconnect, ").append("refresh_in_progress=").append(refresh_in_progress).toString(),
                CfgClient.PrintLevel.L1);
    }

    public void onAccessChanged(boolean result, long reqId, CfgClientExposeable.Provider prov) {
    }

    public void onAccessInfo(CfgACL acl, long reqId, CfgClientExposeable.Provider prov) {
    }

    public void onAuthenticated(String string, long reqId, CfgClientExposeable.Provider prov) {
    }

    public void onConfservInfo(int status, int version, long reqId, CfgClientExposeable.Provider prov) {
    }

    public void onConnectionEstablished(CfgSession sess) {
        CacheDebug.put(new StringBuffer().append("CfgCacheFolderRefresheable.onConnectionEstablished, resetting ").append("refresh(), refresh_in_progress=").append(refresh_in_progress).toString());
        reset_refreshing();
    }

    /**
     * Resubmit the pending refresh request if the cache has not been cleared
     * and the refresh session is still the cache's session. Otherwise, reset
     * internal (per refresh) structures.
     */
    public void onConnectionRestored(CfgSession session) {
        if (refresh_in_progress) {
            if (cache_seen_cleared_times == cache.cleared_times() && sess == cache.getSessionImplInstance())
                resubmit();
            else
                /* cache has been cleared or its session replaced */
                reset_refreshing();
        }
    }

    public synchronized void onEndObjectList(long reqId, CfgClientExposeable.ProviderReader pr1) {
        Long key = new Long(reqId);
        if (read_reqs.get(key) == null) {
            CfgClient.stderr(new StringBuffer().append("CfgLib.cache.FolderRefresheable.onEndObjectList ").append("is misaddressed with [rid=").append(reqId).append("], objects_read=").append(this.objects_read).toString(),
                    CfgClient.PrintLevel.L1);
            return;
        }

        read_reqs.remove(key);
        if (read_reqs.size() == 0) {
            if (cache_seen_cleared_times == cache.cleared_times() && cache.getSessionImplInstance() == sess) {
                cache.refreshObjectInFolder(up_to_date, dyn_obj_cont, this);
                if (getState() == CfgObjectDynamicContainer.LRcode.LOAD_FAILED)
                    setState(CfgObjectDynamicContainer.LRcode.LOADED);
                cache.getListener().onFolderRefreshed(cache, this, reference_id);
            } else {
                CacheDebug.put("Folder refresh procedure cancelled due to Cache has been cleared or detached");
            }
            reset_refreshing();
        }
    }

    public synchronized void onFailed(CfgErrorCode reason, long reqId, CfgClientExposeable.Provider prov) {
        Object val = read_reqs.get(new Long(reqId));
        if (val == null)
            return;
        
        CacheDebug.put("CfgCacheFolderRefresheable.onFailed");
        if(cache.getSessionImplInstance() == sess)   
        	cache.getListener().onFolderRefreshingFailed(cache, this, reference_id,
                false, (CfgCacheFolderFilter) val, reason);
        reset_refreshing();
    }

    public void onInfoChanged(long reqId, CfgClientExposeable.ProviderEx prov) {
    }

    public void onLicenseInfo(int status, long reqId, CfgClientExposeable.Provider prov) {
    }

    public void onLocaleChanged(CfgLibSchema.CfgLibEnumPairNotification notif, long reqId, CfgClientExposeable.ProviderEx prov) {
    }

    public void onLocaleInfo(int status, long reqId, CfgClientExposeable.Provider prov) {
    }

    public void onLostConnection(CfgSession sess) {
    }

    public void onObjectAdded(CfgObject obj, long reqId, CfgClientExposeable.ProviderEx prov) {
    }

    public void onObjectAdded(CfgObject obj, long reqId, CfgSession sess) {
    }

    public void onObjectAddedEx(CfgObject obj, int addMode, long reqId, CfgClientExposeable.ProviderEx prov) {
    }

    public void onObjectChanged(CfgObject obj, CfgSession prov) {
        CfgObject existing = up_to_date.getObject(obj.getObjectType(), obj.DBID);
        if (existing != null) {
            try {
                existing.update(obj);
            } catch (Exception e) {
                /*
                 * the delta could not be applied to the collected object
                 */
                CacheDebug.put(new StringBuffer().append("Warning: CfgCacheFolderRefresheable:onObjectChanged, ").append("cannot update from delta=").append(obj).toString());
            }
        }
    }

    public void onObjectCount(int count, long reqId, CfgClientExposeable.Provider prov) {
    }

    public void onObjectDeleted(long dbid, CfgObjectType type, long tenant, CfgClientExposeable.ProviderEx prov) {
    }

    public void onObjectDeleted(Long dbid, CfgObjectType type, CfgSession prov) {
        up_to_date.removeObject(type, dbid);
    }

    public void onObjectPermission(int permission, long reqId, CfgClientExposeable.Provider prov) {
    }

    public synchronized void onObjectRetrieved(CfgObject obj, long reqId, CfgClientExposeable.ProviderReader prov) {
        this.objects_read++;
        if (read_reqs.get(new Long(reqId)) == null) {
            CfgClient.stderr(new StringBuffer().append("CfgLib.cache.FolderRefresheable.onObjectRetrieved ").append("is misaddressed with [rid=").append(reqId).append("], objects_read=").append(this.objects_read).toString(),
                    CfgClient.PrintLevel.ALL);
            return;
        }
        up_to_date.addObject(obj);
    }

    public void onObjectRetrieved(CfgObject obj, long reqId, CfgSession provsess) {
    }

    public void onPasswordChanged(long reqId, CfgClientExposeable.Provider prov) {
    }

    public void onReadAccess(CfgID id, java.util.HashMap permitted, CfgSession sess) {
    }

    public boolean onRequestFailed(long reqId, CfgSession session, CfgErrorCode s) {
        return true;
    }

    public void onRequestSucceeded(long reqId, CfgSession session) {
    }

    public void onSchemaInfo(long reqSeca, CfgClientExposeable.Provider prov) {
    }

    public void onSchemafile(CfgEvent.SchemaFileNotification notif, long reqId, CfgClientExposeable.ProviderEx prov) {
    }

    public void onXMLResult(String xmlpacket, long reqId, CfgClientExposeable.ProviderEx prov) {
    }

    /**
     * Composes new unique reference id. This id is used to reference particular
     * refresh request submitted.
     * 
     * @return the new unique reference id
     */
    protected final long ref_id() {
        synchronized (Ref_id_mx) {
            return ++Ref_id;
        }
    }

    /**
     * Submits request to refresh object contents of the container folder.
     * <p>
     * Only one refresh request can be submitted at a moment, while the other
     * one is not yet complete. Concurrent refresh requests will be refused.
     * <p>
     * 
     * @return a code carrying the refresh reference ID when the request has
     *         been submitted, an error code otherwise.
     */
    public synchronized CfgRefresheableObjectContainer.Rcode refresh() {
        /* allow only one concurrent refresh! */
        if (refresh_in_progress) {
            return CfgRefresheableObjectContainer.Rcode.CONCURRENT_REFRESH;
        } else if (getState() == CfgObjectDynamicContainer.LRcode.LOADING) {
            return CfgRefresheableObjectContainer.Rcode.LOADING_IN_PROGRESS;
        } else if (getState() == CfgObjectDynamicContainer.LRcode.LOAD_INCOMPLETE) {
            return CfgRefresheableObjectContainer.Rcode.DISCONNECTED;
        } else if (containedBy() == null) {
            return CfgRefresheableObjectContainer.Rcode.FOLDER_DETACHED;
        } else if (getFilters().length == 0) {
            /* nothing to read: no list would ever end the refresh */
            return CfgRefresheableObjectContainer.Rcode.INVALID_PARAMS;
        } else if ((sess = cache.getSessionImplInstance()) == null) {
            return CfgRefresheableObjectContainer.Rcode.CACHE_DETACHED;
        } else if ((pr = sess.exposeCfgProvider()) == null) {
            return CfgRefresheableObjectContainer.Rcode.INVALID_PARAMS;
        }

        /* register folder in the CfgSessionImpl instance */
        sess.add_ncache_notif_lsnr(this);
        sess.addListener(this);

        filters = getFilters();
        cache_seen_cleared_times = cache.cleared_times();

        return submit(true/* create reference */);
    }

    void removed(CfgCacheFolderContainer parent) {
        clear();
    }

    protected void reset_refreshing() {
        this.refresh_in_progress = false;
        this.objects_read = 0;
        filters = null;
        up_to_date.clear();
        read_reqs.clear();
        reference_id = 0;
        if (sess != null) {
            sess.rm_ncache_notif_lsnr(this);
            sess.removeListener(this);
            sess = null;
        }
        pr = null;

        CacheDebug.put(new StringBuffer().append("CfgCacheFolderRefresheable::reset_refreshing[").append(System.currentTimeMillis()).append(" ms]").toString());
    }

    /*
     * reissue the object list query requests of the pending refresh
     */
    private final CfgRefresheableObjectContainer.Rcode resubmit() {
        CacheDebug.put("CfgCacheFolderRefresheable.resubmit");

        /* reset accumulated readout */
        up_to_date.clear();
        read_reqs.clear();
        return submit(false/* don't refresh reference id */);
    }

    private/* synch */final synchronized CfgRefresheableObjectContainer.Rcode submit(boolean refresh_ref) {
        long rid = -1;
        this.objects_read = 0;

        for (int i = 0; i < filters.length; i++) {
            try {
                rid = pr.getObjectInfo(this, filters[i].getObjectType(), filters[i].getFilter());
            } catch (CfgNotConnectedException e) {
                reset_refreshing();
                return CfgRefresheableObjectContainer.Rcode.DISCONNECTED;
            }

            if (rid > 0) {
                read_reqs.put(new Long(rid), filters[i]);
            } else {
                reset_refreshing();
                return CfgRefresheableObjectContainer.Rcode.FAILED_TO_SUBMIT;
            }
        }

        refresh_in_progress = true;
        if (refresh_ref)
            reference_id = this.ref_id();
        return new CfgRefresheableObjectContainer.Rcode(reference_id);
    }
}
