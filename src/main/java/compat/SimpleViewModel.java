/*
 * ViewModel subclass with no state of its own.
 */
package compat;

import androidx.lifecycle.ViewModel;

public class SimpleViewModel extends ViewModel {
}
