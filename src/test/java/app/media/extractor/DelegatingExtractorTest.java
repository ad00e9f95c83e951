/*
 * Tests DelegatingExtractor as an extractor that emits a whole image file as a single sample.
 * sniff checks leading bytes against the mode given to the constructor. init then registers one
 * track, signals readiness and gives a seek map. read returns 0 while input remains and -1 at the
 * end. seek lets a fresh input be read again.
 */
package app.media.extractor;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import extractor.*;

public class DelegatingExtractorTest {
    @Test
    public void sniffsAndReadsAPngOrBmpAsOneSample() throws Exception {
        byte[] png = new byte[5000];
        png[0] = (byte) 0x89;
        png[1] = 0x50;
        png[4999] = 7;
        DelegatingExtractor e = new DelegatingExtractor(1);
        assertTrue(e.sniff(new CollectionHelperBase(png)));
        // Mode 0 rejects the PNG-style prefix that mode 1 accepts, but it accepts a "BM" prefix. A
        // single zero byte matches neither.
        assertFalse(new DelegatingExtractor(0).sniff(new CollectionHelperBase(png)));
        assertTrue(new DelegatingExtractor(0).sniff(new CollectionHelperBase("BM..".getBytes())));
        assertFalse(e.sniff(new CollectionHelperBase(new byte[1])));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        List<String> log = new ArrayList<>();
        e.init(new ExtractorSink() {
            public TrackSink track(int id, int type) {
                log.add("track" + type);
                return new TrackSink() {
                    public void sampleData(byte[] d, int off, int len) { data.write(d, off, len); }
                    public void sampleMetadata(long t, int flags, int size, int off, EncryptionData c) { log.add("sample" + flags + size); }
                };
            }
            public void seekMap(SeekInfo s) { log.add("seekMap"); }
            public void onReady() { log.add("ready"); }
        });
        CollectionHelperBase in = new CollectionHelperBase(png);
        int r;
        while ((r = e.read(in, null)) == 0);
        assertEquals(-1, r);
        // Reading again after the end keeps returning -1.
        assertEquals(-1, e.read(in, null));
        e.seek(0, 0);
        CollectionHelperBase again = new CollectionHelperBase(png);
        while (e.read(again, null) == 0);
        // The track, ready and seekMap entries appear only once, so seek does not register them
        // again. Each pass adds one sample with flag 1 and size 5000.
        assertEquals(List.of("track4", "ready", "seekMap", "sample15000", "sample15000"), log);
        assertEquals(10000, data.size());
        assertTrue(e.sniffFailures().isEmpty());
        assertSame(e, e.underlying());
    }
}
