/*
 * Holds a content URI, a clip description and a link URI, all mutable, plus a kind number fixed at
 * construction; kind is the last constructor argument.
 */
package compat;

import android.content.ClipDescription;
import android.net.Uri;

public class CompatHolder {
    public final int kind;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public CompatHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
