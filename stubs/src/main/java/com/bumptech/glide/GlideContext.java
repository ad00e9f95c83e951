// Stand-in for Glide's GlideContext: the application context with the enabled experiments.
package com.bumptech.glide;

public class GlideContext extends android.content.ContextWrapper {
    public final options.ExperimentSet experiments;

    public GlideContext(android.content.Context base, options.ExperimentSet experiments) {
        super(base);
        this.experiments = experiments;
    }
}
