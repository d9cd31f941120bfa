/*
 * Implements a cache folder holding configuration objects, filters and a tree of subfolders.
 * Objects live in dyn_obj_cont, and each successful add, change or removal is reported to the
 * folder listener, which can also veto additions made through conditionalAdd. Subfolders are kept
 * in a CfgCacheFolderContainerImpl that mirrors them into a shared flat container, so a folder can
 * take subfolders only after it has itself been placed into a container. Filter changes on a
 * contained folder go through the folder state listener, and data_state tracks loading from EMPTY
 * to LOADED.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgIllegalCallException;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgWrongAPIParametersException;
import Daldario.CfgLib.CfgWrongItemException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

abstract class CfgCacheFolderImpl extends CfgCacheFolder
{
	private Long id = null;
	
	private String name = null;
	
	 private ArrayList filters = new ArrayList();

	private ArrayList unprocessed_filters = new ArrayList();
	
	private CfgCacheFolder parent = null;
	
	private CfgCacheFolderContainer hosting_container = null;
	
	/**
	 * Owns the folder's objects; every object lookup and change delegates here.
	 */
	protected final CfgObjDynContImpl dyn_obj_cont = 
		new CfgObjDynContImpl(); 
	
	/**
	 * Created in the constructor over the given flat container and not reassigned afterwards.
	 */
	private CfgCacheFolderContainerImpl fold_cont = null; //contained folders
	
	private static final CfgCacheFolderListener Default_folder_listener = 
		new DefaultFolderListener();
	
	private CfgCacheFolderListener flist = Default_folder_listener;
	private CfgCacheFolderListener reset_flist = null;
	private CfgCacheFolderStateListener fstate_lsnr = null;

	/**
	 * Starts EMPTY, becomes LOADED through setFullyLoaded and returns to EMPTY on clear.
	 */
	private LRcode data_state = LRcode.EMPTY;  
	
	public CfgCacheFolderImpl(CacheFoldersFlat cfg_folders_flat, CfgCacheFolderStateListener fstate_lsnr,
		long id, String name)
	{
		// The container constructor throws NullPointerException when cfg_folders_flat is null,
		// before the name check below runs.
		this.fold_cont = new CfgCacheFolderContainerImpl(cfg_folders_flat);
		this.fstate_lsnr = fstate_lsnr;
		this.id = new Long(id);
		this.name = name;

		if(this.name == null)
			throw new NullPointerException("CfgCacheFolderImpl::CfgCacheFolderImpl - " +
			"name is null");
	}

	public boolean addFilter(CfgCacheFolderFilter filter)
	{
		synchronized(filters){
			// An uncontained folder takes any new, non-duplicate filter without asking
			// fstate_lsnr; a contained one needs its approval.
			if(filter == null || filters.contains(filter) ||
				(containedBy() != null && !fstate_lsnr.
						onFolderFilterBeingAdded(this, filter)))
			{
				return false;
			}
			filters.add(filter);
		}
		return true;
	}
	
	public boolean addObject(CfgObject cfg_object){
		// The listener is notified only when the object container accepted the object.
		if(!dyn_obj_cont.addObject(cfg_object))
			return false;
		
		flist.onObjectAdded(cfg_object, this);
		return true;
	}
	
	public boolean addSubfolder(CfgCacheFolder folder)
	{
		//A folder that is not yet placed into a container cannot take subfolders.
		if(containedBy() == null)
			return false;
		
		if(!(fold_cont.addSubfolder(folder)))
			return false;
		
		// The parent link is set only after the container accepted the folder, which requires that
		// the folder had no parent.
		folder.setParentFolder(this);
		return true;
	}
	
	public void beingRemoved()
	{
		//removeSubfolder might take a while to complete (it may be blocked), therefore
		//array is used to prevent ConcurrentModificationException
		if(fold_cont == null)
			return;
		
		// Snapshot from the container's cached array; each removeSubfolder call goes through
		// CfgCacheFolderContainerImpl, which calls beingRemoved on the child, so the whole subtree
		// leaves the flat view depth first.
		CfgCacheFolder[] folders = (CfgCacheFolder[]) toArray();
		if(folders == null)
			return;
		
		CacheDebug.put("CfgCacheFolderImpl.beingRemoved - removing recursively subfolders");
		for(int i = 0; i < folders.length; i++)
			removeSubfolder(folders[i]);
	}

	void clear(){
		// Filters and subfolders are left untouched; only objects and unprocessed filters are
		// dropped.
		dyn_obj_cont.clear();
		clearUnprocessedFilters();
		this.data_state = LRcode.EMPTY;
	}
	
	public void clearUnprocessedFilters(){
		unprocessed_filters.clear();
	}
	
	boolean conditionalAdd(CfgObject cfg_object)
	{
		// The current folder listener validates first, and a passed object is then reported to it
		// again as added through addObject.
		if(flist.validateAddition(cfg_object, this))
			return addObject(cfg_object);
		return false;
	}
	
	public CfgCacheFolderContainer containedBy(){
		return hosting_container;
	}
	
	public CfgCacheFolderFilter[] getFilters(){
		synchronized(this.filters){
			// Returns a copy made under the lock, so callers can iterate it while filters change.
			return (CfgCacheFolderFilter[]) filters.toArray(
				new CfgCacheFolderFilter[filters.size()]);
		}
	}

	public CfgCacheFolderFilter[] getFilters(CfgCacheFolderFilter[] folds){
		synchronized(this.filters){
			return (CfgCacheFolderFilter[]) filters.toArray(folds);
		}
	}
	
	public long getId()
	{
		return id.longValue();
	}

	public final Long getIdObj()
	{
		return id;
	}

	public String getName(){
		return name;
	}

	public CfgObject getObject(CfgObjectType obj_type, Long id)
	{
		return dyn_obj_cont.getObject(obj_type, id);
	}
	
	public List getObjects(){
		return dyn_obj_cont.getObjects();
	}
	
	public CfgCacheFolder getParentFolder(){
		return parent;
	}
	
	protected LRcode getState(){
		return data_state;
	}
	
	public CfgCacheFolder getSubFolderById(long id)
	{
		return fold_cont.getSubFolderById(id);
	}

	public CfgCacheFolder getSubFolderByName(String name)
	{
		return fold_cont.getSubFolderByName(name);
	}

	public Collection getSubFolders(){
		return fold_cont.getSubFolders();
	}
	
	public CfgCacheFolderFilter[] getUnprocessedFilters(){
		synchronized(unprocessed_filters){
			return (CfgCacheFolderFilter[]) unprocessed_filters.
				toArray(new CfgCacheFolderFilter[unprocessed_filters.size()]);
		}
	}

	public CfgCacheFolderFilter[] getUnprocessedFilters(CfgCacheFolderFilter[] folds){
		synchronized(unprocessed_filters){
			return (CfgCacheFolderFilter[]) unprocessed_filters.toArray(folds);
		}
	}

	public int groupedUnder(){
		return fold_cont.groupedUnder();
	}
	
	public CfgObject modifyObject(CfgObject cfg_object)
		throws CfgWrongAPIParametersException, CfgIllegalCallException, 
			CfgWrongItemException
	{
		return dyn_obj_cont.modifyObject(cfg_object);
	}
	
	public CfgObject objectModified(CfgObject modified_object)
	{
		// A null result skips the notification and is passed back to the caller.
		CfgObject stored = dyn_obj_cont.objectModified(modified_object);
		if(stored == null)
			return null;
		
		flist.onObjectChanged(stored, modified_object, this);
		return stored;
	}
	
	/**
	 * Removes specified filter from the folder and notifies state listener 
	 * about such (fstate_lsnr)
	 * @return true if such filter was found and removed
	 */
	public boolean removeFilter(int filter_id)
	{
		CfgCacheFolderFilter rm_fltr = null;
		synchronized(filters){
			// Only the first filter with a matching id is removed from each list.
			filters:
			for(int index = 0; index < filters.size(); index++){
				if(((CfgCacheFolderFilter) filters.get(index)).
					getId() == filter_id)
				{
					rm_fltr = (CfgCacheFolderFilter) filters.remove(index);
					break filters;
				}
			}
		}
		
		synchronized(unprocessed_filters){
			fltrs:
			for(int index = 0; index < unprocessed_filters.size(); index++){
				if(((CfgCacheFolderFilter) unprocessed_filters.get(index)).
					getId() == filter_id)
				{
					unprocessed_filters.remove(index);
					break fltrs;
				}
			}
		}
		
		// Removal from unprocessed_filters alone neither notifies the state listener nor counts as
		// success.
		if(rm_fltr != null)
			fstate_lsnr.onFolderFilterBeingRemoved(this, rm_fltr);

		return (rm_fltr != null);
	}
	
	public boolean removeObject(CfgObject cfg_object){
		// The stored instance, found by type and DBID, is fetched first so the listener receives
		// it rather than the argument; a copy of a cached object removes and reports the cached
		// one.
		CfgObject returned = cfg_object == null ? null : dyn_obj_cont.getObject(cfg_object.getObjectType(), cfg_object.DBID);
		if(returned == null || !dyn_obj_cont.removeObject(cfg_object))
			return false;
		
		flist.onObjectRemoved(returned, this);
		return true;
	}

	public boolean removeObject(CfgObjectType obj_type, Long obj_id){
		CfgObject returned = dyn_obj_cont.getObject(obj_type, obj_id);
		if(returned == null || !dyn_obj_cont.removeObject(obj_type, obj_id))
			return false;
		
		flist.onObjectRemoved(returned, this);
		return true;
	}

	public CfgCacheFolder removeSubfolder(CfgCacheFolder folder)
	{
		CfgCacheFolder removed = fold_cont.removeSubfolder(folder);
		if(removed == null)
			return null;

		// The container has already detached the folder and removed its subtree; only the parent
		// link is left to clear.
		removed.setParentFolder(null);
		return removed;
	}

	public CfgCacheFolder removeSubfolder(String folder_name)
	{
		CfgCacheFolder removed = fold_cont.removeSubfolder(folder_name);
		if(removed == null)
			return null;
		
		removed.setParentFolder(null);
		return removed;
	}

	void setContainer(CfgCacheFolderContainer container){
		this.hosting_container = container;
	}
	
	public boolean setListener(CfgCacheFolderListener listener){
		// Null restores the default listener, so flist is never null; the call always returns
		// true.
		this.flist = (listener == null)?
			Default_folder_listener : listener;
		
		return true;
	}
	
	void setParentFolder(CfgCacheFolder folder)
	{
		this.parent = folder;
		return;
	}
	
	protected void setState(LRcode code){
		this.data_state = code;
	}

	void setFullyLoaded(){
		setState(LRcode.LOADED);
	}

	public Object[] toArray()
	{
		// Returns the container's cached array, which is the same array for every caller until the
		// next add or remove.
		return fold_cont.toArray();
	}

	public Object[] toArray(Object[] return_array)
	{
		return fold_cont.toArray(return_array);
	}
}
