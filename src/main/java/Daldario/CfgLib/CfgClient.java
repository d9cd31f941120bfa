/*
 * Keeps one connection to a Configuration Server and turns its messages into CfgEvents. Every way
 * of connecting goes through openSocket, which replaces the socket and starts a CfgListenThread
 * numbered by socketCounter; connectAndRegister then sends CLIENTREGISTER, while restoreSession
 * sends RESTORESESSION instead. Request methods build a PackedMsgLib headed by a fresh request id
 * and return that id, or -1 when the send fails. The listen thread decodes each answer, updating
 * session, schema and locale state as it does so, and dispatch hands the event to a passXxx hook,
 * to a consumer stored in service_req by request id, or to cfgClientDispatchFunction. When a
 * socket is lost, disconnected wakes a waiting registration, abandons pending consumers, informs
 * the connection listeners and dispatches CFGServerDisconnected; the socket counter keeps reports
 * from a replaced socket away from the current socket's state.
 */
package Daldario.CfgLib;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.Pack.ListenThreadExt;
import Daldario.ComLib.Pack.PackedMsgLib;
import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.XKV.XKVList;
import Daldario.ComLib.protocol.Protocol;
import Daldario.CfgLib.reconnect.DestinationsReader;

import java.lang.reflect.Constructor;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

/**
 *  CfgClient class
 *
 *  <p>The client of the Configuration Server: one connection on a socket, read by a listen thread;
 *  requests are sent as packed messages, answers and notifications come back as {@link CfgEvent}s
 *  through the <code>passXxx</code> hooks, the consumers or {@link #cfgClientDispatchFunction}.
 *
 *  <h3>Wire format between CfgClient and a Configuration Server</h3>
 *  <ul>
 *  <li>TCP. Every message is one PackedMsgLib frame: <code>int32 length</code> (big-endian, bytes after
 *      itself), <code>uint8 attrCount</code>, <code>int32 msgType</code> ({@link CfgMsgType}), then the
 *      attributes <code>int32 attrId</code> ({@link CfgAttrType}), a type char and the value:
 *      <code>'i'</code> int32, <code>'s'</code> uint16 length + bytes (the JVM's default charset).
 *      Only 'i' and 's' are used. ADDP, when configured ({@link #setConnInfo}), sits below the frames.</li>
 *  <li>Every request carries <code>IATRCFG_REQUESTID</code> (an int from one counter per client, 1, 2, ...);
 *      every answer carries the id of its request; notifications carry 0 and <code>IATRCFG_UNSOLEVENTNUM</code>.</li>
 *  <li>Objects travel as CfgDataPacker text in <code>SATRCFG_OBJECT</code>, one object per message, with
 *      <code>IATRCFG_OBJECTTYPE</code>; packed with base algorithm CFGPackAlgm4 and extended algorithm 4
 *      ("CfgProtocol 5.1.3.63"). Changes travel as delta objects (<code>CfgDeltaXxx</code>).</li>
 *  <li>A filter (TKVList) travels as CfgDataPacker TKV text <code>filter={key='text'␀key=5}␀</code> (␀ = U+0000)
 *      in a string attribute with the id <code>BATRCFG_FILTER</code> (15).</li>
 *  <li>An error is <code>MSGCFG_ERROR</code> with <code>IATRCFG_ERRORCODE</code> in the first error-code layout
 *      (<code>type&lt;&lt;16 | objectType&lt;&lt;8 | property</code>) and <code>SATRCFG_ERRORMSG</code>.</li>
 *  </ul>
 *  <table border="1" summary="messages">
 *  <tr><th>request (attributes besides REQUESTID)</th><th>answer (attributes besides REQUESTID) → event</th></tr>
 *  <tr><td>CLIENTREGISTER 3: PROTOCOL, APPTYPE, APPNAME, APPPASS, USERNAME, USERPASS</td>
 *      <td>CLIENTREGISTERED 19: SESSIONNUMBER, CFGSERVERDBID, BACKUPCFGSERVERDBID, UNSOLEVENTNUM,
 *          SCHEMAINFO (CfgLibSchema text) → CFGClientRegistered; or ERROR (CFGLoginIncorrect, ...)</td></tr>
 *  <tr><td>RESTORESESSION 40: SESSIONNUMBER, UNSOLEVENTNUM</td><td>CLIENTREGISTERED 19 or ERROR (CFGHistoryLogExpired)</td></tr>
 *  <tr><td>GETOBJECTINFO 10: OBJECTTYPE, FILTER</td><td>n × OBJECTINFO 17: OBJECTTYPE, OBJECT → CFGObjectInfo;
 *      then ENDOBJECTSLIST 20: OBJECTTYPE, COUNT → CFGEndObjectList</td></tr>
 *  <tr><td>GETOBJECTCOUNT 11: OBJECTTYPE, FILTER</td><td>OBJECTCOUNT 18: OBJECTTYPE, COUNT → CFGObjectCount</td></tr>
 *  <tr><td>ADDOBJECT 7: OBJECTTYPE, OBJECT</td><td>OBJECTADDED 14: OBJECTTYPE, OBJECT (with its new DBID) → CFGObjectAdded</td></tr>
 *  <tr><td>ADDOBJECTTOFOLDER 45: OBJECTTYPE, OBJECT, OBJPERMISSIONS (access flags)</td>
 *      <td>OBJECTADDEDTOFOLDER 46: OBJECTTYPE, OBJECT, OBJPERMISSIONS → CFGObjectAddedToFolder</td></tr>
 *  <tr><td>CHANGEOBJECT 8: OBJECTTYPE, OBJECT (delta)</td><td>OBJECTCHANGED 15: OBJECTTYPE, DBID, OBJECT (delta) → CFGObjectInfoChanged</td></tr>
 *  <tr><td>DELETEOBJECT 9: OBJECTTYPE, DBID</td><td>OBJECTDELETED 16: OBJECTTYPE, DBID → CFGObjectDeleted (the DBID in longValue and intValue, and in an empty object of the type)</td></tr>
 *  <tr><td>REGISTEROBJECTTYPE 6 / UNREGISTEROBJECTTYPE 5: OBJECTTYPE, TENANTID</td>
 *      <td>OBJECTTYPEREGISTERED 13 / OBJECTTYPEUNREGISTERED 12 → CFGRegistered / CFGUnregistered</td></tr>
 *  <tr><td>REGISTEROBJECTTYPEEX 78 / UNREGISTEROBJECTTYPEEX 77: FILTER (key = object type, value = tenant)</td><td>13 / 12</td></tr>
 *  <tr><td>notifications (REQUESTID 0)</td><td>OBJECTADDED 14, OBJECTCHANGED 15 (a delta), OBJECTDELETED 16, to every
 *      client registered for the object type and tenant (tenant 0 = all)</td></tr>
 *  <tr><td>GETACCESSINFO 24: OBJECTTYPE, DBID</td><td>ACCESSINFO 25: ACL (CfgACL text) → CFGAccessInfo</td></tr>
 *  <tr><td>CHANGEACCESS 26: ACL, ISRECURSIVE</td><td>ACCESSCHANGED 27: COUNT → CFGAccessChanged</td></tr>
 *  <tr><td>GETOBJPERMISSIONS 47: OBJECTTYPE, DBID, SATRCFG_ID (user "type:dbid")</td><td>OBJPERMISSIONS 48: OBJPERMISSIONS → CFGObjectPermissions</td></tr>
 *  <tr><td>AUTHENTICATE 69: USERNAME, USERPASS</td><td>AUTHENTICATED 70 → CFGAuthenticated</td></tr>
 *  <tr><td>CHANGEPASSWORD 81: USERNAME, USERPASS, NEWPASS</td><td>PASSWORDCHANGED 82 → CFGPasswordChanged</td></tr>
 *  <tr><td>READCFGSERVERAPP 67</td><td>CFGSERVERAPPREAD 68: CFGSERVERDBID, BACKUPCFGSERVERDBID → CFGConfigServerInfo</td></tr>
 *  <tr><td>GETSCHEMAINFO 43</td><td>SCHEMAINFO 44: SCHEMAINFO → CFGSchemaInfo</td></tr>
 *  <tr><td>GETSCHEMAFILE 71: USERPASS</td><td>SCHEMAFILE 72: SCHEMAFILENAME, SCHEMAFILECONTENT, SCHEMAFILESIZE → CFGSchemaFile</td></tr>
 *  <tr><td>GETLICENSEINFO 60 / GETLOCALEINFO 58: LCID</td><td>LICENSEINFO 61: LICENSEINFO / LOCALEINFO 59: LCID</td></tr>
 *  <tr><td>CHANGELOCALE 84: LOCALEOPER, ENUMID, LCID, PAIRID, PAIRNAME, PAIRFLAG</td><td>LOCALECHANGED 85 (same attributes) → CFGLocaleChanged</td></tr>
 *  <tr><td>UPDATEOBJECTS 90: XMLDATA</td><td>OBJECTSUPDATED 91: XMLRESULT → CFGObjectsUpdated</td></tr>
 *  <tr><td>GETHISTORYLOG 41: TIMESTAMP (seconds)</td><td>changes as 14/15/16, then ENDHISTORYLOG 42 → CFGEndHistoryLog</td></tr>
 *  <tr><td>REGISTER/UNREGISTERREADACCESS 62/63, ...READCONFIG 51/52, ...READLOCALE 86/87, CHANGESCHEMA 92</td>
 *      <td>64/65, 53/54, 88/89, 93; READLOCALEREGISTERED 88 carries SCHEMAINFO: the enumerators of the locale as
 *          CfgLibSchema text of protocol 100 (the one that carries tables), for getLocalePairName/Flag</td></tr>
 *  <tr><td>notifications (REQUESTID 0) after those registrations</td><td>READACCESS 66: ACL (an ACL changed) → CFGAccessRead;
 *      LOCALECHANGED 85 → CFGLocaleChanged; READCONFIGURATION 55 → CFGReadConfig</td></tr>
 *  </table>
 *  Any request may be answered by ERROR instead. Closing the socket gives CFGServerDisconnected locally.
 **/

public class CfgClient implements CfgClientExposeable.ProviderReader
{
    /** Pack algorithm of the objects on the wire: base CFGPackAlgm4, extended 4 ("CfgProtocol 5.1.3.63"). */
    static final int PACK_EXT_ALGM = 4;

    /**
     * The field name under which packFilter and unpackFilter wrap a TKVList, giving the "filter="
     * prefix of the wire text.
     */
    static final String FILTER_FIELD = "filter";

