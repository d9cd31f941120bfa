// Stand-in for a T-Server (the telephony server that Daldario.TLib and Daldario.JTele are clients of).
// No machine here runs a T-Server; this small server speaks the same wire format on 127.0.0.1 and keeps
// real state: which client registered which DN, each DN's agent state, calls with their ConnIDs, parties
// and user data. Start: java -cp target/classes:target/test-classes stubs.tserver.TServerStandIn <port> [dn,dn,...]
package stubs.tserver;

import Daldario.ComLib.Pack.Msg;
import Daldario.ComLib.Pack.PackedMsgLib;
import Daldario.ComLib.TKV.TKVList;
import Daldario.ComLib.TKV.TKVPair;
import Daldario.TLib.TEventMask;
import Daldario.TLib.TlibErr;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class TServerStandIn extends Thread
{
   public static final String DEFAULT_DNS = "1001,1002,1003,1004";
   public static final String VERSION = "T-Server stand-in 7.0";
   public static final String LOCATION = "StandInSwitch";
   static final int MAX_DATA = PackedMsgLib.MAX_DATA_LEN;

   // party states
   static final int DIALING = 1, RINGING = 2, ESTABLISHED = 3, HELD = 4, BUSY = 5;

   ServerSocket listener;
   Hashtable dns = new Hashtable();          // name -> Dn
   Hashtable calls = new Hashtable();        // Long connId -> Call
   Vector clients = new Vector();
   long nextConnId = 0x0100000000000000L;
   int sessionId = (int)(System.currentTimeMillis() & 0x7FFFFFF) + 1;

   class Dn {
      String name;
      Vector regs = new Vector();
      boolean loggedIn, ready, dnd, mwi;
      String agentId, queue, idleReason, forwardTo;
      int workMode, forwardMode;
      Dn(String n) { name = n; }
      int agentStatus() { return !loggedIn ? 0 : (ready ? 2 : 3); }
   }

   class Party {
      Dn dn; int state;
      Party(Dn d, int s) { dn = d; state = s; }
   }

   class Call {
      long connId; int type = 1;
      Vector parties = new Vector();
      TKVList userData = new TKVList();
      Party party(String dn) {
         for (int i = 0; i < parties.size(); i++)
            if (((Party)parties.elementAt(i)).dn.name.equals(dn)) return (Party)parties.elementAt(i);
         return null;
      }
      String other(Dn me) {
         for (int i = 0; i < parties.size(); i++)
            if (((Party)parties.elementAt(i)).dn != me) return ((Party)parties.elementAt(i)).dn.name;
         return null;
      }
   }

   class Client extends Thread {
      Socket s; OutputStream out; String app;
      boolean all; TEventMask mask = new TEventMask();
      Client(Socket s) throws IOException { this.s = s; out = s.getOutputStream(); setDaemon(true); }

      public void run() {
         try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] head = new byte[4];
            while (true) {
               in.readFully(head, 0, 2);
               if (head[0] == 'p' && head[1] == '2') {      // ADDP packet: 'p' '2' cmd u24
                  byte[] a = new byte[4];
                  in.readFully(a);
                  if (a[0] == 'P')
                     write(new byte[] {'p', '2', 'p', a[1], a[2], a[3]});
                  continue;
               }
               in.readFully(head, 2, 2);
               int len = ((head[0] & 0xFF) << 24) | ((head[1] & 0xFF) << 16) | ((head[2] & 0xFF) << 8) | (head[3] & 0xFF);
               if (len < 5 || len > MAX_DATA) break;
               byte[] data = new byte[len];
               in.readFully(data);
               if (len == 28 && new String(data, 0, 24).equals("$PACKET EXTENSION V1.00$")) {
                  data = new byte[((data[24] & 0xFF) << 24) | ((data[25] & 0xFF) << 16) | ((data[26] & 0xFF) << 8) | (data[27] & 0xFF)];
                  for (int got = 0; got < data.length; got += len) {   // the chunks that follow
                     len = in.readInt();
                     if (len <= 0 || got + len > data.length) throw new IOException("bad extended packet");
                     in.readFully(data, got, len);
                  }
                  len = data.length;
               }
               Msg m = new PackedMsgLib(data, 0, len).unpack();
               synchronized (TServerStandIn.this) { handle(this, m); }
            }
         } catch (Exception e) {
         }
         synchronized (TServerStandIn.this) { drop(this); }
      }

      synchronized void write(byte[] b) {
         try { out.write(b); out.flush(); } catch (IOException e) { }
      }

      void send(Msg m) {
         if (m.getMsgId() != 52 && m.getMsgId() != 95 && !mask.TMaskIsSet(m.getMsgId())) return;
         try {
            PackedMsgLib p = m.pack();
            if (p.RetrLen() - 4 > MAX_DATA) {   // no event passes the client's frame limit
               Msg e = new Msg(52);
               for (int id : new int[] {2, 9, 20}) if (m.h.get(new Integer(id)) != null) e.h.put(new Integer(id), m.h.get(new Integer(id)));
               e.addIntAttrib(46, TlibErr.TERR_BAD_MSG_LENGTH);
               e.addStringAttrib(1, TlibErr.ErrcodeToString(TlibErr.TERR_BAD_MSG_LENGTH));
               p = e.pack();
            }
            synchronized (this) { p.SendToSocket(s); }
         } catch (Exception e) { }
      }
   }

   public TServerStandIn(int port, String dnList) throws IOException
   {
      listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
      String[] names = (dnList == null ? DEFAULT_DNS : dnList).split(",");
      for (int i = 0; i < names.length; i++)
         if (names[i].trim().length() > 0) dns.put(names[i].trim(), new Dn(names[i].trim()));
      setDaemon(true);
   }

   public int getPort() { return listener.getLocalPort(); }

   public void run()
   {
      try {
         while (true) {
            Client c = new Client(listener.accept());
            synchronized (this) { clients.addElement(c); }
            c.start();
         }
      } catch (IOException e) { }
   }

   public synchronized void close()
   {
      try { listener.close(); } catch (IOException e) { }
      for (int i = 0; i < clients.size(); i++)
         try { ((Client)clients.elementAt(i)).s.close(); } catch (IOException e) { }
   }

   public static void main(String[] args) throws Exception
   {
      if (args.length < 1) {
         System.out.println("usage: TServerStandIn <port> [dn,dn,...]  (default DNs " + DEFAULT_DNS + ")");
         return;
      }
      TServerStandIn s = new TServerStandIn(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
      System.out.println(VERSION + " on 127.0.0.1:" + s.getPort() + ", DNs " + s.dns.keySet());
      s.run();
   }

   // ------------------------------------------------------------------ helpers

   void drop(Client c)
   {
      clients.removeElement(c);
      for (Enumeration e = dns.elements(); e.hasMoreElements();)
         ((Dn)e.nextElement()).regs.removeElement(c);
      try { c.s.close(); } catch (IOException e) { }
   }

   static String str(Msg m, int id) { try { return m.getStringAttribValue(id); } catch (Exception e) { return null; } }
   static int num(Msg m, int id, int def) { try { return m.getIntAttribValue(id); } catch (Exception e) { return def; } }

   static Msg event(int id, String dn, Call c)
   {
      Msg e = new Msg(id);
      if (dn != null) e.addStringAttrib(20, dn);
      if (c != null) { e.addLongAttrib(9, c.connId); e.addIntAttrib(54, c.type); }
      return e;
   }

   // sends ev about dn to every client that registered it; the requester gets the ReferenceID
   void deliver(Dn dn, Msg ev, Client req, int ref)
   {
      Vector to = new Vector(dn.regs);
      for (int i = 0; i < clients.size(); i++) {
         Client c = (Client)clients.elementAt(i);
         if (c.all && !to.contains(c)) to.addElement(c);
      }
      if (req != null && ref != -1 && !to.contains(req)) to.addElement(req);
      for (int i = 0; i < to.size(); i++) {
         Client c = (Client)to.elementAt(i);
         Msg m = copy(ev);
         if (c == req && ref != -1) m.addIntAttrib(2, ref);
         c.send(m);
      }
   }

   void reply(Client req, Msg ev, int ref)
   {
      if (ref != -1) ev.addIntAttrib(2, ref);
      req.send(ev);
   }

   void error(Client req, int ref, int code, String dn)
   {
      Msg e = event(52, dn, null);
      e.addIntAttrib(46, code);
      e.addStringAttrib(1, TlibErr.ErrcodeToString(code));
      reply(req, e, ref);
   }

   static Msg copy(Msg m)
   {
      Msg r = new Msg(m.getMsgId());
      r.h = (Hashtable)m.h.clone();
      return r;
   }

   static int size(Msg m) throws Exception { return m.pack().RetrLen() - 4; }

   boolean busy(Dn d)
   {
      return d.dnd || inCall(d);
   }

   boolean inCall(Dn d)
   {
      for (Enumeration e = calls.elements(); e.hasMoreElements();) {
         Party p = ((Call)e.nextElement()).party(d.name);
         if (p != null && p.state != HELD) return true;
      }
      return false;
   }

   Msg withOther(Msg e, Call c, Dn me)
   {
      String o = c.other(me);
      if (o != null) e.addStringAttrib(24, o);
      return e;
   }

   // ------------------------------------------------------------------ requests

   void handle(Client req, Msg m) throws Exception
   {
      int id = m.getMsgId();
      int ref = num(m, 2, -1);
      String dnName = str(m, 20);

      switch (id) {
      case 0:   // RequestRegisterClient
         req.app = str(m, 64);
         Msg lc = new Msg(95);
         lc.addIntAttrib(95, 0);
         lc.addIntAttrib(108, sessionId);
         req.send(lc);
         return;
      case 1: { // RequestQueryServer
         Msg e = new Msg(93);
         e.addStringAttrib(61, VERSION);
         e.addIntAttrib(62, 0);
         reply(req, e, ref);
         return;
      }
      case 5:   // RequestRegisterAll
         req.all = true;
         reply(req, new Msg(55), ref);
         return;
      case 6:
         req.all = false;
         reply(req, new Msg(56), ref);
         return;
      case 7:   // RequestSetInputMask
         try { req.mask = new TEventMask(m.getBStringAttribValue(45), 2); } catch (Exception e) { }
         return;
      case 121: // RequestQuerySwitch
         querySwitch(req, m, ref);
         return;
      case 136: // RequestQueryLocation
         queryLocation(req, m, ref);
         return;
      }

      Dn dn = dnName == null ? null : (Dn)dns.get(dnName);
      if (dn == null) {
         error(req, ref, TlibErr.TERR_DN_NOT_EXIST, dnName);
         return;
      }
      if (id == 3) {         // RequestRegisterAddress
         if (!dn.regs.contains(req)) dn.regs.addElement(req);
         Msg e = event(53, dn.name, null);
         TKVList ext = new TKVList();
         ext.TKVListAddInt("AgentStatus", dn.agentStatus());
         e.addTKVListAttrib(53, ext);
         reply(req, e, ref);
         return;
      }
      if (!dn.regs.contains(req) && !req.all) {
         error(req, ref, TlibErr.TERR_NOT_REGISTERED, dn.name);
         return;
      }
      if (id == 4) {         // RequestUnregisterAddress
         dn.regs.removeElement(req);
         reply(req, event(54, dn.name, null), ref);
         return;
      }
      if (id == 2) {
         queryAddress(req, m, ref, dn);
         return;
      }
      if ((id >= 8 && id <= 13) || id == 130 || (id >= 34 && id <= 35) || (id >= 46 && id <= 47)) {
         agent(req, m, ref, dn, id);
         return;
      }
      if (id == 14) {
         makeCall(req, m, ref, dn);
         return;
      }

      Call c = null;
      try { c = (Call)calls.get(new Long(m.getLongAttribValue(9))); } catch (Exception e) { }
      Party p = c == null ? null : c.party(dn.name);
      if (p == null) {
         error(req, ref, TlibErr.TERR_INV_CONNID, dn.name);
         return;
      }
      switch (id) {
      case 16:  // RequestAnswerCall
         if (p.state != RINGING) break;
         for (int i = 0; i < c.parties.size(); i++) {
            Party q = (Party)c.parties.elementAt(i);
            q.state = ESTABLISHED;
            deliver(q.dn, withOther(event(64, q.dn.name, c), c, q.dn), req, q == p ? ref : -1);
         }
         return;
      case 17:  // RequestReleaseCall
         release(c, p, req, ref, 0);
         if (c.parties.size() == 1) release(c, (Party)c.parties.elementAt(0), req, -1, 5);
         else tell(c, null, 70, dn.name, 0, null, null, -1);
         return;
      case 22: {  // RequestDeleteFromConference
         Party t = c.party(String.valueOf(str(m, 24)));
         if (p.state != ESTABLISHED || c.parties.size() < 3) break;
         if (t == null || t == p) { error(req, ref, TlibErr.TERR_DN_NOT_EXIST, dn.name); return; }
         release(c, t, null, -1, 0);
         tell(c, null, 70, t.dn.name, 8, req, dn, ref);
         return;
      }
      case 20:  // RequestInitiateConference
      case 23: {  // RequestInitiateTransfer
         Dn to = (Dn)dns.get(String.valueOf(str(m, 24)));
         if (p.state != ESTABLISHED) break;
         if (to == null || c.party(to.name) != null) { error(req, ref, TlibErr.TERR_DN_NOT_EXIST, dn.name); return; }
         if (busy(to)) { error(req, ref, TlibErr.TERR_DN_BUSY, dn.name); return; }
         p.state = HELD;
         deliver(dn, withOther(event(66, dn.name, c), c, dn), req, ref);
         Call k = new Call();
         k.connId = ++nextConnId;
         k.type = 4;
         k.userData = new TKVList(c.userData.pack_kv_list());
         calls.put(new Long(k.connId), k);
         k.parties.addElement(new Party(dn, DIALING));
         Msg e = event(61, dn.name, k);
         e.addStringAttrib(24, to.name);
         deliver(dn, e, req, ref);
         k.parties.addElement(new Party(to, RINGING));
         ring(k, to, dn.name);
         return;
      }
      case 21:  // RequestCompleteConference
      case 26: {  // RequestCompleteTransfer
         Call k = null;
         try { k = (Call)calls.get(new Long(m.getLongAttribValue(id == 26 ? 11 : 12))); } catch (Exception ex) { }
         Party kp = k == null || k == c ? null : k.party(dn.name);
         if (kp == null) { error(req, ref, TlibErr.TERR_INV_CONNID, dn.name); return; }
         Party q = (Party)k.parties.elementAt(k.parties.elementAt(0) == kp ? 1 : 0);
         if (p.state != HELD || k.parties.size() != 2 || (id == 21 && q.state != ESTABLISHED)) break;
         if (id == 26) release(c, p, req, ref, 1);
         release(k, kp, req, id == 21 ? ref : -1, id == 26 ? 1 : 2);
         calls.remove(new Long(k.connId));
         c.parties.addElement(q);
         if (id == 21) {
            p.state = ESTABLISHED;
            deliver(dn, event(67, dn.name, c), req, ref);
         }
         Msg e = withOther(event(68, q.dn.name, c), c, q.dn);
         e.addLongAttrib(10, k.connId);
         e.addStringAttrib(28, dn.name);
         e.addIntAttrib(31, id == 26 ? 7 : 9);
         deliver(q.dn, e, null, -1);
         tell(c, q, id == 26 ? 68 : 69, id == 26 ? dn.name : q.dn.name, id == 26 ? 7 : 9, null, null, -1);
         return;
      }
      case 25: {  // RequestSingleStepTransfer
         Dn to = (Dn)dns.get(String.valueOf(str(m, 24)));
         if (p.state != ESTABLISHED) break;
         if (to == null || c.party(to.name) != null) { error(req, ref, TlibErr.TERR_DN_NOT_EXIST, dn.name); return; }
         if (busy(to)) { error(req, ref, TlibErr.TERR_DN_BUSY, dn.name); return; }
         String from = c.other(dn);
         release(c, p, req, ref, 1);
         c.parties.addElement(new Party(to, RINGING));
         ring(c, to, from);
         tell(c, (Party)c.parties.lastElement(), 68, dn.name, 7, null, null, -1);
         return;
      }
      case 110: // RequestClearCall
         while (c.parties.size() > 0) {
            Party q = (Party)c.parties.elementAt(0);
            release(c, q, req, q == p ? ref : -1, 19);
         }
         return;
      case 103: { // RequestRedirectCall
         Dn to = (Dn)dns.get(String.valueOf(str(m, 24)));
         if (p.state != RINGING) break;
         if (to == null) { error(req, ref, TlibErr.TERR_DN_NOT_EXIST, dn.name); return; }
         if (busy(to)) { error(req, ref, TlibErr.TERR_DN_BUSY, dn.name); return; }
         String from = c.other(dn);
         release(c, p, req, ref, 22);
         c.parties.addElement(new Party(to, RINGING));
         ring(c, to, from);
         return;
      }
      case 18:  // RequestHoldCall
      case 19:  // RequestRetrieveCall
         if (p.state != (id == 18 ? ESTABLISHED : HELD)) break;
         p.state = id == 18 ? HELD : ESTABLISHED;
         deliver(dn, withOther(event(id == 18 ? 66 : 67, dn.name, c), c, dn), req, ref);
         return;
      case 30: case 31: case 32: case 33:
         userData(req, m, ref, c, dn, id);
         return;
      case 108: { // RequestQueryCall
         Msg e = withOther(event(109, dn.name, c), c, dn);
         TKVList ext = new TKVList();
         for (int i = 0; i < c.parties.size(); i++) {
            Party q = (Party)c.parties.elementAt(i);
            ext.TKVListAddInt(q.dn.name, q.state);
         }
         e.addTKVListAttrib(53, ext);
         e.addTKVListAttrib(51, c.userData);
         reply(req, e, ref);
         return;
      }
      default:
         error(req, ref, TlibErr.TERR_UNSUP_OPER, dn.name);
         return;
      }
      error(req, ref, TlibErr.TERR_CTL_INV_CALL_STATE, dn.name);
   }

   void release(Call c, Party p, Client req, int ref, int state) throws Exception
   {
      Msg e = withOther(event(65, p.dn.name, c), c, p.dn);
      if (state != 0) e.addIntAttrib(13, state);
      c.parties.removeElement(p);
      if (c.parties.isEmpty()) calls.remove(new Long(c.connId));
      deliver(p.dn, e, req, ref);
   }

   // tells every party of c but 'skip' that a party changed: ThirdPartyDN 'third' in role 'role';
   // the requester's DN gets the ReferenceID
   void tell(Call c, Party skip, int ev, String third, int role, Client req, Dn reqDn, int ref) throws Exception
   {
      for (int i = 0; i < c.parties.size(); i++) {
         Party q = (Party)c.parties.elementAt(i);
         if (q == skip) continue;
         Msg e = withOther(event(ev, q.dn.name, c), c, q.dn);
         e.addStringAttrib(28, third);
         if (role != 0) e.addIntAttrib(31, role);
         deliver(q.dn, e, q.dn == reqDn ? req : null, q.dn == reqDn ? ref : -1);
      }
   }

   void ring(Call c, Dn to, String from) throws Exception
   {
      Msg e = event(60, to.name, c);
      e.addStringAttrib(24, from);
      e.addStringAttrib(19, from);
      e.addStringAttrib(18, to.name);
      if (!c.userData.isEmpty()) e.addTKVListAttrib(51, c.userData);
      deliver(to, e, null, -1);
   }

   void makeCall(Client req, Msg m, int ref, Dn dn) throws Exception
   {
      Dn to = (Dn)dns.get(String.valueOf(str(m, 24)));
      if (to == null || to == dn) { error(req, ref, TlibErr.TERR_DN_NOT_EXIST, dn.name); return; }
      if (inCall(dn)) { error(req, ref, TlibErr.TERR_ORIG_DN_BUSY, dn.name); return; }
      if (to.forwardTo != null && (to.forwardMode != 2 || busy(to)) && dns.get(to.forwardTo) != null)
         to = (Dn)dns.get(to.forwardTo);
      Call c = new Call();
      c.connId = ++nextConnId;
      try { c.userData = m.getTKVListAttribValue(51); } catch (Exception e) { }
      calls.put(new Long(c.connId), c);
      Party p = new Party(dn, DIALING);
      c.parties.addElement(p);
      Msg e = event(61, dn.name, c);
      e.addStringAttrib(24, to.name);
      if (!c.userData.isEmpty()) e.addTKVListAttrib(51, c.userData);
      if (size(e) + 64 > MAX_DATA) {
         calls.remove(new Long(c.connId));
         error(req, ref, TlibErr.TERR_BAD_MSG_LENGTH, dn.name);
         return;
      }
      deliver(dn, e, req, ref);
      if (busy(to)) {
         p.state = BUSY;
         Msg b = event(63, dn.name, c);
         b.addStringAttrib(24, to.name);
         deliver(dn, b, null, -1);
         return;
      }
      c.parties.addElement(new Party(to, RINGING));
      ring(c, to, dn.name);
   }

   void agent(Client req, Msg m, int ref, Dn dn, int id)
   {
      String queue = str(m, 21);
      int ev;
      if (id == 8) {
         String agent = str(m, 14);
         if (dn.loggedIn) { error(req, ref, TlibErr.TERR_SOFT_AGENT_ALREADY_LOGGED_IN, dn.name); return; }
         if (agent == null || agent.length() == 0) { error(req, ref, TlibErr.TERR_SOFT_AGENT_WRONG_ID, dn.name); return; }
         for (Enumeration e = dns.elements(); e.hasMoreElements();) {
            Dn o = (Dn)e.nextElement();
            if (o.loggedIn && agent.equals(o.agentId)) { error(req, ref, TlibErr.TERR_SOFT_AGENT_ID_IN_USE, dn.name); return; }
         }
         dn.loggedIn = true; dn.ready = false; dn.agentId = agent; dn.queue = queue;
         dn.workMode = num(m, 16, 0);
         ev = 73;
      } else if (id == 12 || id == 13) {
         dn.dnd = id == 12; ev = id == 12 ? 77 : 78;
      } else if (id == 46 || id == 47) {
         dn.mwi = id == 46; ev = id == 46 ? 90 : 91;
      } else if (id == 34) {
         String to = str(m, 24);
         if (to == null || dns.get(to) == null || to.equals(dn.name)) { error(req, ref, TlibErr.TERR_DN_NOT_EXIST, dn.name); return; }
         dn.forwardTo = to; dn.forwardMode = num(m, 67, 0); ev = 88;
      } else if (id == 35) {
         dn.forwardTo = null; dn.forwardMode = 0; ev = 89;
      } else if (!dn.loggedIn) {
         error(req, ref, TlibErr.TERR_SOFT_AGENT_NOT_LOGGED_IN, dn.name);
         return;
      } else if (id == 9) {
         dn.loggedIn = false; dn.ready = false; ev = 74;
      } else if (id == 130) {
         dn.idleReason = str(m, 94); ev = 131;
      } else {
         dn.ready = id == 10; dn.workMode = num(m, 16, dn.workMode); ev = id == 10 ? 75 : 76;
      }
      Msg e = event(ev, dn.name, null);
      if (dn.loggedIn || ev == 74) {
         if (dn.agentId != null) e.addStringAttrib(14, dn.agentId);
         if (dn.queue != null) e.addStringAttrib(21, dn.queue);
         e.addIntAttrib(16, dn.workMode);
      }
      if (ev == 88) { e.addStringAttrib(24, dn.forwardTo); e.addIntAttrib(67, dn.forwardMode); }
      if (ev == 131 && dn.idleReason != null) e.addStringAttrib(94, dn.idleReason);
      deliver(dn, e, req, ref);
   }

   void userData(Client req, Msg m, int ref, Call c, Dn dn, int id) throws Exception
   {
      TKVList ud = new TKVList(c.userData.pack_kv_list());
      if (id == 32) {
         ud.TKVListDeleteAll();
      } else if (id == 33) {
         String key = str(m, 52);
         if (key == null || ud.TKVListDeletePair(key) != TKVList.KVResultSuccessful) {
            error(req, ref, TlibErr.TERR_INVALID_ATTR, dn.name);
            return;
         }
      } else {
         TKVList in;
         try { in = m.getTKVListAttribValue(51); } catch (Exception e) { error(req, ref, TlibErr.TERR_INVALID_ATTR, dn.name); return; }
         in.TKVListInitScanLoop();
         for (TKVPair p; (p = in.TKVListNextPair()) != null;) {
            if (id == 31) ud.TKVListDeletePair(p.TKVListKey());
            ud.TKVListAddPair(p);
         }
      }
      Msg e = event(85, dn.name, c);
      e.addTKVListAttrib(51, ud);
      if (size(e) + 64 > MAX_DATA) {   // every event stays below the client's frame limit
         error(req, ref, TlibErr.TERR_BAD_MSG_LENGTH, dn.name);
         return;
      }
      c.userData = ud;
      for (int i = 0; i < c.parties.size(); i++) {
         Party q = (Party)c.parties.elementAt(i);
         Msg x = copy(e);
         x.deleteAttrib(20);
         x.addStringAttrib(20, q.dn.name);
         deliver(q.dn, x, req, q.dn == dn ? ref : -1);
      }
   }

   void queryAddress(Client req, Msg m, int ref, Dn dn) throws Exception
   {
      int type = num(m, 56, 0);
      int status;
      Msg e = event(92, dn.name, null);
      switch (type) {
      case 0:   // AddressInfoAddressStatus
         status = 0;
         for (Enumeration en = calls.elements(); en.hasMoreElements();) {
            Party p = ((Call)en.nextElement()).party(dn.name);
            if (p != null) status = new int[] {0, 2, 4, 3, 5, 2}[p.state];
         }
         break;
      case 1:   // AddressInfoMessageWaitingStatus
         status = dn.mwi ? 1 : 0;
         break;
      case 3:   // AddressInfoCallForwardingStatus
         status = dn.forwardTo == null ? 0 : dn.forwardMode;
         if (dn.forwardTo != null) e.addStringAttrib(24, dn.forwardTo);
         break;
      case 4:   // AddressInfoAgentStatus
         status = dn.agentStatus();
         if (dn.loggedIn) e.addStringAttrib(14, dn.agentId);
         break;
      case 10:  // AddressInfoSendAllCallsStatus (do not disturb)
         status = dn.dnd ? 1 : 0;
         break;
      default:
         error(req, ref, TlibErr.TERR_UNSUP_OPER, dn.name);
         return;
      }
      e.addIntAttrib(56, type);
      e.addIntAttrib(57, status);
      TKVList ext = new TKVList();
      ext.TKVListAddInt("AgentStatus", dn.agentStatus());
      e.addTKVListAttrib(53, ext);
      reply(req, e, ref);
   }

   void querySwitch(Client req, Msg m, int ref)
   {
      int type = num(m, 88, 1);
      if (type != 1) { error(req, ref, TlibErr.TERR_UNSUP_OPER, null); return; }
      long now = System.currentTimeMillis();
      Msg e = new Msg(122);
      e.addIntAttrib(88, type);
      e.addIntAttrib(86, (int)(now / 1000));
      e.addIntAttrib(87, (int)(now % 1000) * 1000);
      reply(req, e, ref);
   }

   void queryLocation(Client req, Msg m, int ref) throws Exception
   {
      String loc = str(m, 69);
      int type = num(m, 98, 0);
      if (loc != null && !loc.equals(LOCATION)) { error(req, ref, TlibErr.TERR_INVALID_ATTR, null); return; }
      Msg e = new Msg(137);
      e.addIntAttrib(98, type);
      e.addStringAttrib(69, LOCATION);
      TKVList ext = new TKVList();
      ext.TKVListAddString("Location", LOCATION);
      ext.TKVListAddInt("DNs", dns.size());
      ext.TKVListAddInt("Calls", calls.size());
      e.addTKVListAttrib(53, ext);
      reply(req, e, ref);
   }
}
