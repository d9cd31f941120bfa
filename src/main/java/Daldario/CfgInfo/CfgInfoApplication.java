/*
 * Holds one application's configuration and keeps it in step with a configuration client.
 * refresh() asks the client for the application by name and registers itself in the shared request
 * table under the returned request ID. advise() then takes the full object, replacing password,
 * options, user properties and DBID, and rebuilds the server list. initFromDelta() applies
 * incremental updates to options and servers. Each child server gets this object as a container,
 * so a child's readiness is passed up through onReadyNotify to this object's own containers.
 */
package Daldario.CfgInfo;

import Daldario.CfgLib.CfgAppType;
import Daldario.CfgLib.CfgApplication;
import Daldario.CfgLib.CfgConnInfo;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgNotConnectedException;
import Daldario.CfgLib.CfgObjectType;
import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;

import java.util.Enumeration;
import java.util.Vector;

/**
 * class representing application of server type
 *
 * @see         CfgInfoServer
 */
public class CfgInfoApplication extends CfgInfoBasicObject
{
 /**
  * Stays null unless the constructor gets a positive id or advise() copies the DBID from a full
  * object.
  */
 private Long              dbID           = null ;
 private String            appName        = null ;
 private String            appPassword    = null ;
 private CfgAppType        appType        = null ;
 private String            version        = null ;
 /**
  * Holds CfgInfoServer children; FindServer, changeServers and deleteServers locate them by DBID.
  */
 private Vector            servers        = new Vector();
 private TKVList           options        = null ;
 private TKVList           userProperties = null ;

 /**
  * Action codes passed to modifyOptions to choose whether string keys are removed, replaced or
  * added.
  */
 public static final int changed = 1;
 public static final int created = 2;
 public static final int deleted = 3;

 public CfgInfoApplication(long dbID)
   {
     super(CfgObjectType.CFGApplication);

     // A zero or negative id leaves dbID null.
     if( 0 < dbID )
       this.dbID = new Long(dbID);

     if(servers != null)
       servers.removeAllElements();
   }

 public void setAppName(String appName)
   {
     this.appName = appName;
   }

 public String getAppName()
   {
     return this.appName;
   }

 public void setAppPassword(String appPassword)
   {
     this.appPassword = appPassword;
   }

 public String getAppPassword()
   {
     return this.appPassword;
   }

 public void setAppType(CfgAppType newAppType)
   {
     this.appType = newAppType;
   }

 public CfgAppType getAppType()
   {
     return this.appType;
   }

 public String getVersion()
   {
     return this.version;
   }

  public TKVList getOptions()
    {
      return options;
    }

  public TKVList getUserProperties()
    {
      return userProperties;
    }

  public Vector getServers()
    {
      return servers;
    }
  /**
   * Expects the event's object to be a CfgApplication; the name and type set earlier are kept, not
   * overwritten. Returns false without changes when the event carries no object.
   */
  public boolean advise(CfgEvent cfgEvent)
   {
     if(cfgEvent.cfgObject == null)
       return false;

     CfgApplication cfgApplication = (CfgApplication) cfgEvent.cfgObject;
     appPassword    = cfgApplication.password      ;
     userProperties = cfgApplication.userProperties;
     options        = cfgApplication.options       ;
     dbID           = cfgApplication.DBID;


     // Clearing first means a repeated full reply rebuilds the children instead of adding
     // duplicates.
     servers.removeAllElements();
     createServers(cfgApplication.appServerDBIDs);

     // Marked ready before notifying, so containers that check isReady() during the callback see
     // true.
     setObjectReady();
     notifyUpLinkOnReady(this);
     return true;
   }

 public void onErrorNotify()
   {
   }

 /**
  * Passes on the original sender, so containers learn which object became ready, not just that
  * this one relayed it.
  */
 public void onReadyNotify(CfgInfoBasicObject sender)
   {
     notifyUpLinkOnReady(sender);
   }

 public void refresh()
   {
     // Stays not ready until advise() receives the answer to this request.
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

     // The query matches the current application name with state 1.
     tkvList.TKVListAddString("name", getAppName());
     tkvList.TKVListAddInt("state", 1);

     try
      {
        Long requestID = new Long(getCfgInfoSource().getObjectInfo(getObjectType(),
                                                                   tkvList, null));
        // If the client is not connected, nothing is registered and containers get an error
        // notification instead.
        CfgInfoDesktopConfiguration.requestTable.put(requestID, this);
      }
     catch(CfgNotConnectedException e) { notifyUpLinkOnError(); }
   }

 public Long getDBID()
   {
     return this.dbID;
   }

  protected void setUserProperties(TKVList newUserProperties)
    {
      this.userProperties = newUserProperties;
    }

  /**
   * Ignores anything not flagged as a delta. Deletions run before changes and additions, so a key
   * that is removed and then re-added ends up present.
   */
  public void initFromDelta(CfgApplication cfgApp)
    {
      if( ! cfgApp.isDelta )
        return;

      if(cfgApp.name != null)
        setAppName(cfgApp.name);

      if(cfgApp.deletedOptions != null)
        modifyOptions(cfgApp.deletedOptions, null, deleted);

      if(cfgApp.changedOptions != null)
        modifyOptions(cfgApp.changedOptions, null, changed);

      if(cfgApp.options != null)
        modifyOptions(cfgApp.options, null, created);

      if(cfgApp.appServerDBIDs != null)
        createServers(cfgApp.appServerDBIDs);

      if(cfgApp.changedAppServerDBIDs != null)
        changeServers(cfgApp.changedAppServerDBIDs);

      if(cfgApp.deletedAppServerDBIDs != null)
        deleteServers(cfgApp.deletedAppServerDBIDs);
    }

