/*
 * Reads an agent's desktop configuration, then drives a short telephony session against the server
 * that configuration names, printing each event as it arrives. Completion of the configuration
 * read is passed from the library callbacks to main through the one-slot state array. T-Server
 * events go from the dispatch handler into the events queue, and waitFor takes them out. Each
 * telephony request is followed by a waitFor for its confirming event, so the steps run strictly
 * in order.
 */
package examples;

import Daldario.CfgInfo.CfgInfoAgentLogin;
import Daldario.CfgInfo.CfgInfoBasicObject;
import Daldario.CfgInfo.CfgInfoDN;
import Daldario.CfgInfo.CfgInfoDesktopConfiguration;
import Daldario.CfgInfo.CfgInfoServer;
import Daldario.CfgInfo.CfgInfoUser;
import Daldario.CfgLib.CfgAppType;
import Daldario.CfgLib.CfgEvent;
import Daldario.JTele.TeleAddress;
import Daldario.JTele.TeleCall;
import Daldario.JTele.TeleLine;
import Daldario.JTele.TeleOpenMode;
import Daldario.JTele.TeleServerContext;
import Daldario.TLib.TEvent;
import Daldario.TLib.TServer;
import Daldario.TLib.TServerDispatchHandler;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Example: reads an agent's desktop configuration from the Configuration Server, then logs the agent in on
 * the T-Server the configuration names, sets it ready, dials the place's other DN and prints the events.
 * Usage: AgentDesktopExample [cfg-host [cfg-port [user [password]]]] (default 127.0.0.1 2020 agent1 agentpass)
 */
public class AgentDesktopExample
{
    /**
     * Holds events from the T-Server handler until waitFor takes the one it expects; waitFor also
     * waits on it as a monitor.
     */
    static Vector events = new Vector();
    /**
     * A single slot that signal sets to "ready" or "error" from the configuration callbacks; main
     * waits on the array itself.
     */
    static Object[] state = new Object[1];

