/*
 * View binding for the search screen: inflate builds the layout with no parent and resolves each
 * child view once by id, so callers reach them as final fields instead of repeating findViewById.
 * The caller must attach root itself, as SearchActivity does with setContentView.
 */
package com.fongmi.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.xhfy.live.R;

public final class ActivitySearchBinding {
    public final View root;
    public final EditText keyword;
    public final Button search;
    public final LinearLayout recordLayout;
    public final RecyclerView recordView;
    public final RecyclerView wordView;

    private ActivitySearchBinding(View root) {
        this.root = root;
        this.keyword = root.findViewById(R.id.keyword);
        this.search = root.findViewById(R.id.search);
        this.recordLayout = root.findViewById(R.id.recordLayout);
        this.recordView = root.findViewById(R.id.recordView);
        this.wordView = root.findViewById(R.id.wordView);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is returned detached and
        // gets no layout params from a parent.
        return new ActivitySearchBinding(inflater.inflate(R.layout.activity_search, null, false));
    }
}
