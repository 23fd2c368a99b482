/*
 * Robolectric checks of the splash's delayed hand-off, the track list's row taps and the privacy
 * dialog; each test drives a real activity lifecycle and reads the started intents from the
 * shadows.
 */
package com.belvatix.mili.naghmay.pakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.belvatix.mili.naghmay.pakistan.activities.MainActivity_ac;
import com.belvatix.mili.naghmay.pakistan.activities.Playing_ac;
import com.belvatix.mili.naghmay.pakistan.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashOpensTrackListAfterItsWait() throws InterruptedException {
        // A first splash is backed out of and destroyed before its wait ends; the null check at
        // the end shows it never starts the list.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        ActivityController<SplashActivity> rotated = Robolectric.buildActivity(SplashActivity.class).setup();
        // recreate replaces the activity as a configuration change does, and the returned instance
        // is the one expected to finish.
        SplashActivity splash = rotated.recreate().get();
        // The wait runs on wall time: the splash has not finished after 4 s but has by 7 s, so the
        // wait's length lies between the two.
        Thread.sleep(4000);
        assertFalse(splash.isFinishing());
        Thread.sleep(3000);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity_ac.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Only one start is recorded across the backed-out splash, the replaced one and the
        // recreated one.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tappingRowOpensPlayerOnThatTrack() {
        MainActivity_ac list = Robolectric.buildActivity(MainActivity_ac.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // There are 21 rows, one per sound id in GlobalData.
        assertEquals(21, listView.getAdapter().getCount());

        // Position 7 is passed as both position and id, and the started intent must carry 7 under
        // Key_Position.
        listView.performItemClick(listView.getAdapter().getView(7, null, listView), 7, 7);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(Playing_ac.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("Key_Position", -1));
    }

    @Test
    public void privacyDialogShowsLinkAndYesDismissesIt() {
        MainActivity_ac list = Robolectric.buildActivity(MainActivity_ac.class).setup().get();
        DialogFragment privacy = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("privacy_policy");
        AlertDialog dialog = (AlertDialog) privacy.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(list.getString(R.string.optin_message), shadowOf(dialog).getMessage().toString());
        // The list is held in portrait while the dialog is up.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, list.getRequestedOrientation());

        dialog.findViewById(R.id.link_tv).performClick();
        Intent link = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://privacy.example/policy/"), link.getData());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissal lands in a later main-looper task, so the looper is drained before the check;
        // the orientation then returns to USER.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, list.getRequestedOrientation());
    }
}
