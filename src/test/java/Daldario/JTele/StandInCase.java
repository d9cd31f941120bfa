package Daldario.JTele;

import static org.junit.Assert.assertNotNull;

import Daldario.TLib.TEvent;
import Daldario.TLib.TServerDispatchHandler;
import java.util.Vector;
import org.junit.After;
import org.junit.Before;
import stubs.tserver.TServerStandIn;

/** Starts the T-Server stand-in on a free loopback port and records what lines receive. */
public abstract class StandInCase {
    protected TServerStandIn server;
    protected TeleServerContext ctx;
    /** every event a line receives (line handler) */
    protected final Vector seen = new Vector();
    /** events after their address and call handled them (post handler) */
    protected final Vector done = new Vector();
    private final Vector lines = new Vector();

    protected final TServerDispatchHandler recordSeen = new TServerDispatchHandler() {
        public void dispatch_function(TEvent e) { seen.addElement(e); }
    };
    private final TServerDispatchHandler recordDone = new TServerDispatchHandler() {
        public void dispatch_function(TEvent e) { done.addElement(e); }
    };

    private final Vector addresses = new Vector();

    /** -Dtserver.port=N uses a stand-in started by hand (DNs 1001,1002,1003); else one starts here */
    @Before
    public void startStandIn() throws Exception {
        int port = Integer.getInteger("tserver.port", 0).intValue();
        if (port == 0) {
            server = new TServerStandIn(0, "1001,1002,1003");
            server.start();
            port = server.getPort();
        }
        ctx = new TeleServerContext("127.0.0.1", port);
    }

    @After
    public void stopStandIn() throws Exception {
        for (int i = 0; i < addresses.size(); i++) {     // leave no call behind on a shared stand-in
            TeleAddress a = (TeleAddress) addresses.elementAt(i);
            for (int j = 0; j < a.getTeleChildVector().size(); j++) {
                TeleCall c = (TeleCall) a.getTeleChildVector().elementAt(j);
                if (c.getConnectionID() != null) {
                    c.clear();
                    next(done, 65, a.getDN());
                }
            }
        }
        for (int i = 0; i < lines.size(); i++)
            ((TeleLine) lines.elementAt(i)).close();
        if (server != null)
            server.close();
    }

    protected TeleLine openLine() throws Exception {
        return openLine(ctx, 0);
    }

    /** opens a line to c; with ADDP when addpTimeout (seconds) is not 0 */
    protected TeleLine openLine(TeleServerContext c, int addpTimeout) throws Exception {
        TeleLine line = new TeleLine(c, recordSeen, recordDone);
        lines.addElement(line);
        if (addpTimeout != 0) {
            line.enableAddp(true);
            line.configureAddp(addpTimeout, addpTimeout, TeleAddpTraceType.AddpTraceOff);
        }
        line.open("app1", "pw", TeleOpenMode.AsyncMode);
        if (c != ctx)
            return line;
        next(seen, 95, null);
        return line;
    }

    protected TeleAddress register(TeleLine line, String dn) throws Exception {
        TeleAddress a = new TeleAddress(line);
        a.register(dn);
        next(done, 53, dn);
        addresses.addElement(a);
        return a;
    }

    /** Waits (up to 5 s) for the next event with this id (and ThisDN, when given), and takes it off the list. */
    protected static TEvent next(Vector events, int id, String dn) throws InterruptedException {
        for (int n = 0; n < 1000; n++) {
            synchronized (events) {
                for (int i = 0; i < events.size(); i++) {
                    TEvent e = (TEvent) events.elementAt(i);
                    if (e.Event == id && (dn == null || dn.equals(e.ThisDN))) {
                        events.removeElementAt(i);
                        return e;
                    }
                }
            }
            Thread.sleep(5);
        }
        StringBuffer got = new StringBuffer();
        for (int i = 0; i < events.size(); i++)
            got.append(' ').append(((TEvent) events.elementAt(i)).getEventName()).append('/').append(((TEvent) events.elementAt(i)).ThisDN);
        assertNotNull("no event " + TEvent.getEventName(id) + " for " + dn + " in" + got, null);
        return null;
    }

    protected static boolean has(TeleAddress a, TeleAddrStatus bit) {
        return (a.getTeleAddrStatus().getEnumValue() & bit.getEnumValue()) != 0;
    }
}