    // Levels of the stderr and debug output
    public static class PrintLevel
    {
        /**
         * The rank that exceeds compares; only DISABLED has -1.
         */
        public int level;

        /**
         * Holds shared instances for ranks 0 to 10, so a level read from a property is simply an
         * index here. This array and its static block come first in the class text, so they are
         * filled before ALL, L1, L3 and MAX read from it.
         */
        public static final PrintLevel[] LEVEL = new PrintLevel[11];

        static
        {
            for(int i = 0; i < LEVEL.length; i++)
                LEVEL[i] = new PrintLevel(i);
        }

        /**
         * DISABLED is outside LEVEL, so no property value can select it; it is the starting value
         * of errLevel.
         */
        public static final PrintLevel DISABLED = new PrintLevel(-1);
        public static final PrintLevel ALL = LEVEL[0];
        public static final PrintLevel L1 = LEVEL[1];
        public static final PrintLevel L3 = LEVEL[3];
        public static final PrintLevel MAX = LEVEL[10];

        private PrintLevel(int level)
        {
            this.level = level;
        }

        /**
         * True when this level is at least the other one. For example, L3 against L1 gives true,
         * L1 against L3 gives false, and a null argument always gives false.
         */
        public boolean exceeds(PrintLevel other)
        {
            return other != null && level >= other.level;
        }

        public String toString()
        {
            return "PrintLevel[" + level + "]";
        }
    }

    private static boolean debugOn = false;
    /**
     * Starts at DISABLED and is changed by the static block from a system property, and later by
     * verboseOn.
     */
    private static PrintLevel errLevel = PrintLevel.DISABLED;

    static
    {
        // Both properties are read in a privileged action. An error level that is unparsable or
        // out of range, such as 11 or "x", leaves errLevel at DISABLED.
        String err = getProperty("daldario.cfglib.err.level", "-1");
        String dbg = getProperty("daldario.cfglib.debug", "0");
        try
        {
            int lvl = Integer.parseInt(err.trim());
            if(lvl >= 0 && lvl <= PrintLevel.MAX.level)
                errLevel = PrintLevel.LEVEL[lvl];
        }
        catch(NumberFormatException e) { }
        // Only a debug value of exactly "1" (after trimming) turns on both debug output and full
        // stderr output.
        if("1".equals(dbg.trim()))
            verboseOn();
        try
        {
            // ADDP registers itself with Protocol when loaded
            Class.forName("Daldario.ComLib.protocol.addp.ADDP");
        }
        catch(ClassNotFoundException e) { }
    }

    // connection parameters
    private String hostName;
    private int port;
    private CfgAppType appType;
    private String appName;
    private String appPassword;
    private String userName;
    private String userPassword;
    /**
     * The ADDP parameters for the next openSocket, set by setConnInfo; disconnected also uses a
     * non-null value to stamp lastADDPClosed.
     */
    private XKVList connParams;

    // connection state
    private CLSocket socket;
    /**
     * The listen thread of the current socket; it is replaced or cleared only under the lock of
     * this client.
     */
    private CfgListenThread listenThread;
    /**
     * Numbers each socket as it opens, starting at 1. Listen threads carry their number, so late
     * reports from a replaced socket can be told apart from the current one's.
     */
    private int socketCounter = 0;
    /**
     * The counter of the last socket whose loss was reported. It is -1 until the first report,
     * which lets close() report once even when no socket was ever opened.
     */
    private int disconnectedCounter = -1;
    /**
     * The request id of the pending registration or session restore; decode routes an ERROR
     * carrying this id to the waiting registration.
     */
    private long registerReqId = -1;
    private long clientId = -1;
    /**
     * The session number from the last CLIENTREGISTERED; 0 means restoreSession has nothing to
     * restore.
     */
    private long sessionNumber = 0;
    /**
     * The last unsolicited event number seen; restoreSession sends it back with the session
     * number.
     */
    private long unsolEventNumber = 0;
    private long serverDBID = 0;
    private long backupServerDBID = 0;
    /**
     * The time in ms when a socket last closed while ADDP parameters were set; openSocket measures
     * the post-ADDP delay from it.
     */
    private long lastADDPClosed = 0;
    /**
     * The last request id handed out; only nextRequestID changes it.
     */
    private int requestId = 0;
    private CfgErrorCode errorCode;
    private CfgLibSchema schema;
    // the enumerators of the locale, from the registration for read locale (a schema of protocol 100 carries the tables)
    private CfgLibSchema localeSchema;
    private CfgReconnectionAlg reconnectAlg;
    /**
     * The monitor shared by connectAndRegister, registrationAnswer and disconnected;
     * registerAnswer is read and written only under it.
     */
    private final Object registerLock = new Object();
    private CfgEvent registerAnswer;
    /**
     * Listeners told of registrations and losses. The destinations reader is added by the
     * initializer and so is always first.
     */
    private final Vector connListeners = new Vector();

    /** Consumers of pending requests, by request id; also the monitor of the requests that store one. */
    protected final Hashtable service_req = new Hashtable();

    /** Primary/backup chain of Configuration Servers, read after each registration; given to the reconnection algorithm. */
    private final DestinationsReader destinations = new DestinationsReader(this);
    {
        // Running in the instance initializer, this registers the destinations reader in every
        // constructor before any connection can answer.
        addConnListener(destinations);
    }

    /**
     * Leaves host, application type and names unset, so initializeConnection(null) throws until
     * parameters are supplied.
     */
    public CfgClient() throws CfgWrongAPIParametersException, Exception
    {
    }

    public CfgClient(int port) throws CfgWrongAPIParametersException, Exception
    {
        this.port = port;
    }

    public CfgClient(String host, int port, CfgAppType appType, String appName, String appPassword,
                     String userName, String userPassword) throws CfgWrongAPIParametersException, Exception
    {
        // With timeout 0 the call returns as soon as the registration is sent.
        this(host, port, appType, appName, appPassword, userName, userPassword, 0, false);
    }

    /**
     *  Connects and registers. With <code>timeout</code> 0 it returns at once (the answer comes as
     *  CFGClientRegistered or CFGError, see {@link #getRegisterReqId}); with a positive timeout (ms)
     *  it waits for the answer and throws {@link CfgNotConnectedException} on a refusal or a timeout.
     **/
    public CfgClient(String host, int port, CfgAppType appType, String appName, String appPassword,
                     String userName, String userPassword, int timeout) throws CfgWrongAPIParametersException, Exception
    {
        this(host, port, appType, appName, appPassword, userName, userPassword, timeout, false);
    }

    /** As above; <code>useRegularSocket</code> is kept for the callers: a client opened by a constructor has no ADDP set yet ({@link #setConnInfo}), so its socket is always a regular one. */
    public CfgClient(String host, int port, CfgAppType appType, String appName, String appPassword,
                     String userName, String userPassword, int timeout, boolean useRegularSocket)
        throws CfgWrongAPIParametersException, Exception
    {
        // Only host, application type and name are checked here; the user and the passwords are
        // not.
        if(host == null || appType == null || appName == null)
            throw new CfgWrongAPIParametersException("CfgClient: host, application type and name are required");
        setHostName(host);
        setPort(port);
        setAppType(appType);
        setAppName(appName);
        setAppPassword(appPassword);
        setUserName(userName);
        setUserPassword(userPassword);
        // Stores the id again after connectAndRegister, which already set it before sending.
        registerReqId = connectAndRegister(timeout);
    }

    /** <code>server</code> is "host:port". */
    public CfgClient(String server, CfgAppType appType, String appName, String appPassword,
                     String userName, String userPassword) throws CfgWrongAPIParametersException, Exception
    {
        // hostOf runs before portOf, so a null server or one without a colon fails there with the
        // host:port message.
        this(hostOf(server), portOf(server), appType, appName, appPassword, userName, userPassword, 0, false);
    }

    public CfgClient(String server, CfgAppType appType, String appName, String appPassword,
                     String userName, String userPassword, int timeout) throws CfgWrongAPIParametersException, Exception
    {
        this(hostOf(server), portOf(server), appType, appName, appPassword, userName, userPassword, timeout, false);
    }

    public CfgClient(String server, CfgAppType appType, String appName, String appPassword,
                     String userName, String userPassword, int timeout, boolean useRegularSocket)
        throws CfgWrongAPIParametersException, Exception
    {
        this(hostOf(server), portOf(server), appType, appName, appPassword, userName, userPassword, timeout, useRegularSocket);
    }

    private static String hostOf(String server) throws CfgWrongAPIParametersException
    {
        // Splits at the last colon. For example, "cfg1:2020" gives "cfg1", while ":2020" (index 0)
        // and a string without a colon (index -1) are rejected.
        int i = server == null ? -1 : server.lastIndexOf(':');
        if(i <= 0)
            throw new CfgWrongAPIParametersException("CfgClient: server must be host:port, not " + server);
        return server.substring(0, i);
    }

    private static int portOf(String server) throws CfgWrongAPIParametersException
    {
        try
        {
            // Parses everything after the last colon, trimmed, so "cfg1: 2020" gives 2020.
            return Integer.parseInt(server.substring(server.lastIndexOf(':') + 1).trim());
        }
        catch(NumberFormatException e)
        {
            throw new CfgWrongAPIParametersException("CfgClient: bad port in " + server);
        }
    }

    // ---------------------------------------------------------------- configuration

    protected void setHostName(String hostName) { this.hostName = hostName; }
    protected void setPort(int port) { this.port = port; }
    protected void setAppType(CfgAppType appType) { this.appType = appType; }
    protected void setAppName(String appName) { this.appName = appName; }
    protected void setAppPassword(String appPassword) { this.appPassword = appPassword; }
    protected void setUserName(String userName) { this.userName = userName; }
    protected void setUserPassword(String userPassword) { this.userPassword = userPassword; }

    protected String getHostName() { return hostName; }
    protected int getPort() { return port; }
    protected CfgAppType getAppType() { return appType; }
    protected String getAppName() { return appName; }
    protected String getUserName() { return userName; }
    protected String getUserPassword() { return userPassword; }

    /**
     *  Sets the connection protocol (ADDP) of the next connections from the connection of this
     *  application to the Configuration Server; <code>null</code> for a plain connection.
     **/
    public void setConnInfo(CfgConnInfo ci)
    {
        // Takes effect at the next openSocket; the current connection keeps its protocol.
        connParams = ci == null ? null : reconfigConnParams(ci);
    }

