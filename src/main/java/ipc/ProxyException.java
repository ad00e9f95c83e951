/*
 * Exposes text through getText, with a deletion hook that does nothing by default.
 */
package ipc;

public interface ProxyException {
    String getText();

    default void onDeleted(ObjectPool pool) {
    }
}
