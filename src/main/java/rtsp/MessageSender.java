/*
 * Appends each outgoing request to requests as an array of method code, uri, session id and
 * argument; the codes follow RtspParser's table, for example 4 OPTIONS, 6 PLAY and 10 SETUP.
 */
package rtsp;

import android.net.Uri;

import java.util.ArrayList;

public class MessageSender {
    public final ArrayList<Object[]> requests = new ArrayList<>();

    private void send(int method, Uri uri, String sessionId, Object argument) {
        requests.add(new Object[]{method, uri, sessionId, argument});
    }

    public void sendDescribeRequest(Uri uri, String sessionId) {
        send(2, uri, sessionId, null);
    }

    public void retryLastRequest() {
        // Needs at least one earlier request, or get throws; the array clone is shallow, so the
        // copy shares its uri and argument.
        requests.add(requests.get(requests.size() - 1).clone());
    }

    public void sendOptions(Uri uri, String sessionId) {
        send(4, uri, sessionId, null);
    }

    public void sendPlayRequest(Uri uri, long offsetMs, String sessionId) {
        send(6, uri, sessionId, offsetMs);
    }

    public void sendSetupRequest(Uri trackUri, String sessionId) {
        send(10, trackUri, sessionId, null);
    }
}
