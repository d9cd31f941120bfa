/*
 * Drives the T-Server services end to end through TeleLine, TeleAddress and TeleCall against the
 * TServerStandIn server, using openLine, register, next, done, seen and has inherited from
 * StandInCase. Each test opens lines, registers DNs, makes a request and then reads that request's
 * reply events with next, per event type and DN, before it makes the next request. Many steps
 * repeat a request, or make it out of order, to check the error code that comes back. routePoint
 * and error shorten the two most common steps, and networkStatus empties done after each network
 * operation so the next step starts from its own events.
 */
package Daldario.JTele;

import static org.junit.Assert.*;

import Daldario.TLib.TEvent;
import Daldario.TLib.TServer;
import Daldario.TLib.TlibErr;
import Daldario.TLib.TServerDispatchHandler;
import Daldario.TLib.kwextp.KWMessage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;
import org.junit.Test;
import stubs.tserver.TServerStandIn;

/** The T-Server's services through TeleLine, TeleAddress and TeleCall against the T-Server stand-in. */
public class TeleServicesTest extends StandInCase {

    /**
     * Registers dn as a route point rather than a plain DN. The address type is set before
     * register is called, and EventRegistered for dn is read off before returning, so the caller
     * starts with that reply already consumed.
     */
    private TeleAddress routePoint(TeleLine line, String dn) throws Exception {
        TeleAddress a = new TeleAddress(line);
        a.setTeleAddressType(TeleAddressType.AddressTypeRouteDN);
        a.register(dn);
        next(done, TServer.EventRegistered, dn);
        return a;
    }

    /**
     * Reads the next EventError for dn and returns its ErrorCode for the caller to compare. Errors
     * that arrive without a DN, such as an unknown cross-reference, are read directly with a null
     * DN instead.
     */
    private int error(String dn) throws Exception {
        return next(done, TServer.EventError, dn).ErrorCode;
    }

