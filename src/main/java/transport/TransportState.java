/*
 * Current and next media URIs with their metadata strings, all null at first.
 */
package transport;

public final class TransportState {
    public String currentUri;
    public String currentMetadata;
    public String nextUri;
    public String nextMetadata;
}
