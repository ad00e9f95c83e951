/*
 * Static wrapper that sets the spatialization behavior on an AudioAttributes.Builder.
 */
package app.media;

import android.media.AudioAttributes;

public final class Api32 {
    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
