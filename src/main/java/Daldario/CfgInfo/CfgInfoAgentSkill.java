/*
 * Holds one skill level of an agent: the skill DBID and level come from a CfgSkillLevel, and the
 * skill's name arrives later through advise, which marks the object ready and notifies the
 * containing agent. refresh asks the source for the skill record by DBID, and initFromDelta
 * changes only the level.
 */
package Daldario.CfgInfo;

import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgSkill;
import Daldario.CfgLib.CfgSkillLevel;
import Daldario.ComLib.TKV.TKVList;

/**
 * class representing agent's skills
 */

public class CfgInfoAgentSkill extends CfgInfoBasicObject
{
 private Long      skillDBID     = null  ;
 private int       level         = 0     ;
 private String    name          = null  ;

 public CfgInfoAgentSkill(CfgSkillLevel cfgSkillLevel)
   {
     super(CfgObjectType.CFGSkill);

     level     = cfgSkillLevel.level;
     skillDBID = cfgSkillLevel.skillDBID;
   }

 public int getLevel()
   {
     return level;
   }

 public void onErrorNotify()
   {

   }

 public void onReadyNotify(CfgInfoBasicObject sender)
   {

   }

 public boolean advise(CfgEvent cfgEvent)
   {
     CfgSkill cfgSkill = (CfgSkill) cfgEvent.cfgObject;
     // Matches on skill DBID; only a match fills the name and returns true, which ends the agent's
     // search.
     if(skillDBID.equals(cfgSkill.DBID))
       {
         name = cfgSkill.name;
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

       tkvList.TKVListAddInt("dbid", skillDBID.intValue());
       tkvList.TKVListAddInt("state", 1);

       // A not-connected source is ignored here, leaving the skill not ready and sending no error
       // upward.
       try
         {
           Long requestID = new Long(getCfgInfoSource().getObjectInfo(getObjectType(), tkvList, null));
           CfgInfoDesktopConfiguration.requestTable.put(requestID, this);
         }
       catch(CfgNotConnectedException e)
         {

         }
   }

 public String getName()
   {
     return name;
   }

 public Long getDBID()
   {
     return skillDBID;
   }

 public void initFromDelta(CfgSkillLevel cfgSkillLevel)
   {
     level = cfgSkillLevel.level;
   }

}
