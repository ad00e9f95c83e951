/*
 * Callback with a success method and a failure method that carries the IOException.
 */
package app.time;

import java.io.IOException;

public interface SyncListener {
    void onSynced();
    void onFailed(IOException e);
}
