/*
 * Drives the ADDP keep-alive protocol against a raw socket that plays the server. The test reads
 * and writes 6-byte ADDP packets by hand, while a ListenThreadExt client with the ADDP protocol
 * set on it runs the other side. Client queues the packed messages it receives and counts down a
 * latch when the link is lost. The test checks the init packet's value and that a packed message
 * still reaches the client between ADDP packets. It also checks that answered polls keep the link
 * and that an unanswered poll ends with the client closing it.
 */
package Daldario.ComLib.protocol.addp;

import static org.junit.Assert.*;

import Daldario.ComLib.CLSocket;
import Daldario.ComLib.Pack.ListenThreadExt;
import Daldario.ComLib.Pack.PackedMsgLib;
import Daldario.ComLib.XKV.XKVList;
import Daldario.ComLib.protocol.Protocol;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ADDPTest {

    static class Client extends ListenThreadExt {
        final LinkedBlockingQueue<PackedMsgLib> got = new LinkedBlockingQueue<PackedMsgLib>();
        final CountDownLatch lost = new CountDownLatch(1);

        Client(Socket s) {
            super(s, null);
        }

        protected void ProcessPacket(PackedMsgLib pkt) {
            got.add(pkt);
        }

        protected void lost() {
            lost.countDown();
        }
    }

    // reads one 6-byte ADDP packet, checks its command, returns its value
    private static int expect(DataInputStream in, char cmd) throws Exception {
        byte[] p = new byte[6];
        in.readFully(p);
        assertEquals('p', p[0]);
        assertEquals('2', p[1]);
        assertEquals(cmd, (char)p[2]);
        return (p[3] & 0xFF) << 16 | (p[4] & 0xFF) << 8 | (p[5] & 0xFF);
    }

    private static void send(OutputStream out, char cmd, int val) throws Exception {
        // Writes the same layout. Each cast to byte keeps only the low 8 bits, so only the low 24
        // bits of val are sent.
        out.write(new byte[] {'p', '2', (byte)cmd, (byte)(val >> 16), (byte)(val >> 8), (byte)val});
        out.flush();
    }

    // init packet, answered polls keep the link, a silent peer gets the link closed
    @Test
    public void keepAliveAndTimeout() throws Exception {
        // The instance is created only for its side effect; createFromXKVList below looks the
        // protocol up by the name "addp".
        new ADDP(); // registers "addp", as TServer does
        XKVList params = new XKVList();
        params.addString("protocol", "addp");
        params.addString("addp-timeout", "0.5");
        params.addInt("addp-remote-timeout", 3);
        params.addString("addp-trace", "remote");
        Protocol proto = Protocol.createFromXKVList(params);
        assertTrue(proto instanceof ADDP);

        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Client client = new Client(new CLSocket(ss.getInetAddress().getHostAddress(), ss.getLocalPort()));
            Socket peer = ss.accept();
            peer.setSoTimeout(5000);
            DataInputStream in = new DataInputStream(peer.getInputStream());
            OutputStream out = peer.getOutputStream();
            // The protocol is set before start() so the init packet goes out before anything else
            // is read from the socket.
            client.setProtocol(proto);
            client.start();

            // The init value the assertion expects is the remote timeout of 3 as 3000, OR'ed with
            // ADDP_TRACE_FLAG.
            assertEquals(3000 | ADDP.ADDP_TRACE_FLAG, expect(in, 'I'));
            // Answers the init with 'i'; the value sent back is the accepted socket's local port.
            send(out, 'i', peer.getLocalPort());
            // The four zero bytes placed before the packed message must not disturb it: the client
            // still delivers attribute 1 with value 7.
            out.write(new byte[4]); // an empty frame is skipped
            PackedMsgLib m = new PackedMsgLib(50);
            m.AddIntAttrib(1, 7);
            m.SendToSocket(peer);
            assertEquals(7, client.got.poll(5, TimeUnit.SECONDS).getIntAttribValue(1));

            // Each 'P' poll is echoed as 'p' with the same value, which keeps the link up.
            send(out, 'p', expect(in, 'P'));
            send(out, 'p', expect(in, 'P'));
            // The third poll is left unanswered, so the client should drop the link. Reading -1
            // afterwards shows the client closed its end of the socket.
            assertEquals(3, expect(in, 'P'));
            assertTrue(client.lost.await(5, TimeUnit.SECONDS));
            assertEquals(-1, in.read());
        }
    }
}
