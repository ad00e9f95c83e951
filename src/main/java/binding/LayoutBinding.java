/*
 * Extends RootViewBinding without adding methods.
 */
package binding;

import bindings.RootViewBinding;

public interface LayoutBinding extends RootViewBinding {
}
