/*
 * Immutable holder for a single String value.
 */
package result;

public final class ResultWrapper {
    public final String value;

    public ResultWrapper(String value) {
        this.value = value;
    }
}
