package Daldario.JTele;

import static org.junit.Assert.*;

import Daldario.TLib.TEvent;
import Daldario.TLib.TServer;
import Daldario.TLib.TlibErr;
import org.junit.Test;
import stubs.tserver.TServerStandIn;

/** Issue D's jobs 3-8 through TeleLine, TeleAddress and TeleCall against the T-Server stand-in. */
public class TeleServicesTest extends StandInCase {

    private TeleAddress routePoint(TeleLine line, String dn) throws Exception {
        TeleAddress a = new TeleAddress(line);
        a.setTeleAddressType(TeleAddressType.AddressTypeRouteDN);
        a.register(dn);
        next(done, TServer.EventRegistered, dn);
        return a;
    }

    private int error(String dn) throws Exception {
        return next(done, TServer.EventError, dn).ErrorCode;
    }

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

        call.giveMusicTreatment("music/on-hold");
        assertEquals(TServer.MusicTreatment, next(done, TServer.EventTreatmentApplied, "1003").TreatmentType);
        call.giveRingBackTreatment();
        assertEquals(TServer.RingBackTreatment, next(done, TServer.EventTreatmentApplied, "1003").TreatmentType);
        call.applyTreatment();                                   // TreatmentUnknown
        assertEquals(TlibErr.TERR_INV_TONE_TREAT, next(done, TServer.EventTreatmentNotApplied, "1003").ErrorCode);

        call.collectDigits(4, "#", 5, 5);
        dialed.sendDTMF("12");
        next(done, TServer.EventDTMFSent, "1001");
        dialed.sendDTMF("#9");
        TEvent digits = next(done, TServer.EventDigitsCollected, "1003");
        assertEquals("12", digits.CollectedDigits);
        assertEquals('#', digits.LastCollectedDigit);
        TeleTKVList parms = new TeleTKVList();
        parms.TKVListAddInt("NumberOfDigits", 1);
        call.setParameters(parms);
        call.setTeleTreatmentType(TeleTreatmentType.TreatmentCollectDigits);
        call.applyTreatment();
        next(done, TServer.EventTreatmentApplied, "1003");
        assertEquals("9", next(done, TServer.EventDigitsCollected, "1003").CollectedDigits);
        dialed.sendDTMF("1x");
        assertEquals(TlibErr.TERR_INV_DTMF_STRING, error("1001"));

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
        agent.login("agent7");
        next(done, TServer.EventAgentLogin, "1002");
        call.reserveAgent("1002", "agent7", null, 30, 0);
        assertEquals("agent7", next(done, TServer.EventAgentReserved, "1002").AgentID);

        call.routeCall("9999", null);                            // a route to nowhere: the call stays queued
        assertEquals(TlibErr.TERR_INV_DEST_DN, error("1003"));
        call.routeCall("1002", TServerStandIn.LOCATION);
        assertEquals("1002", next(done, TServer.EventRouteUsed, "1003").OtherDN);
        assertNull(call.getConnectionID());
        TEvent ring = next(done, TServer.EventRinging, "1002");
        assertEquals(req.ConnID, ring.ConnID);
        assertEquals("1001", ring.OtherDN);
        assertEquals("1003", ring.DNIS);
    }
}
