/*
 * Callbacks for one request's outcome: a failure with its error code, success, or each object the
 * request retrieves.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgObject;

public interface CfgReqResultReceiver {

	public boolean onRequestFailed(CfgSession sender,
			CfgErrorCode errcode);

	public void onRequestSucceeded(CfgSession sender);

	public void onObjectRetrieved(CfgObject obj, CfgSession sender);
}
