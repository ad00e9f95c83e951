// Stand-in for media3's MediaCodecAdapter: its Configuration and Factory.
package androidx.media3.exoplayer.mediacodec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;

public interface MediaCodecAdapter {
    final class Configuration {
        public final MediaCodecInfo codecInfo;
        public final MediaFormat mediaFormat;
        public final Surface surface;
        public final MediaCrypto crypto;

        /**
         * media3 builds Configuration through static factories and adds more fields, such as the
         * Format.
         */
        public Configuration(MediaCodecInfo codecInfo, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
            this.codecInfo = codecInfo;
            this.mediaFormat = mediaFormat;
            this.surface = surface;
            this.crypto = crypto;
        }
    }

    interface Factory {
        MediaCodecAdapter createAdapter(Configuration configuration) throws IOException;
    }
}
