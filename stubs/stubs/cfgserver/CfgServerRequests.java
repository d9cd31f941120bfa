// Part of the Configuration Server stand-in (CfgServerStandIn): the requests beyond objects and their
// notifications. It keeps access control lists (and tells the clients registered for read access when one
// changes), changes users' passwords, answers the licence count and the locales it holds, logs every change
// for GETHISTORYLOG and gives a restored session the changes it missed. It holds locales (enumerator pairs by
// locale: 1033 with the object type names to start with), sends them to clients registered for read locale and
// changes them; gives the schema file to a user who gives its password, counts schema changes, changes objects
// from XML (UPDATEOBJECTS) and registers for notifications on several types at once. Messages as written at the
// top of Daldario/CfgLib/CfgClient.java. It answers ADDP polls on the connections (none while silent).
package stubs.cfgserver;

import Daldario.CfgLib.CfgACE;
import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgACL;
import Daldario.CfgLib.CfgAttrType;
import Daldario.CfgLib.CfgErrorType;
import Daldario.CfgLib.CfgID;
import Daldario.CfgLib.CfgMsgType;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgPerson;
import Daldario.CfgLib.CfgStandInCodec;
import Daldario.CfgLib.CfgStandInData;
import Daldario.CfgLib.CfgLibSchema;
import Daldario.ComLib.Pack.PackedMsgLib;
import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilderFactory;

public class CfgServerRequests
{
    private static final int NO_OBJ = 0;

    private final CfgServerStandIn server;
    // access control lists by "type:dbid" of their object
    private final Hashtable acls = new Hashtable();
    // every change notification: Object[] { Long seconds, Integer event number, Integer type, CfgObject, PackedMsgLib }
    private final Vector history = new Vector();
    private int licenses = 0;
    // the locales the server holds: LCID -> TreeMap enumerator id -> TreeMap pair id -> Object[] { name, Integer flags }
    private final Hashtable locales = new Hashtable();
    private final TreeMap enumNames = new TreeMap();
    private static final int DEFAULT_LCID = 1033;
    // clients registered for read locale (of the default locale) and for read configuration
    private final Vector readLocale = new Vector();
    private final Vector readConfig = new Vector();
    // user names of the sessions, by session number
    final Hashtable users = new Hashtable();
    // the schema's structure version, one more for each CHANGESCHEMA
    int schemaVersion = 0;

    CfgServerRequests(CfgServerStandIn server)
    {
        this.server = server;
        TreeMap types = new TreeMap();
        for(int i = 1; i <= CfgObjectType.MAX_VALUE; i++)
            try { types.put(new Integer(i), new Object[] { new CfgObjectType(i).toString(), new Integer(0) }); } catch(Exception e) { }
        TreeMap enums = new TreeMap();
        enums.put(new Integer(1), types);
        enumNames.put(new Integer(1), "CfgObjectType");
        locales.put(new Integer(DEFAULT_LCID), enums);
    }

    /** Sets the licence count the server answers GETLICENSEINFO with. */
    public synchronized void setLicenseInfo(int count)
    {
        licenses = count;
    }

    /** Forgets every session (as a restarted server would) and closes the connections. */
    public void forgetSessions()
    {
        synchronized(server) { server.sessions.clear(); }
        server.dropClients();
    }

    /** Reads up to the length of the next frame, answering the ADDP packets ('p' '2' action u24) before it. */
    int frameLength(CfgServerStandIn.Client c, java.io.DataInputStream in) throws java.io.IOException
    {
        byte[] head = new byte[6];
        while(true)
        {
            in.readFully(head, 0, 4);
            if(head[0] != 'p' || head[1] != '2')
                return (head[0] & 0xff) << 24 | (head[1] & 0xff) << 16 | (head[2] & 0xff) << 8 | (head[3] & 0xff);
            in.readFully(head, 4, 2);
            if(head[2] == 'P' && !server.silent)
            {
                head[2] = 'p';
                synchronized(c) { c.socket.getOutputStream().write(head); }
            }
        }
    }

