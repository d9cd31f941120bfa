package Daldario.CfgLib.cache;

/**
 * Listener for folder filters being added to or removed from a folder.
 */
interface CfgCacheFolderStateListener {
    public boolean onFolderFilterBeingAdded(CfgCacheFolder target, CfgCacheFolderFilter in);

    public void onFolderFilterBeingRemoved(CfgCacheFolder target, CfgCacheFolderFilter in);
}
