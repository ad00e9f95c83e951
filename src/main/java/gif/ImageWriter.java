/*
 * Wraps the given decoder in a new State created for each writer.
 */
package gif;

public class ImageWriter {
    public final State state;

    public ImageWriter(Object decoder) {
        state = new State();
        state.decoder = decoder;
    }

    public static class State {
        public Object decoder;
    }
}
