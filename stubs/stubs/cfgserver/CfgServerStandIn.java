// Stands in for a Configuration Server (the server CfgLib's CfgClient talks to), for tests and by hand.
// It speaks CfgClient's wire format (written at the top of Daldario/CfgLib/CfgClient.java) on 127.0.0.1,
// keeps configuration objects of every type in memory, checks credentials on registration and sends
// change notifications to the clients registered for a type.
// Start: java -cp target/classes:target/test-classes stubs.cfgserver.CfgServerStandIn <port> [data file]
package stubs.cfgserver;

import Daldario.CfgLib.CfgAppType;
import Daldario.CfgLib.CfgApplication;
import Daldario.CfgLib.CfgAttrType;
import Daldario.CfgLib.CfgErrorType;
import Daldario.CfgLib.CfgMsgType;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgPerson;
import Daldario.CfgLib.CfgStandInCodec;
import Daldario.CfgLib.CfgTenantObject;
import Daldario.ComLib.Pack.PackedMsgLib;
import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class CfgServerStandIn
{
    private static final int NO_OBJ = 0;
    private static final String READ_ACCESS = "read access";

    private final ServerSocket listener;
    // objects by type, then by DBID
    final TreeMap[] objects = new TreeMap[CfgObjectType.MAX_VALUE + 1];
    final Vector clients = new Vector();
    // registrations of the sessions, by session number, kept for RESTORESESSION
    final Hashtable sessions = new Hashtable();
    private long nextDBID = 100;
    private int nextSession = 0;
    private int unsolEventNumber = 0;
    volatile boolean silent = false;
    /** The requests beyond objects and notifications (ACLs, users, licence, locales, history log, ...). */
    public final CfgServerRequests requests = new CfgServerRequests(this);

    public CfgServerStandIn(int port, Vector seed) throws IOException
    {
        for(int i = 0; i < objects.length; i++)
            objects[i] = new TreeMap();
        if(seed != null)
            for(int i = 0; i < seed.size(); i++)
                store((CfgObject)seed.elementAt(i));
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread t = new Thread(new Runnable() { public void run() { accept(); } }, "cfg-stand-in");
        t.setDaemon(true);
        t.start();
    }

    public static void main(String[] args) throws Exception
    {
        if(args.length < 1)
        {
            System.err.println("usage: CfgServerStandIn <port> [data file]");
            System.exit(2);
        }
        CfgServerStandIn s = new CfgServerStandIn(Integer.parseInt(args[0]), args.length > 1 ? CfgSeedLoader.load(args[1]) : null);
        System.out.println("Configuration Server stand-in on 127.0.0.1:" + s.getPort() + ", " + s.count() + " objects");
        Thread.currentThread().join();
    }

    public int getPort() { return listener.getLocalPort(); }

    /** While silent, requests are read and left unanswered (a stalled server). */
    public void setSilent(boolean silent) { this.silent = silent; }

    public synchronized int count()
    {
        int n = 0;
        for(int i = 0; i < objects.length; i++)
            n += objects[i].size();
        return n;
    }

    public synchronized CfgObject get(int type, long dbid)
    {
        CfgObject o = (CfgObject)objects[type].get(new Long(dbid));
        return o == null ? null : (CfgObject)o.clone();
    }

    public void close()
    {
        try { listener.close(); } catch(IOException e) { }
        dropClients();
    }

    /** Drops every connection and goes on serving: a lost link whose session can be restored. */
    public void dropClients()
    {
        Vector v;
        synchronized(this) { v = (Vector)clients.clone(); }
        for(int i = 0; i < v.size(); i++)
            ((Client)v.elementAt(i)).drop();
    }

    void store(CfgObject o)
    {
        objects[o.getObjectType().getEnumValue()].put(o.DBID, o);
        if(o.DBID.longValue() >= nextDBID)
            nextDBID = o.DBID.longValue() + 1;
    }

    private void accept()
    {
        while(!listener.isClosed())
        {
            try
            {
                Client c = new Client(listener.accept());
                synchronized(this) { clients.addElement(c); }
                Thread t = new Thread(c, "cfg-stand-in-client");
                t.setDaemon(true);
                t.start();
            }
            catch(IOException e) { }
        }
    }

    // ------------------------------------------------------------ one connection

    class Client implements Runnable
    {
        final Socket socket;
        int session = 0;
        // "type:tenant" keys of the notifications this client registered for
        Hashtable registered = new Hashtable();

        Client(Socket s) { socket = s; }

        public void run()
        {
            try
            {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while(true)
                {
                    int len = requests.frameLength(this, in);
                    byte[] body = new byte[len];
                    in.readFully(body);
                    PackedMsgLib m = new PackedMsgLib(body, 0, len);
                    if(!silent)
                        handle(this, m.GetMsgType(), CfgStandInCodec.attributes(m));
                }
            }
            catch(IOException e) { }
            drop();
        }

        void drop()
        {
            synchronized(CfgServerStandIn.this) { clients.removeElement(this); }
            try { socket.close(); } catch(IOException e) { }
        }

        synchronized void send(PackedMsgLib m)
        {
            try { m.SendToSocket(socket); } catch(Exception e) { drop(); }
        }

        boolean wants(int type, CfgObject o)
        {
            if(session == 0)
                return false;
            Long tenant = o instanceof CfgTenantObject ? ((CfgTenantObject)o).tenantDBID : null;
            return registered.get(type + ":0") != null || (tenant != null && registered.get(type + ":" + tenant) != null);
        }
    }

    // ------------------------------------------------------------ requests

    static PackedMsgLib answer(int msgType, int reqId)
    {
        PackedMsgLib m = new PackedMsgLib(msgType);
        m.AddIntAttrib(CfgAttrType.IATRCFG_REQUESTID, reqId);
        return m;
    }

    static PackedMsgLib error(int reqId, int errorType, int objectType, String text)
    {
        PackedMsgLib m = answer(CfgMsgType.MSGCFG_ERROR, reqId);
        m.AddIntAttrib(CfgAttrType.IATRCFG_ERRORCODE, CfgStandInCodec.errorCode(errorType, objectType, 0));
        m.AddStringAttrib(CfgAttrType.SATRCFG_ERRORMSG, text);
        return m;
    }

    private synchronized void handle(Client c, int msgType, Hashtable a)
    {
        int id = CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_REQUESTID, 0);
        int type = CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_OBJECTTYPE, NO_OBJ);
        if(msgType != CfgMsgType.MSGCFG_CLIENTREGISTER && msgType != CfgMsgType.MSGCFG_RESTORESESSION && c.session == 0)
        {
            c.send(error(id, CfgErrorType.CFGAccessDenied, NO_OBJ, "client not registered"));
            return;
        }
        if(type < 0 || type > CfgObjectType.MAX_VALUE)
        {
            c.send(error(id, CfgErrorType.CFGWrongAPIParameters, NO_OBJ, "no object type " + type));
            return;
        }
        try
        {
            switch(msgType)
            {
            case CfgMsgType.MSGCFG_CLIENTREGISTER: register(c, id, a); break;
            case CfgMsgType.MSGCFG_RESTORESESSION: restore(c, id, a); break;
            case CfgMsgType.MSGCFG_GETOBJECTINFO: read(c, id, type, a, false); break;
            case CfgMsgType.MSGCFG_GETOBJECTCOUNT: read(c, id, type, a, true); break;
            case CfgMsgType.MSGCFG_ADDOBJECT:
            case CfgMsgType.MSGCFG_ADDOBJECTTOFOLDER: add(c, id, type, a, msgType == CfgMsgType.MSGCFG_ADDOBJECTTOFOLDER); break;
            case CfgMsgType.MSGCFG_CHANGEOBJECT: change(c, id, type, a); break;
            case CfgMsgType.MSGCFG_DELETEOBJECT: delete(c, id, type, a); break;
            case CfgMsgType.MSGCFG_REGISTEROBJECTTYPE:
            case CfgMsgType.MSGCFG_UNREGISTEROBJECTTYPE: subscribe(c, id, type, a, msgType == CfgMsgType.MSGCFG_REGISTEROBJECTTYPE); break;
            case CfgMsgType.MSGCFG_READCFGSERVERAPP: serverApp(c, id); break;
            case CfgMsgType.MSGCFG_REGISTERREADACCESS:
            case CfgMsgType.MSGCFG_UNREGISTERREADACCESS:
                // kept with the registrations of the session, so that a restore keeps it
                if(msgType == CfgMsgType.MSGCFG_REGISTERREADACCESS)
                    c.registered.put(READ_ACCESS, READ_ACCESS);
                else
                    c.registered.remove(READ_ACCESS);
                c.send(answer(msgType == CfgMsgType.MSGCFG_REGISTERREADACCESS ? CfgMsgType.MSGCFG_READACCESSREGISTERED : CfgMsgType.MSGCFG_READACCESSUNREGISTERED, id));
                break;
            case CfgMsgType.MSGCFG_GETSCHEMAINFO:
                PackedMsgLib m = answer(CfgMsgType.MSGCFG_SCHEMAINFO, id);
                m.AddStringAttrib(CfgAttrType.SATRCFG_SCHEMAINFO, schema());
                c.send(m);
                break;
            case CfgMsgType.MSGCFG_AUTHENTICATE:
                if(person(CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_USERNAME), CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_USERPASS)) == null)
                    c.send(error(id, CfgErrorType.CFGLoginIncorrect, 3, "user name or password incorrect"));
                else
                    c.send(answer(CfgMsgType.MSGCFG_AUTHENTICATED, id));
                break;
            default:
                if(!requests.handle(c, msgType, id, type, a))
                c.send(error(id, CfgErrorType.CFGUnknownMessage, NO_OBJ, "message " + msgType + " is not served by the stand-in"));
            }
        }
        catch(Exception e)
        {
            c.send(error(id, CfgErrorType.CFGObjectPackingError, type, String.valueOf(e)));
        }
    }

    CfgPerson person(String user, String password)
    {
        for(java.util.Iterator i = objects[3].values().iterator(); i.hasNext(); )
        {
            CfgPerson p = (CfgPerson)i.next();
            if(p.name != null && p.name.equals(user))
                return p.password == null ? (password == null || password.length() == 0 ? p : null)
                    : (p.password.equals(password) ? p : null);
        }
        return null;
    }

    private CfgApplication application(String name)
    {
        for(java.util.Iterator i = objects[9].values().iterator(); i.hasNext(); )
        {
            CfgApplication app = (CfgApplication)i.next();
            if(app.name != null && app.name.equals(name))
                return app;
        }
        return null;
    }

    private void register(Client c, int id, Hashtable a)
    {
        String appName = CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_APPNAME);
        String appPass = CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_APPPASS);
        String user = CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_USERNAME);
        int appType = CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_APPTYPE, 0);
        CfgApplication app = application(appName);
        if(app == null || (app.type != null && app.type.getEnumValue() != appType)
           || !(app.password == null ? appPass == null || appPass.length() == 0 : app.password.equals(appPass)))
        {
            c.send(error(id, CfgErrorType.CFGAppSecurityViolation, 9, "application " + appName + " unknown, of another type or with another password"));
            return;
        }
        if(user != null && user.length() > 0 && person(user, CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_USERPASS)) == null)
        {
            c.send(error(id, CfgErrorType.CFGLoginIncorrect, 3, "user name or password incorrect"));
            return;
        }
        c.session = ++nextSession;
        requests.users.put(new Integer(c.session), user == null ? "" : user);
        sessions.put(new Integer(c.session), c.registered);
        registered(c, id);
    }

    private void restore(Client c, int id, Hashtable a)
    {
        Integer s = new Integer(CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_SESSIONNUMBER, 0));
        Hashtable reg = (Hashtable)sessions.get(s);
        if(reg == null)
        {
            c.send(error(id, CfgErrorType.CFGHistoryLogExpired, NO_OBJ, "no session " + s));
            return;
        }
        c.session = s.intValue();
        c.registered = reg;
        registered(c, id);
        requests.replay(c, CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_UNSOLEVENTNUM, 0));
    }

    private void registered(Client c, int id)
    {
        PackedMsgLib m = answer(CfgMsgType.MSGCFG_CLIENTREGISTERED, id);
        m.AddIntAttrib(CfgAttrType.IATRCFG_SESSIONNUMBER, c.session);
        CfgApplication self = selfApp();
        m.AddIntAttrib(CfgAttrType.IATRCFG_CFGSERVERDBID, self == null ? 0 : self.DBID.intValue());
        m.AddIntAttrib(CfgAttrType.IATRCFG_BACKUPCFGSERVERDBID, backupOf(self));
        m.AddIntAttrib(CfgAttrType.IATRCFG_UNSOLEVENTNUM, unsolEventNumber);
        m.AddStringAttrib(CfgAttrType.SATRCFG_SCHEMAINFO, schema());
        c.send(m);
    }

    // the application of type CFGConfigServer that this stand-in is: the one on its port, else the first one
    private CfgApplication selfApp()
    {
        CfgApplication first = null;
        for(java.util.Iterator i = objects[9].values().iterator(); i.hasNext(); )
        {
            CfgApplication app = (CfgApplication)i.next();
            if(app.type == null || app.type.getEnumValue() != CfgAppType.CFGConfigServer)
                continue;
            if(app.serverInfo != null && String.valueOf(getPort()).equals(app.serverInfo.port))
                return app;
            if(first == null)
                first = app;
        }
        return first;
    }

    private static int backupOf(CfgApplication app)
    {
        return app == null || app.serverInfo == null || app.serverInfo.backupServerDBID == null ? 0 : app.serverInfo.backupServerDBID.intValue();
    }

    private void serverApp(Client c, int id)
    {
        CfgApplication self = selfApp();
        PackedMsgLib m = answer(CfgMsgType.MSGCFG_CFGSERVERAPPREAD, id);
        m.AddIntAttrib(CfgAttrType.IATRCFG_CFGSERVERDBID, self == null ? 0 : self.DBID.intValue());
        m.AddIntAttrib(CfgAttrType.IATRCFG_BACKUPCFGSERVERDBID, backupOf(self));
        c.send(m);
    }

    String schema()
    {
        return "CfgLibSchema==protocol='CfgProtocol 5.1.3.63'\0protocolID=363\0errorPackCode=0\0packCodeSet=3\0"
            + "serverVersion==majorVersion=7\0minorVersion=1\0buildNumber=100\0buildIndex=3\0szVersion='7.1.100.03'\0structureVersion=" + requests.schemaVersion + "\0,\0"
            + "serverHostID==hostName='localhost'\0hostAddress='127.0.0.1'\0hostPort='" + getPort() + "'\0,\0,\0";
    }

    // ------------------------------------------------------------ objects

    // the value a filter key selects in an object; null if the key means nothing for it
    private static String filterValue(CfgObject o, String key)
    {
        if(key.equals("dbid"))
            return String.valueOf(o.DBID);
        if(key.equals("name") || (key.equals("user_name") && o instanceof CfgPerson))
            return o.name;
        if(key.equals("state"))
            return o.state == null ? "0" : String.valueOf(o.state.getEnumValue());
        if(key.equals("backup_server_dbid") && o instanceof CfgApplication)
            return String.valueOf(backupOf((CfgApplication)o));
        return null;
    }

    private void read(Client c, int id, int type, Hashtable a, boolean countOnly) throws Exception
    {
        TKVList filter = CfgStandInCodec.unpackFilter(CfgStandInCodec.strAttr(a, CfgAttrType.BATRCFG_FILTER));
        Vector found = new Vector();
        for(java.util.Iterator i = objects[type].values().iterator(); i.hasNext(); )
        {
            CfgObject o = (CfgObject)i.next();
            boolean match = true;
            filter.TKVListInitScanLoop();
            TKVPair p;
            while(match && (p = filter.TKVListNextPair()) != null)
            {
                String v = filterValue(o, p.TKVListKey());
                if(v == null)
                {
                    c.send(error(id, CfgErrorType.CFGWrongAPIParameters, type, "filter key " + p.TKVListKey() + " is not known for this type"));
                    return;
                }
                String want = p.TKVListType() == 1 ? String.valueOf(p.TKVListIntValue()) : p.TKVListStringValue();
                match = v.equals(want);
            }
            if(match)
                found.addElement(o);
        }
        if(!countOnly)
        {
            for(int i = 0; i < found.size(); i++)
                c.send(objectMessage(CfgMsgType.MSGCFG_OBJECTINFO, id, type, (CfgObject)found.elementAt(i)));
        }
        PackedMsgLib end = answer(countOnly ? CfgMsgType.MSGCFG_OBJECTCOUNT : CfgMsgType.MSGCFG_ENDOBJECTSLIST, id);
        end.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, type);
        end.AddIntAttrib(CfgAttrType.IATRCFG_COUNT, found.size());
        c.send(end);
    }

    static PackedMsgLib objectMessage(int msgType, int id, int type, CfgObject o) throws Exception
    {
        PackedMsgLib m = answer(msgType, id);
        m.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, type);
        m.AddIntAttrib(CfgAttrType.IATRCFG_DBID, o.DBID == null ? 0 : o.DBID.intValue());
        m.AddStringAttrib(CfgAttrType.SATRCFG_OBJECT, CfgStandInCodec.packObject(o));
        return m;
    }

    private CfgObject sameName(int type, CfgObject o)
    {
        for(java.util.Iterator i = objects[type].values().iterator(); i.hasNext(); )
        {
            CfgObject other = (CfgObject)i.next();
            if(o.name != null && o.name.equals(other.name) && !other.DBID.equals(o.DBID))
                return other;
        }
        return null;
    }

    private void add(Client c, int id, int type, Hashtable a, boolean toFolder) throws Exception
    {
        CfgObject o = CfgStandInCodec.unpackObject(type, CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_OBJECT), false);
        o.DBID = new Long(nextDBID);
        if(sameName(type, o) != null)
        {
            c.send(error(id, CfgErrorType.CFGUniquenessViolation, type, "an object of this type is named " + o.name));
            return;
        }
        nextDBID++;
        store(o);
        PackedMsgLib m = objectMessage(toFolder ? CfgMsgType.MSGCFG_OBJECTADDEDTOFOLDER : CfgMsgType.MSGCFG_OBJECTADDED, id, type, o);
        if(toFolder)
            m.AddIntAttrib(CfgAttrType.IATRCFG_OBJPERMISSIONS, CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_OBJPERMISSIONS, 0));
        c.send(m);
        notify(c, type, o, objectMessage(CfgMsgType.MSGCFG_OBJECTADDED, 0, type, o));
    }

    private void change(Client c, int id, int type, Hashtable a) throws Exception
    {
        CfgObject delta = CfgStandInCodec.unpackObject(type, CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_OBJECT), true);
        CfgObject o = delta.DBID == null ? null : (CfgObject)objects[type].get(delta.DBID);
        if(o == null)
        {
            c.send(error(id, CfgErrorType.CFGObjectNotFound, type, "no object " + delta.DBID));
            return;
        }
        CfgObject changed = (CfgObject)o.clone();
        changed.update(delta);
        if(sameName(type, changed) != null)
        {
            c.send(error(id, CfgErrorType.CFGUniquenessViolation, type, "an object of this type is named " + changed.name));
            return;
        }
        store(changed);
        c.send(objectMessage(CfgMsgType.MSGCFG_OBJECTCHANGED, id, type, delta));
        notify(c, type, changed, objectMessage(CfgMsgType.MSGCFG_OBJECTCHANGED, 0, type, delta));
    }

    private void delete(Client c, int id, int type, Hashtable a)
    {
        Long dbid = new Long(CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_DBID, 0));
        CfgObject o = (CfgObject)objects[type].remove(dbid);
        if(o == null)
        {
            c.send(error(id, CfgErrorType.CFGObjectNotFound, type, "no object " + dbid));
            return;
        }
        PackedMsgLib m = answer(CfgMsgType.MSGCFG_OBJECTDELETED, id);
        m.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, type);
        m.AddIntAttrib(CfgAttrType.IATRCFG_DBID, dbid.intValue());
        c.send(m);
        PackedMsgLib n = answer(CfgMsgType.MSGCFG_OBJECTDELETED, 0);
        n.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, type);
        n.AddIntAttrib(CfgAttrType.IATRCFG_DBID, dbid.intValue());
        notify(c, type, o, n);
    }

    // sends a notification to every other client registered for the object's type and tenant
    void notify(Client from, int type, CfgObject o, PackedMsgLib n)
    {
        requests.logged(type, o, n, unsolEventNumber + 1);
        n.AddIntAttrib(CfgAttrType.IATRCFG_UNSOLEVENTNUM, ++unsolEventNumber);
        for(Enumeration e = ((Vector)clients.clone()).elements(); e.hasMoreElements(); )
        {
            Client c = (Client)e.nextElement();
            if(c != from && c.wants(type, o))
                c.send((PackedMsgLib)n.dup());
        }
    }

    // an access change (made and answered by CfgServerRequests) is told, with its ACL, to the other clients registered for read access
    void accessChanged(Client c, String acl)
    {
        PackedMsgLib n = answer(CfgMsgType.MSGCFG_READACCESS, 0);
        n.AddStringAttrib(CfgAttrType.SATRCFG_ACL, acl);
        n.AddIntAttrib(CfgAttrType.IATRCFG_UNSOLEVENTNUM, ++unsolEventNumber);
        for(Enumeration e = ((Vector)clients.clone()).elements(); e.hasMoreElements(); )
        {
            Client other = (Client)e.nextElement();
            if(other != c && other.session != 0 && other.registered.get(READ_ACCESS) != null)
                other.send((PackedMsgLib)n.dup());
        }
    }

    private void subscribe(Client c, int id, int type, Hashtable a, boolean on)
    {
        String key = type + ":" + CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_TENANTID, 0);
        if(on)
            c.registered.put(key, key);
        else
            c.registered.remove(key);
        PackedMsgLib m = answer(on ? CfgMsgType.MSGCFG_OBJECTTYPEREGISTERED : CfgMsgType.MSGCFG_OBJECTTYPEUNREGISTERED, id);
        m.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, type);
        c.send(m);
    }
}
