/*
 * Read access to a payload's clip, source, flags and platform content info.
 */
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface PayloadSource {
    ContentInfo toContentInfo();

    int getSource();

    int getFlags();

    ClipData getClip();
}
