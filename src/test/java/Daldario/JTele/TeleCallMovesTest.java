/*
 * Exercises call moves on three DNs registered across two lines through StandInCase: alternate,
 * reconnect, mute transfer, single-step conference and merge. 1001 is on one line; 1002 and 1003
 * are on the other. Each step sends a request on a TeleCall and then waits on the done list, per
 * DN, for the events the server sends back. Connection IDs are compared to tell which call was
 * held, retrieved, moved or released. Two of the tests end with a request that must fail and check
 * its error code.
 */
package Daldario.JTele;

import static org.junit.Assert.*;

import Daldario.TLib.TEvent;
import Daldario.TLib.TServer;
import Daldario.TLib.TlibErr;
import org.junit.Test;

/** The other call moves: alternate, reconnect, mute transfer, single-step conference, merge. */
public class TeleCallMovesTest extends StandInCase {

    @Test
    public void alternateAndReconnect() throws Exception {
        TeleAddress[] d = threeDNs();
        // consult starts idle. The alternate checks below show it holds the consultation call that
        // initiateTransfer starts.
        TeleCall main = new TeleCall(d[0]), consult = new TeleCall(d[0]);
        connect(d[0], main, d[1]);
        main.initiateTransfer("1003");
        next(done, TServer.EventHeld, "1001");
        next(done, TServer.EventDialing, "1001");
        d[2].getTeleCallByConnID(next(done, TServer.EventRinging, "1003").ConnID).answer();
        next(done, TServer.EventEstablished, "1001");
        // The first alternate holds consult's call and retrieves main; the second alternate swaps
        // them back.
        main.alternate(consult);
        assertEquals(consult.getConnectionID(), next(done, TServer.EventHeld, "1001").ConnID);
        assertEquals(main.getConnectionID(), next(done, TServer.EventRetrieved, "1001").ConnID);
        main.alternate(consult);
        assertEquals(main.getConnectionID(), next(done, TServer.EventHeld, "1001").ConnID);
        assertEquals(consult.getConnectionID(), next(done, TServer.EventRetrieved, "1001").ConnID);
        // reconnect releases the consultation leg at both 1001 and 1003, retrieves main, and
        // leaves consult with no connection ID.
        main.reconnect();
        next(done, TServer.EventReleased, "1001");
        next(done, TServer.EventReleased, "1003");
        assertEquals(main.getConnectionID(), next(done, TServer.EventRetrieved, "1001").ConnID);
        assertNull(consult.getConnectionID());
        // With no consultation call left, a second reconnect is refused with TERR_INV_CONNID.
        main.reconnect();
        assertEquals(TlibErr.TERR_INV_CONNID, next(done, TServer.EventError, "1001").ErrorCode);
    }

    @Test
    public void muteTransferThenSingleStepConference() throws Exception {
        TeleAddress[] d = threeDNs();
        TeleCall[] c = connect(d[0], d[0].getDefaultTeleCall(), d[1]);
        // The ID is copied now because muteTransfer leaves c[0] with no connection ID.
        TeleConnectionID first = new TeleConnectionID(c[0].getConnectionID());
        // After the mute transfer, 1001 gets held and then released twice, and the call keeps its
        // first ID when it rings at 1003.
        c[0].muteTransfer("1003");
        next(done, TServer.EventHeld, "1001");
        next(done, TServer.EventReleased, "1001");
        next(done, TServer.EventReleased, "1001");
        assertNull(c[0].getConnectionID());
        next(done, TServer.EventRinging, "1003");
        assertEquals(first, next(done, TServer.EventPartyChanged, "1003").ConnID);
        assertEquals("1003", next(done, TServer.EventPartyChanged, "1002").OtherDN);
        TeleCall moved = d[2].getTeleCallByConnID(first);
        moved.answer();
        next(done, TServer.EventEstablished, "1002");
        // The single-step conference rings 1001 on the same call ID, and both other parties get
        // EventPartyAdded.
        moved.singleStepConference("1001");
        assertEquals(first, next(done, TServer.EventRinging, "1001").ConnID);
        assertEquals("1001", next(done, TServer.EventPartyAdded, "1002").ThirdPartyDN);
        next(done, TServer.EventPartyAdded, "1003");
        d[0].getTeleCallByConnID(first).answer();
        next(done, TServer.EventEstablished, "1001");
        // With three parties, the parties query returns three entries in Extensions.
        moved.queryTeleCall(TeleCallInfoType.CallInfoPartiesQuery);
        assertEquals(3, next(done, TServer.EventPartyInfo, "1003").Extensions.length());
        // Adding 1002, already a party on the call, is answered with TERR_DN_NOT_EXIST.
        moved.singleStepConference("1002");
        assertEquals(TlibErr.TERR_DN_NOT_EXIST, next(done, TServer.EventError, "1003").ErrorCode);
    }

    @Test
    public void mergeHeldCallIntoConference() throws Exception {
        TeleAddress[] d = threeDNs();
        TeleCall first = new TeleCall(d[0]), second = new TeleCall(d[0]);
        connect(d[0], first, d[1]);
        first.hold();
        next(done, TServer.EventHeld, "1001");
        connect(d[0], second, d[2]);
        // The merge for conference releases second's leg at 1001 and retrieves first's held call,
        // and 1003 joins under first's ID. Afterwards 1001 and 1002 are both CONFERENCED, and
        // second has no connection ID.
        second.setTeleMergeType(TeleMergeType.MergeForConference);
        second.merge(first.getConnectionID());
        next(done, TServer.EventReleased, "1001");
        assertEquals(first.getConnectionID(), next(done, TServer.EventRetrieved, "1001").ConnID);
        assertEquals(first.getConnectionID(), next(done, TServer.EventPartyChanged, "1003").ConnID);
        assertEquals("1003", next(done, TServer.EventPartyAdded, "1002").ThirdPartyDN);
        assertTrue(has(d[0], TeleAddress.CONFERENCED) && has(d[1], TeleAddress.CONFERENCED));
        assertNull(second.getConnectionID());
    }
}
