/*
 * Keeps a cache of configuration objects in sync with a session. One store (cfg_objs) holds a
 * single instance per type and DBID and records which folders hold each instance; an instance
 * leaves the store once no folder holds it. On connection, load() clears everything and sends one
 * request per folder filter through the session, mapping each request number to its folder in
 * folder_populate_req. Retrieved objects, request success and request failure callbacks use that
 * map to fill folders, and the cache moves to the loaded state once the last pending request is
 * answered. Add, change, delete and read-access notifications update the store and the folders,
 * then inform the listener and run the registered triggers.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgClientExposeable;
import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgException;
import Daldario.CfgLib.CfgID;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgWrongAPIParametersException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The cache also receives its own folder events (onFolderAdded, onFolderRemoved, filter
 * additions), so folders added during a load join that load.
 */
abstract class CfgCacheImpl extends CfgCacheFolderContainerImpl implements CfgCache, CfgCacheFolderContainerListener, CfgCacheFolderStateListener
  {
    /**
     * One of the cache_state constants; it decides whether reconnects, added folders and added
     * filters trigger population.
     */
    private int state = CfgCacheImpl.cache_state.disconnected; /* state of the cache */

    /**
     * Shared by every cache instance; setListener falls back to it, so clist is never null.
     */
    private static final CfgCacheListener Default_cache_listener =  new DefaultCacheListener();

    private CfgCacheListener clist = Default_cache_listener;
    /**
     * Deduplicated store: each type and DBID pair maps to one instance, and its fold_ref lists the
     * folders holding that instance.
     */
    private UniqObjectList cfg_objs = new UniqObjectList();
    /**
     * The folder view used for lookups by name or id and for folder snapshots. It is handed to the
     * superclass after construction, because a field initialised from this cannot be passed to
     * super().
     */
    private final CacheFoldersFlat flat = new CacheFoldersFlat(this, true);
    /**
     * Pending population requests, mapping request number (Long) to the folder that asked. It is
     * emptied on clear, on load failure and on connection loss. An emptied map after a reply
     * signals that loading has finished.
     */
    private final Map folder_populate_req = Collections.synchronizedMap(new HashMap());

    /**
     * Reusable arrays filled by toArray. Loops over them stop at the first null, because the array
     * can be longer than the current contents.
     */
    CfgCacheFolderFilter[] lfilters = new CfgCacheFolderFilter[]{};
    CfgCacheFolder[] lfolders = new CfgCacheFolder[]{};

    private CfgSessionImpl sess = null;
    private ArrayList triggers = new ArrayList();
    /**
     * Snapshot of triggers. Collection.toArray reuses it while it has room (ten slots at first)
     * and allocates a larger array otherwise.
     */
    private CfgNotificationListener[] trigarr = new CfgNotificationListener[10];
    /**
     * Static, so folder ids are unique across all cache instances in the class loader; guarded by
     * Folder_id_mx.
     */
    private static long Folder_id = 0;
    private static final Object Folder_id_mx = new Object();
        
    /**
     * Incremented by every clear(), including the one at the start of each load pass; read through
     * cleared_times().
     */
    private int clear_counter = 0;
    
    public CfgCacheImpl()
      {
        // Placeholder view for the superclass; the real flat view is swapped in on the next line.
        super(new CacheFoldersFlat(null));
        replaceFlatView(flat);
      }

    public abstract void releasePersistent();

    /**
     * Three cases. If the folder already holds the pair, its copy is returned. If the store holds
     * the pair, the stored instance (not o) is added to the folder and the folder is recorded in
     * its fold_ref. Otherwise, only when force_new is true, o itself enters the folder and the
     * store and the listener is told. It returns null when cf is null, when the folder rejects the
     * object, or when creation is refused. o must be non-null.
     */
    public synchronized CfgObject addObjectToFolder(CfgObject o, CfgCacheFolder cf, boolean force_new)
      {
        CacheDebug.put("CfgCacheImpl::addObjectToFolder" + ((o != null) ? " o.DBID=" + o.DBID + ", force_new=" + force_new : ""));
        if (cf == null)
          {
            return(null);
          }
        CfgObject obj = cf.getObject(o.getObjectType(), o.DBID); /* object is already in folder */
        if (obj != null)
          {
            return(obj);
          }
        // Reusing the stored instance keeps a single shared object across every folder that holds
        // the pair.
        obj = (CfgObject)cfg_objs.getObject(o.getObjectType(), o.DBID); /* object is in cache */
        if (obj != null)
          {
            UniqObjectList.fold_ref fr = cfg_objs.getAccomodatingFolders(obj);
            if (cf.addObject(obj) == false)
              {
                return(null);
              }
            // The folder is recorded only after it accepted the object, so fold_ref lists only
            // real holders.
            fr.folders.add(cf);
            return(obj);
          }
        if (force_new == false)
          {
            CacheDebug.put("CfgCacheImpl::addObjectToFolder, refusing creation");
            return(null);
          }
        if (cf.addObject(o) == true)
          {
            // Registers o in the store with cf as its first holding folder.
            cfg_objs.onObjectAdded(o, cf);
            clist.onObjectAdded(o, this);
            obj = o;
          }
        return(obj);
      }
      
    public CfgObject addObjectToFolder(CfgObject o, Long folder_id)
      {
        if (o == null || o.DBID == null)
          {
            return(null);
          }
        // A negative DBID allows a new store entry. For example, DBID -5 gives force_new true,
        // while DBID 101 can only reuse an instance already in the store.
        return(addObjectToFolderNoDBIDRangeCheck(o, folder_id, o.DBID < 0));
      }
      
    public CfgObject addObjectToFolder(CfgObject o, String folder_n)
      {
        if (folder_n == null || o == null || o.getObjectType() == null || o.DBID == null)
          {
            return(null);
          }
        // An unknown folder name yields a null folder, for which the folder variant returns null.
        return(addObjectToFolder(o, flat.getSubFolderByName(folder_n), o.DBID < 0));
      }
      
    /**
     * Lets subclasses choose force_new themselves instead of deriving it from the DBID sign.
     */
    protected CfgObject addObjectToFolderNoDBIDRangeCheck(CfgObject o, Long folder_id, boolean force_new)
      {
        if (folder_id == null || o == null || o.getObjectType() == null || o.DBID == null)
          {
            return(null);
          }   
        return(addObjectToFolder(o, flat.getSubFolderById(folder_id), force_new));
      }

    public boolean addSubfolder(CfgCacheFolder folder)
      {
        // An unbound cache (sess null) accepts folders; a bound one accepts them only while its
        // session is connected.
        if (sess != null && !sess.connected()) /* folders are not accepted while the session is disconnected */
          {
            return(false);
          }
        return(super.addSubfolder(folder));
      }

    /**
     * Triggers are kept unique by equals; a duplicate returns false. The triggers list is its own
     * lock, so adding or removing triggers does not wait on the cache monitor.
     */
    public boolean addTrigger(CfgNotificationListener trigger)
      {
        synchronized (triggers)
          {
            if (triggers.contains(trigger) == false)
              {
                triggers.add(trigger);
                return(true);
              }
          }
        return(false);
      }

    protected final UniqObjectList all_objects()
      {
        return(cfg_objs);
      }

    public abstract long asyncAddObject(CfgObject o, String folder, CfgAsynchronousContainer.Consumer consumer, boolean begin_tran) throws CfgWrongAPIParametersException;

    public abstract long asyncAddObject(CfgObject o, Long folder, CfgAsynchronousContainer.Consumer consumer, boolean begin_tran) throws CfgWrongAPIParametersException;

    public abstract long asyncChangeObject(CfgObject o, CfgAsynchronousContainer.Consumer consumer, boolean begin_tran) throws CfgWrongAPIParametersException;

    public abstract boolean asyncPersistentTransactions();

    public abstract boolean asyncPersistentTransactions(boolean trans);

    public abstract long asyncRemoveObject(CfgObject o, CfgAsynchronousContainer.Consumer consumer, boolean begin_tran) throws CfgWrongAPIParametersException;

    /**
     * The settings in bh decide, among other things, whether filters added to a loaded cache fetch
     * objects at once.
     */
    public CfgCache.Behavior behavior()
      {
        return(bh);
      }

    /**
     * Binds once: a second call while bound returns false. A session of another class throws
     * ClassCastException. A null session is accepted and leaves the cache unbound.
     */
    public boolean bound(CfgSession sess) throws ClassCastException
      {
        if (this.sess != null)
          {
            return(false);
          }
        if (sess != null && !(sess instanceof CfgSessionImpl))
          {
            throw new ClassCastException("CfgCacheImpl::bound - instance of CfgSessionImpl was expected");
          }
        this.sess = (CfgSessionImpl)sess;
        CacheDebug.put("CfgCacheImpl::bound");
        return(true);
      }

    /**
     * Applies a change locally through the notification path, so folders, listener and triggers
     * react as for a server notification.
     */
    protected void changeObjectDirectly(CfgObject obj)
      {
        if (obj != null)
          {
            onObjectChanged(obj, sess);
          }
      }

    /**
     * Empties every folder in the flat view, the store and the pending requests, then tells the
     * listener the content was purged. The cache state is left untouched; load() relies on this at
     * the start of each pass.
     */
    protected synchronized void clear()
      {
        CacheDebug.put("CfgCacheImpl::clear");
        lfolders = (CfgCacheFolder[])flat.toArray(lfolders);
        for (int i=0; i < lfolders.length && lfolders[i] != null; i++)
          {
            lfolders[i].clear();
          }
        clear_counter++;
        cfg_objs.clear();
        folder_populate_req.clear();
        clist.contentPurged(this);
      }
      
    public final int cleared_times()
      {
        return(clear_counter);
      }

    /**
     * Returns a refreshable folder tied to this cache and the flat view, not yet attached. Ids
     * come from the shared counter: the first folder created in the process gets 1, the next 2.
     */
    public CfgCacheFolder createFolder(String name)
      {
        long fid = 0;
        synchronized (Folder_id_mx)
          {
            fid = ++Folder_id;
          }
        CfgCacheFolderImpl cf = new CfgCacheFolderRefresheable(flat, this, fid, name);
        CacheDebug.put("CfgCacheImpl::createFolder - f[" + CacheDebug.hex(cf) + "]=" + cf.getName());
        return(cf);
      }

    /**
     * Triggers are copied under the list lock and then called outside it, so a trigger may add or
     * remove triggers. An exception from one trigger is swallowed so the rest still run; the other
     * executeTriggers methods follow the same pattern.
     */
    protected void executeTriggersOnAdded(CfgObject o, long id, CfgSession sess)
      {
        synchronized (triggers)
          {
            trigarr = (CfgNotificationListener[])triggers.toArray(trigarr);
          }
        for (int i=0; i < trigarr.length && trigarr[i] != null; i++)
          {
            try
              {
                trigarr[i].onObjectAdded(o, id, sess);
              }
            catch(Exception e)
              {}
          }
      }

    protected void executeTriggersOnChanged(CfgObject o, CfgSession sess)
      {
        synchronized (triggers)
          {
            trigarr = (CfgNotificationListener[])triggers.toArray(trigarr);
          }
        for (int i=0; i < trigarr.length && trigarr[i] != null; i++)
          {
            try
              {
                trigarr[i].onObjectChanged(o, sess);
              }
            catch(Exception e)
              {}
          }
      }

    protected void executeTriggersOnDeleted(Long dbid, CfgObjectType type, CfgSession sess)
      {
        synchronized (triggers)
          {
            trigarr = (CfgNotificationListener[])triggers.toArray(trigarr);
          }
        for (int i=0; i < trigarr.length && trigarr[i] != null; i++)
          {
            try
              {
                trigarr[i].onObjectDeleted(dbid, type, sess);
              }
            catch(Exception e)
              {}
          }
      }

    protected void executeTriggersOnReadAccess(CfgID id, HashMap ids, CfgSession sess)
      {
        synchronized (triggers)
          {
            trigarr = (CfgNotificationListener[])triggers.toArray(trigarr);
          }
        for (int i=0; i < trigarr.length && trigarr[i] != null; i++)
          {
            try
              {
                trigarr[i].onReadAccess(id, ids, sess);
              }
            catch(Exception e)
              {}
          }
      }

    protected final CacheFoldersFlat flat_folders_view()
      {
        return(flat);
      }

    public Collection getAllFolders()
      {
        return(flat.getSubFolders());
      }
      
    public CfgCacheListener getListener()
      {
        return(clist);
      }

    public synchronized CfgObject getObject(CfgObjectType type, Long dbid)
      {
        return(cfg_objs.getObject(type, dbid));
      }

    public synchronized List getObjects()
      {
        return(cfg_objs.getObjects());
      }

    public CfgSessionImpl getSessionImplInstance()
      {
        return(sess);
      }

    public CfgSession getSessionInstance()
      {
        return(sess);
      }

    public CfgCacheFolder getSubFolderById(long id)
      {
        return(flat.getSubFolderById(id));
      }      

    public CfgCacheFolder getSubFolderByName(String name)
      {
        return(flat.getSubFolderByName(name));
      }      

    /**
     * The folder snapshot is taken once, before the loop. Each pass clears the cache and requests
     * every folder. A failed folder restarts the pass only when load_failed asks for a reload.
     * After a failure caused by disconnection, or a reload the listener declines, the loop moves
     * on to the remaining folders. The loaded state is not set here; it comes from the request
     * callbacks.
     */
    protected synchronized void load()
      {
        CacheDebug.put("CfgCacheImpl::load");
        lfolders = (CfgCacheFolder[])flat.toArray(lfolders); /* take snapshot */
        // One-element array used as an out parameter; populateFolder and the session set it when a
        // failure was caused by lost connectivity.
        boolean[] disconn = new boolean[1]; /* indicates whether fail is due to connection issues */
        for (boolean repeat = true; repeat == true ;)
          {
            disconn[0] = false; repeat = false;
            clear();
            for (int i=0; i < lfolders.length && lfolders[i] != null; i++)
              {
                if (populateFolder(lfolders[i], disconn) == false && load_failed(disconn[0]) == true)
                  {
                    repeat = true;
                    break;
                  }
              }
          }
      }

    /**
     * Clearing pending requests makes later replies to the abandoned load fall through
     * onObjectRetrieved unmatched. It returns true, asking for a reload, only for a failure not
     * caused by disconnection and only if the listener agrees.
     */
    protected synchronized boolean load_failed(boolean was_disconnect)
      {
        CacheDebug.put("CfgCacheImpl::load_failed, disconn=" + was_disconnect);
        folder_populate_req.clear();
        state = CfgCacheImpl.cache_state.load_failed;
        clist.onLoadingFailed(this);
        return(was_disconnect == false && clist.shouldReload(this) == true);
      }

    /**
     * A new connection always starts a full reload.
     */
    public void onConnectionEstablished(CfgSession sess)
      {
        CacheDebug.put("CfgCacheImpl::onConnectionEstablished");
        clist.onConnected(this);
        state = CfgCacheImpl.cache_state.loading;
        load();
      }

    /**
     * A cache that had finished loading keeps its contents across a reconnect; any other state
     * reloads.
     */
    public void onConnectionRestored(CfgSession sess)
      {
        CacheDebug.put("CfgCacheImpl::onConnectionRestored");
        clist.onConnected(this);
        if (state != CfgCacheImpl.cache_state.loaded)
          {
            state = CfgCacheImpl.cache_state.loading;
            load();
          }
      }

    /**
     * During loading, the new folder is requested at once and joins the current load; a failure
     * marks the load failed without retrying. When loaded, a refreshable folder is refreshed; the
     * call sits inside the debug string, which is always evaluated, so it runs and only its result
     * is logged. In other states nothing happens until the next load.
     */
    public synchronized void onFolderAdded(CfgCacheFolder folder)
      {
        CacheDebug.put("CfgCacheImpl::onFolderAdded[" + folder + "]=" + folder.getName());
        clist.onFolderAdded(this, folder);
        if (state == CfgCacheImpl.cache_state.loading)
          {
            boolean[] disconn = new boolean[1]; /* indicates whether fail is due to connection issues */
            if (populateFolder(folder, disconn) == false)
              {
                load_failed(disconn[0]);
              }
          }
        else if (state == CfgCacheImpl.cache_state.loaded && folder instanceof CfgCacheFolderRefresheable)
          {
            CacheDebug.put("CfgCacheImpl::onFolderAdded, f.refreshf=" + ((CfgCacheFolderRefresheable)folder).refresh());
          }
      }

    /**
     * Returning false rejects the filter when its request could not be sent. While loaded with
     * processAddFilterToFolder off, the filter is accepted without fetching anything. Only a
     * failure during loading marks the whole load failed.
     */
    public boolean onFolderFilterBeingAdded(CfgCacheFolder folder, CfgCacheFolderFilter filter)
      {
        CacheDebug.put("CfgCacheImpl::onFolderFilterBeingAdded[" + folder + "]=" + folder.getName());
        if (state == CfgCacheImpl.cache_state.loading || 
          (state == CfgCacheImpl.cache_state.loaded && bh.inState().loaded().processAddFilterToFolder() == true)) 
          {
            boolean[] disconn = new boolean[1]; /* indicates whether fail is due to connection issues */
            if (populateFolder(folder, filter, disconn) == false)
              {
                if (state == CfgCacheImpl.cache_state.loading)
                  {
                    load_failed(disconn[0]);
                  }
                return(false);  
              }
          }
        return(true);
      }

    public void onFolderFilterBeingRemoved(CfgCacheFolder folder, CfgCacheFolderFilter filter)
      {
        /* do nothing */      
      }

    /**
     * Pending requests for the folder are dropped first, so replies still arriving cannot put
     * objects back into it. Its objects then go through removeObjectFromFolder, which drops from
     * the store only those that no other folder holds. Finally the folder and the listener are
     * told.
     */
    public synchronized void onFolderRemoved(CfgCacheFolder folder)
      {
        CacheDebug.put("CfgCacheImpl::onFolderRemoved[" + folder + "]=" + folder.getName());
        /* remove requests from pending requests set to avoid processing response for this folder */
        for (Iterator iter = folder_populate_req.values().iterator(); iter.hasNext();)
          {
            CfgCacheFolder fhld = (CfgCacheFolder)iter.next();  
            if (fhld == folder)
              {
                iter.remove();
                CacheDebug.put("CfgCacheImpl.onFolderRemoved - removing assosiated request for folder " + folder);
              }
          }
        /* check remaining objects and remove them */  
        List elems = folder.getObjects();
        CfgObject[] arr = new CfgObject[0];
        for (Iterator iter = elems.iterator(); iter.hasNext();)
          {
            // Each element of the folder's object list is a map whose values are the objects.
            Map hlist = (Map)iter.next();
            // arr is reused across maps; when it is longer than the map, the slot after the last
            // object is null and ends the inner loop.
            arr = (CfgObject[])(hlist.values().toArray(arr));
            for (int i = 0; i < arr.length && arr[i] != null; i++)
              {
                if (removeObjectFromFolder(arr[i].getObjectType(), arr[i].DBID, folder) == null)
                  {
                    CacheDebug.put("Warning: can't remove object " + CacheDebug.obj(arr[i]) + " from uniq.map, giving up");
                  }
                else
                  {
                    CacheDebug.put("CfgCacheImpl.onFolderRemoved - removing assosiated object");
                  }
              }
          }
        folder.removed(this);
        clist.onFolderRemoved(this, folder);
      }

    /**
     * A load in progress fails without a reload request. A loaded cache keeps the loaded state, so
     * a restored connection will not reload it; any other state, including the load_failed just
     * set, becomes disconnected.
     */
    public synchronized void onLostConnection(CfgSession sess)
      {
        CacheDebug.put("CfgCacheImpl::onLostConnection");
        if (state == CfgCacheImpl.cache_state.loading)
          {
            load_failed(true);
          }
        if (state != CfgCacheImpl.cache_state.loaded)
          {
            state = CfgCacheImpl.cache_state.disconnected;
          }
        clist.onDisconnected(this);
        folder_populate_req.clear();
      }

    /**
     * A pair already in the store is treated as a duplicate: folders stay unchanged and triggers
     * receive the stored instance. Otherwise a clone is offered to every folder, and each folder
     * decides through conditionalAdd. The clone enters the store only if at least one folder took
     * it. Triggers run in both cases.
     */
    public synchronized void onObjectAdded/* [Notification] */(CfgObject o, long reqn, CfgSession sess)
      {
        CacheDebug.put("CfgCacheImpl::onObjectAdded - " + reqn);
        lfolders = (CfgCacheFolder[])flat.toArray(lfolders);
        /* check whether object already exists */
        CfgObject o_copy = (CfgObject)cfg_objs.getObject(o.getObjectType(), o.DBID);
        if (o_copy != null)
          {
            this.sess.debugPrint("WARNING: duplicated object is received as a result of notification: new=" + o + "\nold=" + o_copy);
            executeTriggersOnAdded(o_copy, reqn, sess);
            return;
          }
          
        /* otherwise find accomodating folders */
        ArrayList accomf = new ArrayList();
        // Folders and the store hold the clone rather than the caller's object.
        o_copy = (CfgObject)(o.clone());
        
        for (int i=0; i < lfolders.length && lfolders[i] != null; i++)
          {
            if (lfolders[i].conditionalAdd(o_copy) == true)
              {
                accomf.add(lfolders[i]);
              }
          }
        // An object that no folder accepts is not stored, in keeping with the rule that every
        // stored instance has a holding folder.
        if (accomf.size() > 0)
          {
            cfg_objs.addObject(o_copy);
            UniqObjectList.fold_ref fr = cfg_objs.getAccomodatingFolders(o_copy);
            for (Iterator iter = accomf.iterator(); iter.hasNext();)
              {
                fr.folders.add((CfgCacheFolder)(iter.next()));
              }
            clist.onObjectAdded(o_copy, this);
          }                              
        executeTriggersOnAdded(o_copy, reqn, sess);
      }

    /**
     * o carries the change. update() merges it into the stored instance under that instance's
     * monitor and reports whether anything differed; a CfgException counts as no difference. Only
     * a real difference reaches the holding folders, which get the incoming object, and the
     * listener, which gets both the stored and the incoming objects. Triggers always run, even for
     * uncached objects.
     */
    public synchronized void onObjectChanged(CfgObject o, CfgSession sess)
      {
        CacheDebug.put("CfgCacheImpl::onObjectChanged");
        /* firstly find object in cache */
        CfgObject o_old = (CfgObject)cfg_objs.getObject(o.getObjectType(), o.DBID);
        if (o_old == null)
          {
            executeTriggersOnChanged(o, sess);
            return;
          }
        boolean obj_diff = false;
        synchronized (o_old)
          {
            try
              {
                obj_diff = o_old.update(o);
              }
            catch (CfgException e)
              {}
          }
        if (obj_diff == true)
          {
            UniqObjectList.fold_ref fr = cfg_objs.getAccomodatingFolders(o_old);
            lfolders = (CfgCacheFolder[])(fr.folders.toArray(lfolders));
            for (int i=0; i < lfolders.length && lfolders[i] != null; i++)
              {
                lfolders[i].objectModified(o);
              }
              clist.onObjectChanged(o_old, o, this);
          }
        executeTriggersOnChanged(o, sess);
      }

    /**
     * Removal covers every holding folder at once, then the store entry, then the listener;
     * triggers run even when the pair was not cached.
     */
    public synchronized void onObjectDeleted/* [Notification] */(Long dbid, CfgObjectType type, CfgSession sess)
      {
        CacheDebug.put("CfgCacheImpl::onObjectDeleted");
        CfgObject o = (CfgObject)cfg_objs.getObject(type, dbid);
        if (o == null)
          {
            executeTriggersOnDeleted(dbid, type, sess);
            return;
          }
        /* query accomodating folders and flush <type,dbid> pair */
        UniqObjectList.fold_ref fr = cfg_objs.getAccomodatingFolders(o);
          
        lfolders = (CfgCacheFolder[])(fr.folders.toArray(lfolders));
        for (int i=0; i < lfolders.length && lfolders[i] != null; i++)
          {
            lfolders[i].removeObject(type, dbid);
          }
        cfg_objs.removeObject(o);
        clist.onObjectRemoved(o, this);
        executeTriggersOnDeleted(dbid, type, sess);
      }

    /**
     * Reply to a population request. The request number selects the folder, and replies for
     * unknown numbers (cleared or removed folders) are ignored. An object new to the store is
     * stored first and taken out again if the folder rejects it. The listener hears only about new
     * objects; an existing stored instance is reused for the folder.
     */
    public synchronized void onObjectRetrieved(CfgObject o, long reqn, CfgSession sess)
      {
        CacheDebug.put("CfgCacheImpl::onObjectRetrieved - " + reqn);
        if (o != null)
          {
            /* firstly get accomodating folder */
            CfgObjectDynamicContainer dcontainer = (CfgCacheFolder)folder_populate_req.get(new Long(reqn));
            if (dcontainer != null)
              {
                CfgObject o_copy = (CfgObject)cfg_objs.getObject(o.getObjectType(), o.DBID);
                CfgObject creation = null;
                boolean created = false;
                if (o_copy == null)
                  {
                    cfg_objs.addObject(o);
                    o_copy = o;
                    created = true;
                  }
                UniqObjectList.fold_ref fr = cfg_objs.getAccomodatingFolders(o_copy);
                if (dcontainer.addObject(o_copy) == true)
                  {
                    fr.folders.add((CfgCacheFolder)dcontainer);
                    if (created == true)
                      {
                        clist.onObjectAdded(o_copy, this);
                      }
                  }
                else if (created == true)
                  {
                    cfg_objs.removeObject(o_copy);
                  }
              }
          }
      }

    /**
     * A non-null id reports a change on one object; otherwise the map describes a subtree.
     */
    public void onReadAccess(CfgID id, HashMap ids, CfgSession sess)
      {
        CacheDebug.put("CfgCacheImpl::onReadAccess");
        
        if (id != null)
          {
            clist.onObjectPermissionsChanged(this, id);
          }
        else
          {
            clist.onSubtreePermissionsChanged(this, ids);
          }
        executeTriggersOnReadAccess(id, ids, sess);
      }

    public void onRegistrationFailed(CfgErrorCode errcode, CfgSession sess)
      {
      }

    public void onRegistrationWarning(CfgErrorCode errcode, CfgSession sess)
      {
      }

    /**
     * A failed population request marks its folder LOAD_FAILED. Unless the listener chooses to
     * ignore the failure, the load is marked failed and possibly restarted, and the method returns
     * early. When the failure is ignored, the folder is reported loaded once it has no other
     * pending requests, and the cache becomes loaded if this was the last request.
     */
    public synchronized boolean onRequestFailed(long reqn, CfgSession sess, CfgErrorCode errcode)
      {
        this.sess.debugPrint("CfgCacheImpl::onRequestFailed - " +  ((errcode.getErrorType() == null) ? "" : errcode.getErrorType().toString()) + 
          " | " + errcode.getErrorString() + " | req_id=" + reqn);
        CfgCacheFolder f = null;
        // Size before removal. For example, with only request 7 pending, sz is 1 and the map is
        // empty after removal, so the cache is declared loaded. A stray failure with the map
        // already empty (sz 0) changes nothing.
        long sz = folder_populate_req.size();
        
        // Request numbers of zero or below are never looked up in the pending map.
        f = ((reqn > 0) ? (CfgCacheFolder)folder_populate_req.remove(new Long(reqn)) : null);
        
        if (f != null)
          {
            f.setState(CfgObjectDynamicContainer.LRcode.LOAD_FAILED);
            if (clist.ignoreFolderLoadingFailure(errcode, f) == false)
              {
                if (load_failed(false) == true)
                  {
                    load();
                  }
                return(true);
              }
            if (folder_populate_req.containsValue(f) == false)  
              {
                getListener().onFolderLoaded(this, f);
              }
          }
        if (folder_populate_req.size() == 0 && sz != 0)
          {
            /* no more pending requests - cache is loaded */
            if (state != CfgCacheImpl.cache_state.loaded)
              {
                clist.onLoaded(this);
                state = CfgCacheImpl.cache_state.loaded;
              }
          }
        return(true);  
      }

    /**
     * A folder with several filters has one request per filter. For example, with requests 11 and
     * 12 for the same folder, success of 11 leaves 12 pending and sends no notification; success
     * of 12 marks the folder fully loaded and, if nothing else is pending, the cache loaded. A
     * folder with an ignored earlier failure keeps LOAD_FAILED but is still reported.
     */
    public synchronized void onRequestSucceeded(long reqn, CfgSession sess)
      {
        CacheDebug.put("CfgCacheImpl::onRequestSucceeded - " + reqn);
        CfgCacheFolder f = null;
        long sz = folder_populate_req.size();
        f = (CfgCacheFolder)folder_populate_req.remove(new Long(reqn));
        
        /* and now process it */
        if (folder_populate_req.size() == 0 && sz != 0)
          {
            if (f != null)
              {
                if (f.getState() != CfgObjectDynamicContainer.LRcode.LOAD_FAILED)
                  {
                    f.setFullyLoaded();  
                  }
                getListener().onFolderLoaded(this, f);
              }
            if (state != CfgCacheImpl.cache_state.loaded)
              {
                clist.onLoaded(this); 
                state = CfgCacheImpl.cache_state.loaded;
              }
          }
        else if (f != null && folder_populate_req.containsValue(f) == false) /* if there are no more requests for this folder - notify */
          {
            if (f.getState() != CfgObjectDynamicContainer.LRcode.LOAD_FAILED)
              {
                f.setFullyLoaded();  
              }
            getListener().onFolderLoaded(this, f);
          }  
      }

    public void onSessionError(CfgErrorCode errcode, CfgSession sess)
      {
        this.sess.debugPrint("CfgCacheImpl::onSessionError - " + 
          ((errcode.getErrorType() == null) ? "" : errcode.getErrorType().toString()) + " | " + errcode.getErrorString());
      }

    public void onSubscriptionFailed(CfgErrorCode errcode, CfgSession sess, CfgSessionNotificationSubscription subscription)
      {
        this.sess.debugPrint("CfgCacheImpl::onSubscriptionFailed - " + ((errcode == null || errcode.getErrorType() == null) ? "" : errcode.getErrorType().toString()) + 
          " | " + (errcode == null ? "not sent" : errcode.getErrorString()) + " | " + subscription);
      }

    /**
     * The session returns a request number, or -1 when nothing was sent. A recorded number lets
     * onObjectRetrieved route the replies to this folder. Connectivity failures set the out flag,
     * either here on CfgNotConnectedException or inside the session.
     */
    protected synchronized boolean populateFolder(CfgCacheFolder folder, CfgCacheFolderFilter filter, boolean[] failedAsDisconnected)
      {
        CacheDebug.put("CfgCacheImpl::populateFolder[" + folder + "]=" + folder.getName() + ", filter_id=" + filter.getId());
        /* query all objects from configuration and populate folder */
        try
          {
            long change_id = -1;
            if ((change_id = sess.getObjectInfo(filter, this, failedAsDisconnected)) != -1)
              {
                folder_populate_req.put(new Long(change_id), folder);
                return(true);
              }
          }
        catch (CfgNotConnectedException e)
          {
            failedAsDisconnected[0] = true;
          }
        return(false);  
      }

    /**
     * Sends one request per filter and stops at the first failure, leaving earlier requests
     * pending. A folder with at least one filter becomes LOADING and waits for replies. A folder
     * without filters becomes LOADED at once, because no reply will come.
     */
    protected synchronized boolean populateFolder(CfgCacheFolder folder, boolean[] failedAsDisconnected)
      {
        CacheDebug.put("CfgCacheImpl::populateFolder[" + folder + "]=" + folder.getName());
        lfilters = folder.getFilters(lfilters);
        for (int i = 0; i < lfilters.length && lfilters[i] != null; i++)
          {
            if (populateFolder(folder, lfilters[i], failedAsDisconnected) == false)
              {
                return(false);
              }
          }
        folder.setState((lfilters.length > 0 && lfilters[0] != null) ? CfgObjectDynamicContainer.LRcode.LOADING : CfgObjectDynamicContainer.LRcode.LOADED);
        return(true);
      }

    /**
     * Hands a locally made change to the bound session; the three propagate methods do nothing
     * while the cache is unbound.
     */
    protected final void propagateDirectlyAdded(CfgObject o, long change_id)
      {
        if (sess != null)
          {
            sess.propagateAddedObject(o, change_id, this);
          }
      }

    protected final void propagateDirectlyChanged(CfgObject o)
      {
        if (sess != null)
          {
            sess.propagateChangedObject(o, this);
          }
      }
      
    protected final void propagateDirectlyRemoved(CfgObject o)
      {
        if (sess != null)
          {
            sess.propagateDeletedObject(o, this);
          }
      }  
      
    protected CfgClientExposeable.ProviderEx providerEx()
      {
        return(sess);
      }

    /**
     * Brings folder f in line with old_o's content. Objects found both in old_o and in the store
     * are compared and updated by delta; objects only in new_o are removed from f; objects only in
     * old_o are added to f, with creation allowed. It always returns true.
     */
    protected boolean refreshObjectInFolder(CfgObjDynContImpl old_o, CfgObjDynContImpl new_o, CfgCacheFolder f)
      {
        /* 1) update (by diff) objects which are already in the global list
         * 2) remove objects which are only in new_o
         * 3) add objects which are only in old_o */
        ArrayList[] common = old_o.setIntersection(cfg_objs);
        /* (1) */
        if (common[0].size() > 0)
          {
            // no is the delta object. It is reused while the type matches and nothing was applied,
            // and rebuilt after each use, since onObjectChanged has received the previous one.
            CfgObject no = null;
            Iterator o_new = common[1].iterator();
            Iterator o_old = common[0].iterator();
            while (o_old.hasNext())
              {
                // The two intersection lists are paired by position, so both iterators advance
                // together.
                CfgObject nobj = (CfgObject)o_new.next();
                CfgObject oobj = (CfgObject)o_old.next();
                
                if (no == null || no.getObjectType().equals(nobj.getObjectType()) == false)
                  {
                    try
                      {
                        no = CfgClient.constructCfgObject(nobj.getObjectType(), true);
                      }
                    catch (Exception e)
                      {
                        CacheDebug.put("WARNING: CfgCacheImpl::refreshObjectInFolder, cannot create delta for " + nobj.getObjectType());
                        continue;
                      } 
                  }
                try
                  {
                    // diff fills no with the differences between the pair and returns true when
                    // there are any. Only then is the delta applied through the normal change
                    // path.
                    if (nobj.diff(oobj, no) == true)
                      {
                        onObjectChanged(no, sess);
                        no = null;
                      }
                  }
                catch (Exception e)
                  {
                    no = null;
                    CacheDebug.put("WARNING: CfgCacheImpl::refreshObjectInFolder, cannot diff " + nobj.getObjectType());
                  }
              }
          }
        /* (2) */
        ArrayList removed = new_o.setDifference(old_o);
        if (removed.size() > 0)
          {
            for (Iterator iter = removed.iterator(); iter.hasNext();)
              {
                CfgObject o = (CfgObject)iter.next();
                removeObjectFromFolder(o.getObjectType(), o.DBID, f);
              }
          }
        /* (3) */
        ArrayList added = old_o.setDifference(new_o);
        if (added.size() > 0)
          {
            for (Iterator iter = added.iterator(); iter.hasNext();)
              {
                addObjectToFolder((CfgObject)iter.next(), f, true);
              }
              return(true);
          }
        return(true);
      }
    
    /**
     * Deletes the object locally through the deletion notification path, so folders, listener and
     * triggers react as for a server notification.
     */
    protected void removeObjectDirectly(CfgObject o)
      {
        if (o != null)
          {
            onObjectDeleted(o.DBID, o.getObjectType(), sess);
          }
      }

    /**
     * Removes the pair from one folder only. The store entry goes, and the listener is told, only
     * when no folder holds it anymore. For example, an object held by folders A and B stays cached
     * after removal from A and leaves the store after removal from B. Returns the folder's
     * instance, or null if it was absent or not removed.
     */
    public synchronized CfgObject removeObjectFromFolder(CfgObjectType type, Long dbid, CfgCacheFolder folder)
      {
        CacheDebug.put("CfgCacheImpl::removeObjectFromFolder");
        if (folder == null)
          {
            CacheDebug.put("CfgCacheImpl::removeObjectFromFolder: cf=null");
            return(null);
          }
        CfgObject o = folder.getObject(type, dbid);
        if (o == null)
          {
            CacheDebug.put("CfgCacheImpl::removeObjectFromFolder: o=null for " + type + ", " + dbid);
          }
        else if (folder.removeObject(type, dbid))
          {
            cfg_objs.onObjectRemoved(o, folder);
            UniqObjectList.fold_ref fr = cfg_objs.getAccomodatingFolders(o);
            if (fr.folders.size() == 0)
              {
                cfg_objs.removeObject(o);
                clist.onObjectRemoved(o, this);
              }
            return(o);
          }
        return(null);
      }

    public CfgObject removeObjectFromFolder(CfgObjectType type, Long dbid, Long folder_id)
      {
        return((type == null || dbid == null || folder_id == null) ? 
           null : removeObjectFromFolder(type, dbid, flat.getSubFolderById(folder_id.longValue())));
      }

    public CfgObject removeObjectFromFolder(CfgObjectType type, Long dbid, String folder_name)
      {
        return((type == null || dbid == null || folder_name == null) ? 
          null : removeObjectFromFolder(type, dbid, flat.getSubFolderByName(folder_name)));
      }

    /**
     * Removes the first trigger equal to the argument; false if there is none.
     */
    public boolean removeTrigger(CfgNotificationListener trigger)
      {
        int idx = -1;
        synchronized (triggers)
          {
            if ((idx = triggers.indexOf(trigger)) != -1)
              {
                triggers.remove(idx);
                return(true);
              }
          }
        return(false);
      }
      
    /**
     * Package-visible settings object returned by behavior().
     */
    _behavior bh = new _behavior(); /* behavior wrapper */

    /**
     * Returns the previous listener; null restores the shared default.
     */
    public CfgCacheListener setListener(CfgCacheListener l)
      {
        CfgCacheListener tlst = clist;
        clist = (l != null) ? l : Default_cache_listener;
        return(tlst);
      }

    /**
     * Only the session currently bound, compared by identity, can unbind; unbound(null) on an
     * unbound cache returns true.
     */
    public boolean unbound(CfgSession sess)
      {
        if (this.sess != sess)
          {
            return(false);
          }
        this.sess = null;
        CacheDebug.put("CfgCacheImpl::unbound");
        return(true);
      }

    
    class _behavior implements CfgCache.Behavior
      {
        class _state implements CfgCache.Behavior.State
          {
            class _loaded implements CfgCache.Behavior.State.LOADED
              {
                /**
                 * Defaults to true, so filters added to a loaded cache fetch objects at once.
                 */
                boolean proc_when_loaded = true;
                public boolean processAddFilterToFolder()
                  {
                    return(proc_when_loaded);
                  }
                /**
                 * Sets the flag and returns its previous value.
                 */
                public boolean processAddFilterToFolder(boolean process)
                  {
                    boolean tmp = proc_when_loaded;
                    proc_when_loaded = process;
                    return(tmp);
                  }
              }
            _loaded loadedState = new _loaded();
            public CfgCache.Behavior.State.LOADED loaded()
              {
                return(loadedState);
              }
          }

        _state currentState = new _state();
        
        public CfgCache.Behavior.State inState()
          {
            return(currentState);  
          }
      }

    /**
     * Plain int constants for the state field.
     */
    static final class cache_state
      {
        static final int disconnected = 0,
                         loading      = 1,
                         loaded       = 2,
                         load_failed  = 3;
      }


  }
