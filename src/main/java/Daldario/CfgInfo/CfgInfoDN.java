/*
 * Holds the configuration data of one DN, identified by its DBID, and fills it from an object-info
 * reply. refresh sends a request filtered by DBID and state and records the request ID in the
 * shared request table of CfgInfoDesktopConfiguration. advise then copies name, number, switch
 * DBID and type from a matching reply, marks the object ready and notifies its up-link.
 */
package Daldario.CfgInfo;

import Daldario.CfgLib.CfgDN;
import Daldario.CfgLib.CfgDNType;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObjectType;
import Daldario.ComLib.TKV.TKVList;

public class CfgInfoDN extends CfgInfoBasicObject{
	private Long dnDBID = null;
	private Long switchDBID = null;
	private String number = null;
	private CfgDNType dnType = null;
	private String alias = null;
	public CfgInfoDN(long dbid){
		super(CfgObjectType.CFGDN);
		this.dnDBID = new Long(dbid);
	}	
	public void onErrorNotify(){
	}
	public CfgDNType getDNType(){
		return dnType;
	}
	public String getNumber(){
		return number;
	}
	public void onReadyNotify(CfgInfoBasicObject aInfoObj){
	}
	public boolean advise(CfgEvent event){
		boolean bRetVal = false;
		if(event == null){
			return bRetVal;
		}
		CfgDN dn = (CfgDN)event.cfgObject;
		// Replies are offered to each DN in turn until one accepts, so a reply for another DBID
		// must return false and leave this object untouched.
		if(dn == null || !dnDBID.equals(dn.DBID)){
			return bRetVal;
		}
		alias = dn.name;
		number = dn.number;
		switchDBID = dn.switchDBID;
		dnType = dn.type;		
		setObjectReady();
		notifyUpLinkOnReady(this);
		bRetVal = true;
		return bRetVal;
	}
	public void refresh(){
		long requestID = 0;
		TKVList filter = null;
		setObjectNotReady();
		// A DBID of 0 sends no request, so the object stays not ready.
		if(0 != dnDBID.intValue()){
			if(null == getCfgInfoSource()){
				notifyUpLinkOnError();
				return;
			}
			filter = new TKVList();
			if(null == filter){
				notifyUpLinkOnError();
				return;
			}
			filter.TKVListAddInt("dbid", dnDBID.intValue());
			filter.TKVListAddInt("state", 1);
			try{
		        // The request ID is the key the desktop configuration uses to route the reply, or
		        // its end-of-list event, back to this object.
		        requestID = getCfgInfoSource().getObjectInfo(getObjectType(), filter, null); 
		        CfgInfoDesktopConfiguration.requestTable.put(new Long(requestID), this);
			}
			catch(CfgNotConnectedException e){
				notifyUpLinkOnError();
			}
		}
	}
	public void initFromDelta(CfgDN dnDelta){
		if (dnDelta != null && dnDelta.name != null){
			setAlias(dnDelta.name);
		}
	}
	public Long getDBID(){ return dnDBID; }
	public String getAlias(){ return alias; }
	public void setAlias(String aAlias){ alias = aAlias; }
}
