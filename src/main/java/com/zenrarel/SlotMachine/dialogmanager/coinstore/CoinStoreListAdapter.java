/*
 * Renders one row per coin pack from the pack list held by ConfigSingleton, showing the pack's
 * value, any sale bonus, an optional highlight banner and its price on a purchase button. When a
 * row's button is tapped, the listener finds that row's position in the ListView and uses it to
 * index the SKU list from InAppItemsDetails, so the config pack order and the SKU list order must
 * line up. The purchase goes to the Play or Amazon purchase path chosen by the build's market
 * constant, and only runs while the network is available. The price list accessors at the end keep
 * a separate list that getView never reads.
 */
package com.zenrarel.SlotMachine.dialogmanager.coinstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.inAppPurchaseManager.AmazonInAppPurchaseHelper;
import com.zenrarel.SlotMachine.inAppPurchaseManager.InAppPurchaseManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.InAppPurchase.InAppItemsDetails;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;

public class CoinStoreListAdapter extends BaseAdapter {


    private Context mContext;
    int mPosition;
    private ArrayList<String> coinPacksPrices;
    /**
     * Replaced in the constructor by the config list; getCount and getItem treat a null list as
     * empty.
     */
    ArrayList<ConfigSingleton.Coinpack> mCoinPacksArrayList = new ArrayList<>();

    public CoinStoreListAdapter(Context context) {

        mContext = context;
        // Read once per adapter; CoinStoreManager builds a new adapter after each price query, so
        // prices written into the packs by then show up in the rows.
        mCoinPacksArrayList = ConfigSingleton.getInstance().getmCoinPacksArrayList();
    }

    @Override
    public int getCount() {
        if (mCoinPacksArrayList == null) return 0;
        return mCoinPacksArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        if (mCoinPacksArrayList == null){
            return null;
        }
        return mCoinPacksArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ConfigSingleton.Coinpack coinPack = mCoinPacksArrayList.get(position);

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.coin_store_list_view_custom_list_item, null, false);
        RelativeLayout bonusPercentageRelativeLayout = (RelativeLayout) view.findViewById(R.id.coin_store_list_view_list_item_bonus_percentage_layout);
        CustomTextView bonusPercentageTextView = (CustomTextView) view.findViewById(R.id.coin_store_list_view_list_item_bonus_percentage_text_view);

        CustomTextView offerValuetextView = (CustomTextView) view.findViewById(R.id.coin_store_list_item_offer_value_text_view);

        RelativeLayout actualValueLayout = (RelativeLayout) view.findViewById(R.id.coin_store_list_item_actual_value_layout);
        CustomTextView actualValueTextView = (CustomTextView) view.findViewById(R.id.coin_store_list_item_actual_value_text_view);

        RelativeLayout megaValueLayout = (RelativeLayout) view.findViewById(R.id.coin_store_list_item_mega_value_relative_layout);
        CustomTextView megaValueTextView = (CustomTextView) view.findViewById(R.id.coin_store_list_item_mega_value_text_view);


        CustomButton purchaseButton = (CustomButton) view.findViewById(R.id.coin_store_list_item_purchase_button);


        // Without a sale only the base value shows; during a sale the offer value is the headline,
        // the base value is shown beside it, and a bonus of 25 renders as "25%" over "XTRA" on a
        // second line.
        if (!coinPack.isSaleOn()) {
            bonusPercentageRelativeLayout.setVisibility(View.GONE);
            actualValueLayout.setVisibility(View.GONE);
            offerValuetextView.setText(coinPack.getmValue() + "");
        } else {
            bonusPercentageRelativeLayout.setVisibility(View.VISIBLE);
            actualValueLayout.setVisibility(View.VISIBLE);
            bonusPercentageTextView.setText(coinPack.getmBonusPercentage() + "%\nXTRA");
            offerValuetextView.setText(coinPack.getmOfferValue() + "");
            actualValueTextView.setText(coinPack.getmValue() + "");
        }

        // An empty highlight hides the banner; "megaValue" and "superValue" set its label, and any
        // other non-empty value shows the banner with the layout's own text.
        if (coinPack.getmPackHighlight().equals("")){
            megaValueLayout.setVisibility(View.GONE);
        } else {
            megaValueLayout.setVisibility(View.VISIBLE);

            if (coinPack.getmPackHighlight().equals("megaValue")){
                megaValueTextView.setText("MEGA VALUE");
            } else if (coinPack.getmPackHighlight().equals("superValue")){
                megaValueTextView.setText("SUPER VALUE");
            }
        }

        // This is the config price until a store query writes the store's price string into the
        // pack.
        purchaseButton.setText(coinPack.getmPrice());

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Climbs from the button to its row and from the row to the ListView, so the
                // button must be a direct child of the row root and the row a direct child of the
                // list.
                View parent = (View) v.getParent();
                ListView listView = (ListView) parent.getParent();
                mPosition = listView.getPositionForView(parent);

                // With no network, no analytics event is sent and no purchase starts; a short
                // toast is shown instead.
                if (Utils.isNetworkAvailable(mContext)) {
                    // The SKU at the tapped position is both the analytics value and the purchase
                    // id, so the position must be within the SKU list's size.
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameCoinsPack,
                            AnalyticsManager.kCoinsPackTypeKey, InAppItemsDetails.getSkuList(mContext).get(mPosition));

                    // For a build that targets neither market, the tap only sends the analytics
                    // event.
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        InAppPurchaseManager.getInstance().
                                purchaseCoinPack(InAppItemsDetails.getSkuList(mContext).get(mPosition), mContext);
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        AmazonInAppPurchaseHelper.getInstance().
                                purchaseCoinPack(InAppItemsDetails.getSkuList(mContext).get(mPosition));
                    }
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.common_internet_connection_failure_message), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    /**
     * List.add(index, value) inserts and shifts later entries up rather than replacing the price
     * already at that index.
     */
    public void setPackPrices(String packPrice, int position) {
        this.coinPacksPrices.add(position, packPrice);
    }
    public ArrayList<String> getCoinPacksPrices() {
        return coinPacksPrices;
    }
    public void setCoinPacksPrices(ArrayList<String> coinPacksPrices) {
        this.coinPacksPrices = coinPacksPrices;
    }
}