    /**
     * A call dialled from 1001 to the route point 1003 raises EventRouteRequest there with ANI
     * 1001 and DNIS 1003. The route point's default call carries the same connection ID. The
     * queued call is then given treatments, collects digits, gets an access number and an agent
     * reservation, and is finally routed to 1002.
     */
    @Test
    public void routingPointQueuesTreatsAndRoutesACall() throws Exception {
        TeleLine phones = openLine();
        TeleAddress caller = register(phones, "1001");
        TeleAddress agent = register(phones, "1002");
        TeleAddress rp = routePoint(openLine(), "1003");
        TeleCall dialed = caller.getDefaultTeleCall();
        dialed.dial("1003");
        TEvent req = next(done, TServer.EventRouteRequest, "1003");
        assertEquals("1001", req.ANI);
        assertEquals("1003", req.DNIS);
        TeleCall call = rp.getDefaultTeleCall();
        assertEquals(req.ConnID, call.getConnectionID());

        // The TreatmentType in each EventTreatmentApplied shows which of the three give calls
        // produced it: music, ring-back, then silence.
        call.giveMusicTreatment("music/on-hold");
        assertEquals(TServer.MusicTreatment, next(done, TServer.EventTreatmentApplied, "1003").TreatmentType);
        call.giveRingBackTreatment();
        assertEquals(TServer.RingBackTreatment, next(done, TServer.EventTreatmentApplied, "1003").TreatmentType);
        call.giveSilenceTreatment();
        assertEquals(TServer.SilenceTreatment, next(done, TServer.EventTreatmentApplied, "1003").TreatmentType);
        call.applyTreatment();                                   // TreatmentUnknown
        // An applyTreatment with no type chosen is refused as EventTreatmentNotApplied carrying
        // TERR_INV_TONE_TREAT, not as EventError.
        assertEquals(TlibErr.TERR_INV_TONE_TREAT, next(done, TServer.EventTreatmentNotApplied, "1003").ErrorCode);

        // Digit collection on the route point is set up before 1001 sends any DTMF. The first send
        // is only confirmed with EventDTMFSent to 1001.
        call.collectDigits(4, "#", 5, 5);
        dialed.sendDTMF("12");
        next(done, TServer.EventDTMFSent, "1001");
        // The second send completes the collection at '#': CollectedDigits is "12" and '#' is the
        // last digit, and the '9' after it is left over for the next collection.
        dialed.sendDTMF("#9");
        TEvent digits = next(done, TServer.EventDigitsCollected, "1003");
        assertEquals("12", digits.CollectedDigits);
        assertEquals('#', digits.LastCollectedDigit);
        // The same collection can be run as a generic treatment. NumberOfDigits 1 in the call's
        // parameters, with TreatmentCollectDigits as the type, picks up the one digit left, "9",
        // after EventTreatmentApplied.
        TeleTKVList parms = new TeleTKVList();
        parms.TKVListAddInt("NumberOfDigits", 1);
        call.setParameters(parms);
        call.setTeleTreatmentType(TeleTreatmentType.TreatmentCollectDigits);
        call.applyTreatment();
        next(done, TServer.EventTreatmentApplied, "1003");
        assertEquals("9", next(done, TServer.EventDigitsCollected, "1003").CollectedDigits);
        // 'x' is not a DTMF digit, so the send from 1001 fails with TERR_INV_DTMF_STRING.
        dialed.sendDTMF("1x");
        assertEquals(TlibErr.TERR_INV_DTMF_STRING, error("1001"));

        // getAccessNumber returns a reference that comes back as XReferenceID in
        // EventAnswerAccessNumber. cancelReqGetAccessNumber takes that same value. The first
        // cancel succeeds without a DN, and a second cancel with the same value fails with
        // TERR_CSTA_OPER_INV_XREF_ID, also reported without a DN.
        int get = call.getAccessNumber("1002", TServerStandIn.LOCATION);
        TEvent an = next(done, TServer.EventAnswerAccessNumber, "1003");
        assertNotNull(an.AccessNumber);
        assertEquals(get, an.XReferenceID);
        call.cancelReqGetAccessNumber(get);
        next(done, TServer.EventReqGetAccessNumberCanceled, null);
        call.cancelReqGetAccessNumber(get);
        assertEquals(TlibErr.TERR_CSTA_OPER_INV_XREF_ID, next(done, TServer.EventError, null).ErrorCode);

        call.reserveAgent("1002", "agent7", null, 30, 0);        // not logged in yet
        assertEquals(TlibErr.TERR_SOFT_AGENT_NOT_LOGGED_IN, next(done, TServer.EventError, "1002").ErrorCode);
        // Once agent7 logs in on 1002, the same reservation that failed before is accepted, and
        // EventAgentReserved names agent7.
        agent.login("agent7");
        next(done, TServer.EventAgentLogin, "1002");
        call.reserveAgent("1002", "agent7", null, 30, 0);
        assertEquals("agent7", next(done, TServer.EventAgentReserved, "1002").AgentID);

        call.routeCall("9999", null);                            // a route to nowhere: the call stays queued
        assertEquals(TlibErr.TERR_INV_DEST_DN, error("1003"));
        // Routing to 1002 uses up the queued call: after EventRouteUsed the route point's call has
        // no connection ID. 1002 rings with the original ConnID, 1001 as OtherDN and 1003 as DNIS,
        // so the routed call keeps its identity.
        call.routeCall("1002", TServerStandIn.LOCATION);
        assertEquals("1002", next(done, TServer.EventRouteUsed, "1003").OtherDN);
        assertNull(call.getConnectionID());
        TEvent ring = next(done, TServer.EventRinging, "1002");
        assertEquals(req.ConnID, ring.ConnID);
        assertEquals("1001", ring.OtherDN);
        assertEquals("1003", ring.DNIS);
        // Logout is answered with EventAgentLogout on 1002.
        agent.logout();
        next(done, TServer.EventAgentLogout, "1002");
    }

