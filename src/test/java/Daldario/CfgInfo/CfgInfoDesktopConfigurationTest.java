/*
 * Tests start a configuration server from CfgServerStandIn, seeded from a file, then open a
 * desktop configuration against it as agent1 and check both what it loads and how it follows
 * changes made on the server. Results flow back through shared fields: an advised listener object
 * counts down the ready and error latches, the Desktop override counts registration events, and an
 * event listener queues modified objects. Each test calls open, which sets the connection
 * parameters, attaches both listeners and only then connects. Tests wait on a latch before reading
 * any values, and tearDown closes the desktop before the server.
 */
package Daldario.CfgInfo;

import static org.junit.Assert.*;

import Daldario.CfgLib.CfgAppType;
import Daldario.CfgLib.CfgApplication;
import Daldario.CfgLib.CfgClient;
import Daldario.CfgLib.CfgDN;
import Daldario.CfgLib.CfgEvent;
import Daldario.CfgLib.CfgObjectType;
import Daldario.CfgLib.CfgPerson;
import Daldario.CfgLib.CfgPlace;
import Daldario.ComLib.TKV.TKVList;

import java.util.Enumeration;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.cfgserver.CfgSeedLoader;
import stubs.cfgserver.CfgServerStandIn;

/** The desktop configuration of agent1 read from the Configuration Server stand-in and kept current. */
public class CfgInfoDesktopConfigurationTest
{
    private CfgServerStandIn server;
    private Desktop desk;
    /**
     * Counted down by onReadyNotify; a count still at 1 proves ready was never reported.
     */
    private final CountDownLatch ready = new CountDownLatch(1);
    /**
     * Counted down by onErrorNotify; a count still at 1 proves no error was reported.
     */
    private final CountDownLatch error = new CountDownLatch(1);
    /**
     * The change test waits for four counted events before it edits anything on the server.
     */
    private final CountDownLatch registered = new CountDownLatch(4);
    /**
     * Unbounded queue with one entry per onObjectModified call; change polls it with a timeout.
     */
    private final LinkedBlockingQueue modified = new LinkedBlockingQueue();

    // a desktop that also counts the server's acknowledgements of its notification registrations
    class Desktop extends CfgInfoDesktopConfiguration
    {
        public boolean advise(CfgEvent e)
        {
            // The base class handles the event first, and its result is returned unchanged, so the
            // count adds no behaviour of its own.
            boolean r = super.advise(e);
            if(e.cfgEventType.getEnumValue() == 1)
                registered.countDown();
            return r;
        }
    }

    @Before
    public void setUp() throws Exception
    {
        // The port given is 0 and is never fixed in the test; open and the admin client read it
        // back through getPort.
        server = new CfgServerStandIn(0, CfgSeedLoader.load("stubs/stubs/cfgserver/desktop.cfg"));
    }

    @After
    public void tearDown()
    {
        // desk stays null when a test never calls open, as in versionEntryPointRuns.
        if(desk != null)
            desk.closeConnection();
        server.close();
    }

    private void open(String password) throws Exception
    {
        desk = new Desktop();
        desk.setCfgHost("127.0.0.1");
        desk.setCfgPort(server.getPort());
        desk.setAppType(new CfgAppType(18));
        desk.setAppName("AgentDesktop");
        desk.setAppPassword("deskpass");
        desk.setUserName("agent1");
        desk.setUserPassword(password);
        // Both listeners are attached before openConnection, so a ready or error event that
        // arrives early is still caught. Only this object's ready and error callbacks do any work.
        desk.advise(new CfgInfoBasicObject(0) {
            public void refresh() { }
            public boolean advise(CfgEvent e) { return true; }
            public void onReadyNotify(CfgInfoBasicObject o) { ready.countDown(); }
            public void onErrorNotify() { error.countDown(); }
        });
        desk.addEventListener(new CfgInfoEventListener() {
            public void onObjectModified(CfgObjectType t, CfgInfoBasicObject o) { modified.add(o); }
            public void onObjectDeleted(CfgObjectType t, CfgInfoBasicObject o) { }
            public void onObjectAdded(CfgObjectType t, CfgInfoBasicObject o) { }
        });
        desk.openConnection();
    }

