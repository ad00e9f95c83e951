/*
 * Per-format contract: whether a Descriptor is supported, its level code, and a sink for it.
 */
package app.media2;

import descriptor.Descriptor;
import overlay.OverlayAction;

public interface MediaHandler {
    boolean supportsFormat(Descriptor format);
    int getLevelCode(Descriptor format);
    OverlayAction createSinkFor(Descriptor format);
}
