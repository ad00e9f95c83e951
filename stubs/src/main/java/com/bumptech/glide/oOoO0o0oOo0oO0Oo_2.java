// Stand-in for Glide's GlideContext: the application context with the enabled experiments.
package com.bumptech.glide;

public class oOoO0o0oOo0oO0Oo_2 extends android.content.ContextWrapper {
    public final options.ExperimentSet OoOoO0O0o0oOoO0O;

    public oOoO0o0oOo0oO0Oo_2(android.content.Context base, options.ExperimentSet experiments) {
        super(base);
        OoOoO0O0o0oOoO0O = experiments;
    }
}
