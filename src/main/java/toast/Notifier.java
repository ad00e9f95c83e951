/*
 * Shows short toasts through the application instance, either from a string resource or from plain
 * text.
 */
package toast;

import android.widget.Toast;

import com.fongmi.android.tv.App;

public final class Notifier {

    public static void show(int resId) {
        show(App.instance.getString(resId));
    }

    public static void show(String text) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }
}
