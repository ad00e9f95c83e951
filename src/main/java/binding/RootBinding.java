/*
 * A single method that returns the binding's root View.
 */
package binding;

import android.view.View;

public interface RootBinding {
    View getRoot();
}
