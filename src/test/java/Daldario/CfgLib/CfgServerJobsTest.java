/*
 * Drives CfgLib's client classes against a CfgServerStandIn built fresh for each test from a seed
 * file. start() creates the server, and stop() closes every client recorded in opened before
 * closing the server. Most tests use the nested Client, which queues each dispatched event so that
 * next() can check type and request id in arrival order; assertions must therefore follow the
 * order in which the server sends events. Other checks go through a Consumer proxy,
 * CfgSyncOperation's blocking calls and its popEvent queue, or a connection listener. Together
 * they cover registration, filtered reads, edits with notifications, session restore and timeouts.
 */
package Daldario.CfgLib;

import Daldario.ComLib.TKV.TKVList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.cfgserver.CfgSeedLoader;
import stubs.cfgserver.CfgServerStandIn;

import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/** CfgLib's jobs against the Configuration Server stand-in, through CfgClientProvider and CfgSyncOperation. */
public class CfgServerJobsTest
{
    /**
     * Object type value used by every skill request below; each call wraps it in a new
     * CfgObjectType.
     */
    private static final int SKILL = CfgObjectType.CFGSkill;
    private CfgServerStandIn server;
    /**
     * Clients created by client() or added by a test; stop() closes them in insertion order before
     * the server, so a failing test leaves no socket open. It is a raw Vector, so entries are cast
     * back to CfgClient.
     */
    private final Vector opened = new Vector();

    /** A client as applications write one: events through cfgClientDispatchFunction, results to consumers. */
    static class Client extends CfgClientProvider
    {
        // no initialiser: events of the registration may come during super()
        private LinkedBlockingQueue events;

        /**
         * Connects and registers synchronously as application "desktop" of type agent desktop,
         * passing 5000 through to the provider. A refused login makes this constructor throw
         * CfgNotConnectedException, as connectRegisterAndClose shows.
         */
        Client(int port, String user, String password) throws Exception
        {
            super("127.0.0.1", port, new CfgAppType(CfgAppType.CFGAgentDesktop), "desktop", "apppass", user, password, 5000);
        }

        /**
         * The queue is created on first use rather than by a field initialiser: an initialiser
         * would run after super() and replace a queue that may already hold the registration
         * event. The method is synchronized so the dispatch thread and the test thread cannot each
         * create their own queue.
         */
        private synchronized LinkedBlockingQueue queue()
        {
            if(events == null)
                events = new LinkedBlockingQueue();
            return events;
        }

        /**
         * Runs on the client's dispatch thread for every event, including the registration answer
         * and unsolicited notifications. On a disconnect it closes first and queues afterwards, so
         * a test woken by that event already sees isAlive() false.
         */
        public void cfgClientDispatchFunction(CfgEvent e)
        {
            // as CfgSessionImpl does on a lost connection; before the event is seen, which may open a new one
            if(e.cfgEventType.getEnumValue() == CfgEventType.CFGServerDisconnected)
                try { close(); } catch(Exception x) { fail(x.toString()); }
            queue().add(e);
        }

        /**
         * Waits up to five seconds for the oldest queued event and fails unless its type and
         * request id match. Notifications answer no request and are checked with id 0. Events are
         * consumed strictly in order, so an unexpected extra event fails the next call instead of
         * being skipped.
         */
        CfgEvent next(int type, long reqId) throws InterruptedException
        {
            CfgEvent e = (CfgEvent)queue().poll(5, TimeUnit.SECONDS);
            assertNotNull("no event " + type, e);
            assertEquals(e.toString(), type, e.cfgEventType.getEnumValue());
            assertEquals(reqId, e.cfgRequestID);
            return e;
        }

        /**
         * Only covers what has already arrived; tests call it last to show that no extra event was
         * queued.
         */
        boolean idle() { return queue().isEmpty(); }
    }

    @Before
    public void start() throws Exception
    {
        // Fresh server given port 0 and the seed data; clients then use getPort(). The tests rely
        // on the seed, for example two skills with state 1, English and Sales, and two DNs.
        server = new CfgServerStandIn(0, CfgSeedLoader.load("stubs/stubs/cfgserver/seed.cfg"));
    }

