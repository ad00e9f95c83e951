package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

import transport.CastCallback;

public class CastActivity extends Activity implements CastCallback {
    public static int clinit;
}
