/*
 * Prints an EventReleased with an empty TConnectionID through TEvent.Print and checks that the
 * output names its call type and its call state.
 */
package Daldario.TLib;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TEventPrintTest {

    // a printed event names its call type and call state
    @Test
    public void printNamesCallTypeAndState() {
        TEvent ev = new TEvent(TServer.EventReleased);
        ev.ConnID = new TConnectionID();
        ev.CallType = TServer.CallTypeInbound;
        ev.CallState = TServer.CallStateRedirected;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ev.Print(new PrintStream(out, true));
        String s = out.toString();
        assertTrue(s, s.contains(" CallTypeInbound"));
        assertTrue(s, s.contains("call state: CallStateRedirected"));
        // Only CallState changes, and the buffer is reset before printing again, so the check sees
        // just the second print: the state name follows the field's current value.
        ev.CallState = TServer.CallStateHeld;
        out.reset();
        ev.Print(new PrintStream(out, true));
        assertTrue(out.toString().contains("call state: CallStateHeld"));
    }
}
