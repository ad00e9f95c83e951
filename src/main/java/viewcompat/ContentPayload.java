/*
 * Wraps the payload source given at construction.
 */
package viewcompat;

public class ContentPayload {
    public final PayloadSource source;

    public ContentPayload(PayloadSource source) {
        this.source = source;
    }
}
