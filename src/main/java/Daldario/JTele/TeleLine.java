/*
 * Wraps a TServer connection as one line to the server described by a TeleServerContext, and
 * routes incoming events to the TeleAddress children registered on it. The constructor links the
 * line into its parent's child vector. open() then connects with the stored application name,
 * password, open mode and optional ADDP settings, passing this object as the dispatch handler.
 * Each request method records the reference ID the server returns in m_RefIDVector. When
 * dispatch_function later sees a reply carrying one of those IDs, it consumes the reply instead of
 * forwarding it. Other events go to the first child address whose reference ID or DN matches.
 */
package Daldario.JTele;

import Daldario.ComLib.XKV.XKVList;
import Daldario.TLib.Cluster;
import Daldario.TLib.EventFactoryIF;
import Daldario.TLib.TEvent;
import Daldario.TLib.TEventMask;
import Daldario.TLib.TServer;
import Daldario.TLib.TServerDispatchHandler;
import Daldario.TLib.TServerEx;

import java.util.Enumeration;

public class TeleLine extends TeleObj
                                  implements TServerDispatchHandler, EventFactoryIF
{
    /**
     * Reference ID of the most recent request. It stays -1 until the first request succeeds and is
     * overwritten by every later request.
     */
    private int m_nRefID             = -1;
    private String               m_strAppName       = null;
    private String               m_strAppPasswd     = null;
    /**
     * Used by open() unless replaced through setOpenMode or setTeleOpenMode; an unrecognised
     * integer mode also falls back to this value.
     */
    private TeleOpenMode              m_nTOpenMode        = TeleOpenMode.AsyncMode;
    private TeleTKVList          m_kvlExtensions    = null;
    private TServer              m_TServer          = null;
    private TeleServerContext     m_TeleServerContext = null;
    private TServerDispatchHandler m_TServerDispatchHandler = null;
    private TServerDispatchHandler m_TServerPostDispatchHandler = null;
    private EventFactoryIF         m_eventFactory = null;
    private TeleLocationInfoType m_LocationInfoType = TeleLocationInfoType.LocationInfoAllLocations;
    private TeleSwitchInfoType   m_SwitchInfoType   = TeleSwitchInfoType.SwitchInfoDateTime;

    /**
     * ADDP settings are read only inside open(), and only when m_bEnableAddp is true, so changing
     * them affects the next connection, not the current one.
     */
    private int m_nAddpTimeout = 0;
    private int m_nAddpRemoteTimeout = 0;
    private TeleAddpTraceType m_AddpTrace = null;
    private boolean m_bEnableAddp = false;


    /**
     * Key names written into the XKVList that open() builds for an ADDP connection.
     */
    private static final String PROTOCOL = "protocol";
    private static final String ADDP_TIMEOUT = "addp-timeout";
    private static final String ADDP_REMOTE_TIMEOUT = "addp-remote-timeout";
    private static final String ADDP_TRACE = "addp-trace";
    //--------------------Constructors -------------------------------------------

    public TeleLine(TeleServerContext telServerContext) throws TeleLineException
    {
        super();

        // instanceof is false for null, so a null context is rejected here with
        // WrongTeleObjectType.
        if (!( telServerContext instanceof TeleServerContext))
        {
            throw new TeleLineException(
                                new TeleExceptionType(
                                     TeleExceptionType.WrongTeleObjectType), null);
        }

        // Any failure creating the TServer is rethrown as TeleObjContructError, keeping only the
        // message.
        try
        {
             m_TServer = new TServer();
        }
        catch (Exception tse)
        {
             throw new TeleLineException(
                                 new TeleExceptionType(
                                     TeleExceptionType.TeleObjContructError),
                                               tse.getMessage(), null);
        }
        // The line joins its parent's child vector before the back reference is stored.
        // detachParent and finalize later undo this link.
        telServerContext.getTeleChildVector().addElement(this);
        m_TeleServerContext = telServerContext;
    }

    public TeleLine(TeleServerContext telServerContext,
                    TServerDispatchHandler dispHandler) throws TeleLineException
    {
        // Constructor chain: the two-handler form calls this one, which calls the base
        // constructor, so every variant registers with the parent exactly once.
        this(telServerContext);
        m_TServerDispatchHandler = dispHandler;
    }

    public TeleLine(TeleServerContext telServerContext,
                    TServerDispatchHandler dispHandler,
                    TServerDispatchHandler dispPostHandler) throws TeleLineException
    {
        this(telServerContext, dispHandler);
        m_TServerPostDispatchHandler = dispPostHandler;
    }

    public TeleLine(TeleServerContext telServerContext,
         EventFactoryIF eventFactory) throws TeleLineException
    {
        this(telServerContext);
        m_eventFactory = eventFactory;
    }

    public TeleLine(TeleServerContext telServerContext,
              TServerDispatchHandler dispHandler,
        EventFactoryIF eventFactory) throws TeleLineException
    {
        // Calls the base constructor directly rather than the dispatch-handler variant, then sets
        // both fields itself.
        this(telServerContext);
        m_TServerDispatchHandler = dispHandler;
        m_eventFactory = eventFactory;
    }

    public TeleLine(TeleServerContext telServerContext,
              TServerDispatchHandler dispHandler,
              TServerDispatchHandler postDispHandler,
            EventFactoryIF          eventFactory)
            throws TeleLineException
    {
        this(telServerContext, dispHandler, eventFactory);
        m_TServerPostDispatchHandler = postDispHandler;
    }

    //--------- Internal functions ---------------------

    void detachParent(TeleServerContext parent)
    {
        // Ignores null. The link is cleared only when the caller is the current parent, so an
        // unrelated context cannot detach this line.
        if (!(parent instanceof TeleServerContext)) return;

        if (parent == m_TeleServerContext)
            m_TeleServerContext = null;
    }

    //--------------------------FINALIZE-----------------------------------
    protected synchronized void finalize()
    {

        // Remove ourselves from parent's child vector
        if (m_TeleServerContext != null)
            m_TeleServerContext.getTeleChildVector().removeElement(this);
        m_TeleServerContext = null;

        // Detach children from this TeleLine
        Enumeration childEnum = m_TeleChildVector.elements();
        // Every child is cast to TeleAddress; the child vector is expected to hold only addresses.
        while (childEnum.hasMoreElements()) {
        ((TeleAddress) childEnum.nextElement()).detachParent(this);
        }

        // Emptying the vector after detaching leaves no child reachable from this line.
        m_TeleChildVector.removeAllElements();

    }

    /**
     * Hook for subclasses when no dispatch handler was supplied. Both this raw-event overload and
     * the TeleEvent overload below are called for each event, in that order.
     */
    protected void teleDispatchHandler(TEvent evt)
    {
         // to be overriden by child class
    }

    protected void teleDispatchHandler(TeleEvent evt)
    {
         // to be overriden by child class
    }

    /**
     * Hook run after an event has been delivered to a matching child address, used only when no
     * post-dispatch handler was supplied.
     */
    protected void telePostDispatchHandler(TeleEvent evt)
    {
        // to be overriden by child class
    }

    //------------------------Callbacks from TServer------------------------------
    public final void dispatch_function(TEvent evt)
    {
        // Events not created as TeleEvent are dropped entirely, including the routing to child
        // addresses below.
        if (!(evt instanceof TeleEvent)) return;
        TeleEvent   tevt;

        tevt = (TeleEvent)evt;

        // A supplied dispatch handler replaces both teleDispatchHandler hooks rather than running
        // alongside them.
        if (m_TServerDispatchHandler != null) {

            m_TServerDispatchHandler.dispatch_function(tevt);

        } else {

            teleDispatchHandler(evt);
            teleDispatchHandler(tevt);
        }

        TeleEventType evntType = tevt.getEventType();

        if (null != evntType)
        {
           // This switch has only a default branch, so no event type currently triggers extra
           // handling here.
           switch (evntType.getEnumValue())
           {
             default:
               break;
           }
        }

        // Replies to this line's own requests are not passed on to addresses
        if (m_RefIDVector.removeElement(new Integer(tevt.getReferenceID())))
        {
            // removeElement compares Integer values by equals. For example, after queryServer
            // returned 17, a reply with reference ID 17 removes that entry and stops here, and it
            // is never passed to addresses.
            return;
        }

        Enumeration childEnum  = m_TeleChildVector.elements();

        while (childEnum.hasMoreElements())
        {
           TeleAddress eachTeleAddress = ((TeleAddress) childEnum.nextElement());

           // An address matches if it issued the request or if its DN equals the event's ThisDN. A
           // null DN on the address never matches by DN.
           if (eachTeleAddress.isItMyRefID(tevt.getReferenceID())
             || (eachTeleAddress.getDN() != null &&
                 eachTeleAddress.getDN().equals(tevt.getThisDN())))
           {
                  eachTeleAddress.dispatch_function(tevt);

                  // Post-dispatch runs only after an address accepted the event, so events with no
                  // matching address skip it.
                  if (m_TServerPostDispatchHandler != null) {

                      m_TServerPostDispatchHandler.dispatch_function(tevt);

                  } else {

                      telePostDispatchHandler(tevt);

                  }
                  // Delivery stops at the first match in child-vector order, even if several
                  // addresses share the DN.
                  break;
           }
        }

    }

    //----------------------Physical line control -------------------------------
    public void open() throws TeleLineException
    {
        // A line that was detached from, or never had, a server context cannot be opened.
        if  (m_TeleServerContext == null)
        {
                throw new TeleLineException(
                                    new TeleExceptionType(
                                        TeleExceptionType.TeleObjAccessError), this);
        }

    try
    {
        // Open and close both lock m_TServer so they do not interleave on the same connection.
        synchronized (m_TServer)
        {
              if (!isEnabledAddp()) {
                m_TServer.OpenServerEx(m_TeleServerContext.getServerHostName(),
                                            m_TeleServerContext.getServerPort(),
                                            this,
                                            m_strAppName,
                                            m_strAppPasswd,
                                            m_nTOpenMode.getEnumValue());
              } else {
                // ADDP connections pass host and port inside the parameter list instead of as
                // separate arguments. The trace key is added only when a trace type was
                // configured.
                XKVList buildParams = new XKVList();
                buildParams.addString(PROTOCOL, "addp");
                buildParams.addInt(ADDP_TIMEOUT, m_nAddpTimeout);
                buildParams.addInt(ADDP_REMOTE_TIMEOUT, m_nAddpRemoteTimeout);
                if (m_AddpTrace != null)
                buildParams.addString(ADDP_TRACE, m_AddpTrace.toString());

                buildParams.addString("host", m_TeleServerContext.getServerHostName());
                buildParams.addInt("port", m_TeleServerContext.getServerPort());

                m_TServer.OpenServerX(buildParams,
                                            this,
                                            m_strAppName,
                                            m_strAppPasswd,
                                            m_nTOpenMode.getEnumValue());
              }
        }
    }
    catch (TServerEx tse)
    {
            // TServerEx is wrapped so callers only handle TeleLineException.
            throw new TeleLineException(tse.getMessage(), this);
    }
    }

    public void open(String strAppName, String strAppPasswd, int nOpenMode)
    throws TeleLineException
    {
        setAppName(strAppName);
        setAppPasswd(strAppPasswd);
        // An unknown integer mode does not fail; setOpenMode silently falls back to AsyncMode.
        setOpenMode(nOpenMode);

        open();
    }

    public void open(String strAppName, String strAppPasswd, TeleOpenMode nOpenMode)
    throws TeleLineException
    {
        setAppName(strAppName);
        setAppPasswd(strAppPasswd);
        setTeleOpenMode(nOpenMode);

        open();
    }

    public void close() throws TeleLineException
    {
        try
        {
            synchronized (m_TServer)
            {
                m_TServer.TCloseServer();
            }
        }
        catch (TServerEx exc)
        {
            throw new TeleLineException(exc.getMessage(), this);
        }
    }

    //--------------- General T-Server  Methods -----------------------
    public synchronized int queryServer() throws TeleLineException
    {
        try
        {
            // The ID is recorded only if QueryServer returns normally, so a failed request leaves
            // nothing in m_RefIDVector to match a reply against.
            m_nRefID = m_TServer.QueryServer(getExtensions());
            m_RefIDVector.addElement(new Integer(m_nRefID));
        }
        catch (TServerEx ex)
        {
            throw new TeleLineException(ex.getMessage(), this);
        }

        return m_nRefID;
    }

    /**
     * Package-private entry for other Tele objects to send raw events. The recorded ID makes the
     * reply to this line's own request stop at the reference-ID check in dispatch_function.
     */
    synchronized int sendEvent(TEvent tevent)
            throws TeleLineException
    {
        try
        {
            m_nRefID = m_TServer.SendEvent(tevent);
        }
        catch (TServerEx ex)
        {
            throw new TeleLineException(ex.getMessage(), this);
        }

        // The ID is added after the try block, so a thrown TServerEx skips the recording and
        // leaves m_nRefID at its previous value.
        m_RefIDVector.addElement(new Integer(m_nRefID));
        return m_nRefID;
    }


    public synchronized int setEventMask(TEventMask eventMask) throws TeleLineException
    {
        try
        {
            m_nRefID = m_TServer.SetInputMask(eventMask);
        }
  catch (TServerEx ex)
  {
      throw new TeleLineException(ex.getMessage(), this);
  }

  m_RefIDVector.addElement(new Integer(m_nRefID));
  return m_nRefID;
   }

  /**
   * Same as the TEventMask overload. Both record the reference ID so the server's reply is
   * consumed by this line.
   */
  public synchronized int setEventMask(TeleEventMask inputMask) throws TeleLineException
   {

       try
       {
             m_nRefID = m_TServer.SetInputMask(inputMask);
       }
       catch (TServerEx ex)
       {
             throw new TeleLineException(ex.getMessage(), this);
       }

       m_RefIDVector.addElement(new Integer(m_nRefID));
       return m_nRefID;
  }

  /**
   * Returns the first child whose DN equals strDN, or null when none does. A null strDN throws
   * NullPointerException.
   */
  public synchronized TeleAddress getTeleAddressByDN(String strDN)
                throws TeleLineException
  {
       Enumeration childEnum  = m_TeleChildVector.elements();
       while (childEnum.hasMoreElements())
       {
            TeleAddress eachTeleAddress = ((TeleAddress) childEnum.nextElement());
            if (strDN.equals(eachTeleAddress.getDN()))
            {
                return eachTeleAddress;
            }
       }
       return null;
  }

  /**
   * Returns refID of the last request sent by this TeleLine
   */
  public int getRefID()
  {
      // Reads the shared field without synchronization, so concurrent requests may overwrite it
      // before it is read.
      return m_nRefID;
  }

  public String getAppName()
  {
      return m_strAppName;
  }

  public void setAppName(String strVal)
  {
      m_strAppName = strVal;
  }

  public String getAppPasswd()
  {
      return m_strAppPasswd;
  }

  public void setAppPasswd(String strVal)
  {
      m_strAppPasswd = strVal;
  }

  public int getOpenMode()
  {
        return m_nTOpenMode.getEnumValue();
  }

  public TeleOpenMode getTeleOpenMode()
  {
        return m_nTOpenMode;
  }

  public void setTeleOpenMode(TeleOpenMode teleOpenMode)
  {
        m_nTOpenMode = teleOpenMode;
  }

  public void setOpenMode(int nOpenMode)
  {
   try
   {
        // fromInt throws for values it does not recognise. The catch turns that into AsyncMode
        // instead of propagating an error.
        m_nTOpenMode = TeleOpenMode.fromInt(nOpenMode);
   }
   catch (TeleTypeException e)
   {
       m_nTOpenMode = TeleOpenMode.AsyncMode;
   }
  }

  public String getServerHostName()
  {
        // Returns null, and getServerPort returns -1, once the line has no server context.
        String strRetval = null;

        if (m_TeleServerContext != null)
        {
                strRetval = m_TeleServerContext.getServerHostName();
        }

        return strRetval;
  }

  public int getServerPort()
  {
        int nRetval = -1;

        if (m_TeleServerContext != null)
        {
                nRetval = m_TeleServerContext.getServerPort();
        }

        return nRetval;
  }

  public TeleTKVList getExtensions()
  {
      return m_kvlExtensions;
  }

  public void setExtensions(TeleTKVList kvList)
  {
      m_kvlExtensions = kvList;
  }

  // this function is not public but only for Teleobj modules
  TServer getTServer()
  {
      return m_TServer;
  }

  public TEvent createEvent()
  {
      // The event factory supplied to the constructor takes precedence; without one a plain
      // TeleEvent is created.
      if (null != m_eventFactory)
          return m_eventFactory.createEvent();

        return new TeleEvent();
    }

    // LOCATION-OBTAINING functions
    /**
     * Returns TeleLocationInfo type to be used with queryLocation... functions
     */
    public TeleLocationInfoType getTeleLocationInfoType()
    {
        // Defaults to LocationInfoAllLocations; queryLocation sends its enum value with each
        // request.
        return m_LocationInfoType;
    }

    public void setTeleLocationInfoType(TeleLocationInfoType teleLocationInfoType)
    {
        m_LocationInfoType = teleLocationInfoType;
    }

    public synchronized int queryLocation(String strLocationObjectPath) throws TeleLineException
    {
        try
        {
                // The TServer lock is taken first, then m_RefIDVector's own lock. Code taking both
                // locks should keep this order to avoid deadlock.
                synchronized (m_TServer)
                {
                        m_nRefID = m_TServer.QueryLocation(strLocationObjectPath,
                                getTeleLocationInfoType().getEnumValue(),
                                getExtensions());
                synchronized (m_RefIDVector)
                    {
                        m_RefIDVector.addElement(new Integer(m_nRefID));
                    }
                }
        }
        catch (TServerEx ex)
        {
                throw new TeleLineException(ex.getMessage(), this);
        }

        return m_nRefID;
     }

         //--------------SWITCH-OBTAINING functions----------------------
     public TeleSwitchInfoType getTeleSwitchInfoType()
     {
            return m_SwitchInfoType;
     }

     public void setTeleSwitchInfoType(TeleSwitchInfoType switchInfoType)
     {

        m_SwitchInfoType = switchInfoType;
     }

     /**
      * Sends the current switch info type and extensions. The returned ID is recorded the same way
      * as in queryLocation, so the reply stops at this line.
      */
     public synchronized int querySwitch() throws TeleLineException
     {
        try
        {
            synchronized (m_TServer)
            {
                m_nRefID = m_TServer.QuerySwitch(getTeleSwitchInfoType().getEnumValue(),
                    getExtensions());

                synchronized (m_RefIDVector)
                {
                    m_RefIDVector.addElement(new Integer(m_nRefID));
                }
            }
        }
        catch (TServerEx ex)
        {
            throw new TeleLineException(ex.getMessage(), this);
        }

        return m_nRefID;
    }

    // ADDP administrative functions

    /**
      * @param addpTimeout  ADDP heartbeat interval in seconds
      * @param addpRemoteTimeout ADDP remote timeout in seconds, sent
      *          to the server
      * @param addpTrace       ADDP tracing level
      *
      */
    public void configureAddp( int addpTimeout, int addpRemoteTimeout, TeleAddpTraceType addpTrace)
    {
        // Only stores the values. ADDP is used only if enableAddp(true) is also called before
        // open().
        m_nAddpTimeout = addpTimeout;
        m_nAddpRemoteTimeout = addpRemoteTimeout;
        m_AddpTrace = addpTrace;
    }

    public int getAddpTimeout() { return m_nAddpTimeout; }

    public int getRemoteTimeout() { return m_nAddpRemoteTimeout; }

    public TeleAddpTraceType getAddpTraceType()  { return m_AddpTrace; }

    /**
     * Read by open() to choose between OpenServerEx and the ADDP parameter-list form.
     */
    public void enableAddp(boolean addpEnabled) { m_bEnableAddp = addpEnabled; }

    public boolean isEnabledAddp()
    {
        return m_bEnableAddp;
    }


    // High Availability (HA) administrative functions

    /**
      * @param connectTimeout HA connect timeout in seconds
      */
    public static void setHAConnectTimeout(int connectTimeout) {
        // The HA settings are static and held by Cluster, so they are shared by every TeleLine in
        // the process rather than set per line.
        Cluster.setConnectTimeout(connectTimeout);
    }

    public static int getHAConnectTimeout() { return Cluster.getConnectTimeout(); }

    /**
      * @param switchoverTimeout time, during which redundant server
      * is checked until rescon_success event fires in seconds
      */
    public static void setHASwitchoverTimeout(int switchoverTimeout) {
        // Delegates to Cluster like the other HA setters; the stored value is read back through
        // getHASwitchoverTimeout.
        Cluster.setSwitchoverTimeout(switchoverTimeout);
    }

    public static int getHASwitchoverTimeout() { return Cluster.getSwitchoverTimeout(); }

    /**
      * @param reconnectAttempts number of reconnect attempts before
      * switchover to redundant server
      */
    public static void setHAReconnectAttempts(int reconnectAttempts) {
        // Reconnect attempts live in Cluster, shared process-wide in the same way as the other HA
        // values.
        Cluster.setReconnectAttempts(reconnectAttempts);
    }

    public static int getHAReconnectAttempts() { return Cluster.getReconnectAttempts(); }

    /**
      * @param reconnectInterval reconnect timeout in seconds when
      * TeleServerContext reconnects to same server during switchover
      */
    public static void setHAReconnectInterval(int reconnectInterval) {
        // Stored in Cluster and read back through getHAReconnectInterval.
        Cluster.setReconnectInterval(reconnectInterval);
    }

    public static int getHAReconnectInterval() { return Cluster.getReconnectInterval(); }


}