    @Test
    public void readsTheAgentsDesktopConfiguration() throws Exception
    {
        open("agentpass");
        assertTrue("ready", ready.await(5, TimeUnit.SECONDS));
        // No error had been reported by the time ready arrived.
        assertEquals(1, error.getCount());

        CfgInfoUser user = desk.getUserInfo();
        assertEquals("Anna", user.getFirstName());
        assertEquals("Lind", user.getLastName());
        assertEquals("E-701", user.getEmployeeID());
        assertTrue(user.isAgent());
        CfgInfoAgent agent = user.getAgentInfo();
        assertEquals(new Long(601), agent.getPlaceDBID());
        Vector skills = agent.getAgentSkills();
        assertEquals(2, skills.size());
        assertEquals("English", ((CfgInfoAgentSkill)skills.elementAt(0)).getName());
        assertEquals(7, ((CfgInfoAgentSkill)skills.elementAt(0)).getLevel());
        assertEquals("Sales", ((CfgInfoAgentSkill)skills.elementAt(1)).getName());
        assertEquals("5001", ((CfgInfoAgentLogin)agent.getAgentLogins().elementAt(0)).getLogin());

        assertEquals("Place_7001", desk.getPlaceInfo().getPlaceName());
        assertEquals(new Long(601), desk.getPlaceInfo().getDBID());
        StringBuffer dns = new StringBuffer();
        for(Enumeration e = desk.getDNs(); e.hasMoreElements(); )
        {
            CfgInfoDN dn = (CfgInfoDN)e.nextElement();
            // Each DN adds its number, its type's enum value and a space, so "70011 70021 " reads
            // as 7001 with type 1 followed by 7002 with type 1, in enumeration order.
            dns.append(dn.getNumber()).append(dn.getDNType().getEnumValue()).append(' ');
        }
        assertEquals("70011 70021 ", dns.toString());

        CfgInfoApplication app = desk.getApplicationInfo();
        assertTrue("application ready", app.isReady());
        assertEquals(new Long(210), app.getDBID());
        assertEquals("dark", app.getOptions().TKVListGetListValue("general").TKVListGetStringValue("theme"));
        assertEquals("compact", app.getUserProperties().TKVListGetListValue("desk").TKVListGetStringValue("layout"));

        Enumeration servers = desk.getServers();
        CfgInfoServer ts = (CfgInfoServer)servers.nextElement();
        // The application reaches exactly one server; the backup is reached through
        // getBackupServer, not through this enumeration.
        assertFalse("one server", servers.hasMoreElements());
        assertEquals("TServer_A", ts.getAppName());
        assertEquals("7000", ts.getServerPort());
        assertEquals("ctihost-a", ts.getServerHost());
        assertEquals("127.0.0.1", ts.getServerHostIPAddress());
        assertEquals("addp", ts.getConnProtocolName());
        assertEquals(10, ts.getConnProtocolLocalTimeout());
        assertEquals(20, ts.getConnProtocolRemoteTimeout());
        assertEquals(4, ts.getConnProtocolTraceMode().getEnumValue());
        assertEquals(3, ts.getRedundancyType().getEnumValue());
        CfgInfoServer backup = ts.getBackupServer();
        assertEquals("TServer_B", backup.getAppName());
        assertEquals("7001", backup.getServerPort());
        assertEquals("ctihost-b", backup.getServerHost());
        assertEquals("127.0.0.2", backup.getServerHostIPAddress());
        // The chain ends after one backup.
        assertNull(backup.getBackupServer());
    }

    @Test
    public void anAgentWithAnEmptySkillListIsReady() throws Exception
    {
        // The server from setUp holds the unedited seed, so it is closed and rebuilt from a copy
        // whose agents have no skill levels.
        server.close();
        Vector seed = CfgSeedLoader.load("stubs/stubs/cfgserver/desktop.cfg");
        for(Enumeration e = seed.elements(); e.hasMoreElements(); )
        {
            Object o = e.nextElement();
            if(o instanceof CfgPerson)
                ((CfgPerson)o).agentInfo.skillLevels.removeAllElements();
        }
        server = new CfgServerStandIn(0, seed);
        open("agentpass");
        assertTrue("ready", ready.await(5, TimeUnit.SECONDS));
        assertTrue(desk.getUserInfo().getAgentInfo().getAgentSkills().isEmpty());
    }

    @Test
    public void aWrongPasswordEndsInAnError() throws Exception
    {
        open("wrong");
        assertTrue("error", error.await(5, TimeUnit.SECONDS));
        // A rejected login reports only the error and never ready.
        assertEquals(1, ready.getCount());
    }

    /**
     * Sends a delta through the second client, then waits up to 5 seconds for the desktop to
     * report a modification. It checks that the reported object has the expected type and returns
     * it, so callers can assertSame that the desktop updated its own instance in place rather than
     * replacing it.
     */
    private CfgInfoBasicObject change(CfgClient admin, int type, Daldario.CfgLib.CfgObject delta) throws Exception
    {
        admin.changeObjectInfo(new CfgObjectType(type), delta);
        CfgInfoBasicObject o = (CfgInfoBasicObject)modified.poll(5, TimeUnit.SECONDS);
        assertNotNull("change of type " + type + " notified", o);
        assertEquals(type, o.getObjectType().getEnumValue());
        return o;
    }