    /** The parameters of <code>Protocol.createFromXKVList</code> for a connection (ADDP timeouts in seconds). */
    public static XKVList reconfigConnParams(CfgConnInfo ci)
    {
        // A missing protocol becomes "none" and a missing trace mode becomes "off"; a failure
        // while adding is printed, and the list built so far is returned.
        XKVList params = new XKVList();
        try
        {
            params.addString("protocol", ci.connProtocol == null ? "none" : ci.connProtocol);
            params.addInt("addp-timeout", ci.timoutLocal);
            params.addInt("addp-remote-timeout", ci.timoutRemote);
            params.addString("addp-trace", ci.mode == null ? "off" : ci.mode.formalString());
        }
        catch(Exception e)
        {
            stderr(e);
        }
        return params;
    }

    /** Value of <code>daldario.cfglib.postaddp-delay</code>: ms to wait before reopening a connection after an ADDP connection closed. */
    public static long afterADDPSetupDelayValue()
    {
        try
        {
            // Negative and unparsable values become 0. For example, "-5" gives 0 and " 300 " gives
            // 300.
            long v = Long.parseLong(getProperty("daldario.cfglib.postaddp-delay", "0").trim());
            return v < 0 ? 0 : v;
        }
        catch(NumberFormatException e)
        {
            return 0;
        }
    }

