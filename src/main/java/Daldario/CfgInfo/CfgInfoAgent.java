/*
 * Holds an agent's place DBID together with child objects for each of the agent's skill levels and
 * logins, and reports itself ready only once every child has its data. initializeFromEvent builds
 * the children from a person event without fetching anything. refresh then requests the place
 * record and asks every child to fetch its own record. Each child registers this object as its
 * container, so a child's readiness arrives through onReadyNotify, which rechecks the matching
 * list and sets the skillsReady and loginsReady flags. advise(CfgEvent) routes skill and
 * agent-login events to the children, and initFromDelta applies person deltas.
 */
package Daldario.CfgInfo;

import Daldario.CfgLib.CfgAgentLoginInfo;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgPerson;
import Daldario.CfgLib.CfgSkillLevel;
import Daldario.ComLib.TKV.TKVList;

import java.util.Enumeration;
import java.util.Vector;

/**
 * class agregates classes representing
 * agent's skills & agent's logins
 *
 * @see         CfgInfoAgentSkill
 * @see         CfgInfoAgentLogin
 */

public class CfgInfoAgent extends CfgInfoBasicObject
{
  /**
   * Taken from the person's agent info; a value of 0 means refresh sends no place request.
   */
  private Long         placeDBID     = null ;
  /**
   * CfgInfoAgentSkill children. This stays null until a non-null skill vector arrives, and the
   * ready checks treat null like an empty list.
   */
  private Vector       agentSkills   = null;
  private Vector       agentLogins   = null;

  private boolean      skillsReady   = false;
  private boolean      loginsReady   = false;

  public CfgInfoAgent()
    {
      // The base type is CFGPlace, so getObjectType() makes refresh ask the source for a place
      // record keyed by placeDBID.
      super(CfgObjectType.CFGPlace);
    }

  public void initializeFromEvent(CfgEvent event)
    {
      CfgPerson cfgPerson = (CfgPerson)event.cfgObject;

      placeDBID = cfgPerson.agentInfo.placeDBID;

      // append is false here, so the new children are built but not refreshed; they fetch their
      // data when refresh() runs.
      createAgentSkills(cfgPerson.agentInfo.skillLevels, false);
      createAgentLogins(cfgPerson.agentInfo.agentLogins, false);
    }

 /**
  * Wraps each CfgSkillLevel in a CfgInfoAgentSkill and appends it, without checking for an
  * existing DBID. With append true, as from initFromDelta, each new child starts its own request
  * at once.
  */
 protected void createAgentSkills (Vector vector, boolean append)
   {
     CfgSkillLevel cfgSkillLevel      = null;
     CfgInfoAgentSkill cfgInfoAgentSkill = null;

     if (null == vector)
       return;

     if (null == agentSkills)
       {
         agentSkills = new Vector();
       }

     for (Enumeration enumeration = vector.elements(); enumeration.hasMoreElements(); )
       {
         cfgSkillLevel      = (CfgSkillLevel)enumeration.nextElement();
         cfgInfoAgentSkill = new CfgInfoAgentSkill(cfgSkillLevel);
         if (null != cfgInfoAgentSkill)
           {
             // Registers this agent as the child's container, so the child's notifyUpLinkOnReady
             // and notifyUpLinkOnError reach this object.
             cfgInfoAgentSkill.advise(this);

             // The base setCfgInfoSource keeps only null or a CfgInfoClient, so the child ends up
             // with the same source as this agent.
             cfgInfoAgentSkill.setCfgInfoSource(this.getCfgInfoSource());
             agentSkills.addElement(cfgInfoAgentSkill);
             if(append)
               cfgInfoAgentSkill.refresh();
           }
       }
   }

 protected void refreshAgentSkills()
   {
     CfgInfoAgentSkill  cfgInfoAgentSkill = null;

     // With no skills there is nothing to wait for, so the skill side counts as ready at once.
     if (null == agentSkills || agentSkills.isEmpty())
       {
         skillsReady = true ;
         return;
       }
     else
       skillsReady = false;

     for (Enumeration enumeration = agentSkills.elements(); enumeration.hasMoreElements(); )
       {
         cfgInfoAgentSkill = (CfgInfoAgentSkill) enumeration.nextElement();

         cfgInfoAgentSkill.refresh();
       }
   }

 protected void createAgentLogins (Vector vector, boolean append)
   {
     CfgAgentLoginInfo cfgAgentLoginInfo     = null;
     CfgInfoAgentLogin cfgInfoAgentLogin = null;

     if (null == vector)
       return;

     if (null == agentLogins)
       {
         agentLogins = new Vector();
       }

     for (Enumeration enumeration = vector.elements(); enumeration.hasMoreElements(); )
       {
         cfgAgentLoginInfo     = (CfgAgentLoginInfo)enumeration.nextElement();
         cfgInfoAgentLogin = new CfgInfoAgentLogin(cfgAgentLoginInfo);
         if (null != cfgInfoAgentLogin)
           {
             cfgInfoAgentLogin.advise(this);

             cfgInfoAgentLogin.setCfgInfoSource(this.getCfgInfoSource());
             agentLogins.addElement(cfgInfoAgentLogin);

             if(append)
               cfgInfoAgentLogin.refresh();
           }
       }
   }

