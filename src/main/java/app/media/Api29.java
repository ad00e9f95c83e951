/*
 * Static wrapper that sets the allowed capture policy on an AudioAttributes.Builder.
 */
package app.media;

import android.media.AudioAttributes;

public final class Api29 {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
