/*
 * Holds the state of one RTSP client session: the target uri, session id, auth details, queued
 * track setups, pending requests, and the MessageSender that records outgoing requests. Setup runs
 * one track at a time: each continueSetup call sends SETUP for the next queued uri, and once the
 * queue is empty it tells the listener that setup has completed.
 */
package rtsp;

import android.net.Uri;

import java.util.ArrayDeque;

public class RtspSession {
    public final RtspMessage listener;
    public final RtspMessage playbackListener;
    public final MessageSender messageSender = new MessageSender();
    public final ArrayDeque<Uri> pendingSetups = new ArrayDeque<>();
    public KeepAliveTask keepAliveTask;
    public Uri uri;
    public String sessionId;
    public int rtspState = -1;
    public long sessionTimeoutMs = 60000;
    public long pendingSeekPositionUs = -9223372036854775807L;
    public boolean hasUpdatedTimeline;
    public boolean pausePending;
    public String userInfo;
    public boolean authUpdated;
    public RtspParser.AuthInfo authInfo;
    public String userAgent;
    public Channel channel;
    public final message.MessageParts sender = new message.MessageParts(this);
    public final android.util.SparseArray<PendingRequest> pendingRequests = new android.util.SparseArray<>();

    public interface Channel {
        void send(collect.FixedList message);
    }

    public static android.util.SparseArray<PendingRequest> pendingRequests(RtspSession session) {
        return session.pendingRequests;
    }

    public static void fail(RtspSession session, errors.StreamException error) {
        session.listener.onError(error.getMessage(), error);
    }

    public static MessageSender sender(RtspSession session) {
        return session.messageSender;
    }

    public static Uri currentUri(RtspSession session) {
        return session.uri;
    }

    public static void logMessage(RtspSession session, collect.FixedList message) {
        RtspLog.logReceived(session, message);
    }

    public RtspSession(Uri uri, RtspMessage listener) {
        this.uri = uri;
        this.listener = listener;
        // Both listener fields point to the same object, so errors and playback events reach a
        // single RtspMessage.
        this.playbackListener = listener;
    }

    public void continueSetup() {
        // On an empty queue poll returns null instead of throwing, and that null is what ends
        // setup.
        Uri trackUri = pendingSetups.poll();
        if (trackUri == null) {
            playbackListener.onSetupCompleted();
        } else {
            // Each call sends only one SETUP; the next track waits for another continueSetup call.
            messageSender.sendSetupRequest(trackUri, sessionId);
        }
    }

    /**
     * PLAY always targets the session uri, never a track uri.
     */
    public void startPlayback(long offsetMs) {
        messageSender.sendPlayRequest(uri, offsetMs, sessionId);
    }
}
