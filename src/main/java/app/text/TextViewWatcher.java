/*
 * Keeps a reference to one TextView, fixed at construction.
 */
package app.text;

import android.widget.TextView;

public final class TextViewWatcher {
    public final TextView view;

    public TextViewWatcher(TextView view) {
        this.view = view;
    }
}
