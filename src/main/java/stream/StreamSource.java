/*
 * Further pass-through subclass of SourceInputStream that also adds nothing.
 */
package stream;

import java.io.InputStream;

public class StreamSource extends SourceInputStream {
    public StreamSource(InputStream in) {
        super(in);
    }
}
