/*
 * Builder that sets extras, flags and a link URI, then produces a content payload.
 */
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface PayloadBuilder {
    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setLinkUri(Uri uri);

    ContentPayload build();
}
