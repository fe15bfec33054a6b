/*
 * Hosts the sync and recovery flow in a full-screen translucent dialog whose content area is a
 * child fragment container. When the view is created, it puts SyncAndRecoverFragment in that
 * container and hands it a callback that swaps in RequestRecoveryFragment or SyncRecoveryFragment.
 * A child screen later calls showSyncOrRecoveryCompletedFragment to show the result screen. Every
 * swap goes through the child fragment manager with the same slide animations and a back stack
 * entry, and the close icon dismisses the whole dialog.
 */
package com.zenrarel.SlotMachine;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.util.CustomAudioManager;

public class SyncAndRecoveryDialogFragment extends DialogFragment {
    private ImageView mCloseDialogImageView;
    private FrameLayout syncAndRecoverFragmentScreen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen translucent theme lets the layout draw over the screen behind it, and the
        // transparent window background set in onCreateView removes the dialog's default frame.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sync_and_recover_dialog_layout, null, false);
        mCloseDialogImageView = view.findViewById(R.id.close_help_dialog_button);
        mCloseDialogImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                SyncAndRecoveryDialogFragment.this.dismiss();
            }
        });

        // requestFeature only succeeds before the dialog's content view is set, and the framework
        // DialogFragment sets it after onCreateView returns, so this call cannot move to a later
        // callback.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // The first screen goes into the same container that the later replace calls target, and
        // it gets the callback below so it can switch screens through the dialog.
        this.getChildFragmentManager().beginTransaction().add(R.id.sync_and_recover_fragment_screen, new SyncAndRecoverFragment(new SyncAndRecoveryDialogFragmentCallback() {

            @Override
            @SuppressLint("ResourceType")
            public void showRequestRecoveryFragment() {
                // Replaces whatever screen is in the container, and the back stack entry lets the
                // child fragment manager pop back to the earlier screen.
                SyncAndRecoveryDialogFragment.this.getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(R.id.sync_and_recover_fragment_screen, new RequestRecoveryFragment()).addToBackStack(null).commit();
            }

            @Override
            @SuppressLint("ResourceType")
            public void showSyncRecoveryFragment() {
                SyncAndRecoveryDialogFragment.this.getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(R.id.sync_and_recover_fragment_screen, new SyncRecoveryFragment()).addToBackStack(null).commit();
            }
        })).addToBackStack(null).commit();
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showSyncOrRecoveryCompletedFragment(String flag) {
        // Called by a child screen once its request succeeds; SyncRecoveryFragment passes "sync",
        // and the flag goes unchanged to SyncAndRecoveryCompletedFragment.getFragment, which
        // builds the result screen.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.sync_and_recover_fragment_screen, SyncAndRecoveryCompletedFragment.getFragment(flag)).addToBackStack(null).commit();
    }

    /**
     * Lets the first screen ask for a change of the container's content without touching the child
     * fragment manager; the dialog implements it anonymously in onViewCreated.
     */
    interface SyncAndRecoveryDialogFragmentCallback {
        void showRequestRecoveryFragment();

        void showSyncRecoveryFragment();
    }

}
