/*
 * Shows a full-screen splash layout without a title bar for about five seconds on a background
 * thread, then closes itself and opens MainActivity_ac. Leaving or rotating the screen destroys
 * the activity, which interrupts the thread so that run skips the hand-off.
 */
package com.belvatix.mili.naghmay.pakistan.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.belvatix.mili.naghmay.pakistan.R;

public class SplashActivity extends Activity {
    Thread t;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);



        t = new Thread() {
            @Override
            public void run() {
                // Fifty sleeps of 100 ms add up to the 5000 ms limit.
                int wait = 0;
                try {
                    while (wait < 5000) {
                        sleep(100);
                        wait += 100;
                    }

                } catch (InterruptedException e) {
                    // Interrupted by onDestroy: the splash was left or rotated
                } finally {

                    // Only a splash that was neither left nor rotated opens the main screen. It is
                    // called from the background thread.
                    if (!isFinishing() && !isChangingConfigurations()) {
                        finish();
                        Intent i = new Intent(SplashActivity.this, MainActivity_ac.class);
                        startActivity(i);
                    }
                }

            }
        };

        t.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interrupt ends the sleep loop early, and the finally block then sees the activity
        // finishing or being recreated and skips starting the main screen.
        t.interrupt();
    }
}
