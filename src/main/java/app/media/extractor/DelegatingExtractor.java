/*
 * Wraps a SignatureExtractor chosen by the constructor's type value and forwards sniffing,
 * reading, initialisation and seeking to it unchanged. Type 1 selects one signature value and
 * every other type selects the other, both with length 2. sniffFailures always reports an empty
 * list, underlying returns this wrapper, and release does nothing.
 */
package app.media.extractor;

import collect.FixedList;

import proxy.ProxyException;

import java.io.IOException;
import java.util.List;

import extractor.CollectionHelperBase;
import extractor.ExtractorSink;
import extractor.SampleExtractor;
import extractor.SignatureExtractor;

import obfuse.NPStringFog;

public final class DelegatingExtractor implements SampleExtractor {

    public final int type;
    public final SignatureExtractor delegate;

    /**
     * The delegate is fixed here and never replaced, so init must later reach this same instance
     * before read is called.
     */
    public DelegatingExtractor(int type) {
        this.type = type;
        // Each type checks a different two-byte file signature.
        switch (type) {
            case 1:
                delegate = new SignatureExtractor(35152, 2, NPStringFog.decode(""));
                return;
            default:
                delegate = new SignatureExtractor(16973, 2, NPStringFog.decode(""));
                return;
        }
    }


    @Override
    public List sniffFailures() {
        return FixedList.EMPTY;
    }

    @Override
    public int read(CollectionHelperBase input, ProxyException position) throws IOException {
        // The delegate's return code and any IOException reach the caller unchanged.
        return delegate.read(input, position);
    }

    @Override
    public SampleExtractor underlying() {
        // Returns the wrapper rather than the delegate, so callers unwrapping it still see this
        // class.
        return this;
    }

    @Override
    public void init(ExtractorSink extractorOutput) {
        delegate.init(extractorOutput);
    }

    @Override
    public boolean sniff(CollectionHelperBase input) {
        return delegate.sniff(input);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void release() {
    }

    private void clearHooks() {
    }

    private void initHooks() {
    }
}
