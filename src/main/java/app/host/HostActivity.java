/*
 * Plain Activity subclass that adds no behaviour of its own.
 */
package app.host;

import android.app.Activity;

public class HostActivity extends Activity {
}
