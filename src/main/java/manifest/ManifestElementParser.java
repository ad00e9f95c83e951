/*
 * Reads a Smooth Streaming style XML manifest from a pull parser into a StreamManifest. Only start
 * tags matter. The root element supplies the version, time scale, duration and live flag. Each
 * StreamIndex opens a new stream, later QualityLevel and c elements attach to it, and the c
 * elements build its list of chunk start times. Missing required attributes, unparsable numbers
 * and reader IOExceptions all come out as MalformedDataException, and a document with no root
 * element is rejected at the end.
 */
package manifest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import common.MalformedDataException;

public class ManifestElementParser {
    public final String baseUri;

    public ManifestElementParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) throws XmlPullParserException, MalformedDataException {
        StreamManifest manifest = new StreamManifest(baseUri);
        // The most recent StreamIndex; QualityLevel and c elements that appear before any
        // StreamIndex are ignored.
        StreamManifest.Stream stream = null;
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "SmoothStreamingMedia":
                        manifest.majorVersion = (int) required(parser, "MajorVersion");
                        manifest.minorVersion = (int) required(parser, "MinorVersion");
                        // TimeScale is optional, so the default from StreamManifest survives when
                        // the attribute is absent.
                        manifest.timeScale = number(parser, "TimeScale", manifest.timeScale);
                        manifest.duration = required(parser, "Duration");
                        // Any IsLive value other than true in some letter case, including a
                        // missing one, leaves the manifest non-live.
                        manifest.isLive = "TRUE".equalsIgnoreCase(parser.getAttributeValue(null, "IsLive"));
                        break;
                    case "StreamIndex":
                        stream = new StreamManifest.Stream();
                        stream.type = parser.getAttributeValue(null, "Type");
                        stream.url = parser.getAttributeValue(null, "Url");
                        manifest.streams.add(stream);
                        break;
                    case "QualityLevel":
                        if (stream != null) stream.bitrates.add((int) required(parser, "Bitrate"));
                        break;
                    case "c":
                        if (stream == null) break;
                        int count = stream.chunkStartTimes.size();
                        long start = number(parser, "t", -1);
                        // With no t attribute the start is inferred: the first chunk starts at 0
                        // and each later one at the previous start plus the previous d. For c
                        // d=20, c d=20, c the starts are 0, 20 and 40; if the previous chunk had
                        // no d, nothing can be inferred and parsing throws.
                        if (start == -1) {
                            if (count == 0) start = 0;
                            else if (stream.lastDuration != -1) start = stream.chunkStartTimes.get(count - 1) + stream.lastDuration;
                            else throw MalformedDataException.forManifest("Unable to infer start time", null);
                        }
                        stream.chunkStartTimes.add(start);
                        // The duration is stored even when it is absent, as -1, so the next chunk
                        // knows whether its start can be inferred.
                        stream.lastDuration = number(parser, "d", -1);
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            throw MalformedDataException.forManifest(null, e);
        }
        // majorVersion keeps its default 0 unless a root element set it, so a document without one
        // fails here.
        if (manifest.majorVersion == 0) throw MalformedDataException.forManifest("Missing SmoothStreamingMedia", null);
        return manifest;
    }

    private static long required(XmlPullParser parser, String name) throws MalformedDataException {
        // Long.MIN_VALUE marks an absent attribute, so any missing attribute throws with its name
        // in the message.
        long value = number(parser, name, Long.MIN_VALUE);
        if (value == Long.MIN_VALUE) throw MalformedDataException.forManifest("Missing " + name, null);
        return value;
    }

    /**
     * Returns the fallback for an absent attribute, and for non-numeric text throws
     * MalformedDataException rather than NumberFormatException.
     */
    private static long number(XmlPullParser parser, String name, long fallback) throws MalformedDataException {
        String value = parser.getAttributeValue(null, name);
        if (value == null) return fallback;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw MalformedDataException.forManifest(null, e);
        }
    }
}
