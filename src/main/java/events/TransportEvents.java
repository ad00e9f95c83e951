/*
 * Holds one shared transport state and applies updates to it under its own lock, so concurrent
 * updates through onDeleted run one at a time.
 */
package events;

import app.cast.renderer.AvTransportService;
import functions.UnaryFunction;
import transport.TransportState;

public final class TransportEvents {
    public static final TransportState state = new TransportState();

    public static void onDeleted(AvTransportService service, UnaryFunction update) {
        synchronized (state) {
            update.invoke(state);
        }
    }
}
