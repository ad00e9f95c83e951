/*
 * Gives views from two different layouts one binding type, with one constructor per layout. The
 * first takes a LinearLayout root with custom pager, grid and title views. The second takes a
 * RelativeLayout root where most slots are plain TextViews and the input is a CustomEditText. type
 * records which constructor ran, and getRoot reads it. Fields are typed as View, ViewGroup or
 * TextView so both shapes fit, and callers must check type before casting a field to a narrower
 * class.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fongmi.android.tv.ui.custom.CustomEditText;
import com.fongmi.android.tv.ui.custom.CustomHorizontalGridView;
import com.fongmi.android.tv.ui.custom.CustomTitleView;
import com.fongmi.android.tv.ui.custom.CustomViewPager;

import bindings.RootViewBinding;

public final class SwitchableBinding implements RootViewBinding {
    public final View headerView;
    public final View bottomView;
    public final View pagerView;
    /**
     * The field is typed TextView because both CustomTitleView and CustomEditText are assigned to
     * it.
     */
    public final TextView inputText;
    public final View arrowView;
    public final View selectorView;
    public final TextView titleText;
    /**
     * The root is typed ViewGroup because the two constructors pass different layout classes.
     */
    public final ViewGroup rootLayout;
    public final ImageView coverImage;
    // 0: built around a LinearLayout root, 1: built around a RelativeLayout root
    public final int type;

    public SwitchableBinding(LinearLayout rootLayout, LinearLayout headerView,
                             TextView titleText, ImageView coverImage,
                             ImageView arrowView, CustomViewPager pagerView,
                             CustomHorizontalGridView selectorView, CustomTitleView inputText,
                             LinearLayout bottomView) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.arrowView = arrowView;
        this.pagerView = pagerView;
        this.selectorView = selectorView;
        this.inputText = inputText;
        this.bottomView = bottomView;
        // Value 0 marks the LinearLayout form. Only bottomView, headerView and the other slots
        // from this constructor are layouts here.
        this.type = 0;
    }

    /**
     * In this form headerView, bottomView, arrowView, pagerView and selectorView are all
     * TextViews, so casting them to the first form's classes throws.
     */
    public SwitchableBinding(RelativeLayout rootLayout, TextView titleText,
                             ImageView coverImage, TextView headerView,
                             TextView bottomView, TextView arrowView,
                             TextView pagerView, TextView selectorView,
                             CustomEditText inputText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.headerView = headerView;
        this.bottomView = bottomView;
        this.arrowView = arrowView;
        this.pagerView = pagerView;
        this.selectorView = selectorView;
        this.inputText = inputText;
        this.type = 1;
    }

    @Override
    public View getRoot() {
        // Both branches return the same object. The cast only matches the class that each
        // constructor stored for its type value.
        return this.type != 0 ? (RelativeLayout) this.rootLayout : (LinearLayout) this.rootLayout;
    }
}
