/*
 * Exercises the remaining CfgClient requests against a seeded CfgServerStandIn started fresh for
 * each test. The areas covered are authentication and passwords, server identity and licensing,
 * ACLs, the history log and session restore, locale and schema, XML updates and type
 * registrations, and ADDP on the link. Recorder turns consumer callbacks into a queue of method
 * name and first argument, and CfgServerJobsTest.Client is reused wherever events are checked.
 * Failed CfgSyncOperation calls return -1, and errorType() reads the error after confirming
 * SCRuntimeError. Clients and sync operations go into opened, which stop() closes before the
 * server.
 */
package Daldario.CfgLib;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.cfgserver.CfgSeedLoader;
import stubs.cfgserver.CfgServerStandIn;

import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/** The rest of CfgClient's requests against the Configuration Server stand-in, through CfgClientProvider and CfgSyncOperation. */
public class CfgServerMoreJobsTest
{
    private CfgServerStandIn server;
    /**
     * Holds both CfgClient and CfgSyncOperation objects, in creation order.
     */
    private final Vector opened = new Vector();

    /** A consumer that records each callback as { method name, first argument }. */
    static class Recorder
    {
        /**
         * Calls in arrival order, each stored as an Object[] of method name and first argument.
         */
        final LinkedBlockingQueue calls = new LinkedBlockingQueue();
        /**
         * Every Consumer callback, whatever its name, is recorded on the thread that makes the
         * call.
         */
        final CfgClientExposeable.Consumer consumer = (CfgClientExposeable.Consumer)java.lang.reflect.Proxy.newProxyInstance(
            Recorder.class.getClassLoader(), new Class[] { CfgClientExposeable.Consumer.class },
            (proxy, m, args) -> { calls.add(new Object[] { m.getName(), args[0] }); return null; });

        /**
         * Waits up to five seconds for the next recorded call, fails unless the method name
         * matches and returns its first argument, so callbacks must be checked in the order they
         * came.
         */
        Object next(String method) throws InterruptedException
        {
            Object[] call = (Object[])calls.poll(5, TimeUnit.SECONDS);
            assertNotNull("no " + method, call);
            assertEquals(method, call[0]);
            return call[1];
        }

        /**
         * For onFailed the first argument is a CfgErrorCode; this returns its error type value.
         */
        int failed() throws InterruptedException
        {
            return ((CfgErrorCode)next("onFailed")).getErrorType().getEnumValue();
        }
    }

    @Before
    public void start() throws Exception
    {
        server = new CfgServerStandIn(0, CfgSeedLoader.load("stubs/stubs/cfgserver/seed.cfg"));
    }

    @After
    public void stop() throws Exception
    {
        // Each entry is cast to its own type, since CfgClient and CfgSyncOperation are closed
        // separately.
        for(int i = 0; i < opened.size(); i++)
            if(opened.elementAt(i) instanceof CfgClient)
                ((CfgClient)opened.elementAt(i)).close();
            else
                ((CfgSyncOperation)opened.elementAt(i)).close();
        server.close();
    }

    /**
     * Registers synchronously; a refused login throws here, before anything is added to opened.
     */
    private CfgClientProvider provider(String user, String password) throws Exception
    {
        CfgClientProvider p = new CfgClientProvider("127.0.0.1", server.getPort(), new CfgAppType(CfgAppType.CFGAgentDesktop), "desktop", "apppass", user, password, 5000);
        opened.addElement(p);
        return p;
    }

    private CfgSyncOperation sync(String user, String password) throws Exception
    {
        CfgSyncOperation s = new CfgSyncOperation("127.0.0.1", server.getPort(), new CfgAppType(CfgAppType.CFGAgentDesktop), "desktop", "apppass", user, password);
        opened.addElement(s);
        return s;
    }

    /**
     * For use after a failed sync call: asserts status SCRuntimeError, then returns the server's
     * error type.
     */
    private static int errorType(CfgSyncOperation s)
    {
        assertEquals(CfgSyncOperation.SCRuntimeError, s.getStatus());
        return s.getErrorCode().getErrorType().getEnumValue();
    }

