package com.belvatix.mili.naghmay.pakistan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does, with Robolectric as the host: finds the MAIN/LAUNCHER
 * activity in the manifest, starts it, lets the splash run its course and prints the screen that
 * is shown then. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's MAIN/LAUNCHER activity; with none, this is null and start fails.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(intent);
        System.out.println("Started " + splash.getClass().getSimpleName() + "; waiting for the splash.");
        // Polls wall time with no limit: if the splash never starts an activity, this never
        // returns.
        while ((intent = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(100);
        }
        Activity screen = start(intent);
        ListView tracks = (ListView) screen.findViewById(R.id.listView);
        System.out.println("Now shown: " + screen.getClass().getSimpleName() + " with "
                + tracks.getAdapter().getCount() + " tracks");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The component must name an Activity subclass, else ClassNotFoundException or
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs posted work so the returned screen has settled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
