/*
 * Opens the system content picker for openable files of any type.
 */
package app.player.support;

import android.app.Activity;
import android.content.Intent;

public final class PlayerSupport {

    public boolean enabled;

    public void play(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        // enabled sets the local-only extra, and the result comes back to onActivityResult with
        // request code 2.
        activity.startActivityForResult(intent.putExtra(Intent.EXTRA_LOCAL_ONLY, enabled), 2);
    }
}
