/*
 * Builds one list row per emporium category, showing the category image, its name with the product
 * count, and the short description that EmporiumManager prepared. The adapter keeps a reference to
 * the caller's list rather than a copy, so later changes to that list show up the next time rows
 * are drawn.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Emporium categories list view adapter.
 */
public class EmporiumCategoryListViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<EmporiumCategoryListViewItem> mEmporiumCategoryListViewItemArrayList;
    private String mImagePath;

    /**
     * Instantiates a new Emporium category list view adapter.
     *
     * @param context                            the context
     * @param emporiumCategoryListViewItemList   the emporium category list view item list
     * @param emporiumCategoryListViewAdapterURL the local folder path of the emporium images
     */
    public EmporiumCategoryListViewAdapter(Context context, ArrayList<EmporiumCategoryListViewItem> emporiumCategoryListViewItemList,
                                           String emporiumCategoryListViewAdapterURL) {
        mContext = context;
        mEmporiumCategoryListViewItemArrayList = emporiumCategoryListViewItemList;
        mImagePath = emporiumCategoryListViewAdapterURL;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the shared list, so an empty list gives an empty view.
        return this.mEmporiumCategoryListViewItemArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer, not the category item itself, so callers must
        // index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate the view from a predefined XML layout
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, and convertView is never reused. Passing parent
        // with attach false only supplies layout params.
        View abc = inflater.inflate(R.layout.emporium_category_list_view_item,
                parent, false);
        // set value into textview
        ImageView categoryImage = (ImageView) abc.findViewById(R.id.emporium_category_list_view_image_view);
        CustomTextView categoryTitle = (CustomTextView) abc.findViewById(R.id.emporium_category_list_view_item_title_text_view);
        CustomTextView categoryDescription = (CustomTextView) abc.findViewById(R.id.emporium_category_list_view_item_description_text_view);
        // set value into imageview

        Picasso.get().load(UserProfile.getImageBaseURL() + mEmporiumCategoryListViewItemArrayList.get(position).getCimg())
                .into(categoryImage);
        // For a category named "Cars" that has 5 products, the title reads "Cars (5) ", trailing
        // space included.
        categoryTitle.setText(mEmporiumCategoryListViewItemArrayList.get(position).getCname() + " (" + mEmporiumCategoryListViewItemArrayList.get(position).getcNoOfProducts() + ") ");
        // The description string is built in EmporiumManager.prepareEmporiumObjects from the first
        // two product names, for example "A,B,...".
        categoryDescription.setText(mEmporiumCategoryListViewItemArrayList.get(position).getCdesc());
        return abc;
    }

}
