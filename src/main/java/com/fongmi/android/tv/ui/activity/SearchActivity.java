/*
 * Search screen: a click on the search button trims the typed keyword and calls search, while a
 * long click opens a SearchDialog. search ignores empty keywords, posts a TaskRunner with code 23
 * to the main thread and starts CollectActivity with the keyword as an extra. Two WordAdapters
 * feed the record and word lists.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.databinding.ActivitySearchBinding;
import com.fongmi.android.tv.ui.adapter.WordAdapter;

import app.dispatch.TaskRunner;
import app.ui.listener.SearchDialog;
import obfuse.NPStringFog;

public class SearchActivity extends Activity {
    public ActivitySearchBinding binding;
    public WordAdapter recordAdapter;
    public WordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.recordView.setAdapter(recordAdapter = new WordAdapter(this));
        binding.wordView.setAdapter(adapter = new WordAdapter(this));
        binding.search.setOnClickListener(v -> search(binding.keyword.getText().toString().trim()));
        binding.search.setOnLongClickListener(v -> {
            new SearchDialog(this).show();
            return true;
        });
    }

    public void search(String keyword) {
        // The click handler trims first, so input of only spaces also stops here.
        if (keyword.isEmpty()) return;
        App.post(new TaskRunner(this, keyword, 23));
        // The activity starts at once, while the posted task runs only later on the main thread.
        startActivity(new Intent(this, CollectActivity.class).putExtra(NPStringFog.decode(""), keyword));
    }
}