    public static void main(String[] args) throws Exception
    {
        CfgInfoDesktopConfiguration desk = new CfgInfoDesktopConfiguration();
        // Each argument is optional and positional (host, port, user, password); a missing one
        // takes the default from the usage text.
        desk.setCfgHost(args.length > 0 ? args[0] : "127.0.0.1");
        desk.setCfgPort(args.length > 1 ? Integer.parseInt(args[1]) : 2020);
        desk.setAppType(new CfgAppType(18));
        desk.setAppName("AgentDesktop");
        desk.setAppPassword("deskpass");
        desk.setUserName(args.length > 2 ? args[2] : "agent1");
        desk.setUserPassword(args.length > 3 ? args[3] : "agentpass");
        // The anonymous listener only reports completion: its ready and error callbacks put their
        // word in state for main.
        desk.advise(new CfgInfoBasicObject(0) {
            public void refresh() { }
            public boolean advise(CfgEvent e) { return true; }
            public void onReadyNotify(CfgInfoBasicObject o) { signal("ready"); }
            public void onErrorNotify() { signal("error"); }
        });
        desk.openConnection();
        // The null check under the lock covers a callback that arrived before main got here;
        // without it main would wait the full 10 seconds for a notify that was already sent.
        synchronized(state)
        {
            if(state[0] == null)
                state.wait(10000);
        }
        // After a timeout state[0] is still null, so this branch also runs, prints "Configuration
        // not read: null" and exits.
        if(!"ready".equals(state[0]))
        {
            System.out.println("Configuration not read: " + state[0]);
            desk.closeConnection();
            System.exit(1);
        }

        CfgInfoUser user = desk.getUserInfo();
        // Takes the user's first agent login; a user with none makes elementAt throw before any
        // telephony work starts.
        String agentId = ((CfgInfoAgentLogin)user.getAgentInfo().getAgentLogins().elementAt(0)).getLogin();
        System.out.println("User:  " + user.getFirstName() + " " + user.getLastName() + " (" + user.getEmployeeID()
                           + "), agent login " + agentId);
        System.out.println("Place: " + desk.getPlaceInfo().getPlaceName());
        Vector dns = new Vector();
        // Collects the place's DN numbers in enumeration order; the first becomes the agent's DN
        // and the second is the one dialled.
        for(Enumeration e = desk.getDNs(); e.hasMoreElements(); )
            dns.addElement(((CfgInfoDN)e.nextElement()).getNumber());
        System.out.println("DNs:   " + dns);
        // Uses the first server the configuration lists.
        CfgInfoServer ts = (CfgInfoServer)desk.getServers().nextElement();
        System.out.println("T-Server: " + ts.getAppName() + " at " + ts.getServerHostIPAddress() + ":" + ts.getServerPort());

        // Prints each event and queues it, notifying under the same lock so a waiting main wakes
        // at once instead of at its next 100 ms poll.
        TServerDispatchHandler printer = new TServerDispatchHandler() {
            public void dispatch_function(TEvent e)
            {
                System.out.println("  " + e.getEventName() + (e.ThisDN != null ? " on " + e.ThisDN : "")
                                   + (e.ConnID != null ? " call " + e.ConnID : ""));
                synchronized(events)
                {
                    events.addElement(e);
                    events.notifyAll();
                }
            }
        };
        // The port arrives as a string and is parsed here, outside the try, so a non-numeric value
        // ends main with that exception.
        TeleLine line = new TeleLine(new TeleServerContext(ts.getServerHostIPAddress(),
                                     Integer.parseInt(ts.getServerPort())), null, printer);
        try
        {
            line.open("AgentDesktop", null, TeleOpenMode.AsyncMode);
            TeleAddress agent = new TeleAddress(line);
            // A place with no DNs fails here, and one with a single DN fails at the second
            // register; either index exception is caught below like any failed step.
            agent.register((String)dns.elementAt(0));
            waitFor(TServer.EventRegistered);
            TeleAddress other = new TeleAddress(line);
            other.register((String)dns.elementAt(1));
            waitFor(TServer.EventRegistered);
            agent.login(agentId);
            waitFor(TServer.EventAgentLogin);
            agent.ready(true);
            waitFor(TServer.EventAgentReady);
            // The address's default call dials the second DN and, after EventRinging, releases it.
            TeleCall call = agent.getDefaultTeleCall();
            call.dial((String)dns.elementAt(1));
            waitFor(TServer.EventRinging);
            call.release();
            waitFor(TServer.EventReleased);
            agent.logout();
            waitFor(TServer.EventAgentLogout);
            line.close();
        }
        catch(Exception ex)
        {
            System.out.println("Stopped: " + ex);
            // Closing the line is tried again and its own failure is ignored, so the configuration
            // connection still gets closed.
            try { line.close(); } catch(Exception closing) { }
            desk.closeConnection();
            System.exit(1);
        }
        desk.closeConnection();
        // System.exit ends the JVM even if library threads are still running.
        System.exit(0);
    }

    /**
     * Records how the configuration read ended and wakes main from its wait on state.
     */
    static void signal(String s)
    {
        synchronized(state)
        {
            state[0] = s;
            state.notifyAll();
        }
    }

    /**
     * Returns once an event of type id is queued, removing only that event; other events stay
     * queued. Any queued EventError throws at once, even one left over from an earlier step. The
     * queue is rescanned on each notify or every 100 ms, and after 5 seconds the method throws
     * "no" followed by the event name.
     */
    static void waitFor(int id) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 5000;
        synchronized(events)
        {
            while(System.currentTimeMillis() < end)
            {
                for(int i = 0; i < events.size(); i++)
                {
                    TEvent e = (TEvent)events.elementAt(i);
                    if(e.Event == TServer.EventError)
                        throw new IllegalStateException(e.getEventName() + " " + e.ErrorCode + " " + e.ErrorMessage);
                    if(e.Event == id)
                    {
                        events.removeElementAt(i);
                        return;
                    }
                }
                events.wait(100);
            }
        }
        throw new IllegalStateException("no " + TEvent.getEventName(id));
    }
}
