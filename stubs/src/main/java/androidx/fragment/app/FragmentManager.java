// Stand-in for androidx.fragment's FragmentManager: dispatches an options item to its fragments' handlers.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class FragmentManager {
    public final List<BooleanSupplier> fragments = new ArrayList<>();

    public boolean dispatchOptionsItemSelected() {
        for (BooleanSupplier fragment : fragments) {
            if (fragment.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
