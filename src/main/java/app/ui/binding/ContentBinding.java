/*
 * Holds twenty views taken from one layout, all stored once and exposed as final public fields.
 * The FrameLayout passed first serves as the root for getRoot. The constructor only assigns, so
 * each field holds exactly the object it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import bindings.RootViewBinding;

public final class ContentBinding implements RootViewBinding {

    /**
     * The frame is the value getRoot returns, so it must be the outermost view of the layout these
     * views come from.
     */
    public final FrameLayout rootFrame;
    public final ImageView posterImage;
    public final LinearLayout infoLayout;
    public final ImageView iconImage;
    /**
     * Two separate progress indicators are kept: this one and loadProgress at the end of the field
     * list.
     */
    public final LinearProgressIndicator progressBar;
    public final LinearLayout controlsLayout;
    public final LinearLayout badgeLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout overlayLayout;
    public final ImageView thumbImage;
    public final LinearLayout footerLayout;
    public final TextView countText;
    public final ImageView badgeImage;
    public final TextView timeText;
    public final TextView durationText;
    public final TextView infoText;
    public final LinearLayout bottomLayout;
    public final ImageView arrowImage;
    public final LinearProgressIndicator loadProgress;

    /**
     * Parameters follow the field order one to one. There are no null checks, so a null argument
     * is stored as is and only fails later when a caller uses that field.
     */
    public ContentBinding(FrameLayout rootFrame, ImageView posterImage,
               LinearLayout infoLayout, ImageView iconImage,
               LinearProgressIndicator progressBar, LinearLayout controlsLayout,
               LinearLayout badgeLayout, TextView titleText,
               TextView subtitleText, RelativeLayout overlayLayout,
               ImageView thumbImage, LinearLayout footerLayout,
               TextView countText, ImageView badgeImage,
               TextView timeText, TextView durationText,
               TextView infoText, LinearLayout bottomLayout,
               ImageView arrowImage, LinearProgressIndicator loadProgress) {
        this.rootFrame = rootFrame;
        this.posterImage = posterImage;
        this.infoLayout = infoLayout;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.controlsLayout = controlsLayout;
        this.badgeLayout = badgeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlayLayout = overlayLayout;
        this.thumbImage = thumbImage;
        this.footerLayout = footerLayout;
        this.countText = countText;
        this.badgeImage = badgeImage;
        this.timeText = timeText;
        this.durationText = durationText;
        this.infoText = infoText;
        this.bottomLayout = bottomLayout;
        this.arrowImage = arrowImage;
        this.loadProgress = loadProgress;
    }

    @Override
    public View getRoot() {
        // Callers that attach this binding to a parent use the frame itself, not a copy.
        return rootFrame;
    }
}
