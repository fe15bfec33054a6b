/*
 * Base repository that a slots screen asks for machine data, the user profile, bet settings and
 * dialogs, with most hooks left as no-ops or fixed defaults for subclasses to override. Requests
 * aimed at the screen leave through two lazily created LiveData channels: triggerAction and
 * finishGame post Action values, and the openClass overloads post ClassAndBundle navigation
 * requests for an observer to carry out. Six dialog methods share one install-prompt setup whose
 * positive button opens the store listing and whose negative button dismisses the dialog held in
 * the shared field. Subclasses supply profile, XP, level and super-jackpot behaviour through the
 * abstract methods.
 */
package com.zenrarel.engine.repository;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrarel.engine.dataaccess.MachineInfo;
import com.zenrarel.engine.dataaccess.MachineInfoInterface;
import com.zenrarel.engine.dataaccess.MachineUIInfo;
import com.zenrarel.engine.dataaccess.MachineUIInfoInterface;
import com.zenrarel.engine.dataaccess.UserProfile;
import com.zenrarel.engine.dataaccess.UserProfileInterface;
import com.zenrarel.engine.dialog.ClassicSlotsSelectBetAndLinesUI;
import com.zenrarel.engine.dialog.ClassicsSlotsPayTableUI;
import com.zenrarel.engine.dialog.CustomDialogBuilder;
import com.zenrarel.engine.enums.Achievements;
import com.zenrarel.engine.enums.Action;
import com.zenrarel.engine.enums.CurrentSpinWins;
import com.zenrarel.engine.enums.ListOfSlots;
import com.zenrarel.engine.enums.Tasks;
import com.zenrarel.engine.interfaces.LowerBetInterface;
import com.zenrarel.engine.interfaces.SlotsTotalBetSelectedInterface;
import com.zenrarel.engine.utils.ClassAndBundle;

import java.util.ArrayList;

/**
 * Concrete subclasses must implement the profile, XP, level-info and super-jackpot methods; every
 * other member already has a working default.
 */
public abstract class SlotsRepository {

    // Most recently shown install prompt; its negative button dismisses it.
    private Dialog dialog = null;
    /**
     * Carries Action events to the screen; it stays null until getListOfEnumsLiveData first runs,
     * so reach it through that getter rather than the field.
     */
    MutableLiveData<Action> listOfEnumsLiveData;
    /**
     * Carries navigation requests; like the Action channel it is null until
     * getClassMutableLiveData creates it.
     */
    MutableLiveData<ClassAndBundle> classMutableLiveData;

    /**
     * Returns a new instance on each call, so callers that need consistent state should keep the
     * one they receive.
     */
    public MachineInfoInterface getMachineInfo() {
        return new MachineInfo();
    }

    public MachineUIInfoInterface getMachineUIInfo() {
        return new MachineUIInfo();
    }

    public ListOfSlots getCurrentSlots() {
        return ListOfSlots.ORIGINAL;
    }

    public UserProfileInterface getUserProfileInterface() {
        return new UserProfile();
    }

    public abstract void setUserProfile(UserProfileInterface userProfile);

    /**
     * Builds a new selector on each call and passes it the current bet and id; this method itself
     * does not call show, unlike the install prompts below.
     */
    public Dialog getClassicSlotsSelectBetAndNumberOflinesDialog(Context context, SlotsTotalBetSelectedInterface slotsTotalBetSelectedInterface, Long mCurrentSlotMachineBet, int mId) {
        return (new ClassicSlotsSelectBetAndLinesUI()).getClassicSlotsSelectBetAndLinesUI(context, slotsTotalBetSelectedInterface, mCurrentSlotMachineBet, mId);
    }

    public Dialog getClassicSlotsPaytableUI(Context context, ListOfSlots listOfSlots, MachineInfoInterface machineInfoInterface, MachineUIInfoInterface machineUIInfoInterface) {
        return (new ClassicsSlotsPayTableUI()).getClassicSlotsPayTableDialog(context, listOfSlots, machineInfoInterface, machineUIInfoInterface);
    }

