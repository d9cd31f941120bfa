/*
 * Callback pair notified when a container gains or loses a folder.
 */
package Daldario.CfgLib.cache;

interface CfgCacheFolderContainerListener
{
	void onFolderAdded(CfgCacheFolder folder);

	void onFolderRemoved(CfgCacheFolder folder);
}
