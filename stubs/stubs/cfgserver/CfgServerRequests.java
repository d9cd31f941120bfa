// Part of the Configuration Server stand-in (CfgServerStandIn): the requests beyond objects and their
// notifications. It keeps access control lists (and tells the clients registered for read access when one
// changes), changes users' passwords, answers the licence count and the locales it holds, logs every change
// for GETHISTORYLOG and gives a restored session the changes it missed. Messages as written at the top of
// Daldario/CfgLib/CfgClient.java.
package stubs.cfgserver;

import Daldario.CfgLib.CfgACE;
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
import Daldario.ComLib.Pack.PackedMsgLib;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CfgServerRequests
{
    private static final int NO_OBJ = 0;

    private final CfgServerStandIn server;
    // access control lists by "type:dbid" of their object
    private final Hashtable acls = new Hashtable();
    // clients registered for read access
    private final Vector readAccess = new Vector();
    // every change notification: Object[] { Long seconds, Integer event number, Integer type, CfgObject, PackedMsgLib }
    private final Vector history = new Vector();
    private int licenses = 0;
    // the locales the server holds: LCID -> Hashtable enumerator id -> Hashtable pair id -> Object[] { name, Integer flags }
    private final Hashtable locales = new Hashtable();

    CfgServerRequests(CfgServerStandIn server)
    {
        this.server = server;
        locales.put(new Integer(1033), new Hashtable());
    }

    /** Sets the licence count the server answers GETLICENSEINFO with. */
    public synchronized void setLicenseInfo(int count)
    {
        licenses = count;
    }

    /** Closes every client connection as a network fault would; the sessions stay, to be restored. */
    public void dropLinks()
    {
        Vector v;
        synchronized(server) { v = (Vector)server.clients.clone(); }
        for(int i = 0; i < v.size(); i++)
            ((CfgServerStandIn.Client)v.elementAt(i)).drop();
    }

    /** Forgets every session (as a restarted server would) and closes the connections. */
    public void forgetSessions()
    {
        synchronized(server) { server.sessions.clear(); }
        dropLinks();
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
        case CfgMsgType.MSGCFG_REGISTERREADACCESS:
        case CfgMsgType.MSGCFG_UNREGISTERREADACCESS:
            readAccess.removeElement(c);
            if(msgType == CfgMsgType.MSGCFG_REGISTERREADACCESS)
                readAccess.addElement(c);
            c.send(CfgServerStandIn.answer(msgType == CfgMsgType.MSGCFG_REGISTERREADACCESS
                ? CfgMsgType.MSGCFG_READACCESSREGISTERED : CfgMsgType.MSGCFG_READACCESSUNREGISTERED, id));
            break;
        case CfgMsgType.MSGCFG_GETHISTORYLOG: historyLog(c, id, a); break;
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
        PackedMsgLib n = CfgServerStandIn.answer(CfgMsgType.MSGCFG_READACCESS, 0);
        n.AddIntAttrib(CfgAttrType.IATRCFG_OBJECTTYPE, type);
        n.AddStringAttrib(CfgAttrType.SATRCFG_ACL, text);
        for(int i = 0; i < readAccess.size(); i++)
            if(readAccess.elementAt(i) != c)
                ((CfgServerStandIn.Client)readAccess.elementAt(i)).send((PackedMsgLib)n.dup());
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
