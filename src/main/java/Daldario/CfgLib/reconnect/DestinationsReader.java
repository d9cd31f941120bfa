/*
 * Maintains the list of configuration servers a client can reconnect to, rebuilding it on each new
 * connection. onConnected reads the login application and person by name and loads one
 * ConfigServerDestination per nonzero primary or backup DBID. Each destination reads through
 * readObject, which stores its receiver in pendingRequests under the request id so the provider's
 * result callbacks can be routed back by id. Destinations move from being_loaded_chain to
 * current_chain on loadFinished, and reconnectionChain turns current_chain into a parameter array
 * headed by the live connection. Credentials from retrieved or changed login records are written
 * into every parameter object registered by load.
 */
package Daldario.CfgLib.reconnect;

import Daldario.CfgLib.CfgACL;
import Daldario.CfgLib.CfgApplication;
import Daldario.CfgLib.CfgClientExposeable;
import Daldario.CfgLib.CfgConnListener;
import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgID;
import Daldario.CfgLib.CfgIllegalCallException;
import Daldario.CfgLib.CfgLibSchema;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgOpenConnectionParams;
import Daldario.CfgLib.CfgPerson;
import Daldario.CfgLib.CfgWrongAPIParametersException;
import Daldario.CfgLib.CfgWrongItemException;
import Daldario.CfgLib.cache.CacheDebug;
import Daldario.CfgLib.cache.CfgReqResultReceiver;
import Daldario.CfgLib.cache.CfgResultListener;
import Daldario.CfgLib.cache.CfgSession;
import Daldario.ComLib.TKV.TKVList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DestinationsReader implements
CfgResultListener,
CfgReqResultReceiver,
PrimBackupChainer,
CfgConnListener,
CfgClientExposeable.Consumer
{
	/**
	 * Destinations whose application and host have both arrived; reconnectionChain is built from
	 * this list.
	 */
	private ArrayList current_chain = new ArrayList();
	/**
	 * Copy of the last non-empty current_chain, taken in onConnected and restored by
	 * onDisconnected if the new chain is still empty.
	 */
	private ArrayList prev_chain = new ArrayList();
	/**
	 * Destinations whose first read was sent but whose host has not arrived yet.
	 */
	private ArrayList being_loaded_chain = new ArrayList();
	
	/**
	 * Connection parameter objects of every destination accepted by load; update_alogin and
	 * update_plogin write credentials into each.
	 */
	private ArrayList openParams = new ArrayList();
	
	/**
	 * Cloned login records; the person clone takes its password from the current connection
	 * parameters.
	 */
	private CfgApplication ap_login;
	private CfgPerson pr_login;
	
	/**
	 * Request id (as Long) to the receiver that issued it; an entry leaves on success or failure,
	 * and the map is cleared on connect and disconnect.
	 */
	private final Map pendingRequests =  Collections.synchronizedMap(new HashMap());

	private CfgClientExposeable.ProviderReader cor = null;
	
	/**
	 * Parameters of the connection in use; set by beforeConnectingTo, onConnected and loadFinished
	 * for an active destination, and compared by reference in reconnectionChain.
	 */
	private CfgOpenConnectionParams connected_to;
	
	public DestinationsReader(CfgClientExposeable.ProviderReader resultProvider)
	{
   	this.cor = resultProvider;
	   if(this.cor==null)
		  throw new IllegalArgumentException("DestinationsReader.DestinationsReader: CfgObjRetriever is null");
	}

	public void beforeConnectingTo(CfgOpenConnectionParams p)
	{ connected_to = p; }

	/**
	 * Match means same object type value and same DBID; either argument null gives false.
	 */
	public static final boolean cfgObjEquals(CfgObject o1, CfgObject o2)
	{
		if(o1 != null && o2 != null)
			return	o1.getObjectType().getEnumValue() == o2.getObjectType().getEnumValue() &&
					  o1.DBID.intValue() == o2.DBID.intValue();
		return false;
	}
	
	public CfgOpenConnectionParams currentlyConntectedTo(){return connected_to;}
		
	/**
	 * Searches the loading list before the loaded one; a destination still waiting for its
	 * application reports DBID 0.
	 */
	public ConfigServerDestination get(Long app_dbid)
	{
		ArrayList ar[] ={being_loaded_chain, current_chain};
		
		for(int i=0; i<ar.length; ++i)
			for(Iterator iter = ar[i].iterator(); iter.hasNext();)
			{
				ConfigServerDestination d = (ConfigServerDestination)iter.next();
				if(d.getDbid()==app_dbid.longValue())
					return d;
			}
		return null;
	}
	
	/**
	 * Registers the destination only if its first read was accepted; a rejected one has already
	 * removed itself inside load().
	 */
	public void load(ConfigServerDestination cfgserv)
	{
		if(cfgserv == null)
			return;

		if(cfgserv.load())
		{
			openParams.add(cfgserv.connectionParams());
			being_loaded_chain.add(cfgserv);
		}
	}

	/**
	 * The destination is appended to current_chain even if it was not in being_loaded_chain.
	 * Taking an active destination's parameters as connected_to lets reconnectionChain recognise
	 * it by reference.
	 */
	public void loadFinished(ConfigServerDestination cfgserv)
	{
		if(cfgserv == null)
			return;

		being_loaded_chain.remove(cfgserv);
		current_chain.add(cfgserv);
		CacheDebug.put("DestinationsReader.loadFinished - destination="+cfgserv);
		if(being_loaded_chain.size() == 0)
			CacheDebug.put("DestinationsReader.loadFinished - no more destinations");

		if(cfgserv.active())
			connected_to = cfgserv.connectionParams();
	}
	
	public void onAbandonedAtDisconnect(long requestId, CfgClientExposeable.ProviderReader pr)
	{
	}
	
	public void onAccessChanged(boolean isfull, long abandonedRequestId, CfgClientExposeable.Provider pr)
	{}
	
	public void onAccessInfo(CfgACL acl, long a, CfgClientExposeable.Provider pr)
	{}
	
	public void onAuthenticated(String userName, long abandonedRequestID, CfgClientExposeable.Provider pr)
	{}
	
	public void onConfservInfo(int major, int minor, long abandonedRequestID, CfgClientExposeable.Provider pr)
	{}
	
	public void onConnected(CfgOpenConnectionParams currentConnectionParams, int confservPrimaryDBID, int confservBackupDBID)
	{
		connected_to = currentConnectionParams;
		if(current_chain.size() > 0) // the last loaded chain only, not every earlier one
		{ prev_chain.clear(); prev_chain.addAll(current_chain); }
		// With the lists and pending requests cleared, results of requests from the old connection
		// are no longer routed to any receiver.
		current_chain.clear();
		being_loaded_chain.clear();
		pendingRequests.clear();
		
		CacheDebug.put("DestinationsReader.onConnected - to"+currentConnectionParams+", dbid="+
			Integer.toString(confservPrimaryDBID)+", bck_dbid="+Integer.toString(confservBackupDBID));
			
		// Both login lookups use this reader as receiver, so their results reach
		// onObjectRetrieved(CfgObject, CfgSession).
		TKVList filt = new TKVList();
		filt.TKVListAddString("name", currentConnectionParams.getAppName());
	
		try
		{ readObject(new CfgObjectType(9), filt, this); }
	   catch(CfgWrongAPIParametersException e){}

	   filt = new TKVList();
	   filt.TKVListAddString("name", currentConnectionParams.getUserName());
	   try
	   { readObject(new CfgObjectType(3), filt, this); }
   	catch(CfgWrongAPIParametersException e){}

	   // Each nonzero DBID gets its own destination with a clone of the current parameters;
	   // primary 101 and backup 0 load exactly one destination.
	   if(confservPrimaryDBID != 0)
			load(new ConfigServerDestination(this,confservPrimaryDBID, (CfgOpenConnectionParams)currentConnectionParams.clone()));

		if(confservBackupDBID != 0)
			load(new ConfigServerDestination(this,confservBackupDBID, (CfgOpenConnectionParams)currentConnectionParams.clone()));
	}
	
	/**
	 * Restoring the saved chain keeps reconnection targets available when the new connection never
	 * finished loading any; loading state and pending requests are discarded.
	 */
	public void onDisconnected(CfgOpenConnectionParams connectedTo)
	{
		if(current_chain.size() == 0)
		{
			current_chain.addAll(prev_chain);
			prev_chain.clear();
		}
		being_loaded_chain.clear();
		pendingRequests.clear();
	}
	
	/**
	 * The end of an object list counts as success of that request.
	 */
	public void onEndObjectList(long requestID, CfgClientExposeable.ProviderReader pr)
	{ onRequestSucceeded(requestID, null); }
	
	/**
	 * A provider failure is routed as failure of the abandoned request id.
	 */
	public void onFailed(CfgErrorCode code, long abandonedRequestId, CfgClientExposeable.Provider pr)
	{ onRequestFailed(abandonedRequestId, null,code); }
	
	public void onInfoChanged(long abandonedRequestId, CfgClientExposeable.ProviderEx pr)
	{}
	
	public void onLicenseInfo(int count, long abandonedRequestId, CfgClientExposeable.Provider provider)
	{}
	
	public void onLocaleChanged(CfgLibSchema.CfgLibEnumPairNotification notification, long abandonedRequestId, CfgClientExposeable.ProviderEx pr)
	{}
	
	public void onLocaleInfo(int count, long abandonedRequestId, CfgClientExposeable.Provider pr)
	{}
	
	public void onObjectAdded(CfgObject obj, long abandonedRequestId, CfgClientExposeable.ProviderEx pr)
	{}
	
	public void onObjectAdded(CfgObject obj, long abandonedRequestId, CfgSession session)
	{}

	public void onObjectAddedEx(CfgObject obj, int posindex, long modificationId, CfgClientExposeable.ProviderEx pr)
	{}
	
	/**
	 * A change to the login application refreshes application credentials in every registered
	 * parameter set; other application changes go to each destination with the same type and DBID;
	 * a person change only affects the login person.
	 */
	public void onObjectChanged(CfgObject obj, CfgSession session)
	{
		if(obj != null)
			if(obj instanceof CfgApplication)
			{
				CfgApplication app = (CfgApplication) obj;
				if(cfgObjEquals(ap_login,obj))
				{
					try{ ap_login.update(app); }
			   	catch(CfgIllegalCallException e){}
			  		catch(CfgWrongAPIParametersException e){}
				 	catch(CfgWrongItemException e) {}

				 	update_alogin();
				}
				else
				{
					// Walks array snapshots because update_app may remove entries or clear both
					// lists; the contains check skips destinations removed earlier in the same
					// pass.
					for(int i=0; i<2; ++i)
					{
						ConfigServerDestination[] c_a= new ConfigServerDestination[(i==0?being_loaded_chain:current_chain).size()];
						c_a = (ConfigServerDestination[])(i==0?being_loaded_chain:current_chain).toArray(c_a);
						for(int q=0; q<c_a.length; ++q)
							if((i==0?being_loaded_chain:current_chain).contains(c_a[q]))
								if(cfgObjEquals(c_a[q].getApp(),app))
									c_a[q].update_app(app);
					}
				}
			}
			else if(obj instanceof CfgPerson)
			{
				CfgPerson pr = (CfgPerson) obj;
				if(cfgObjEquals(pr_login,pr))
				{
					try{ pr_login.update(pr); }
				   catch(CfgIllegalCallException e){}
				   catch(CfgWrongAPIParametersException e){}
	 				catch(CfgWrongItemException e){}

	 				update_plogin();
				}
			}
	}
	
	public void onObjectCount(int count, long requestId, CfgClientExposeable.Provider pr)
	{}
	
	public void onObjectDeleted(long deletedObjID, CfgObjectType type, long lRequestId, CfgClientExposeable.ProviderEx pr)
	{}

	public void onObjectDeleted(Long objID, CfgObjectType type, CfgSession session)
	{}
	
	public void onObjectPermission(int permission, long abandonedRequestId, CfgClientExposeable.Provider pr)
	{}

	public void onObjectRetrieved(CfgObject cfgObject, long requestId, CfgClientExposeable.ProviderReader provider)
	{ onObjectRetrieved(cfgObject, requestId, (CfgSession)null); }

	/**
	 * The receiver is looked up but not removed, since one request can deliver several objects;
	 * removal waits for success or failure.
	 */
	public void onObjectRetrieved(CfgObject cfgObject, long requestId, CfgSession session)
	{
		Object o = pendingRequests.get(new Long(requestId));
		if(o != null)
			((CfgReqResultReceiver)o).onObjectRetrieved(cfgObject,session);
	}

	/**
	 * Handles the login lookups from onConnected; connected_to must be set, since the person's
	 * password is read from it.
	 */
	public void onObjectRetrieved(CfgObject cfgObject, CfgSession session)
	{
		if(cfgObject != null)
		{
			if(cfgObject instanceof CfgApplication)
			{
				ap_login = (CfgApplication) cfgObject.clone();
	  			update_alogin();
			}
			else if(cfgObject instanceof CfgPerson)
			{
				pr_login = (CfgPerson) cfgObject.clone();
				pr_login.password = connected_to.getUserPass();
				update_plogin();
			}
		}
	}

	public void onPasswordChanged(long requestId, CfgClientExposeable.Provider pr)
	{}
	

	public void onReadAccess(CfgID obj, HashMap accessInfo, CfgSession session)
	{}

	/**
	 * Forwards the failure to the registered receiver, if any, and always returns true.
	 */
	public boolean onRequestFailed(long requestID, CfgSession session, CfgErrorCode errorCode)
	{
		Object o = pendingRequests.remove(new Long(requestID));
		if(o != null)
		    ((CfgReqResultReceiver)o).onRequestFailed(session,errorCode);
		return true;
	}

	public boolean onRequestFailed(CfgSession session, CfgErrorCode errorCode)
	{
		return false;
	}

	/**
	 * Forwards success to the registered receiver; unknown ids are ignored.
	 */
	public void onRequestSucceeded(long requestID, CfgSession session)
	{
		Object o = pendingRequests.remove(new Long(requestID));
		if(o != null)
			((CfgReqResultReceiver)o).onRequestSucceeded(session);
	}

	public void onRequestSucceeded(CfgSession session)
	{
	}
	
	public void onSchemaInfo(long abandonedRequestId, CfgClientExposeable.Provider pr)
	{}
	
	public void onSchemafile(CfgEvent.SchemaFileNotification notification,
			long abandonedRequestId, CfgClientExposeable.ProviderEx pr)
	{}
	
	public void onXMLResult(String result, long abandonedRequestId, CfgClientExposeable.ProviderEx pr)
	{}
	
	/**
	 * Applies only when the login person's name equals user; the new password goes to every
	 * registered parameter set and to the current connection parameters.
	 */
	public void passwordChanged(String user, String newPass)
	{
		if(pr_login!=null && pr_login.name!=null && pr_login.name.compareTo(user)==0)
		{
			pr_login.password = newPass;
			update_plogin();
			currentlyConntectedTo().setUserPass(newPass);
		}
	}
	
	/**
	 * Returns -1 for a null receiver, a rejected request or any exception. The map's own lock is
	 * held around sending and registering, so a result arriving on another thread cannot look up
	 * the id before its receiver is stored.
	 */
	public long readObject(CfgObjectType type, TKVList filter, CfgReqResultReceiver esultReceiver)
	{
	  if(esultReceiver == null)
	    return -1;
		
		long res = -1;
		synchronized(pendingRequests)
		{
			try{
		    res = cor.getObjectInfo(this, type, filter);
		    if( res != -1)
			  pendingRequests.put(new Long(res), esultReceiver);
			}catch(Exception e){}
		}
		return res;
	}

	/**
	 * Lists connected_to first, then each loaded destination except the one holding that same
	 * parameter object. Three loaded entries with the second matching give length 3 (current,
	 * first, third); with no match the length is 4.
	 */
	public CfgOpenConnectionParams[] reconnectionChain()
	{
		//the current connection is always the first element
		int conn = -1;
		for(int i=0; i<current_chain.size(); ++i)
			if(((ConfigServerDestination)current_chain.get(i)).connectionParams()==connected_to)
			{
				conn = i; 
				break;
			}
			
		CfgOpenConnectionParams[] retures = new CfgOpenConnectionParams[current_chain.size()+(conn==-1?1:0)];
		int idx=0;
		retures[idx++] = currentlyConntectedTo();
		for(int i=0; i<current_chain.size(); ++i)
		 if(i!=conn)
		 	retures[idx++]=((ConfigServerDestination)current_chain.get(i)).connectionParams();
		return retures;
	}

	/**
	 * Removes the destination from both lists; a destination in neither list is not an error.
	 */
	public void remove(ConfigServerDestination cfgserv)
	{
		being_loaded_chain.remove(cfgserv);
		current_chain.remove(cfgserv);
		CacheDebug.put("DestinationsReader.remove: "+cfgserv);
	}
	/**
	 * Keeps the given destination as the only entry, in the loading list if it was still loading
	 * there, otherwise in the loaded list.
	 */
	public void removeAllExcept(ConfigServerDestination cfgserv)
	{
		if(being_loaded_chain.contains(cfgserv))
		{
			being_loaded_chain.clear();
			current_chain.clear();
			being_loaded_chain.add(cfgserv);
			CacheDebug.put("DestinationsReader.removeAllExcept - Nfinised "+cfgserv);
		}
		else
		{
			being_loaded_chain.clear();
			current_chain.clear();
			current_chain.add(cfgserv);
			CacheDebug.put("DestinationsReader.removeAllExcept - Yfinised "+cfgserv);
		}
	}

	/**
	 * Requires ap_login to be non-null.
	 */
	protected final void update_alogin()
	{
  		for(Iterator iter = openParams.iterator(); iter.hasNext();)
  		{ ((CfgOpenConnectionParams)iter.next()).setANameAPass(ap_login.name, ap_login.password); }
	}

	/**
	 * Requires pr_login to be non-null.
	 */
	protected final void update_plogin()
	{
  		for(Iterator iter = openParams.iterator(); iter.hasNext();)
  		{ ((CfgOpenConnectionParams)iter.next()).setUNameUPass(pr_login.name, pr_login.password); }
	}
}
