/*
 * Contract for an extractor that sniffs input, is set up with a sink, reads in steps, seeks,
 * exposes an underlying extractor and its sniff failures, and is released.
 */
package extractor;

import java.io.IOException;
import java.util.List;

import proxy.ProxyException;

public interface SampleExtractor {
    List sniffFailures();

    int read(CollectionHelperBase input, ProxyException position) throws IOException;

    SampleExtractor underlying();

    void init(ExtractorSink output);

    boolean sniff(CollectionHelperBase input);

    void seek(long position, long timeUs);

    void release();
}
