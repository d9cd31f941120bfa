package Daldario.CfgInfo;

import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgWrongAPIParametersException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * base class for configuration info objects; keeps the containers
 * to notify about readiness and errors
 */

public abstract class CfgInfoBasicObject implements CfgInfoStatusAdviser,
                                                    CfgInfoStatusNotifier, CfgInfoNotifier
  {
    private Vector               containers    = new Vector();
    private CfgClient     cfgInfoSource = null;
    private CfgObjectType        objectType;

    private boolean isReady = false;

    public CfgInfoBasicObject (int obtype)
     {
       try
        {
         objectType = new CfgObjectType ( obtype );
        }
       catch ( CfgWrongAPIParametersException e ) { objectType = null; }
     }

    protected void finalize() throws Throwable {
        containers.removeAllElements();
        cfgInfoSource      = null;
        super.finalize();
    }

    public final CfgObjectType getObjectType()
      {
        return objectType;
      }

    /**
     * Sets reference to the source of configuration data
     * @param cfgClient : a reference to CflInfo Client
     */
    public final void setCfgInfoSource(CfgClient cfgClient)
      {
        if( null == cfgClient )
          cfgInfoSource = cfgClient;
        else
          if( cfgClient instanceof CfgInfoClient )
            cfgInfoSource = cfgClient;
      }

    protected final CfgClient getCfgInfoSource()
      {
        return cfgInfoSource;
      }
    protected final void setObjectReady()
      {
        isReady = true;
      }

    protected final void setObjectNotReady()
      {
        isReady = false;
      }

    /**
     * Checks if all data required by object is retrieved and objects
     * initialization is completed (read to work at UI level).
     * @return TRUE if all not included references are initialized. Else FALSE.
     */
    public final boolean isReady()
      {
        return isReady;
      }

    /**
     * advises to receive notifications from external events
     * @param basicObject : container object to be notified
     */

    public final void advise(CfgInfoBasicObject basicObject)
      {
        if ( basicObject instanceof CfgInfoBasicObject )
          {
            if ( !containers.contains( basicObject ) )
              containers.addElement( basicObject );
          }
      }

    public final void unAdvise(CfgInfoBasicObject basicObject)
      {
        if ( basicObject instanceof CfgInfoBasicObject )
          {
            if ( containers.contains( basicObject ) )
              containers.removeElement( basicObject );
          }
      }

    public abstract void refresh ();

    protected final void notifyUpLinkOnError()
      {
        Enumeration               enumeration = null ;
        CfgInfoBasicObject current_obj = null;

        for ( enumeration = containers.elements() ; enumeration.hasMoreElements() ;)
          {
            current_obj = (CfgInfoBasicObject) enumeration.nextElement();
            try { current_obj.onErrorNotify(); } catch ( java.lang.NoSuchMethodError e ) {}
          }
      }

    protected final void notifyUpLinkOnReady(CfgInfoBasicObject sender_object)
      {
        Enumeration               enumeration = null ;
        CfgInfoBasicObject current_obj = null;

        for ( enumeration = containers.elements() ; enumeration.hasMoreElements() ;)
          {
            current_obj = (CfgInfoBasicObject) enumeration.nextElement();
            try { current_obj.onReadyNotify(sender_object); } catch ( java.lang.NoSuchMethodError e ) {}
          }
      }
  }
