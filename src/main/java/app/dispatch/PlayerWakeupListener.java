/*
 * Wakes the playback loop by sending an empty MSG_DO_SOME_WORK message to its handler.
 */
package app.dispatch;

public final class PlayerWakeupListener implements WakeupListener {
    public final PlaybackLoop owner;

    public PlayerWakeupListener(PlaybackLoop owner) {
        this.owner = owner;
    }

    @Override
    public void wakeUp() {
        owner.handler.sendEmptyMessage(PlaybackLoop.MSG_DO_SOME_WORK);
    }
}
