/*
 * Immutable holder for a single int type code.
 */
package retriever;

public class FrameInitializer {
    public final int type;

    public FrameInitializer(int type) {
        this.type = type;
    }
}
