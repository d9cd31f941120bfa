/*
 * Runs the main request types of the Tele classes against the server that StandInCase starts: line
 * open, event masks, server queries, DN registration, agent state, basic calls, hold, user data,
 * ADDP keep-alive, transfer and conference. Each test sends requests, then uses next() to wait for
 * the answering event on seen (line-level events) or done (events after address and call
 * handling), filtered by DN. Successful requests are paired with ones that must fail, checked by
 * error code. TeleAddress and TeleCall status bits are read with has(), or by masking, only after
 * the related event has been taken.
 */
package Daldario.JTele;

import static org.junit.Assert.*;

import Daldario.ComLib.TKV.TKVList;
import Daldario.TLib.TEvent;
import Daldario.TLib.TEventMask;
import Daldario.TLib.TServer;
import Daldario.TLib.TlibErr;
import org.junit.Test;

/** Calls through TeleServerContext, TeleLine, TeleAddress and TeleCall against the T-Server stand-in. */
public class TeleJobsTest extends StandInCase {

    @Test
    public void openQueryMaskAndClose() throws Exception {
        // openLine took only event 95 from seen, so EventServerConnected is still waiting there.
        TeleLine line = openLine();
        next(seen, TServer.EventServerConnected, null);
        line.queryServer();
        // The reported version must match the VERSION constant of the server class.
        assertEquals(TServerStandInVersion(), next(seen, TServer.EventServerInfo, null).ServerVersion);
        TeleAddress a = register(line, "1001");
        TEventMask mask = new TEventMask();
        // Clearing EventDNDOn in the mask keeps that event from reaching this line, and the scan
        // at the end relies on this.
        mask.TMaskClear(TServer.EventDNDOn);
        line.setEventMask(mask);
        // dndOn has no event to wait for. Waiting for the MessageWaitingOn sent after it gives the
        // line time to handle the DND request before DNDON is checked.
        a.dndOn(true);
        a.messageWaitingOn(true);
        next(done, TServer.EventMessageWaitingOn, "1001");
        assertFalse(has(a, TeleAddress.DNDON));
        // Turning DND off still produces EventDNDOff, because only EventDNDOn was masked.
        a.dndOn(false);
        next(done, TServer.EventDNDOff, "1001");
        line.close();
        next(seen, TServer.EventServerDisconnected, null);
        // This scans every event the line saw, including those never taken by next(), to show no
        // DNDOn arrived.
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
        // 9999 is not among the server's DNs, so registration fails with TERR_DN_NOT_EXIST and the
        // address gets the ERROR bit.
        x.register("9999");
        TEvent err = next(done, TServer.EventError, "9999");
        assertEquals(TlibErr.TERR_DN_NOT_EXIST, err.ErrorCode);
        assertTrue(has(x, TeleAddress.ERROR));
        a.unRegister();
        next(done, TServer.EventUnregistered, "1001");
        assertFalse(has(a, TeleAddress.REGISTERED));
        // A request on a DN that is no longer registered is refused with TERR_NOT_REGISTERED.
        a.dndOn(true);
        assertEquals(TlibErr.TERR_NOT_REGISTERED, next(done, TServer.EventError, "1001").ErrorCode);
    }

