/*
 * Adapts a platform MediaCodec to the media3 MediaCodecAdapter interface, keeping the wrapped
 * codec as a public final field.
 */
package codec;

import android.media.MediaCodec;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public class CodecWrapper implements MediaCodecAdapter {
    public final MediaCodec codec;

    public CodecWrapper(MediaCodec codec) {
        this.codec = codec;
    }
}