    /**
     * A user event sent from 1001 reaches another client registered on 1001 as EventUserEvent. The
     * sender gets only EventACK, and an address that is not registered is refused.
     */
    @Test
    public void userEventReachesTheOtherClientsOfItsDN() throws Exception {
        // The second client gets its own dispatch handler and vector, so its events are kept apart
        // from those of the lines opened through openLine.
        final Vector atOther = new Vector();
        TeleLine other = new TeleLine(ctx, new TServerDispatchHandler() {
            public void dispatch_function(TEvent e) { atOther.addElement(e); }
        });
        // The link must be up before registering, so EventLinkConnected is read from atOther
        // first.
        other.open("app2", "pw", TeleOpenMode.AsyncMode);
        next(atOther, TServer.EventLinkConnected, null);
        new TeleAddress(other).register("1001");
        next(atOther, TServer.EventRegistered, "1001");
        // A second client also registers 1001 and sends the event, so the delivery has to come out
        // at the first client.
        TeleAddress sender = register(openLine(), "1001");
        register(openLine(), "1002");
        // OtherDN and the note in UserData are checked on the delivered event, so both must pass
        // through unchanged.
        TEvent ev = new TEvent();
        ev.OtherDN = "1002";
        ev.UserData = new TeleTKVList();
        ev.UserData.TKVListAddString("note", "call me back");
        sender.sendUserEvent(ev);
        next(done, TServer.EventACK, "1001");
        TEvent got = next(atOther, TServer.EventUserEvent, "1001");
        assertEquals("1002", got.OtherDN);
        assertEquals("call me back", got.UserData.TKVListGetStringValue("note"));
        // The sender's side is checked through seen: no event there may be an EventUserEvent.
        for (int i = 0; i < seen.size(); i++)
            assertNotEquals(TServer.EventUserEvent, ((TEvent) seen.elementAt(i)).Event);
        // An address whose DN is only set with setDN, never registered, is refused with
        // TERR_NOT_REGISTERED.
        TeleAddress unregistered = new TeleAddress(openLine());
        unregistered.setDN("1003");
        unregistered.sendUserEvent(ev);
        assertEquals(TlibErr.TERR_NOT_REGISTERED, error("1003"));
        other.close();
    }

    @Test
    public void monitoringMuteListenAndCallInfo() throws Exception {
        TeleLine line = openLine();
        TeleAddress sup = register(line, "1003");
        TeleAddress a = register(line, "1001");
        TeleAddress b = register(line, "1002");
        // Monitoring is set up on 1003 for 1001 with MonitorAllCalls. Cancelling for 1002, which
        // is not monitored, is out of sequence (TERR_INV_CMD_SEQ), while cancelling for 1001 gives
        // EventMonitoringCancelled.
        sup.setTeleMonitorNextCallType(TeleMonitorNextCallType.MonitorAllCalls);
        sup.monitorNextCall("1001");
        assertEquals("1001", next(done, TServer.EventMonitoringNextCall, "1003").OtherDN);
        sup.cancelMonitoring("1002");
        assertEquals(TlibErr.TERR_INV_CMD_SEQ, error("1003"));
        sup.cancelMonitoring("1001");
        next(done, TServer.EventMonitoringCancelled, "1003");
        // Call monitoring keeps the same order rule. A stop before any start fails with
        // TERR_INV_CMD_SEQ, while a start and then a stop are each acknowledged with EventACK.
        // None of these events carries a DN.
        TeleCall sc = sup.getDefaultTeleCall();
        sc.stopCallMonitoring();
        assertEquals(TlibErr.TERR_INV_CMD_SEQ, next(done, TServer.EventError, null).ErrorCode);
        sc.startCallMonitoring(TeleRegMode.RegModeMonitor);
        next(done, TServer.EventACK, null);
        sc.stopCallMonitoring();
        next(done, TServer.EventACK, null);

        // The 1001 to 1002 call is established before the mute and listen requests. A second
        // setMuteOn while mute is already on is out of sequence.
        TeleCall ca = a.getDefaultTeleCall();
        ca.dial("1002");
        next(done, TServer.EventRinging, "1002");
        b.getDefaultTeleCall().answer();
        next(done, TServer.EventEstablished, "1001");
        ca.setMuteOn();
        next(done, TServer.EventMuteOn, "1001");
        ca.setMuteOn();
        assertEquals(TlibErr.TERR_INV_CMD_SEQ, error("1001"));
        ca.setMuteOff();
        next(done, TServer.EventMuteOff, "1001");
        // listenDisconnect is reported to both parties, and 1002's event names 1001 as OtherDN;
        // listenReconnect is then confirmed on 1002.
        ca.listenDisconnect("1002");
        next(done, TServer.EventListenDisconnected, "1001");
        assertEquals("1001", next(done, TServer.EventListenDisconnected, "1002").OtherDN);
        ca.listenReconnect("1002");
        next(done, TServer.EventListenReconnected, "1002");
        ca.listenDisconnect("1003");                             // not on the call
        assertEquals(TlibErr.TERR_INV_DEST_DN, error("1001"));

        // AddParty for 1003 is announced as EventCallInfoChanged to 1003 and 1002, and DeleteParty
        // is announced to 1001. Deleting 1003 a second time fails with TERR_INVALID_ATTR.
        ca.setTeleCallAttributes(TeleSetOpType.AddParty, null, "1003");
        next(done, TServer.EventCallInfoChanged, "1003");
        next(done, TServer.EventCallInfoChanged, "1002");
        ca.setTeleCallAttributes(TeleSetOpType.DeleteParty, null, "1003");
        next(done, TServer.EventCallInfoChanged, "1001");
        ca.setTeleCallAttributes(TeleSetOpType.DeleteParty, null, "1003");
        assertEquals(TlibErr.TERR_INVALID_ATTR, error("1001"));
    }

