/*
 * Shows the products the user owns, each with its owned count, category label and best-seller
 * badge, with the buy buttons hidden. Tapping a row plays a click sound and opens the buy-or-bank
 * dialog in "mycollection" mode. The map and best-seller array are copied when the adapter is
 * built, but the product list is the caller's own instance.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every item in the list must have an entry in the ownership map; both the count text and the
 * click handler look it up by pid.
 */
public class EmporiumMyCollectionProdutcsListViewAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<EmporiumProductsListViewItem> emporiumProductsListViewItemArrayList = new ArrayList<EmporiumProductsListViewItem>();
    String mImagePath;

    /**
     * A private copy of the ownership map, so counts shown stay as they were when the adapter was
     * built until a new adapter is created.
     */
    HashMap<Integer, Integer> myCollectionsHashMap = new HashMap<>();

    int[] mBestSellersProducts;

    public EmporiumMyCollectionProdutcsListViewAdapter(Context context, ArrayList<EmporiumProductsListViewItem> emporiumProductsListViewItemList, String emporiumProductsListViewAdapterURL,
                                                       int[] bestSellers, HashMap<Integer, Integer> myCollections) {
        mContext = context;
        emporiumProductsListViewItemArrayList = emporiumProductsListViewItemList;
        mImagePath = emporiumProductsListViewAdapterURL;
        myCollectionsHashMap.putAll(myCollections);
        // The best-seller array is copied element by element, and a null array here throws.
        mBestSellersProducts = new int[bestSellers.length];
        for (int i = 0; i < bestSellers.length; i++) {
            mBestSellersProducts[i] = bestSellers[i];
        }
    }

    @Override
    public int getCount() {
        return this.emporiumProductsListViewItemArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the product.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflate the view from a predefined XML layout
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View abc = inflater.inflate(R.layout.emporium_product_list_view_item,
                parent, false);
        String name = "";

        // Maps cids 1 to 14 to fixed category labels. Any other cid leaves the label empty.
        switch (emporiumProductsListViewItemArrayList.get(position).getCid()) {
            case 1:
                name = "Real Estate";
                break;
            case 2:
                name = "Luxury";
                break;
            case 3:
                name = "Machine";
                break;
            case 4:
                name = "Gadgets";
                break;
            case 5:
                name = "Collectibles";
                break;
            case 6:
                name = "Art";
                break;
            case 7:
                name = "Vinatage";
                break;
            case 8:
                name = "Specials";
                break;
            case 9:
                name = "Thanksgiving";
                break;
            case 10:
                name = "Christmas";
                break;
            case 11:
                name = "New Year";
                break;
            case 12:
                name = "Valentine's";
                break;
            case 13:
                name = "St. Patrick's";
                break;
            case 14:
                name = "Easter";
                break;
        }
        // set value into textview
        ImageView productImage = (ImageView) abc.findViewById(R.id.emporium_product_list_view_image_view);
        CustomTextView productTitle = (CustomTextView) abc.findViewById(R.id.emporium_product_list_view_item_title_text_view);
        CustomTextView productType = (CustomTextView) abc.findViewById(R.id.emporium_product_list_view_item_type_text_view);
        ImageView coinsImageView = (ImageView) abc.findViewById(R.id.coins_image_view);
        ImageView cashImageView = (ImageView) abc.findViewById(R.id.cash_image_view);
        ImageView emporiumProductListViewCoinsButton = (ImageView) abc.findViewById(R.id.emporium_product_list_view_coins_button);
        ImageView emporiumProductListViewCashButton = (ImageView) abc.findViewById(R.id.emporium_product_list_view_cash_button);
        TextView orTextView = (TextView) abc.findViewById(R.id.or_text_view);
        ImageView bestSellerImageView = (ImageView) abc.findViewById(R.id.best_seller_image_view);
        CustomTextView newTitle = (CustomTextView) abc.findViewById(R.id.emporium_product_list_view_mycollection_item_have_text_view);
        CustomTextView haveTextView = (CustomTextView) abc.findViewById(R.id.emporium_product_list_view_item_have_text_view);

        // Owned products show no price, payment icons or buy buttons in this list, so all of them
        // are hidden.
        orTextView.setVisibility(View.GONE);
        haveTextView.setVisibility(View.GONE);
        emporiumProductListViewCashButton.setVisibility(View.GONE);
        emporiumProductListViewCoinsButton.setVisibility(View.GONE);
        coinsImageView.setVisibility(View.GONE);
        cashImageView.setVisibility(View.GONE);

        // Shows the owned count as text. A product with no entry in the map would show "null".
        newTitle.setText(myCollectionsHashMap.get(emporiumProductsListViewItemArrayList.get(position).getPid()) + "");
        Picasso.get().load(UserProfile.getImageBaseURL() + emporiumProductsListViewItemArrayList.get(position).getPimg())
                .into(productImage);
        productTitle.setText(emporiumProductsListViewItemArrayList.get(position).getPname());
        productType.setText(name);
        // The badge is only ever made visible here; rows that are not best sellers keep the
        // layout's default visibility.
        for (int i = 0; i < mBestSellersProducts.length; i++) {
            if (emporiumProductsListViewItemArrayList.get(position).getPid() == mBestSellersProducts[i]) {
                bestSellerImageView.setVisibility(View.VISIBLE);
            }
        }
        abc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The owned count is unboxed with intValue, so a product missing from the map
                // would throw here. The image folder path and image name are passed on for the
                // dialog.
                DialogManager.getInstance().getEmporiumBuyOrGoToBankDialog(mContext, emporiumProductsListViewItemArrayList.get(position).getPname(), emporiumProductsListViewItemArrayList.get(position).getPdesc(),
                        myCollectionsHashMap.get(emporiumProductsListViewItemArrayList.get(position).getPid()).intValue(), emporiumProductsListViewItemArrayList.get(position).getPrice_coins(),
                        emporiumProductsListViewItemArrayList.get(position).getPrice(), "mycollection", null, emporiumProductsListViewItemArrayList.get(position).getPid(), null, mImagePath,
                        emporiumProductsListViewItemArrayList.get(position).getPimg()).show();
            }
        });
        return abc;
    }

}