    @After
    public void stop() throws Exception
    {
        // Clients are closed before the server; closing an already closed client is harmless, as
        // the second close() in connectRegisterAndClose shows.
        for(int i = 0; i < opened.size(); i++)
            ((CfgClient)opened.elementAt(i)).close();
        server.close();
    }

    private Client client() throws Exception
    {
        // Each Client here registers as agent1 with password secret; callers must still consume
        // CFGClientRegistered through next() before expecting other events.
        Client c = new Client(server.getPort(), "agent1", "secret");
        opened.addElement(c);
        return c;
    }

    /**
     * A null key gives an empty list, which read and count calls take as no filter; for example
     * filter(null, null) counts all skills.
     */
    private static TKVList filter(String key, String value)
    {
        TKVList f = new TKVList();
        if(key != null)
            f.TKVListAddString(key, value);
        return f;
    }

    /**
     * Unsaved skill of tenant 101 with no DBID; the server assigns one when it is added.
     */
    private static CfgSkill skill(String name)
    {
        CfgSkill s = new CfgSkill();
        s.name = name;
        s.tenantDBID = new Long(101);
        return s;
    }

    @Test
    public void connectRegisterAndClose() throws Exception
    {
        Client c = client();
        assertTrue(c.isAlive());
        // The registration answer carries the id from getRegisterReqId; after it the client id is
        // positive and the schema speaks protocol 363.
        CfgEvent reg = c.next(CfgEventType.CFGClientRegistered, c.getRegisterReqId());
        assertTrue(c.getClientId() > 0);
        assertEquals(363, c.getCurrentSchema().getProtocolID());
        // Read before close: the disconnect event's intValue must equal it, tying the event to the
        // socket just closed.
        int socket = c.getSocketCounter();
        c.close();
        assertEquals(socket, c.next(CfgEventType.CFGServerDisconnected, 0).intValue);
        assertFalse(c.isAlive());
        // Closing a second time raises no second CFGServerDisconnected, which idle() confirms.
        c.close();
        assertTrue("one CFGServerDisconnected per connection", c.idle());
        try
        {
            // A request on a closed client throws CfgNotConnectedException instead of returning a
            // request id.
            c.getObjectInfo(new CfgObjectType(SKILL), filter(null, null), null);
            fail("closed");
        }
        catch(CfgNotConnectedException expected) { }

        try
        {
            // The synchronous constructor reports a refused login by throwing, with
            // CFGLoginIncorrect in errorCode().
            new Client(server.getPort(), "agent1", "wrong");
            fail("a wrong password is refused");
        }
        catch(CfgNotConnectedException e)
        {
            assertEquals(CfgErrorType.CFGLoginIncorrect, e.errorCode().getErrorType().getEnumValue());
        }
        // asynchronous registration: the refusal comes as an event
        final LinkedBlockingQueue errors = new LinkedBlockingQueue();
        // This form takes host and port as one string and no timeout, and registration proceeds
        // asynchronously. The application password "bad" in place of "apppass" comes back as an
        // event of type value 0, which is queued and carries the register request id with
        // CFGAppSecurityViolation.
        CfgClient async = new CfgClientProvider("127.0.0.1:" + server.getPort(), new CfgAppType(CfgAppType.CFGAgentDesktop), "desktop", "bad", "agent1", "secret") {
            public void cfgClientDispatchFunction(CfgEvent e) { if(e.cfgEventType.getEnumValue() == 0) errors.add(e); }
        };
        opened.addElement(async);
        CfgEvent refused = (CfgEvent)errors.poll(5, TimeUnit.SECONDS);
        assertEquals(async.getRegisterReqId(), refused.cfgRequestID);
        assertEquals(CfgErrorType.CFGAppSecurityViolation, refused.cfgErrorCode.getErrorType().getEnumValue());

        // an unconnected client configured later, with a connection listener
        CfgClientProvider later = new CfgClientProvider();
        opened.addElement(later);
        final LinkedBlockingQueue conn = new LinkedBlockingQueue();
        // The listener is added before initializeConnection so onConnected is not missed. It
        // records the user name and the two server DBIDs, expected to be 120 for the primary and
        // 121 for the backup.
        later.addConnListener(new CfgConnListener() {
            public void onConnected(CfgOpenConnectionParams p, int primary, int backup) { conn.add(p.getUserName() + " " + primary + " " + backup); }
            public void onDisconnected(CfgOpenConnectionParams p) { conn.add("lost"); }
        });
        // initializeConnection returns the register request id, the same value getRegisterReqId
        // reports afterwards.
        long rid = later.initializeConnection(new CfgOpenConnectionParams("127.0.0.1", server.getPort(), new CfgAppType(CfgAppType.CFGAgentDesktop), "desktop", "apppass", "admin", "admin"));
        assertEquals(later.getRegisterReqId(), rid);
        assertEquals("admin 120 121", conn.poll(5, TimeUnit.SECONDS));
        // Closing fires onDisconnected once, recorded as "lost".
        later.close();
        assertEquals("lost", conn.poll(5, TimeUnit.SECONDS));

        // CfgSyncOperation connects in its constructor; after close() it can be reopened with
        // open() and is alive again.
        CfgSyncOperation sync = new CfgSyncOperation("127.0.0.1", server.getPort(), new CfgAppType(CfgAppType.CFGAgentDesktop), "desktop", "apppass", "admin", "admin");
        assertTrue(sync.isAlive());
        sync.close();
        sync.checkManualClosureConfirmed();
        assertFalse(sync.isAlive());
        sync.open();
        assertTrue(sync.isAlive());
        sync.close();
    }

