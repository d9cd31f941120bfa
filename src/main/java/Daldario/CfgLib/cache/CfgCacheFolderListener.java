/*
 * Object-container listener that can also veto adding an object to a folder.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgObject;

public interface CfgCacheFolderListener extends CfgObjectContainerListener
{
	boolean validateAddition(CfgObject cfg_object, CfgCacheFolder folder);
}
