package Daldario.CfgLib.cache;

import Daldario.CfgLib.CfgACL;
import Daldario.CfgLib.CfgAppType;
import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgErrorCode;
import Daldario.CfgLib.CfgID;
import Daldario.CfgLib.CfgObject;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgReconnAlgImpl;
import Daldario.CfgLib.CfgSkill;
import Daldario.CfgLib.CfgWrongAPIParametersException;
import Daldario.ComLib.TKV.TKVList;

import org.junit.After;
import org.junit.Test;

import stubs.cfgserver.CfgSeedLoader;
import stubs.cfgserver.CfgServerStandIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

/** The cache's jobs as a program runs them, from CfgSessionFactory, against the Configuration Server stand-in. */
public class CfgCacheJobsTest
{
    /**
     * Type codes are used both to build CfgObjectType values and as the keys of the map returned
     * by getObjects().
     */
    static final int SKILL = CfgObjectType.CFGSkill, DN = CfgObjectType.CFGDN;

    /**
     * Raw lists that stop() walks after each test; the helpers add to them as soon as an object is
     * made, so a failing test still cleans up.
     */
    private final List servers = new ArrayList(), sessions = new ArrayList();
    private final CfgSessionFactory factory = new CfgSessionFactory();
    /**
     * Set only by loaded(); otherClientChanges and the later steps of a test read its port, so
     * loaded must run first.
     */
    private CfgServerStandIn server;

    /** Data of a stand-in: Configuration Server applications on the given ports (a backup only if its port is given). */
    public static String seed(int primary, int backup)
    {
        // Records are separated by a blank line. The primary application (DBID 120) points at DBID
        // 121 as its backup only when backup > 0, else at 0; for example seed(5000, 0) gives one
        // application on port 5000 with backupServerDBID = 0 and no record 121.
        String s = "CfgTenant\nDBID = 1\nname = Environment\n\n"
            + "CfgHost\nDBID = 110\nname = 127.0.0.1\nIPaddress = 127.0.0.1\n\n"
            + "CfgApplication\nDBID = 120\nname = confserv\ntype = 21\nisServer = 2\nisPrimary = 2\n"
            + "serverInfo.hostDBID = 110\nserverInfo.port = " + primary + "\nserverInfo.backupServerDBID = " + (backup > 0 ? 121 : 0) + "\n\n"
            + "CfgApplication\nDBID = 130\nname = desktop\ntype = 18\npassword = apppass\n\n"
            + "CfgPerson\nDBID = 190\ntenantDBID = 1\nname = agent1\npassword = secret\n\n"
            + "CfgSkill\nDBID = 150\nname = English\ntenantDBID = 1\n\n"
            + "CfgSkill\nDBID = 151\nname = Sales\ntenantDBID = 1\n\n"
            + "CfgDN\nDBID = 170\nname = 7001\nnumber = 7001\ntype = 1\ntenantDBID = 1\n\n";
        // The backup record points back at 120, so the two applications name each other.
        if(backup > 0)
            s += "CfgApplication\nDBID = 121\nname = confserv_backup\ntype = 21\nisServer = 2\nisPrimary = 1\n"
                + "serverInfo.hostDBID = 110\nserverInfo.port = " + backup + "\nserverInfo.backupServerDBID = 120\n\n";
        return s;
    }