    @Test
    public void authenticateAndChangePassword() throws Exception
    {
        CfgClientProvider p = provider("admin", "admin");
        Recorder r = new Recorder();
        // Checks another user's credentials over admin's link: a positive request id is returned,
        // and onAuthenticated receives an empty string.
        assertTrue(p.authenticateUser(r.consumer, "agent1", "secret") > 0);
        assertEquals("", r.next("onAuthenticated"));
        // Passwords are case-sensitive: "Secret" fails, as does an unknown user, both with
        // CFGLoginIncorrect.
        p.authenticateUser(r.consumer, "agent1", "Secret");
        assertEquals(CfgErrorType.CFGLoginIncorrect, r.failed());
        p.authenticateUser(r.consumer, "nobody", "");
        assertEquals(CfgErrorType.CFGLoginIncorrect, r.failed());
        try
        {
            // A null user name throws before anything is sent.
            p.authenticateUser(r.consumer, null, "x");
            fail("no user name");
        }
        catch(CfgWrongAPIParametersException expected) { }

        CfgSyncOperation s = sync("agent1", "secret");
        // A wrong old password gives -1 and CFGLoginIncorrect; the right one changes agent1's
        // password to s3cret with status SCSuccess.
        assertEquals(-1, s.changePassword("agent1", "wrong", "s3cret", 5000));
        assertEquals(CfgErrorType.CFGLoginIncorrect, errorType(s));
        assertTrue(s.changePassword("agent1", "secret", "s3cret", 5000) != -1);
        assertEquals(CfgSyncOperation.SCSuccess, s.getStatus());
        try
        {
            // The server now holds s3cret, so registering with secret throws while s3cret
            // registers.
            sync("agent1", "secret");
            fail("the old password no longer registers");
        }
        catch(CfgNotConnectedException expected) { }
        sync("agent1", "s3cret");
        p.authenticateUser(r.consumer, "agent1", "s3cret");
        r.next("onAuthenticated");
        // Changes the password through a consumer; a null new password throws
        // CfgWrongAPIParametersException instead of sending.
        p.changePassword(r.consumer, "agent1", "s3cret", "third");
        r.next("onPasswordChanged");
        try
        {
            p.changePassword(r.consumer, "agent1", "third", null);
            fail("no new password");
        }
        catch(CfgWrongAPIParametersException expected) { }
    }

    @Test
    public void serverIdentityAndInformation() throws Exception
    {
        // Sets the licence count the server reports, here 25, before any client asks.
        server.requests.setLicenseInfo(25);
        CfgClientProvider p = provider("agent1", "secret");
        Recorder r = new Recorder();
        // Each consumer request answers through its own callback carrying an Integer: server DBID
        // 120, licence count 25, locale 1033. Locale 1049 instead reaches onFailed with
        // CFGLocaleItemNotFound.
        p.getConfServerDBID(r.consumer);
        assertEquals(new Integer(120), r.next("onConfservInfo"));
        p.getLicensingInfo(r.consumer);
        assertEquals(new Integer(25), r.next("onLicenseInfo"));
        p.getLocaleInfo(r.consumer, 1033);
        assertEquals(new Integer(1033), r.next("onLocaleInfo"));
        p.getLocaleInfo(r.consumer, 1049);
        assertEquals(CfgErrorType.CFGLocaleItemNotFound, r.failed());
        assertEquals(CfgClientExposeable.ProviderReader.RC_RLISTNER_NULL, p.getLicensingInfo(null));

        CfgSyncOperation s = sync("agent1", "secret");
        assertEquals(120, s.getConfServerDBID(5000));
        assertEquals(121, s.getConfServerBackupDBID(5000));
        assertEquals(25, s.getLicensingInfo(5000));
        // Asking for locale 0 synchronously returns 1033.
        assertEquals(1033, s.getLocaleInfo(0, 5000));
        CfgStruct.CfgServerVersion v = s.getServerVersion();
        assertEquals("7.1.100.03", v.szVersion);
        v.szVersion = "changed";
        assertEquals("7.1.100.03", p.getServerVersion().szVersion);
        // getCfgConnInfo echoes the link's port and user, server and backup DBIDs 120 and 121, and
        // the client id as a positive sessionNumber.
        CfgConnectionInfo ci = s.getCfgConnInfo();
        assertEquals(server.getPort(), ci.port);
        assertEquals("agent1", ci.userName);
        assertEquals(120, ci.serverDBID);
        assertEquals(121, ci.backupServerDBID);
        assertEquals(s.getClientId(), ci.sessionNumber);
        assertTrue(ci.sessionNumber > 0);
        // Passes for 360 and throws CfgCallNotSupportedException for 364, which is above the
        // server's 363; the string names the call being checked.
        p.checkSchemaProtocolID(360, "changePassword");
        try
        {
            p.checkSchemaProtocolID(364, "a newer call");
            fail("the server speaks protocol 363");
        }
        catch(CfgCallNotSupportedException expected) { }
    }