    @Test
    public void privateServiceAndKnowledgeWorkerMessages() throws Exception {
        TeleLine line = openLine();
        TeleAddress a = register(line, "1001");
        TeleAddress b = register(line, "1002");
        // kwOnCall before any call exists is answered with an EventPrivateInfo whose KW message is
        // a KwError. The message is decoded here by the address's KW protocol and below by
        // KwUtil.getKwMessage; both give a KWMessage.
        a.kwOnCall();
        KWMessage kw = a.getKwProtocol().retrieve(next(done, TServer.EventPrivateInfo, "1001"));
        assertEquals(KWMessage.MessageTypeKwError, kw.getType());
        TeleCall ca = a.getDefaultTeleCall();
        ca.dial("1002");
        next(done, TServer.EventRinging, "1002");
        b.getDefaultTeleCall().answer();
        next(done, TServer.EventEstablished, "1001");
        // With the call established, the on-call response carries the call's connection ID.
        a.kwOnCall();
        kw = KwUtil.getKwMessage(next(done, TServer.EventPrivateInfo, "1001"));
        assertEquals(KWMessage.MessageTypeKwOnCallResponse, kw.getType());
        assertEquals(ca.getConnectionID(), kw.getConnID());

        // kwPartyStatusEstablished returns a reference that the acknowledging EventPrivateInfo
        // carries as ReferenceID, and the status in it is "established".
        int ref = ca.kwPartyStatusEstablished();
        TEvent ack = next(done, TServer.EventPrivateInfo, "1001");
        assertEquals(ref, ack.ReferenceID);
        kw = a.getKwProtocol().retrieve(ack);
        assertEquals(KWMessage.MessageTypePartyStatusAcknowledge, kw.getType());
        assertEquals("established", kw.getStatus());
        ca.kwPartyStatusReleased();                              // the party is still established
        assertEquals(KWMessage.MessageTypeKwError, KwUtil.getKwMessage(next(done, TServer.EventPrivateInfo, "1001")).getType());
        // kwPIAccept is acknowledged with status "accepted" and the given DN 5000 as OtherDN.
        a.kwPIAccept("5000", ca.getConnID());
        kw = KwUtil.getKwMessage(next(done, TServer.EventPrivateInfo, "1001"));
        assertEquals(KWMessage.MessageTypePIAcknowledge, kw.getType());
        assertEquals("accepted", kw.getStatus());
        assertEquals("5000", kw.getOtherDN());

        // Default user data added to the call travels with privateService. 1001 gets
        // EventPrivateInfo with PrivateEvent 7, and 1002 gets one carrying the screen/pop pair.
        ca.addDefaultUserDataKeyValue("screen", "pop");
        ca.privateService(7);
        assertEquals(7, next(done, TServer.EventPrivateInfo, "1001").PrivateEvent);
        assertEquals("pop", next(done, TServer.EventPrivateInfo, "1002").UserData.TKVListGetStringValue("screen"));
        // A connection ID given explicitly that matches no call is refused with TERR_INV_CONNID.
        ca.privateService(7, new TeleConnectionID("0000000000000bad"));
        assertEquals(TlibErr.TERR_INV_CONNID, error("1001"));
    }

