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

/** Issue E jobs 2-3: a line against a primary and a backup stand-in (Cluster's second link and switchover). */
public class TeleHATest extends StandInCase {
    private TServerStandIn backup;

    /** makes the @Before stand-in the primary of a new backup; the backup takes over only if it watches it */
    private void pair(boolean watch) throws Exception {
        assumeNotNull(server);
        backup = new TServerStandIn(0, "1001,1002,1003");
        backup.setHA("backup", watch ? "127.0.0.1:" + server.getPort() : null);
        server.setHA("primary", "localhost:" + backup.getPort());
        backup.start();
    }

    /** after the calls are cleared and the lines closed */
    @After
    @Override
    public void stopStandIn() throws Exception {
        super.stopStandIn();
        if (backup != null)
            backup.close();
    }

    private void registeredOnBackup(String dn) throws InterruptedException {
        for (int n = 0; n < 1000 && !backup.isRegistered(dn); n++)
            Thread.sleep(5);
        assertTrue(dn + " is not registered on the backup", backup.isRegistered(dn));
    }

    @Test
    public void backupTakesOverAndCallsGoOn() throws Exception {
        pair(true);
        TeleLine line = openLine();
        TeleAddress a = register(line, "1001"), b = register(line, "1002");
        registeredOnBackup("1001");
        registeredOnBackup("1002");
        server.close();
        next(seen, TServer.EventPrimaryChanged, null);
        a.getDefaultTeleCall().dial("1002");
        TEvent ringing = next(done, TServer.EventRinging, "1002");
        assertEquals(next(done, TServer.EventDialing, "1001").ConnID, ringing.ConnID);
        b.getTeleCallByConnID(ringing.ConnID).answer();
        next(done, TServer.EventEstablished, "1002");
        assertTrue(has(b, TeleAddress.ESTABLISHED));

    }

    @Test
    public void noTakeoverDisconnectsAfterTheSwitchoverTimeout() throws Exception {
        pair(false);
        int old = TeleLine.getHASwitchoverTimeout();
        TeleLine.setHASwitchoverTimeout(400);
        try {
            TeleLine line = openLine();
            register(line, "1001");
            registeredOnBackup("1001");
            long start = System.currentTimeMillis();
            server.close();
            next(seen, TServer.EventServerDisconnected, null);
            long took = System.currentTimeMillis() - start;
            assertTrue("disconnected after " + took + " ms", took >= 400 && took < 3000);
        } finally {
            TeleLine.setHASwitchoverTimeout(old);
        }
    }

    @Test
    public void lostBackupLinkIsReopenedAfterTheSetInterval() throws Exception {
        pair(true);
        int interval = TeleLine.getHAReconnectInterval(), attempts = TeleLine.getHAReconnectAttempts();
        assertEquals(0, TServer.TSetParamHA(TServer.THA_BRC_INTERVAL, 300));
        assertEquals(0, TServer.TSetParamHA(TServer.THA_BRC_ATTEMPTS, 3));
        try {
            TeleLine line = openLine();
            register(line, "1001");
            registeredOnBackup("1001");
            int port = backup.getPort();
            backup.close();
            long start = System.currentTimeMillis();
            backup = null;
            for (int n = 0; backup == null; n++)      // the old listener's port is freed once its accept() returns
                try {
                    backup = new TServerStandIn(port, "1001,1002,1003");
                } catch (BindException e) {
                    if (n == 200)
                        throw e;
                    Thread.sleep(5);
                }
            backup.setHA("backup", "127.0.0.1:" + server.getPort());
            backup.start();
            registeredOnBackup("1001");     // the queued registration is resent on the new link
            assertTrue(System.currentTimeMillis() - start >= 300);
        } finally {
            TeleLine.setHAReconnectInterval(interval);
            TeleLine.setHAReconnectAttempts(attempts);
        }
    }

    @Test
    public void withoutHotStandbyTheLineKeepsToOneServer() throws Exception {
        pair(true);
        TLib.setStandbyMode(TLib.STANDBY_MODE_NOBACKUP);
        try {
            TeleLine line = openLine();
            register(line, "1001");
            server.close();
            next(seen, TServer.EventServerDisconnected, null);
            assertFalse(backup.isRegistered("1001"));
        } finally {
            TLib.setStandbyMode(TLib.STANDBY_MODE_HOT);
        }
    }
}
