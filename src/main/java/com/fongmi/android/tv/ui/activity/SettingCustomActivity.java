/*
 * Settings screen that inflates its layout through a generated binding, loads the engine labels
 * from resources, and on a tap of the engine row hands QbSdk a new EventRelay.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import app.install.InstallCallback;
import app.relay.EventRelay;

import com.fongmi.android.tv.databinding.ActivitySettingCustomBinding;
import com.tencent.smtt.sdk.QbSdk;
import com.xhfy.live.R;

public class SettingCustomActivity extends Activity implements InstallCallback {
    public ActivitySettingCustomBinding binding;
    public String[] engineStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        engineStates = getResources().getStringArray(R.array.select_engine);
        // Nothing is registered until the row is tapped; each tap builds a fresh EventRelay with
        // code 16 and this activity and passes it to QbSdk.setTbsListener.
        binding.engineText.setOnClickListener(v -> QbSdk.setTbsListener(new EventRelay(16, this)));
    }
}
