/*
 * Shows the track list on top of the shared interstitial set-up, sends a tapped row's index to the
 * player, and opens the privacy dialog once per fresh start.
 */
package com.belvatix.mili.naghmay.pakistan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvatix.mili.naghmay.pakistan.Adapter.CustomAdapter_ad;
import com.belvatix.mili.naghmay.pakistan.GlobalData;
import com.belvatix.mili.naghmay.pakistan.PrivacyPolicy.PrivacyPolicy;
import com.belvatix.mili.naghmay.pakistan.R;

/**
 * Track list: one image row per track in GlobalData. Tapping row i opens Playing_ac on track i.
 * The opt-in privacy dialog is shown when the list first opens.
 */
public class MainActivity_ac extends InterstitialLoad_ac {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // There is one image per sound id, so the row count equals the track count; images
        // alternate by index, so row 0 is even, row 1 odd and row 2 even.
        int[] images = new int[GlobalData.array_of_sound_id.length];
        for (int i = 0; i < images.length; i++) {
            images[i] = i % 2 == 0 ? R.drawable.track_even : R.drawable.track_odd;
        }
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new CustomAdapter_ad(this, images));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity_ac.this, Playing_ac.class);
                // The row position is the track index, since rows are built from the sound array's
                // length in index order.
                intent.putExtra("Key_Position", position);
                startActivity(intent);
            }
        });

        // On a restored state the fragment manager brings back a dialog that was showing, so
        // showing it again here would stack a second copy.
        if (savedInstanceState == null) {
            PrivacyPolicy.newInstance(getString(R.string.app_name)).show(getSupportFragmentManager(), "privacy_policy");
        }
    }
}
