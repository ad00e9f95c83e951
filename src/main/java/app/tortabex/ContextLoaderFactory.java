/*
 * Pairs a Context with an int type; both are fixed at construction.
 */
package app.tortabex;

public class ContextLoaderFactory {
    public final android.content.Context context;
    public final int type;

    public ContextLoaderFactory(android.content.Context context, int type) {
        this.context = context;
        this.type = type;
    }
}
