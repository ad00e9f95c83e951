/*
 * Callback that receives a changed list through onListChanged.
 */
package servers;

import java.util.List;

public interface ConfigProvider {
    void onListChanged(List list);
}
