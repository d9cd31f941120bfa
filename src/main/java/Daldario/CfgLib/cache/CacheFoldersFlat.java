/*
 * Keeps a flat set of folders indexed both by id object and by name, and reports each addition and
 * removal to a container listener. Both maps change together, so a folder is rejected if either
 * its id or its name is already present, and removal by folder or by name clears both entries.
 * Adding or removing also attaches or detaches the folder through setContainer and discards the
 * cached array that toArray rebuilds on demand. The two-argument constructor can wrap both maps as
 * synchronized maps.
 */
package Daldario.CfgLib.cache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class CacheFoldersFlat implements CfgCacheFolderContainer 
{
	/**
	 * No-op listener used whenever no listener is supplied, so cl is never null and callbacks need
	 * no null check.
	 */
	private static final CfgCacheFolderContainerListener Default_fc_listener = 
		new CfgCacheFolderContainerListener(){

		public void onFolderAdded(CfgCacheFolder folder) {
		}

		public void onFolderFilterAdded( CfgCacheFolder folder, CfgCacheFolderFilter filter) {
		}

		public void onFolderFilterRemoved(CfgCacheFolder folder, CfgCacheFolderFilter filter) {
		}

		public void onFolderRemoved(CfgCacheFolder folder) {
		}};

	private CfgCacheFolderContainerListener cl = Default_fc_listener;
	private Map by_id = new HashMap(); //mux for synchronizing 
	private Map by_nm = new HashMap(); //mux for synchronizing
	/**
	 * Cached snapshot of the by_id values, guarded by arrayed_mux; null means toArray must rebuild
	 * it on its next call.
	 */
	private CfgCacheFolder[] arrayed = null;
	private Object arrayed_mux = new Object();
	
	public CacheFoldersFlat(CfgCacheFolderContainerListener cl){
		if(cl != null)
			this.cl = cl;
	}
	
	public CacheFoldersFlat(CfgCacheFolderContainerListener cl, boolean synch_maps){
		this(cl);
		if(synch_maps){
			by_id = Collections.synchronizedMap(by_id);
			by_nm = Collections.synchronizedMap(by_nm);
		}
	}
	
	public boolean addSubfolder(CfgCacheFolder folder) {
		// A duplicate id or a duplicate name is enough on its own to reject the folder, which
		// keeps both maps in step.
		if(folder == null || by_id.containsKey(folder.getIdObj()) || by_nm.containsKey(folder.getName()))
			return false;

		synchronized(by_id){
			synchronized(by_nm){
				by_nm.put(folder.getName(), folder);
				by_id.put(folder.getIdObj(), folder);
			}
		}
		folder.setContainer(this);
		cl.onFolderAdded(folder);
		synchronized(arrayed_mux){
			//the next operation is not synchronized with adding items to the map,
			//so array may be erroneous in a multithreaded env.
			arrayed = null; 
		}
		
		return true;
	}

	public CfgCacheFolder getSubFolderById(long id) {
		return (CfgCacheFolder) by_id.get(new Long(id));
	}

	public CfgCacheFolder getSubFolderByName(String name) {
		return (CfgCacheFolder) by_nm.get(name);
	}
	
	public Collection getSubFolders(){
		return Collections.unmodifiableCollection(by_id.values());
	}
	
	public int groupedUnder(){
		return 0; //Container is not under grouping object
	}

	public CfgCacheFolder removeSubfolder(CfgCacheFolder folder) {
		if(folder == null)
			return null;
		
		// Lookup is by the folder's id, so any folder object with the same id removes the stored
		// one, and the stored instance is what gets returned and notified.
		CfgCacheFolder removed = (CfgCacheFolder) by_id.remove(folder.getIdObj());
		if(removed == null)
			return null;
		
		by_nm.remove(folder.getName());
		removed.setContainer(null);
		cl.onFolderRemoved(removed);
		synchronized(arrayed_mux){
			arrayed = null; 
		}
		
		return removed;
	}

	public CfgCacheFolder removeSubfolder(String name) {
		if(name == null)
			return null;
		
		CfgCacheFolder folder = (CfgCacheFolder) by_nm.remove(name);
		if(folder == null)
			return null;
		
		by_id.remove(folder.getIdObj());
		folder.setContainer(null);
		cl.onFolderRemoved(folder);
		synchronized(arrayed_mux){
			arrayed = null; 
		}

		return folder;
	}
	
	void setContainerListener(CfgCacheFolderContainerListener cl){
		if(cl == null)
			this.cl = Default_fc_listener;
		else
			this.cl = cl;
	}

	public Object[] toArray() {
		CfgCacheFolder[] folders;
		synchronized(arrayed_mux){
			if(arrayed == null){
				// The array's element type is CfgCacheFolderImpl, so Collection.toArray throws
				// ArrayStoreException if a stored folder is of another type.
				CfgCacheFolderImpl[] impls = new CfgCacheFolderImpl[by_id.size()];
				folders = (CfgCacheFolder[]) by_id.values().toArray(impls);
				arrayed = folders;
			}
			else
				folders = arrayed;
		}
		return folders;
	}

	/**
	 * Builds a fresh array on every call and neither reads nor fills the cache.
	 */
	public Object[] toArray(Object[] array) {
		return by_id.values().toArray(array);
	}	
}
