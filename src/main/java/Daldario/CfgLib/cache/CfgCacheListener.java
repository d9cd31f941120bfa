package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgID;

import java.util.HashMap;

/**
 * Listener for all asynchronous CfgCache events.
 * <p>
 * Its implementations receive asynchronous notifications concerning
 * different CfgCache events.
 */
public interface CfgCacheListener extends CfgObjectContainerListener {

    /**
     * Called when the folder has been added into specified CfgCache instance.
     * 
     * @param cache
     *            the target CfgCache object
     * @param folder
     *            the CfgCacheFolder just added
     */
    public void onFolderAdded(CfgCache cache, CfgCacheFolder folder);

    /**
     * Called when the folder has been removed from CfgCache instance
     * 
     * @param cache
     *            the target CfgCache object
     * @param folder
     *            the CfgCacheFolder just removed
     */
    public void onFolderRemoved(CfgCache cache, CfgCacheFolder folder);

    /**
     * Called when the folder has been loaded
     * 
     * @param cache
     *            the target CfgCache object
     * @param folder
     *            the loaded CfgCacheFolder instance
     */
    public void onFolderLoaded(CfgCache cache, CfgCacheFolder folder);

    /**
     * Called after a refresh request to the folder has been completed
     * successfully; the up-to-date CfgObject instances have already been
     * applied to the folder.
     * 
     * @param cache
     *            the target CfgCache object
     * @param folder
     *            the CfgCacheFolder instance which has been refreshed
     * @param reference_id
     *            the reference ID returned when the refresh was submitted
     */
    public void onFolderRefreshed(CfgCache cache, CfgCacheFolder folder, long reference_id);

    /**
     * Called when a folder refresh request fails.
     */
    public void onFolderRefreshingFailed(CfgCache cache, CfgCacheFolder folder, long reference_id, boolean disconnected,
            CfgCacheFolderFilter filter, CfgErrorCode errcode);

    /**
     * Called when CfgCache succeeds fully loading the objects
     * 
     * @param cache
     *            the target CfgCache object
     */
    public void onLoaded(CfgCache cache);

    /**
     * Called when CfgCache fails loading the objects
     * 
     * @param cache
     *            the target CfgCache object
     */
    public boolean onLoadingFailed(CfgCache cache);

    /**
     * Called when folder load fails
     * 
     * @param errcode
     *            the CfgErrorCode error code
     * @param folder
     *            the CfgCacheFolder instance whose load failed
     * @return true only when the failure should be ignored
     */
    public boolean ignoreFolderLoadingFailure(CfgErrorCode errcode, CfgCacheFolder folder);

    /**
     * Called after the contents of CfgCache were cleared
     * 
     * @param cache
     *            the involved CfgCache instance
     */
    public boolean contentPurged(CfgCache cache);

    /**
     * Called when the CfgCache session gets connected.
     * 
     * @param cache
     *            the target CfgCache object
     */
    public void onConnected(CfgCache cache);

    /**
     * Called when the CfgCache session gets disconnected.
     * 
     * @param cache
     *            the target CfgCache object
     */
    public void onDisconnected(CfgCache cache);

    /**
     * Called when the permissions to read the object have been changed
     * 
     * @param cache
     *            the target CfgCache object
     * @param objid
     *            the id of Configuration Object involved
     */
    public void onObjectPermissionsChanged(CfgCache cache, CfgID objid);

    /**
     * Called when the permissions to read the objects within the subtree
     * have been changed
     * 
     * @param cache
     *            the target CfgCache object
     * @param roots
     *            the HashMap instance
     */
    public void onSubtreePermissionsChanged(CfgCache cache, HashMap roots);

    /**
     * Asks whether the CfgCache should be reloaded.
     * 
     * @param cache
     *            the target CfgCache object
     */
    public boolean shouldReload(CfgCache cache);
}
