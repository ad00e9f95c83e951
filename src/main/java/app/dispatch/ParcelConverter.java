/*
 * Converts an item to a Bundle. A Bundle input is copied, while anything else is stored as text
 * under the key Integer.toString(0, 36), which is "0".
 */
package app.dispatch;

import android.os.Bundle;

public class ParcelConverter {
    public ParcelConverter(int kind) {
    }
    public Object apply(Object item) {
        if (item instanceof Bundle) return new Bundle((Bundle) item);
        Bundle bundle = new Bundle();
        bundle.putCharSequence(Integer.toString(0, Character.MAX_RADIX), item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
        return bundle;
    }
}
