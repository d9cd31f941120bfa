/*
 * Tests the bare TServer link without the JTele layer. A TServerStandIn is started with port 0 and
 * reached through getPort. The handler appends every dispatched event to a shared vector, and next
 * takes the first event of a given type out of it. One test goes through open, registration, DND
 * requests, query and close, then opens a second link and checks that closing the server
 * disconnects it.
 */
package Daldario.TLib;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.After;
import org.junit.Test;
import stubs.tserver.TServerStandIn;

/** The link to the T-Server through TServer itself and a TServerDispatchHandler. */
public class TServerLinkTest {
    private final Vector events = new Vector();
    private final TServerDispatchHandler handler = new TServerDispatchHandler() {
        public void dispatch_function(TEvent e) { events.addElement(e); }
    };
    private TServerStandIn server;

    /**
     * Polls up to 1000 times with 5 ms sleeps, about five seconds in all. Scanning and removing
     * happen while holding the Vector's own lock, the same lock its addElement takes, so the
     * handler cannot add in between. Only the matching event is removed, and others stay for later
     * reads.
     */
    private TEvent next(int id) throws InterruptedException {
        for (int n = 0; n < 1000; n++) {
            synchronized (events) {
                for (int i = 0; i < events.size(); i++)
                    if (((TEvent) events.elementAt(i)).Event == id) {
                        TEvent e = (TEvent) events.elementAt(i);
                        events.removeElementAt(i);
                        return e;
                    }
            }
            Thread.sleep(5);
        }
        // fail throws, so the return after it is never reached.
        fail("no " + TEvent.getEventName(id) + " in " + events);
        return null;
    }

    /**
     * Closes the server after every test, also when the test fails.
     */
    @After
    public void stop() {
        server.close();
    }

    @Test
    public void openRegisterQueryCloseAndLoseLink() throws Exception {
        server = new TServerStandIn(0, null);
        server.start();
        TServer ts = new TServer();
        ts.OpenServerEx("localhost", server.getPort(), handler, "app1", "pw", TServer.OpenMode_Async);
        next(TServer.EventServerConnected);
        assertEquals(0, next(TServer.EventLinkConnected).regCode);
        // The reference returned by RegisterAddress comes back as ReferenceID on EventRegistered.
        int ref = ts.RegisterAddress("1004", 0, 0, 1, null);
        TEvent reg = next(TServer.EventRegistered);
        assertEquals(ref, reg.ReferenceID);
        assertEquals("1004", reg.ThisDN);
        ts.SetDNDOn("1003", null, null);          // not registered
        assertEquals(TlibErr.TERR_NOT_REGISTERED, next(TServer.EventError).ErrorCode);
        // After RegisterAll, DND on 1003 is accepted; after UnregisterAll, DND on 1003 is refused
        // again with TERR_NOT_REGISTERED.
        ts.RegisterAll(null);
        next(TServer.EventRegisteredAll);
        ts.SetDNDOn("1003", null, null);
        assertEquals("1003", next(TServer.EventDNDOn).ThisDN);
        ts.UnregisterAll(null);
        next(TServer.EventUnregisteredAll);
        ts.SetDNDOff("1003", null, null);
        assertEquals(TlibErr.TERR_NOT_REGISTERED, next(TServer.EventError).ErrorCode);
        ref = ts.QueryServer(null);
        TEvent info = next(TServer.EventServerInfo);
        assertEquals(ref, info.ReferenceID);
        assertEquals(TServerStandIn.VERSION, info.ServerVersion);
        ts.TCloseServer();
        next(TServer.EventServerDisconnected);

        // A second client connects with a null password. Closing the server then reaches that
        // client as EventServerDisconnected.
        TServer other = new TServer();
        other.OpenServerEx("127.0.0.1", server.getPort(), handler, "app2", null, TServer.OpenMode_Async);
        next(TServer.EventLinkConnected);
        server.close();
        next(TServer.EventServerDisconnected);
    }
}
