package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.model.SiteViewModel;
import com.xhfy.live.R;

import java.util.List;

import app.dispatch.TaskRunner;

public class CollectActivity extends Activity {
    public static int clinit;
    public SiteViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        viewModel = new SiteViewModel();
    }

    public void search(List<Site> sites) {
        for (Site site : sites) App.execute(new TaskRunner(this, site, 21));
    }
}