    @Test
    public void readByFilterThroughEventsAndConsumer() throws Exception
    {
        Client c = client();
        c.next(CfgEventType.CFGClientRegistered, c.getRegisterReqId());
        long rid;
        synchronized(c) // as CfgSessionImpl does: the chain's reads, started at the registration, take no id in between
        {
            // Holding the client's lock guarantees that getRequestID() still returns the id just
            // handed out, because no other request can take an id in between.
            rid = c.getObjectInfo(new CfgObjectType(SKILL), filter("state", "1"), null);
            assertEquals(c.getRequestID(), rid);
        }
        // Each match arrives as its own CFGObjectInfo, English then Sales, followed by
        // CFGEndObjectList, whose intValue counts the objects sent, here 2.
        assertEquals("English", c.next(CfgEventType.CFGObjectInfo, rid).cfgObject.name);
        assertEquals("Sales", c.next(CfgEventType.CFGObjectInfo, rid).cfgObject.name);
        assertEquals(2, c.next(CfgEventType.CFGEndObjectList, rid).intValue);

        final LinkedBlockingQueue got = new LinkedBlockingQueue();
        // Consumer built as a dynamic proxy: each callback is recorded by method name, plus the
        // object's name when the first argument is a CfgObject.
        CfgClientExposeable.Consumer consumer = (CfgClientExposeable.Consumer)java.lang.reflect.Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] { CfgClientExposeable.Consumer.class },
            (proxy, m, args) -> { got.add(m.getName() + (args[0] instanceof CfgObject ? ":" + ((CfgObject)args[0]).name : "")); return null; });
        // With a consumer, results go to its callbacks rather than to cfgClientDispatchFunction:
        // one onObjectRetrieved per match, then onEndObjectList.
        rid = c.getObjectInfo(consumer, new CfgObjectType(CfgObjectType.CFGPerson), filter("user_name", "agent1"));
        assertEquals("onObjectRetrieved:agent1", got.poll(5, TimeUnit.SECONDS));
        assertEquals("onEndObjectList", got.poll(5, TimeUnit.SECONDS));
        // A null consumer is not sent; the call returns RC_RLISTNER_NULL in place of a request id.
        assertEquals(CfgClientExposeable.ProviderReader.RC_RLISTNER_NULL, c.getObjectInfo(null, new CfgObjectType(SKILL), filter(null, null)));

        rid = c.getObjectCount(new CfgObjectType(CfgObjectType.CFGDN), filter(null, null));
        assertEquals(2, c.next(CfgEventType.CFGObjectCount, rid).intValue);
        // Filters apply to counts too: of the applications, exactly one has backup_server_dbid
        // 120.
        rid = c.getObjectCount(new CfgObjectType(CfgObjectType.CFGApplication), filter("backup_server_dbid", "120"));
        assertEquals(1, c.next(CfgEventType.CFGObjectCount, rid).intValue);
        // a filter key the server does not know
        rid = c.getObjectInfo(new CfgObjectType(SKILL), filter("colour", "red"), null);
        // An unknown filter key is answered with a CFGError of type CFGWrongAPIParameters under
        // the request's id, not with an exception.
        assertEquals(CfgErrorType.CFGWrongAPIParameters, c.next(CfgEventType.CFGError, rid).cfgErrorCode.getErrorType().getEnumValue());
        assertTrue(c.idle());
    }

    @Test
    public void addChangeDeleteWithNotifications() throws Exception
    {
        Client watcher = client();
        Client editor = client();
        watcher.next(CfgEventType.CFGClientRegistered, watcher.getRegisterReqId());
        editor.next(CfgEventType.CFGClientRegistered, editor.getRegisterReqId());
        // Waiting for CFGRegistered ensures the server holds the registration before the editor
        // makes its first add.
        long rid = watcher.registerObjectType(new CfgObjectType(SKILL), 0);
        watcher.next(CfgEventType.CFGRegistered, rid);

        // add: the object gets its DBID, reading it back gives the same fields
        CfgSkill german = skill("German");
        german.userProperties = new TKVList();
        // A nested list inside userProperties checks that the round trip keeps nested TKV values.
        german.userProperties.TKVListAddList("desk", filter("level", "basic"));
        rid = editor.addObject(new CfgObjectType(SKILL), german);
        CfgSkill added = (CfgSkill)editor.next(CfgEventType.CFGObjectAdded, rid).cfgObject;
        assertTrue(added.DBID.longValue() > 191);
        // Copying the server's DBID into the local object makes the packed forms of the local
        // object and the object read back comparable field for field.
        german.DBID = added.DBID;
        TKVList byDbid = new TKVList();
        byDbid.TKVListAddInt("dbid", added.DBID.intValue());
        rid = editor.getObjectInfo(new CfgObjectType(SKILL), byDbid, null);
        assertEquals(CfgClient.packObject(german), CfgClient.packObject(editor.next(CfgEventType.CFGObjectInfo, rid).cfgObject));
        editor.next(CfgEventType.CFGEndObjectList, rid);
        // The watcher's notification answers none of its own requests, so it carries request id 0.
        CfgSkill seen = (CfgSkill)watcher.next(CfgEventType.CFGObjectAdded, 0).cfgObject;
        assertEquals("German", seen.name);
        // addObjectEx with 7 answers CFGObjectAddedToFolder, whose intValue echoes 7; the watcher
        // still gets a plain CFGObjectAdded.
        rid = editor.addObjectEx(new CfgObjectType(SKILL), skill("French"), 7);
        CfgEvent ex = editor.next(CfgEventType.CFGObjectAddedToFolder, rid);
        assertEquals(7, ex.intValue);
        watcher.next(CfgEventType.CFGObjectAdded, 0);
        // A second skill named German is refused with CFGUniquenessViolation.
        rid = editor.addObject(new CfgObjectType(SKILL), skill("German"));
        assertEquals(CfgErrorType.CFGUniquenessViolation, editor.next(CfgEventType.CFGError, rid).cfgErrorCode.getErrorType().getEnumValue());

        // change by a delta from diff: a later read shows it; the watcher applies the delta
        CfgSkill renamed = (CfgSkill)added.clone();
        renamed.name = "Deutsch";
        // new CfgSkill(true) is an empty delta; diff fills it with the fields in which renamed
        // differs from added and must return true here, since the name changed.
        CfgSkill delta = new CfgSkill(true);
        assertTrue(added.diff(renamed, delta));
        rid = editor.changeObjectInfo(new CfgObjectType(SKILL), delta);
        editor.next(CfgEventType.CFGObjectInfoChanged, rid);
        rid = editor.getObjectInfo(new CfgObjectType(SKILL), filter("name", "Deutsch"), null);
        assertEquals(added.DBID, editor.next(CfgEventType.CFGObjectInfo, rid).cfgObject.DBID);
        editor.next(CfgEventType.CFGEndObjectList, rid);
        // The watcher receives the delta itself, flagged by isDelta. update applies it to the
        // watcher's copy, changing the name while the userProperties the delta did not carry stay
        // as they were.
        CfgEvent changed = watcher.next(CfgEventType.CFGObjectInfoChanged, 0);
        assertTrue(changed.cfgObject.isDelta());
        seen.update(changed.cfgObject);
        assertEquals("Deutsch", seen.name);
        assertEquals("basic", seen.userProperties.TKVListGetListValue("desk").TKVListGetStringValue("level"));

        // delete: gone, and a second delete is an error
        rid = editor.deleteObject(new CfgObjectType(SKILL), added.DBID.longValue());
        // The delete answer gives the DBID in longValue, and server.get then finds nothing under
        // it.
        assertEquals(added.DBID, editor.next(CfgEventType.CFGObjectDeleted, rid).longValue);
        assertNull(server.get(SKILL, added.DBID.longValue()));
        CfgEvent deleted = watcher.next(CfgEventType.CFGObjectDeleted, 0);
        assertEquals(added.DBID, deleted.longValue);
        assertEquals(SKILL, deleted.cfgObjectType.getEnumValue());
        // Deleting again, or changing with the same delta, now fails with CFGObjectNotFound.
        rid = editor.deleteObject(new CfgObjectType(SKILL), added.DBID.longValue());
        assertEquals(CfgErrorType.CFGObjectNotFound, editor.next(CfgEventType.CFGError, rid).cfgErrorCode.getErrorType().getEnumValue());
        rid = editor.changeObjectInfo(new CfgObjectType(SKILL), delta);
        assertEquals(CfgErrorType.CFGObjectNotFound, editor.next(CfgEventType.CFGError, rid).cfgErrorCode.getErrorType().getEnumValue());

        // after unregisterObjectType nothing more arrives: the watcher's own answer comes first
        rid = watcher.unregisterObjectType(new CfgObjectType(SKILL), 0);
        watcher.next(CfgEventType.CFGUnregistered, rid);
        // This add must no longer reach the watcher. The count is 4: the seed's English and Sales
        // plus French and Polish, since German was deleted. idle() then shows that no notification
        // was queued before the count answer.
        rid = editor.addObject(new CfgObjectType(SKILL), skill("Polish"));
        editor.next(CfgEventType.CFGObjectAdded, rid);
        rid = watcher.getObjectCount(new CfgObjectType(SKILL), filter(null, null));
        assertEquals(4, watcher.next(CfgEventType.CFGObjectCount, rid).intValue);
        assertTrue(watcher.idle());
        try
        {
            // A null object type throws CfgWrongAPIParametersException at once.
            watcher.registerObjectType(null, 0);
            fail();
        }
        catch(CfgWrongAPIParametersException expected) { }
    }

    @Test
    public void lateLossOfAReplacedSocketSparesTheNewOnesRequests() throws Exception
    {
        // Recorder is shared with CfgServerMoreJobsTest to capture consumer callbacks.
        final CfgServerMoreJobsTest.Recorder r = new CfgServerMoreJobsTest.Recorder();
        CfgClientProvider c = new CfgClientProvider("127.0.0.1", server.getPort(), new CfgAppType(CfgAppType.CFGAgentDesktop), "desktop", "apppass", "agent1", "secret", 5000) {
            public void cfgClientDispatchFunction(CfgEvent e)
            {
                // as CfgSessionImpl does when a restore is refused: a new registration and requests, from the old socket's thread
                // (on the refusal only: the chain's reads, sent on the unregistered socket, may be refused too, their consumers abandoned)
                if(e.cfgEventType.getEnumValue() == CfgEventType.CFGError && e.cfgErrorCode.getErrorType().getEnumValue() == CfgErrorType.CFGHistoryLogExpired)
                    try { initializeConnection(null); getObjectInfo(r.consumer, new CfgObjectType(SKILL), filter("name", "English")); }
                    catch(Exception x) { fail(x.toString()); }
            }
        };
        opened.addElement(c);
        // With its sessions forgotten, the server refuses the following restoreSession with
        // CFGHistoryLogExpired, which triggers the new registration and the read inside the
        // dispatch function.
        server.requests.forgetSessions();
        c.restoreSession(null);
        // Passing means the read sent on the new socket survives the later loss of the old socket,
        // and its consumer still gets English and then the end of the list.
        assertEquals("English", ((CfgObject)r.next("onObjectRetrieved")).name);
        r.next("onEndObjectList");
    }

    @Test
    public void synchronousFacade() throws Exception
    {
        CfgSyncOperation sync = new CfgSyncOperation("127.0.0.1", server.getPort(), new CfgAppType(CfgAppType.CFGAgentDesktop), "desktop", "apppass", "agent1", "secret");
        Client editor = client();
        try
        {
            CfgObjectType t = new CfgObjectType(SKILL);
            Vector found = new Vector();
            // Blocks for up to 5000, adds each match to found and returns how many there were.
            assertEquals(2, sync.getObjectInfo(t, filter("state", "1"), found, 5000));
            assertEquals(2, found.size());
            assertEquals(2, sync.getObjectCount(t, filter(null, null), 5000));

            // addObject returns the new DBID, and getAffectedObject holds the added object with
            // that same DBID.
            long dbid = sync.addObject(t, skill("Italian"), 5000);
            assertEquals(dbid, sync.getAffectedObject().DBID.longValue());
            CfgSkill it = (CfgSkill)sync.getAffectedObject();
            CfgSkill it2 = (CfgSkill)it.clone();
            it2.name = "Italiano";
            CfgSkill delta = new CfgSkill(true);
            it.diff(it2, delta);
            assertTrue(sync.changeObjectInfo(t, delta, 5000) != -1);
            assertEquals(1, sync.getObjectInfo(t, filter("name", "Italiano"), found, 5000));
            // deleteObject returns the deleted DBID. The second attempt returns -1, leaving status
            // SCRuntimeError and error CFGObjectNotFound.
            assertEquals(dbid, sync.deleteObject(t, dbid, 5000));
            assertEquals(-1, sync.deleteObject(t, dbid, 5000));
            assertEquals(CfgSyncOperation.SCRuntimeError, sync.getStatus());
            assertEquals(CfgErrorType.CFGObjectNotFound, sync.getErrorCode().getErrorType().getEnumValue());

            // unsolicited events queue up for popEvent
            assertTrue(sync.registerObjectType(t, 101, 5000) != -1);
            assertNull(sync.popEvent());
            // The editor's registration event is consumed first so that the editor's next() sees
            // the add answer.
            editor.next(CfgEventType.CFGClientRegistered, editor.getRegisterReqId());
            long rid = editor.addObject(t, skill("Dutch"));
            editor.next(CfgEventType.CFGObjectAdded, rid);
            CfgEvent e = null;
            // popEvent does not block, so it is polled every 10 ms for at most five seconds.
            long end = System.currentTimeMillis() + 5000;
            while((e = sync.popEvent()) == null && System.currentTimeMillis() < end)
                Thread.sleep(10);
            assertEquals(CfgEventType.CFGObjectAdded, e.cfgEventType.getEnumValue());
            assertEquals("Dutch", e.cfgObject.name);

            // a server that does not answer: the call times out
            server.setSilent(true);
            assertEquals(-1, sync.getObjectCount(t, filter(null, null), 300));
            assertEquals(CfgSyncOperation.SCTimeoutError, sync.getStatus());
        }
        finally
        {
            // sync is not in opened, so it is closed here even when an assertion fails.
            sync.close();
        }
    }
}
