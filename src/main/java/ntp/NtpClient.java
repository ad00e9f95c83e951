/*
 * Measures how far the local clock is from an NTP server's clock using one SNTP request over UDP
 * port 123. The request carries the local wall-clock time as its transmit timestamp. The round
 * trip is timed with `SystemClock.elapsedRealtime`, so a change to the wall clock during the
 * exchange does not skew it. The reply's timestamps are decoded by `readTimestamp` and `read32`
 * and checked by `validateResponse`. The result is the corrected wall time minus elapsed realtime
 * at arrival, so adding a later `elapsedRealtime` reading estimates the server's time.
 */
package ntp;

import android.os.SystemClock;

import com.google.android.material.datepicker.OoOoOo0O0o0oO0o0_2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import obfuse.NPStringFog;

public abstract class NtpClient {
    public static long cachedOffset;
    public static boolean offsetCached;
    public static final Object socketLock = new Object();
    public static final Object offsetLock = new Object();

    public static long queryOffset() throws IOException {
        // Only waits until no other thread holds the lock.
        synchronized (offsetLock) {
        }
        String host = NPStringFog.decode("");
        int port = 123;
        // If the host cannot be resolved, the method throws before any socket is opened.
        InetAddress address = InetAddress.getByName(host);

        try (DatagramSocket socket = new DatagramSocket()) {
            // If no reply arrives within 10 seconds, `receive` throws a `SocketTimeoutException`,
            // which is an `IOException`.
            socket.setSoTimeout(10000);
            byte[] buffer = new byte[48];
            DatagramPacket outgoing = new DatagramPacket(buffer, buffer.length, address, port);
            // Leap indicator 0, version 3, client mode.
            buffer[0] = 27;
            long requestInitiatedTime = System.currentTimeMillis();
            long requestInitiatedElapsed = SystemClock.elapsedRealtime();
            // A wall time of 0 is sent as an all-zero transmit timestamp, the same value
            // `readTimestamp` treats as unset.
            if (requestInitiatedTime != 0L) {
                long seconds = requestInitiatedTime / 1000L;
                long milliseconds = requestInitiatedTime - seconds * 1000L;
                // Seconds between 1900 (NTP epoch) and 1970 (Unix epoch).
                seconds += 2208988800L;
                buffer[40] = (byte) ((int) (seconds >> 24));
                buffer[41] = (byte) ((int) (seconds >> 16));
                buffer[42] = (byte) ((int) (seconds >> 8));
                buffer[43] = (byte) ((int) seconds);
                // The leftover milliseconds are scaled to units of 1/2^32 s. For example, 500 ms
                // becomes 2147483648, whose top three bytes are stored here; the lowest byte is
                // filled randomly instead.
                seconds = milliseconds * 4294967296L / 1000L;
                buffer[44] = (byte) ((int) (seconds >> 24));
                buffer[45] = (byte) ((int) (seconds >> 16));
                buffer[46] = (byte) ((int) (seconds >> 8));
                buffer[47] = (byte) ((int) (Math.random() * (double) 255));
            } else {
                Arrays.fill(buffer, 40, 48, (byte) 0);
            }

            socket.send(outgoing);
            // The reply is received into the same buffer, overwriting the request.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseArrivedElapsed = SystemClock.elapsedRealtime();
            // Start at wall time 1,000,000 ms with elapsed 5,000, and reply at elapsed 5,120,
            // gives an arrival time of 1,000,120.
            long responseArrivedTime = responseArrivedElapsed - requestInitiatedElapsed + requestInitiatedTime;
            byte mode = (byte) (buffer[0] & 7);
            int stratum = buffer[1] & 255;
            // The originate field holds the server's echo of the transmit time this request sent.
            long originateTime = readTimestamp(24, buffer);
            long receiveTime = readTimestamp(32, buffer);
            long transmitTime = readTimestamp(40, buffer);
            validateResponse((byte) ((buffer[0] >> 6) & 3), mode, stratum, transmitTime);
            long requestTime = transmitTime - responseArrivedTime;
            long responseTime = receiveTime - originateTime;
            // For example, with originate 1000, receive 1060, transmit 1062 and arrival 1010, the
            // offset is (52 + 60) / 2 = 56 ms.
            long clockOffset = (requestTime + responseTime) / (long) 2;
            long ignoreTime = (responseArrivedTime + clockOffset) - responseArrivedElapsed;
            return ignoreTime;
        }
    }

    // Reads a 64-bit NTP timestamp and converts it to Unix milliseconds; 0 stays 0.
    public static long readTimestamp(int index, byte[] buffer) {
        long seconds = read32(index, buffer);
        long fraction = read32(index + 4, buffer);
        // An all-zero timestamp returns 0 rather than being converted to a large negative pre-1970
        // time.
        if (seconds != 0L || fraction != 0L) {
            long socs = seconds - 2208988800L;
            long milliseconds = socs * 1000L;
            // A fraction of 2147483648 converts to 500 ms.
            long fromTimestamp = (1000L * fraction) / 4294967296L;
            seconds = milliseconds + fromTimestamp;
            return seconds;
        } else {
            return 0L;
        }
    }

    // Reads four bytes as an unsigned big-endian 32-bit value.
    public static long read32(int index, byte[] buffer) {
        int b0 = buffer[index];
        int b1 = buffer[index + 1];
        int b2 = buffer[index + 2];
        int b3 = buffer[index + 3];
        // This undoes sign extension. The byte 0xF0 reads as -16, and (-16 & 127) + 128 gives 240.
        long b0L = (b0 & 128) == 128 ? (long) ((b0 & 127) + 128) : (long) b0;
        long b1L = (b1 & 128) == 128 ? (long) ((b1 & 127) + 128) : (long) b1;
        long b2L = (b2 & 128) == 128 ? (long) ((b2 & 127) + 128) : (long) b2;
        long b3L = (b3 & 128) == 128 ? (long) ((b3 & 127) + 128) : (long) b3;
        // The maximum result is 2^32 - 1, which a long holds as a positive value.
        return (b0L << 24) + (b1L << 16) + (b2L << 8) + b3L;
    }

    /**
     * Rejects a reply whose leap indicator is 3, whose mode is neither 4 nor 5, whose stratum is 0
     * or above 15 (`stratum` ranges from 0 to 255), or whose transmit timestamp is 0.
     */
    public static void validateResponse(byte leapIndicator, byte mode, int stratum, long transmitTime) throws IOException {
        if (leapIndicator == 3) {
            throw new IOException(NPStringFog.decode(""));
        } else if (mode != 4 && mode != 5) {
            throw new IOException(OoOoOo0O0o0oO0o0_2.appendValue(mode, NPStringFog.decode("")));
        } else if (stratum != 0 && stratum <= 15) {
            if (transmitTime == 0L) {
                throw new IOException(NPStringFog.decode(""));
            }
        } else {
            throw new IOException(OoOoOo0O0o0oO0o0_2.appendValue(stratum, NPStringFog.decode("")));
        }
    }

}