    @Test
    public void mailboxAndVoiceFiles() throws Exception {
        TeleLine line = openLine();
        TeleAddress a = register(line, "1001");
        TeleAddress b = register(line, "1002");
        a.openVoiceFile("greeting.vox");                          // before the mailbox login
        assertEquals(TlibErr.TERR_INV_CMD_SEQ, error("1001"));
        // After the mailbox login the address has the MBOXLOGIN flag. Each opened file gets its
        // own handle, and opening an already open file again gives TERR_FILE_ALRDY_OPEN.
        a.loginMailBox("box1001", "secret");
        next(done, TServer.EventMailBoxLogin, "1001");
        assertTrue(has(a, TeleAddress.MBOXLOGIN));
        a.openVoiceFile("greeting.vox");
        int greeting = next(done, TServer.EventVoiceFileOpened, "1001").FileHandle;
        a.openVoiceFile("menu.vox");
        int menu = next(done, TServer.EventVoiceFileOpened, "1001").FileHandle;
        assertNotEquals(greeting, menu);
        assertTrue(has(a, TeleAddress.VFOPENED));
        a.openVoiceFile("menu.vox");
        assertEquals(TlibErr.TERR_FILE_ALRDY_OPEN, error("1001"));

        // Playing needs an established call. The end of play is reported with the handle of the
        // played file and sets VFENDPLAY on the address.
        TeleCall ca = a.getDefaultTeleCall();
        ca.dial("1002");
        next(done, TServer.EventRinging, "1002");
        b.getDefaultTeleCall().answer();
        next(done, TServer.EventEstablished, "1001");
        ca.playVoice(menu, "main", 1, 0);
        assertEquals(menu, next(done, TServer.EventVoiceFileEndPlay, "1001").FileHandle);
        assertTrue(has(a, TeleAddress.VFENDPLAY));
        // The sum of the two handles is used as a handle the test expects to match neither open
        // file, and it is refused with TERR_INV_FILE_HND.
        ca.playVoice(menu + greeting, "main", 1, 0);
        assertEquals(TlibErr.TERR_INV_FILE_HND, error("1001"));

        // A handle can be closed once; the second close is refused with TERR_INV_FILE_HND.
        a.closeVoiceFile(greeting);
        assertEquals(greeting, next(done, TServer.EventVoiceFileClosed, "1001").FileHandle);
        a.closeVoiceFile(greeting);
        assertEquals(TlibErr.TERR_INV_FILE_HND, error("1001"));
        // The mailbox logout clears MBOXLOGIN on the address.
        a.logoutMailBox();
        next(done, TServer.EventMailBoxLogout, "1001");
        assertFalse(has(a, TeleAddress.MBOXLOGIN));
        a.closeVoiceFile(menu);                                  // closed by the logout
        assertEquals(TlibErr.TERR_INV_FILE_HND, error("1001"));
    }

    /** the requester's EventNetworkCallStatus comes after the operation's other events: those are dropped */
    private TEvent networkStatus(int callState, int destState) throws Exception {
        // The call and destination states are read as integer attributes of the event. Returning
        // the event lets a caller check further attributes, such as the destination DN.
        TEvent e = next(done, TServer.EventNetworkCallStatus, null);
        assertEquals(callState, e.getIntAttr(TServer.AttributeNetworkCallState));
        assertEquals(destState, e.getIntAttr(TServer.AttributeNetworkDestState));
        // Clearing done relies on the status event arriving last; any event arriving after it
        // would carry over into the next step.
        done.clear();
        return e;
    }

