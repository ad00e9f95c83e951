/*
 * Contract for a loader that is attached to a looper and player, reports flags for a format,
 * creates sessions from a dispatcher and format, and is released.
 */
package drm;

import android.os.Looper;

import analytics.PlayerHandle;
import media.MediaInfo;

public interface Loader {
    void attach(Looper looper, PlayerHandle player);

    int getFlags(MediaInfo format);

    SessionReference createSession(SessionEventDispatcher dispatcher, MediaInfo format);

    SessionHandle createImageLoader(SessionEventDispatcher dispatcher, MediaInfo format);

    void release();
}