    @Test
    public void agentState() throws Exception {
        TeleLine line = openLine();
        TeleAddress a = register(line, "1001");
        TeleAddress b = register(line, "1002");
        // Queue, password and work mode are set before login. The login event echoes the agent ID,
        // the queue and the work mode.
        a.setQueue("7000");
        a.setAgentPassword("secret");
        a.setTeleAgentWorkMode(TeleAgentWorkMode.AgentManualIn);
        a.login("agent7");
        TEvent e = next(done, TServer.EventAgentLogin, "1001");
        assertEquals("agent7", e.AgentID);
        assertEquals("7000", e.ThisQueue);
        assertEquals(TeleAgentWorkMode._AgentManualIn, e.WorkMode);
        assertTrue(has(a, TeleAddress.LOGGEDIN));
        // The same agent ID on a second DN is refused while it is logged in at 1001.
        b.login("agent7");
        assertEquals(TlibErr.TERR_SOFT_AGENT_ID_IN_USE, next(done, TServer.EventError, "1002").ErrorCode);
        a.ready(true);
        next(done, TServer.EventAgentReady, "1001");
        // The info type set on the address decides what queryAddress asks for. It stays set until
        // changed, as the forwarding and message-waiting queries below show.
        a.setTeleAddressInfoType(TeleAddressInfoType.AddressInfoAgentStatus);
        a.queryAddress();
        assertEquals(2, next(done, TServer.EventAddressInfo, "1001").InfoStatus);
        assertTrue(has(a, TeleAddress.READY));
        a.ready(false);
        next(done, TServer.EventAgentNotReady, "1001");
        // The idle reason comes back as the AttributeAgentIdleReason string of its event.
        a.agentSetIdleReason("lunch");
        assertEquals("lunch", next(done, TServer.EventAgentIdleReasonSet, "1001").getStringAttr(TServer.AttributeAgentIdleReason));
        assertFalse(has(a, TeleAddress.READY));
        a.dndOn(true);
        next(done, TServer.EventDNDOn, "1001");
        a.forward("1003");
        next(done, TServer.EventForwardSet, "1001");
        a.messageWaitingOn(true);
        next(done, TServer.EventMessageWaitingOn, "1001");
        assertTrue(has(a, TeleAddress.DNDON) && has(a, TeleAddress.CALLFORWARDSET));
        a.setTeleAddressInfoType(TeleAddressInfoType.AddressInfoCallForwardingStatus);
        a.queryAddress();
        assertEquals("1003", next(done, TServer.EventAddressInfo, "1001").OtherDN);
        a.setTeleAddressInfoType(TeleAddressInfoType.AddressInfoMessageWaitingStatus);
        a.queryAddress();
        assertEquals(1, next(done, TServer.EventAddressInfo, "1001").InfoStatus);
        // Three requests go out, but only the last one's event is awaited before checking that
        // DNDON and CALLFORWARDSET are cleared.
        a.dndOn(false);
        a.cancelForward();
        a.messageWaitingOn(false);
        next(done, TServer.EventMessageWaitingOff, "1001");
        assertFalse(has(a, TeleAddress.DNDON) || has(a, TeleAddress.CALLFORWARDSET));
        a.logout();
        next(done, TServer.EventAgentLogout, "1001");
        assertFalse(has(a, TeleAddress.LOGGEDIN));
        // After logout, ready is refused with TERR_SOFT_AGENT_NOT_LOGGED_IN.
        a.ready(true);
        assertEquals(TlibErr.TERR_SOFT_AGENT_NOT_LOGGED_IN, next(done, TServer.EventError, "1001").ErrorCode);
    }

    @Test
    public void callsBetweenTwoLines() throws Exception {
        TeleAddress[] d = threeDNs();
        // Dialing a DN the server does not know fails, and the error is reported on the caller's
        // DN.
        d[0].getDefaultTeleCall().dial("9999");
        assertEquals(TlibErr.TERR_DN_NOT_EXIST, next(done, TServer.EventError, "1001").ErrorCode);
        TeleCall[] c = connect(d[0], d[0].getDefaultTeleCall(), d[1]);
        assertTrue(has(d[0], TeleAddress.ESTABLISHED) && has(d[1], TeleAddress.ESTABLISHED));
        // 1001 is busy in a call with 1002, so 1003 gets EventDestinationBusy and its
        // DESTINATIONBUSY bit. Its default call is then released.
        d[2].getDefaultTeleCall().dial("1001");
        next(done, TServer.EventDestinationBusy, "1003");
        assertTrue(has(d[2], TeleAddress.DESTINATIONBUSY));
        d[2].getDefaultTeleCall().release();
        next(done, TServer.EventReleased, "1003");
        // Releasing from 1001 ends the call on both sides and clears the connection IDs of both
        // TeleCall objects.
        c[0].release();
        next(done, TServer.EventReleased, "1001");
        next(done, TServer.EventReleased, "1002");
        assertNull(c[0].getConnectionID());
        assertNull(c[1].getConnectionID());
        // The same TeleCall object is reused for a new call once its ID is null.
        c[0].dial("1002");
        TEvent ring = next(done, TServer.EventRinging, "1002");
        // The redirect releases 1002's ringing leg and rings 1003 under the same connection ID.
        d[1].getTeleCallByConnID(ring.ConnID).redirect("1003");
        next(done, TServer.EventReleased, "1002");
        assertEquals(ring.ConnID, next(done, TServer.EventRinging, "1003").ConnID);
        // Clearing from 1003 releases both remaining parties and frees c[0]'s ID.
        d[2].getTeleCallByConnID(ring.ConnID).clear();
        next(done, TServer.EventReleased, "1003");
        next(done, TServer.EventReleased, "1001");
        assertNull(c[0].getConnectionID());
    }

