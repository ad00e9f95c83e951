/*
 * Contract for sending a request for a window index to a callback.
 */
package dispatch;

public interface Dispatcher {
    void dispatch(int windowIndex, Request request, Callback callback);
}
