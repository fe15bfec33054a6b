/*
 * Renders each shop category as a list row showing its name with a product count, an image and a
 * comma-separated list of its product names. Rows are recycled: a ViewHolder caching the row's
 * views is stored in the row's tag. The image URL is built from IMAGE_BASE_URL plus the category's
 * image path and handed to ImageLoader for display.
 */
package com.zenrarel.SlotMachine.shop.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.utils.CategoryHelper;
import com.zenrarel.utils.ImageLoader;
import com.zenrarel.utils.JSONUtils;
import com.zenrarel.utils.ProductHelper;

import java.util.ArrayList;

public class ListAdapter extends ArrayAdapter<CategoryHelper> {

	private Activity activity;
	private ArrayList<CategoryHelper> data;
	/**
	 * Static, so each new adapter's constructor replaces the inflater that every instance uses.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;

	private Typeface typeface = null;

	public ListAdapter(Activity a, ArrayList<CategoryHelper> d) {
		super(a, 0, d);
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity);
		// Loaded once per adapter and applied only when a row is first inflated. Recycled rows
		// keep the typeface they already have.
		typeface = Typeface.createFromAsset(a.getAssets(), "fonts/Century_Gothic.ttf");

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		// A null convertView means a new row must be inflated and its views cached. Otherwise the
		// holder is taken from the tag.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.categoryrow, null);
			holder = new ViewHolder();

			holder.catName = (TextView) vi.findViewById(R.id.categoryname);
			holder.catName.setTypeface(typeface);
			holder.catImage = (ImageView) vi.findViewById(R.id.categoryimage);
			holder.prodList = (TextView) vi.findViewById(R.id.productlist);
			holder.prodList.setTypeface(typeface);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		// For example, a category named Hats with three products reads "Hats (3)".
		holder.catName.setText(data.get(position).mCategoryName + " (" + data.get(position).mProductArrayList.size()
				+ ")");

		holder.catImage.setTag(JSONUtils.IMAGE_BASE_URL + data.get(position).mCategoryImageUrl);

		String productString = "";
		ArrayList<ProductHelper> arrayList = data.get(position).mProductArrayList;
		// No products gives an empty string. One product gives the name alone. With more than one,
		// each name is followed by ", ", so Reels and Chips become "Reels, Chips, ".
		if (arrayList.size() > 0) {
			if (arrayList.size() == 1) {
				for (ProductHelper temp : arrayList) {
					productString += temp.mProductName;
				}
			} else {
				for (ProductHelper temp : arrayList) {
					productString += temp.mProductName + ", ";
				}
			}
		}
		holder.prodList.setText(productString);
		imageLoader.DisplayImage(JSONUtils.IMAGE_BASE_URL + data.get(position).mCategoryImageUrl, activity,
				holder.catImage);
		return vi;
	}

	public static class ViewHolder {

		public TextView catName;
		public ImageView catImage;
		public TextView prodList;

	}
}
