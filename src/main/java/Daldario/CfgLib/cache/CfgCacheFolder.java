package Daldario.CfgLib.cache;

import java.util.Collection;

public abstract class CfgCacheFolder
	extends CfgObjectDynamicContainer
	implements CfgCacheFolderContainer,	RemovableContainer, CfgRefresheableObjectContainer
{	
	public abstract boolean addFilter(CfgCacheFolderFilter filter);
	
	/***
	 * Adds subfolder to this folder
	 * @param folder reference to subfolder
	 * @return <b>true</b> if added successfully
	 */
	public abstract boolean addSubfolder(CfgCacheFolder folder);
	
	public abstract void beingRemoved();
	
	public abstract void clearUnprocessedFilters();
	
	public abstract CfgCacheFolderContainer containedBy();
	
	public abstract CfgCacheFolderFilter[] getFilters();
	
	public abstract CfgCacheFolderFilter[] getFilters(CfgCacheFolderFilter[] return_array);
	
	public abstract long getId();
	
	public abstract Long getIdObj();
	
	public abstract String getName();
	
	public abstract CfgCacheFolder getParentFolder();
	
	public abstract CfgCacheFolder getSubFolderById(long id);
	
	public abstract CfgCacheFolder getSubFolderByName(String name);
	
	public abstract Collection getSubFolders();

	abstract LRcode getState();

	abstract void setState(LRcode state);

	/* the last populate request of the folder has succeeded */
	abstract void setFullyLoaded();

	public abstract CfgCacheFolderFilter[] getUnprocessedFilters();

	public abstract CfgCacheFolderFilter[] getUnprocessedFilters(CfgCacheFolderFilter[] return_array);
	
	public abstract int groupedUnder();
	
	public abstract CfgRefresheableObjectContainer.Rcode refresh();
	
	public abstract boolean removeFilter(int filter_id);
	
	public abstract CfgCacheFolder removeSubfolder(CfgCacheFolder folder);

	public abstract CfgCacheFolder removeSubfolder(String folder_name);
	
	abstract void removed(CfgCacheFolderContainer container);
	
	abstract void setContainer(CfgCacheFolderContainer container);
	
	public abstract boolean setListener(CfgCacheFolderListener listener);

	/*
	 * Sets the parent of this folder when it is added as a subfolder;
	 * null is passed when it is removed from its parent.
	 */
	abstract void setParentFolder(CfgCacheFolder parent);
	
	public abstract Object[] toArray();
	
	public abstract Object[] toArray(Object[] return_array);
	
}
