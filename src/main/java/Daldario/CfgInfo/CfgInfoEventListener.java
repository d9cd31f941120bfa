/*
 * Callbacks reporting a modified, deleted or added configuration object, each passed with its type
 * and info object.
 */
package Daldario.CfgInfo;

import Daldario.CfgLib.CfgObjectType;

import java.util.EventListener;

public interface CfgInfoEventListener extends EventListener{
	void onObjectModified(CfgObjectType aType, CfgInfoBasicObject aInfoObject);
	void onObjectDeleted(CfgObjectType aType, CfgInfoBasicObject aInfoObject);
	void onObjectAdded(CfgObjectType aType, CfgInfoBasicObject aInfoObject);
}
