/*
 * Immutable event message: a scheme, a value, a duration in milliseconds, an id and the raw
 * payload bytes.
 */
package metadata;

public class EventMessage {
    public final String scheme;
    public final String value;
    public final long durationMs;
    public final long id;
    /**
     * The array is stored as passed, so later changes the caller makes to it show through.
     */
    public final byte[] messageData;

    public EventMessage(String scheme, String value, long durationMs, long id, byte[] messageData) {
        this.scheme = scheme;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }
}
