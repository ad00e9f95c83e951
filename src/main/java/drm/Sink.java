/*
 * Contract for a backend that sessions call into: it takes a listener, receives session data and
 * events, parses scheme data into license requests, decrypts responses, supplies provisioning and
 * key requests, reports key status and scheme version, verifies and signs by session id, and can
 * be stopped and released.
 */
package drm;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.PlayerHandle;
import crypto.CryptoSettings;

public interface Sink {
    void setListener(Listener listener);

    void onDataReceived(byte[] sessionId);

    void onEvent(byte[] sessionId, PlayerHandle player);

    LicenseRequest parse(byte[] scope, List schemeData, int keyType, HashMap parameters);

    byte[] decrypt(byte[] scope, byte[] response);

    byte[] getProvisionRequest() throws MediaDrmException;

    void onKeyLoaded(byte[] response);

    Map provideKeyStatus(byte[] sessionId);

    boolean verify(String mimeType, byte[] sessionId);

    void sign(byte[] sessionId, byte[] keySetId);

    CacheEntry getPropertyBundle();

    CryptoSettings getKeyRequest(byte[] sessionId);

    int getSchemeVersion();

    void onStop();

    void release();
}
