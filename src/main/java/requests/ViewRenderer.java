/*
 * Glide RequestManager subclass that adds nothing and passes glide, lifecycle, tree node and
 * context straight to the superclass.
 */
package requests;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;

public class ViewRenderer extends RequestManager {
    public ViewRenderer(Glide glide, Lifecycle lifecycle, Object treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
