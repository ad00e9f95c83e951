/*
 * Mutable result of manifest parsing: header values plus one entry per stream, each with its
 * bitrates and chunk start times.
 */
package manifest;

import java.util.ArrayList;
import java.util.List;

public class StreamManifest {
    public final String baseUri;
    public int majorVersion, minorVersion;
    public long timeScale = 10_000_000L, duration;
    public boolean isLive;
    public final List<Stream> streams = new ArrayList<>();

    public StreamManifest(String baseUri) {
        this.baseUri = baseUri;
    }

    public static class Stream {
        public String type, url;
        public final List<Integer> bitrates = new ArrayList<>();
        public final List<Long> chunkStartTimes = new ArrayList<>();
        /**
         * Duration of the last chunk read, or -1 when that chunk had none.
         */
        public long lastDuration = -1;
    }
}
