/*
 * Supplies a do-nothing cache listener whose event callbacks have empty bodies. Each boolean hook
 * returns true. So with this listener a failed load, a reload question, a content purge or a
 * failed folder load always gets a positive answer, and no event changes any state.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgID;
import Daldario.CfgLib.CfgObject;

import java.util.HashMap;

final class DefaultCacheListener implements CfgCacheListener {
	
	public DefaultCacheListener() {
	}
	
	public void onDisconnected(CfgCache cache) {
	}
	
	public void onConnected(CfgCache cache) {
	}
	
	public void onLoaded(CfgCache cache) {
	}
	
	/**
	 * Answers true to the loading-failure question without inspecting the cache.
	 */
	public boolean onLoadingFailed(CfgCache cache) {
		return true;
	}
	
	public boolean shouldReload(CfgCache cache) {
		return true;
	}
	
	public void onFolderAdded(CfgCache cache, CfgCacheFolder root_folder) {
	}
	
	public boolean contentPurged(CfgCache cache) {
		return true;
	}
	
	public void onObjectAdded(CfgObject obj,
			CfgObjectImmutableContainer container) {
	}
	public void onObjectChanged(CfgObject oldObj, CfgObject newObj,
			CfgObjectImmutableContainer container) {
	}
	public void onObjectRemoved(CfgObject obj,
			CfgObjectImmutableContainer container) {
	}
	
	/**
	 * Every folder loading failure is reported as ignorable, whatever the error code or folder.
	 */
	public boolean ignoreFolderLoadingFailure(CfgErrorCode errorCode, CfgCacheFolder folder) {
		return true;
	}
	
	public void onFolderRemoved(CfgCache cache, CfgCacheFolder root_folder) {
	}

	public void onFolderLoaded(CfgCache cache, CfgCacheFolder folder) {
	}

	public void onFolderRefreshed(CfgCache cache, CfgCacheFolder folder, long reference_id) {
	}

	public void onFolderRefreshingFailed(CfgCache cache, CfgCacheFolder folder, long reference_id,
			boolean disconnected, CfgCacheFolderFilter filter, CfgErrorCode errcode) {
	}

	public void onObjectPermissionsChanged(CfgCache cache, CfgID objid) {
	}

	public void onSubtreePermissionsChanged(CfgCache cache, HashMap roots) {
	}
}