    private int dnCount()
    {
        int n = 0;
        // The enumeration is advanced in the loop's update clause; the elements themselves are not
        // used.
        for(Enumeration e = desk.getDNs(); e.hasMoreElements(); e.nextElement())
            n++;
        return n;
    }

    @Test
    public void changesOnTheServerKeepItCurrent() throws Exception
    {
        open("agentpass");
        assertTrue("ready", ready.await(5, TimeUnit.SECONDS));
        // Changes are sent only after the four counted events arrive, so no change goes out before
        // the desktop has finished registering.
        assertTrue("registered for notifications", registered.await(5, TimeUnit.SECONDS));
        CfgClient admin = new CfgClient("127.0.0.1", server.getPort(), new CfgAppType(18), "AgentDesktop", "deskpass",
                                        "agent1", "agentpass", 2000);
        try
        {
            // a program edits a copy of the person and sends the difference
            CfgPerson old = (CfgPerson)server.get(3, 701), edited = (CfgPerson)old.clone(), person = new CfgPerson(true);
            edited.lastName = "Berg";
            ((Daldario.CfgLib.CfgSkillLevel)edited.agentInfo.skillLevels.elementAt(0)).level = 9;
            // diff writes the differences between old and edited into person. The assertions that
            // follow show the unchanged first name "Anna" and place 601 survive, so the desktop
            // merges the delta rather than overwriting the whole object.
            old.diff(edited, person);
            assertSame(desk.getUserInfo(), change(admin, 3, person));
            assertEquals("Berg", desk.getUserInfo().getLastName());
            assertEquals("Anna", desk.getUserInfo().getFirstName());
            assertEquals(9, ((CfgInfoAgentSkill)desk.getUserInfo().getAgentInfo().getAgentSkills().elementAt(0)).getLevel());
            assertEquals(new Long(601), desk.getPlaceInfo().getDBID());

            // The delta carries only the DBID and the new name.
            CfgPlace place = new CfgPlace(true);
            place.DBID = new Long(601);
            place.name = "Place_A";
            assertSame(desk.getPlaceInfo(), change(admin, 4, place));
            assertEquals("Place_A", desk.getPlaceInfo().getPlaceName());

            CfgDN dn = new CfgDN(true);
            dn.DBID = new Long(502);
            dn.name = "second line";
            CfgInfoDN infoDN = (CfgInfoDN)change(admin, 2, dn);
            // The DN's name shows up as its alias, while its number 7002 is kept from the first
            // load.
            assertEquals("second line", infoDN.getAlias());
            assertEquals("7002", infoDN.getNumber());

            CfgApplication app = new CfgApplication(true);
            app.DBID = new Long(210);
            app.changedOptions = new TKVList();
            TKVList general = new TKVList();
            general.TKVListAddString("theme", "light");
            app.changedOptions.TKVListAddList("general", general);
            assertSame(desk.getApplicationInfo(), change(admin, 9, app));
            TKVList options = desk.getApplicationInfo().getOptions();
            assertEquals("light", options.TKVListGetListValue("general").TKVListGetStringValue("theme"));
            assertEquals("false", options.TKVListGetListValue("telephony").TKVListGetStringValue("auto-answer"));

            // a connection removed from the application leaves its servers
            app = new CfgApplication(true);
            app.DBID = new Long(210);
            // Deleting connection 201 removes the application's only server, so getServers becomes
            // empty.
            app.deletedAppServerDBIDs = new Vector();
            app.deletedAppServerDBIDs.addElement(new Long(201));
            assertSame(desk.getApplicationInfo(), change(admin, 9, app));
            assertFalse(desk.getServers().hasMoreElements());

            // a deleted DN leaves the list (deletions carry only the DBID)
            admin.deleteObject(new CfgObjectType(2), 502);
            // onObjectDeleted puts nothing in the queue, so the deletion is detected by polling
            // the DN count every 10 ms until 5 seconds pass.
            for(long end = System.currentTimeMillis() + 5000; dnCount() > 1 && System.currentTimeMillis() < end; )
                Thread.sleep(10);
            assertEquals(1, dnCount());
            // The DN that remains is the first one loaded.
            assertEquals("7001", ((CfgInfoDN)desk.getDNs().nextElement()).getNumber());
        }
        finally
        {
            admin.close();
        }
        // The source is taken before closing because closeConnection clears getCfgInfoSource; the
        // two checks then show the reference is cleared and the client no longer reports alive.
        CfgClient source = desk.getCfgInfoSource();
        desk.closeConnection();
        assertNull(desk.getCfgInfoSource());
        assertFalse(source.isAlive());
    }

    @Test
    public void versionEntryPointRuns()
    {
        // main is called with no arguments, and the test passes as long as it returns without
        // throwing.
        CfgInfo.main(new String[0]);
    }
}
