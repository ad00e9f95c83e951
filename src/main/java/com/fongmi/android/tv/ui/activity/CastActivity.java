/*
 * Activity that binds itself as the cast callback to the application renderer's AV transport when
 * created, so App.onCreate must already have built renderer.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.fongmi.android.tv.App;

import transport.CastCallback;

public class CastActivity extends Activity implements CastCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.instance.renderer.avTransport.bindActivity(this);
    }
}
