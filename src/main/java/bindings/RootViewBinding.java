/*
 * A single method that returns the root View.
 */
package bindings;

import android.view.View;

public interface RootViewBinding {
    View getRoot();
}
