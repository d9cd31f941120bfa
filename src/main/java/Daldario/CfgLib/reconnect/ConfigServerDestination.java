/*
 * Tracks one configuration server the client could reconnect to. It loads the server's application
 * record and then that application's host record through the owning PrimBackupChainer, and turns
 * them into connection parameters. load() sends the first read, and the chainer routes each result
 * back through the CfgReqResultReceiver callbacks: set_app starts the host read, and set_host
 * finishes loading by calling loadFinished. A failed request, or one that succeeds without an
 * application arriving, removes the destination from the chainer. Later application deltas reach
 * update_app, which refreshes the parameters and prunes or extends the chain when the primary flag
 * or the backup server changes.
 */
package Daldario.CfgLib.reconnect;

import Daldario.CfgLib.CfgApplication;
import Daldario.CfgLib.CfgEnum;
import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgHost;
import Daldario.CfgLib.CfgIllegalCallException;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgOpenConnectionParams;
import Daldario.CfgLib.CfgWrongAPIParametersException;
import Daldario.CfgLib.CfgWrongItemException;
import Daldario.CfgLib.cache.CacheDebug;
import Daldario.CfgLib.cache.CfgReqResultReceiver;
import Daldario.CfgLib.cache.CfgSession;
import Daldario.ComLib.TKV.TKVList;

/**
 * ConfigServerDestination:
 * Contains information about primary/backup config server connection parameters.
 */
class ConfigServerDestination implements CfgReqResultReceiver
{
	/**
	 * Cloned application record; null until set_app runs, and reset to null by each load() call.
	 */
	private CfgApplication svr = null;
	private CfgHost host = null;
	/**
	 * Connection parameters of this destination; update_con_pars writes host name and port into
	 * this object, and DestinationsReader keeps the same reference in its list of parameters whose
	 * credentials it refreshes.
	 */
	private CfgOpenConnectionParams c_pars;
	/**
	 * True once these parameters match the connection in use; in update_app it decides whether a
	 * change prunes the whole chain to this entry or only removes this entry.
	 */
	private boolean active=false;
	
	private PrimBackupChainer destinations = null;
	/**
	 * Given by the DBID constructor; stays 0 for filter-based destinations until set_app replaces
	 * it with the retrieved application's DBID.
	 */
	private long app_dbid = 0;
	/**
	 * Lookup filter for load(): supplied by the filter constructor, or built from app_dbid on the
	 * first load.
	 */
	private TKVList filter = null;
	
	/**
	 * Set only after set_host has passed this destination to loadFinished; update_app removes or
	 * prunes chain entries only while this is true.
	 */
	private boolean loaded=false;
	
	/**
	 * Builds a destination looked up by application DBID; rejects a null chainer, null parameters
	 * and any DBID below 99.
	 */
	ConfigServerDestination(PrimBackupChainer ad, long dbid, CfgOpenConnectionParams cpars)
	{
		destinations = ad;
		app_dbid = dbid;
		if(destinations==null)
			throw new IllegalArgumentException("ConfigServerDestination.ConfigServerDestination: PrimBackupChainer is null");
		if(app_dbid<99)
			throw new IllegalArgumentException("ConfigServerDestination.ConfigServerDestination: app_dbid is "+Long.toString(app_dbid));
			
		c_pars = cpars;
		if(c_pars==null)
			throw new IllegalArgumentException("ConfigServerDestination.ConfigServerDestination: CfgOpenConnectionParams is null");
	}

	ConfigServerDestination(PrimBackupChainer ad, TKVList filt, CfgOpenConnectionParams cpars)
	{
		destinations = ad;
		filter = filt;
		if(destinations==null)
			throw new IllegalArgumentException("ConfigServerDestination.ConfigServerDestination: PrimBackupChainer is null");

		c_pars = cpars;
		if(c_pars==null)
			throw new IllegalArgumentException("ConfigServerDestination.ConfigServerDestination: CfgOpenConnectionParams is null");

		if(filter == null)
			throw new IllegalArgumentException("ConfigServerDestination.ConfigServerDestination: filter is null");
	}

	/**
	 * The assignment comes before the check, so a null argument is stored before the
	 * NullPointerException is thrown.
	 */
	void C1onfigServerDestination(CfgOpenConnectionParams cpars)
	{
		c_pars = cpars;
		if(c_pars==null)
			throw new NullPointerException("ConfigServerDestination: CfgOpenConnectionParams is null");
	}
	
	final boolean active(){return active;}
	/**
	 * Only a switch to true is logged.
	 */
	final void active(boolean a)
	{
		active = a;
		if(active)
			CacheDebug.put("ConfigServerDestination active:"+c_pars);
	}

	/**
	 * Gives 0 until an application has been retrieved.
	 */
	public final long backupDbid(){return svr==null?0 :svr.serverInfo.backupServerDBID.longValue();}
	public final CfgOpenConnectionParams  connectionParams(){return c_pars;}
	public boolean equals(ConfigServerDestination other){return other!=null?other.app_dbid==app_dbid:false;}

	public final CfgApplication getApp(){return svr;}
	public final long getDbid(){return svr ==null?0: svr.DBID.longValue();}
	
	/**
	 * Clears any earlier application and host, then asks the chainer to read an object of type 9
	 * with this as receiver. Returns false and removes itself from the chainer when the read is
	 * not accepted (id -1); true only means the request was sent, not that a match exists.
	 */
	boolean load()
	{
		svr = null;
		host = null;
		
		if(filter == null)
		{
			filter = new TKVList();
			filter.TKVListAddInt("dbid", (int)app_dbid);
		}

		long id;
		id = -1;
		
		// An exception leaves id at -1, so it is handled like a rejected request.
		try
		{ id = destinations.readObject(new CfgObjectType(9), filter, this); }
		catch(CfgWrongAPIParametersException e){}
		
		if(id == -1)
		{
			destinations.remove(this);
			return false;
		}
		return true;
	}
	
