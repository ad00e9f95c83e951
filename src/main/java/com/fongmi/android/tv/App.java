/*
 * Application object that publishes itself in a static instance when constructed, then in onCreate
 * installs crash handling, runs the profile installer, registers ContextHolder for activity
 * lifecycle callbacks, and builds the AudioContext and the locale-aware CastPlayer. Configuration
 * changes are forwarded to a LocaleUpdater built over that player. The static post and execute
 * helpers run work on the main thread's Handler or on a shared pool; they read instance, so they
 * work only after the application has been constructed.
 */
package com.fongmi.android.tv;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.cast.renderer.AudioContext;
import app.cast.renderer.CastPlayer;
import app.cast.renderer.LocaleUpdater;

import com.fongmi.android.tv.ui.activity.CrashActivity;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import crash.CrashUtil;
import settings.LocaleSettings;

public class App extends Application {

    public static App instance;
    public final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fixed pool of four threads shared by every execute call; tasks beyond four wait in the
     * pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    public AudioContext renderer;
    public CastPlayer locales;

    public App() {
        // Set in the constructor rather than onCreate, so code run during onCreate can already
        // reach App.instance.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashUtil.install(this, CrashActivity.class);
        new ProfileInstallerInitializer().create(this);
        registerActivityLifecycleCallbacks(appstate.ContextHolder.instance);
        renderer = new AudioContext(this);
        // The player is built from the default shared preferences and the current default locale,
        // and it must exist before the LocaleUpdater below captures it.
        locales = new CastPlayer(new LocaleSettings(PreferenceManager.getDefaultSharedPreferences(this), Locale.getDefault()), Locale.getDefault());
        LocaleUpdater onLocaleChanged = new LocaleUpdater(locales, this, 2);
        registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration configuration) {
                onLocaleChanged.invoke(configuration);
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public static void post(Runnable runnable) {
        instance.handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        instance.handler.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }
}
