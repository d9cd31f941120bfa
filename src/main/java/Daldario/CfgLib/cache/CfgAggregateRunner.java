/*
 * Routes request results to per-request receivers keyed by request token, forwarding retrieved
 * objects, failures and success while ignoring add, change, delete and read-access events. A
 * registration stays in place across any number of retrieved objects and failures, and is dropped
 * only when the request succeeds.
 */
package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgID;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;

import java.util.HashMap;

class CfgAggregateRunner implements CfgResultListener
{
	private HashMap running_requests = new HashMap();
	
	/**
	 * The first registration for a token wins; a null receiver or an already used token is
	 * ignored.
	 */
	void add(CfgReqResultReceiver result_receiver, long req_tkn)
	{
		Long lo_req_tkn = new Long(req_tkn);
		if(result_receiver != null && !running_requests.containsKey(lo_req_tkn))
			running_requests.put(lo_req_tkn, result_receiver);
	}
	
	public void onObjectAdded(CfgObject object, long req_id, CfgSession session)
	{}

	public void onObjectChanged(CfgObject object, CfgSession session)
	{}

	public void onObjectDeleted(Long id, CfgObjectType obj_type, CfgSession session)
	{}

	public void onObjectRetrieved(CfgObject object, long token,	CfgSession session)
	{
		Object rcvr = running_requests.get(new Long(token));
		if(rcvr != null){
			((CfgReqResultReceiver) rcvr).
				onObjectRetrieved(object, session);
		}
	}

	public void onReadAccess(CfgID id, HashMap map, CfgSession session) 
	{}

	public boolean onRequestFailed(	long token, CfgSession session,	CfgErrorCode error_code) 
	{
		Object rcvr = running_requests.get(new Long(token));
		if(rcvr != null)
			return ((CfgReqResultReceiver) rcvr).
				onRequestFailed(session, error_code);
		return false;
	}

	public void onRequestSucceeded(long token, CfgSession session) 
	{
		// Removing before forwarding ends the registration, so later events with this token are
		// not delivered.
		Object rcvr = running_requests.remove(new Long(token));
		if(rcvr != null)
			((CfgReqResultReceiver) rcvr).
				onRequestSucceeded(session);
	}
}
