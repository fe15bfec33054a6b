/*
 * Shows the completion screen after a sync or a recovery. The factory stores the type in the
 * fragment's arguments, and onViewCreated reads it back to choose the title and body text, so the
 * type survives the fragment being recreated.
 */
package com.zenrarel.SlotMachine;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class SyncAndRecoveryCompletedFragment extends Fragment {

    /**
     * The type goes into the arguments bundle rather than a field, because the platform restores
     * arguments when it recreates a fragment.
     */
    public static SyncAndRecoveryCompletedFragment getFragment(String type) {
        SyncAndRecoveryCompletedFragment fragment = new SyncAndRecoveryCompletedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.sync_and_recovery_completed, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // If no arguments were set, both texts keep whatever the layout provides.
        if(bundle != null) {
            // Matching ignores case, so "SYNC" also works. Any other type leaves the layout's
            // title in place and sets the body text to an empty string.
            String type = bundle.getString("type", "");
            CustomTextView textView = (CustomTextView) view.findViewById(R.id.sync_and_recovery_completed_text);
            CustomTextView title = (CustomTextView) view.findViewById(R.id.sync_and_recovery_completed_title);
            String text = "";
            if(type.equalsIgnoreCase("sync")) {
                title.setText("SYNC COMPLETED");
                text = getActivity().getString(R.string.sync_completed);
            } else if(type.equalsIgnoreCase("recover")) {
                title.setText("RECOVER COMPLETED");
                text = getActivity().getString(R.string.recovery_completed);
            }
            textView.setText(text);
        }

    }
}
