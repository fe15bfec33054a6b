/*
 * Renders product rows for the shop, in layouts chosen by a list-type string passed to the
 * constructor. Each row shows the product's name, a price and an image loaded through ImageLoader.
 * A row may also show the category name, a best-seller icon, a "new" icon and a purchase count.
 * getView computes the "new" and "purchased" flags per row by calling isOneweekOld and then
 * toCheckStatus. Both methods write shared instance fields that getView reads immediately
 * afterwards, so rows are handled strictly one at a time.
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
import com.zenrarel.utils.ImageLoader;
import com.zenrarel.utils.JSONUtils;
import com.zenrarel.utils.ProductHelper;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ProductListAdapter extends ArrayAdapter<ProductHelper> {

	/**
	 * Per-row scratch flags rather than per-item state. They are overwritten by isOneweekOld and
	 * toCheckStatus on each getView call.
	 */
	private boolean isNew = false;
	private boolean isPurchased = false;
	private Activity activity;
	private ArrayList<ProductHelper> data;
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;

	/**
	 * Compared against "Product" and "Best Sellers" in getView to choose which elements a row
	 * shows.
	 */
	private String listType;

	private Typeface typeface = null;

	public ProductListAdapter(Activity a, ArrayList<ProductHelper> d, String type) {

		super(a, 0, d);
		activity = a;
		data = d;
		listType = type;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());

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
		if (convertView == null) {
			vi = inflater.inflate(R.layout.productsrow, null);
			holder = new ViewHolder();

			holder.prodName = (TextView) vi.findViewById(R.id.productname);
			holder.prodName.setTypeface(typeface);
			holder.prodImage = (ImageView) vi.findViewById(R.id.productimage);
			holder.prodPrice = (TextView) vi.findViewById(R.id.productprice);
			holder.prodPrice.setTypeface(typeface);
			holder.newIcon = (ImageView) vi.findViewById(R.id.newIcon);
			holder.bestIcon = (ImageView) vi.findViewById(R.id.bestsellersIcon);
			holder.purchasedTimes = (TextView) vi.findViewById(R.id.purchasetimes);
			holder.categoryName = (TextView) vi.findViewById(R.id.categoryNameProduct);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		holder.prodName.setText(data.get(position).mProductName);
		// A non-empty price tag is shown as-is after a dollar sign. Otherwise the numeric price is
		// formatted as whole US dollars.
		if (!data.get(position).mPriceTag.equals("")) {
			holder.prodPrice.setText("$" + data.get(position).mPriceTag);

		} else {
			holder.prodPrice.setText(convertNumberswithDollars(data.get(position).mProductPrice));
		}
		holder.prodImage.setTag(JSONUtils.IMAGE_BASE_URL + data.get(position).mProductImageUrl);
		//////////////////// Positioning of Name
		if (listType.equals("Product")) {
			holder.categoryName.setVisibility(View.GONE);
			int left = convertDensityPixel(3);
			int top = convertDensityPixel(15);
			holder.prodName.setPadding(left, top, 0, 0);
		} else {
			holder.categoryName.setVisibility(View.VISIBLE);
			holder.categoryName.setText(data.get(position).mCategoryName);

		}
		// The best-seller icon appears only outside the "Best Sellers" list, and only when
		// mBestSeller is non-zero.
		if (!listType.equals("Best Sellers")) {
			if (data.get(position).mBestSeller != 0) {
				holder.bestIcon.setVisibility(View.VISIBLE);
				holder.bestIcon.setImageResource(R.drawable.product_info_best_seller);
			} else {
				holder.bestIcon.setVisibility(View.GONE);
			}
		} else {
			holder.bestIcon.setVisibility(View.GONE);

		}
		// The order matters: toCheckStatus runs second, so a purchased item clears the isNew flag
		// that was just set.
		isOneweekOld(data.get(position).mDateOfRelease, position);
		toCheckStatus(position);
		if (isNew == true) {
			holder.newIcon.setVisibility(View.VISIBLE);
			holder.newIcon.setImageResource(R.drawable.product_info_new);
			holder.purchasedTimes.setVisibility(View.GONE);
			holder.purchasedTimes.setVisibility(View.GONE);

		} else {

			holder.newIcon.setVisibility(View.GONE);
		}

		if (isPurchased == true) {
			holder.purchasedTimes.setVisibility(View.VISIBLE);
			holder.purchasedTimes.setBackgroundResource(R.drawable.product_info_numbers_bought);
			holder.purchasedTimes.setText(String.valueOf(data.get(position).mPurchasedCounter));
		} else {
			holder.purchasedTimes.setVisibility(View.GONE);
		}
		imageLoader.DisplayImage(JSONUtils.IMAGE_BASE_URL + data.get(position).mProductImageUrl, activity,
				holder.prodImage);
		return vi;
	}

	/**
	 * Truncates after scaling. With density 1.5, 15 becomes 22 (22.5 truncated).
	 */
	public int convertDensityPixel(int i) {

		return (int) (i * activity.getResources().getDisplayMetrics().density);
	}

	public static class ViewHolder {

		public TextView prodName;
		public ImageView prodImage;
		public TextView prodPrice;
		public ImageView newIcon;
		public ImageView bestIcon;
		public TextView purchasedTimes;
		public TextView categoryName;

	}

	/**
	 * Parses a dd-MM-yyyy release date, which lands at midnight. It sets isNew when that moment
	 * plus seven days has not yet passed. 7*24*60*60*1000 is 604,800,000, which fits in an int. A
	 * product released at midnight on day D therefore stays new until midnight of day D+7.
	 */
	public void isOneweekOld(String date1, int position) {
		SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		Date today = null;
		try {
			date = myFormat.parse(date1);
			today = new Date(date.getTime() + 7 * 24 * 60 * 60 * 1000);
			if (today.getTime() >= System.currentTimeMillis()) {
				isNew = true;
			} else {
				this.isNew = false;
			}
		} catch (ParseException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Formats as US currency with no fraction digits, so 1500 becomes "$1,500".
	 */
	public String convertNumberswithDollars(int n) {
		double amount = n;
		NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
		nf.setMinimumFractionDigits(0);
		nf.setMaximumFractionDigits(0);
		return nf.format(amount);

	}

	/**
	 * A value of 0 marks the item not purchased. A value of 1 marks it purchased and also clears
	 * isNew. Any other value changes neither flag.
	 */
	public void toCheckStatus(int p) {
		if (data.get(p).mIsPurchased == 0) {
			isPurchased = false;
		} else if (data.get(p).mIsPurchased == 1) {
			this.isNew = false;
			isPurchased = true;
		}

	}
}