  protected void refreshAgentLogins()
    {
      CfgInfoAgentLogin agentLogin = null;

      if (null == agentLogins || agentLogins.isEmpty())
        {
          loginsReady = true;
          return;
        }
      else
        loginsReady = false;

      for (Enumeration enumeration = agentLogins.elements(); enumeration.hasMoreElements(); )
        {
          agentLogin = (CfgInfoAgentLogin) enumeration.nextElement();

          agentLogin.refresh();
        }
    }

 /**
  * Routes an event by its object type: skill and agent-login events go to the children, and other
  * types are ignored. Always returns true, even when no child claims the event.
  */
 public boolean advise(CfgEvent cfgEvent)
   {
     switch(cfgEvent.cfgObjectType.getEnumValue())
       {
        case CfgObjectType.CFGSkill : // skill objects
                processSkillInfo(cfgEvent);
                break;
        case CfgObjectType.CFGAgentLogin : // agent login objects
                processAgentLoginInfo(cfgEvent);
                break;
       }
     return true;
   }

 public void refresh()
   {
     // Ready is cleared first, so the object stays not ready until onReadyNotify sees both flags
     // set.
     setObjectNotReady();

     if(0 != placeDBID.intValue())
       {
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

         tkvList.TKVListAddInt("dbid", placeDBID.intValue());
         tkvList.TKVListAddInt("state", 1);

         try
          {
            // Stores this object in the shared requestTable under the id returned by
            // getObjectInfo. If the source is not connected, the exception is swallowed: no error
            // is reported, while the skill and login refreshes below still run.
            Long requestID = new Long(getCfgInfoSource().getObjectInfo(getObjectType(), tkvList, null));
            CfgInfoDesktopConfiguration.requestTable.put(requestID, this);
          }
         catch(CfgNotConnectedException e) { }
       }

     // Both refresh calls must come before the check below, since they set skillsReady and
     // loginsReady for the empty cases.
     refreshAgentSkills();
     refreshAgentLogins();

     // Example: for an agent with no skills and no logins, the calls above set both flags to true.
     // onReadyNotify(this) then matches neither case, because the sender type is CFGPlace, and
     // goes straight to setObjectReady and notifyUpLinkOnReady.
     if((agentSkills == null || agentSkills.isEmpty()) && (agentLogins == null || agentLogins.isEmpty()))
         onReadyNotify(this);
   }

 public void onErrorNotify()
   {
   }

 /**
  * Called by a child through notifyUpLinkOnReady. Only the flag for the sender's type is
  * recomputed, so the other flag keeps the value set by its refresh method or by an earlier
  * notification.
  */
 public void onReadyNotify(CfgInfoBasicObject sender)
   {
     switch(sender.getObjectType().getEnumValue())
       {
         case CfgObjectType.CFGSkill : // skill objects
                skillsReady = checkSkillsReady();
                break;
         case CfgObjectType.CFGAgentLogin : // agent login objects
                loginsReady = checkAgentLoginReady();
                break;
       }

     if(skillsReady && loginsReady)
       {
         setObjectReady();
         notifyUpLinkOnReady(this);
       }
   }

 /**
  * Offers the event to each skill child in order and stops at the first whose DBID matches, so if
  * two children share a DBID only the first is updated.
  */
 protected void processSkillInfo(CfgEvent cfgEvent)
   {
     CfgInfoAgentSkill cfgInfoSkill = null;

     if (null == agentSkills)
       return;

     for (Enumeration enumeration = agentSkills.elements(); enumeration.hasMoreElements(); )
       {
         cfgInfoSkill = (CfgInfoAgentSkill) enumeration.nextElement();
         if (cfgInfoSkill.advise(cfgEvent))
           return;
       }
   }

 protected void processAgentLoginInfo(CfgEvent cfgEvent)
   {
     CfgInfoAgentLogin   cfgInfoAgentLogin = null;

     if (null == agentLogins)
       return;

     for (Enumeration enumeration = agentLogins.elements(); enumeration.hasMoreElements(); )
       {
         cfgInfoAgentLogin = (CfgInfoAgentLogin) enumeration.nextElement();
         if (cfgInfoAgentLogin.advise(cfgEvent))
           return;
       }
   }

 /**
  * True when the list is null, empty, or every child reports isReady(); returns false at the first
  * child still waiting.
  */
 protected boolean checkSkillsReady()
   {
     CfgInfoAgentSkill  cfgInfoSkillLevel = null;

     if (null == agentSkills)
       return true;

     for (Enumeration enumeration = agentSkills.elements(); enumeration.hasMoreElements(); )
       {
         cfgInfoSkillLevel = (CfgInfoAgentSkill) enumeration.nextElement();
         if (cfgInfoSkillLevel.isReady())
           continue;
         else
           return false;
       }
     return true;
   }

