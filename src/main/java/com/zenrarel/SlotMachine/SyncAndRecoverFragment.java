package com.zenrarel.SlotMachine;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Entry screen that offers the two choices, requesting a recovery and syncing a recovery. It hands
 * each choice to the host's callback and does not handle either one itself.
 */
public class SyncAndRecoverFragment extends Fragment {

    RelativeLayout fragmentRelativeLayout;
    private Button requestRecoveryButton;
    private Button syncRecoveryButton;
    SyncAndRecoveryDialogFragment.SyncAndRecoveryDialogFragmentCallback syncAndRecoveryDialogFragmentCallback;

    /**
     * The no-argument constructor leaves the callback null. A fragment created this way, for
     * example when the system recreates it, looks the callback up from its host on a button click.
     */
    public SyncAndRecoverFragment() {
    }

    /**
     * The callback is passed through the constructor rather than the arguments, which is why the
     * lint suppression is needed. If the system recreates the fragment, the callback is taken from
     * the parent fragment or activity when either implements it.
     */
    @SuppressLint("ValidFragment")
    public SyncAndRecoverFragment(SyncAndRecoveryDialogFragment.SyncAndRecoveryDialogFragmentCallback syncAndRecoveryDialogFragmentCallback) {
        this.syncAndRecoveryDialogFragmentCallback = syncAndRecoveryDialogFragmentCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sync_and_recover_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        fragmentRelativeLayout = (RelativeLayout) view.findViewById(R.id.sync_and_recovery_fragment_layout);
        requestRecoveryButton = (Button) view.findViewById(R.id.request_recovery);
        syncRecoveryButton = (Button) view.findViewById(R.id.sync_recovery);

        requestRecoveryButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {
                SyncAndRecoveryDialogFragment.SyncAndRecoveryDialogFragmentCallback callback = getCallback();
                if (callback != null) {
                    callback.showRequestRecoveryFragment();
                }
            }
        });

        syncRecoveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SyncAndRecoveryDialogFragment.SyncAndRecoveryDialogFragmentCallback callback = getCallback();
                if (callback != null) {
                    callback.showSyncRecoveryFragment();
                }
            }
        });
    }

    private SyncAndRecoveryDialogFragment.SyncAndRecoveryDialogFragmentCallback getCallback() {
        if (syncAndRecoveryDialogFragmentCallback == null) {
            Object host = getActivity();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && getParentFragment() instanceof SyncAndRecoveryDialogFragment.SyncAndRecoveryDialogFragmentCallback) {
                host = getParentFragment();
            }
            if (host instanceof SyncAndRecoveryDialogFragment.SyncAndRecoveryDialogFragmentCallback) {
                syncAndRecoveryDialogFragmentCallback = (SyncAndRecoveryDialogFragment.SyncAndRecoveryDialogFragmentCallback) host;
            }
        }
        return syncAndRecoveryDialogFragmentCallback;
    }
}
