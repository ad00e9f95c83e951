/*
 * Immutable shape settings built through Builder: builder fills in the appearance and overlay
 * resource ids and a corner size, and build copies those three values into a new ShapeModel, so
 * later changes to the builder leave models already built unchanged.
 */
package shape;

import android.content.Context;

public class ShapeModel {
    public final int appearanceResId;
    public final int overlayResId;
    public final FixedCornerSize cornerSize;

    /**
     * Package-private, so code in other packages must create models through Builder.
     */
    ShapeModel(Builder builder) {
        appearanceResId = builder.appearanceResId;
        overlayResId = builder.overlayResId;
        cornerSize = builder.cornerSize;
    }

    public static Builder builder(Context context, int appearanceResId, int overlayResId, FixedCornerSize cornerSize) {
        Builder builder = new Builder();
        builder.appearanceResId = appearanceResId;
        builder.overlayResId = overlayResId;
        builder.cornerSize = cornerSize;
        return builder;
    }

    public static class Builder {
        int appearanceResId;
        int overlayResId;
        FixedCornerSize cornerSize;

        public ShapeModel build() {
            return new ShapeModel(this);
        }
    }
}
