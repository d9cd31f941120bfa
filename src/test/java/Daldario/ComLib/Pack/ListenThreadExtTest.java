/*
 * Sends two packed messages over a loopback TCP connection and checks that a ListenThreadExt
 * subclass hands each one, intact and in order, to ProcessPacket, and calls lost() once the sender
 * closes. Receiver overrides those two callbacks to push packets onto a blocking queue and to
 * count down a latch. The test thread can then wait on them with five-second limits instead of
 * sleeping. The first message carries one attribute of each kind. The second has a string far
 * larger than 16380 bytes and 130 attributes in all.
 */
package Daldario.ComLib.Pack;

import static org.junit.Assert.*;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.TKV.TKVList;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ListenThreadExtTest {

    /**
     * The listening thread writes these fields and the test thread reads them, which is why they
     * are a thread-safe queue and a latch.
     */
    static class Receiver extends ListenThreadExt {
        final LinkedBlockingQueue<PackedMsgLib> got = new LinkedBlockingQueue<PackedMsgLib>();
        final CountDownLatch lost = new CountDownLatch(1);

        Receiver(Socket s) {
            super(s, null);
        }

        protected void ProcessPacket(PackedMsgLib pkt) {
            got.add(pkt);
        }

        protected void lost() {
            lost.countDown();
        }
    }

    // every attribute type, a message over 16380 bytes with 130 attributes, lost() on close
    @Test
    public void messagesArriveWholeAndLossIsReported() throws Exception {
        // A backlog of 1 on the loopback address is enough, since only one client connects.
        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            CLSocket client = new CLSocket(ss.getInetAddress().getHostAddress(), ss.getLocalPort());
            Socket accepted = ss.accept();
            // The accepted socket gets its 5000 ms read timeout before the receiver thread starts
            // reading from it.
            accepted.setSoTimeout(5000);
            Receiver rx = new Receiver(accepted);
            rx.start();

            TKVList ud = new TKVList();
            ud.TKVListAddString("k", "v");
            PackedMsgLib m = new PackedMsgLib(77);
            m.AddIntAttrib(1, -5);
            m.AddLongAttrib(2, 1L << 40);
            m.AddStringAttrib(3, "hello");
            m.AddBstringAttrib(4, new byte[] {0, 4, 9, 8});
            // Attribute 51 holds the key-value list; below it is read back as bytes and rebuilt
            // into a TKVList for comparison.
            m.AddKVListAttrib(51, ud);
            m.SendToSocket(client);

            StringBuffer big = new StringBuffer();
            // Appends ten characters at a time until the string reaches 30000 characters.
            while (big.length() < 30000)
                big.append("0123456789");
            PackedMsgLib b = new PackedMsgLib(78);
            b.AddStringAttrib(3, big.toString());
            // This adds 129 int attributes with ids 100 to 228; with the string that makes 130.
            // The last id, 228, carries the value 128.
            for (int i = 0; i < 129; i++)
                b.AddIntAttrib(100 + i, i);
            b.SendToSocket(client);

            PackedMsgLib r = rx.got.poll(5, TimeUnit.SECONDS);
            assertEquals(77, r.GetMsgType());
            assertEquals(-5, r.getIntAttribValue(1));
            assertEquals(1L << 40, r.getLongAttribValue(2));
            assertEquals("hello", r.getStringAttribValue(3));
            assertArrayEquals(new byte[] {0, 4, 9, 8}, r.getBStringAttribValue(4));
            assertEquals(ud, new TKVList(r.getBStringAttribValue(51)));

            r = rx.got.poll(5, TimeUnit.SECONDS);
            assertEquals(78, r.GetMsgType());
            assertEquals(130, r.GetNumAttr());
            assertEquals(big.toString(), r.getStringAttribValue(3));
            assertEquals(128, r.getIntAttribValue(228));
            // Nothing beyond the two messages arrived.
            assertTrue(rx.got.isEmpty());

            // Closing the client end should make the receiver call lost(), which releases the
            // latch.
            client.close();
            assertTrue(rx.lost.await(5, TimeUnit.SECONDS));
        }
    }
}
