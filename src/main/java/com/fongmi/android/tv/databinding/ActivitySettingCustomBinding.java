/*
 * View binding for the custom settings screen: inflate creates the layout without a parent and
 * looks up engineText once, and the caller attaches root itself.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xhfy.live.R;

public final class ActivitySettingCustomBinding {
    public final View root;
    public final TextView engineText;

    private ActivitySettingCustomBinding(View root) {
        this.root = root;
        this.engineText = root.findViewById(R.id.engineText);
    }

    public static ActivitySettingCustomBinding inflate(LayoutInflater inflater) {
        return new ActivitySettingCustomBinding(inflater.inflate(R.layout.activity_setting_custom, null, false));
    }
}
