/*
 * Folder listener that accepts every object in validateAddition and ignores add, change and remove
 * notifications.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgObject;

final class DefaultFolderListener implements CfgCacheFolderListener {
	
	public DefaultFolderListener() {
	}
	
	public boolean validateAddition(CfgObject obj, CfgCacheFolder folder) {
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
}
