/*
 * Tracks which tooltip is pending and which is active in two static fields shared by every
 * instance, and the constructor registers the instance as its anchor's long-click and hover
 * listener. A long press makes this instance active. Hovering marks it pending, and a hover exit
 * hides it.
 */
package tooltip;

import android.view.MotionEvent;
import android.view.View;

public class TooltipPopup implements View.OnLongClickListener, View.OnHoverListener {
    public static TooltipPopup pendingHandler, activeHandler;
    public final View anchor;
    public final CharSequence text;

    public TooltipPopup(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    public static void setPendingHandler(TooltipPopup handler) {
        pendingHandler = handler;
    }

    public void hide() {
        // This clears the active field only if it points to this instance, so hiding one tooltip
        // never clears another.
        if (activeHandler == this) activeHandler = null;
    }

    @Override
    public boolean onLongClick(View v) {
        activeHandler = this;
        // Returning true consumes the long click.
        return true;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) hide();
        else setPendingHandler(this);
        // Returning false lets the view's own hover handling continue.
        return false;
    }
}
