/*
 * Receives a finished request as a key, its url and a raw header map.
 */
package callback;

import java.util.Map;

public interface RequestListener {
    void onResult(String key, String url, Map headers);
}
