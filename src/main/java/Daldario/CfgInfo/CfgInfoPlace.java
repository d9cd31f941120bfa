/*
 * Holds the place and loads it by name or by DBID. refresh sends a filtered object-info request
 * through the client and records the request ID in the shared request table. advise then takes the
 * DBID and name from the reply, marks the place ready and notifies its up-link.
 */
package Daldario.CfgInfo;

import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgPlace;
import Daldario.ComLib.TKV.TKVList;

public class CfgInfoPlace extends CfgInfoBasicObject{
	private String placeName = null;
	private Long dbID = null;
	public CfgInfoPlace(){
		super(CfgObjectType.CFGPlace);
	}
	public void setPlaceName(String name){ placeName = name; }
	public String getPlaceName(){ return placeName; }	
	public boolean advise(CfgEvent event){
		// A reply with any non-null object is accepted; its DBID is not compared with the current
		// one.
		if(event.cfgObject == null){
			return false;
		}		
		dbID = ((CfgPlace)event.cfgObject).DBID;
		setPlaceName(((CfgPlace)event.cfgObject).name);
		setObjectReady();
		notifyUpLinkOnReady(this);

		return true;
	}
	public void onErrorNotify(){
	}
	public void onReadyNotify(CfgInfoBasicObject aInfoObj){
	}
	public void refresh(){
		setObjectNotReady();
		CfgClient source = getCfgInfoSource();
		TKVList filter = new TKVList();
		if(source == null || filter == null){
			notifyUpLinkOnError();
			return;
		}
		// A known name takes priority as the filter. With a null name, dbID must already be set,
		// as processObjectModified does before it calls refresh.
		if(placeName != null){
			filter.TKVListAddString("name", placeName);
		}
		else{
			filter.TKVListAddInt("dbid", dbID.intValue());
		}
		try{
			long requestID = source.getObjectInfo(getObjectType(), filter, null); 
			CfgInfoDesktopConfiguration.requestTable.put(new Long(requestID), this);
		}
		catch(CfgNotConnectedException e){
			notifyUpLinkOnError();
		}
	}
	public Long getDBID(){ return dbID; }
	public void setDBID(Long aDBID){ dbID = aDBID; }
	public void initFromDelta(CfgPlace placeDelta){
		if (placeDelta != null && placeDelta.name != null){
			placeName = placeDelta.name;
		}
	}

}
