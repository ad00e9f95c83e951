/*
 * LinearLayout subclass with no added behaviour; its (Context, AttributeSet) constructor lets
 * layouts inflate it from XML.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomHorizontalGridView extends LinearLayout {

    public CustomHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