  /**
   * A null path means the top level; otherwise path names a section in options. If that section is
   * missing (the lookup throws), newOptions is added whole as a new section. For string pairs,
   * deleted removes the key, created adds it, and changed does both. Example: a changed delta
   * {log: {verbose: "1"}} reaches the list pair "log", which recurses with path "log"; the
   * existing verbose key is then removed and re-added with value "1".
   */
  private void modifyOptions(TKVList newOptions, String path, int action)
    {
      TKVPair  tkvPair;
      TKVList  list = null;

      if(newOptions == null)
        return;

      if(path != null)
        {
          // An empty deletion list for a section removes the whole section.
          if(action == deleted && newOptions.isEmpty())
            {
              options.TKVListDeletePair(path);
              return;
            }

          try
            {
              tkvPair = options.TKVListGetPair(path);
            }
          catch(Exception ex)
            {
              tkvPair = new TKVPair(path, newOptions);
              if(tkvPair != null)
                options.TKVListAddPair(tkvPair);

              return;
            }

          // only list-valued sections are merged
          if(tkvPair.TKVListType() != 3)
            return;

          list    = tkvPair.TKVListListValue();
          if(list == null)
            return;
        }
      else
        {
          // An empty deletion list at the top level clears every option.
          if(action == deleted && newOptions.isEmpty())
            {
              options.TKVListDeleteAll();
              return;
            }
        }

      newOptions.TKVListInitScanLoop();
      tkvPair = newOptions.TKVListNextPair();

      while(tkvPair != null)
        {
          switch(tkvPair.TKVListType())
            {
              case TKVPair.KVTypeString: // string value
                                   String key = tkvPair.TKVListKey();
                                   if(key == null)
                                     break;

                                   if(action == deleted || action == changed)
                                     list.TKVListDeletePair(key);

                                   if(action == created || action == changed)
                                     list.TKVListAddString(key, tkvPair.TKVListStringValue());

                                   break;
              case TKVPair.KVTypeList: // nested list
                                   modifyOptions(tkvPair.TKVListListValue(), tkvPair.TKVListKey(), action);
                                   break;
            }
          tkvPair = newOptions.TKVListNextPair();
        }
    }

  /**
   * Each CfgConnInfo produces one child server. advise(this) registers this object as the child's
   * container before refresh(), so the child's readiness notification reaches it. The child also
   * gets the same client as its source.
   */
  protected void createServers (Vector vector)
    {
      CfgInfoServer cfgServer = null;
      CfgConnInfo  cfgConnInfo = null;

      if (null == vector || vector.isEmpty())
        return;

      for (Enumeration enumeration = vector.elements(); enumeration.hasMoreElements(); )
        {
          cfgConnInfo = (CfgConnInfo)enumeration.nextElement();
          if (null != cfgConnInfo)
            {
              cfgServer = new CfgInfoServer(cfgConnInfo.appServerDBID);
              if (null != cfgServer)
                {
                  cfgServer.advise(this);

                  cfgServer.setCfgInfoSource(this.getCfgInfoSource());
                  servers.addElement(cfgServer);
                  cfgServer.initConnInfo(cfgConnInfo);
                  cfgServer.refresh();

                }
          }
        }
    }

  /**
   * Updates only servers already in the list; DBIDs with no matching child are ignored.
   */
  protected void changeServers(Vector newAppServerDBIDs)
    {
      CfgInfoServer cfgServer = null;
      CfgConnInfo  cfgConnInfo = null;

      if (null == newAppServerDBIDs || newAppServerDBIDs.isEmpty())
        return;

      for (Enumeration enumeration = newAppServerDBIDs.elements(); enumeration.hasMoreElements(); )
        {
          cfgConnInfo = (CfgConnInfo)enumeration.nextElement();
          if (null != cfgConnInfo)
            {
              cfgServer = FindServer(cfgConnInfo.appServerDBID);
              if(cfgServer != null)
                {
                  cfgServer.initFromDelta(cfgConnInfo);
                }
          }
        }
    }

  /**
   * The entries are CfgConnInfo objects, not bare Longs; only their appServerDBID is used.
   */
  protected void deleteServers (Vector DBIDs)
    {
      Long     lValue     = null;
      CfgInfoServer cfgServer = null;

      if (null == DBIDs || DBIDs.isEmpty())
        return;

      for (Enumeration enumeration = DBIDs.elements(); enumeration.hasMoreElements(); )
        {
          lValue = ((CfgConnInfo)enumeration.nextElement()).appServerDBID;
          if (null != lValue)
            {
              cfgServer = FindServer(lValue);
              if(cfgServer != null)
                {
                  servers.removeElement(cfgServer);
                }
          }
        }
    }

  /**
   * Linear search that returns the first child whose DBID equals the argument, or null when none
   * matches. Every child must have a non-null DBID for the equals call.
   */
  protected CfgInfoServer FindServer(Long serverDBID)
    {
      CfgInfoServer current = null;

      for (Enumeration enumeration = servers.elements(); enumeration.hasMoreElements(); )
        {
          current = (CfgInfoServer)enumeration.nextElement();
          if(current.getDBID().equals(serverDBID))
            return current;
        }
        return null;
    }
}