    /**
     * Builds a CfgID from an object type value and a DBID.
     */
    private static CfgID id(int type, long dbid) throws Exception
    {
        CfgID i = new CfgID();
        i.type = new CfgObjectType(type);
        i.DBID = new Long(dbid);
        return i;
    }

    @Test
    public void accessControl() throws Exception
    {
        CfgServerJobsTest.Client watcher = new CfgServerJobsTest.Client(server.getPort(), "agent1", "secret");
        opened.addElement(watcher);
        watcher.next(CfgEventType.CFGClientRegistered, watcher.getRegisterReqId());
        // The watcher registers for read-access notifications and must see CFGReadAccessRegistered
        // before any ACL change.
        long rid = watcher.registerReadAccess();
        watcher.next(CfgEventType.CFGReadAccessRegistered, rid);

        CfgSyncOperation s = sync("admin", "admin");
        CfgID english = id(CfgObjectType.CFGSkill, 150);
        CfgACL acl = new CfgACL();
        // getACL fills acl and returns a non-negative value; skill 150 starts with no entries.
        assertTrue(s.getACL(english, acl, 5000) >= 0);
        assertEquals(new Long(150), acl.getAccControlSubj().DBID);
        assertTrue(acl.getAces().isEmpty());
        // Masks are bit flags: person 190 gets read and change ORed together, person 191 full
        // access.
        acl.getAces().add(new CfgACE(id(CfgObjectType.CFGPerson, 190), CfgACE.CFGRead | CfgACE.CFGChange));
        acl.getAces().add(new CfgACE(id(CfgObjectType.CFGPerson, 191), CfgACE.CFGFullAccess));
        // setACL returns 0 on success; the watcher then receives CFGAccessRead with the subject
        // and both entries.
        assertEquals(0, s.setACL(acl, false, 5000));
        CfgACL seen = watcher.next(CfgEventType.CFGAccessRead, 0).cfgACL;
        assertEquals(english, seen.getAccControlSubj());
        assertEquals(2, seen.getAces().size());

        CfgACL later = new CfgACL();
        s.getACL(english, later, 5000);
        assertEquals(2, later.getAces().size());
        // Entries come back in the order they were set, so index 0 is person 190.
        assertEquals(CfgACE.CFGRead | CfgACE.CFGChange, ((CfgACE)later.getAces().get(0)).accessMask());
        Recorder r = new Recorder();
        // Person 190 has read and change on skill 150, 191 has full access, and 190 is CFGDenied
        // on skill 151, which has no entry for it.
        watcher.getObjectPermissions(r.consumer, english, id(CfgObjectType.CFGPerson, 190));
        assertEquals(new Integer(CfgACE.CFGRead | CfgACE.CFGChange), r.next("onObjectPermission"));
        assertEquals(CfgACE.CFGFullAccess, s.getObjectPermissions(english, id(CfgObjectType.CFGPerson, 191), 5000));
        assertEquals(CfgACE.CFGDenied, s.getObjectPermissions(id(CfgObjectType.CFGSkill, 151), id(CfgObjectType.CFGPerson, 190), 5000));

        // agent1 loses its entry: the change is reported truncated, and agent1 has no more access
        later.getAces().remove(0);
        // After index 0 is removed only person 191 remains. Setting the list through a consumer
        // answers onAccessChanged with TRUE, and person 190 is then denied.
        watcher.setACL(r.consumer, later, false);
        assertEquals(Boolean.TRUE, r.next("onAccessChanged"));
        assertEquals(CfgACE.CFGDenied, s.getObjectPermissions(english, id(CfgObjectType.CFGPerson, 190), 5000));

        // mistakes: an unknown object or principal, no ACL at all
        assertEquals(-1, s.getACL(id(CfgObjectType.CFGSkill, 999), new CfgACL(), 5000));
        assertEquals(CfgErrorType.CFGObjectNotFound, errorType(s));
        later.getAces().add(new CfgACE(id(CfgObjectType.CFGPerson, 999), CfgACE.CFGRead));
        assertEquals(-1, s.setACL(later, false, 5000));
        assertEquals(CfgErrorType.CFGIncorrectReferences, errorType(s));
        try
        {
            // A null ACL throws at once, and idle() then confirms no event came from it.
            watcher.setACL(r.consumer, null, false);
            fail("no ACL");
        }
        catch(CfgWrongAPIParametersException expected) { }
        assertTrue(watcher.idle());
    }

