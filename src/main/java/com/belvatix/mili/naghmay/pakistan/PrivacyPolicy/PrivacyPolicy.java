/*
 * Shows a frameless alert dialog with the app icon, the app name, an opt-in message, a tappable
 * link and one positive button. It pins the host activity's orientation while it is up. onCreate
 * locks the orientation and onCreateDialog builds the dialog and link handler. onStart swaps the
 * positive button's listener once the button exists so a tap only dismisses, and onDismiss hands
 * orientation back to the user setting.
 */
package com.belvatix.mili.naghmay.pakistan.PrivacyPolicy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvatix.mili.naghmay.pakistan.R;

public class PrivacyPolicy extends DialogFragment {
    Button Yes;

    public PrivacyPolicy() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is dereferenced here and below, so the fragment must be attached when
        // onCreate runs.
        setStyle(DialogFragment.STYLE_NO_FRAME, getActivity().getApplicationInfo().theme);
        // Lock the screen orientation to the current one while the dialog is shown
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            // Whichever orientation is current at creation is fixed until onDismiss releases it.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else{
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
        }
        }


    /**
     * Arguments go through a bundle rather than a constructor because the framework recreates
     * fragments with the empty constructor and restores the bundle.
     */
    public static PrivacyPolicy newInstance(String title) {
        PrivacyPolicy fragment = new PrivacyPolicy();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog title comes from the app name resource rather than from the title argument.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setIcon(R.mipmap.ic_launcher)
                .setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.optin_message));
        // The button is only created when a listener is given here; the real handler is installed
        // in onStart.
        builder.setPositiveButton(getActivity().getResources().getString(R.string.optin_yesbtn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // nothing - this will be overridden below (onStart)

            }
        });
        // Inflated with a null parent because the builder attaches it as the dialog's custom view.
        final View optinLayout = getActivity().getLayoutInflater().inflate(R.layout.privacy_policy, null);
        TextView linkView = (TextView) optinLayout.findViewById(R.id.link_tv);
        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open the privacy policy using the default application
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://privacy.example/policy/"));
                // The dialog stays open while the link is handled by another app.
                startActivity(intent);
            }
        });
        builder.setView(optinLayout);
        return builder.create();

    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // USER lets orientation follow the device again, undoing the lock from onCreate.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    // The positive button's listener is replaced here (see onCreateDialog)
    @Override
    public void onStart()
    {
        super.onStart();    //super.onStart() shows the underlying dialog, so the button exists only after this point
        // Dismissing through getDialog() still reaches this fragment's onDismiss, so the
        // orientation lock is released on this path too.
        Yes = ((AlertDialog)getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPolicy.this.getDialog().dismiss();
            }
        });
    }
}
