/*
 * Passes onSynced calls on to the SyncListener given at construction.
 */
package app.time;

public final class TimeSyncCallback {
    public final SyncListener listener;

    public TimeSyncCallback(SyncListener listener) {
        this.listener = listener;
    }

    public void onSynced() {
        listener.onSynced();
    }
}
