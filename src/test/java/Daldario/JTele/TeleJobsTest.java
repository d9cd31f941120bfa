package Daldario.JTele;

import static org.junit.Assert.*;

import Daldario.TLib.TEvent;
import Daldario.TLib.TEventMask;
import Daldario.TLib.TServer;
import Daldario.TLib.TlibErr;
import org.junit.Test;

/** Issue C's jobs through TeleServerContext, TeleLine, TeleAddress and TeleCall against the T-Server stand-in. */
public class TeleJobsTest extends StandInCase {

    @Test
    public void openQueryMaskAndClose() throws Exception {
        TeleLine line = openLine();
        next(seen, TServer.EventServerConnected, null);
        line.queryServer();
        assertEquals(TServerStandInVersion(), next(seen, TServer.EventServerInfo, null).ServerVersion);
        TeleAddress a = register(line, "1001");
        TEventMask mask = new TEventMask();
        mask.TMaskClear(TServer.EventDNDOn);
        line.setEventMask(mask);
        a.dndOn(true);
        a.messageWaitingOn(true);
        next(done, TServer.EventMessageWaitingOn, "1001");
        assertFalse(has(a, TeleAddress.DNDON));
        line.close();
        next(seen, TServer.EventServerDisconnected, null);
        for (int i = 0; i < seen.size(); i++)
            assertNotEquals(TServer.EventDNDOn, ((TEvent) seen.elementAt(i)).Event);
    }

    private static String TServerStandInVersion() { return stubs.tserver.TServerStandIn.VERSION; }

    @Test
    public void registerAndUnregister() throws Exception {
        TeleLine line = openLine();
        TeleAddress a = register(line, "1001");
        TeleAddress b = register(line, "1002");
        assertTrue(has(a, TeleAddress.REGISTERED) && has(b, TeleAddress.REGISTERED));
        TeleAddress x = new TeleAddress(line);
        x.register("9999");
        TEvent err = next(done, TServer.EventError, "9999");
        assertEquals(TlibErr.TERR_DN_NOT_EXIST, err.ErrorCode);
        assertTrue(has(x, TeleAddress.ERROR));
        a.unRegister();
        next(done, TServer.EventUnregistered, "1001");
        assertFalse(has(a, TeleAddress.REGISTERED));
        a.dndOn(true);
        assertEquals(TlibErr.TERR_NOT_REGISTERED, next(done, TServer.EventError, "1001").ErrorCode);
    }
}
