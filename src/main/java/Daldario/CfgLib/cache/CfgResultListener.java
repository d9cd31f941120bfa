/*
 * Session callbacks where every request-related call carries the request id, so one listener can
 * serve several outstanding requests at once.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;

/**
 * 
 * Denote object designed to handle session's query results and notifications.
 */

public interface CfgResultListener {

	public boolean onRequestFailed(long rid, CfgSession sender,
			CfgErrorCode code);

	public void onRequestSucceeded(long rid, CfgSession sender);

	public void onObjectRetrieved(CfgObject obj, long rid, CfgSession sender);

	public void onObjectAdded(CfgObject obj, long rid, CfgSession sender);

	/**
	 * Change and delete notifications carry no request id.
	 */
	public void onObjectChanged(CfgObject obj, CfgSession sender);

	/**
	 * Deletion reports only the DBID and type, not the object.
	 */
	public void onObjectDeleted(Long dbid, CfgObjectType ot, CfgSession sender);
}
