/*
 * Defines a folder container that adds subfolders, finds them by id or name, lists and removes
 * them, and can also be turned into an array and report its grouping.
 */
package Daldario.CfgLib.cache;

import java.util.Collection;

public interface CfgCacheFolderContainer extends ArrayConvertible, Grouped
{
	public abstract boolean addSubfolder(CfgCacheFolder folder);
	
	public abstract CfgCacheFolder getSubFolderById(long id);
	
	public abstract CfgCacheFolder getSubFolderByName(String name);
	
	public abstract Collection getSubFolders();
	
	public abstract CfgCacheFolder removeSubfolder(CfgCacheFolder folder);

	public abstract CfgCacheFolder removeSubfolder(String folder_name);
}