    /**
     * popEvent does not block, so it is retried every 10 ms for up to five seconds; the event's
     * type is then asserted, but not its request id.
     */
    private static CfgEvent pop(CfgSyncOperation s, int type) throws Exception
    {
        CfgEvent e;
        long end = System.currentTimeMillis() + 5000;
        while((e = s.popEvent()) == null && System.currentTimeMillis() < end)
            Thread.sleep(10);
        assertNotNull("no event " + type, e);
        assertEquals(e.toString(), type, e.cfgEventType.getEnumValue());
        return e;
    }

    /**
     * Waits for onObjectAdded, so the skill exists on the server before the caller goes on;
     * returns the name the server reports.
     */
    private static String addSkill(CfgClientProvider p, String name) throws Exception
    {
        CfgSkill skill = new CfgSkill();
        skill.name = name;
        skill.tenantDBID = new Long(101);
        Recorder r = new Recorder();
        p.addObject(r.consumer, new CfgObjectType(CfgObjectType.CFGSkill), skill);
        return ((CfgObject)r.next("onObjectAdded")).name;
    }

    @Test
    public void historyLogAndRestoredSession() throws Exception
    {
        // Taken before any change, so a history query from t0 includes the addition that follows.
        long t0 = System.currentTimeMillis();
        CfgSyncOperation s = sync("agent1", "secret");
        // Skill notifications for s queue up for popEvent.
        assertTrue(s.registerObjectType(new CfgObjectType(CfgObjectType.CFGSkill), 0, 5000) != -1);
        CfgClientProvider editor = provider("admin", "admin");
        addSkill(editor, "German");
        assertEquals("German", pop(s, CfgEventType.CFGObjectAdded).cfgObject.name);

        // the history since t0 holds the addition, then CFGEndHistoryLog answers; none lies in the future
        assertEquals(0, s.getHistoryLog(t0, 5000));
        assertEquals(CfgSyncOperation.SCSuccess, s.getStatus());
        assertEquals(CfgEventType.CFGEndHistoryLog, s.getResponseEvent().cfgEventType.getEnumValue());
        assertEquals("German", pop(s, CfgEventType.CFGObjectAdded).cfgObject.name);
        assertEquals(0, s.getHistoryLog(System.currentTimeMillis() + 2000, 5000));
        assertNull(s.popEvent());

        // the links drop; a change made meanwhile arrives when the session is restored
        long session = s.getClientId();
        // Dropping the links makes s queue CFGServerDisconnected and report itself not alive.
        server.dropClients();
        pop(s, CfgEventType.CFGServerDisconnected);
        assertFalse(s.isAlive());
        // French is added through a new provider while s is disconnected.
        addSkill(provider("admin", "admin"), "French");
        // On success restoreSession returns the old session number and delivers the change missed
        // while disconnected.
        assertEquals(session, s.restoreSession(5000));
        assertTrue(s.isAlive());
        assertEquals("French", pop(s, CfgEventType.CFGObjectAdded).cfgObject.name);

        // a server that lost its sessions does not know the session: refused, then a new registration
        server.requests.forgetSessions();
        // Forgetting sessions also ends the link, as the queued disconnect shows. Restoring then
        // fails with CFGHistoryLogExpired, so close and open are needed for a fresh registration.
        pop(s, CfgEventType.CFGServerDisconnected);
        assertEquals(-1, s.restoreSession(5000));
        assertEquals(CfgErrorType.CFGHistoryLogExpired, errorType(s));
        s.close();
        s.open();
        assertTrue(s.isAlive());
        // Four skills: the seed's two plus German and French.
        assertEquals(4, s.getObjectCount(new CfgObjectType(CfgObjectType.CFGSkill), new Daldario.ComLib.TKV.TKVList(), 5000));
    }

    /**
     * Client registered as agent1 whose registration event has already been consumed.
     */
    private CfgServerJobsTest.Client eventClient() throws Exception
    {
        CfgServerJobsTest.Client c = new CfgServerJobsTest.Client(server.getPort(), "agent1", "secret");
        opened.addElement(c);
        c.next(CfgEventType.CFGClientRegistered, c.getRegisterReqId());
        return c;
    }

