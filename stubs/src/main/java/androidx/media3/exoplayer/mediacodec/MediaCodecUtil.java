// Stand-in for media3's MediaCodecUtil: its codec-list compat interface.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCodecInfo.CodecCapabilities;

public final class MediaCodecUtil {
    /**
     * Public here, unlike media3, where this interface is private.
     */
    public interface MediaCodecListCompat {
        int getCodecCount();

        android.media.MediaCodecInfo getCodecInfoAt(int index);

        boolean secureDecodersExplicit();

        boolean isFeatureSupported(String feature, String mimeType, CodecCapabilities capabilities);

        boolean isFeatureRequired(String feature, CodecCapabilities capabilities);
    }
}