    @Test
    public void holdAndRetrieve() throws Exception {
        TeleAddress[] d = threeDNs();
        TeleCall first = new TeleCall(d[0]), second = new TeleCall(d[0]);
        connect(d[0], first, d[1]);
        // Holding the first call leaves 1001 free to make a second call on a separate TeleCall.
        first.hold();
        next(done, TServer.EventHeld, "1001");
        assertTrue(has(d[0], TeleAddress.HELD));
        connect(d[0], second, d[2]);
        second.hold();
        next(done, TServer.EventHeld, "1001");
        first.retrieve();
        assertEquals(first.getConnectionID(), next(done, TServer.EventRetrieved, "1001").ConnID);
        // Retrieving a call that is already active is refused with TERR_CTL_INV_CALL_STATE.
        first.retrieve();
        assertEquals(TlibErr.TERR_CTL_INV_CALL_STATE, next(done, TServer.EventError, "1001").ErrorCode);
        // Masking with HELD tests that bit alone: second is still held and first is not.
        assertEquals(TeleCall.HELD.getEnumValue(), second.getTeleCallStatus().getEnumValue() & TeleCall.HELD.getEnumValue());
        assertEquals(0, first.getTeleCallStatus().getEnumValue() & TeleCall.HELD.getEnumValue());
    }

    @Test
    public void userDataOnEveryParty() throws Exception {
        TeleAddress[] d = threeDNs();
        TeleCall[] c = connect(d[0], d[0].getDefaultTeleCall(), d[1]);
        // The data covers a string, an int, binary data with negative bytes and a nested list, so
        // each value type travels to the other party.
        TeleTKVList data = new TeleTKVList();
        data.TKVListAddString("customer", "Ana Lima");
        data.TKVListAddInt("priority", 7);
        data.TKVListAddBinary("token", new byte[] {0, 1, -2, 127});
        TeleTKVList inner = new TeleTKVList();
        inner.TKVListAddString("city", "Porto");
        inner.TKVListAddInt("zip", 4000);
        data.TKVListAddList("address", inner);
        // Each data change gives EventAttachedDataChanged on both parties. The originator's event
        // is taken first, then the other party's event, which carries the data.
        c[0].attachUserData(data, true);
        next(done, TServer.EventAttachedDataChanged, "1001");
        TKVList got = next(done, TServer.EventAttachedDataChanged, "1002").UserData;
        assertEquals("Ana Lima", got.TKVListGetStringValue("customer"));
        assertEquals(7, got.TKVListGetIntValue("priority"));
        assertArrayEquals(new byte[] {0, 1, -2, 127}, got.TKVListGetBinaryValue("token"));
        assertEquals(4000, got.TKVListGetListValue("address").TKVListGetIntValue("zip"));
        TeleTKVList change = new TeleTKVList();
        change.TKVListAddInt("priority", 9);
        // The change attached from 1002 holds only priority, yet 1001 then sees four keys.
        // Priority is updated to 9 and the other keys are kept.
        c[1].attachUserData(change, false);
        next(done, TServer.EventAttachedDataChanged, "1002");
        got = next(done, TServer.EventAttachedDataChanged, "1001").UserData;
        assertEquals(9, got.TKVListGetIntValue("priority"));
        assertEquals(4, got.length());
        // Deleting token leaves three keys; deleting it a second time fails with
        // TERR_INVALID_ATTR.
        c[0].deleteUserData("token");
        next(done, TServer.EventAttachedDataChanged, "1002");
        assertEquals(3, next(done, TServer.EventAttachedDataChanged, "1001").UserData.length());
        c[0].deleteUserData("token");
        assertEquals(TlibErr.TERR_INVALID_ATTR, next(done, TServer.EventError, "1001").ErrorCode);
        TeleTKVList big = new TeleTKVList();
        // A 17000-byte binary value makes the request too long, and it is refused with
        // TERR_BAD_MSG_LENGTH.
        big.TKVListAddBinary("scan", new byte[17000]);
        c[0].attachUserData(big, true);
        assertEquals(TlibErr.TERR_BAD_MSG_LENGTH, next(done, TServer.EventError, "1001").ErrorCode);
        // deleteAllUserData from the other party leaves an empty list at 1001.
        c[1].deleteAllUserData();
        next(done, TServer.EventAttachedDataChanged, "1002");
        assertTrue(next(done, TServer.EventAttachedDataChanged, "1001").UserData.isEmpty());
    }