    public Dialog getMenuDialog(final Context context) {
        // Overwrites the shared field, and the Later listener reads that field only when clicked,
        // so it dismisses whichever prompt was created most recently.
        dialog = new CustomDialogBuilder.Builder()
                .setContext(context)
                .setMessage("Install the game now to unlock all features")
                .setTitle("Slot Machine+ ")
                .setPositiveButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        redirectToPlayStore(context);
                    }
                })
                .setNegativeButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonText("Later")
                .setPositiveButtonText("Install Now")
                .build()
                .createDialog();
        // Shown before returning, so the caller receives an already visible dialog.
        dialog.show();
        return dialog;
    }


    public Dialog getOutOfChipsDialog(final Context context, DialogInterface.OnDismissListener onDismissListener) {
        dialog = new CustomDialogBuilder.Builder()
                .setContext(context)
                .setMessage("Install the game now to unlock all features")
                .setTitle("Slot Machine+ ")
                .setPositiveButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        redirectToPlayStore(context);
                    }
                })
                .setNegativeButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonText("Later")
                .setPositiveButtonText("Install Now")
                .build()
                .createDialog();
        dialog.show();
        return dialog;
    }

    public Dialog getPowerupsDialog(final Context context, String module, DialogInterface.OnDismissListener onDismissListener) {
        dialog = new CustomDialogBuilder.Builder()
                .setContext(context)
                .setMessage("Install the game now to unlock all features")
                .setTitle("Slot Machine+ ")
                .setPositiveButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        redirectToPlayStore(context);
                    }
                })
                .setNegativeButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonText("Later")
                .setPositiveButtonText("Install Now")
                .build()
                .createDialog();
        dialog.show();
        return dialog;
    }

    public Dialog getCoinStoreDialog(final Context context) {
        dialog = new CustomDialogBuilder.Builder()
                .setContext(context)
                .setMessage("Install the game now to unlock all features")
                .setTitle("Slot Machine+ ")
                .setPositiveButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        redirectToPlayStore(context);
                    }
                })
                .setNegativeButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonText("Later")
                .setPositiveButtonText("Install Now")
                .build()
                .createDialog();
        dialog.show();
        return dialog;
    }

    public Dialog getLeaderBoard(final Context context) {
        dialog = new CustomDialogBuilder.Builder()
                .setContext(context)
                .setMessage("Install the game now to unlock all features")
                .setTitle("Slot Machine+ ")
                .setPositiveButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        redirectToPlayStore(context);
                    }
                })
                .setNegativeButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonText("Later")
                .setPositiveButtonText("Install Now")
                .build()
                .createDialog();
        dialog.show();

        return dialog;
    }

    /**
     * Same prompt as the others except for its out-of-chips message text.
     */
    public Dialog getInsufficientChipsDialog(final Context context,
                                             LowerBetInterface mLowerBetInterface,
                                             DialogInterface.OnDismissListener mOnDismissListener) {
        dialog = new CustomDialogBuilder.Builder()
                .setContext(context)
                .setMessage("Out of chips (^-^) \n Install the game ")
                .setTitle("Slot Machine+ ")
                .setPositiveButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        redirectToPlayStore(context);

                    }
                })
                .setNegativeButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonText("Later")
                .setPositiveButtonText("Install Now")
                .build()
                .createDialog();
        dialog.show();
        return dialog;
    }

    public abstract Dialog getSuperJackpotUpgradePopup(final Context context);

    /**
     * Creates the channel on first access; every later call returns that same object, so posters
     * and observers meet on one instance.
     */
    public MutableLiveData<Action> getListOfEnumsLiveData() {
        if (listOfEnumsLiveData == null)
            listOfEnumsLiveData = new MutableLiveData<>();
        return listOfEnumsLiveData;
    }

    /**
     * postValue delivers on the main thread, so this can be called from any thread; if several
     * values are posted before delivery, observers see only the last one.
     */
    public final void finishGame() {
        getListOfEnumsLiveData().postValue(Action.FINISH_SLOTS_ACTIVITY);
    }

    /**
     * Uses a local dialog rather than the shared field, so it leaves the prompt that other Later
     * buttons dismiss untouched; its negative button ends the slots screen instead of dismissing.
     */
    public Dialog showQuitGameDialog(final Activity activity) {
        Dialog dialog = new CustomDialogBuilder.Builder()
                .setContext(activity)
                .setMessage("LIKING IT?\n Install the game now to unlock all features")
                .setTitle("Slot Machine+")
                .setPositiveButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        redirectToPlayStore((activity));
                    }
                })
                .setNegativeButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        triggerAction(Action.FINISH_SLOTS_ACTIVITY);
                    }
                })
                .setNegativeButtonText("Quit")
                .setPositiveButtonText("Install Now")
                .build()
                .createDialog();
        dialog.show();
        return dialog;
    }

    /**
     * Shows no ad in this default: both arguments are ignored and the screen is asked to remove
     * its ad container.
     */
    public void setUpAd(final Activity activity, RelativeLayout layout) {
        triggerAction(Action.REMOVE_AD_LAYOUT);
    }

    /**
     * Each overload wraps its arguments in a ClassAndBundle and posts it; the actual launch is
     * left to whoever observes getClassMutableLiveData.
     */
    protected final void openClass(Class<?> clazz) {
        getClassMutableLiveData().postValue(new ClassAndBundle(clazz));
    }

    protected final void openClass(Class<?> clazz, Bundle bundle) {
        getClassMutableLiveData().postValue(new ClassAndBundle(clazz, bundle));
    }

    /**
     * The requestCode travels with the request so the receiver can start it for a result.
     */
    protected final void openClass(Class<?> clazz, Bundle bundle, int requestCode) {
        getClassMutableLiveData().postValue(new ClassAndBundle(clazz, bundle, requestCode));
    }

    protected final void openClass(Class<?> clazz, int requestCode) {
        getClassMutableLiveData().postValue(new ClassAndBundle(clazz, requestCode));
    }

    protected final void openClass(Intent intent) {
        getClassMutableLiveData().postValue(new ClassAndBundle(intent));
    }

    protected final void openClass(Intent intent, int requestCode) {
        getClassMutableLiveData().postValue(new ClassAndBundle(intent, requestCode));
    }

    /**
     * Lazily created like getListOfEnumsLiveData, so all openClass overloads post to one shared
     * instance.
     */
    public MutableLiveData<ClassAndBundle> getClassMutableLiveData() {
        if (classMutableLiveData == null)
            classMutableLiveData = new MutableLiveData<>();
        return classMutableLiveData;
    }

    public void playBackgroundMusic() {
    }

    public boolean isAllowedToPlayAudio() {
        return true;
    }

    public void sendUserEvent(Action action) {
    }

    public abstract void incrementXP(Context context, String key);

    public void showMiniGames(Context context) {
    }

    public void setSlotMachineActivity(Activity mActivity) {
    }

    public void onDestroy() {
    }

    /**
     * Zero in this default build; subclasses override with their own spin counts.
     */
    public int getNoOfSpinsForDismissFreeCoinsBanner() {
        return 0;
    }

    public abstract Dialog getLevelInfoDialog(Context mContext);

    public int getNoOfSpinsForFreeCoinsBannerForFirstTime() {
        return 0;
    }

    /**
     * Default super-jackpot figures: a kitty starting at 100 grows by 50 per interval of 60, while
     * the upgraded variants below start at 200 and add 100.
     */
    public long getmSuperJackpotInitialKittyAmt() {
        return 100L;
    }

    public int getmSuperJackpotKittyAdditionAmt() {
        return 50;
    }

    public long getmTimeIntervalBetweenKittyAddition() {
        return 60L;
    }

    public int getmSuperJackpotUpgradedAdditionAmt() {
        return 100;
    }

    public long getmSuperJackpotUpgradedIntialKittyAmt() {
        return 200L;
    }

    public void onWinInCurrentSpin(CurrentSpinWins currentSpinWins) {
    }

    public int getFreeSpinsLeftCountForSlots(ListOfSlots currentSlot) {
        return 0;
    }

    public abstract long getXpRequiredForNextLevel();

    public abstract long getXpRequiredForCurrentLevel();

    public abstract void incrementXPForMachine(Context context, String key, long amount);

    /**
     * Fixed defaults (30 here, 70 for the lower limit) that subclasses may override.
     */
    public int getMiniGame1OnReelsRange() {
        return 30;
    }

    public int getMiniGame1OnReelsRangeLowerLimit() {
        return 70;
    }

    public void onTaskComplete(ListOfSlots currentSlot, Tasks task) {
    }

    public abstract Dialog getSuperJackpotTrialOverDialog(Context context, DialogInterface.OnDismissListener listener);

    public void checkForSpecificAchievement(Achievements checkPointAchievements) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Context mContext) {
    }

    /**
     * Returns null in this default, so callers must check before showing it.
     */
    public Dialog getFiveHundredSpinRewardDialog(Context mContext, long totalX) {
        return null;
    }

    public void stopSoundClipInLoop() {
    }

    /**
     * A new, empty raw list on every call; nothing added to it is kept.
     */
    public ArrayList getVideoSlotsDataItemArrayList() {
        return new ArrayList();
    }

    public abstract void saveProfileInRoomOnOnDestroy();

    /**
     * Null in this default, like the other optional dialogs.
     */
    public Dialog showSplashScreenDialog(Context mContext) {
        return null;
    }

    /**
     * Null here as well; the dismiss listener is never invoked by this default.
     */
    public Dialog showMiniGameDialog(Activity mActivity, DialogInterface.OnDismissListener mOnDismissListener) {
        return null;
    }

    public boolean isMenuBadgeToBeShown() {
        return false;
    }

    /**
     * Defaults to a bet of 5 on 1 line for every machine; the setters below discard their values,
     * so these getters keep returning the same defaults unless a subclass overrides both.
     */
    public long getSlotsBetValue(ListOfSlots currentSlot) {
        return 5L;
    }

    public int getSlotsNumberOfLines(ListOfSlots currentSlot) {
        return 1;
    }

    public void setSlotsBetValue(ListOfSlots currentSlot, long betValue) {
    }

    public void setSlotsNumberOfLines(ListOfSlots currentSlot, int numberOfLines) {
    }

    /**
     * Always false in this default.
     */
    public boolean getIsPro(Activity mActivity) {
        return false;
    }

    /**
     * Posts to the same Action channel that finishGame uses, with the same main-thread delivery
     * and the same last-value-wins behaviour.
     */
    public final void triggerAction(Action action) {
        getListOfEnumsLiveData().postValue(action);
    }

    /**
     * Builds a VIEW intent for this game's store listing and pins it to the store app package, so
     * startActivity throws ActivityNotFoundException when that package is not installed; the
     * callers here pass an Activity or the context a dialog was built with.
     */
    public void redirectToPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.zenrarel.SlotMachine.paid&hl=en_IN"));
        intent.setPackage("com.android.vending");
        context.startActivity(intent);
    }
}
