/*
 * A Robolectric smoke test. The Application must be the object App keeps in its static field, and
 * every declared activity must produce a decor view after setup. The title and non-empty texts of
 * each activity are printed as a log.
 */
package com.fongmi.android.tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: creates App, opens each activity that the manifest names and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsAppAndOpensEachScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        System.out.println("App started: " + app.getClass().getName());
        // GET_ACTIVITIES is required; without it PackageInfo.activities is left null.
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // A manifest name whose class does not extend Activity fails at asSubclass with
            // ClassCastException.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            assertNotNull(activity.getWindow().getDecorView());
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Screen " + info.name + " title=\"" + activity.getTitle() + "\" texts=[" + texts + "]");
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Pre-order, depth-first walk. A TextView's non-empty text is appended with ", " before
        // every item but the first, then children are visited in index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(out.length() > 0 ? ", " : "").append(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
    }
}