    @Test
    public void schemaAndLocale() throws Exception
    {
        CfgServerJobsTest.Client reader = eventClient();
        try
        {
            // Locale pair names are available only once registerReadLocale has been answered;
            // before that the call throws CfgIllegalCallException.
            reader.getLocalePairName(1, CfgObjectType.CFGPerson);
            fail("no locale read yet");
        }
        catch(CfgIllegalCallException expected) { }
        long rid = reader.registerReadLocale();
        reader.next(CfgEventType.CFGReadLocaleRegistered, rid);
        // Before any pair is set, the name read is CFGPerson.
        assertEquals("CFGPerson", reader.getLocalePairName(1, CfgObjectType.CFGPerson));

        // pairs set and removed by another client reach the reader's schema
        CfgSyncOperation s = sync("admin", "admin");
        // A pair set by another client arrives as CFGLocaleChanged carrying the pair, after which
        // the reader's schema gives the name "Person" and flag 1.
        assertTrue(s.setLocalePair(1, 1033, CfgObjectType.CFGPerson, "Person", 1, 5000) != -1);
        assertEquals("Person", reader.next(CfgEventType.CFGLocaleChanged, 0).localeChanged.pair.name);
        assertEquals("Person", reader.getLocalePairName(1, CfgObjectType.CFGPerson));
        assertEquals(1, reader.getLocalePairFlag(1, CfgObjectType.CFGPerson, 1));
        // Removing the pair notifies again and makes the name lookup throw. Removing it twice, or
        // setting a pair with 7 as the first argument, gives CFGLocaleItemNotFound.
        assertTrue(s.removeLocalePair(1, 1033, CfgObjectType.CFGPerson, 5000) != -1);
        reader.next(CfgEventType.CFGLocaleChanged, 0);
        try
        {
            reader.getLocalePairName(1, CfgObjectType.CFGPerson);
            fail("removed");
        }
        catch(CfgIllegalCallException expected) { }
        assertEquals(-1, s.removeLocalePair(1, 1033, CfgObjectType.CFGPerson, 5000));
        assertEquals(CfgErrorType.CFGLocaleItemNotFound, errorType(s));
        assertEquals(-1, s.setLocalePair(7, 1033, 1, "x", 0, 5000));
        assertEquals(CfgErrorType.CFGLocaleItemNotFound, errorType(s));

        // schema information, the schema file for the user's password, a schema change seen in the next schema
        Recorder r = new Recorder();
        reader.getSchemaInfo(r.consumer);
        r.next("onSchemaInfo");
        // The schema file comes only with the user's correct password: its size field equals the
        // content length and the content starts with CfgLibSchema==. A wrong password fails with
        // CFGLoginIncorrect.
        reader.getSchemaFile(r.consumer, "secret");
        CfgEvent.SchemaFileNotification file = (CfgEvent.SchemaFileNotification)r.next("onSchemafile");
        assertEquals(file.size, file.content.length());
        assertTrue(file.content.startsWith("CfgLibSchema=="));
        reader.getSchemaFile(r.consumer, "wrong");
        assertEquals(CfgErrorType.CFGLoginIncorrect, r.failed());
        // After changeSchema, the sync operation's structureVersion rises from 0 to 1 once it
        // reads getSchemaInfo again.
        rid = reader.changeSchema();
        reader.next(CfgEventType.CFGSchemaChanged, rid);
        assertEquals(0, s.getServerVersion().structureVersion);
        assertTrue(s.getSchemaInfo(5000) != -1);
        assertEquals(1, s.getServerVersion().structureVersion);
        assertTrue(reader.idle());
    }

