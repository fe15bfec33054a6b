/*
 * Builds a full-screen intro dialog whose image, when tapped, opens the slot machine for the fixed
 * HALLOWEEN entry. The tap shows that machine's splash screen and records it as the current slot
 * at once. After 1.5 seconds it sends an analytics theme event, starts SlotsActivity with the
 * entry, and finishes the current screen. The dialog is returned unshown.
 */
package com.zenrarel.SlotMachine.dialogmanager.seasonalIntroDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;

public class SeasonalIntroDialog  {
    /**
     * The context must be an Activity, because the delayed step casts it to finish the screen.
     */
    public Dialog getSeasonalIntroDialog(final Context context){
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogParentView = inflater.inflate(R.layout.seasonal_intro_dialog_layout,null,false);
        dialog.setContentView(dialogParentView);


        ImageView introImageView = dialogParentView.findViewById(R.id.intro_image_view);
        introImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot entry is fixed to HALLOWEEN, so every tap opens the same machine
                // whatever the dialog shows.
                final SlotsInfoDataManagerSingleton.ListOfSlots slotsItem = SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN;
                DialogManager.getInstance().getSplashScreenUI(context,
                        R.drawable.machine_logo_halloween,
                        SplashScreenUI.typeOfSplashScreen.slotSplashScreen).show();
                // The current slot is set before the delay, so it is already updated while the
                // splash screen is showing.
                UserProfile.setCurrentSlots(slotsItem);
                // The 1500 ms delay leaves the splash screen on view before the activity switch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameThemes,
                                AnalyticsManager.kClickedPositionKey, AnalyticsManager.kThemesClickedPositionLobby,
                                AnalyticsManager.kThemeNameKey, slotsItem.getName());

                        Intent intent = new Intent(context, SlotsActivity.class);
                        // SlotsActivity receives the entry under the key "SlotsItem".
                        intent.putExtra("SlotsItem", slotsItem);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                }, 1500);
            }
        });

        return dialog;
    }
}