    @Test
    public void queries() throws Exception {
        TeleAddress[] d = threeDNs();
        TeleCall[] c = connect(d[0], d[0].getDefaultTeleCall(), d[1]);
        d[1].queryAddress();
        // 1002, in the call, reports AddressStatusTalking; 1003, idle, reports AddressStatusIdle.
        assertEquals(TServer.AddressStatusTalking, next(done, TServer.EventAddressInfo, "1002").InfoStatus);
        d[2].queryAddress();
        assertEquals(TServer.AddressStatusIdle, next(done, TServer.EventAddressInfo, "1003").InfoStatus);
        // On a two-party call, the parties query gives 1002 as OtherDN and two entries in
        // Extensions.
        c[0].queryTeleCall(TeleCallInfoType.CallInfoPartiesQuery);
        TEvent info = next(done, TServer.EventPartyInfo, "1001");
        assertEquals("1002", info.OtherDN);
        assertEquals(2, info.Extensions.length());
        TeleLine line = d[0].getTeleLine();
        line.setTeleLocationInfoType(TeleLocationInfoType.LocationInfoLocationData);
        // The location data counts the three DNs and the one active call. A location name the
        // server does not know fails with TERR_INVALID_ATTR.
        line.queryLocation(stubs.tserver.TServerStandIn.LOCATION);
        TKVList loc = next(seen, TServer.EventLocationInfo, null).Extensions;
        assertEquals(3, loc.TKVListGetIntValue("DNs"));
        assertEquals(1, loc.TKVListGetIntValue("Calls"));
        line.queryLocation("Elsewhere");
        assertEquals(TlibErr.TERR_INVALID_ATTR, next(seen, TServer.EventError, null).ErrorCode);
        // The switch time must be within 60 seconds of the local clock.
        line.querySwitch();
        TEvent sw = next(seen, TServer.EventSwitchInfo, null);
        assertTrue(Math.abs(sw.Time.seconds - System.currentTimeMillis() / 1000) < 60);
    }

    /** ADDP on the link; polls answered keep it, a silent server is dropped */
    @Test
    public void addpOnTheLink() throws Exception {
        // The line uses ADDP with a timeout of 1 second in each direction.
        TeleLine line = openLine(ctx, 1);
        long end = System.currentTimeMillis() + 2500;
        // Checks every 50 ms for 2.5 s; the server answers the polls, so no disconnect may appear.
        while (System.currentTimeMillis() < end) {      // idle longer than two ADDP time-outs
            assertEquals(0, countOf(TServer.EventServerDisconnected));
            Thread.sleep(50);
        }
        // The line still works after the idle spell.
        line.queryServer();
        next(seen, TServer.EventServerInfo, null);
        // This socket listens but is never read from or answered, so the ADDP line to it connects
        // and is then dropped.
        java.net.ServerSocket silent = new java.net.ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"));
        try {
            // openLine skips its event-95 wait for a context other than ctx, because this socket
            // sends nothing.
            openLine(new TeleServerContext("127.0.0.1", silent.getLocalPort()), 1);
            next(seen, TServer.EventServerConnected, null);
            // next() takes this disconnect off seen, so the count below covers only the first
            // line.
            next(seen, TServer.EventServerDisconnected, null);
        } finally {
            silent.close();
        }
        assertEquals(0, countOf(TServer.EventServerDisconnected));
    }

    /**
     * This counts only the events of this id still on seen; events already taken by next() are not
     * counted.
     */
    private int countOf(int id) {
        int n = 0;
        for (int i = 0; i < seen.size(); i++)
            if (((TEvent) seen.elementAt(i)).Event == id) n++;
        return n;
    }

