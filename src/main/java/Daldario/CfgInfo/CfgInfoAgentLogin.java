/*
 * Holds one agent login: its DBID and wrapup time come from the agent's login info, while the
 * login name is filled in by advise when a matching agent-login event arrives, which also marks
 * the object ready and notifies its containers. refresh requests that record by DBID, and
 * initFromDelta updates only the wrapup time.
 */
package Daldario.CfgInfo;

import Daldario.CfgLib.CfgAgentLogin;
import Daldario.CfgLib.CfgAgentLoginInfo;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObjectType;
import Daldario.ComLib.TKV.TKVList;

/**
 * class representing agent's login info
 *
 */

public class CfgInfoAgentLogin extends CfgInfoBasicObject
{
 private Long      agentLoginDBID = null ;
 private int       wrapupTime     = 0    ;
 private String    login          = null ;

 public CfgInfoAgentLogin(CfgAgentLoginInfo cfgAgentLoginInfo)
   {
      super(CfgObjectType.CFGAgentLogin);

      agentLoginDBID = cfgAgentLoginInfo.agentLoginDBID;
      wrapupTime     = cfgAgentLoginInfo.wrapupTime;
   }

 public boolean advise(CfgEvent cfgEvent)
   {
     CfgAgentLogin cfgAgentLogin = (CfgAgentLogin)cfgEvent.cfgObject;
     // Returning true tells the agent to stop offering this event to other logins; a non-matching
     // DBID leaves the object unchanged.
     if(agentLoginDBID.equals(cfgAgentLogin.DBID))
       {
         login = cfgAgentLogin.name;
         setObjectReady();
         notifyUpLinkOnReady(this);
         return true;
       }
     return false;
   }

 public void refresh()
   {
     setObjectNotReady();
     if(null == getCfgInfoSource())
       {
         notifyUpLinkOnError();
         return;
       }

     TKVList tkvList = new TKVList();
     if(null == tkvList)
       {
         notifyUpLinkOnError();
         return;
       }

     tkvList.TKVListAddInt("dbid", agentLoginDBID.intValue());
     tkvList.TKVListAddInt("state", 1);

     try
       {
         // On CfgNotConnectedException nothing is reported, so the object stays not ready.
         Long requestID = new Long(getCfgInfoSource().getObjectInfo(getObjectType(), tkvList, null));
         CfgInfoDesktopConfiguration.requestTable.put(requestID, this);
       }
     catch(CfgNotConnectedException e) { }
   }
 public void onErrorNotify()
   {
   }

 public void onReadyNotify(CfgInfoBasicObject sender)
   {
   }

 public void initFromDelta(CfgAgentLoginInfo agentLoginInfo)
   {
     wrapupTime = agentLoginInfo.wrapupTime;
   }

 public Long getDBID()
   {
     return agentLoginDBID;
   }

 public String getLogin()
   {
     return login;
   }
}
