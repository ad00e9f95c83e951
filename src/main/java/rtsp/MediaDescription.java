/*
 * Media entry holding an RtpMap built from the encoding string; the nested RtpMap only stores that
 * encoding.
 */
package rtsp;

public class MediaDescription {
    public final RtpMap rtpMap;

    public MediaDescription(String encoding) {
        this.rtpMap = new RtpMap(encoding);
    }

    public static final class RtpMap {
        public final String encoding;

        public RtpMap(String encoding) {
            this.encoding = encoding;
        }
    }
}
