// Part of the T-Server stand-in (see TServerStandIn): the services beyond the basic call model, with their state.
// Routing points (a DN a client registers as AddressTypeRouteDN/RouteQueue) get EventRouteRequest for the calls
// that reach them and keep those calls until RouteCall; treatments, DTMF and digit collection on those calls;
// access numbers and agent reservations; user events between the clients of a DN; next-call and call monitoring,
// mute, listen disconnect/reconnect and call info; private services with the KnowledgeWorker messages; mailbox
// logins and voice files; network (ISCC) requests towards the stand-in's own location.
package stubs.tserver;

import Daldario.ComLib.Pack.Msg;
import Daldario.ComLib.TKV.TKVList;
import Daldario.TLib.TlibErr;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class TServerStandInServices
{
   final TServerStandIn s;
   Vector routePoints = new Vector();         // Dn registered as a routing point (one while it stays registered)
   Hashtable treatments = new Hashtable();    // Call -> Integer treatment applied while it waits at a routing point
   Hashtable dtmf = new Hashtable();          // Call -> StringBuffer, digits sent on it and not yet collected
   Hashtable collecting = new Hashtable();    // Call -> Object[] {Client, Integer ref, Dn, Integer max, String term}
   Hashtable accessNumbers = new Hashtable(); // "client/XReferenceID" -> Object[] {String number, Call}
   int nextAccessNumber = 8000;
   Hashtable reserved = new Hashtable();      // Dn -> Object[] {Client that reserved it, AgentID then logged in}
   Hashtable monitors = new Hashtable();      // Dn (supervisor) -> Object[] {String monitored DN, Integer type}
   Hashtable callMonitoring = new Hashtable();// Client -> Integer RegMode bits
   Vector muted = new Vector();               // "connId/dn" of muted parties
   Vector unheard = new Vector();             // "connId/dn" of parties disconnected from listening
   Hashtable previews = new Hashtable();      // Call -> "accepted"/"rejected", the agent's preview answer
   Hashtable mailboxes = new Hashtable();     // Dn -> mailbox user logged in there
   Hashtable voiceFiles = new Hashtable();    // Integer handle -> Object[] {Dn, String file name}
   int nextFileHandle = 1;
   Vector network = new Vector();             // Net: network consultations in progress

   // a network consultation: 'by' holds call c and consults 'dest' on call k
   static class Net {
      TServerStandIn.Dn by, dest;
      TServerStandIn.Call c, k;
      int state = 1;
   }

   TServerStandInServices(TServerStandIn s) { this.s = s; }

   // requests that name no DN, or a DN the requester need not have registered; true when answered here
   boolean global(TServerStandIn.Client req, Msg m, int id, int ref, String dnName) throws Exception
   {
      switch (id) {
      case 3: {  // RequestRegisterAddress: the address type says whether the DN is a routing point
         Object dn = dnName == null ? null : s.dns.get(dnName);
         int type = TServerStandIn.num(m, 47, 1);
         routePoints.removeElement(dn);
         if (dn != null && (type == 4 || type == 12)) routePoints.addElement(dn);
         return false;
      }
      case 48:   // RequestDistributeUserEvent
         userEvent(req, m, ref);
         return true;
      case 124: { // RequestCancelReqGetAccessNumber
         int x = TServerStandIn.num(m, 91, -1);
         if (accessNumbers.remove(req.hashCode() + "/" + x) == null) { s.error(req, ref, TlibErr.TERR_CSTA_OPER_INV_XREF_ID, null); return true; }
         Msg e = new Msg(126);
         e.addIntAttrib(91, x);
         s.reply(req, e, ref);
         return true;
      }
      case 127:  // RequestReserveAgent
         reserve(req, m, ref, dnName);
         return true;
      case 167:  // RequestStartCallMonitoring
      case 168: { // RequestStopCallMonitoring
         int mode = TServerStandIn.num(m, 49, 0);
         if (id == 167 && (mode <= 0 || mode >= 64)) { s.error(req, ref, TlibErr.TERR_INVALID_ATTR, null); return true; }
         if (id == 168 && callMonitoring.remove(req) == null) { s.error(req, ref, TlibErr.TERR_INV_CMD_SEQ, null); return true; }
         if (id == 167) callMonitoring.put(req, new Integer(mode));
         s.reply(req, new Msg(138), ref);
         return true;
      }
      }
      return false;
   }

   // requests on a DN the requester has registered; true when answered here
   boolean onDn(TServerStandIn.Client req, Msg m, int id, int ref, TServerStandIn.Dn dn) throws Exception
   {
      if (id == 139 || id == 140) {
         monitor(req, m, id, ref, dn);
         return true;
      }
      if (id == 149) {
         privateService(req, m, ref, dn);
         return true;
      }
      if (id >= 40 && id <= 43) {
         mailbox(req, m, id, ref, dn);
         return true;
      }
      if (id >= 171 && id <= 177) {
         TServerStandIn.Call c = call(req, m, ref, dn);
         if (c != null) network(req, m, id, ref, dn, c);
         return true;
      }
      if (id != 36 && !(id >= 37 && id <= 39) && id != 44 && id != 45 && id != 97 && id != 113 && id != 123
            && id != 104 && id != 105 && id != 143 && id != 144 && id != 111)
         return false;
      TServerStandIn.Call c = call(req, m, ref, dn);
      if (c == null) return true;
      TServerStandIn.Party p = c.party(dn.name);
      switch (id) {
      case 36:   // RequestRouteCall
         route(req, m, ref, dn, c, p);
         break;
      case 37:   // RequestGiveMusicTreatment
      case 38:   // RequestGiveSilenceTreatment
      case 39:   // RequestGiveRingBackTreatment
      case 113:  // RequestApplyTreatment
         treat(req, m, ref, dn, c, p, id == 37 ? 2 : id == 38 ? 4 : id == 39 ? 3 : TServerStandIn.num(m, 83, 0));
         break;
      case 45:   // RequestCollectDigits
         collecting.put(c, new Object[] {req, new Integer(ref), dn, new Integer(TServerStandIn.num(m, 40, 1)), TServerStandIn.str(m, 41)});
         collect(c);
         break;
      case 97: { // RequestSendDTMF
         String d = TServerStandIn.str(m, 68);
         if (d == null || d.length() == 0 || !d.matches("[0-9*#A-D]+")) { s.error(req, ref, TlibErr.TERR_INV_DTMF_STRING, dn.name); break; }
         StringBuffer sb = (StringBuffer)dtmf.get(c);
         if (sb == null) dtmf.put(c, sb = new StringBuffer());
         sb.append(d);
         Msg e = TServerStandIn.event(98, dn.name, c);
         e.addStringAttrib(68, d);
         s.deliver(dn, e, req, ref);
         collect(c);
         break;
      }
      case 44: { // RequestPlayVoiceFile: the file must be open on this DN
         Integer h = new Integer(TServerStandIn.num(m, 34, -1));
         Object[] f = (Object[])voiceFiles.get(h);
         if (f == null || f[0] != dn) { s.error(req, ref, TlibErr.TERR_INV_FILE_HND, dn.name); break; }
         Msg e = TServerStandIn.event(83, dn.name, c);
         e.addIntAttrib(34, h.intValue());
         s.deliver(dn, e, req, ref);
         break;
      }
      case 123:  // RequestGetAccessNumber
         accessNumber(req, m, ref, dn, c);
         break;
      case 143:  // RequestSetMuteOn
      case 144:  // RequestSetMuteOff
      case 104:  // RequestListenDisconnect
      case 105:  // RequestListenReconnect
         hearing(req, m, id, ref, dn, c, p);
         break;
      case 111:  // RequestSetCallInfo
         callInfo(req, m, ref, dn, c);
         break;
      }
      return true;
   }

   TServerStandIn.Call call(TServerStandIn.Client req, Msg m, int ref, TServerStandIn.Dn dn)
   {
      TServerStandIn.Call c = null;
      try { c = (TServerStandIn.Call)s.calls.get(new Long(m.getLongAttribValue(9))); } catch (Exception e) { }
      if (c != null && c.party(dn.name) != null) return c;
      s.error(req, ref, TlibErr.TERR_INV_CONNID, dn.name);
      return null;
   }

   boolean routePoint(TServerStandIn.Dn dn)
   {
      return routePoints.contains(dn) && !dn.regs.isEmpty();
   }

   boolean queued(TServerStandIn.Dn dn, TServerStandIn.Party p)
   {
      return routePoint(dn) && p.state == TServerStandIn.RINGING;
   }

   // ------------------------------------------------------------------ routing

   // a call reaching a routing point waits there: its clients get EventRouteRequest instead of EventRinging
   boolean routeRequest(TServerStandIn.Call c, TServerStandIn.Dn to, String from) throws Exception
   {
      if (!routePoint(to)) return false;
      offer(71, c, to, from, to.name);
      return true;
   }

   void offer(int id, TServerStandIn.Call c, TServerStandIn.Dn to, String from, String dnis) throws Exception
   {
      Msg e = TServerStandIn.event(id, to.name, c);
      e.addStringAttrib(24, from);
      e.addStringAttrib(19, from);
      e.addStringAttrib(18, dnis);
      if (!c.userData.isEmpty()) e.addTKVListAttrib(51, c.userData);
      s.deliver(to, e, null, -1);
   }

   void route(TServerStandIn.Client req, Msg m, int ref, TServerStandIn.Dn rp, TServerStandIn.Call c, TServerStandIn.Party p) throws Exception
   {
      if (!queued(rp, p)) { s.error(req, ref, TlibErr.TERR_CTL_INV_CALL_STATE, rp.name); return; }
      String loc = TServerStandIn.str(m, 69);
      TServerStandIn.Dn to = (TServerStandIn.Dn)s.dns.get(String.valueOf(TServerStandIn.str(m, 24)));
      if (loc != null && !loc.equals(TServerStandIn.LOCATION)) { s.error(req, ref, TlibErr.TERR_ISCC_BAD_LOCATION_SPECIFIED, rp.name); return; }
      if (to == null || routePoint(to)) { s.error(req, ref, TlibErr.TERR_INV_DEST_DN, rp.name); return; }
      if (s.busy(to)) { s.error(req, ref, TlibErr.TERR_DN_BUSY, rp.name); return; }
      String dnis = TServerStandIn.str(m, 18);
      c.parties.removeElement(p);
      treatments.remove(c);
      collecting.remove(c);
      Msg e = TServerStandIn.event(72, rp.name, c);
      e.addStringAttrib(24, to.name);
      s.deliver(rp, e, req, ref);
      String from = c.other(to);
      c.parties.addElement(s.new Party(to, TServerStandIn.RINGING));
      offer(60, c, to, from, dnis == null ? rp.name : dnis);
   }

   void treat(TServerStandIn.Client req, Msg m, int ref, TServerStandIn.Dn dn, TServerStandIn.Call c, TServerStandIn.Party p, int type) throws Exception
   {
      int err = !queued(dn, p) ? TlibErr.TERR_CTL_INV_CALL_STATE : type <= 0 || type > 18 ? TlibErr.TERR_INV_TONE_TREAT : 0;
      Msg e = TServerStandIn.event(err == 0 ? 114 : 115, dn.name, c);
      e.addIntAttrib(83, type);
      if (err != 0) {
         e.addIntAttrib(46, err);
         e.addStringAttrib(1, TlibErr.ErrcodeToString(err));
      }
      s.deliver(dn, e, req, ref);
      if (err != 0) return;
      treatments.put(c, new Integer(type));
      if (type == 6) {   // TreatmentCollectDigits: parameters NumberOfDigits, TerminatingDigit
         TKVList parms = null;
         try { parms = m.getTKVListAttribValue(51); } catch (Exception x) { }
         int max = 1;
         String term = null;
         try { max = parms.TKVListGetIntValue("NumberOfDigits"); } catch (Exception x) { }
         try { term = parms.TKVListGetStringValue("TerminatingDigit"); } catch (Exception x) { }
         collecting.put(c, new Object[] {req, new Integer(-1), dn, new Integer(max), term});
         collect(c);
      }
   }

   // answers a pending collection once the call's digits hold enough of them or the termination digit
   void collect(TServerStandIn.Call c) throws Exception
   {
      Object[] w = (Object[])collecting.get(c);
      StringBuffer sb = (StringBuffer)dtmf.get(c);
      if (w == null || sb == null) return;
      int max = ((Integer)w[3]).intValue();
      String term = (String)w[4];
      int n = -1, used = 0;
      for (int i = 0; i < sb.length() && n < 0; i++) {
         if (term != null && term.indexOf(sb.charAt(i)) >= 0) { n = i; used = i + 1; }
         else if (i + 1 >= max) { n = i + 1; used = n; }
      }
      if (n < 0) return;
      char last = sb.charAt(used - 1);
      Msg e = TServerStandIn.event(84, ((TServerStandIn.Dn)w[2]).name, c);
      e.addStringAttrib(43, sb.substring(0, n));
      e.addIntAttrib(44, last);
      sb.delete(0, used);
      collecting.remove(c);
      s.deliver((TServerStandIn.Dn)w[2], e, (TServerStandIn.Client)w[0], ((Integer)w[1]).intValue());
   }

   void accessNumber(TServerStandIn.Client req, Msg m, int ref, TServerStandIn.Dn dn, TServerStandIn.Call c) throws Exception
   {
      String loc = TServerStandIn.str(m, 69);
      String to = TServerStandIn.str(m, 24);
      if (loc != null && !loc.equals(TServerStandIn.LOCATION)) { s.error(req, ref, TlibErr.TERR_ISCC_BAD_LOCATION_SPECIFIED, dn.name); return; }
      if (to == null || s.dns.get(to) == null) { s.error(req, ref, TlibErr.TERR_INV_DEST_DN, dn.name); return; }
      String number = String.valueOf(nextAccessNumber++);
      accessNumbers.put(req.hashCode() + "/" + ref, new Object[] {number, c});
      Msg e = TServerStandIn.event(125, dn.name, c);
      e.addStringAttrib(90, number);
      e.addIntAttrib(91, ref);
      e.addStringAttrib(24, to);
      s.reply(req, e, ref);
   }

   // ThisDN is the agent's DN; AgentID, when given, must be the agent logged in there. A reservation lasts while
   // its client stays connected and the same agent stays logged in
   void reserve(TServerStandIn.Client req, Msg m, int ref, String dnName) throws Exception
   {
      TServerStandIn.Dn d = dnName == null ? null : (TServerStandIn.Dn)s.dns.get(dnName);
      String agent = TServerStandIn.str(m, 14);
      if (d == null) { s.error(req, ref, TlibErr.TERR_DN_NOT_EXIST, dnName); return; }
      if (!d.loggedIn || (agent != null && !agent.equals(d.agentId))) { s.error(req, ref, TlibErr.TERR_SOFT_AGENT_NOT_LOGGED_IN, dnName); return; }
      Object[] r = (Object[])reserved.get(d);
      if (r != null && r[0] != req && s.clients.contains(r[0]) && d.agentId.equals(r[1])) { s.error(req, ref, TlibErr.TERR_AGENT_ALREADY_RESERVED, dnName); return; }
      reserved.put(d, new Object[] {req, d.agentId});
      Msg e = TServerStandIn.event(128, d.name, null);
      e.addStringAttrib(14, d.agentId);
      s.reply(req, e, ref);
   }

   // ------------------------------------------------------------------ user events

   // the event goes to the other clients registered on the communication DN; the sender gets EventACK
   void userEvent(TServerStandIn.Client req, Msg m, int ref) throws Exception
   {
      String name = TServerStandIn.str(m, 59);
      TServerStandIn.Dn d = name == null ? null : (TServerStandIn.Dn)s.dns.get(name);
      if (d == null) { s.error(req, ref, TlibErr.TERR_DN_NOT_EXIST, name); return; }
      if (!d.regs.contains(req) && !req.all) { s.error(req, ref, TlibErr.TERR_NOT_REGISTERED, name); return; }
      Msg e = new Msg(96);
      e.h = (Hashtable)m.h.clone();
      e.deleteAttrib(2);
      e.deleteAttrib(59);
      if (TServerStandIn.str(e, 20) == null) e.addStringAttrib(20, d.name);
      for (int i = 0; i < d.regs.size(); i++)
         if (d.regs.elementAt(i) != req) ((TServerStandIn.Client)d.regs.elementAt(i)).send(TServerStandIn.copy(e));
      s.reply(req, TServerStandIn.event(138, d.name, null), ref);
   }

   // ------------------------------------------------------------------ monitoring, mute, listen

   void monitor(TServerStandIn.Client req, Msg m, int id, int ref, TServerStandIn.Dn dn) throws Exception
   {
      String other = TServerStandIn.str(m, 24);
      Object[] now = (Object[])monitors.get(dn);
      if (id == 139 && (other == null || s.dns.get(other) == null || other.equals(dn.name))) {
         s.error(req, ref, TlibErr.TERR_INV_DEST_DN, dn.name);
         return;
      }
      if (id == 140 && (now == null || (other != null && !other.equals(now[0])))) {
         s.error(req, ref, TlibErr.TERR_INV_CMD_SEQ, dn.name);
         return;
      }
      int type = TServerStandIn.num(m, 101, 0);
      if (id == 139) monitors.put(dn, now = new Object[] {other, new Integer(type)});
      else monitors.remove(dn);
      Msg e = TServerStandIn.event(id == 139 ? 141 : 142, dn.name, null);
      e.addStringAttrib(24, (String)now[0]);
      e.addIntAttrib(101, ((Integer)now[1]).intValue());
      s.deliver(dn, e, req, ref);
   }

   // mute (143/144) is kept per party; listen disconnect (104/105) per party that no longer hears OtherDN's call
   void hearing(TServerStandIn.Client req, Msg m, int id, int ref, TServerStandIn.Dn dn, TServerStandIn.Call c, TServerStandIn.Party p) throws Exception
   {
      boolean mute = id == 143 || id == 144, on = id == 143 || id == 104;
      String other = TServerStandIn.str(m, 24);
      TServerStandIn.Party o = mute ? p : other == null ? null : c.party(other);
      if (o == null || o == p && !mute) { s.error(req, ref, TlibErr.TERR_INV_DEST_DN, dn.name); return; }
      if (p.state != TServerStandIn.ESTABLISHED) { s.error(req, ref, TlibErr.TERR_CTL_INV_CALL_STATE, dn.name); return; }
      Vector set = mute ? muted : unheard;
      String key = Long.toHexString(c.connId) + "/" + o.dn.name;
      if (set.contains(key) == on) { s.error(req, ref, TlibErr.TERR_INV_CMD_SEQ, dn.name); return; }
      if (on) set.addElement(key);
      else set.removeElement(key);
      Msg e = TServerStandIn.event(mute ? (on ? 145 : 146) : (on ? 106 : 107), dn.name, c);
      if (!mute) e.addStringAttrib(24, o.dn.name);
      s.deliver(dn, e, req, ref);
      if (!mute) {
         Msg x = TServerStandIn.event(on ? 106 : 107, o.dn.name, c);
         x.addStringAttrib(24, dn.name);
         s.deliver(o.dn, x, null, -1);
      }
   }

   // SetOperation 3/4 adds/deletes OtherDN as a party of the call; 1 gives the call the NewConnID
   void callInfo(TServerStandIn.Client req, Msg m, int ref, TServerStandIn.Dn dn, TServerStandIn.Call c) throws Exception
   {
      int op = TServerStandIn.num(m, 81, -1);
      String other = TServerStandIn.str(m, 24);
      TServerStandIn.Dn o = other == null ? null : (TServerStandIn.Dn)s.dns.get(other);
      long old = c.connId, now = old;
      try { now = m.getLongAttribValue(82); } catch (Exception x) { }
      if (op == 3 && o != null && c.party(other) == null) c.parties.addElement(s.new Party(o, TServerStandIn.ESTABLISHED));
      else if (op == 4 && o != null && o != dn && c.party(other) != null) c.parties.removeElement(c.party(other));
      else if (op == 1 && now != old && now != 0 && !s.calls.containsKey(new Long(now))) {
         s.calls.remove(new Long(old));
         c.connId = now;
         s.calls.put(new Long(now), c);
      } else {
         s.error(req, ref, TlibErr.TERR_INVALID_ATTR, dn.name);
         return;
      }
      for (Enumeration en = c.parties.elements(); en.hasMoreElements();) {
         TServerStandIn.Dn q = ((TServerStandIn.Party)en.nextElement()).dn;
         Msg e = s.withOther(TServerStandIn.event(112, q.name, c), c, q);
         e.addIntAttrib(81, op);
         if (now != old) e.addLongAttrib(10, old);
         s.deliver(q, e, req, q == dn ? ref : -1);
      }
   }

   // ------------------------------------------------------------------ mailbox and voice files

   // voice files open only under a mailbox login; logging out closes the DN's files
   void mailbox(TServerStandIn.Client req, Msg m, int id, int ref, TServerStandIn.Dn dn) throws Exception
   {
      String user = TServerStandIn.str(m, 35), file = TServerStandIn.str(m, 33);
      Integer h = new Integer(TServerStandIn.num(m, 34, -1));
      Object[] f = (Object[])voiceFiles.get(h);
      int err = 0;
      // A mailbox login here only checks that a password attribute is present and never compares
      // it with anything, so any password is accepted; a real server rejects a wrong password with
      // the invalid-password error.
      if (id == 40)
         err = mailboxes.get(dn) != null ? TlibErr.TERR_ALRDY_SIGN_IN_HERE : user == null || user.length() == 0 ? TlibErr.TERR_BAD_MAIL_NAME
            : TServerStandIn.str(m, 36) == null ? TlibErr.TERR_INV_PASSWD : 0;
      else if (id == 43)
         err = f == null || f[0] != dn ? TlibErr.TERR_INV_FILE_HND : 0;
      else if (mailboxes.get(dn) == null)
         err = TlibErr.TERR_INV_CMD_SEQ;
      else if (id == 42)
         err = file == null || file.length() == 0 ? TlibErr.TERR_INV_FNAME_FMT : 0;
      for (Enumeration en = voiceFiles.elements(); id == 42 && err == 0 && en.hasMoreElements();) {
         Object[] o = (Object[])en.nextElement();
         if (o[0] == dn && file.equals(o[1])) err = TlibErr.TERR_FILE_ALRDY_OPEN;
      }
      if (err != 0) { s.error(req, ref, err, dn.name); return; }
      Msg e = TServerStandIn.event(id + 39, dn.name, null);
      if (id == 40) {
         mailboxes.put(dn, user);
         e.addStringAttrib(35, user);
      } else if (id == 41) {
         e.addStringAttrib(35, (String)mailboxes.remove(dn));
         for (Enumeration en = voiceFiles.keys(); en.hasMoreElements();) {
            Object k = en.nextElement();
            if (((Object[])voiceFiles.get(k))[0] == dn) voiceFiles.remove(k);
         }
      } else if (id == 42) {
         h = new Integer(nextFileHandle++);
         voiceFiles.put(h, new Object[] {dn, file});
         e.addStringAttrib(33, file);
      } else {
         voiceFiles.remove(h);
      }
      if (id >= 42) e.addIntAttrib(34, h.intValue());
      s.deliver(dn, e, req, ref);
   }

   // ------------------------------------------------------------------ private services

   // service 0 with a KnowledgeWorker/PreviewInteraction message in UserData is answered in that protocol;
   // any other service passes its UserData to every party of the call as EventPrivateInfo
   void privateService(TServerStandIn.Client req, Msg m, int ref, TServerStandIn.Dn dn) throws Exception
   {
      int sid = TServerStandIn.num(m, 105, -1);
      TServerStandIn.Call c = null;
      if (m.h.containsKey(new Integer(9)) && (c = call(req, m, ref, dn)) == null) return;
      TKVList ud = null, kw = null;
      try { ud = m.getTKVListAttribValue(51); } catch (Exception x) { }
      try { kw = ud.TKVListGetListValue("message"); } catch (Exception x) { }
      Msg e = TServerStandIn.event(150, dn.name, c);
      e.addIntAttrib(105, sid);
      if (sid == 0 && kw != null) {
         try { e.addTKVListAttrib(51, knowledgeWorker(dn, c, kw)); }
         catch (Exception x) { s.error(req, ref, TlibErr.TERR_INVALID_ATTR, dn.name); return; }   // no header or body
         s.reply(req, e, ref);
         return;
      }
      if (ud != null) e.addTKVListAttrib(51, ud);
      s.deliver(dn, e, req, ref);
      for (int i = 0; c != null && i < c.parties.size(); i++) {
         TServerStandIn.Dn q = ((TServerStandIn.Party)c.parties.elementAt(i)).dn;
         if (q == dn) continue;
         Msg x = TServerStandIn.copy(e);
         x.addStringAttrib(20, q.name);
         s.deliver(q, x, null, -1);
      }
   }

   TKVList knowledgeWorker(TServerStandIn.Dn dn, TServerStandIn.Call c, TKVList kw) throws Exception
   {
      TKVList head = kw.TKVListGetListValue("header"), body = kw.TKVListGetListValue("body"), in, out = new TKVList();
      body.TKVListInitScanLoop();
      String name = body.TKVListNextPair().TKVListKey(), reply = "error", why = null;
      in = body.TKVListGetListValue(name);
      String status = text(in, "status");
      if (name.equals("onCallRequest")) {
         for (Enumeration en = s.calls.elements(); en.hasMoreElements() && c == null;) {
            TServerStandIn.Call k = (TServerStandIn.Call)en.nextElement();
            if (k.party(dn.name) != null && k.party(dn.name).state != TServerStandIn.HELD) c = k;
         }
         if (c == null) why = "no call on " + dn.name;
         else reply = "onCallResponse";
      } else if (c == null) {
         why = "no call";
      } else if (name.equals("previewInteractionResponse")) {
         if ("accepted".equals(status) || "rejected".equals(status)) {
            previews.put(c, status);
            reply = "previewInteractionAcknowledge";
            out.TKVListAddString("destinationDn", dn.name);
            out.TKVListAddString("status", status);
         } else why = "bad status " + status;
      } else if (name.equals("partyStatusResponse")) {
         int state = c.party(dn.name).state;
         if ("established".equals(status) && state == TServerStandIn.ESTABLISHED || "released".equals(status) && state != TServerStandIn.ESTABLISHED) {
            reply = "partyStatusAcknowledge";
            out.TKVListAddString("status", status);
         } else why = "party is not " + status;
      } else why = "unknown message " + name;
      if (name.equals("previewInteractionResponse")) out.TKVListAddString("dn", String.valueOf(text(in, "dn")));
      else out.TKVListAddString("dn", dn.name);
      if (c != null) out.TKVListAddString("connectionId", String.format("%016x", new Object[] {new Long(c.connId)}));
      if (why != null) {
         out.TKVListAddString("errorCode", "1");
         out.TKVListAddString("reason", why);
      }
      TKVList rb = new TKVList(), msg = new TKVList(), ud = new TKVList();
      rb.TKVListAddList(reply, out);
      msg.TKVListAddList("header", head);
      msg.TKVListAddList("body", rb);
      ud.TKVListAddList("message", msg);
      return ud;
   }

   static String text(TKVList l, String key)
   {
      try { return l.TKVListGetStringValue(key); } catch (Exception x) { return null; }
   }

   // ------------------------------------------------------------------ network operations

   // HomeLocation names the site the operation goes to: the stand-in's own location is the only one it reaches
   void network(TServerStandIn.Client req, Msg m, int id, int ref, TServerStandIn.Dn dn, TServerStandIn.Call c) throws Exception
   {
      Net n = null;
      for (int i = 0; i < network.size(); i++) {
         Net x = (Net)network.elementAt(i);
         if (x.by == dn && (x.c == c || x.k == c)) n = x;
      }
      TServerStandIn.Party p = n == null ? c.party(dn.name) : n.c.party(dn.name);
      TServerStandIn.Dn to = (TServerStandIn.Dn)s.dns.get(String.valueOf(TServerStandIn.str(m, 24)));
      boolean start = id == 171 || id == 176;
      TServerStandIn.Party kd = n == null ? null : n.k.party(n.dest.name), kb = n == null ? null : n.k.party(dn.name);
      int err = !TServerStandIn.LOCATION.equals(TServerStandIn.str(m, 75)) ? TlibErr.TERR_ISCC_BAD_LOCATION_SPECIFIED
         : (id != 177 && start == (n != null)) || p == null || (start && p.state != TServerStandIn.ESTABLISHED) ? TlibErr.TERR_CTL_INV_CALL_STATE
         : start && (to == null || c.party(to.name) != null) ? TlibErr.TERR_INV_DEST_DN
         : start && s.busy(to) ? TlibErr.TERR_DN_BUSY
         : id >= 172 && id <= 174 && (kd == null || kb == null || (id != 173 && kd.state != TServerStandIn.ESTABLISHED))
            ? TlibErr.TERR_CTL_INV_CALL_STATE : 0;
      if (err != 0) { s.error(req, ref, err, dn.name); return; }
      if (id == 177) {   // RequestNetworkPrivateService: to this DN and to its network partner, if any
         Msg e = TServerStandIn.event(179, dn.name, c);
         e.addIntAttrib(105, TServerStandIn.num(m, 105, -1));
         s.deliver(dn, e, req, ref);
         if (n != null && n.k.party(n.dest.name) != null) {
            Msg x = TServerStandIn.event(179, n.dest.name, n.k);
            x.addIntAttrib(105, TServerStandIn.num(m, 105, -1));
            s.deliver(n.dest, x, null, -1);
         }
         return;
      }
      if (id == 171) {   // RequestNetworkConsult: hold the call, a consult call rings at OtherDN
         n = new Net();
         n.by = dn; n.dest = to; n.c = c;
         n.k = s.new Call();
         n.k.connId = ++s.nextConnId;
         n.k.type = 4;
         s.calls.put(new Long(n.k.connId), n.k);
         network.addElement(n);
         hold(n.c, dn, true);
         n.k.parties.addElement(s.new Party(dn, TServerStandIn.DIALING));
         Msg e = TServerStandIn.event(61, dn.name, n.k);
         e.addStringAttrib(24, to.name);
         s.deliver(dn, e, null, -1);
         n.k.parties.addElement(s.new Party(to, TServerStandIn.RINGING));
         s.ring(n.k, to, dn.name);
      } else if (id == 176) {   // RequestNetworkSingleStepTransfer
         n = new Net();
         n.by = dn; n.dest = to; n.c = c; n.state = 3;
         String from = c.other(dn);
         s.release(c, p, null, -1, 1);
         c.parties.addElement(s.new Party(to, TServerStandIn.RINGING));
         s.ring(c, to, from);
      } else if (id == 172) {   // RequestNetworkAlternate
         n.state = n.state == 1 ? 2 : 1;
         hold(n.k, dn, n.state == 2);
         hold(n.c, dn, n.state == 1);
      } else if (id == 175) {   // RequestNetworkReconnect: the consult call ends, the held call comes back
         n.state = 5;
         while (n.k.parties.size() > 0) s.release(n.k, (TServerStandIn.Party)n.k.parties.elementAt(0), null, -1, 0);
         if (p.state == TServerStandIn.HELD) hold(n.c, dn, false);
      } else {   // 173 RequestNetworkTransfer / 174 RequestNetworkMerge: OtherDN joins the held call
         n.state = id == 173 ? 3 : 4;
         TServerStandIn.Party d = kd;
         s.release(n.k, kb, null, -1, id == 173 ? 1 : 2);
         s.calls.remove(new Long(n.k.connId));
         if (id == 173) s.release(n.c, p, null, -1, 1);
         else if (p.state == TServerStandIn.HELD) hold(n.c, dn, false);
         n.c.parties.addElement(d);
         Msg e = s.withOther(TServerStandIn.event(68, d.dn.name, n.c), n.c, d.dn);
         e.addLongAttrib(10, n.k.connId);
         s.deliver(d.dn, e, null, -1);
         s.tell(n.c, d, id == 173 ? 68 : 69, id == 173 ? dn.name : d.dn.name, id == 173 ? 7 : 9, null, null, -1);
      }
      if (n.state >= 3) network.removeElement(n);
      TServerStandIn.Party d = n.k == null || n.k.party(n.dest.name) == null ? n.c.party(n.dest.name) : n.k.party(n.dest.name);
      Msg e = TServerStandIn.event(178, dn.name, n.c);
      e.addIntAttrib(136, n.state);
      e.addIntAttrib(137, d == null ? 3 : d.state == TServerStandIn.RINGING ? 2 : 4);
      e.addStringAttrib(139, dn.name);
      e.addStringAttrib(140, n.dest.name);
      e.addStringAttrib(24, n.dest.name);
      s.deliver(dn, e, req, ref);
   }

   void hold(TServerStandIn.Call c, TServerStandIn.Dn dn, boolean on) throws Exception
   {
      TServerStandIn.Party p = c.party(dn.name);
      p.state = on ? TServerStandIn.HELD : TServerStandIn.ESTABLISHED;
      s.deliver(dn, s.withOther(TServerStandIn.event(on ? 66 : 67, dn.name, c), c, dn), null, -1);
   }
}
