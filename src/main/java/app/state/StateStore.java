/*
 * Holds one Bundle made with the store; the field is final, but the Bundle stays mutable.
 */
package app.state;

import android.os.Bundle;

public final class StateStore {
    public final Bundle state = new Bundle();
}
