package Daldario.JTele;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeNotNull;

import Daldario.TLib.TEvent;
import Daldario.TLib.TLib;
import Daldario.TLib.TServer;
import java.net.BindException;
import org.junit.After;
import org.junit.Test;
import stubs.tserver.TServerStandIn;

/** A line against a primary and a backup stand-in (Cluster's second link and switchover). */
public class TeleHATest extends StandInCase {
    /**
     * Created by pair() for each test and closed after super.stopStandIn().
     */
    private TServerStandIn backup;

    /** makes the @Before stand-in the primary of a new backup; the backup takes over only if it watches it */
    private void pair(boolean watch) throws Exception {
        assumeNotNull(server);
        backup = new TServerStandIn(0, "1001,1002,1003");
        // With a null peer, the backup does not watch the primary, so it never takes over.
        backup.setHA("backup", watch ? "127.0.0.1:" + server.getPort() : null);
        server.setHA("primary", "localhost:" + backup.getPort());
        backup.start();
    }

    /** a line to the primary of a pair with 1001 registered, also on the backup */
    private TeleAddress onPair(boolean watch) throws Exception {
        pair(watch);
        TeleAddress a = register(openLine(), "1001");
        // The registration reaches the backup asynchronously, so poll for it before going on.
        registered(backup, "1001");
        return a;
    }

    /** after the calls are cleared and the lines closed */
    @After
    @Override
    public void stopStandIn() throws Exception {
        super.stopStandIn();
        if (backup != null)
            backup.close();
    }

    /** a stand-in on the port of one just closed (free once its accept() has returned) */
    private static TServerStandIn restart(int port, String role, String peer) throws Exception {
        for (int n = 0; ; n++)
            try {
                TServerStandIn s = new TServerStandIn(port, "1001,1002,1003");
                s.setHA(role, peer);
                s.start();
                return s;
            } catch (BindException e) {
                if (n == 200)
                    throw e;
                Thread.sleep(5);
            }
    }

    private static void registered(TServerStandIn s, String dn) throws InterruptedException {
        // Poll up to 1000 times at 5 ms, about five seconds, then fail with the DN and port in the
        // message.
        for (int n = 0; n < 1000 && !s.isRegistered(dn); n++)
            Thread.sleep(5);
        assertTrue(dn + " is not registered on " + s.getPort(), s.isRegistered(dn));
    }

    @Test
    public void backupTakesOverAndCallsGoOn() throws Exception {
        TeleAddress a = onPair(true), b = register(a.getTeleLine(), "1002");
        registered(backup, "1002");
        server.close();
        // The switch to the backup shows up in seen as EventPrimaryChanged with no DN.
        next(seen, TServer.EventPrimaryChanged, null);
        a.getDefaultTeleCall().dial("1002");
        TEvent ringing = next(done, TServer.EventRinging, "1002");
        // Dialing and ringing share one connection ID, so the call is set up whole on the backup.
        assertEquals(next(done, TServer.EventDialing, "1001").ConnID, ringing.ConnID);
        b.getTeleCallByConnID(ringing.ConnID).answer();
        next(done, TServer.EventEstablished, "1002");
        assertTrue(has(b, TeleAddress.ESTABLISHED));
    }

    @Test
    public void restartedPrimaryComesBackAsBackup() throws Exception {
        TeleAddress a = onPair(true);
        int port = server.getPort();
        server.close();
        next(seen, TServer.EventPrimaryChanged, null);
        // The restarted server comes up on the same port and now watches the backup.
        server = restart(port, "primary", "127.0.0.1:" + backup.getPort());
        registered(server, "1001");     // linked again on EventRestoreConnection
        // Closing the backup has to hand the line back to the restarted server.
        backup.close();
        next(seen, TServer.EventPrimaryChanged, null);
        a.getTeleLine().queryServer();
        assertEquals(0, next(seen, TServer.EventServerInfo, null).ServerRole);    // the restarted one, primary again
    }

    @Test
    public void noTakeoverDisconnectsAfterTheSwitchoverTimeout() throws Exception {
        int old = TeleLine.getHASwitchoverTimeout();
        // The timeout is set on the class, so the old value is restored in finally for later
        // tests.
        TeleLine.setHASwitchoverTimeout(400);
        try {
            onPair(false);
            long start = System.currentTimeMillis();
            server.close();
            next(seen, TServer.EventServerDisconnected, null);
            long took = System.currentTimeMillis() - start;
            // At least 400 ms shows the switchover timeout decided the disconnect. The 3000 ms
            // ceiling leaves room for scheduling.
            assertTrue("disconnected after " + took + " ms", took >= 400 && took < 3000);
        } finally {
            TeleLine.setHASwitchoverTimeout(old);
        }
    }

    @Test
    public void lostBackupLinkIsReopenedAfterTheSetInterval() throws Exception {
        int interval = TeleLine.getHAReconnectInterval(), attempts = TeleLine.getHAReconnectAttempts();
        // Both values are set through TServer with 0 as the expected return. They are restored
        // through TeleLine's setters in finally.
        assertEquals(0, TServer.TSetParamHA(TServer.THA_BRC_INTERVAL, 300));
        assertEquals(0, TServer.TSetParamHA(TServer.THA_BRC_ATTEMPTS, 3));
        try {
            onPair(false);      // no peer link: a late EventRestoreConnection would reopen the link at once
            int port = backup.getPort();
            backup.close();
            long start = System.currentTimeMillis();
            backup = restart(port, "backup", null);
            registered(backup, "1001");     // the queued registration is resent on the new link
            // The link cannot be back sooner than the 300 ms THA_BRC_INTERVAL set above.
            assertTrue(System.currentTimeMillis() - start >= 300);
        } finally {
            TeleLine.setHAReconnectInterval(interval);
            TeleLine.setHAReconnectAttempts(attempts);
        }
    }

    @Test
    public void withoutHotStandbyTheLineKeepsToOneServer() throws Exception {
        pair(true);
        // The standby mode is set on the class, so HOT is put back in finally.
        TLib.setStandbyMode(TLib.STANDBY_MODE_NOBACKUP);
        try {
            register(openLine(), "1001");
            server.close();
            next(seen, TServer.EventServerDisconnected, null);
            // In NOBACKUP mode the registration never reaches the backup.
            assertFalse(backup.isRegistered("1001"));
        } finally {
            TLib.setStandbyMode(TLib.STANDBY_MODE_HOT);
        }
    }
}
