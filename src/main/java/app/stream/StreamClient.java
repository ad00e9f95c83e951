/*
 * Holds the state of one streaming client: the requests awaiting replies, the output channel, user
 * agent, auth data, session and last error.
 */
package app.stream;

import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

import collect.FixedList;
import errors.StreamException;

public final class StreamClient {
    /**
     * SparseArray is not thread-safe, so every access to it must stay on one thread.
     */
    public final SparseArray<StreamRequest> pending = new SparseArray<>();
    public final MessageChannel channel;
    public final String userAgent;
    public AuthInfo auth;
    public String[] credentials;
    public String session;
    public boolean debug;
    public IOException error;

    public StreamClient(MessageChannel channel, String userAgent) {
        this.channel = channel;
        this.userAgent = userAgent;
    }

    /**
     * Logs the sent lines, joined by newlines, only when debug is set.
     */
    public static void recordSent(StreamClient client, FixedList lines) {
        if (client.debug) Log.d("RtspClient", String.join("\n", (List) lines));
    }

    /**
     * Records the error on the client for later checks; nothing is thrown here.
     */
    public static void fail(StreamClient client, StreamException error) {
        client.error = error;
    }
}