    public static int freePort() throws Exception
    {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    /** A stand-in on the port, with the data of seed(primary, backup); closed after the test. */
    public CfgServerStandIn standIn(int port, int primary, int backup) throws Exception
    {
        // The seed text is parsed by CfgSeedLoader, and the server is listed right away so stop()
        // closes it even if the test fails.
        CfgServerStandIn s = new CfgServerStandIn(port, CfgSeedLoader.load(new StringReader(seed(primary, backup)), "seed"));
        servers.add(s);
        return s;
    }

    /** A session as a program makes one, heard by the recorder, with a short reconnection period. */
    public CfgSession session(Recorder r) throws Exception
    {
        CfgSession s = factory.createSession();
        // Listed before any further setup, so stop() disconnects it whatever happens next.
        sessions.add(s);
        s.addListener(r);
        s.addErrorListener(r);
        // The short reconnection period matters in changeThroughCache, where the link is dropped
        // and "restored" must be heard within the Recorder's 5 s wait.
        s.setReconnectionAlgorithm(new CfgReconnAlgImpl(300));
        return s;
    }

    public static boolean connect(CfgSession s, int port) throws Exception
    {
        // The credentials match the seed: application "desktop" with password "apppass", person
        // "agent1" with "secret". The boolean result is kept so a test can check that a second
        // connect is refused.
        return s.connect("127.0.0.1", port, new CfgAppType(CfgAppType.CFGAgentDesktop), "desktop", "apppass", "agent1", "secret");
    }

    /** A cache heard by the recorder, with a folder "skills" of all skills. */
    public CfgCache skillCache(Recorder r) throws Exception
    {
        CfgCache cache = factory.createCache();
        cache.setListener(r);
        // An empty TKVList filter selects every skill, so with the seed this folder holds DBIDs
        // 150 and 151.
        folder(cache, null, "skills", SKILL, new TKVList());
        return cache;
    }

    CfgCacheFolder folder(CfgCache cache, CfgCacheFolder parent, String name, int type, TKVList filter) throws Exception
    {
        CfgCacheFolder f = factory.createFolder(cache, name);
        // A null parent makes the folder top-level in the cache. The asserts make a refused
        // addSubfolder or addFilter fail during setup rather than later as a missing callback.
        assertTrue(parent == null ? cache.addSubfolder(f) : parent.addSubfolder(f));
        assertTrue(f.addFilter(new CfgCacheFolderFilter(new CfgObjectType(type), filter)));
        return f;
    }

    static TKVList filter(String key, String value)
    {
        TKVList f = new TKVList();
        f.TKVListAddString(key, value);
        return f;
    }

    static CfgSkill skill(Long dbid, String name, boolean delta)
    {
        CfgSkill s = new CfgSkill(delta);
        s.DBID = dbid;
        s.name = name;
        // Only full objects get tenant 1, the tenant of every seeded skill; delta objects are sent
        // with just DBID and name, as in the change requests.
        if(!delta)
            s.tenantDBID = new Long(1);
        return s;
    }

    static Long dbid(String heard)
    {
        // Takes the second space-separated word of a recorded line: "onAdded 7 3 9" gives 7, the
        // DBID the server assigned.
        return new Long(heard.split(" ")[1]);
    }

    @After
    public void stop()
    {
        // Sessions are disconnected before the servers close, so the server does not drop a live
        // client.
        for(Iterator i = sessions.iterator(); i.hasNext(); )
            ((CfgSession)i.next()).disconnect();
        for(Iterator i = servers.iterator(); i.hasNext(); )
            ((CfgServerStandIn)i.next()).close();
    }

    private CfgSession loaded(Recorder r, CfgCache cache, CfgSession s) throws Exception
    {
        int port = freePort();
        server = standIn(port, port, 0);
        if(s == null)
            s = session(r);
        assertTrue(s.bindCache(cache));
        assertTrue(connect(s, server.getPort()));
        r.await("loaded");
        return s;
    }

    /** Another client changing the configuration: add, change and delete of skills through its own cache. */
    private Long[] otherClientChanges() throws Exception
    {
        // A separate recorder, so the other client's own callbacks never satisfy an await on the
        // first cache's recorder.
        Recorder o = new Recorder();
        CfgSession s = session(o);
        CfgCache other = factory.createCache();
        s.bindCache(other);
        connect(s, server.getPort());
        // Requests are only made after the link is up; before that the cache refuses them (see the
        // -1 at the end of changeThroughCache).
        o.await("established");
        other.asyncAddObject(skill(null, "German", false), (String)null, o, false);
        // The new skill's DBID is taken from onAdded, since the server assigns it.
        Long added = dbid(o.await("onAdded"));
        // A delta renaming seeded skill 151 from Sales to Selling.
        other.asyncChangeObject(skill(new Long(151), "Selling", true), o, false);
        o.await("onChanged 151");
        other.asyncRemoveObject(skill(new Long(150), "English", false), o, false);
        o.await("onDeleted 150");
        // Only the added DBID is returned; 150 and 151 are fixed by the seed.
        return new Long[] { added };
    }

    @Test
    public void openCacheSession() throws Exception
    {
        Recorder r = new Recorder();
        CfgCache cache = skillCache(r);
        CfgCacheFolder skills = cache.getSubFolderByName("skills");
        // Nested under "skills" and filtered to the DN named 7001.
        folder(cache, skills, "dns", DN, filter("name", "7001"));
        // A filter on a key the server rejects; Recorder.ignoreFolderLoadingFailure returns true,
        // and the cache still reaches "loaded" with this folder marked LOAD_FAILED.
        CfgCacheFolder bad = folder(cache, null, "bad", SKILL, filter("colour", "red"));
        CfgSession s = loaded(r, cache, null);

        // Events heard before "loaded" are still in the list, because await looks through
        // everything not yet taken, in any order.
        r.await("established");
        r.await("connected");
        r.await("folderLoaded skills");
        r.await("folderLoaded dns");
        assertTrue(r.await("folderFailed bad").endsWith("CFGWrongAPIParameters"));
        assertEquals(CfgObjectDynamicContainer.LRcode.LOAD_FAILED, bad.getState());
        assertEquals(CfgObjectDynamicContainer.LRcode.LOADED, skills.getState());
        assertTrue(s.connected());

        CfgObjectType st = new CfgObjectType(SKILL), dt = new CfgObjectType(DN);
        assertEquals("English", cache.getObject(st, new Long(150)).name);
        // Cache and folder hand back the same instance, not copies.
        assertSame(cache.getObject(st, new Long(151)), skills.getObject(st, new Long(151)));
        assertEquals("7001", cache.getSubFolderByName("dns").getObject(dt, new Long(170)).name);
        // The parent folder does not report objects held only by its "dns" subfolder.
        assertNull(skills.getObject(dt, new Long(170)));
        assertEquals(2, ((Map)cache.getObjects().get(SKILL)).size());
        // A failed folder still has a map for its type, just empty.
        assertEquals(0, ((Map)bad.getObjects().get(SKILL)).size());
        // a second binding of the cache or a second connection is refused
        assertFalse(s.bindCache(cache));
        assertFalse(connect(s, server.getPort()));
    }

    @Test
    public void notificationsIntoCache() throws Exception
    {
        Recorder r = new Recorder();
        CfgCache cache = skillCache(r);
        CfgSession s = session(r);
        // the subscription is sent with the registration, before the folders are read; a second one is refused
        assertTrue(s.addSubscription(new CfgSessionNotificationSubscription(new CfgObjectType(SKILL), 0, cache)));
        assertFalse(s.addSubscription(new CfgSessionNotificationSubscription(new CfgObjectType(SKILL), 0, cache)));
        loaded(r, cache, s);

        Long german = otherClientChanges()[0];
        CfgObjectType st = new CfgObjectType(SKILL);
        r.await("added " + german + " German");
        assertEquals("German", cache.getSubFolderByName("skills").getObject(st, german).name);
        // Both the object's name and the delta's name read Selling.
        r.await("changed 151 Selling Selling");
        assertEquals("Selling", cache.getObject(st, new Long(151)).name);
        r.await("removed 150");
        assertNull(cache.getObject(st, new Long(150)));
        assertNull(cache.getSubFolderByName("skills").getObject(st, new Long(150)));
    }

    @Test
    public void refreshFolder() throws Exception
    {
        Recorder r = new Recorder();
        CfgCache cache = skillCache(r);
        loaded(r, cache, null);
        // This session has no subscription, so the other client's changes are not applied until
        // refresh; 150 is still present just below.
        Long german = otherClientChanges()[0];
        CfgCacheFolder skills = cache.getSubFolderByName("skills");
        CfgObjectType st = new CfgObjectType(SKILL);
        assertNotNull(skills.getObject(st, new Long(150)));

        CfgRefresheableObjectContainer.Rcode rc = skills.refresh();
        // A positive reference id means the refresh was started; rc.toString() names the code
        // otherwise.
        assertTrue(rc.toString(), rc.getReferenceId() > 0);
        // The onFolderRefreshed callback carries the same reference id that refresh() returned.
        r.await("refreshed skills " + rc.getReferenceId());
        assertTrue(r.await("changed 151").endsWith("Selling"));
        r.await("removed 150");
        r.await("added " + german);
        assertEquals("Selling", skills.getObject(st, new Long(151)).name);
        assertNull(cache.getObject(st, new Long(150)));
        assertNotNull(skills.getObject(st, german));
        // a folder of no cache, or without filters, is not refreshed
        assertSame(CfgRefresheableObjectContainer.Rcode.FOLDER_DETACHED, factory.createFolder(cache, "loose").refresh());
        CfgCacheFolder empty = factory.createFolder(cache, "empty");
        cache.addSubfolder(empty);
        // Added but with no filter, it returns INVALID_PARAMS, and a second call gives the same
        // answer because the first changed nothing.
        assertSame(CfgRefresheableObjectContainer.Rcode.INVALID_PARAMS, empty.refresh());
        assertSame(CfgRefresheableObjectContainer.Rcode.INVALID_PARAMS, empty.refresh());
    }

    @Test
    public void changeThroughCache() throws Exception
    {
        Recorder r = new Recorder();
        CfgCache cache = skillCache(r);
        CfgSession s = loaded(r, cache, null);
        CfgCacheFolder skills = cache.getSubFolderByName("skills");
        CfgObjectType st = new CfgObjectType(SKILL);

        // The returned token identifies the request; onAdded reports the new DBID, the target
        // folder's id and this token.
        long t = cache.asyncAddObject(skill(null, "German", false), "skills", r, false);
        String added = r.await("onAdded");
        assertTrue(added, added.endsWith(" " + skills.getId() + " " + t));
        Long german = dbid(added);
        assertEquals("German", skills.getObject(st, german).name);
        // Besides the requester callback, the cache listener also hears the add.
        r.await("added " + german);
        t = cache.asyncChangeObject(skill(german, "Deutsch", true), r, false);
        r.await("onChanged " + german + " " + t);
        assertEquals("Deutsch", cache.getObject(st, german).name);
        t = cache.asyncRemoveObject(skill(german, null, false), r, false);
        r.await("onDeleted " + german + " " + t);
        assertNull(cache.getObject(st, german));
        assertNull(skills.getObject(st, german));
        // refusals: a folder the cache does not have; a name the server already has
        try
        {
            // An unknown folder name is refused at once by an exception, not through onFailed.
            cache.asyncAddObject(skill(null, "Dutch", false), "nofolder", r, false);
            fail("no folder");
        }
        catch(CfgWrongAPIParametersException expected) { }
        // Sales already exists in the seed, so the server answers with a uniqueness violation
        // through onFailed.
        t = cache.asyncAddObject(skill(null, "Sales", false), "skills", r, false);
        assertTrue(r.await("onFailed " + t).endsWith("CFGUniquenessViolation"));

        // requests pending when the link drops: a persistent one is sent again on restore, the other abandoned
        assertFalse(cache.asyncPersistentTransactions());
        // A silent server does not answer, so both adds below are still pending when the clients
        // are dropped.
        server.setSilent(true);
        // The last argument marks this request persistent even though the cache default, checked
        // above, is off.
        long kept = cache.asyncAddObject(skill(null, "Kept", false), "skills", r, true);
        long lost = cache.asyncAddObject(skill(null, "Lost", false), "skills", r, false);
        server.dropClients();
        r.await("lost");
        server.setSilent(false);
        // The non-persistent request is abandoned, and the persistent one is sent again after
        // "restored" and ends in onAdded with its original token.
        r.await("onAbandoned " + lost);
        r.await("restored");
        String resent = r.await("onAdded");
        assertTrue(resent, resent.endsWith(" " + kept));
        Long k = dbid(resent);
        assertTrue(r.await("added " + k).endsWith("Kept"));
        assertNotNull(skills.getObject(st, k));
        // while disconnected a request is refused
        s.disconnect();
        // Once disconnected, the add is refused with -1 instead of a token.
        assertEquals(-1, cache.asyncAddObject(skill(null, "Late", false), "skills", r, false));
    }

    @Test
    public void readAccessNotifications() throws Exception
    {
        Recorder r = new Recorder();
        CfgCache cache = skillCache(r);
        CfgSessionImpl s = (CfgSessionImpl)session(r);
        assertFalse(s.getRegisterReadAccess());
        // The result reports whether registration was already on: false the first time, true on
        // the repeat.
        assertFalse(s.setRegisterReadAccess(true, r));
        assertTrue("registered already", s.setRegisterReadAccess(true, r));
        assertTrue(s.getRegisterReadAccess());
        loaded(r, cache, s);

        Recorder o = new Recorder();
        CfgSessionImpl other = (CfgSessionImpl)session(o);
        connect(other, server.getPort());
        o.await("established");
        CfgACL acl = new CfgACL();
        // The ACL subject is skill 151; setting it from the other session must reach this session
        // as a permissions change for 151.
        acl.getAccControlSubj().DBID = new Long(151);
        acl.getAccControlSubj().type = new CfgObjectType(SKILL);
        assertTrue(other.setACL(acl, false) > 0);
        r.await("permissions 151");
    }

    @Test
    public void debugSwitches() throws Exception
    {
        String property = "daldario.cfglib.cache.debug.level";
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Output is captured, so the assert at the end compares exactly the lines CacheDebug
        // printed.
        System.setOut(new PrintStream(buf, true));
        try
        {
            CacheDebug.verboseLevel(CfgClient.PrintLevel.L1);
            CacheDebug.put("plain at L1");
            // At level L1 only this of the three calls prints, as the expected list shows.
            CacheDebug.put("L3 at L1", CfgClient.PrintLevel.L3);
            CacheDebug.put("ALL at L1", CfgClient.PrintLevel.ALL);
            CacheDebug.verboseLevel(CfgClient.PrintLevel.ALL);
            CacheDebug.put("plain at ALL");
            // A null level is ignored, so the level stays ALL and the next line prints; off() then
            // silences everything.
            CacheDebug.verboseLevel(null);
            CacheDebug.put("null level ignored");
            CacheDebug.off();
            CacheDebug.put("off");
            // the property is read when the class is loaded: load it afresh
            URL[] classes = new URL[] { CacheDebug.class.getProtectionDomain().getCodeSource().getLocation() };
            System.setProperty(property, "0");
            debugOf(classes).getMethod("put", new Class[] { String.class }).invoke(null, new Object[] { "level 0 from the property" });
            System.setProperty(property, "11");
            // With 11 nothing is printed, while 0 gave a line.
            debugOf(classes).getMethod("put", new Class[] { String.class }).invoke(null, new Object[] { "level 11 is out of range" });
        }
        finally
        {
            // Restores stdout, the property and the shared CacheDebug state, so other tests see
            // the defaults again.
            System.setOut(out);
            System.clearProperty(property);
            CacheDebug.verboseLevel(CfgClient.PrintLevel.ALL);
            CacheDebug.off();
        }
        // Each printed line carries a "===" prefix.
        assertEquals(Arrays.asList(new String[] { "===L3 at L1", "===plain at ALL", "===null level ignored", "===level 0 from the property" }),
                     Arrays.asList(buf.toString().split(System.getProperty("line.separator"))));
    }

    private static Class debugOf(URL[] classes) throws Exception
    {
        // Each call makes a new URLClassLoader whose parent is the platform loader, not the test's
        // loader, so CacheDebug is loaded and initialized again instead of being reused.
        return Class.forName(CacheDebug.class.getName(), true, new URLClassLoader(classes, ClassLoader.getPlatformClassLoader()));
    }

    /** Records what a cache, its session and a consumer hear; the test waits for it. */
    public static class Recorder implements CfgCacheListener, CfgSessionListener, CfgSessionErrorListener,
        CfgAsynchronousContainer.Consumer
    {
        /**
         * Guarded by the Recorder's monitor: hear and await are both synchronized on it.
         */
        public final List heard = new ArrayList();

        public synchronized void hear(String s)
        {
            heard.add(s);
            // Wakes any await blocked in wait() so it scans the list again.
            notifyAll();
        }

        /** Waits up to 5 s for, and takes, the first thing heard that starts with the text. */
        public synchronized String await(String start) throws InterruptedException
        {
            // One 5 s deadline covers the whole wait, however many times the loop wakes.
            long end = System.currentTimeMillis() + 5000;
            while(true)
            {
                for(Iterator i = heard.iterator(); i.hasNext(); )
                {
                    String s = (String)i.next();
                    if(s.startsWith(start))
                    {
                        // The match is removed, so awaiting the same text twice needs two separate
                        // events; lines never awaited stay in the list.
                        i.remove();
                        return s;
                    }
                }
                long left = end - System.currentTimeMillis();
                // On timeout the message lists everything heard and not yet taken.
                if(left <= 0)
                    fail("not heard: " + start + " in " + heard);
                // wait releases the monitor, letting callback threads call hear meanwhile.
                wait(left);
            }
        }

        static String error(CfgErrorCode e)
        {
            // Gives "null" when there is no error code or it has no type, so callers can always
            // append the result.
            return e == null || e.getErrorType() == null ? "null" : e.getErrorType().toString();
        }

        public void onConnectionEstablished(CfgSession s) { hear("established"); }
        public void onConnectionRestored(CfgSession s) { hear("restored"); }
        public void onLostConnection(CfgSession s) { hear("lost"); }
        public void onSessionError(CfgErrorCode e, CfgSession s) { hear("error " + error(e)); }
        public void onSubscriptionFailed(CfgErrorCode e, CfgSession s, CfgSessionNotificationSubscription n) { hear("subscriptionFailed " + n); }
        public void onRegistrationFailed(CfgErrorCode e, CfgSession s) { hear("registrationFailed " + error(e)); }
        public void onRegistrationWarning(CfgErrorCode e, CfgSession s) { hear("registrationWarning"); }

        /**
         * Folder add and remove are not recorded; no test waits for them.
         */
        public void onFolderAdded(CfgCache c, CfgCacheFolder f) { }
        public void onFolderRemoved(CfgCache c, CfgCacheFolder f) { }
        public void onFolderLoaded(CfgCache c, CfgCacheFolder f) { hear("folderLoaded " + f.getName()); }
        public void onFolderRefreshed(CfgCache c, CfgCacheFolder f, long ref) { hear("refreshed " + f.getName() + " " + ref); }
        public void onFolderRefreshingFailed(CfgCache c, CfgCacheFolder f, long ref, boolean d, CfgCacheFolderFilter x, CfgErrorCode e)
        { hear("refreshFailed " + f.getName() + " " + ref + " " + error(e)); }
        public void onLoaded(CfgCache c) { hear("loaded"); }
        /**
         * Returns true on loading failure; onLoadingFailed is not awaited by any test here.
         */
        public boolean onLoadingFailed(CfgCache c) { hear("loadingFailed"); return true; }
        public boolean ignoreFolderLoadingFailure(CfgErrorCode e, CfgCacheFolder f) { hear("folderFailed " + f.getName() + " " + error(e)); return true; }
        public boolean contentPurged(CfgCache c) { return true; }
        public void onConnected(CfgCache c) { hear("connected"); }
        public void onDisconnected(CfgCache c) { hear("disconnected"); }
        public void onObjectPermissionsChanged(CfgCache c, CfgID id) { hear("permissions " + id.DBID); }
        public void onSubtreePermissionsChanged(CfgCache c, HashMap roots) { hear("subtreePermissions"); }
        /**
         * Always answers false to the reload question.
         */
        public boolean shouldReload(CfgCache c) { return false; }
        public void onObjectAdded(CfgObject o, CfgObjectImmutableContainer c) { hear("added " + o.DBID + " " + o.name); }
        public void onObjectRemoved(CfgObject o, CfgObjectImmutableContainer c) { hear("removed " + o.DBID); }
        /**
         * Records the name of the whole object and of the delta, so a test can check both.
         */
        public void onObjectChanged(CfgObject o, CfgObject delta, CfgObjectImmutableContainer c) { hear("changed " + o.DBID + " " + o.name + " " + delta.name); }

        public void onAbandoned(CfgObject o, long token) { hear("onAbandoned " + token); }
        /**
         * The folder id and token come last, which is what changeThroughCache matches with
         * endsWith.
         */
        public void onAdded(CfgObject o, Long folder, long token) { hear("onAdded " + o.DBID + " " + folder + " " + token); }
        public void onChanged(CfgObject o, long token) { hear("onChanged " + o.DBID + " " + token); }
        public void onDeleted(CfgObject o, long token) { hear("onDeleted " + o.DBID + " " + token); }
        public void onFailed(CfgObject o, long token, CfgErrorCode e) { hear("onFailed " + token + " " + error(e)); }
    }
}