	/**
	 * Dispatches on class: an application starts the host lookup, a host completes loading, and
	 * null or other objects are ignored.
	 */
	public void onObjectRetrieved(CfgObject cfgObject, CfgSession session)
	{
		if(cfgObject != null)
			if(cfgObject instanceof CfgApplication)
				set_app((CfgApplication)cfgObject);
			else if(cfgObject instanceof CfgHost)
				set_host((CfgHost)cfgObject);			
	}
	
	public boolean onRequestFailed(CfgSession session, CfgErrorCode errorCode)
	{
		destinations.remove(this);
		return false;
	}

	/**
	 * No application delivered means no match, so the destination is dropped; after the host read
	 * succeeds svr is already set and nothing happens.
	 */
	public void onRequestSucceeded(CfgSession session)
	{
		if(svr==null)
			destinations.remove(this);
	}
	
	/**
	 * Adopts the application's DBID, so a filter-based destination gains one, then reads the host
	 * whose DBID is in the application's server info, using object type 10.
	 */
	void set_app(CfgApplication app)
	{
		if(app != null)
		{
			svr = (CfgApplication)app.clone();
			app_dbid = svr.DBID.longValue();
			
			TKVList filt = new TKVList();
			filt.TKVListAddInt("dbid",svr.serverInfo.hostDBID.intValue());
			try
			{ destinations.readObject(new CfgObjectType(10), filt, this); }
	   	catch(CfgWrongAPIParametersException e){}
		}
	}
	
	/**
	 * loaded is set after loadFinished returns, so it is still false during that call;
	 * update_con_pars runs first so loadFinished can read the active flag.
	 */
	void set_host(CfgHost h)
	{
		if(h != null)
		{
			host = (CfgHost)h.clone();
			if(svr!=null)
				update_con_pars();

			destinations.loadFinished(this);
			loaded = true;
		}
	}
	
	public String toString()
	{ return "[app_dbid="+app_dbid+", app="+svr+",host="+host+"]"; }
	
	/**
	 * Ignores non-delta objects and calls made before an application is known. The old backup DBID
	 * and primary flag are saved before svr.update so they can be compared with the updated
	 * values.
	 */
	void update_app(CfgApplication app)
	{
		if(app!=null && svr!=null && app.isDelta())
		{
			try
			{
				Long backup = svr.serverInfo.backupServerDBID;
				CfgEnum isPrimary = svr.isPrimary;
				svr.update(app);

				if(host!=null)
					update_con_pars();

				// If the flag became 2, a loaded destination keeps only itself when active or
				// leaves the chain when not. For any other value, an active destination prunes to
				// itself when loaded and then loads a destination whose backup_server_dbid is this
				// DBID; an inactive loaded one leaves the chain.
				if(isPrimary.getEnumValue() != svr.isPrimary.getEnumValue())
				{
					if(svr.isPrimary.getEnumValue() == 2)
					{
						if(loaded)
							if(active())
								destinations.removeAllExcept(this);
							else
								destinations.remove(this);
					}
					else
					if(active())
					{
						if(loaded)
							destinations.removeAllExcept(this);
	
						TKVList filter = new TKVList();
						filter.TKVListAddInt("backup_server_dbid", (int)svr.DBID.longValue());
						destinations.load(new ConfigServerDestination(destinations,filter,(CfgOpenConnectionParams)c_pars.clone()));
					}
					else
					{
						if(loaded)
							destinations.remove(this);
					}
				}
				
				// A change to a nonzero backup makes an active destination load a new destination
				// for that DBID, while a loaded inactive one removes itself; a change to 0 makes a
				// loaded destination keep only itself if active, or leave the chain otherwise.
				if(backup.longValue() != svr.serverInfo.backupServerDBID.longValue())
				{
					if(svr.serverInfo.backupServerDBID.longValue() != 0) //new backup...
					{
						if(!active)
						{
							if(loaded)
								destinations.remove(this);
						}
						else
								destinations.load(new ConfigServerDestination(destinations,svr.serverInfo.backupServerDBID.longValue(),(CfgOpenConnectionParams)c_pars.clone()));
						}
					else
					{
						if(loaded)
							if(active)
								destinations.removeAllExcept(this);
							else
								destinations.remove(this);
					}
				}
			}
			catch(CfgIllegalCallException e){}
			catch(CfgWrongAPIParametersException e){}
			catch(CfgWrongItemException e){}
		}
 	}

	/**
	 * A port that does not parse as an integer leaves the previous port in place. Marks the
	 * destination active when the resulting host and port equal those of the chainer's current
	 * connection.
	 */
	private void update_con_pars()
	{
		if(svr!=null && host!=null && c_pars!=null)
		{
			c_pars.setHost(host.name);
			try
			{ c_pars.setPort(Integer.parseInt(svr.serverInfo.port)); }
			catch(NumberFormatException e){}
			
			//a destination matching the current connection is considered active
			if(!active() && c_pars.getHost().equals(destinations.currentlyConntectedTo().getHost()) && c_pars.getPort()==destinations.currentlyConntectedTo().getPort())
				active(true);
			
			CacheDebug.put("ConfigServerDestination.update_con_pars:"+c_pars);
		}
	}
}
