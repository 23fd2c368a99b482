/*
 * Plays one audio track at a time from GlobalData's tables, starting at the position passed in the
 * launching intent. It offers play/pause, next, previous, a seek bar and a remaining-time label. A
 * Handler runs UpdateSongTime about every 100 ms to move the seek bar and label and to advance
 * near the end of a track. Clicks on next, previous and play count down separate counters and, at
 * zero, show the shared interstitial from InterstitialLoad_ac. The ad listener then finishes the
 * deferred action, with btnType as the hand-off. A call-state listener pauses playback when a call
 * rings or is answered.
 */
package com.belvatix.mili.naghmay.pakistan.activities;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belvatix.mili.naghmay.pakistan.GlobalData;
import com.belvatix.mili.naghmay.pakistan.R;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifTextView;

public class Playing_ac extends AppCompatActivity {
    int currentTime;
    int finalTime;
    int timeRemaining;
    ImageView play, privous_btn, next_btn, back_btn;
    MediaPlayer mediaPlayer;
    SeekBar seekBar;
    GifTextView gifTextView;
    VuMeterView vuMeterView;
    TextView tvduration, tvcurrentTime, textView;
    int position;
    AdView mAdView;

    private Handler myHandler = new Handler();
    public static int number;

    /**
     * Ringing and off-hook both pause and show the play icon; idle does nothing, so playback only
     * resumes when the user taps play.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                mediaPlayer.pause();
                play.setImageResource(R.drawable.play);
                //Phone line rings
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                //Call is finished
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                mediaPlayer.pause();
                play.setImageResource(R.drawable.play);

                //Call is received
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * Sets adShow so a user click counts toward an interstitial, unlike the automatic advance in
     * UpdateSongTime, which clears it.
     */
    private View.OnClickListener onNextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            adShow = true;
            nextSong();
        }
    };

    /**
     * Starting from 2, the first two non-wrapping next clicks bring it to 0, and the third tries
     * the interstitial and resets it to 2 if the ad shows.
     */
    private int counterNextBtnAd = 2;

    /**
     * Stops the current player before setMusic releases it. Wrapping from the last index to 0
     * never touches the ad counter. When an ad is shown, the new track is not loaded here;
     * onAdClosed loads and plays it through btnType 1.
     */
    private void nextSong() {
        mediaPlayer.stop();
        // With 21 tracks the last index is 20, so next from 20 goes to 0.
        if (position == (GlobalData.array_of_sound_id.length - 1)) {
            position = 0;
            setMusic();
            play_function();
        } else {
            position++;
            if (adShow) {
                if (counterNextBtnAd == 0) {
                    if (InterstitialLoad_ac.mInterstitialAd.isLoaded()) {
                        InterstitialLoad_ac.mInterstitialAd.show();
                        counterNextBtnAd = 2;
                        btnType = 1;

                    } else {
                        // With no ad ready, a load is requested and the track plays at once; the
                        // counter stays at 0, so the next click tries again.
                        InterstitialLoad_ac.requestNewInterstitial();
                        setMusic();
                        play_function();
                    }

                } else {
                    counterNextBtnAd--;
                    setMusic();
                    play_function();
                }
            } else {
                setMusic();
                play_function();
            }
        }
    }

    /**
     * Only the automatic advance sets this to false, so end-of-track changes never count toward or
     * show an interstitial.
     */
    private boolean adShow = true;

    /**
     * Play and previous keep their own counters, each reset to 2 only after an ad is actually
     * shown.
     */
    private int counterPlayBtnAd = 2;
    private int counterBackBtnAd = 2;

    private View.OnClickListener onPreviousClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            adShow = true;
            previousSong();
        }
    };
    /**
     * super finishes the activity, but pausing and showing the ad still run in this same call.
     */
    public void onBackPressed() {
        super.onBackPressed();

        mediaPlayer.pause();

        if (InterstitialLoad_ac.mInterstitialAd.isLoaded()) {
            InterstitialLoad_ac.mInterstitialAd.show();


        }
    }
    /**
     * Mirrors nextSong: stepping back from 0 wraps to the last index without touching the counter.
     */
    private void previousSong() {
        mediaPlayer.stop();
        if (position == 0) {
            position = GlobalData.array_of_sound_id.length - 1;

            setMusic();
            play_function();
        } else {
            position--;
            if (adShow) {
                if (counterBackBtnAd == 0) {
                    if (InterstitialLoad_ac.mInterstitialAd.isLoaded()) {
                        InterstitialLoad_ac.mInterstitialAd.show();
                        counterBackBtnAd = 2;
                        btnType = 1;

                    } else {
                        InterstitialLoad_ac.requestNewInterstitial();
                        setMusic();
                        play_function();
                    }

                } else {
                    counterBackBtnAd--;
                    setMusic();
                    play_function();
                }
            } else {
                setMusic();
                play_function();
            }
        }
    }

    /**
     * Set by the play button just before its ad. If audio was playing, the click's pause happens
     * at once; if not, the start waits for onAdClosed.
     */
    boolean wasPlayingBeforeAd = false;
    /**
     * btnType 1 means next or previous deferred loading the new position, and 2 means a play click
     * deferred its start. Either way btnType returns to 0 and a fresh interstitial is requested.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (btnType == 1) {
                setMusic();
                play_function();
            } else if (btnType == 2 && !wasPlayingBeforeAd) {
                play_function();
            }
            btnType = 0;
            InterstitialLoad_ac.requestNewInterstitial();
        }
    };
    /**
     * 0 means nothing is pending; it is set only on paths where the interstitial is actually
     * shown.
     */
    int btnType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        play = (ImageView) findViewById(R.id.play);
        privous_btn = (ImageView) findViewById(R.id.previous);
        next_btn = (ImageView) findViewById(R.id.next);
        textView = (TextView) findViewById(R.id.text_title);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        tvduration = (TextView) findViewById(R.id.tvduration);
        tvcurrentTime = (TextView) findViewById(R.id.tvcurrenttime);
        vuMeterView = (VuMeterView) findViewById(R.id.equalizer_view);
        gifTextView = (GifTextView) findViewById(R.id.gifTextView);
        back_btn = (ImageView) findViewById(R.id.back_btn);



        Bundle bundle = getIntent().getExtras();
        // The intent must carry Key_Position within table range. The static number holds the same
        // starting position for code outside this instance.
        number = position = bundle.getInt("Key_Position");



        // MediaPlayer.create returns a prepared player, so play_function can start it directly.
        mediaPlayer = MediaPlayer.create(Playing_ac.this, GlobalData.array_of_sound_id[position]);
        textView.setText(position + 1 + ": " + GlobalData.array_of_poem_title[position]);


        // Playback begins as soon as the screen opens, so the first tap on play pauses.
        try {
            play_function();
        } catch (NullPointerException e) {
        }
        seekBar.setMax(mediaPlayer.getDuration());

        try {
            // Register the call-state listener; onDestroy removes it again
            TelephonyManager mgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
            if (mgr != null) {
                // A SecurityException from registration is logged, and playback continues without
                // call-based pausing.
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() only schedules the close, so the ad can still be shown from this click;
                // onDestroy later releases the player.
                Playing_ac.this.finish();

                if (InterstitialLoad_ac.mInterstitialAd.isLoaded()) {
                    InterstitialLoad_ac.mInterstitialAd.show();


                }
            }
        });


        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At zero with an ad ready, a playing track is paused now, while a paused track's
                // start is deferred to onAdClosed via btnType 2.
                if (counterPlayBtnAd == 0) {
                    if (InterstitialLoad_ac.mInterstitialAd.isLoaded()) {
                        InterstitialLoad_ac.mInterstitialAd.show();
                        counterPlayBtnAd = 2;
                        wasPlayingBeforeAd = mediaPlayer.isPlaying();
                        if (wasPlayingBeforeAd) {
                            play_function();
                        }
                        btnType = 2;
                    } else {
                        InterstitialLoad_ac.requestNewInterstitial();
                        play_function();
                    }


                } else {
                    counterPlayBtnAd--;
                    play_function();
                }
            }
        });


        next_btn.setOnClickListener(onNextClickListener);
        privous_btn.setOnClickListener(onPreviousClickListener);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Checking fromUser keeps the Handler's own setProgress calls from feeding back
                // into seekTo.
                if (mediaPlayer != null && fromUser) {
                    mediaPlayer.seekTo(progress);
                    seekBar.setMax(mediaPlayer.getDuration());
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {



            }
        });


        mAdView = (AdView)findViewById(R.id.adViewCardItem);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is one static object, so this listener replaces any set earlier and
        // onAdClosed acts on this instance.
        InterstitialLoad_ac.mInterstitialAd.setAdListener(adListener);



    }

    /**
     * Each run either re-posts itself or hands off to nextSong, whose play_function posts a new
     * run. When nextSong shows an ad instead, updates pause until onAdClosed calls play_function.
     */
    Runnable UpdateSongTime = new Runnable() {
        public void run() {

            currentTime = mediaPlayer.getCurrentPosition();

            // Move on to the next song when the current one is about to end
            if (mediaPlayer.getDuration() < currentTime + 100) {
                // The 100 ms margin matches the polling period. With a duration of 180000 and a
                // position of 179950, 180000 < 180050 holds, so the track counts as finished.
                seekBar.setProgress(0);
                adShow = false;
                nextSong();
            } else {
                // The label shows time remaining, not elapsed time. For 125000 ms left this gives
                // 2 minutes and 125 - 120 = 5 seconds, printed as "2 : 5 " without zero padding.
                timeRemaining = finalTime - currentTime;
                tvcurrentTime.setText(String.format("%d : %d ",
                        TimeUnit.MILLISECONDS.toMinutes(timeRemaining),
                        TimeUnit.MILLISECONDS.toSeconds(timeRemaining) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeRemaining))));

                seekBar.setProgress(currentTime);
                myHandler.postDelayed(this, 100);
            }
        }


    };

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before release so UpdateSongTime never reads the released player.
        mediaPlayer.pause();
        myHandler.removeCallbacks(UpdateSongTime);
        mediaPlayer.release();
        TelephonyManager tmgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (tmgr != null) {
            // LISTEN_NONE unregisters the listener, so call events no longer reach this destroyed
            // activity.
            tmgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Toggles the player, pausing if it is playing and starting it otherwise. It also refreshes
     * the duration label and seek bar range and posts an update run 100 ms later. After setMusic,
     * the new player is stopped, so this call starts it.
     */
    public void play_function() {
        seekBar.setProgress(1);

        myHandler.postDelayed(UpdateSongTime, 100);
        seekBar.setMax(mediaPlayer.getDuration());
        finalTime = mediaPlayer.getDuration();
        // Same minutes-and-seconds split as the remaining-time label, here applied to the full
        // duration.
        tvduration.setText(String.format("%d : %d ",
                TimeUnit.MILLISECONDS.toMinutes(finalTime),
                TimeUnit.MILLISECONDS.toSeconds(finalTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime))));

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            vuMeterView.setVisibility(View.INVISIBLE);
            gifTextView.setVisibility(View.INVISIBLE);
            play.setImageResource(R.drawable.play);


        } else {
            mediaPlayer.start();
            vuMeterView.setVisibility(View.VISIBLE);
            gifTextView.setVisibility(View.VISIBLE);
            play.setImageResource(R.drawable.pause_btn);
        }

    }


    /**
     * Loads the track at the current position and shows its one-based number and title, but does
     * not start it; callers follow it with play_function.
     */
    public void setMusic() {
        // Callers stop the old player first; it is released before the new one replaces it.
        mediaPlayer.release();
        // position must already point at the new track and lie within both tables.
        mediaPlayer = MediaPlayer.create(Playing_ac.this, GlobalData.array_of_sound_id[position]);
        textView.setText(position + 1 + ": " + GlobalData.array_of_poem_title[position]);
        play.setImageResource(R.drawable.play);
    }


}
