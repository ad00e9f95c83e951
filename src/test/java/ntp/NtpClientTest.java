/*
 * Runs NtpClient against a responder thread on loopback port 123. The responder echoes the
 * client's transmit time as the originate time, stamps receive and transmit times 2050 and 2060 ms
 * later, and the test checks the computed offset. A second test covers header validation and raw
 * timestamp reads.
 */
package ntp;

import static org.junit.Assert.*;

import android.os.SystemClock;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NtpClientTest {
    /**
     * Writes Unix ms as a big-endian NTP timestamp. Seconds gain 2208988800, the seconds from 1900
     * to 1970. The ms remainder becomes a 32-bit fraction, ms % 1000 * 2^32 / 1000 rounded up, so
     * 500 ms gives 0x80000000.
     */
    static void put(byte[] b, int at, long ms) {
        long s = ms / 1000 + 2208988800L, f = -Math.floorDiv(-(ms % 1000) * 4294967296L, 1000);
        for (int i = 0; i < 4; i++) { b[at + i] = (byte) (s >> (24 - 8 * i)); b[at + 4 + i] = (byte) (f >> (24 - 8 * i)); }
    }

    @Test
    public void measuresTheOffsetFromALocalResponder() throws Exception {
        long[] origin = {0};
        try (DatagramSocket server = new DatagramSocket(123, InetAddress.getByName("127.0.0.1"))) {
            Thread t = new Thread(() -> {
                try {
                    byte[] b = new byte[48];
                    DatagramPacket p = new DatagramPacket(b, 48);
                    server.receive(p);
                    origin[0] = NtpClient.readTimestamp(40, b);
                    b[0] = 0x1C; // leap 0, version 3, server mode
                    b[1] = 1;
                    System.arraycopy(b, 40, b, 24, 8);
                    put(b, 32, origin[0] + 2050);
                    put(b, 40, origin[0] + 2060);
                    server.send(new DatagramPacket(b, 48, p.getSocketAddress()));
                } catch (IOException ignored) {
                }
            });
            t.start();
            long offset = NtpClient.queryOffset();
            t.join();
            // The expected value is the midpoint of the two server stamps, origin + 2055, minus
            // elapsedRealtime, with 1 ms of slack.
            assertEquals(origin[0] + 2055 - SystemClock.elapsedRealtime(), offset, 1);
        }
    }

    @Test
    public void refusesBadReplies() throws Exception {
        NtpClient.validateResponse((byte) 0, (byte) 4, 1, 1);
        // Each row differs from the accepted 0, 4, 1, 1 in one or two fields, and each must throw
        // IOException.
        for (int[] b : new int[][]{{3, 4, 1, 1}, {0, 3, 1, 1}, {0, 5, 0, 1}, {0, 5, 16, 1}, {0, 4, 15, 0}})
            assertThrows(IOException.class, () -> NtpClient.validateResponse((byte) b[0], (byte) b[1], b[2], b[3]));
        assertEquals(0L, NtpClient.readTimestamp(0, new byte[8]));
        // The four bytes are read as unsigned big-endian, so all -1 bytes give 0xFFFFFFFF, not a
        // negative long.
        assertEquals(0xFFFFFFFFL, NtpClient.read32(0, new byte[]{-1, -1, -1, -1}));
    }
}
