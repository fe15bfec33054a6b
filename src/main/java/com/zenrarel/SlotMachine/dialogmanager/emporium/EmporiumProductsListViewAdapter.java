/*
 * Binds a list of shop products to list rows. Each row shows the product image, name, category,
 * cash and coin prices, owned count and a best-seller badge. The constructor copies the
 * owned-count map and the best-seller ids into the adapter's own structures, but keeps the product
 * list itself by reference. Tapping either price button plays a click sound and opens a
 * buy-or-go-to-bank dialog from DialogManager, handing it a purchase callback. When that callback
 * runs, the adapter bumps its owned count for the product, awards XP, re-binds every row and asks
 * the host to refresh its chip and coin balances.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class EmporiumProductsListViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<EmporiumProductsListViewItem> emporiumProductsListViewItemArrayList = new ArrayList<>();
    /**
     * Ids of products that get the best-seller badge; getView compares each row's pid against
     * these.
     */
    private int[] mBestSellersProducts;

    private String mImagePath;
    private GoToBankInterface mGoToBankInterface;

    /**
     * Owned quantity per product id. It is a private copy filled in the constructor and changed
     * only by the purchase callback, so after a purchase it no longer matches the caller's map.
     */
    private HashMap<Integer, Integer> myCollectionsHashMap = new HashMap<>();
    private UpdateChipsAndCoinsinEmporiumBankInterface mUpdateChipsAndCoinsinEmporiumBankInterface;


    public EmporiumProductsListViewAdapter(Context context,
                                           ArrayList<EmporiumProductsListViewItem> emporiumProductsListViewItemArrayList, String mImagepath, int[] bestSellerProduct, HashMap<Integer, Integer> myCollectionHashMap, GoToBankInterface goToBankInterface, UpdateChipsAndCoinsinEmporiumBankInterface updateChipsAndCoinsinEmporiumBankInterface) {
        this.mContext = context;
        this.emporiumProductsListViewItemArrayList = emporiumProductsListViewItemArrayList;
        this.mImagePath = mImagepath;
        // putAll copies the entries into the adapter's own map, so later purchase increments don't
        // write into the map the caller passed in.
        this.myCollectionsHashMap.putAll(myCollectionHashMap);
        // The ids are copied element by element, so the caller changing its array afterward
        // doesn't alter which rows get the badge.
        mBestSellersProducts = new int[bestSellerProduct.length];
        for (int i = 0; i < bestSellerProduct.length; i++) {
            mBestSellersProducts[i] = bestSellerProduct[i];
        }
        mGoToBankInterface = goToBankInterface;
        mUpdateChipsAndCoinsinEmporiumBankInterface = updateChipsAndCoinsinEmporiumBankInterface;
    }


    @Override
    public int getCount() {
        // The row count follows the list held by reference, so items the caller adds or removes
        // show up after the next notifyDataSetChanged.
        return emporiumProductsListViewItemArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the product object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is not reused, so each row starts
        // from the layout's default text and visibility before the steps below change them.
        final View rowView = layoutInflater.inflate(R.layout.emporium_product_list_view_item, parent, false);

        String cName = emporiumProductsListViewItemArrayList.get(position).getCname();

        // Called after a successful purchase: bump the owned count and refresh the list
        UpdateEmporiumListViewInterface updateEmporiumListViewInterface = new UpdateEmporiumListViewInterface() {
            @Override
            public void updateEmporiumListView() {
                // Example: a pid with count 2 becomes 3, and an absent pid gets 1. XP is then
                // awarded, and notifyDataSetChanged re-runs getView so the new count shows in the
                // You Have text. Last, the host refreshes its chip and coin display.
                if (myCollectionsHashMap.containsKey(emporiumProductsListViewItemArrayList.get(position).getPid())) {
                    myCollectionsHashMap.put(emporiumProductsListViewItemArrayList.get(position).getPid(), myCollectionsHashMap.get(emporiumProductsListViewItemArrayList.get(position).getPid()) + 1);
                } else {
                    myCollectionsHashMap.put(emporiumProductsListViewItemArrayList.get(position).getPid(), 1);
                }
                LevelProgressionManager.incrementXP(mContext, ConfigSingleton.EventsForXP.virtualShopPurchase);
                notifyDataSetChanged();
                mUpdateChipsAndCoinsinEmporiumBankInterface.updateChipsAndCoins();
            }
        };

        ImageView mProductImageView = (ImageView) rowView.findViewById(R.id.emporium_product_list_view_image_view);
        CustomTextView mProductTitleTextVew = (CustomTextView) rowView.findViewById(R.id.emporium_product_list_view_item_title_text_view);

        CustomTextView mProductTypeTextView = (CustomTextView) rowView.findViewById(R.id.emporium_product_list_view_item_type_text_view);
        TextView mProductCashPriceTextView = (TextView) rowView.findViewById(R.id.emporium_product_list_view_item_cash_text_view);
        TextView mProductCoinsPriceTextView = (TextView) rowView.findViewById(R.id.emporium_product_list_view_item_coins_text_view);

        ImageView mCoinsImageView = (ImageView) rowView.findViewById(R.id.coins_image_view);

        ImageView coinsButton = (ImageView) rowView.findViewById(R.id.emporium_product_list_view_coins_button);
        ImageView cashButton = (ImageView) rowView.findViewById(R.id.emporium_product_list_view_cash_button);
        TextView mOrTextView = (TextView) rowView.findViewById(R.id.or_text_view);
        ImageView bestSellerImageView = (ImageView) rowView.findViewById(R.id.best_seller_image_view);
        CustomTextView mHaveTextView = (CustomTextView) rowView.findViewById(R.id.emporium_product_list_view_item_have_text_view);
        int numHave = 0;
        // The You Have text is set only when the pid has an entry; otherwise the row keeps the
        // layout's text and numHave stays 0 for the dialog.
        if (myCollectionsHashMap.containsKey(emporiumProductsListViewItemArrayList.get(position).getPid())) {
            numHave = myCollectionsHashMap.get(emporiumProductsListViewItemArrayList.get(position).getPid());
            mHaveTextView.setText("You Have : " + numHave);
        }

        // The image URL is the profile's base URL followed by the product's pimg; mImagePath is
        // not used here and only goes to the dialog.
        Picasso.get().load(UserProfile.getImageBaseURL() + emporiumProductsListViewItemArrayList.get(position).getPimg()).into(mProductImageView);
        mProductTitleTextVew.setText(emporiumProductsListViewItemArrayList.get(position).getPname());
        mProductTypeTextView.setText(cName);
        // A pricetag of exactly one space means there is no tag, so the numeric price is shown
        // instead; for example, a price of 5 displays as 5.
        if (!emporiumProductsListViewItemArrayList.get(position).getPricetag().equals(" ")) {
            mProductCashPriceTextView.setText(emporiumProductsListViewItemArrayList.get(position).getPricetag());
        } else {
            mProductCashPriceTextView.setText("" + emporiumProductsListViewItemArrayList.get(position).getPrice());
        }
        mProductCoinsPriceTextView.setText("" + emporiumProductsListViewItemArrayList.get(position).getPrice_coins());
        // A coin price of 0 hides the coins button, coin icon, coin price and the or label,
        // leaving only the cash button to buy with.
        if (emporiumProductsListViewItemArrayList.get(position).getPrice_coins() == 0) {
            coinsButton.setVisibility(View.GONE);
            mCoinsImageView.setVisibility(View.GONE);
            mProductCoinsPriceTextView.setVisibility(View.GONE);
            mOrTextView.setVisibility(View.GONE);
        }
        // The loop keeps going after a match; any matching id turns the badge on, and nothing here
        // turns it off.
        for (int i = 0; i < mBestSellersProducts.length; i++) {
            if (emporiumProductsListViewItemArrayList.get(position).getPid() == mBestSellersProducts[i]) {
                bestSellerImageView.setVisibility(View.VISIBLE);
            }
        }
        // The owned count is captured at bind time, so a dialog opened later still sees this value
        // until notifyDataSetChanged re-binds the row.
        final int floatNumHave = numHave;
        coinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // Coin purchase: price_coins is passed as the cost with the label coins, along
                // with the bank callback, pid, image data and the purchase callback defined above.
                Dialog dialog = DialogManager.getInstance().getEmporiumBuyOrGoToBankDialog(mContext,
                        emporiumProductsListViewItemArrayList.get(position).getPname(),
                        emporiumProductsListViewItemArrayList.get(position).getPdesc(),
                        floatNumHave, emporiumProductsListViewItemArrayList.get(position).getPrice_coins(),
                        emporiumProductsListViewItemArrayList.get(position).getPrice(),
                        "coins",
                        mGoToBankInterface,
                        emporiumProductsListViewItemArrayList.get(position).getPid(),
                        updateEmporiumListViewInterface, mImagePath, emporiumProductsListViewItemArrayList.get(position).getPimg());
                dialog.show();

            }
        });

        cashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // Cash purchase: getPrice fills both price arguments and the label is gems; the
                // other arguments match the coins button.
                Dialog dialog = DialogManager.getInstance().getEmporiumBuyOrGoToBankDialog(mContext,
                        emporiumProductsListViewItemArrayList.get(position).getPname(),
                        emporiumProductsListViewItemArrayList.get(position).getPdesc(),
                        floatNumHave, emporiumProductsListViewItemArrayList.get(position).getPrice(),
                        emporiumProductsListViewItemArrayList.get(position).getPrice(),
                        "gems",
                        mGoToBankInterface,
                        emporiumProductsListViewItemArrayList.get(position).getPid(),
                        updateEmporiumListViewInterface, mImagePath, emporiumProductsListViewItemArrayList.get(position).getPimg());
                dialog.show();


            }
        });


        // The returned row carries its own click listeners, each bound to this position.
        return rowView;
    }
}