    @Test
    public void updateObjectsAndRegistrations() throws Exception
    {
        CfgServerJobsTest.Client reader = eventClient();
        // Registers for CFGReadConfig, then for skills and DNs in a single registerObjectTypeEx
        // call whose keys are type values written as text.
        long rid = reader.registerReadConfig();
        reader.next(CfgEventType.CFGReadConfigRegistered, rid);
        Daldario.ComLib.TKV.TKVList types = new Daldario.ComLib.TKV.TKVList();
        types.TKVListAddInt(String.valueOf(CfgObjectType.CFGSkill), 0);
        types.TKVListAddInt(String.valueOf(CfgObjectType.CFGDN), 1);
        rid = reader.registerObjectTypeEx(types);
        reader.next(CfgEventType.CFGRegistered, rid);

        CfgSyncOperation s = sync("admin", "admin");
        // One XML update touches two skills: 150 is renamed, while 999 does not exist. The call
        // still succeeds, and strValue reports a result for each object.
        assertTrue(s.updateObjects("<update><CfgSkill DBID='150' name='Spoken English'/><CfgSkill DBID='999' name='x'/></update>", 5000) != -1);
        assertEquals("<result><CfgSkill DBID=\"150\" result=\"changed\"/><CfgSkill DBID=\"999\" result=\"not found\"/></result>",
                     s.getResponseEvent().strValue);
        // The reader gets the rename as CFGObjectInfoChanged first, then a CFGReadConfig.
        CfgEvent changed = reader.next(CfgEventType.CFGObjectInfoChanged, 0);
        assertEquals("Spoken English", changed.cfgObject.name);
        reader.next(CfgEventType.CFGReadConfig, 0);
        // Malformed XML returns -1 with CFGXMLParseError.
        assertEquals(-1, s.updateObjects("<update><CfgSkill", 5000));
        assertEquals(CfgErrorType.CFGXMLParseError, errorType(s));

        rid = reader.unregisterObjectTypeEx(types);
        reader.next(CfgEventType.CFGUnregistered, rid);
        // With the types unregistered, this rename brings the reader only CFGReadConfig, because
        // that registration is separate.
        s.updateObjects("<update><CfgSkill DBID='150' name='English'/></update>", 5000);
        reader.next(CfgEventType.CFGReadConfig, 0);
        // A key that is not a type value makes the server answer CFGWrongAPIParameters; an empty
        // list throws at once instead.
        types.TKVListAddInt("colour", 0);
        rid = reader.registerObjectTypeEx(types);
        assertEquals(CfgErrorType.CFGWrongAPIParameters, reader.next(CfgEventType.CFGError, rid).cfgErrorCode.getErrorType().getEnumValue());
        try
        {
            reader.registerObjectTypeEx(new Daldario.ComLib.TKV.TKVList());
            fail("no types");
        }
        catch(CfgWrongAPIParametersException expected) { }
        assertTrue(reader.idle());
    }

    @Test
    public void addpOnTheConfigurationServerLink() throws Exception
    {
        CfgConnInfo ci = new CfgConnInfo(new Long(120), "addp", 1, 1, null);
        // reconfigConnParams turns the CfgConnInfo into link parameters: protocol addp,
        // addp-remote-timeout 1, trace off. A default CfgConnInfo gives protocol none.
        Daldario.ComLib.XKV.XKVList params = CfgSyncOperation.reconfigConnParams(ci);
        assertEquals("addp", params.getPair("protocol").stringValue());
        assertEquals(1, params.getPair("addp-remote-timeout").intValue());
        assertEquals("off", params.getPair("addp-trace").stringValue());
        assertEquals("none", CfgSyncOperation.reconfigConnParams(new CfgConnInfo()).getPair("protocol").stringValue());

        final LinkedBlockingQueue events = new LinkedBlockingQueue();
        CfgClientProvider p = new CfgClientProvider() {
            public void cfgClientDispatchFunction(CfgEvent e) { events.add(e); }
        };
        opened.addElement(p);
        // Set before initializeConnection so the link opens with these ADDP settings.
        p.setConnInfo(ci);
        long rid = p.initializeConnection(new CfgOpenConnectionParams("127.0.0.1", server.getPort(),
            new CfgAppType(CfgAppType.CFGAgentDesktop), "desktop", "apppass", "agent1", "secret"));
        CfgEvent e = (CfgEvent)events.poll(5, TimeUnit.SECONDS);
        assertEquals(CfgEventType.CFGClientRegistered, e.cfgEventType.getEnumValue());
        assertEquals(rid, e.cfgRequestID);

        // the polls are answered: after more than two timeouts the link still serves
        Thread.sleep(2500);
        assertTrue(p.isAlive());
        Recorder r = new Recorder();
        p.getObjectCount(r.consumer, new CfgObjectType(CfgObjectType.CFGSkill), new Daldario.ComLib.TKV.TKVList());
        assertEquals(new Integer(2), r.next("onObjectCount"));
        // No event arrived during the wait, so no disconnect was raised while the link was idle.
        assertTrue(events.isEmpty());

        // a silent server is found out and the link closed
        server.setSilent(true);
        e = (CfgEvent)events.poll(5, TimeUnit.SECONDS);
        assertEquals(CfgEventType.CFGServerDisconnected, e.cfgEventType.getEnumValue());
        assertFalse(p.isAlive());
    }
}
