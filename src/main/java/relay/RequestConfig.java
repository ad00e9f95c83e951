/*
 * Mutable request options: a gzip flag and a header map that starts empty.
 */
package relay;

import java.util.HashMap;
import java.util.Map;

public class RequestConfig {
    public boolean gzipEnabled;
    public Map<String, String> headers = new HashMap<>();
}
