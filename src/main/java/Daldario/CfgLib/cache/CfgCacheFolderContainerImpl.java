/*
 * Holds one folder's direct subfolders while mirroring each of them into a shared flat container,
 * so ids and names are unique across the whole group. Adding goes to the flat view first and then
 * here; since the local add runs last, the folder's container ends up set to this object. Removal
 * drops the folder here, removes its subtree through beingRemoved, then removes it from the flat
 * view.
 */
package Daldario.CfgLib.cache;

class CfgCacheFolderContainerImpl extends CacheFoldersFlat
{
	private CacheFoldersFlat flat = null;
	
	public CfgCacheFolderContainerImpl(CacheFoldersFlat flat_view)
	{
		super(null);
		this.flat = flat_view;
		if(flat == null)
			throw new NullPointerException("CfgCacheFolderContainerImpl::" +
					"CfgCacheFolderContainerImpl - CacheFoldersFlat is null");
	}
	
	public boolean addSubfolder(CfgCacheFolder folder)
	{
		// The group value is the flat view's hash code, so only folders built over the same flat
		// view, with no parent and no container yet, are accepted.
		if(folder == null || 
			folder.groupedUnder() != groupedUnder() ||
			folder.getParentFolder() != null || 
			folder.containedBy() != null)
		{
			return false;
		}
		
		if(!flat.addSubfolder(folder))
			return false;
		
		return super.addSubfolder(folder);
	}

	public int groupedUnder(){
		return flat.hashCode(); //Container is grouped under flat list
	}
	
	public CfgCacheFolder removeSubfolder(CfgCacheFolder folder) {
		CfgCacheFolder removed = super.removeSubfolder(folder);
		if(removed == null)
			return null;
		
		folder.beingRemoved();
		flat.removeSubfolder(folder);
		
		return removed;
	}

	public CfgCacheFolder removeSubfolder(String folder_name) {
		CfgCacheFolder folder = super.removeSubfolder(folder_name);
		if(folder == null)
			return null;
		
		folder.beingRemoved();
		flat.removeSubfolder(folder_name);
		return folder;
	}

	void replaceFlatView(CacheFoldersFlat flat_view){
		if(flat_view == null)
			throw new NullPointerException("CfgCacheFolderContainerImpl::" +
					"CfgCacheFolderContainerImpl - CacheFoldersFlat is null");
		this.flat = flat_view;
	}
}
