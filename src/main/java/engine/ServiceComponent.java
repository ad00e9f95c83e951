/*
 * Bundles four lazy values with a service config, options and a compat holder, all fixed at
 * construction and exposed as public fields.
 */
package engine;

import compat.CompatHolder;
import providers.LazyValue;

public class ServiceComponent {
    /**
     * Static, so one value is shared by every instance; nothing in this class sets it.
     */
    public static Object shared;
    public final LazyValue first, second, third, fourth;
    public final ServiceConfig config;
    public final ServiceOptions options;
    public final CompatHolder holder;

    public ServiceComponent(LazyValue first, LazyValue second, LazyValue third, LazyValue fourth,
            ServiceConfig config, ServiceOptions options, CompatHolder holder) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.config = config;
        this.options = options;
        this.holder = holder;
    }
}