    @Test
    public void networkOperationsReachTheStandInsOwnLocation() throws Exception {
        // Every network request here uses the LOCATION of TServerStandIn. Any other name, such as
        // "Elsewhere", is refused with TERR_ISCC_BAD_LOCATION_SPECIFIED.
        String site = TServerStandIn.LOCATION;
        TeleLine line = openLine();
        TeleAddress a = register(line, "1001");
        TeleAddress b = register(line, "1002");
        TeleAddress c = register(line, "1003");
        TeleCall ca = a.getDefaultTeleCall(), cb = b.getDefaultTeleCall(), cc = c.getDefaultTeleCall();
        // 1002 calls 1001 and 1001 answers, so 1001 holds the call that the network operations
        // start from.
        cb.dial("1001");
        next(done, TServer.EventRinging, "1001");
        ca.answer();
        next(done, TServer.EventEstablished, "1001");
        ca.networkConsult("1003", "Elsewhere");
        assertEquals(TlibErr.TERR_ISCC_BAD_LOCATION_SPECIFIED, error("1001"));
        // A single-step transfer to 1003 leaves the states Transferred and Delivering, with 1003
        // as the destination DN. Afterwards 1001 has no connection ID, and 1003 answers to be
        // connected with 1002.
        ca.networkSingleStepTransfer("1003", site);
        TEvent st = networkStatus(TServer.NetworkCallStateTransferred, TServer.NetworkDestStateDelivering);
        assertEquals("1003", st.getStringAttr(TServer.AttributeNetworkDestDN));
        // Printing the status event must show its name.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        st.Print(new PrintStream(out, true));
        assertTrue(out.toString(), out.toString().contains("EventNetworkCallStatus"));
        // Each ID from 170 up to, but not including, MessageIDMAX must have a name that starts
        // with EventNetwork or RequestNetwork, or ends with ReturnReceipt. The name is also the
        // failure message.
        for (int id = 170; id < TServer.MessageIDMAX; id++)
            assertTrue(TEvent.getEventName(id), TEvent.getEventName(id).matches("(Event|Request)Network.*|.*ReturnReceipt"));
        assertNull(ca.getConnectionID());
        cc.answer();
        next(done, TServer.EventEstablished, "1002");

        cc.networkConsult("1001", site);                         // 1003 consults 1001, then goes back
        networkStatus(TServer.NetworkCallStateConsulting, TServer.NetworkDestStateDelivering);
        ca.answer();
        next(done, TServer.EventEstablished, "1003");
        // Each networkAlternate switches between the two sides. The first leaves ConsultHeld and
        // the second Consulting, both with destination state Ok.
        cc.networkAlternate(site);
        networkStatus(TServer.NetworkCallStateConsultHeld, TServer.NetworkDestStateOk);
        cc.networkAlternate(site);
        networkStatus(TServer.NetworkCallStateConsulting, TServer.NetworkDestStateOk);
        cc.setLocation(site);                                    // the private service goes to the call's location
        // The private event number 5 comes back as PrivateEvent in EventNetworkPrivateInfo at
        // 1001.
        cc.networkPrivateService(5, cc.getConnectionID());
        assertEquals(5, next(done, TServer.EventNetworkPrivateInfo, "1001").PrivateEvent);
        // Reconnect ends the consultation with destination state NoParty, and 1001 is left without
        // a connection.
        cc.networkReconnect(site);
        networkStatus(TServer.NetworkCallStateReconnected, TServer.NetworkDestStateNoParty);
        assertNull(ca.getConnectionID());

        cc.networkConsult("1001", site);                         // again, and 1001 joins the call
        networkStatus(TServer.NetworkCallStateConsulting, TServer.NetworkDestStateDelivering);
        ca.answer();
        next(done, TServer.EventEstablished, "1003");
        // The merge conferences 1001 into the original call, so 1001 ends up with the same
        // connection ID as 1002. 1001 then releases before the next round.
        cc.networkMerge(site);
        networkStatus(TServer.NetworkCallStateConferenced, TServer.NetworkDestStateOk);
        assertEquals(cb.getConnectionID(), ca.getConnectionID());
        ca.release();
        next(done, TServer.EventReleased, "1001");

        cc.networkConsult("1001", site);                         // and 1003 hands the call over to 1001
        networkStatus(TServer.NetworkCallStateConsulting, TServer.NetworkDestStateDelivering);
        // After the transfer 1001 shares 1002's connection and 1003 has none. A reconnect from
        // 1003 therefore fails with TERR_INV_CONNID.
        cc.networkTransfer(site);
        networkStatus(TServer.NetworkCallStateTransferred, TServer.NetworkDestStateDelivering);
        assertEquals(cb.getConnectionID(), ca.getConnectionID());
        assertNull(cc.getConnectionID());
        cc.networkReconnect(site);                               // no call any more
        assertEquals(TlibErr.TERR_INV_CONNID, error("1003"));
    }
}