    /** Called by the stand-in (which holds its lock) for a message it does not serve itself; false if unknown. */
    boolean handle(CfgServerStandIn.Client c, int msgType, int id, int type, Hashtable a) throws Exception
    {
        switch(msgType)
        {
        case CfgMsgType.MSGCFG_CHANGEPASSWORD: changePassword(c, id, a); break;
        case CfgMsgType.MSGCFG_GETLICENSEINFO:
            PackedMsgLib m = CfgServerStandIn.answer(CfgMsgType.MSGCFG_LICENSEINFO, id);
            synchronized(this) { m.AddIntAttrib(CfgAttrType.IATRCFG_LICENSEINFO, licenses); }
            c.send(m);
            break;
        case CfgMsgType.MSGCFG_GETLOCALEINFO: localeInfo(c, id, a); break;
        case CfgMsgType.MSGCFG_GETACCESSINFO: getACL(c, id, type, a); break;
        case CfgMsgType.MSGCFG_CHANGEACCESS: setACL(c, id, a); break;
        case CfgMsgType.MSGCFG_GETOBJPERMISSIONS: permissions(c, id, type, a); break;
        case CfgMsgType.MSGCFG_GETHISTORYLOG: historyLog(c, id, a); break;
        case CfgMsgType.MSGCFG_REGISTERREADLOCALE:
        case CfgMsgType.MSGCFG_UNREGISTERREADLOCALE:
            readLocale.removeElement(c);
            m = CfgServerStandIn.answer(CfgMsgType.MSGCFG_READLOCALEUNREGISTERED, id);
            if(msgType == CfgMsgType.MSGCFG_REGISTERREADLOCALE)
            {
                readLocale.addElement(c);
                m = CfgServerStandIn.answer(CfgMsgType.MSGCFG_READLOCALEREGISTERED, id);
                m.AddStringAttrib(CfgAttrType.SATRCFG_SCHEMAINFO, localeSchema());
            }
            c.send(m);
            break;
        case CfgMsgType.MSGCFG_REGISTERREADCONFIG:
        case CfgMsgType.MSGCFG_UNREGISTERREADCONFIG:
            readConfig.removeElement(c);
            if(msgType == CfgMsgType.MSGCFG_REGISTERREADCONFIG)
                readConfig.addElement(c);
            c.send(CfgServerStandIn.answer(msgType == CfgMsgType.MSGCFG_REGISTERREADCONFIG
                ? CfgMsgType.MSGCFG_READCONFIGREGISTERED : CfgMsgType.MSGCFG_READCONFIGUNREGISTERED, id));
            break;
        case CfgMsgType.MSGCFG_CHANGELOCALE: changeLocale(c, id, a); break;
        case CfgMsgType.MSGCFG_GETSCHEMAFILE:
            String schema = server.schema();
            if(server.person((String)users.get(new Integer(c.session)), CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_USERPASS)) == null)
            {
                c.send(CfgServerStandIn.error(id, CfgErrorType.CFGLoginIncorrect, CfgObjectType.CFGPerson, "password of the user incorrect"));
                break;
            }
            m = CfgServerStandIn.answer(CfgMsgType.MSGCFG_SCHEMAFILE, id);
            m.AddStringAttrib(CfgAttrType.SATRCFG_SCHEMAFILENAME, "confserv.schema");
            m.AddStringAttrib(CfgAttrType.SATRCFG_SCHEMAFILECONTENT, schema);
            m.AddIntAttrib(CfgAttrType.IATRCFG_SCHEMAFILESIZE, schema.length());
            c.send(m);
            break;
        case CfgMsgType.MSGCFG_CHANGESCHEMA:
            schemaVersion++;
            c.send(CfgServerStandIn.answer(CfgMsgType.MSGCFG_SCHEMACHANGED, id));
            break;
        case CfgMsgType.MSGCFG_UPDATEOBJECTS: updateObjects(c, id, a); break;
        case CfgMsgType.MSGCFG_REGISTEROBJECTTYPEEX:
        case CfgMsgType.MSGCFG_UNREGISTEROBJECTTYPEEX: subscribeEx(c, id, a, msgType == CfgMsgType.MSGCFG_REGISTEROBJECTTYPEEX); break;
        default:
            return false;
        }
        return true;
    }

    // ------------------------------------------------------------ users

    private void changePassword(CfgServerStandIn.Client c, int id, Hashtable a)
    {
        String user = CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_USERNAME);
        String newPass = CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_NEWPASS);
        CfgPerson p = server.person(user, CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_USERPASS));
        if(p == null)
            c.send(CfgServerStandIn.error(id, CfgErrorType.CFGLoginIncorrect, CfgObjectType.CFGPerson, "user name or old password incorrect"));
        else if(newPass == null)
            c.send(CfgServerStandIn.error(id, CfgErrorType.CFGWrongAPIParameters, CfgObjectType.CFGPerson, "no new password"));
        else
        {
            p.password = newPass;
            c.send(CfgServerStandIn.answer(CfgMsgType.MSGCFG_PASSWORDCHANGED, id));
        }
    }

    // ------------------------------------------------------------ licence and locales

    private synchronized void localeInfo(CfgServerStandIn.Client c, int id, Hashtable a)
    {
        int lcid = CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_LCID, 0);
        if(lcid == 0)
            lcid = 1033;
        if(locales.get(new Integer(lcid)) == null)
        {
            c.send(CfgServerStandIn.error(id, CfgErrorType.CFGLocaleItemNotFound, NO_OBJ, "no locale " + lcid));
            return;
        }
        PackedMsgLib m = CfgServerStandIn.answer(CfgMsgType.MSGCFG_LOCALEINFO, id);
        m.AddIntAttrib(CfgAttrType.IATRCFG_LCID, lcid);
        c.send(m);
    }

    // ------------------------------------------------------------ access control

    private boolean exists(int type, Long dbid)
    {
        return type > 0 && type <= CfgObjectType.MAX_VALUE && dbid != null && server.objects[type].get(dbid) != null;
    }

    private CfgACL acl(int type, Long dbid) throws Exception
    {
        CfgACL acl = (CfgACL)acls.get(type + ":" + dbid);
        if(acl == null)
        {
            acl = new CfgACL();
            acl.getAccControlSubj().type = new CfgObjectType(type);
            acl.getAccControlSubj().DBID = dbid;
            acl.getAccControlSubj().CSID = new Long(0);
        }
        return acl;
    }

    private void getACL(CfgServerStandIn.Client c, int id, int type, Hashtable a) throws Exception
    {
        Long dbid = new Long(CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_DBID, 0));
        if(!exists(type, dbid))
        {
            c.send(CfgServerStandIn.error(id, CfgErrorType.CFGObjectNotFound, type, "no object " + dbid));
            return;
        }
        PackedMsgLib m = CfgServerStandIn.answer(CfgMsgType.MSGCFG_ACCESSINFO, id);
        m.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, type);
        m.AddStringAttrib(CfgAttrType.SATRCFG_ACL, CfgStandInData.packACL(acl(type, dbid)));
        c.send(m);
    }

    // replaces the ACL of its object; COUNT 1 ("truncated") when principals of the former ACL lost their entry
    private void setACL(CfgServerStandIn.Client c, int id, Hashtable a) throws Exception
    {
        String text = CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_ACL);
        CfgACL acl = CfgStandInData.unpackACL(text);
        CfgID subj = acl.getAccControlSubj();
        int type = subj == null || subj.type == null ? NO_OBJ : subj.type.getEnumValue();
        if(!exists(type, subj == null ? null : subj.DBID))
        {
            c.send(CfgServerStandIn.error(id, CfgErrorType.CFGObjectNotFound, type, "no object " + (subj == null ? null : subj.DBID)));
            return;
        }
        List aces = acl.getAces();
        for(int i = 0; i < aces.size(); i++)
        {
            CfgID p = ((CfgACE)aces.get(i)).getPrincipal();
            if(p == null || p.type == null || !exists(p.type.getEnumValue(), p.DBID))
            {
                c.send(CfgServerStandIn.error(id, CfgErrorType.CFGIncorrectReferences, type, "no principal " + p));
                return;
            }
        }
        List former = acl(type, subj.DBID).getAces();
        int truncated = 0;
        for(int i = 0; i < former.size(); i++)
            if(mask(aces, ((CfgACE)former.get(i)).getPrincipal()) < 0)
                truncated = 1;
        acls.put(type + ":" + subj.DBID, acl);
        PackedMsgLib m = CfgServerStandIn.answer(CfgMsgType.MSGCFG_ACCESSCHANGED, id);
        m.AddIntAttrib(CfgAttrType.IATRCFG_COUNT, truncated);
        c.send(m);
        server.accessChanged(c, text);
    }

    // the access mask of the principal in the list, -1 if it has no entry
    private static int mask(List aces, CfgID principal)
    {
        for(int i = 0; i < aces.size(); i++)
        {
            CfgID p = ((CfgACE)aces.get(i)).getPrincipal();
            if(p != null && principal != null && p.type != null && principal.type != null
               && p.type.getEnumValue() == principal.type.getEnumValue() && p.DBID != null && p.DBID.equals(principal.DBID))
                return ((CfgACE)aces.get(i)).accessMask();
        }
        return -1;
    }

    private void permissions(CfgServerStandIn.Client c, int id, int type, Hashtable a) throws Exception
    {
        Long dbid = new Long(CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_DBID, 0));
        String user = CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_ID);
        CfgID u = new CfgID();
        int colon = user == null ? -1 : user.indexOf(':');
        if(colon > 0)
        {
            u.type = new CfgObjectType(Integer.parseInt(user.substring(0, colon)));
            u.DBID = Long.valueOf(user.substring(colon + 1));
        }
        if(!exists(type, dbid) || u.type == null || !exists(u.type.getEnumValue(), u.DBID))
        {
            c.send(CfgServerStandIn.error(id, CfgErrorType.CFGObjectNotFound, u.type != null && exists(type, dbid) ? u.type.getEnumValue() : type,
                "no object " + dbid + " or no user " + user));
            return;
        }
        PackedMsgLib m = CfgServerStandIn.answer(CfgMsgType.MSGCFG_OBJPERMISSIONS, id);
        m.AddIntAttrib(CfgAttrType.IATRCFG_OBJPERMISSIONS, Math.max(CfgACE.CFGDenied, mask(acl(type, dbid).getAces(), u)));
        c.send(m);
    }

    // ------------------------------------------------------------ locales

    private static String quoted(String v)
    {
        return "'" + v.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    // the default locale as CfgLibSchema text: the server's schema with protocol 100, which carries the tables
    private String localeSchema()
    {
        String base = server.schema().replace("protocolID=363", "protocolID=100");
        StringBuffer b = new StringBuffer(base.substring(0, base.length() - 2)).append("itemsNumber=11\0");
        String[] tables = { "syntaxTable", "attrTable", "classTable", "deltaTable", "structTable", "msgAttrTable", "msgTable",
                            "briefTable", "enumTable", "errorTable", "filterTable" };
        TreeMap enums = (TreeMap)locales.get(new Integer(DEFAULT_LCID));
        for(int t = 0; t < tables.length; t++)
        {
            b.append(tables[t]).append('=');
            if(t != CfgLibSchema.SI_ENUM)
            {
                b.append("NIL\0");
                continue;
            }
            b.append("count=").append(enums.size()).append("\0[");
            for(Iterator e = enums.entrySet().iterator(); e.hasNext(); )
            {
                Map.Entry en = (Map.Entry)e.next();
                b.append("=dwID=").append(en.getKey()).append("\0name=").append(quoted((String)enumNames.get(en.getKey()))).append("\0pEnumPairs=[");
                for(Iterator p = ((TreeMap)en.getValue()).entrySet().iterator(); p.hasNext(); )
                {
                    Map.Entry pair = (Map.Entry)p.next();
                    Object[] v = (Object[])pair.getValue();
                    b.append("=dwID=").append(pair.getKey()).append("\0name=").append(quoted((String)v[0]))
                     .append("\0dwStyle=").append(v[1]).append(",\0");
                }
                b.append("]\0,\0");
            }
            b.append("]\0");
        }
        return b.append(",\0").toString();
    }

    // sets or removes a pair of an enumerator of a locale; the clients registered for read locale hear of it
    private void changeLocale(CfgServerStandIn.Client c, int id, Hashtable a)
    {
        int op = CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_LOCALEOPER, 0);
        Integer lcid = new Integer(CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_LCID, 0));
        Integer enumId = new Integer(CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_ENUMID, 0));
        Integer pairId = new Integer(CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_PAIRID, 0));
        String name = CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_PAIRNAME);
        TreeMap enums = (TreeMap)locales.get(lcid);
        TreeMap pairs = enums == null ? null : (TreeMap)enums.get(enumId);
        if(pairs == null || (op == CfgLibSchema.CFG_LOC_OPREMOVE && pairs.get(pairId) == null))
        {
            c.send(CfgServerStandIn.error(id, CfgErrorType.CFGLocaleItemNotFound, NO_OBJ, "no locale " + lcid + ", enumerator " + enumId + " or pair " + pairId));
            return;
        }
        if(op != CfgLibSchema.CFG_LOC_OPREMOVE && (name == null || name.length() == 0))
        {
            c.send(CfgServerStandIn.error(id, CfgErrorType.CFGLocaleItemNotChanged, NO_OBJ, "no name for pair " + pairId));
            return;
        }
        if(op == CfgLibSchema.CFG_LOC_OPREMOVE)
            pairs.remove(pairId);
        else
        {
            op = pairs.get(pairId) == null ? CfgLibSchema.CFG_LOC_OPADD : CfgLibSchema.CFG_LOC_OPCHANGE;
            pairs.put(pairId, new Object[] { name, new Integer(CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_PAIRFLAG, 0)) });
        }
        int flags = CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_PAIRFLAG, 0);
        c.send(localeChanged(id, op, enumId.intValue(), lcid.intValue(), pairId.intValue(), name, flags));
        if(lcid.intValue() == DEFAULT_LCID)
            sendAll(readLocale, c, localeChanged(0, op, enumId.intValue(), lcid.intValue(), pairId.intValue(), name, flags));
    }

    private static PackedMsgLib localeChanged(int id, int op, int enumId, int lcid, int pairId, String name, int flags)
    {
        PackedMsgLib m = CfgServerStandIn.answer(CfgMsgType.MSGCFG_LOCALECHANGED, id);
        m.AddIntAttrib(CfgAttrType.IATRCFG_LOCALEOPER, op);
        m.AddIntAttrib(CfgAttrType.IATRCFG_ENUMID, enumId);
        m.AddIntAttrib(CfgAttrType.IATRCFG_LCID, lcid);
        m.AddIntAttrib(CfgAttrType.IATRCFG_PAIRID, pairId);
        m.AddStringAttribIfNotNull(CfgAttrType.SATRCFG_PAIRNAME, name);
        m.AddIntAttrib(CfgAttrType.IATRCFG_PAIRFLAG, flags);
        return m;
    }

    // a copy of the notification to each client of the list but one
    private static void sendAll(Vector to, CfgServerStandIn.Client but, PackedMsgLib n)
    {
        for(int i = 0; i < to.size(); i++)
            if(to.elementAt(i) != but)
                ((CfgServerStandIn.Client)to.elementAt(i)).send((PackedMsgLib)n.dup());
    }

    // ------------------------------------------------------------ objects from XML, registrations on several types

    // <any><CfgSkill DBID="50" name="Spoken English"/>...</any>: sets public String and number fields of existing objects
    private void updateObjects(CfgServerStandIn.Client c, int id, Hashtable a)
    {
        NodeList items;
        try
        {
            String xml = CfgStandInCodec.strAttr(a, CfgAttrType.SATRCFG_XMLDATA);
            items = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement().getChildNodes();
        }
        catch(Exception e)
        {
            c.send(CfgServerStandIn.error(id, CfgErrorType.CFGXMLParseError, NO_OBJ, String.valueOf(e.getMessage())));
            return;
        }
        StringBuffer result = new StringBuffer("<result>");
        for(int i = 0; i < items.getLength(); i++)
        {
            if(items.item(i).getNodeType() != Node.ELEMENT_NODE)
                continue;
            Element item = (Element)items.item(i);
            result.append('<').append(item.getTagName()).append(" DBID=\"").append(item.getAttribute("DBID"))
                  .append("\" result=\"").append(updateObject(c, item)).append("\"/>");
        }
        c.send(answerWith(CfgMsgType.MSGCFG_OBJECTSUPDATED, id, CfgAttrType.SATRCFG_XMLRESULT, result.append("</result>").toString()));
        sendAll(readConfig, null, CfgServerStandIn.answer(CfgMsgType.MSGCFG_READCONFIGURATION, 0));
    }

    private static PackedMsgLib answerWith(int msgType, int id, int attr, String value)
    {
        PackedMsgLib m = CfgServerStandIn.answer(msgType, id);
        m.AddStringAttrib(attr, value);
        return m;
    }

    private String updateObject(CfgServerStandIn.Client c, Element item)
    {
        try
        {
            Class cls = Class.forName("Daldario.CfgLib." + item.getTagName());
            int type = ((CfgObject)cls.getConstructor(new Class[0]).newInstance(new Object[0])).getObjectType().getEnumValue();
            CfgObject o = (CfgObject)server.objects[type].get(Long.valueOf(item.getAttribute("DBID")));
            if(o == null)
                return "not found";
            CfgObject changed = (CfgObject)o.clone();
            NamedNodeMap attrs = item.getAttributes();
            for(int i = 0; i < attrs.getLength(); i++)
            {
                String field = attrs.item(i).getNodeName(), v = attrs.item(i).getNodeValue();
                if(field.equals("DBID"))
                    continue;
                java.lang.reflect.Field f = cls.getField(field);
                f.set(changed, f.getType() == String.class ? (Object)v : f.getType() == Long.class ? (Object)Long.valueOf(v) : (Object)Integer.valueOf(v));
            }
            CfgObject delta = CfgClient.constructCfgObject(o.getObjectType(), true);
            if(!o.diff(changed, delta))
                return "unchanged";
            server.store(changed);
            server.notify(c, type, changed, CfgServerStandIn.objectMessage(CfgMsgType.MSGCFG_OBJECTCHANGED, 0, type, delta));
            return "changed";
        }
        catch(Exception e)
        {
            return "error " + e;
        }
    }

    // FILTER: keys are object types, values tenant DBIDs (0 = all)
    private void subscribeEx(CfgServerStandIn.Client c, int id, Hashtable a, boolean on) throws Exception
    {
        TKVList types = CfgStandInCodec.unpackFilter(CfgStandInCodec.strAttr(a, CfgAttrType.BATRCFG_FILTER));
        Vector keys = new Vector();
        types.TKVListInitScanLoop();
        TKVPair p;
        while((p = types.TKVListNextPair()) != null)
        {
            int type;
            try { type = Integer.parseInt(p.TKVListKey().trim()); } catch(NumberFormatException e) { type = -1; }
            if(type <= 0 || type > CfgObjectType.MAX_VALUE)
            {
                c.send(CfgServerStandIn.error(id, CfgErrorType.CFGWrongAPIParameters, NO_OBJ, "no object type " + p.TKVListKey()));
                return;
            }
            keys.addElement(type + ":" + (p.TKVListType() == 1 ? String.valueOf(p.TKVListIntValue()) : p.TKVListStringValue().trim()));
        }
        for(int i = 0; i < keys.size(); i++)
            if(on)
                c.registered.put(keys.elementAt(i), keys.elementAt(i));
            else
                c.registered.remove(keys.elementAt(i));
        c.send(CfgServerStandIn.answer(on ? CfgMsgType.MSGCFG_OBJECTTYPEREGISTERED : CfgMsgType.MSGCFG_OBJECTTYPEUNREGISTERED, id));
    }

    // ------------------------------------------------------------ history

    /** Called by the stand-in for each change notification before it is numbered and sent. */
    void logged(int type, CfgObject o, PackedMsgLib n, int eventNumber)
    {
        history.addElement(new Object[] { new Long(System.currentTimeMillis() / 1000), new Integer(eventNumber),
                                          new Integer(type), o, n.dup() });
    }

    // the changes since the time (seconds) as notifications (request id 0), then ENDHISTORYLOG
    private void historyLog(CfgServerStandIn.Client c, int id, Hashtable a)
    {
        long since = CfgStandInCodec.intAttr(a, CfgAttrType.IATRCFG_TIMESTAMP, 0);
        int n = 0;
        for(int i = 0; i < history.size(); i++)
        {
            Object[] h = (Object[])history.elementAt(i);
            if(((Long)h[0]).longValue() >= since)
            {
                c.send((PackedMsgLib)((PackedMsgLib)h[4]).dup());
                n++;
            }
        }
        PackedMsgLib end = CfgServerStandIn.answer(CfgMsgType.MSGCFG_ENDHISTORYLOG, id);
        end.AddIntAttrib(CfgAttrType.IATRCFG_COUNT, n);
        c.send(end);
    }

    /** Sends a restored session the changes it registered for that came after its last event number. */
    void replay(CfgServerStandIn.Client c, int lastEvent)
    {
        for(int i = 0; i < history.size(); i++)
        {
            Object[] h = (Object[])history.elementAt(i);
            int number = ((Integer)h[1]).intValue();
            if(number > lastEvent && c.wants(((Integer)h[2]).intValue(), (CfgObject)h[3]))
            {
                PackedMsgLib n = (PackedMsgLib)((PackedMsgLib)h[4]).dup();
                n.AddIntAttrib(CfgAttrType.IATRCFG_UNSOLEVENTNUM, number);
                c.send(n);
            }
        }
    }
}
