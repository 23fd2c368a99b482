/*
 * Drives Playing_ac along the app's own path: tap a row in the track list, then build the player
 * from the intent it started. It checks playback, the seek bar, wrap-around, the ad brought by
 * every third tap on a button, and what leaving does. Media has a fixed length and the main
 * looper's clock moves only by hand, so timings are exact.
 */
package com.belvatix.mili.naghmay.pakistan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvatix.mili.naghmay.pakistan.GlobalData;
import com.belvatix.mili.naghmay.pakistan.R;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The player as the app opens it: the track list's tap on a row, with the app's interstitial. */
@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
    /**
     * Every track lasts 125000 ms, which is 2 min 5 s.
     */
    private static final int DURATION = 125000;

    @Before
    public void setUp() {
        // Each data source reports DURATION with no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        // Clearing the shared ad makes the list in open() create and load a new one, so no test
        // sees an ad left over from another.
        InterstitialLoad_ac.mInterstitialAd = null;
    }

    /**
     * When adLoaded is false, the loaded ad the list just built is swapped for a new one that
     * loadAd was never called on.
     */
    private ActivityController<Playing_ac> open(int position, boolean adLoaded) {
        MainActivity_ac list = Robolectric.buildActivity(MainActivity_ac.class).setup().get();
        if (!adLoaded) {
            InterstitialLoad_ac.mInterstitialAd = new InterstitialAd(list);
        }
        ListView listView = (ListView) list.findViewById(R.id.listView);
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(Playing_ac.class, intent).setup();
    }

    /**
     * Runs the main-looper tasks that fall due within ms of simulated time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Playing_ac player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /**
     * The title shows a 1-based number, then the GlobalData title at the 0-based position;
     * position 3 reads "4: " followed by title 3.
     */
    private static void assertTrack(int position, Playing_ac player) {
        assertEquals(position + 1 + ": " + GlobalData.array_of_poem_title[position], text(player, R.id.text_title));
        assertTrue(player.mediaPlayer.isPlaying());
    }

    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }

    private static boolean adLoaded() {
        return InterstitialLoad_ac.mInterstitialAd.isLoaded();
    }

    @Test
    public void openingTrackPlaysItAndCountsDown() {
        Playing_ac player = open(3, true).get();
        assertTrack(3, player);
        // 125 s shown as minutes and seconds gives "2 : 5 ", and after 2.5 s the remaining 122.5 s
        // shows as "2 : 2 ".
        assertEquals("2 : 5 ", text(player, R.id.tvduration));

        idle(2500);
        assertEquals("2 : 2 ", text(player, R.id.tvcurrenttime));
        assertTrue(player.seekBar.getProgress() >= 2400);
        assertEquals(DURATION, player.seekBar.getMax());
    }

    @Test
    public void playTogglesPauseImagesAndMeters() {
        Playing_ac player = open(3, true).get();
        player.play.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shadowOf(player.play.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, player.vuMeterView.getVisibility());
        assertEquals(View.INVISIBLE, player.gifTextView.getVisibility());

        player.play.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_btn, shadowOf(player.play.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, player.vuMeterView.getVisibility());
        assertEquals(View.VISIBLE, player.gifTextView.getVisibility());
    }

    @Test
    public void draggingSeekBarMovesPlayback() {
        Playing_ac player = open(3, true).get();
        // A down and an up at the bar's middle move the thumb there; progress must pass one third
        // of the length and the player must be seeked to exactly that progress.
        float x = player.seekBar.getWidth() / 2f, y = player.seekBar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        player.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        player.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
        assertTrue(player.seekBar.getProgress() > DURATION / 3);
        assertEquals(player.seekBar.getProgress(), player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void nextAndPreviousWrapAround() {
        // Track 20 is the last of 21. Two taps on each button stay under three, so no ad
        // interrupts and every change plays at once.
        Playing_ac player = open(20, true).get();
        MediaPlayer replaced = player.mediaPlayer;
        player.next_btn.performClick();
        assertTrack(0, player);
        // The replaced player must be released, in the END state, not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
        player.next_btn.performClick();
        assertTrack(1, player);
        player.privous_btn.performClick();
        assertTrack(0, player);
        player.privous_btn.performClick();
        assertTrack(20, player);
    }

    @Test
    public void everyThirdTapWaitsForTheAd() {
        Playing_ac player = open(3, true).get();
        tap(player.next_btn, 2);
        assertTrue(adLoaded());

        // The third tap moves track 3 to track 6 but shows the ad, which marks it not loaded.
        // Playback waits until the ad closes on a later looper turn, and then the ad is loaded
        // again.
        player.next_btn.performClick();
        assertFalse(adLoaded());
        assertFalse(player.mediaPlayer.isPlaying());
        idle(50);
        assertTrack(6, player);
        assertTrue(adLoaded());
    }

    @Test
    public void adCounterBranches() {
        // Three previous taps move track 10 to 7. With an ad that was never loaded, the third tap
        // shows nothing and leaves an ad loaded, and the track plays.
        Playing_ac player = open(10, false).get();
        tap(player.privous_btn, 3);
        assertTrack(7, player);
        assertTrue(adLoaded());

        // Three play taps go pause, play, pause; the third shows the ad, and after the ad closes
        // the track stays paused.
        tap(player.play, 3);
        assertFalse(adLoaded());
        assertFalse(player.mediaPlayer.isPlaying());
        idle(50);
        assertFalse(player.mediaPlayer.isPlaying());

        // Play, pause, play: the third tap shows the reloaded ad, the music is held until the ad
        // closes, and then it plays.
        tap(player.play, 3);
        assertFalse(adLoaded());
        assertFalse(player.mediaPlayer.isPlaying());
        idle(50);
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void trackEndStartsNextWithoutAd() {
        Playing_ac player = open(5, true).get();
        // Running past the end moves track 5 to 6 by itself, and that change does not show the ad.
        idle(DURATION + 500);
        assertTrack(6, player);
        assertTrue(adLoaded());
    }

    @Test
    public void leavingStopsMusicAndShowsAd() {
        ActivityController<Playing_ac> controller = open(3, true);
        Playing_ac player = controller.get();
        player.back_btn.performClick();
        assertTrue(player.isFinishing());
        assertFalse(adLoaded());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());

        idle(50);
        // A zero next-task time means nothing is left queued on the main looper once the ad has
        // closed.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        player = open(4, true).get();
        // The system back key acts like the back button.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(adLoaded());
    }
}