    /** Two-step and single-step transfer */
    @Test
    public void transfer() throws Exception {
        TeleAddress[] d = threeDNs();
        TeleCall main = new TeleCall(d[0]), consult = new TeleCall(d[0]);
        TeleCall[] c = connect(d[0], main, d[1]);
        // A transfer to an unknown DN fails before anything is held.
        c[0].initiateTransfer("9999");
        assertEquals(TlibErr.TERR_DN_NOT_EXIST, next(done, TServer.EventError, "1001").ErrorCode);
        // initiateTransfer holds the main call and dials a CallTypeConsult call, whose ID lands on
        // the spare TeleCall consult.
        c[0].initiateTransfer("1003");
        assertEquals(c[0].getConnectionID(), next(done, TServer.EventHeld, "1001").ConnID);
        TEvent dialing = next(done, TServer.EventDialing, "1001");
        assertEquals(TServer.CallTypeConsult, dialing.CallType);
        assertEquals(dialing.ConnID, consult.getConnectionID());
        d[2].getTeleCallByConnID(next(done, TServer.EventRinging, "1003").ConnID).answer();
        next(done, TServer.EventEstablished, "1001");
        c[0].completeTransfer();
        // The ID is copied before the release events are taken, because c[0]'s ID is cleared once
        // the transfer is handled.
        TeleConnectionID first = new TeleConnectionID(c[0].getConnectionID());
        next(done, TServer.EventReleased, "1001");
        next(done, TServer.EventReleased, "1001");
        // At 1003 the consultation call turns into the main call: ConnID is the first ID and
        // PreviousConnID is the consultation ID.
        TEvent moved = next(done, TServer.EventPartyChanged, "1003");
        assertEquals(first, moved.ConnID);
        assertEquals(dialing.ConnID, moved.PreviousConnID);
        assertNotNull(d[2].getTeleCallByConnID(first));
        assertTrue(has(d[2], TeleAddress.TRANSFERED));
        assertEquals("1003", next(done, TServer.EventPartyChanged, "1002").OtherDN);
        assertNull(c[0].getConnectionID());
        assertNull(consult.getConnectionID());
        // The single-step transfer sends the call back to 1001 under the same ID, and 1002 sees
        // its other party change to 1001.
        d[2].getTeleCallByConnID(first).singleStepTransfer("1001");
        next(done, TServer.EventReleased, "1003");
        assertEquals(first, next(done, TServer.EventRinging, "1001").ConnID);
        assertEquals("1001", next(done, TServer.EventPartyChanged, "1002").OtherDN);
    }

    /** Conference of three, then one deleted */
    @Test
    public void conference() throws Exception {
        TeleAddress[] d = threeDNs();
        TeleCall main = new TeleCall(d[0]);
        // This spare TeleCall on 1001 is never referenced again, unlike consult in transfer().
        new TeleCall(d[0]);
        TeleCall[] c = connect(d[0], main, d[1]);
        c[0].initiateConference("1003");
        next(done, TServer.EventHeld, "1001");
        next(done, TServer.EventDialing, "1001");
        TEvent ring = next(done, TServer.EventRinging, "1003");
        // Completing the conference before 1003 answers is refused with TERR_CTL_INV_CALL_STATE.
        c[0].completeConference();
        assertEquals(TlibErr.TERR_CTL_INV_CALL_STATE, next(done, TServer.EventError, "1001").ErrorCode);
        d[2].getTeleCallByConnID(ring.ConnID).answer();
        next(done, TServer.EventEstablished, "1001");
        // Once 1003 has answered, completing releases the consultation leg and retrieves the main
        // call. 1003 joins under main's ID, and 1001 and 1002 each see EventPartyAdded for 1003.
        c[0].completeConference();
        next(done, TServer.EventReleased, "1001");
        next(done, TServer.EventRetrieved, "1001");
        assertEquals(c[0].getConnectionID(), next(done, TServer.EventPartyChanged, "1003").ConnID);
        assertEquals("1003", next(done, TServer.EventPartyAdded, "1001").ThirdPartyDN);
        assertEquals("1003", next(done, TServer.EventPartyAdded, "1002").ThirdPartyDN);
        assertTrue(has(d[0], TeleAddress.CONFERENCED) && has(d[1], TeleAddress.CONFERENCED) && has(d[2], TeleAddress.CONFERENCED));
        c[0].queryTeleCall(TeleCallInfoType.CallInfoPartiesQuery);
        assertEquals(3, next(done, TServer.EventPartyInfo, "1001").Extensions.length());
        // Deleting 1003 leaves two parties, so CONFERENCED clears on 1001. The later delete of
        // 1002 is refused with TERR_CTL_INV_CALL_STATE.
        c[0].deleteFromConference("1003");
        next(done, TServer.EventReleased, "1003");
        assertEquals("1003", next(done, TServer.EventPartyDeleted, "1001").ThirdPartyDN);
        next(done, TServer.EventPartyDeleted, "1002");
        assertFalse(has(d[0], TeleAddress.CONFERENCED));
        c[0].deleteFromConference("1002");
        assertEquals(TlibErr.TERR_CTL_INV_CALL_STATE, next(done, TServer.EventError, "1001").ErrorCode);
    }
}
