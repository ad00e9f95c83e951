/*
 * FrameLayout subclass with no added behaviour; its (Context, AttributeSet) constructor lets
 * layouts inflate it from XML.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomViewPager extends FrameLayout {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
