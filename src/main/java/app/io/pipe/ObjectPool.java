/*
 * PrintWriter that sends all printed text through a ProxyWriter.
 */
package app.io.pipe;

import java.io.PrintWriter;

public class ObjectPool extends PrintWriter {
    public ObjectPool(ProxyWriter writer) {
        super(writer);
    }
}
