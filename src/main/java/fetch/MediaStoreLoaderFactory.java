/*
 * Holds an Android context and a data class, both fixed at construction, and defines no behaviour.
 */
package fetch;

public class MediaStoreLoaderFactory {
    public final android.content.Context context;
    public final Class dataClass;

    public MediaStoreLoaderFactory(android.content.Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }
}
