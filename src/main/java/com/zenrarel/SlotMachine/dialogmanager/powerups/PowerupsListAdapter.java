/*
 * Binds a list of power-up entries to rows of a shop list and lets the user buy them with in-game
 * coins. getView inflates a row, hides every optional value view, then picks the button's label,
 * background and the one value view to show from the item's type, identifier substrings and unlock
 * flags read from UserProfile, Utils and ConfigSingleton. Each purchase button carries its row
 * position as a tag, which the one shared click listener uses to look up the item, skip owned or
 * still-running multiplier items and ask for confirmation. On Ok, buyPowerUp checks the balance,
 * applies the power-up, deducts and saves coins, rebuilds the rows and shows a thank-you dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager.powerups;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.ConfigSingleton.Powerups;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

public class PowerupsListAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, reading resources and building dialogs; the no-argument constructor
     * leaves it null, so getView and the click listener need the two-argument constructor.
     */
    Context mContext;

    /**
     * Replaced by reference in the two-argument constructor, so the adapter and its caller share
     * one list; edits made by the caller show once notifyDataSetChanged runs.
     */
    ArrayList<Powerups> mPowerUpsArrayList = new ArrayList<Powerups>();

    public PowerupsListAdapter(){
    }

    public PowerupsListAdapter(Context context , ArrayList<Powerups> powerUpsArrayList) {
        mContext = context;
        mPowerUpsArrayList = powerUpsArrayList;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor is treated as empty rather than throwing.
        if (mPowerUpsArrayList == null)
            return 0;
        else
            return mPowerUpsArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null only for a null list; an out-of-range index still throws from
        // ArrayList.get.
        if (mPowerUpsArrayList == null)
            return null;
        else
            return mPowerUpsArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never reused: a fresh row is inflated on every call, so each row starts
        // from the layout's defaults.
        Powerups currentPowerUpObject = mPowerUpsArrayList.get(position);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without attaching to the parent; the ListView attaches the returned view
        // itself.
        View currentView = inflater.inflate(R.layout.powerups_list_view_custom_list_item, null, false);

        ImageView backgroundImageView = (ImageView) currentView.findViewById(R.id.powerups_list_item_background);
        ImageView imageView = (ImageView) currentView.findViewById(R.id.powerups_list_item_icon_image_view);
        ImageView purchaseButtonImageView = (ImageView) currentView.findViewById(R.id.powerups_list_item_purchase_button_coins_icon);
        CustomTextView titleTextView = (CustomTextView) currentView.findViewById(R.id.powerups_list_item_title);
        CustomTextView descriptionTextView = (CustomTextView) currentView.findViewById(R.id.powerups_list_item_description_text_view);

        CustomButton purchaseButton = (CustomButton) currentView.findViewById(R.id.powerups_list_item_purchase_button);

        CustomTextView buyCoinsTextView = (CustomTextView) currentView.findViewById(R.id.powerups_list_item_buy_chips_value);

        CustomTextView powerSpinAndHoldNudgeTextView = (CustomTextView) currentView.findViewById(R.id.powerups_list_item_powerspin_holdnudge_value);

        RelativeLayout multiplierRelativeLayout = (RelativeLayout) currentView.findViewById(R.id.powerups_list_item_multiplier_layout);
        CustomTextView multiplierValueTextView = (CustomTextView) currentView.findViewById(R.id.powerups_list_item_multiplier_value_text_view);
        CustomTextView multiplierTimeTextView = (CustomTextView) currentView.findViewById(R.id.powerups_list_item_multiplier_time_text_view);

        // Starts the button with no compound drawables; later branches only set backgrounds and
        // text on top of this baseline.
        purchaseButton.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

        // All optional views start hidden so that at most one of the identifier branches below
        // makes its own view visible.
        purchaseButtonImageView.setVisibility(View.GONE);
        buyCoinsTextView.setVisibility(View.GONE);
        powerSpinAndHoldNudgeTextView.setVisibility(View.GONE);
        multiplierRelativeLayout.setVisibility(View.GONE);


        //Show the purchase button as purchased if in app item is already purchased
        if (currentPowerUpObject.getmPowerupType().equalsIgnoreCase("PREMIUM")) {
            // Boolean.TRUE.equals treats an identifier missing from the map (null) the same as
            // false, so unknown premium items show their price.
            if (Boolean.TRUE.equals(ConfigSingleton.getmInAppItemsEnabled().get(currentPowerUpObject.getmUniqueIdentifier()))) {
                purchaseButton.setBackgroundResource(R.drawable.orange_big_button);
                purchaseButton.setText("Purchased");
                // Size is applied in pixels because getDimensionPixelSize already converts the
                // dimension resource to pixels.
                purchaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX , mContext.getResources().getDimensionPixelSize(R.dimen.power_ups_purchased_text_view_text_size));

            } else {
                purchaseButtonImageView.setVisibility(View.VISIBLE);
                purchaseButton.setText(currentPowerUpObject.getmDefaultPrice());
                purchaseButton.setBackgroundResource(R.drawable.blue_button_big);
            }
        }


        else {
            purchaseButtonImageView.setVisibility(View.VISIBLE);
            purchaseButton.setText(currentPowerUpObject.getmDefaultPrice());
            purchaseButton.setBackgroundResource(R.drawable.blue_button_big);
        }

        // The click listener reads this tag back as an Integer to find the item, so it must stay
        // the adapter position.
        purchaseButton.setTag(position);

        // Checks run in order and the first matching substring wins; an identifier containing both
        // "buy" and "nudgeAndHold" would only show the coin value text.
        if (currentPowerUpObject.getmUniqueIdentifier().contains("buy")) {
            buyCoinsTextView.setVisibility(View.VISIBLE);
            buyCoinsTextView.setText((currentPowerUpObject.getmBoostValueText()));
        }

        else if (currentPowerUpObject.getmUniqueIdentifier().contains("powerSpinPack") || currentPowerUpObject.getmUniqueIdentifier().contains("nudgeAndHold"))
        {
            powerSpinAndHoldNudgeTextView.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the numeric amount into text for setText.
            powerSpinAndHoldNudgeTextView.setText("" + currentPowerUpObject.getmAmount());
        }

        else if (currentPowerUpObject.getmUniqueIdentifier().contains("twicemultiplier")){
            multiplierRelativeLayout.setVisibility(View.VISIBLE);
            multiplierValueTextView.setText("2X");
            multiplierTimeTextView.setText(currentPowerUpObject.getmBoostValueText());
            // While a 2X multiplier still has time left the button turns grey; the click listener
            // also ignores taps on the four known multiplier identifiers in that state.
            if (UserProfile.getTwoXMultiplierTimeLeft() > 0) {
                purchaseButton.setBackgroundResource(R.drawable.grey_button_small);
                purchaseButton.setCompoundDrawablesWithIntrinsicBounds(0 , 0 , 0 , 0);
            }
        }


        // Pro users see the purchased label on the mini-game, ad-removal and jackpot items
        // whatever their individual unlock flags; other users see it per flag below. These blocks
        // run after the price branch, so they override the price text and coin icon.
        if (Utils.getisPro()) {
            if (currentPowerUpObject.getmUniqueIdentifier().contains("minigamePro") || currentPowerUpObject.getmUniqueIdentifier().contains("removeAds") || currentPowerUpObject.getmUniqueIdentifier().contains("progressiveJackpot")) {
                purchaseButton.setText(mContext.getResources().getString(R.string.powerups_purchase_button_text));
                purchaseButton.setTextSize(15);
                purchaseButton.setBackgroundResource(R.drawable.orange_big_button);
                purchaseButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                purchaseButtonImageView.setVisibility(View.GONE);
            }
        }
        else {
            if (UserProfile.isAdsUnlocked() && currentPowerUpObject.getmUniqueIdentifier().contains("removeAds")){
                purchaseButton.setText(mContext.getResources().getString(R.string.powerups_purchase_button_text));
                purchaseButton.setTextSize(15);

                purchaseButton.setBackgroundResource(R.drawable.orange_big_button);
                purchaseButton.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                purchaseButtonImageView.setVisibility(View.GONE);
            }
            if (UserProfile.isMinigamesUnlocked() && currentPowerUpObject.getmUniqueIdentifier().contains("minigamePro")){
                purchaseButton.setText(mContext.getResources().getString(R.string.powerups_purchase_button_text));
                purchaseButton.setTextSize(15);

                purchaseButton.setBackgroundResource(R.drawable.orange_big_button);
                purchaseButton.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                purchaseButtonImageView.setVisibility(View.GONE);
            }
            if (UserProfile.isSuperjackpotUnlocked() && currentPowerUpObject.getmUniqueIdentifier().contains("progressiveJackpot")){
                purchaseButton.setText(mContext.getResources().getString(R.string.powerups_purchase_button_text));
                purchaseButton.setTextSize(15);

                purchaseButton.setBackgroundResource(R.drawable.orange_big_button);
                purchaseButton.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                purchaseButtonImageView.setVisibility(View.GONE);
            }
        }

        // Runs for pro and non-pro users alike, since classic themes are not covered by the pro
        // check above.
        if(UserProfile.isClassicMachinesUnlocked() && currentPowerUpObject.getmUniqueIdentifier().contains("unlockAllClassicThemes")){
            purchaseButton.setText(mContext.getResources().getString(R.string.powerups_purchase_button_text));
            purchaseButton.setTextSize(15);

            purchaseButton.setBackgroundResource(R.drawable.orange_big_button);
            purchaseButton.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            purchaseButtonImageView.setVisibility(View.GONE);
        }

        titleTextView.setText(currentPowerUpObject.getmTitle());
        descriptionTextView.setText(currentPowerUpObject.getmInfo());

        // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then throws,
        // so the image names in the item must match drawable resources in this package.
        int backgroundImageResourceId = mContext.getResources().getIdentifier(currentPowerUpObject.getmBackgroundImageName(), "drawable" , mContext.getPackageName());
        Drawable backgroundDrawable = mContext.getResources().getDrawable(backgroundImageResourceId);
        backgroundImageView.setImageDrawable(backgroundDrawable);

        int imageResourceId = mContext.getResources().getIdentifier(currentPowerUpObject.getmImageName() , "drawable" , mContext.getPackageName());
        Drawable drawable = mContext.getResources().getDrawable(imageResourceId);
        imageView.setImageDrawable(drawable);

        purchaseButton.setOnClickListener(mPurchaseButtonOnClickListener);

        return currentView;
    }

    /**
     * One listener instance serves every row; it tells rows apart only through the view's position
     * tag.
     */
    private View.OnClickListener mPurchaseButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
            //Check if the purchase button is for inapp purchase
            final Powerups mPowerUpsObject = mPowerUpsArrayList.get((Integer) v.getTag());
            if (mPowerUpsObject.getmPowerupType().equalsIgnoreCase("PREMIUM")) {
                // The null check comes first because unboxing a missing map entry would throw a
                // NullPointerException.
                if (ConfigSingleton.getmInAppItemsEnabled().get(mPowerUpsObject.getmUniqueIdentifier()) != null && ConfigSingleton.getmInAppItemsEnabled().get(mPowerUpsObject.getmUniqueIdentifier()))
                    //already purchased, do nothing
                    return;
            }

            // Matches these four identifiers exactly, ignoring case, unlike getView, which greys
            // any identifier containing "twicemultiplier".
            if (mPowerUpsObject.getmUniqueIdentifier().equalsIgnoreCase("twicemultiplier1hour") || mPowerUpsObject.getmUniqueIdentifier().equalsIgnoreCase("twicemultiplier2hours") || mPowerUpsObject.getmUniqueIdentifier().equalsIgnoreCase("twicemultiplier12hours") || mPowerUpsObject.getmUniqueIdentifier().equalsIgnoreCase("twicemultiplier7days")) {
                if (UserProfile.getTwoXMultiplierTimeLeft() > 0) {
                    return;
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // The confirmation text is the resource string, a space, the raw price string and "
            // coins?".
            builder.setTitle(mContext.getResources().getString(R.string.common_confirm_inapp_purchase_string)).setMessage(mContext.getResources().getString(R.string.common_confirm_inapp_purchase_message_1) +" " + mPowerUpsObject.getmDefaultPrice() + " coins?").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNamePowerUps,AnalyticsManager.kPowerUpsPurchasedPackNameKey ,mPowerUpsObject.getmTitle(),AnalyticsManager.kPowerUpsPurchasedUserNameKey,UserProfile.getUserName());
                    // Passes no listener, so no callback runs; the coin display is refreshed right
                    // after, once buyPowerUp has updated the balance.
                    buyPowerUp(mPowerUpsObject, mContext, null);
                    PowerupsManager.updateCoinsTextView();
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }
    };

    /**
     * Performs a coin purchase: when the balance is below the price it shows the out-of-coins
     * dialog and changes nothing; otherwise it applies the power-up, deducts the price, saves and
     * confirms. The price string must be a whole number.
     */
    public void buyPowerUp(Powerups powerUpObject,Context context , PowerUpsPurchaseCallBackInterface listener) {
        try{
            long coinsAvailable = UserProfile.getCoins();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // Example: 500 coins against a price of "1000" shows the out-of-coins dialog and
            // returns before anything is applied; a non-numeric price throws here and is caught
            // below.
            if (coinsAvailable < Long.parseLong(powerUpObject.getmDefaultPrice())) {
                Dialog coinsOutDialog = DialogManager.getInstance().getOutOfCoinsDialog(context);
                coinsOutDialog.show();
                return ;
            }

            // The power-up is applied before the balance is changed.
            PowerupsApplicator.applyPowerUps(context, powerUpObject);
            // Example: 1500 coins and a price of "1000" leave 500 coins.
            long coins = coinsAvailable - Integer.parseInt(powerUpObject.getmDefaultPrice());

            if (powerUpObject.getmUniqueIdentifier().contains("twicemultiplier")){
                // Passes the item's amount to the multiplier timer; other items get no timer.
                PowerUpTimer.startPowerUpTimer(context, powerUpObject.getmAmount());
            }

            UserProfile.setCoins(coins);
            // Saves the game data right after the new balance is set.
            Utils.persistGameData(mContext);

            // The positive button's handler is empty; tapping OK only closes the dialog.
            builder.setTitle("THANK YOU").setMessage(context.getResources().getString(R.string.common_purchase_successful_string)).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });

            // Rebuilds the rows so that purchased labels and greyed multiplier buttons reflect the
            // new state.
            notifyDataSetChanged();
            AlertDialog alert = builder.show();
            // Title and message are set again on the shown dialog's own views to center them;
            // findViewById may find no such view, hence the null checks.
            TextView title = (TextView) alert.findViewById(android.R.id.title);
            if (title != null) {
                title.setText("THANK YOU");
                title.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            TextView message = (TextView) alert.findViewById(android.R.id.message);
            if (message != null) {
                message.setText(context.getResources().getString(R.string.common_purchase_successful_string));
                message.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            // The listener hears only about successful purchases, never about a shortfall or an
            // exception.
            if(listener != null)
                listener.purchaseSuccessful();
        }catch (Exception e){
            // Any exception is printed and swallowed, so the caller gets no callback and no error.
            e.printStackTrace();
        }


    }
}