    private static String getProperty(final String name, final String def)
    {
        // Reads inside doPrivileged, so under a security manager the permissions of this library
        // apply rather than those of its caller.
        return (String)AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() { return System.getProperty(name, def); }
        });
    }

    // ---------------------------------------------------------------- connection

    /** Connects and registers with the configured parameters, without waiting for the answer. */
    public void open() throws Exception
    {
        // openEx reports a failed connect or send as -1; this method turns that into an exception.
        if(openEx() == -1)
            throw new CfgNotConnectedException("CfgClient: cannot connect to " + hostName + ":" + port);
    }

    /** Connects and registers; returns the id of the registration request, or -1. */
    public long openEx()
    {
        // Any failure is printed only in debug mode. registerReqId becomes -1, so an error can no
        // longer be matched to an older registration.
        try
        {
            registerReqId = connectAndRegister(0);
        }
        catch(Exception e)
        {
            debugPrint("openEx: " + e);
            registerReqId = -1;
        }
        return registerReqId;
    }

    public long openEx(String host, int port)
    {
        setHostName(host);
        setPort(port);
        return openEx();
    }

    /**
     *  Connects and sends the registration without waiting; <code>null</code> reuses the last
     *  parameters, taking the destination from the reconnection algorithm if one is set.
     **/
    public long initializeConnection(CfgOpenConnectionParams p) throws CfgNotConnectedException, Exception
    {
        // With no parameters given, the reconnection algorithm may choose the next destination;
        // when hostName is null, nextDestination returns null and the check below throws.
        if(p == null)
            p = nextDestination();
        if(p != null)
        {
            setHostName(p.getHost());
            setPort(p.getPort());
            setAppType(p.getAppType());
            setAppName(p.getAppName());
            setAppPassword(p.getAppPass());
            setUserName(p.getUserName());
            setUserPassword(p.getUserPass());
        }
        if(hostName == null || appType == null)
            throw new CfgNotConnectedException("CfgClient: no connection parameters");
        return openEx();
    }

    /**
     *  Reconnects and asks the server to restore the session (its registrations); stores the id of the
     *  request in <code>reqId[0]</code> when given and returns it, or -1.
     **/
    public long restoreSession(long[] reqId) throws CfgNotConnectedException, CfgWrongAPIParametersException, Exception
    {
        long rid = -1;
        // The reconnection algorithm may move the session to another server, but only host and
        // port are taken from its answer.
        CfgOpenConnectionParams p = nextDestination();
        if(p != null)
        {
            setHostName(p.getHost());
            setPort(p.getPort());
        }
        // Only the socket is reopened. No CLIENTREGISTER is sent; the server is asked to resume
        // session sessionNumber from unsolEventNumber, and a session number of 0 skips both steps
        // and gives -1.
        if(sessionNumber != 0 && openSocket())
        {
            int id = nextRequestID();
            PackedMsgLib m = message(CfgMsgType.MSGCFG_RESTORESESSION, id);
            m.AddIntAttrib(CfgAttrType.IATRCFG_SESSIONNUMBER, (int)sessionNumber);
            m.AddIntAttrib(CfgAttrType.IATRCFG_UNSOLEVENTNUM, (int)unsolEventNumber);
            rid = send(m, id);
        }
        // Set even when the result is -1, so a reply to an older registration is no longer taken
        // as the answer.
        registerReqId = rid;
        if(reqId != null && reqId.length > 0)
            reqId[0] = rid;
        return rid;
    }

    private CfgOpenConnectionParams currentParams()
    {
        return new CfgOpenConnectionParams(hostName, port, appType, appName, appPassword, userName, userPassword);
    }

    private CfgOpenConnectionParams nextDestination()
    {
        // Returns the current parameters unchanged when no algorithm is set or the algorithm
        // returns null, and null when no host was ever set.
        CfgOpenConnectionParams cur = hostName == null ? null : currentParams();
        CfgReconnectionAlg alg = reconnectAlg;
        if(alg == null || cur == null)
            return cur;
        CfgOpenConnectionParams p = alg.onReconnection(cur, destinations.reconnectionChain(), true);
        return p == null ? cur : p;
    }

    private long connectAndRegister(int timeout) throws Exception
    {
        // openSocket replaces any previous socket and abandons its pending consumers before the
        // registration is built.
        if(!openSocket())
            throw new CfgNotConnectedException("CfgClient: cannot connect to " + hostName + ":" + port);
        int id = nextRequestID();
        PackedMsgLib m = message(CfgMsgType.MSGCFG_CLIENTREGISTER, id);
        m.AddStringAttrib(CfgAttrType.SATRCFG_PROTOCOL, CfgPackAlgmType.CfgExPackAlgType.exProtocolString(PACK_EXT_ALGM));
        m.AddIntAttrib(CfgAttrType.IATRCFG_APPTYPE, appType.getEnumValue());
        m.AddStringAttrib(CfgAttrType.SATRCFG_APPNAME, appName);
        m.AddStringAttrib(CfgAttrType.SATRCFG_APPPASS, appPassword);
        m.AddStringAttrib(CfgAttrType.SATRCFG_USERNAME, userName);
        m.AddStringAttrib(CfgAttrType.SATRCFG_USERPASS, userPassword);
        // The lock is held from before the send until the wait. An answer decoded in the meantime
        // blocks in registrationAnswer until wait releases the lock, so it cannot be lost or
        // cleared.
        synchronized(registerLock)
        {
            registerAnswer = null;
            // Set before sending, so decode can match an ERROR that arrives early with this id.
            registerReqId = id;
            if(send(m, id) == -1)
                throw new CfgNotConnectedException("CfgClient: cannot send the registration");
            // Asynchronous mode: the answer comes back as an event.
            if(timeout <= 0)
                return id;
            long end = System.currentTimeMillis() + timeout;
            long left;
            // Waits only for what remains of the timeout, so wakeups without an answer do not
            // extend it. For example, with a 5000 ms timeout and a wakeup after 1200 ms, it waits
            // 3800 ms more.
            while(registerAnswer == null && (left = end - System.currentTimeMillis()) > 0)
                registerLock.wait(left);
            // A lost connection sets registerAnswer to CFGServerDisconnected, so it also fails
            // here; the socket is closed before the exception is thrown.
            if(registerAnswer == null || registerAnswer.cfgEventType.getEnumValue() != CfgEventType.CFGClientRegistered)
            {
                CfgErrorCode ec = registerAnswer == null ? null : registerAnswer.cfgErrorCode;
                closeSocket();
                throw new CfgNotConnectedException("CfgClient: registration " + (ec == null ? "timed out" : "refused: " + ec.getErrorString()), ec);
            }
        }
        return id;
    }

    private boolean openSocket()
    {
        closeSocket();
        abandonPending(socketCounter); // sent on the socket being replaced, whose loss may be reported late
        Protocol proto = Protocol.createFromXKVList(connParams);
        // Only an ADDP connection following an earlier ADDP close waits. For example, closed at T
        // with a 500 ms delay and now at T+200, it sleeps 300 ms.
        if(proto != null && lastADDPClosed > 0)
        {
            long wait = lastADDPClosed + afterADDPSetupDelayValue() - System.currentTimeMillis();
            if(wait > 0)
                try { Thread.sleep(wait); } catch(InterruptedException e) { }
        }
        try
        {
            CLSocket s = new CLSocket(hostName, port);
            CfgListenThread t;
            // Counter, socket and thread change together under the lock, so lost() and
            // disconnected() compare against a consistent socketCounter.
            synchronized(this)
            {
                t = new CfgListenThread(s, proto, ++socketCounter);
                socket = s;
                listenThread = t;
            }
            // A daemon thread, so the listen thread does not keep the JVM alive.
            t.setDaemon(true);
            t.start();
            debugPrint("connected to " + hostName + ":" + port);
            return true;
        }
        catch(Exception e)
        {
            debugPrint("cannot connect to " + hostName + ":" + port + ": " + e);
            return false;
        }
    }

    /**
     * Clears the fields first and shuts the old thread outside the lock; that thread still runs
     * lost(), which then finds it is no longer current.
     */
    private void closeSocket()
    {
        CfgListenThread t;
        synchronized(this)
        {
            t = listenThread;
            listenThread = null;
            socket = null;
        }
        if(t != null)
            t.shut();
    }

    /**
     *  Closes the connection; CFGServerDisconnected follows from the listen thread (or at once when there
     *  is no connection and none was reported for the last one; so a close() inside its dispatch gives no other).
     **/
    public void close() throws Exception
    {
        CfgListenThread t;
        synchronized(this)
        {
            t = listenThread;
            // When disconnectedCounter equals socketCounter, the loss of the current socket has
            // already been reported.
            if(t == null && disconnectedCounter == socketCounter)
                return;
        }
        if(t == null)
        {
            // There is no socket but no report yet, as with a client that never connected (counter
            // 0, last report -1), so the loss is reported on the calling thread.
            disconnected(socketCounter);
            return;
        }
        // Here the report comes later, from the listen thread's lost().
        closeSocket();
    }

    public boolean isAlive()
    {
        CLSocket s = socket;
        // Reads the field once, so a concurrent closeSocket cannot set it to null between the
        // checks.
        return s != null && s.isConnected() && !s.isClosed();
    }

    public long getRegisterReqId() { return registerReqId; }

    public int getSocketCounter() { return socketCounter; }

    public long getClientId() { return clientId; }

    public synchronized long getRequestID() { return requestId; }

    /**
     * Wraps from Integer.MAX_VALUE back to 1 and never returns 0, the id that marks notifications
     * and that findConsumer ignores.
     */
    private synchronized int nextRequestID()
    {
        if(requestId == Integer.MAX_VALUE)
            requestId = 0;
        return ++requestId;
    }

    public long getUnsolicitedEvtNumber() { return unsolEventNumber; }

    /**
     * A snapshot of the current fields, passwords included; protocol is null until a schema has
     * arrived.
     */
    public CfgConnectionInfo getCfgConnInfo()
    {
        CfgConnectionInfo ci = new CfgConnectionInfo();
        ci.sessionNumber = sessionNumber;
        ci.socket = socketCounter;
        ci.host = hostName;
        ci.port = port;
        ci.appType = appType;
        ci.appName = appName;
        ci.appPassword = appPassword;
        ci.userName = userName;
        ci.userPassword = userPassword;
        ci.serverDBID = serverDBID;
        ci.backupServerDBID = backupServerDBID;
        ci.protocol = schema == null ? null : schema.getProtocol();
        ci.unsolEventNumber = unsolEventNumber;
        return ci;
    }

    public CfgReconnectionAlg getReconnectAlgorithm() { return reconnectAlg; }

    /**
     *  Adds a listener told of each registration (<code>onConnected</code> with the DBIDs of the primary and
     *  backup Configuration Servers) and each lost connection; it is called on the listen thread.
     **/
    public boolean addConnListener(CfgConnListener l)
    {
        // Refuses null and duplicates by returning false.
        if(l == null || connListeners.contains(l))
            return false;
        connListeners.addElement(l);
        return true;
    }

    public boolean setReconnectAlgorithm(CfgReconnectionAlg alg)
    {
        // Null removes the algorithm, and nextDestination then keeps the current parameters.
        reconnectAlg = alg;
        return true;
    }

    public void checkSchemaProtocolID(int minId, String op) throws CfgCallNotSupportedException
    {
        // Before a schema arrives the protocol id counts as 0, so every check with a positive
        // minimum throws.
        long id = schema == null ? 0 : schema.getProtocolID();
        if(id < minId)
            throw new CfgCallNotSupportedException(op + " needs protocol " + minId + ", the server speaks " + id);
    }

    public void checkBeforeRegisterUnregister4Notif(CfgObjectType type) throws CfgWrongAPIParametersException
    {
        // The type must lie in 1..CfgObjectType.MAX_VALUE.
        if(type == null || type.getEnumValue() <= 0 || type.getEnumValue() > CfgObjectType.MAX_VALUE)
            throw new CfgWrongAPIParametersException("CfgClient: no valid object type to register for: " + type);
    }

    // ---------------------------------------------------------------- requests

    private PackedMsgLib message(int msgType, int reqId)
    {
        // REQUESTID is always the first attribute, which requestIdOf relies on.
        PackedMsgLib m = new PackedMsgLib(msgType);
        m.AddIntAttrib(CfgAttrType.IATRCFG_REQUESTID, reqId);
        return m;
    }

    private PackedMsgLib request(int msgType) throws CfgNotConnectedException
    {
        // A closed or missing socket throws before any request id is used.
        if(!isAlive())
            throw new CfgNotConnectedException("CfgClient: not connected");
        return message(msgType, nextRequestID());
    }

    private long send(PackedMsgLib m, long id)
    {
        // Reads the socket once; a missing or failed socket gives -1 instead of an exception.
        CLSocket s = socket;
        try
        {
            m.SendToSocket(s);
            return id;
        }
        catch(Exception e)
        {
            debugPrint("send failed: " + e);
            return -1;
        }
    }

    // request id of a message built by request()
    private long send(PackedMsgLib m)
    {
        return send(m, requestIdOf(m));
    }

    /**
     * Valid only for messages built by message(): the request id value starts at byte 14 and is
     * read big-endian. For example, bytes 0, 0, 1, 2 give 258.
     */
    private static int requestIdOf(PackedMsgLib m)
    {
        byte[] b = m.RetrBuf();
        // 4 length + 1 count + 4 type + 4 attribute id + 1 type char, then the value
        return ((b[14] & 0xff) << 24) | ((b[15] & 0xff) << 16) | ((b[16] & 0xff) << 8) | (b[17] & 0xff);
    }

    private long objectRequest(int msgType, CfgObjectType t, CfgObject o, int flags, boolean withFlags)
        throws CfgObjectPackingErrorException, CfgNotConnectedException
    {
        // Both type and object are required. Packing happens before a request id is taken, so a
        // packing failure consumes no id.
        if(t == null || o == null)
            throw new CfgObjectPackingErrorException();
        String text = packObject(o);
        PackedMsgLib m = request(msgType);
        m.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, t.getEnumValue());
        m.AddStringAttrib(CfgAttrType.SATRCFG_OBJECT, text);
        // Only the add-to-folder request carries access flags.
        if(withFlags)
            m.AddIntAttrib(CfgAttrType.IATRCFG_OBJPERMISSIONS, flags);
        return send(m);
    }

    private long filterRequest(int msgType, CfgObjectType t, TKVList filter) throws CfgNotConnectedException
    {
        String text;
        try
        {
            // A null filter packs as an empty list.
            text = packFilter(filter);
        }
        catch(CfgObjectPackingErrorException e)
        {
            // A filter that cannot be packed is reported at level L3, and -1 is returned without
            // sending.
            stderr("CfgClient: filter cannot be packed: " + filter, PrintLevel.L3);
            return -1;
        }
        PackedMsgLib m = request(msgType);
        // The object type is optional in this message.
        if(t != null)
            m.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, t.getEnumValue());
        m.AddStringAttrib(CfgAttrType.BATRCFG_FILTER, text);
        return send(m);
    }

    private long plainRequest(int msgType) throws CfgNotConnectedException
    {
        return send(request(msgType));
    }

    /** Reads the objects of a type selected by the filter; they arrive as CFGObjectInfo events, then CFGEndObjectList. */
    public long getObjectInfo(CfgObjectType t, TKVList filter, Vector v) throws CfgNotConnectedException
    {
        return filterRequest(CfgMsgType.MSGCFG_GETOBJECTINFO, t, filter);
    }

    /** As above, with the results given to the consumer. */
    public long getObjectInfo(CfgClientExposeable.Consumer c, CfgObjectType t, TKVList filter) throws CfgNotConnectedException
    {
        // A null consumer returns RC_RLISTNER_NULL without sending anything.
        if(c == null)
            return RC_RLISTNER_NULL;
        long r_id;
        // The send and the storing of the consumer share the service_req lock, so the listen
        // thread cannot look up an answer to this id before the consumer is stored.
        synchronized(service_req)
        {
            r_id = getObjectInfo(t, filter, null);
            // A result of -1 (failed send or unpackable filter) stores nothing.
            if(r_id != -1)
                service_req_put(new Long(r_id), c);
        }
        return r_id;
    }

    public long getObjectCount(CfgObjectType t, TKVList filter) throws CfgNotConnectedException
    {
        return filterRequest(CfgMsgType.MSGCFG_GETOBJECTCOUNT, t, filter);
    }

    public long addObject(CfgObjectType t, CfgObject o) throws CfgObjectPackingErrorException, CfgNotConnectedException
    {
        return objectRequest(CfgMsgType.MSGCFG_ADDOBJECT, t, o, 0, false);
    }

    /** Adds an object with the access flags of its creator; answered by CFGObjectAddedToFolder. */
    public long addObjectEx(CfgObjectType t, CfgObject o, long accessFlags) throws CfgObjectPackingErrorException, CfgNotConnectedException
    {
        return objectRequest(CfgMsgType.MSGCFG_ADDOBJECTTOFOLDER, t, o, (int)accessFlags, true);
    }

    /** Sends a delta object (from <code>diff</code>). */
    public long changeObjectInfo(CfgObjectType t, CfgObject delta) throws CfgObjectPackingErrorException, CfgNotConnectedException
    {
        return objectRequest(CfgMsgType.MSGCFG_CHANGEOBJECT, t, delta, 0, false);
    }

    public long deleteObject(CfgObjectType t, long dbid) throws CfgNotConnectedException
    {
        PackedMsgLib m = request(CfgMsgType.MSGCFG_DELETEOBJECT);
        // A null type is sent as 0 rather than rejected.
        m.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, t == null ? 0 : t.getEnumValue());
        m.AddIntAttrib(CfgAttrType.IATRCFG_DBID, (int)dbid);
        return send(m);
    }

    public long registerObjectType(CfgObjectType t, long tenantDBID) throws CfgWrongAPIParametersException, CfgNotConnectedException
    {
        return registration(CfgMsgType.MSGCFG_REGISTEROBJECTTYPE, t, tenantDBID);
    }

    public long unregisterObjectType(CfgObjectType t, long tenantDBID) throws CfgWrongAPIParametersException, CfgNotConnectedException
    {
        return registration(CfgMsgType.MSGCFG_UNREGISTEROBJECTTYPE, t, tenantDBID);
    }

    private long registration(int msgType, CfgObjectType t, long tenantDBID) throws CfgWrongAPIParametersException, CfgNotConnectedException
    {
        // Checked before request(), so an invalid type consumes no request id.
        checkBeforeRegisterUnregister4Notif(t);
        PackedMsgLib m = request(msgType);
        m.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, t.getEnumValue());
        m.AddIntAttrib(CfgAttrType.IATRCFG_TENANTID, (int)tenantDBID);
        return send(m);
    }

    /** Registers for the object types named by the keys of the list (values: tenant DBIDs). */
    public long registerObjectTypeEx(TKVList typeIDs) throws CfgObjectPackingErrorException, CfgWrongAPIParametersException, CfgNotConnectedException
    {
        return registrationEx(CfgMsgType.MSGCFG_REGISTEROBJECTTYPEEX, typeIDs);
    }

    public long unregisterObjectTypeEx(TKVList typeIDs) throws CfgObjectPackingErrorException, CfgWrongAPIParametersException, CfgNotConnectedException
    {
        return registrationEx(CfgMsgType.MSGCFG_UNREGISTEROBJECTTYPEEX, typeIDs);
    }

    private long registrationEx(int msgType, TKVList typeIDs) throws CfgObjectPackingErrorException, CfgWrongAPIParametersException, CfgNotConnectedException
    {
        // Keys are object types and values are tenants; an empty list is refused before packing.
        if(typeIDs == null || typeIDs.isEmpty())
            throw new CfgWrongAPIParametersException("CfgClient: no object types given");
        String text = packFilter(typeIDs);
        PackedMsgLib m = request(msgType);
        m.AddStringAttrib(CfgAttrType.BATRCFG_FILTER, text);
        return send(m);
    }

    public long registerReadAccess() throws CfgObjectPackingErrorException, CfgNotConnectedException
    {
        return plainRequest(CfgMsgType.MSGCFG_REGISTERREADACCESS);
    }

    public long unregisterReadAccess() throws CfgObjectPackingErrorException, CfgNotConnectedException
    {
        return plainRequest(CfgMsgType.MSGCFG_UNREGISTERREADACCESS);
    }

    public long registerReadConfig() throws CfgObjectPackingErrorException, CfgNotConnectedException
    {
        return plainRequest(CfgMsgType.MSGCFG_REGISTERREADCONFIG);
    }

    public long unregisterReadConfig() throws CfgObjectPackingErrorException, CfgNotConnectedException
    {
        return plainRequest(CfgMsgType.MSGCFG_UNREGISTERREADCONFIG);
    }

    public long registerReadLocale() throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException
    {
        // Locale, schema-file, password and update calls require the schema protocol id to reach
        // CFGLIB_PROTOCOL_360.
        checkSchemaProtocolID(CfgPackAlgmType.CFGLIB_PROTOCOL_360, "registerReadLocale");
        return plainRequest(CfgMsgType.MSGCFG_REGISTERREADLOCALE);
    }

    public long unregisterReadLocale() throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException
    {
        checkSchemaProtocolID(CfgPackAlgmType.CFGLIB_PROTOCOL_360, "unregisterReadLocale");
        return plainRequest(CfgMsgType.MSGCFG_UNREGISTERREADLOCALE);
    }

    public long getACL(CfgID id, CfgACL acl) throws CfgWrongAPIParametersException, CfgNotConnectedException
    {
        // The object's type and DBID are required; the ACL comes back in a CFGAccessInfo event.
        if(id == null || id.type == null || id.DBID == null)
            throw new CfgWrongAPIParametersException("CfgClient: getACL needs an object type and DBID");
        PackedMsgLib m = request(CfgMsgType.MSGCFG_GETACCESSINFO);
        m.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, id.type.getEnumValue());
        m.AddIntAttrib(CfgAttrType.IATRCFG_DBID, id.DBID.intValue());
        return send(m);
    }

    public long setACL(CfgACL acl, boolean recursive) throws CfgWrongAPIParametersException, CfgNotConnectedException
    {
        // The ACL must name its object. It is packed as CfgData under the name "acl", the same
        // name decode unpacks.
        if(acl == null || acl.getAccControlSubj() == null)
            throw new CfgWrongAPIParametersException("CfgClient: setACL needs an ACL with its object");
        String text;
        try
        {
            text = packData("acl", acl);
        }
        catch(CfgObjectPackingErrorException e)
        {
            throw new CfgWrongAPIParametersException("CfgClient: ACL cannot be packed");
        }
        PackedMsgLib m = request(CfgMsgType.MSGCFG_CHANGEACCESS);
        m.AddStringAttrib(CfgAttrType.SATRCFG_ACL, text);
        // The recursive flag is sent as 1 or 0.
        m.AddIntAttrib(CfgAttrType.IATRCFG_ISRECURSIVE, recursive ? 1 : 0);
        return send(m);
    }

    public long getObjectPermissions(CfgID obj, CfgID user) throws CfgWrongAPIParametersException, CfgNotConnectedException
    {
        if(obj == null || obj.type == null || obj.DBID == null || user == null || user.DBID == null)
            throw new CfgWrongAPIParametersException("CfgClient: getObjectPermissions needs an object and a user");
        PackedMsgLib m = request(CfgMsgType.MSGCFG_GETOBJPERMISSIONS);
        m.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, obj.type.getEnumValue());
        m.AddIntAttrib(CfgAttrType.IATRCFG_DBID, obj.DBID.intValue());
        // Formats the user as "type:dbid"; for example, a user with DBID 101 and no type gives
        // "3:101".
        m.AddStringAttrib(CfgAttrType.SATRCFG_ID, (user.type == null ? 3 : user.type.getEnumValue()) + ":" + user.DBID);
        return send(m);
    }

    public long authenticateUser(String user, String password) throws CfgNotConnectedException, CfgWrongAPIParametersException
    {
        if(user == null)
            throw new CfgWrongAPIParametersException("CfgClient: no user name");
        PackedMsgLib m = request(CfgMsgType.MSGCFG_AUTHENTICATE);
        m.AddStringAttrib(CfgAttrType.SATRCFG_USERNAME, user);
        // A null password is sent as an empty string.
        m.AddStringAttrib(CfgAttrType.SATRCFG_USERPASS, password == null ? "" : password);
        return send(m);
    }

    public long changePassword(String user, String oldPassword, String newPassword)
        throws CfgNotConnectedException, CfgWrongAPIParametersException, CfgCallNotSupportedException
    {
        checkSchemaProtocolID(CfgPackAlgmType.CFGLIB_PROTOCOL_360, "changePassword");
        if(user == null || newPassword == null)
            throw new CfgWrongAPIParametersException("CfgClient: changePassword needs a user and a new password");
        PackedMsgLib m = request(CfgMsgType.MSGCFG_CHANGEPASSWORD);
        m.AddStringAttrib(CfgAttrType.SATRCFG_USERNAME, user);
        m.AddStringAttrib(CfgAttrType.SATRCFG_USERPASS, oldPassword == null ? "" : oldPassword);
        m.AddStringAttrib(CfgAttrType.SATRCFG_NEWPASS, newPassword);
        return send(m);
    }

    /** Asks the DBIDs of the primary and backup Configuration Servers (CFGConfigServerInfo: intValue, longValue). */
    public long getConfServerDBID() throws CfgNotConnectedException
    {
        return plainRequest(CfgMsgType.MSGCFG_READCFGSERVERAPP);
    }

    public long getConfServerBackupDBID() throws CfgNotConnectedException
    {
        // Sends the same request as getConfServerDBID; the backup DBID is found in the longValue
        // of the answer.
        return plainRequest(CfgMsgType.MSGCFG_READCFGSERVERAPP);
    }

    public long getLicensingInfo() throws CfgNotConnectedException
    {
        return plainRequest(CfgMsgType.MSGCFG_GETLICENSEINFO);
    }

    public long getLocaleInfo(long lcid) throws CfgNotConnectedException
    {
        PackedMsgLib m = request(CfgMsgType.MSGCFG_GETLOCALEINFO);
        m.AddIntAttrib(CfgAttrType.IATRCFG_LCID, (int)lcid);
        return send(m);
    }

    public long getSchemaInfo() throws CfgNotConnectedException
    {
        return plainRequest(CfgMsgType.MSGCFG_GETSCHEMAINFO);
    }

    public long getSchemaFile(String password) throws CfgNotConnectedException, CfgCallNotSupportedException
    {
        checkSchemaProtocolID(CfgPackAlgmType.CFGLIB_PROTOCOL_360, "getSchemaFile");
        PackedMsgLib m = request(CfgMsgType.MSGCFG_GETSCHEMAFILE);
        // The password travels as USERPASS, with null sent as an empty string.
        m.AddStringAttrib(CfgAttrType.SATRCFG_USERPASS, password == null ? "" : password);
        return send(m);
    }

    public long changeSchema() throws CfgObjectPackingErrorException, CfgNotConnectedException, CfgCallNotSupportedException
    {
        checkSchemaProtocolID(CfgPackAlgmType.CFGLIB_PROTOCOL_360, "changeSchema");
        return plainRequest(CfgMsgType.MSGCFG_CHANGESCHEMA);
    }

    /** Sets the name and style flags of the pair <code>pairId</code> of enumerator <code>enumId</code> in a locale. */
    public long setLocalePair(int enumId, int localeId, int pairId, String name, int flags)
        throws CfgNotConnectedException, CfgCallNotSupportedException
    {
        // Sends opcode CFG_LOC_OPCHANGE; removeLocalePair uses CFG_LOC_OPREMOVE with a null name
        // and flags 0.
        return localeRequest(CfgLibSchema.CFG_LOC_OPCHANGE, enumId, localeId, pairId, name, flags);
    }

    public long removeLocalePair(int enumId, int localeId, int pairId) throws CfgNotConnectedException, CfgCallNotSupportedException
    {
        return localeRequest(CfgLibSchema.CFG_LOC_OPREMOVE, enumId, localeId, pairId, null, 0);
    }

    private long localeRequest(int op, int enumId, int localeId, int pairId, String name, int flags)
        throws CfgNotConnectedException, CfgCallNotSupportedException
    {
        // Both locale operations are checked under the name setLocalePair in the error text.
        checkSchemaProtocolID(CfgPackAlgmType.CFGLIB_PROTOCOL_360, "setLocalePair");
        PackedMsgLib m = request(CfgMsgType.MSGCFG_CHANGELOCALE);
        m.AddIntAttrib(CfgAttrType.IATRCFG_LOCALEOPER, op);
        m.AddIntAttrib(CfgAttrType.IATRCFG_ENUMID, enumId);
        m.AddIntAttrib(CfgAttrType.IATRCFG_LCID, localeId);
        m.AddIntAttrib(CfgAttrType.IATRCFG_PAIRID, pairId);
        m.AddStringAttribIfNotNull(CfgAttrType.SATRCFG_PAIRNAME, name);
        m.AddIntAttrib(CfgAttrType.IATRCFG_PAIRFLAG, flags);
        return send(m);
    }

    public long updateObjects(String xml) throws CfgNotConnectedException, CfgCallNotSupportedException
    {
        checkSchemaProtocolID(CfgPackAlgmType.CFGLIB_PROTOCOL_360, "updateObjects");
        PackedMsgLib m = request(CfgMsgType.MSGCFG_UPDATEOBJECTS);
        // Null XML is sent as an empty string.
        m.AddStringAttrib(CfgAttrType.SATRCFG_XMLDATA, xml == null ? "" : xml);
        return send(m);
    }

    /** Asks the changes made since <code>time</code> (ms since 1970). */
    public long getHistoryLog(long time) throws CfgObjectPackingErrorException, CfgNotConnectedException
    {
        PackedMsgLib m = request(CfgMsgType.MSGCFG_GETHISTORYLOG);
        // Sent in whole seconds, truncated; for example, 90500 ms gives 90.
        m.AddIntAttrib(CfgAttrType.IATRCFG_TIMESTAMP, (int)(time / 1000));
        return send(m);
    }

    // ---------------------------------------------------------------- provider members

    public CfgErrorCode getErrorCode() { return errorCode; }

    /**
     * errorCode keeps the last CFGError until it is reset here.
     */
    public void resetErrorCode() { errorCode = null; }

    public CfgStruct.CfgServerVersion getServerVersion()
    {
        // Reads the field once, since the listen thread may replace it.
        CfgLibSchema s = schema;
        return s == null ? null : s.getServerVersion();
    }

    public CfgLibSchema getCurrentSchema()
    {
        CfgLibSchema s = schema;
        // Returns a new instance built from the schema rather than the field itself.
        return s == null ? null : new CfgLibSchema(s);
    }

    /**
     * Package access to the field itself, without the new instance that getCurrentSchema makes.
     */
    CfgLibSchema getSchemaInt() { return schema; }

    public String getLocalePairName(int enumId, int pairId) throws CfgIllegalCallException
    {
        return localePair(enumId, pairId).name;
    }

    public int getLocalePairFlag(int enumId, int pairId, int flag) throws CfgIllegalCallException
    {
        // Masks the pair's style flags. For example, dwStyle 6 with flag 2 gives 2, and with flag
        // 1 gives 0.
        return localePair(enumId, pairId).dwStyle & flag;
    }

    private CfgLibSchema.CfgLibEnumPair localePair(int enumId, int pairId) throws CfgIllegalCallException
    {
        CfgLibSchema s = schema;
        // Searches the main schema first, then the enumerators from the read-locale registration;
        // a pair missing from both throws.
        CfgLibSchema.CfgLibEnumPair p = s == null ? null : s.getEnumPairById(enumId, pairId);
        if(p == null && localeSchema != null)
            p = localeSchema.getEnumPairById(enumId, pairId);
        if(p == null)
            throw new CfgIllegalCallException();
        return p;
    }

    // ---------------------------------------------------------------- consumers

    void service_req_put(Long id, CfgClientExposeable.Consumer co)
    {
        synchronized(service_req)
        {
            service_req.put(id, co);
        }
    }

    CfgClientExposeable.Consumer findConsumer(int reqId, boolean remove)
    {
        // Id 0 marks notifications, which never have a consumer.
        if(reqId == 0)
            return null;
        synchronized(service_req)
        {
            Long key = new Long(reqId);
            // remove is true only for the end of a list, so one consumer receives every object of
            // its request and is dropped after the last one.
            return (CfgClientExposeable.Consumer)(remove ? service_req.remove(key) : service_req.get(key));
        }
    }

    // ---------------------------------------------------------------- events

    /** Receives every event no consumer took; subclasses override it. */
    public void cfgClientDispatchFunction(CfgEvent e)
    {
        // Prints only in debug mode.
        debugPrint("event " + e);
    }

    /**
     * Each hook returns true to keep its event from reaching cfgClientDispatchFunction; these
     * defaults take nothing.
     */
    protected boolean passFailed(CfgEvent e) { return false; }
    protected boolean passObjectAdded(CfgEvent e) { return false; }
    protected boolean passObjectAddedEx(CfgEvent e) { return false; }
    protected boolean passObjectDeleted(CfgEvent e) { return false; }
    protected boolean passObjectChanged(CfgEvent e) { return false; }
    protected boolean passObjectCount(CfgEvent e) { return false; }
    protected boolean passAccessInfo(CfgEvent e) { return false; }
    protected boolean passAccessChanged(CfgEvent e) { return false; }
    protected boolean passObjPermission(CfgEvent e) { return false; }
    protected boolean passSchemaInfo(CfgEvent e) { return false; }
    protected boolean passLocaleInfo(CfgEvent e) { return false; }
    protected boolean passLicenseInfo(CfgEvent e) { return false; }
    protected boolean passConfServerDBID(CfgEvent e) { return false; }
    protected boolean passAuthenticated(CfgEvent e) { return false; }
    protected boolean passPasswordChanged(CfgEvent e) { return false; }
    protected boolean passLocaleChanged(CfgEvent e) { return false; }
    protected boolean passXMLResult(CfgEvent e) { return false; }
    protected boolean passSchemafile(CfgEvent e) { return false; }

    private void dispatch(CfgEvent e)
    {
        int id = e.cfgRequestID;
        boolean taken;
        switch(e.cfgEventType.getEnumValue())
        {
        // The error is recorded before the hook runs, so getErrorCode reflects it even when a hook
        // takes the event.
        case CfgEventType.CFGError: errorCode = e.cfgErrorCode; taken = passFailed(e); break;
        case CfgEventType.CFGObjectAdded: taken = passObjectAdded(e); break;
        case CfgEventType.CFGObjectAddedToFolder: taken = passObjectAddedEx(e); break;
        case CfgEventType.CFGObjectDeleted: taken = passObjectDeleted(e); break;
        case CfgEventType.CFGObjectInfoChanged: taken = passObjectChanged(e); break;
        case CfgEventType.CFGObjectCount: taken = passObjectCount(e); break;
        case CfgEventType.CFGAccessInfo: taken = passAccessInfo(e); break;
        case CfgEventType.CFGAccessChanged: taken = passAccessChanged(e); break;
        case CfgEventType.CFGObjectPermissions: taken = passObjPermission(e); break;
        case CfgEventType.CFGSchemaInfo: taken = passSchemaInfo(e); break;
        case CfgEventType.CFGLocaleInfo: taken = passLocaleInfo(e); break;
        case CfgEventType.CFGALicense: taken = passLicenseInfo(e); break;
        case CfgEventType.CFGConfigServerInfo: taken = passConfServerDBID(e); break;
        case CfgEventType.CFGAuthenticated: taken = passAuthenticated(e); break;
        case CfgEventType.CFGPasswordChanged: taken = passPasswordChanged(e); break;
        case CfgEventType.CFGLocaleChanged: taken = passLocaleChanged(e); break;
        case CfgEventType.CFGObjectsUpdated: taken = passXMLResult(e); break;
        case CfgEventType.CFGSchemaFile: taken = passSchemafile(e); break;
        // Object info and end of list go to the consumer stored for the request id, if there is
        // one; otherwise they fall through to cfgClientDispatchFunction.
        case CfgEventType.CFGObjectInfo:
        {
            CfgClientExposeable.Consumer c = findConsumer(id, false);
            taken = c != null;
            if(taken)
                c.onObjectRetrieved(e.cfgObject, id, this);
            break;
        }
        case CfgEventType.CFGEndObjectList:
        {
            CfgClientExposeable.Consumer c = findConsumer(id, true);
            taken = c != null;
            if(taken)
                c.onEndObjectList(id, this);
            break;
        }
        // The remaining types, such as CFGClientRegistered, CFGRegistered and
        // CFGServerDisconnected, go straight to cfgClientDispatchFunction.
        default:
            taken = false;
        }
        if(!taken)
            cfgClientDispatchFunction(e);
    }

    /**
     * An exception from a hook or consumer is printed and swallowed, so the listen thread keeps
     * reading.
     */
    private void dispatchSafely(CfgEvent e)
    {
        try
        {
            dispatch(e);
        }
        catch(Throwable t)
        {
            stderr("CfgClient: exception in the dispatch of " + e, t instanceof Exception ? (Exception)t : new Exception(t));
        }
    }

    // called once per socket when it is lost or closed
    private void disconnected(int counter)
    {
        // Runs on the listen thread from lost(), or on the thread that calls close() when there is
        // no socket.
        boolean current;
        synchronized(this)
        {
            disconnectedCounter = counter;
            current = counter == socketCounter; // not a socket replaced since: its requests are the new one's
        }
        // Stamps the close time for openSocket's post-ADDP delay when ADDP parameters are set.
        if(connParams != null)
            lastADDPClosed = System.currentTimeMillis();
        synchronized(registerLock)
        {
            // Wakes a connectAndRegister that is still waiting, but only for the current socket,
            // so the loss of a replaced socket cannot fail a new registration.
            if(registerAnswer == null && current)
            {
                registerAnswer = newEvent(CfgEventType.CFGServerDisconnected, 0);
                registerLock.notifyAll();
            }
        }
        // Does nothing unless the counter is still current; openSocket has already abandoned the
        // old socket's consumers.
        abandonPending(counter);
        // Listeners hear only about the current socket, but the event below is dispatched for
        // every socket, with its counter in intValue.
        Object[] ls = current ? connListeners.toArray() : new Object[0];
        for(int i = 0; i < ls.length; i++)
            try { ((CfgConnListener)ls[i]).onDisconnected(currentParams()); } catch(Throwable t) { stderr(t); }
        CfgEvent e = newEvent(CfgEventType.CFGServerDisconnected, 0);
        e.intValue = counter;
        dispatchSafely(e);
    }

    // the consumers of the requests sent on the socket of that counter, if it is still the current one, are abandoned
    private void abandonPending(int counter)
    {
        // Locks service_req before this, the same order getObjectInfo uses when it takes a request
        // id. Pairs are gathered under the lock and the consumers are called after it is released.
        Vector pending = new Vector();
        synchronized(service_req)
        {
            synchronized(this)
            {
                if(counter != socketCounter)
                    return;
            }
            for(Enumeration en = service_req.keys(); en.hasMoreElements(); )
                pending.addElement(en.nextElement());
            for(int i = 0; i < pending.size(); i++)
                pending.setElementAt(new Object[] { pending.elementAt(i), service_req.get(pending.elementAt(i)) }, i);
            service_req.clear();
        }
        for(int i = 0; i < pending.size(); i++)
        {
            Object[] p = (Object[])pending.elementAt(i);
            try
            {
                ((CfgClientExposeable.Consumer)p[1]).onAbandonedAtDisconnect(((Long)p[0]).longValue(), this);
            }
            catch(Throwable t)
            {
                stderr("CfgClient: exception in onAbandonedAtDisconnect: " + t);
            }
        }
    }

    /**
     * Type values come from CfgEventType constants, so a rejection is an internal error.
     */
    private static CfgEvent newEvent(int type, int reqId)
    {
        try
        {
            return new CfgEvent(new CfgEventType(type), reqId);
        }
        catch(CfgWrongAPIParametersException e)
        {
            throw new CfgInternalError();
        }
    }

    /** Turns a message of the server into an event; null for a message that is no event. */
    private CfgEvent decode(PackedMsgLib m) throws Exception
    {
        Hashtable a = attributes(m);
        // A missing request id or object type reads as 0.
        int id = intAttr(a, CfgAttrType.IATRCFG_REQUESTID, 0);
        int type = intAttr(a, CfgAttrType.IATRCFG_OBJECTTYPE, 0);
        CfgEvent e;
        switch(m.GetMsgType())
        {
        case CfgMsgType.MSGCFG_ERROR:
            e = newEvent(CfgEventType.CFGError, id);
            e.cfgErrorCode = new CfgErrorCode(intAttr(a, CfgAttrType.IATRCFG_ERRORCODE, 26 << 16),
                new CfgErrorCodeType(CfgErrorCodeType.CFGErrorCode1),
                strAttr(a, CfgAttrType.SATRCFG_ERRORMSG));
            // An error answering the pending registration wakes connectAndRegister.
            if(id == registerReqId)
                registrationAnswer(e);
            break;
        case CfgMsgType.MSGCFG_CLIENTREGISTERED:
            e = newEvent(CfgEventType.CFGClientRegistered, id);
            // The session number also serves as the client id; the unsolicited event number keeps
            // its old value when the attribute is absent.
            sessionNumber = intAttr(a, CfgAttrType.IATRCFG_SESSIONNUMBER, 0);
            clientId = sessionNumber;
            serverDBID = intAttr(a, CfgAttrType.IATRCFG_CFGSERVERDBID, 0);
            backupServerDBID = intAttr(a, CfgAttrType.IATRCFG_BACKUPCFGSERVERDBID, 0);
            unsolEventNumber = intAttr(a, CfgAttrType.IATRCFG_UNSOLEVENTNUM, (int)unsolEventNumber);
            String s = strAttr(a, CfgAttrType.SATRCFG_SCHEMAINFO);
            // The schema is replaced only when the answer carries one.
            if(s != null)
                schema = unpackSchema(s);
            e.intValue = (int)sessionNumber;
            e.longValue = new Long(sessionNumber);
            // connectAndRegister is woken before the connection listeners are called.
            registrationAnswer(e);
            Object[] ls = connListeners.toArray();
            for(int i = 0; i < ls.length; i++)
                try { ((CfgConnListener)ls[i]).onConnected(currentParams(), (int)serverDBID, (int)backupServerDBID); } catch(Throwable t) { stderr(t); }
            break;
        case CfgMsgType.MSGCFG_OBJECTTYPEREGISTERED: e = newEvent(CfgEventType.CFGRegistered, id); break;
        case CfgMsgType.MSGCFG_OBJECTTYPEUNREGISTERED: e = newEvent(CfgEventType.CFGUnregistered, id); break;
        case CfgMsgType.MSGCFG_OBJECTADDED:
        case CfgMsgType.MSGCFG_OBJECTADDEDTOFOLDER:
            // One branch builds both events: intValue is the DBID for OBJECTADDED but the
            // permissions for OBJECTADDEDTOFOLDER.
            e = newEvent(m.GetMsgType() == CfgMsgType.MSGCFG_OBJECTADDED ? CfgEventType.CFGObjectAdded : CfgEventType.CFGObjectAddedToFolder, id);
            e.cfgObject = unpackObject(type, strAttr(a, CfgAttrType.SATRCFG_OBJECT), false);
            e.longValue = e.cfgObject.DBID;
            e.intValue = m.GetMsgType() == CfgMsgType.MSGCFG_OBJECTADDED
                ? (e.longValue == null ? 0 : e.longValue.intValue()) : intAttr(a, CfgAttrType.IATRCFG_OBJPERMISSIONS, 0);
            break;
        case CfgMsgType.MSGCFG_OBJECTCHANGED:
            e = newEvent(CfgEventType.CFGObjectInfoChanged, id);
            // Unpacked as a delta object, with the DBID taken from its own attribute.
            e.cfgObject = unpackObject(type, strAttr(a, CfgAttrType.SATRCFG_OBJECT), true);
            e.intValue = intAttr(a, CfgAttrType.IATRCFG_DBID, 0);
            e.longValue = new Long(e.intValue);
            break;
        case CfgMsgType.MSGCFG_OBJECTDELETED:
            e = newEvent(CfgEventType.CFGObjectDeleted, id);
            e.intValue = intAttr(a, CfgAttrType.IATRCFG_DBID, 0);
            e.longValue = new Long(e.intValue);
            // an empty object with the DBID, for callers that read the DBID of the deleted object there
            e.cfgObject = type > 0 && type <= CfgObjectType.MAX_VALUE ? constructCfgObject(new CfgObjectType(type), false) : null;
            // A type outside 1..MAX_VALUE, or one that constructCfgObject cannot build, leaves
            // cfgObject null.
            if(e.cfgObject != null)
                e.cfgObject.DBID = e.longValue;
            break;
        case CfgMsgType.MSGCFG_OBJECTINFO:
            e = newEvent(CfgEventType.CFGObjectInfo, id);
            e.cfgObject = unpackObject(type, strAttr(a, CfgAttrType.SATRCFG_OBJECT), false);
            break;
        case CfgMsgType.MSGCFG_OBJECTCOUNT:
            e = newEvent(CfgEventType.CFGObjectCount, id);
            e.intValue = intAttr(a, CfgAttrType.IATRCFG_COUNT, 0);
            break;
        case CfgMsgType.MSGCFG_ENDOBJECTSLIST:
            e = newEvent(CfgEventType.CFGEndObjectList, id);
            e.intValue = intAttr(a, CfgAttrType.IATRCFG_COUNT, 0);
            break;
        case CfgMsgType.MSGCFG_DBDISCONNECTED: e = newEvent(CfgEventType.CFGDBDisconnected, id); break;
        case CfgMsgType.MSGCFG_DBCONNECTED: e = newEvent(CfgEventType.CFGDBConnected, id); break;
        case CfgMsgType.MSGCFG_ACCESSINFO:
        case CfgMsgType.MSGCFG_READACCESS:
            e = newEvent(m.GetMsgType() == CfgMsgType.MSGCFG_ACCESSINFO ? CfgEventType.CFGAccessInfo : CfgEventType.CFGAccessRead, id);
            e.cfgACL = new CfgACL();
            // A missing ACL attribute leaves the new ACL empty.
            unpackData("acl", strAttr(a, CfgAttrType.SATRCFG_ACL), e.cfgACL);
            break;
        case CfgMsgType.MSGCFG_ACCESSCHANGED:
            e = newEvent(CfgEventType.CFGAccessChanged, id);
            e.intValue = intAttr(a, CfgAttrType.IATRCFG_COUNT, 0);
            break;
        case CfgMsgType.MSGCFG_ENDHISTORYLOG: e = newEvent(CfgEventType.CFGEndHistoryLog, id); break;
        case CfgMsgType.MSGCFG_SCHEMAINFO:
            e = newEvent(CfgEventType.CFGSchemaInfo, id);
            if(strAttr(a, CfgAttrType.SATRCFG_SCHEMAINFO) != null)
                schema = unpackSchema(strAttr(a, CfgAttrType.SATRCFG_SCHEMAINFO));
            break;
        case CfgMsgType.MSGCFG_OBJPERMISSIONS:
            e = newEvent(CfgEventType.CFGObjectPermissions, id);
            e.intValue = intAttr(a, CfgAttrType.IATRCFG_OBJPERMISSIONS, 0);
            break;
        case CfgMsgType.MSGCFG_READCONFIGREGISTERED: e = newEvent(CfgEventType.CFGReadConfigRegistered, id); break;
        case CfgMsgType.MSGCFG_READCONFIGUNREGISTERED: e = newEvent(CfgEventType.CFGReadConfigUnregistered, id); break;
        case CfgMsgType.MSGCFG_READCONFIGURATION: e = newEvent(CfgEventType.CFGReadConfig, id); break;
        case CfgMsgType.MSGCFG_LOCALEINFO:
            e = newEvent(CfgEventType.CFGLocaleInfo, id);
            e.intValue = intAttr(a, CfgAttrType.IATRCFG_LCID, 0);
            break;
        case CfgMsgType.MSGCFG_LICENSEINFO:
            e = newEvent(CfgEventType.CFGALicense, id);
            e.intValue = intAttr(a, CfgAttrType.IATRCFG_LICENSEINFO, 0);
            break;
        case CfgMsgType.MSGCFG_READACCESSREGISTERED: e = newEvent(CfgEventType.CFGReadAccessRegistered, id); break;
        case CfgMsgType.MSGCFG_READACCESSUNREGISTERED: e = newEvent(CfgEventType.CFGReadAccessUnregistered, id); break;
        case CfgMsgType.MSGCFG_CFGSERVERAPPREAD:
            e = newEvent(CfgEventType.CFGConfigServerInfo, id);
            // Also refreshes the stored DBIDs that getCfgConnInfo reports.
            serverDBID = e.intValue = intAttr(a, CfgAttrType.IATRCFG_CFGSERVERDBID, 0);
            backupServerDBID = intAttr(a, CfgAttrType.IATRCFG_BACKUPCFGSERVERDBID, 0);
            e.longValue = new Long(backupServerDBID);
            break;
        case CfgMsgType.MSGCFG_AUTHENTICATED: e = newEvent(CfgEventType.CFGAuthenticated, id); break;
        case CfgMsgType.MSGCFG_SCHEMAFILE:
            e = newEvent(CfgEventType.CFGSchemaFile, id);
            e.schemafile = new CfgEvent.SchemaFileNotification();
            e.schemafile.name = strAttr(a, CfgAttrType.SATRCFG_SCHEMAFILENAME);
            e.schemafile.content = strAttr(a, CfgAttrType.SATRCFG_SCHEMAFILECONTENT);
            e.schemafile.size = intAttr(a, CfgAttrType.IATRCFG_SCHEMAFILESIZE, 0);
            break;
        case CfgMsgType.MSGCFG_PASSWORDCHANGED:
            e = newEvent(CfgEventType.CFGPasswordChanged, id);
            break;
        case CfgMsgType.MSGCFG_LOCALECHANGED:
            e = newEvent(CfgEventType.CFGLocaleChanged, id);
            e.localeChanged = new CfgLibSchema.CfgLibEnumPairNotification();
            e.localeChanged.opcode = intAttr(a, CfgAttrType.IATRCFG_LOCALEOPER, 0);
            e.localeChanged.enumId = intAttr(a, CfgAttrType.IATRCFG_ENUMID, 0);
            e.localeChanged.localeId = intAttr(a, CfgAttrType.IATRCFG_LCID, 0);
            e.localeChanged.pair.dwID = intAttr(a, CfgAttrType.IATRCFG_PAIRID, 0);
            e.localeChanged.pair.name = strAttr(a, CfgAttrType.SATRCFG_PAIRNAME);
            e.localeChanged.pair.dwStyle = intAttr(a, CfgAttrType.IATRCFG_PAIRFLAG, 0);
            // Applies the change to both schemas, so getLocalePairName sees it.
            if(schema != null)
                schema.updateLocale(e.localeChanged);
            if(localeSchema != null)
                localeSchema.updateLocale(e.localeChanged);
            break;
        case CfgMsgType.MSGCFG_READLOCALEREGISTERED:
            e = newEvent(CfgEventType.CFGReadLocaleRegistered, id);
            if(strAttr(a, CfgAttrType.SATRCFG_SCHEMAINFO) != null)
                localeSchema = unpackSchema(strAttr(a, CfgAttrType.SATRCFG_SCHEMAINFO));
            break;
        case CfgMsgType.MSGCFG_READLOCALEUNREGISTERED: e = newEvent(CfgEventType.CFGReadLocaleUnregistered, id); localeSchema = null; break;
        case CfgMsgType.MSGCFG_OBJECTSUPDATED:
            e = newEvent(CfgEventType.CFGObjectsUpdated, id);
            e.strValue = strAttr(a, CfgAttrType.SATRCFG_XMLRESULT);
            break;
        case CfgMsgType.MSGCFG_SCHEMACHANGED: e = newEvent(CfgEventType.CFGSchemaChanged, id); break;
        default:
            // Unknown message types still become events rather than being dropped.
            e = newEvent(CfgEventType.CFGUnknownEvent, id);
        }
        // Takes the object type from the attribute when it is in range, otherwise from the
        // unpacked object.
        if(type > 0 && type <= CfgObjectType.MAX_VALUE)
            e.cfgObjectType = new CfgObjectType(type);
        else if(e.cfgObject != null)
            e.cfgObjectType = e.cfgObject.getObjectType();
        // Only notifications advance the unsolicited event number that restoreSession sends back.
        if(id == 0 && a.get(new Integer(CfgAttrType.IATRCFG_UNSOLEVENTNUM)) != null)
            unsolEventNumber = intAttr(a, CfgAttrType.IATRCFG_UNSOLEVENTNUM, 0);
        e.timeStamp = new Date();
        return e;
    }

    private void registrationAnswer(CfgEvent e)
    {
        synchronized(registerLock)
        {
            registerAnswer = e;
            registerLock.notifyAll();
        }
    }

    /** The attributes of a message by id: Integer for 'i', Long for 'l', String for 's'/'S', byte[] for 'b'. */
    static Hashtable attributes(PackedMsgLib m)
    {
        Hashtable a = new Hashtable();
        // The count is an unsigned byte, so it is masked; a byte of -1 means 255 attributes.
        int n = m.GetNumAttr() & 0xff;
        for(int i = 0; i < n; i++)
        {
            Integer attrId = new Integer(m.GetNextAttrId());
            switch(m.GetNextAttrType())
            {
            case 'i': a.put(attrId, new Integer(m.GetIntAttrValue())); break;
            case 'l': a.put(attrId, new Long(m.GetLongAttrValue())); break;
            case 's': a.put(attrId, m.GetStringAttrValue()); break;
            case 'S': a.put(attrId, m.GetLongStringAttrValue()); break;
            case 'b': a.put(attrId, m.GetBstringAttrValue()); break;
            // An unknown type char stops parsing, because the length of its value is not known;
            // attributes read so far are kept.
            default: return a;
            }
        }
        return a;
    }

    static int intAttr(Hashtable a, int attrId, int def)
    {
        Object v = a.get(new Integer(attrId));
        // A Long value is narrowed to int; a missing value or one of another kind gives the
        // default.
        return v instanceof Number ? ((Number)v).intValue() : def;
    }

    static String strAttr(Hashtable a, int attrId)
    {
        Object v = a.get(new Integer(attrId));
        return v instanceof String ? (String)v : null;
    }

    // ---------------------------------------------------------------- packing

    static CfgPackAlgmType packAlgm()
    {
        try
        {
            // The algorithm constants are fixed, so a rejection is an internal error.
            return new CfgPackAlgmType(CfgPackAlgmType.CFGPackAlgm4, new CfgPackAlgmType.CfgExPackAlgType(PACK_EXT_ALGM));
        }
        catch(CfgWrongAPIParametersException e)
        {
            throw new CfgInternalError();
        }
    }

    static String packObject(CfgObject o) throws CfgObjectPackingErrorException
    {
        CfgDataPacker p = new CfgDataPacker();
        // Packs with the same fixed algorithm that unpacks the answers.
        o.pack(p, packAlgm());
        return p.toString();
    }

    static CfgObject unpackObject(int type, String text, boolean isDelta) throws Exception
    {
        CfgObject o = constructCfgObject(new CfgObjectType(type), isDelta);
        // A type without a class, or missing text, throws; ProcessPacket logs this and drops the
        // message.
        if(o == null || text == null)
            throw new CfgObjectUnpackingErrorException();
        o.unpack(new CfgDataUnpacker(text), packAlgm());
        return o;
    }

    static String packFilter(TKVList filter) throws CfgObjectPackingErrorException
    {
        CfgDataPacker p = new CfgDataPacker();
        p.pack(FILTER_FIELD, filter == null ? new TKVList() : filter);
        return p.toString();
    }

    static TKVList unpackFilter(String text) throws CfgObjectUnpackingErrorException
    {
        // Null text or a missing filter field gives an empty list.
        TKVList l = text == null ? null : new CfgDataUnpacker(text).unpackTKVList(FILTER_FIELD);
        return l == null ? new TKVList() : l;
    }

    static String packData(String name, CfgData d) throws CfgObjectPackingErrorException
    {
        CfgDataPacker p = new CfgDataPacker();
        p.pack(name, d, packAlgm());
        return p.toString();
    }

    static void unpackData(String name, String text, CfgData d) throws CfgObjectUnpackingErrorException
    {
        // Null text leaves d unchanged.
        if(text != null)
            new CfgDataUnpacker(text).unpackCfgData(name, d, packAlgm());
    }

    static CfgLibSchema unpackSchema(String text) throws CfgObjectUnpackingErrorException
    {
        CfgLibSchema s = new CfgLibSchema();
        s.unpack(new CfgDataUnpacker(text), packAlgm());
        return s;
    }

    /** A new, empty object (or delta) of the type; null for a type without a class. */
    public static CfgObject constructCfgObject(CfgObjectType type, boolean isDelta)
    {
        try
        {
            // Reflection needs a public constructor that takes one boolean, the delta flag; any
            // failure gives null.
            Class c = type == null ? null : CfgObject.getCfgObjectClass(type);
            if(c == null)
                return null;
            Constructor ctor = c.getConstructor(new Class[] { Boolean.TYPE });
            return (CfgObject)ctor.newInstance(new Object[] { Boolean.valueOf(isDelta) });
        }
        catch(Throwable t)
        {
            return null;
        }
    }

    /**
     *  Index in <code>zones</code> (time-zone ids) of the first zone whose offset from GMT at
     *  <code>date</code> (ms since 1970) is <code>minute</code> minutes; -1 if none.
     **/
    public static int calculateTimeZone(long date, int minute, String[] zones)
    {
        if(zones == null)
            return -1;
        for(int i = 0; i < zones.length; i++)
        {
            if(zones[i] == null)
                continue;
            // Uses the offset in ms at that instant, so daylight saving counts, truncated to whole
            // minutes. For example, a zone one hour east gives 3600000 / 60000 = 60.
            if(TimeZone.getTimeZone(zones[i]).getOffset(date) / 60000 == minute)
                return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- debug and stderr

    public static void debugPrintOn() { debugOn = true; }

    public static void debugPrintOff() { debugOn = false; }

    /** Debug output and all of the stderr output. */
    public static void verboseOn()
    {
        // ALL (level 0) makes every stderr call print.
        debugOn = true;
        errLevel = PrintLevel.ALL;
    }

    protected void debugPrint(String text)
    {
        // Debug text goes to standard output, not standard error.
        if(debugOn)
            System.out.println("CfgLib: " + text);
    }

    public static void stderr(String text, PrintLevel level)
    {
        PrintLevel configured = errLevel;
        // With the level disabled nothing prints unless debug is on, and then everything prints.
        if(configured.level < 0 && !debugOn)
            return;
        // Otherwise a message prints when its level is at least the configured one. For example,
        // with L3 configured, L1 text is dropped and MAX text is printed; a null level always
        // prints.
        if(configured.level < 0 || level == null || level.exceeds(configured))
            System.err.println("CfgLib: " + text);
    }

    public static void stderr(String text)
    {
        // Plain messages use MAX, so they print at any enabled level.
        stderr(text, PrintLevel.MAX);
    }

    public static void stderr(Throwable t)
    {
        stderr(String.valueOf(t), PrintLevel.MAX);
    }

    public static void stderr(String text, Exception e)
    {
        stderr(text + e, PrintLevel.MAX);
    }

    // ---------------------------------------------------------------- listen thread

    private class CfgListenThread extends ListenThreadExt
    {
        /**
         * The socket number from openSocket, passed to disconnected.
         */
        private final int counter;
        /**
         * Guards lost() against running twice.
         */
        private boolean lostOnce = false;

        CfgListenThread(CLSocket s, Protocol proto, int counter)
        {
            // No listener is passed; packets come back through ProcessPacket.
            super(s, null);
            setProtocol(proto);
            this.counter = counter;
        }

        // closes the socket but lets the thread run on to lost(): closeSocket() would stop it without lost()
        void shut()
        {
            try { serverSocket.close(); } catch(Exception e) { }
        }

        /**
         * Runs on this thread for each received packet; decoding and dispatch happen in sequence,
         * so hooks see events in arrival order.
         */
        protected void ProcessPacket(PackedMsgLib pkt)
        {
            CfgEvent e;
            try
            {
                e = decode(pkt);
            }
            catch(Exception ex)
            {
                // Messages that cannot be decoded are logged at L3 and dropped, and the thread
                // goes on.
                stderr("CfgClient: message " + pkt.GetMsgType() + " cannot be decoded: " + ex, PrintLevel.L3);
                return;
            }
            dispatchSafely(e);
        }

        protected void lost()
        {
            synchronized(this)
            {
                if(lostOnce)
                    return;
                lostOnce = true;
            }
            // Closes the socket here as well, since the loss may have come from the peer or a read
            // error rather than from shut().
            try { serverSocket.close(); } catch(Exception ex) { }
            synchronized(CfgClient.this)
            {
                // The fields are cleared only if no newer socket has replaced this one.
                if(listenThread == this)
                {
                    listenThread = null;
                    socket = null;
                }
            }
            // Reported even for a replaced socket; disconnected decides what still applies.
            disconnected(counter);
        }
    }
}