 protected boolean checkAgentLoginReady()
   {
     CfgInfoAgentLogin cfgInfoAgentLogin = null;

     if (null == agentLogins)
       return true;

     for (Enumeration enumeration = agentLogins.elements(); enumeration.hasMoreElements(); )
       {
         cfgInfoAgentLogin = (CfgInfoAgentLogin) enumeration.nextElement();
         if (cfgInfoAgentLogin.isReady())
           {
             continue;
           }
         else
           {
             return false;
           }
       }

     return true;
   }

 public Vector getAgentLogins()
   {
     return agentLogins;
   }

 public Vector getAgentSkills()
   {
     return agentSkills;
   }

 /**
  * Applies a person delta. placeDBID is replaced only by a non-zero value. Then, for skills and
  * then for logins, changes, deletions and new entries are applied in that order. New entries use
  * append true, so they are refreshed immediately; the agent's own ready flags are not reset here.
  */
 public void initFromDelta(CfgPerson.CfgAgentInfo agentInfo)
   {
     if(agentInfo == null)
       return;

     if(agentInfo.placeDBID.intValue() != 0)
       placeDBID = agentInfo.placeDBID;

     if(agentInfo.changedSkillLevels != null)
       modifyAgentSkills(agentInfo.changedSkillLevels);

     if(agentInfo.deletedSkillDBIDs != null)
       deleteAgentSkills(agentInfo.deletedSkillDBIDs);

     if(agentInfo.skillLevels != null)
       createAgentSkills(agentInfo.skillLevels, true);

     if(agentInfo.changedAgentLogins != null)
       modifyAgentLogins(agentInfo.changedAgentLogins);

     if(agentInfo.deletedAgentLoginDBIDs != null)
       deleteAgentLogins(agentInfo.deletedAgentLoginDBIDs);

     if(agentInfo.agentLogins != null)
       createAgentLogins(agentInfo.agentLogins, true);
   }

 /**
  * Each DBID removes at most one child, the first match found by FindAgentSkill; null and unknown
  * ids are skipped.
  */
 private void deleteAgentSkills(Vector DBIDs)
   {
     Long dbid = null;

     for (Enumeration enumeration = DBIDs.elements(); enumeration.hasMoreElements(); )
       {
         dbid = (Long)enumeration.nextElement();
         if(dbid != null)
           {
             CfgInfoAgentSkill ias = FindAgentSkill(dbid);
             if(ias != null)
               agentSkills.removeElement(ias);
           }
       }
   }

 /**
  * Only the level of an existing skill child is updated, via its initFromDelta; skills not in the
  * list are ignored rather than added.
  */
 private void modifyAgentSkills(Vector changedAgentSkills)
   {
     CfgSkillLevel skillLevel;

     for (Enumeration enumeration = changedAgentSkills.elements(); enumeration.hasMoreElements(); )
       {
         skillLevel = (CfgSkillLevel)enumeration.nextElement();
         if(skillLevel != null)
           {
             CfgInfoAgentSkill ias = FindAgentSkill(skillLevel.skillDBID);
             if(ias != null)
               ias.initFromDelta(skillLevel);
           }
       }
   }

 /**
  * Linear search comparing Long values with equals; returns the first matching child, or null.
  */
 private CfgInfoAgentSkill FindAgentSkill(Long skillDBID)
   {
     CfgInfoAgentSkill current = null;

     for (Enumeration enumeration = agentSkills.elements(); enumeration.hasMoreElements(); )
       {
         current = (CfgInfoAgentSkill)enumeration.nextElement();
         if(current != null)
           if(current.getDBID().equals(skillDBID))
             return current;
       }
     return null;
   }

  private void modifyAgentLogins(Vector changedAgentLogins)
    {
      CfgAgentLoginInfo ai;

      for (Enumeration enumeration = changedAgentLogins.elements(); enumeration.hasMoreElements(); )
        {
          ai = (CfgAgentLoginInfo)enumeration.nextElement();
          if(ai != null)
            {
              CfgInfoAgentLogin ial = FindAgentLogin(ai.agentLoginDBID);
              if(ial != null)
                ial.initFromDelta(ai);
            }
        }
    }

  private CfgInfoAgentLogin FindAgentLogin(Long loginDBID)
    {
      CfgInfoAgentLogin current = null;

      for (Enumeration enumeration = agentLogins.elements(); enumeration.hasMoreElements(); )
        {
          current = (CfgInfoAgentLogin)enumeration.nextElement();
          if(current != null)
            if(current.getDBID().equals(loginDBID))
              return current;
        }
      return null;
    }



  private void deleteAgentLogins(Vector DBIDs)
    {
      CfgInfoAgentLogin agentLogin = null;
      Long dbid = null;

      for (Enumeration enumeration = DBIDs.elements(); enumeration.hasMoreElements() ; )
        {
          dbid = (Long)enumeration.nextElement();
          if(dbid != null)
            {
              agentLogin = FindAgentLogin(dbid);
              if(agentLogin != null)
                agentLogins.removeElement(agentLogin);
            }
        }
    }

  public Long getPlaceDBID()
    {
      return placeDBID;
    }
}
