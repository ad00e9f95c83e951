/*
 * Couples a service source with a compat holder; both are fixed at construction and exposed
 * directly.
 */
package engine;

import compat.CompatHolder;
import services.ServiceSource;

public class PairedService {
    public final ServiceSource source;
    public final CompatHolder holder;

    public PairedService(ServiceSource source, CompatHolder holder) {
        this.source = source;
        this.holder = holder;
    }
}
