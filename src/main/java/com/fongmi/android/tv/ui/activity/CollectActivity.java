/*
 * Activity that sets its layout and creates a SiteViewModel directly with new rather than through
 * a ViewModelProvider, so each onCreate makes a fresh model.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fongmi.android.tv.model.SiteViewModel;
import com.xhfy.live.R;

public class CollectActivity extends Activity {
    public SiteViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        viewModel = new SiteViewModel();
    }
}
