/*
 * Runs a slot game's in-app store screen with four tabs: browsing categories and their products,
 * best sellers, the items already bought, and a bank that converts between credits and cash.
 * Choosing a tab sets the static LIST_TYPE and starts FetchFromDBThread. That thread reads SQLite
 * through SlotDBManager and posts a message code to mDataFecthHandler, which builds the matching
 * adapter on the main thread. Buying goes through ProductPopUp, which marks the product in the
 * database, takes the price from cash in preferences and reloads the list, while CashOutPopup
 * moves value between credits and cash. The back key uploads cached purchases and writes an
 * encrypted backup, onPause writes an encrypted stats snapshot and closes the database, and
 * onResume opens it again.
 */
package com.zenrarel.SlotMachine;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.shop.adapters.ListAdapter;
import com.zenrarel.SlotMachine.shop.adapters.ProductListAdapter;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.BlinkAnimation;
import com.zenrarel.utils.CategoryHelper;
import com.zenrarel.utils.HttpFetchThread;
import com.zenrarel.utils.HttpUtils;
import com.zenrarel.utils.JSONUtils;
import com.zenrarel.utils.OpenfeintData;
import com.zenrarel.utils.ProductHelper;
import com.zenrarel.utils.RecoveryManager;
import com.zenrarel.utils.SimpleCrypto;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.SlotDBManager;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import com.heyzap.sdk.HeyzapLib;
import com.openfeint.api.OpenFeint;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity also listens for its own tab changes, and for the blink animation that
 * createAnimation plays on the bank icons after a transfer.
 */
public class Shop extends ListActivity implements TabHost.OnTabChangeListener,
		Animation.AnimationListener {

	/**
	 * Style ids passed to Utils.drawGradient, one for the bank rows and one for the transfer popup
	 * header.
	 */
	private static final int BANK_LAYOUT_GRADIENT = 0;
	private static final int CASH_OUT_GRADIENT = 1;
	/**
	 * Message codes posted to mDataFecthHandler by the worker threads; handleMessage tells them
	 * apart only by their int value, so each must stay distinct.
	 */
	public static final int HTTP_FETCH_SUCCESS = 1;
	public static final int NO_PRODUCTS = 3;
	public static final int NO_INTERNET = 4;
	public static final int DB_FETCH_SUCCESS_COlLECTION = 0;
	public static final int DB_FETCH_SUCCESS_CATEGORIES = 2;
	public static final int UPLOAD_SUCCESS = 5;
	public static final int UPLOAD_FAILED = 6;
	public static final int HTTP_FETCH_SUCCESS_SELLERS = 7;
	public static final int NO_BEST_SELLERS = 8;
	public static final int NO_INERTNET_SELLERS = 9;
	public static final int DB_FETCH_SUCCESS_BEST_SELLERS = 10;
	public static final int DB_FETCH_SUCESS_PRODUCTS_LIST = 11;
	public static final int PURCHASE_UPDATED = 13;
	/**
	 * Static so that FetchFromDBThread, the popups and the item click handler all read the same
	 * current mode ("Shop", "Product", "Best Sellers", "My Collection" or "Bank"); a fetch thread
	 * loads whatever mode is set when it runs, not when it was started.
	 */
	public static String LIST_TYPE = "";
	private TabHost mTabHost = null;
	private ListView mListView = null;
	private ArrayList<CategoryHelper> mCategoryHelpersList = null;
	private ArrayList<ProductHelper> mProductList = null;
	private ListAdapter mListAdapter = null;
	private ProductListAdapter mProductListAdapter = null;
	private TextView mProductTitleView = null;
	private RelativeLayout mBankLayout = null;
	private LinearLayout mNetworthLayout = null, mCashInHandLayout = null,
			mCreditsLayout = null;
	private ProductPopUp mProductPopUp = null;
	private Bitmap bitmap = null;
	private Handler mDataFecthHandler = null;
	private ArrayList<ProductHelper> collectionsList = null;
	private ArrayList<ProductHelper> bestSellerList = null;
	private FetchFromDBThread mDbThread = null;
	private HttpFetchThread mHttpFecthThread = null;
	private TextView mCashTitleView = null;
	/**
	 * Starts false and turns true the first time the Shop tab is chosen, so only that first choice
	 * may go to the server; later choices read the cached categories.
	 */
	private boolean isFirstTime = false;
	private TextView mEmptyTextView = null;

	private ProgressDialog mDialog = null;
	private CashOutPopup mCashOutPopup = null;
	private String tabType;

	private TextView mNetworthView = null, mNetworthValue = null;
	private TextView mCashInhandTitle = null, mCashInhandValue = null;
	private TextView mCreditsTitle = null, mCreditsValue = null;
	private ImageView mNetworthImage = null, mCashInHandImage = null,
			mCreditsImage = null;
	/**
	 * Cached copies of the preference values, refreshed by getExtrasFromIntentAndPrefs;
	 * ProductPopUp compares cashinHand against prices, so it must be current before a popup shows.
	 */
	private int credits, cashinHand;
	private String networth;
	private String appId = null;
	private LinearLayout adLayout = null;
	/**
	 * Static and set in onCreate, so the static helpers below (insertCategories, updateCollections
	 * and the rest) work only after an instance of this activity has been created.
	 */
	private static SlotDBManager mSlotDBManager = null;
	private static Context mContext = null;
	private int mShopVersion;
	/**
	 * Category whose products FetchFromDBThread reloads in "Product" mode; saveToMyCollections
	 * sets it before starting that thread.
	 */
	private int catID;
	private Handler rotatorHandler = null;
	private static File slotMachine;
	private boolean isUploaded = false;
	/**
	 * Both hold System.currentTimeMillis() from onResume; onPause turns the difference into
	 * seconds added to stored totals.
	 */
	private static long time;
	long SystemMillisec,oldertimeStamp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shophome);
		// The starting intent must carry a "tabtype" string; the value "cashout" opens the Bank
		// tab instead of Shop.
		tabType = getIntent().getExtras().getString("tabtype");
		mContext = this;
		mSlotDBManager = new SlotDBManager(mContext);
		// The app id sent with server requests depends on the pro flag from Utils.getisPro.
		if (Utils.getisPro(this)) {
			appId = SlotConstants.APPID;
		} else {
			appId = SlotConstants.APPID_PAID;
		}
		getExtrasFromIntentAndPrefs();
		// Built on the main thread in onCreate, so its messages run on the UI thread; this is why
		// the worker threads post codes here rather than touching views themselves.
		mDataFecthHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == DB_FETCH_SUCCESS_COlLECTION) {
					FlurryAgent.onEvent("Shop Collections displayed", null);
					buildListViewForCollection();
				} else if (msg.what == DB_FETCH_SUCCESS_CATEGORIES) {
					FlurryAgent.onEvent("Shop Categories displayed", null);
					buildListViewForCategoryFromDB();
				} else if (msg.what == HTTP_FETCH_SUCCESS) {
					// The category list is read from the database whether or not the server sent
					// products, so a failed refresh still shows the older cached data.
					if (mDialog != null && mDialog.isShowing()) {
						mDialog.dismiss();
					}
					fetchFromDBForCatgs();
				} else if (msg.what == NO_PRODUCTS) {
					if (mDialog != null && mDialog.isShowing()) {
						mDialog.dismiss();
					}
					fetchFromDBForCatgs();
				} else if (msg.what == NO_INTERNET) {
					FlurryAgent.onEvent("No internet", null);
					if (mDialog != null && mDialog.isShowing()) {
						mDialog.dismiss();
					}
					// The dialog's OK button reloads the categories unless the Best Sellers list
					// is showing.
					showDialog(Shop.this,
							getString(R.string.no_internet_connection_available_));

				} else if (msg.what == UPLOAD_SUCCESS) {
					FlurryAgent.onEvent("Purchases Uploaded succesfully ", null);
					Log.d("SlotmachineShop",
							"Purchases Uploaded succesfully.");
				} else if (msg.what == UPLOAD_FAILED) {
					FlurryAgent.onEvent("Shop Purchases Upload failed ", null);
					Log.d("SlotmachineShop", "Purchases Upload failed.");

				} else if (msg.what == DB_FETCH_SUCCESS_BEST_SELLERS) {
					FlurryAgent.onEvent("Shop Best Sellers displayed ", null);
					buildListViewForBestSellers();
				} else if (msg.what == DB_FETCH_SUCESS_PRODUCTS_LIST) {
					// An 81dp top padding leaves room for the category title above the product
					// list, while the other lists use 56dp; at density 2.0 this gives 162px.
					int side = convertDensityPixel(5);
					int top = convertDensityPixel(81);

					mBankLayout.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);
					mListView.setPadding(side, top, side, side);
					mProductListAdapter = new ProductListAdapter(Shop.this,
							mProductList, LIST_TYPE);
					mListView.setAdapter(mProductListAdapter);
					mProductListAdapter.notifyDataSetChanged();
				}
			}

		};
		// Runs after the handler exists, because selecting the first tab can already start a fetch
		// that posts to it.
		setupViews();
	}

	/**
	 * Reads credits, cash and formatted net worth from preferences; call it again after anything
	 * that writes those values.
	 */
	private void getExtrasFromIntentAndPrefs() {
		getIntent().getExtras();

		credits = Utils.getCreditsValueFromPref(this);

		cashinHand = Utils.getCashValueFromPref(this);
		networth = Utils.calculateNetworthInDlrs(this);
	}

	/**
	 * Shows a blocking message with one OK button, which closes it and loads the categories from
	 * the database again.
	 */
	public void showDialog(Context context, String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						if (!Shop.LIST_TYPE.equals("Best Sellers")) {
							fetchFromDBForCatgs();
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Finds the views, wires the bank buttons, builds the four tabs and sets up list item clicks,
	 * which branch on LIST_TYPE.
	 */
	private void setupViews() {
		adLayout = (LinearLayout) findViewById(R.id.ad_layout);
		if (Utils.getisPro(this)) {
			adLayout.setVisibility(View.GONE);
		} else
			adLayout.setVisibility(View.VISIBLE);

		mListView = getListView();
		// The ListView's empty view is reused for every mode; each build method sets its text to
		// match the list being shown.
		mEmptyTextView = (TextView) mListView.getEmptyView();
		mTabHost = (TabHost) findViewById(R.id.tabhost);
		mProductTitleView = (TextView) findViewById(R.id.productTitle);
		mBankLayout = (RelativeLayout) findViewById(R.id.bankRelative);
		mNetworthLayout = (LinearLayout) findViewById(R.id.networth);
		mCashInHandLayout = (LinearLayout) findViewById(R.id.cashinhand);
		mCreditsLayout = (LinearLayout) findViewById(R.id.credits);
		mCashTitleView = (TextView) findViewById(R.id.cashtitle);
		final Button casoutButton = (Button) findViewById(R.id.cashinHandButton);
		final Button toCreditsButton = (Button) findViewById(R.id.dollarstoCreditsButton);

		casoutButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int creditsInPref = Utils
						.getCreditsValueFromPref(Shop.this);
				// Transferring credits to cash needs more than 1000 credits in preferences for pro
				// users and more than 100 for others; for example 500 credits opens the popup only
				// for a non-pro user.
				if (Utils.getisPro(Shop.this)) {
					if (creditsInPref > 1000) {
						mCashOutPopup = new CashOutPopup(v);
						mCashOutPopup.showLikeQuickAction(0, 0);
					} else {
						Toast.makeText(Shop.this,
								"You don't have enough credits to transfer.",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					if (creditsInPref > 100) {
						mCashOutPopup = new CashOutPopup(v);
						mCashOutPopup.showLikeQuickAction(0, 0);
					} else {
						Toast.makeText(Shop.this,
								"You don't have enough credits to transfer.",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		toCreditsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cash to credits needs any positive cash amount, read fresh from preferences
				// rather than from the cached field.
				int dollars = Utils
						.getCashValueFromPref(Shop.this);
				if (dollars > 0) {
					mCashOutPopup = new CashOutPopup(v);
					mCashOutPopup.showLikeQuickAction(0, 0);
				} else {
					Toast.makeText(Shop.this,
							"You don't have enough cash to transfer.",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/EHSMB.TTF");
		Typeface typeface2 = Typeface.createFromAsset(getAssets(),
				"fonts/BIGTOP__.TTF");
		casoutButton.setTypeface(typeface2);
		toCreditsButton.setTypeface(typeface2);
		mCashTitleView.setTypeface(typeface);
		mCashTitleView.setText("Cash "
				+ Utils.convertNumbersToDollars(cashinHand));
		// TabHost.setup() must run before any tab is added, and the listener is set here so the
		// tabs added below already report changes.
		mTabHost.setup();
		mTabHost.setOnTabChangedListener(this);

		ReflectTabWidget.setDividerDrawable(mTabHost.getTabWidget(),
				getResources().getDrawable(R.drawable.tab_divider));

		// Tab order gives Shop index 0, which setCurrentTab(0) below relies on; each tag string is
		// also matched by onTabChanged and the touch handler.
		addMethodTab(new TextView(this), "Shop", R.drawable.shop, getResources()
				.getDrawable(R.drawable.shop));
		addMethodTab(new TextView(this), "Best Sellers", R.drawable.best_seller,
				getResources().getDrawable(R.drawable.best_seller));
		addMethodTab(new TextView(this), "My Collection",
				R.drawable.my_account, getResources().getDrawable(
						R.drawable.my_account));

		addMethodTab(new TextView(this), "Bank", R.drawable.banknotselected,
				getResources().getDrawable(R.drawable.banknotselected));
		// tabType is cleared after opening the Bank tab, because onTabChanged forces the bank
		// layout for as long as it still holds "cashout".
		if (tabType.equals("cashout")) {
			setBankTab();
			tabType = "";
		} else {
			mTabHost.setCurrentTab(0);
		}

		// A transparent cache color hint keeps the list background from turning solid while it
		// scrolls.
		mListView.setCacheColorHint(0x00000000);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long l) {
				// Clicks are read by mode: a category row opens its products, a product or best
				// seller row opens the purchase popup, and a collection row opens the popup in
				// share mode.
				if (LIST_TYPE.equals("Shop")) {
					if (adapterView.getAdapter().getItem(
							position) instanceof CategoryHelper) {
						CategoryHelper categoryHelper = (CategoryHelper) adapterView
								.getAdapter().getItem(position);
						// Shows the products already held in memory in the CategoryHelper, without
						// a database read.
						buildListViewForProducts(categoryHelper);
					}

				} else if (LIST_TYPE.equals("Product")) {

					if (adapterView.getAdapter().getItem(
							position) instanceof ProductHelper) {
						final ProductHelper productHelper = (ProductHelper) adapterView
								.getAdapter().getItem(position);
						// The image is loaded into the shared bitmap field before the popup opens,
						// because ProductPopUp.onShow draws from that field.
						bitmap = Utils.getBitmap(JSONUtils.IMAGE_BASE_URL
								+ productHelper.mProductImageUrl, Shop.this);
						mProductPopUp = new ProductPopUp(view, productHelper);
						mProductPopUp.showLikeQuickAction(0, 0);
						mProductPopUp
								.setOnDismissListener(new PopupWindow.OnDismissListener() {
									// Recycles the image when the popup closes so that repeated
									// popups do not keep large bitmaps alive; the null check
									// covers buttons that already recycled it.
									public void onDismiss() {
										if (bitmap != null) {
											bitmap.recycle();
											bitmap = null;
											System.gc();
										}
									}
								});
					}
				} else if (LIST_TYPE.equals("Best Sellers")) {
					if (adapterView.getAdapter().getItem(
							position) instanceof ProductHelper) {
						final ProductHelper productHelper = (ProductHelper) adapterView
								.getAdapter().getItem(position);
						bitmap = Utils.getBitmap(JSONUtils.IMAGE_BASE_URL
								+ productHelper.mProductImageUrl, Shop.this);
						mProductPopUp = new ProductPopUp(view, productHelper);
						mProductPopUp.showLikeQuickAction(0, 0);
						mProductPopUp
								.setOnDismissListener(new PopupWindow.OnDismissListener() {
									public void onDismiss() {
										if (bitmap != null) {
											bitmap.recycle();
											bitmap = null;
											System.gc();
										}
									}
								});
					}
				}

				else if (LIST_TYPE.equals("My Collection")) {
					if (adapterView.getAdapter().getItem(
							position) instanceof ProductHelper) {
						final ProductHelper productHelper = (ProductHelper) adapterView
								.getAdapter().getItem(position);
						String imageUURl = JSONUtils.IMAGE_BASE_URL
								+ productHelper.mProductImageUrl;
						bitmap = Utils.getBitmap(imageUURl, Shop.this);
						// 1 opens the popup in share mode
						mProductPopUp = new ProductPopUp(view, productHelper,
								1, imageUURl);
						mProductPopUp.showLikeQuickAction(0, 0);
						mProductPopUp
								.setOnDismissListener(new PopupWindow.OnDismissListener() {
									public void onDismiss() {
										if (bitmap != null) {
											bitmap.recycle();
											bitmap = null;
											System.gc();
										}
									}
								});
					}
				}
			}
		});

	}

	/**
	 * Writes the refreshed values into the bank text views, so createBankLayout must have looked
	 * those views up first.
	 */
	private void setBankValues() {
		getExtrasFromIntentAndPrefs();
		mNetworthValue.setText(networth);
		mCashInhandValue.setText(Utils.convertNumbersToDollars(cashinHand));
		mCreditsValue.setText(credits + "");
	}

	/**
	 * Shows the category rows from mCategoryHelpersList, which FetchFromDBThread has just filled.
	 */
	private void buildListViewForCategoryFromDB() {

		final int side = convertDensityPixel(5);
		final int top = convertDensityPixel(56);
		mBankLayout.setVisibility(View.GONE);
		mProductTitleView.setVisibility(View.GONE);
		mListView.setPadding(side, top, side, side);
		mListAdapter = new ListAdapter(this, mCategoryHelpersList);
		mListView.setVisibility(View.VISIBLE);
		mListView.setAdapter(mListAdapter);
		mEmptyTextView.setText(R.string.products_could_not_be_displayed_);
		mListAdapter.notifyDataSetChanged();
	}

	/**
	 * Switches to "Product" mode and shows the category name as a title, which is why the top
	 * padding is 81dp instead of 56dp.
	 */
	private void buildListViewForProducts(CategoryHelper categoryHelper) {
		mProductTitleView.setText(categoryHelper.mCategoryName);
		mProductTitleView.setVisibility(View.VISIBLE);
		final int side = convertDensityPixel(5);
		final int top = convertDensityPixel(81);
		mBankLayout.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
		mListView.setPadding(side, top, side, side);
		LIST_TYPE = "Product";
		mProductListAdapter = new ProductListAdapter(this,
				categoryHelper.mProductArrayList, LIST_TYPE);
		mListView.setAdapter(mProductListAdapter);
		mEmptyTextView.setText(R.string.products_could_not_be_displayed_);
		mProductListAdapter.notifyDataSetChanged();
	}

	/**
	 * The same thread serves every list; what it loads depends on LIST_TYPE, so callers set the
	 * mode before calling this.
	 */
	public void fetchFromDBForCollections() {
		mDbThread = new FetchFromDBThread();
		mDbThread.start();
	}

	public void fetchFromDBForCatgs() {
		mDbThread = new FetchFromDBThread();
		mDbThread.start();
	}

	/**
	 * Asks the server only when the stored time is zero or older than the configured timeout;
	 * otherwise it reads the cached categories straight from the database.
	 */
	public void fetchAllItemsFromServer() {
		if (System.currentTimeMillis() >= getTimeOfPreferenceCreation()
				+ SlotConstants.configExpireTimeout) {
			Log.d("SlotmachineShop",
					"Fetching fresh data from server either first time or the preference expired.");
			mDialog = new ProgressDialog(this);
			mDialog.setMessage(getString(R.string.loading_please_wait_));
			mDialog.setCancelable(true);
			mDialog.show();
			// The fetch thread gets the handler and posts HTTP_FETCH_SUCCESS, NO_PRODUCTS or
			// NO_INTERNET to it, and each of these closes the progress dialog.
			mHttpFecthThread = new HttpFetchThread(Shop.this,
					mDataFecthHandler, appId, Utils.getUUID(this),
					getShopVersion(), Utils.getUUID_key(this), LIST_TYPE);
			mHttpFecthThread.start();
		} else {
			Log.d("SlotmachineShop",
					"Preference not expired fetch from cache.");
			fetchFromDBForCatgs();
		}
	}

	public void fetchBestSellers() {
		mDbThread = new FetchFromDBThread();
		mDbThread.start();
	}

	/**
	 * Builds the owned-items list and then totals the purchase counters of all rows to decide on
	 * an achievement.
	 */
	private void buildListViewForCollection() {
		LIST_TYPE = "My Collection";
		mListView.setVisibility(View.VISIBLE);
		mBankLayout.setVisibility(View.GONE);
		mProductTitleView.setVisibility(View.GONE);
		final int side = convertDensityPixel(5);
		final int top = convertDensityPixel(56);
		mBankLayout.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
		mListView.setPadding(side, top, side, side);
		mProductListAdapter = new ProductListAdapter(this, collectionsList,
				LIST_TYPE);
		mListView.setAdapter(mProductListAdapter);
		mEmptyTextView.setText(R.string.no_purchases_being_made_yet_);
		mProductListAdapter.notifyDataSetChanged();

		// The counters are summed across rows; for example 5, 10 and 6 give 21, which reaches the
		// 20 that unlocks achievement 24.
		int tempCounter = 0;
		if (mProductListAdapter != null) {
			if (mProductListAdapter.getCount() != 0) {
				for (int i = 0; i <= mProductListAdapter.getCount() - 1; i++) {
					tempCounter = tempCounter
							+ ((ProductHelper) mProductListAdapter.getItem(i)).mPurchasedCounter;
				}
			}
		}

		if (tempCounter >= 20) {
			OpenfeintData.unlock_Achievement(
					OpenfeintData.getAchievementID(24),
					Shop.this);
		}
	}

	/**
	 * Builds the best sellers list from bestSellerList, which the DB thread filled, with its own
	 * empty-list text.
	 */
	private void buildListViewForBestSellers() {
		LIST_TYPE = "Best Sellers";
		mListView.setVisibility(View.VISIBLE);
		mBankLayout.setVisibility(View.GONE);
		mProductTitleView.setVisibility(View.GONE);
		final int side = convertDensityPixel(5);
		final int top = convertDensityPixel(56);
		mBankLayout.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
		mListView.setPadding(side, top, side, side);
		mProductListAdapter = new ProductListAdapter(this, bestSellerList,
				LIST_TYPE);
		mListView.setAdapter(mProductListAdapter);
		mEmptyTextView.setText(R.string.no_best_sellers_found_yet_);
		mProductListAdapter.notifyDataSetChanged();
	}

	/**
	 * Hides the list and shows the bank panel; removing the adapter keeps stale rows from
	 * returning when the list becomes visible again.
	 */
	private void createBankLayout() {
		LIST_TYPE = "Bank";
		mListView.setAdapter(null);
		mListView.setVisibility(View.GONE);
		mBankLayout.setVisibility(View.VISIBLE);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/Century_Gothic.ttf");
		mNetworthView = (TextView) findViewById(R.id.networthTitle);
		mNetworthView.setTypeface(typeface);
		mNetworthValue = (TextView) findViewById(R.id.networthValue);
		mNetworthValue.setTypeface(typeface);
		mCashInhandTitle = (TextView) findViewById(R.id.cashinhandTitle);
		mCashInhandTitle.setTypeface(typeface);
		mCashInhandValue = (TextView) findViewById(R.id.cashinhandValue);
		mCashInhandValue.setTypeface(typeface);
		mCreditsTitle = (TextView) findViewById(R.id.creditsTitle);
		mCreditsTitle.setTypeface(typeface);
		mCreditsValue = (TextView) findViewById(R.id.creditsValue);
		mCreditsValue.setTypeface(typeface);
		mNetworthImage = (ImageView) findViewById(R.id.networthImage);
		mCashInHandImage = (ImageView) findViewById(R.id.cashinhandImage);
		mCreditsImage = (ImageView) findViewById(R.id.creditsImage);
		mNetworthImage.setImageResource(R.drawable.bank_net_worth);
		mCashInHandImage.setImageResource(R.drawable.cash_in_hand_small);
		mCreditsImage.setImageResource(R.drawable.credits);
		mEmptyTextView.setVisibility(View.GONE);
		mProductTitleView.setVisibility(View.GONE);
		// Net worth, cash in hand and credits rows all get the same gradient background.
		mNetworthLayout.setBackgroundDrawable(Utils
				.drawGradient(BANK_LAYOUT_GRADIENT));
		mCashInHandLayout.setBackgroundDrawable(Utils
				.drawGradient(BANK_LAYOUT_GRADIENT));
		mCreditsLayout.setBackgroundDrawable(Utils
				.drawGradient(BANK_LAYOUT_GRADIENT));
		// Runs last, because it writes into the value views looked up just above.
		setBankValues();
	}

	/**
	 * Builds a tab with a custom indicator view; the tag is set on the indicator so the touch
	 * handler can find the tab from the touched view.
	 */
	private void addMethodTab(View view, String tag, int imageId,
			Drawable drawable) {
		View tabview = createTabView(mTabHost.getContext(), tag, imageId);

		tabview.setTag(tag);

		final TabHost.TabSpec tabSpec = ReflectTabIndicator
				.getReflectTabIndicator(mTabHost, tag, tabview, drawable);

		tabSpec.setContent(new TabHost.TabContentFactory() {
			public View createTabContent(String tag) {
				// The three list tabs share the single ListView, and only Bank has its own
				// content; the list is refilled in place instead of being swapped.
				return tag.equals("Shop") ? mListView
						: tag.equals("Best Sellers") ? mListView
								: tag.equals("My Collection") ? mListView : tag
										.equals("Bank") ? mBankLayout : null;
			}
		});
		mTabHost.addTab(tabSpec);
	}

	/**
	 * Inflates the tab indicator and tags both the label and the icon with the tab name, so a
	 * lookup by tag can reach them.
	 */
	private static View createTabView(final Context context, final String text,
			int imageId) {
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_layout,
				null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setTag(text);
		tv.setText(text);
		ImageView icon = (ImageView) view.findViewById(R.id.tabsIcon);
		icon.setTag(text);
		icon.setImageResource(imageId);
		return view;
	}

	@Override
	public void onTabChanged(String tag) {
		HashMap<String, String> tabParams = new HashMap<String, String>();
		tabParams.put("Tabtype", tag);
		FlurryAgent.onEvent("Tab clicked", tabParams);
		// While tabType still holds "cashout", any tab change shows the bank layout, whatever tag
		// was chosen.
		if (tag.equals("Bank") || tabType.equalsIgnoreCase("cashout")) {
			createBankLayout();
		} else if (tag.equals("Shop")) {
			LIST_TYPE = "Shop";
			// Only the first Shop choice may go to the server (when the cache has expired); later
			// ones read the database directly.
			if (isFirstTime) {
				fetchFromDBForCatgs();
			} else {
				fetchAllItemsFromServer();
				isFirstTime = true;
			}

		} else if (tag.equals("My Collection")) {
			LIST_TYPE = "My Collection";
			fetchFromDBForCollections();
		} else if (tag.equals("Best Sellers")) {
			LIST_TYPE = "Best Sellers";
			fetchBestSellers();
		}

		int numberOfTabs = mTabHost.getTabWidget().getChildCount();
		for (int t = 0; t < numberOfTabs; t++) {
			View view = mTabHost.getTabWidget().getChildAt(t);
			view.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					String currentSelectedTag = mTabHost.getCurrentTabTag();
					String currentTag = (String) v.getTag();
					// Only touches on the tab that is already selected are handled here; touches
					// on any other tab return false, so TabHost switches tabs as usual and
					// onTabChanged runs.
					if (currentSelectedTag.equalsIgnoreCase(currentTag)) {

						mTabHost.setCurrentTabByTag(currentTag);
						String newSelectedTabTag = mTabHost.getCurrentTabTag();

						// The indicator layout is found by the tag set in createTabView, and its
						// first child is the icon to swap.
						LinearLayout linearLayout = (LinearLayout) v
								.findViewWithTag(newSelectedTabTag);
						ImageView imageView = (ImageView) linearLayout
								.getChildAt(0);

						// Lifting the finger puts back the normal icon and keeps the mode; the
						// event is consumed.
						if (event.getAction() == MotionEvent.ACTION_UP) {
							if (newSelectedTabTag.equals("Bank")) {
								imageView.setImageResource(R.drawable.banknotselected);
								LIST_TYPE = "Bank";
							} else if (newSelectedTabTag.equals("Shop")) {
								LIST_TYPE = "Shop";
								imageView.setImageResource(R.drawable.shop);
							} else if (newSelectedTabTag
									.equals("My Collection")) {
								LIST_TYPE = "My Collection";
								imageView
										.setImageResource(R.drawable.my_account);
							} else if (newSelectedTabTag
									.equals("Best Sellers")) {
								imageView
										.setImageResource(R.drawable.best_seller);
								LIST_TYPE = "Best Sellers";
							}
							return true;
						} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
							if (newSelectedTabTag.equals("Bank")) {

								imageView.setImageResource(R.drawable.bank_sel);
								LIST_TYPE = "Bank";
								createBankLayout();
							} else if (newSelectedTabTag.equals("Shop")) {
								LIST_TYPE = "Shop";

								if (isFirstTime) {
									fetchFromDBForCatgs();
								} else {
									fetchAllItemsFromServer();
									isFirstTime = true;
								}

								imageView.setImageResource(R.drawable.shop_sel);
							} else if (newSelectedTabTag
									.equals("My Collection")) {
								imageView
										.setImageResource(R.drawable.my_account_sel);
								LIST_TYPE = "My Collection";
								fetchFromDBForCollections();
							} else if (newSelectedTabTag
									.equals("Best Sellers")) {
								imageView
										.setImageResource(R.drawable.best_seller_sel);
								LIST_TYPE = "Best Sellers";
								fetchBestSellers();
							}

							return true;
						}
						return false;
					}
					return false;
				}

			});
		}

	}

	/**
	 * Selecting the Bank tab this way goes through onTabChanged, which builds the bank layout.
	 */
	public void setBankTab() {
		mTabHost.setCurrentTabByTag("Bank");
	}

	/**
	 * Popup for one product, shown in two modes: the default mode offers Get, then Confirm, or
	 * Cash out when cash is too low, and share mode offers only DONE plus share buttons.
	 */
	public class ProductPopUp extends CustomPopupWindow implements
			View.OnClickListener {
		TextView prodName, prodPrice, prodDesc, insufficientText,
				purchasedNo;
		ImageView prodView, newIcon,  bestsellerView,
				share_fb, share_heyzap;
		Button getButton, cashOutBtn, confirmButton, heyzapButton;
		ProgressBar progressBar;
		ProductHelper productHelper;
		LinearLayout share_parent;

		/**
		 * type is DEFAULT_TYPE unless the four-argument constructor passes SHARE_TYPE, as the My
		 * Collection click does.
		 */
		int DEFAULT_TYPE = 0;
		int SHARE_TYPE = 1;
		int type = DEFAULT_TYPE;
		String imageUURl;

		/**
		 * Badge flags worked out in onShow from the release date and the purchase state.
		 */
		boolean isNew = false;
		boolean isBestSeller = false;
		boolean isPurchased = false;

		public ProductPopUp(View anchor, ProductHelper productHelper) {
			super(anchor, Shop.LIST_TYPE);
			this.productHelper = productHelper;
			this.type = this.DEFAULT_TYPE;
		}

		public ProductPopUp(View anchor, ProductHelper productHelper, int type,
				String imageUURl) {
			// imageUURl is kept only for the share actions, which pass it on to the share screens.
			super(anchor, Shop.LIST_TYPE);
			this.productHelper = productHelper;
			this.type = type;
			this.imageUURl = imageUURl;
		}

		@Override
		protected void onCreate() {
			LayoutInflater inflater = (LayoutInflater) anchor.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.popup, null);
			prodView = (ImageView) view.findViewById(R.id.popImage);
			bestsellerView = (ImageView) view.findViewById(R.id.popBestSeller);
			prodName = (TextView) view.findViewById(R.id.popName);
			prodPrice = (TextView) view.findViewById(R.id.popPrice);
			prodDesc = (TextView) view.findViewById(R.id.popDesc);
			purchasedNo = (TextView) view.findViewById(R.id.popPurchasedTimes);
			newIcon = (ImageView) view.findViewById(R.id.popNewIcon);
			getButton = (Button) view.findViewById(R.id.getButton);

			share_fb = (ImageView) view.findViewById(R.id.shop_fbbtn);
			share_heyzap = (ImageView) view.findViewById(R.id.shop_heyzapbtn);
			share_parent = (LinearLayout) view
					.findViewById(R.id.shop_shareparent);
			share_parent.setVisibility(View.GONE);
			share_fb.setVisibility(View.GONE);
			share_heyzap.setVisibility(View.GONE);

			share_fb.setOnClickListener(this);
			share_heyzap.setOnClickListener(this);

			cashOutBtn = (Button) view.findViewById(R.id.cashoutpopButton);
			confirmButton = (Button) view.findViewById(R.id.confirmButton);
			insufficientText = (TextView) view
					.findViewById(R.id.insufficientcash);
			progressBar = (ProgressBar) view.findViewById(R.id.rotator);
			progressBar.setBackgroundColor(Color.DKGRAY);
			heyzapButton = (Button) view.findViewById(R.id.heyzapbtn);
			getButton.setOnClickListener(this);
			cashOutBtn.setOnClickListener(this);
			confirmButton.setOnClickListener(this);
			heyzapButton.setOnClickListener(this);

			rotatorHandler = new Handler() {
				public void handleMessage(android.os.Message msg) {
					// Runs about two seconds after Confirm, hides the spinner and tells the user
					// the item is in their collection.
					if (msg.what == PURCHASE_UPDATED) {
						if (progressBar != null) {
							if (progressBar.isShown()) {
								progressBar.setVisibility(View.GONE);
							}
						}
						Toast.makeText(
								anchor.getContext(),
								"Purchase made successfully. \nTap My Collections to View",
								Toast.LENGTH_SHORT).show();

						// Items priced at 100000 or more unlock achievement 24's neighbour, id 23.
						if (productHelper.mProductPrice >= 100000) {
							OpenfeintData
									.unlock_Achievement(
											OpenfeintData
													.getAchievementID(23),
											Shop.this);
						}

						// On newer platform versions the popup stays open to offer a check-in
						// button; otherwise it recycles the image and closes at once.
						if (Utils.isOverCupcake()) {
							heyzapButton.setVisibility(View.VISIBLE);
						} else {
							heyzapButton.setVisibility(View.GONE);
							if (bitmap != null) {
								bitmap.recycle();
								bitmap = null;
								System.gc();
							}
							ProductPopUp.this.dismiss();

						}
					}

				};

			};
			setContentView(view);

		}

		@Override
		protected void onShow() {
			// Order matters: isOneweekOld may set isNew, and toCheckStatus then clears it for
			// purchased items, so a purchase count wins over the new badge.
			isOneweekOld();
			toCheckStatus();

			// Uses the bitmap that the click handler loaded just before opening the popup.
			prodView.setBackgroundDrawable(new BitmapDrawable(bitmap));
			Typeface typeface2 = Typeface.createFromAsset(getAssets(),
					"fonts/BIGTOP__.TTF");

			// Get shows only when cached cash covers the price; for example a price of 5000 with
			// 3000 cash shows Cash out and the insufficient-cash text.
			if (cashinHand >= productHelper.mProductPrice) {
				getButton.setTypeface(typeface2);
				getButton.setText(R.string.get_now_);

				cashOutBtn.setVisibility(View.GONE);
				getButton.setVisibility(View.VISIBLE);
				insufficientText.setVisibility(View.GONE);
			} else {
				cashOutBtn.setTypeface(typeface2);
				cashOutBtn.setText(R.string.cash_out);

				cashOutBtn.setVisibility(View.VISIBLE);
				getButton.setVisibility(View.GONE);
				insufficientText.setVisibility(View.VISIBLE);
			}
			// Share mode overrides the buy controls whatever the cash is, and shows the share icon
			// only on newer platform versions.
			if (type == SHARE_TYPE) {
				getButton.setTypeface(typeface2);
				getButton.setText("DONE");

				cashOutBtn.setVisibility(View.GONE);
				getButton.setVisibility(View.VISIBLE);
				insufficientText.setVisibility(View.GONE);

				prodDesc.setText("Flaunt it! Share with friends.");
				share_parent.setVisibility(View.VISIBLE);
				share_fb.setVisibility(View.VISIBLE);
				share_heyzap.setVisibility(View.VISIBLE);

				if (Utils.isOverCupcake()) {
					share_heyzap.setVisibility(View.VISIBLE);
				} else {
					share_heyzap.setVisibility(View.GONE);
				}
			}

			prodName.setText(productHelper.mProductName);
			// A non-empty price tag is shown as "$" plus the tag; otherwise the numeric price is
			// formatted as dollars.
			if (!productHelper.mPriceTag.equals(""))
				prodPrice.setText("$" + productHelper.mPriceTag);
			else
				prodPrice.setText(Utils
						.convertNumbersToDollars(productHelper.mProductPrice));
			prodDesc.setText(productHelper.mProductDesc);

			// Set again because the description set above would otherwise replace the share-mode
			// text.
			if (type == SHARE_TYPE) {
				getButton.setTypeface(typeface2);
				getButton.setText("DONE");

				cashOutBtn.setVisibility(View.GONE);
				getButton.setVisibility(View.VISIBLE);
				insufficientText.setVisibility(View.GONE);
				prodDesc.setText("Flaunt it! Share with friends.");
			}

			// The best-seller badge shows only for products flagged 1 and never inside the Best
			// Sellers list itself, where every row is one.
			if (productHelper.mBestSeller == 0
					|| LIST_TYPE.equals("Best Sellers")) {
				bestsellerView.setVisibility(View.GONE);
			} else {
				if (productHelper.mBestSeller == 1) {
					bestsellerView.setVisibility(View.VISIBLE);
					bestsellerView
							.setImageResource(R.drawable.product_info_best_seller);
				}
			}
			// A new item hides the purchase count, but the isPurchased branch below can show it
			// again.
			if (isNew) {
				newIcon.setVisibility(View.VISIBLE);
				newIcon.setImageResource(R.drawable.product_info_new);
				purchasedNo.setVisibility(View.GONE);
				purchasedNo.setVisibility(View.GONE);
			} else {
				newIcon.setVisibility(View.GONE);
			}
			// The count badge shows how many times this product has been bought.
			if (isPurchased) {
				purchasedNo.setVisibility(View.VISIBLE);
				purchasedNo
						.setBackgroundResource(R.drawable.product_info_numbers_bought);
				purchasedNo.setText(String.valueOf(productHelper.mPurchasedCounter));
			} else {
				purchasedNo.setVisibility(View.GONE);
			}
		}

		@Override
		public void onClick(View v) {
			// Get works in two steps: it first swaps itself for Confirm, and only Confirm records
			// the purchase; in share mode the same button simply closes the popup.
			if (v.getId() == R.id.getButton) {
				if (type == SHARE_TYPE) {
					dismiss();
					if (bitmap != null) {
						bitmap.recycle();
						bitmap = null;
						System.gc();
					}
				} else {
					FlurryAgent.onEvent("Shop Get button clicked", null);

					confirmButton.setVisibility(View.VISIBLE);
					confirmButton.setText(R.string.confirm);
					Typeface typeface2 = Typeface.createFromAsset(getAssets(),
							"fonts/BIGTOP__.TTF");
					confirmButton.setTypeface(typeface2);
					getButton.setVisibility(View.GONE);
				}
			} else if (v.getId() == R.id.cashoutpopButton) {
				FlurryAgent.onEvent("Shop Cash out button clicked", null);
				// Cash out closes the popup and jumps to the Bank tab so the user can turn credits
				// into cash.
				dismiss();
				setBankTab();
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
					System.gc();
				}
			} else if (v.getId() == R.id.confirmButton) {
				// Logs the category and product, hides Confirm so it cannot be pressed twice,
				// records the purchase, and shows the spinner until the delayed message arrives.
				HashMap<String, String> tabParams = new HashMap<String, String>();
				tabParams.put("Shop purchased category",
						productHelper.mCategoryName);
				tabParams.put("Shop purchased product",
						productHelper.mProductName);
				FlurryAgent.onEvent("Shop purchases type", tabParams);
				confirmButton.setVisibility(View.GONE);
				saveToMyCollections(productHelper);
				progressBar.setVisibility(View.VISIBLE);

				// The 2000 ms delay only paces the spinner; the purchase is already saved when
				// this message is posted.
				rotatorHandler.sendMessageDelayed(rotatorHandler
						.obtainMessage(PURCHASE_UPDATED), 2000);
			} else if (v.getId() == R.id.heyzapbtn) {
				FlurryAgent.onEvent("Shop Heyzap button clicked", null);
				try {
					// The check-in text uses the price tag when there is one, otherwise the
					// formatted price; any exception from the library is swallowed so the popup
					// still closes.
					if (!productHelper.mPriceTag.equals("")) {
						if (Utils.getisPro(Shop.this))
							HeyzapLib.checkin(
									anchor.getContext(),
									"Yay! Just purchased "
											+ productHelper.mProductName
											+ " for $"
											+ productHelper.mPriceTag
											+ " on the Slot Machine.\n"
											+ "\n"
											+ "Download Slot Machine from Android Market: https://market.android.com/details?id=com.zenrarel.SlotMachine.paid");
						else
							HeyzapLib
									.checkin(
											anchor.getContext(),
											"Yay! Just purchased "
													+ productHelper.mProductName
													+ " for $"
													+ productHelper.mPriceTag
													+ " on the Slot Machine.\n"
													+ "\n"
													+ "Download Slot Machine from Android Market: https://market.android.com/details?id=com.zenrarel.SlotMachine");
					} else {
						if (Utils.getisPro(Shop.this))
							HeyzapLib
									.checkin(
											anchor.getContext(),
											"Yay! Just purchased "
													+ productHelper.mProductName
													+ " for "
													+ Utils.convertNumbersToDollars(productHelper.mProductPrice)
													+ " on the Slot Machine.\n"
													+ "\n"
													+ "Download Slot Machine from Android Market: https://market.android.com/details?id=com.zenrarel.SlotMachine.paid");
						else
							HeyzapLib
									.checkin(
											anchor.getContext(),
											"Yay! Just purchased "
													+ productHelper.mProductName
													+ " for "
													+ Utils.convertNumbersToDollars(productHelper.mProductPrice)
													+ " on the Slot Machine.\n"
													+ "\n"
													+ "Download Slot Machine from Android Market: https://market.android.com/details?id=com.zenrarel.SlotMachine");
					}
				} catch (Exception e) {
				}

				// Closing here recycles the shared bitmap too, since this path does not go through
				// the click handler's own cleanup.
				dismiss();
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
					System.gc();
				}

			} else if (v.getId() == R.id.shop_heyzapbtn) {
				// Share actions pass along the name and price shown in the popup, so the text
				// matches what the user saw.
				fnHeyzapClickedShop(imageUURl,
						prodName.getText().toString(), prodPrice.getText()
								.toString());

			} else if (v.getId() == R.id.shop_fbbtn) {
				fbSelfSharePressed(imageUURl, prodName.getText().toString(),
						prodPrice.getText().toString());
			}

		}

		/**
		 * Marks a product as new for seven days after its "dd-MM-yyyy" release date.
		 */
		public void isOneweekOld() {
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
			Date myDate;
			try {
				myDate = dateFormat.parse(productHelper.mDateOfRelease);
				// Seven days is 1000*60*60*24*7 = 604,800,000 ms, which still fits in an int; the
				// product is new while release plus that span is not yet past.
				Date newDate = new Date(myDate.getTime() + (1000 * 60 * 60 * 24 * 7));
				if (newDate.getTime() >= System.currentTimeMillis()) {
					isNew = true;
				} else {
					isNew = false;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		/**
		 * A nonzero purchase flag marks the product as bought and always clears the new badge.
		 */
		public void toCheckStatus() {
			if (productHelper.mIsPurchased == 0) {
				isPurchased = false;

			} else {
				isNew = false;
				isPurchased = true;
			}
		}

	}

	/**
	 * Transfer popup whose layout and maths depend on the button that opened it: credits to cash
	 * from the cash-out button, cash to credits from the other.
	 */
	public class CashOutPopup extends CustomPopupWindow implements
			View.OnClickListener, SeekBar.OnSeekBarChangeListener {

		static final int POP_TYPE_CASH_OUT = 0;
		static final int POP_TYPE_DOLLARS = 1;

		RelativeLayout mainLayout;
		TextView headerView, titleText, leftLabel, rightLabel, leftSideValue,
				rightSideValue, changedValue, leftProgressValue,
				rightProgressValue;

		Button transferButton;
		SeekBar seekBar;
		ImageView smallImageLeftView, smallImageRightView, bigImageLeftView,
				bigImageRightView, transferArrow;
		/**
		 * Chosen in onShow from the anchor's id and read by onProgressChanged and saveTransfer.
		 */
		int type;

		public CashOutPopup(View anchor) {
			super(anchor, Shop.LIST_TYPE);
		}

		@Override
		protected void onCreate() {
			LayoutInflater inflater = (LayoutInflater) anchor.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.cashoutpopup, null);
			mainLayout = (RelativeLayout) view
					.findViewById(R.id.cashToCreditsLayout);
			headerView = (TextView) view.findViewById(R.id.popupheader);
			titleText = (TextView) view.findViewById(R.id.titletext);
			transferButton = (Button) view.findViewById(R.id.transferbutton);
			smallImageLeftView = (ImageView) view
					.findViewById(R.id.cashinhandsmall);
			smallImageRightView = (ImageView) view
					.findViewById(R.id.creditssmall);
			bigImageLeftView = (ImageView) view.findViewById(R.id.bigiconLeft);
			bigImageRightView = (ImageView) view
					.findViewById(R.id.bigiconRight);

			leftLabel = (TextView) view.findViewById(R.id.leftlabel);
			rightLabel = (TextView) view.findViewById(R.id.rightlabel);
			leftSideValue = (TextView) view.findViewById(R.id.leftsidevalue);
			rightSideValue = (TextView) view.findViewById(R.id.rightsidevalue);
			leftProgressValue = (TextView) view
					.findViewById(R.id.cashinhanddefaultvalue);
			rightProgressValue = (TextView) view
					.findViewById(R.id.creditsamount);
			transferArrow = (ImageView) view.findViewById(R.id.transferarrow);
			seekBar = (SeekBar) view.findViewById(R.id.transferslider);
			changedValue = (TextView) view.findViewById(R.id.middlevalue);
			seekBar.setOnSeekBarChangeListener(this);
			transferButton.setOnClickListener(this);
			setContentView(view);
		}

		@Override
		protected void onShow() {
			GradientDrawable gradientDrawable = Utils.drawGradient(CASH_OUT_GRADIENT);
			headerView.setBackgroundDrawable(gradientDrawable);
			Typeface typeface = Typeface.createFromAsset(getAssets(),
					"fonts/BIGTOP__.TTF");
			headerView.setTypeface(typeface);
			Typeface typeface2 = Typeface.createFromAsset(getAssets(),
					"fonts/MyriadWebPro.ttf");
			titleText.setTypeface(typeface2);
			leftLabel.setTypeface(typeface2);
			rightLabel.setTypeface(typeface2);
			leftSideValue.setTypeface(typeface2);
			rightSideValue.setTypeface(typeface2);
			changedValue.setTypeface(typeface2);
			transferButton.setTypeface(typeface);

			// Credits-to-cash mode: white text on its own background, with the slider starting at
			// the midpoint.
			if (anchor.getId() == R.id.cashinHandButton) {
				FlurryAgent.onEvent("Cash out button clicked in bank", null);
				type = POP_TYPE_CASH_OUT;
				mainLayout.setBackgroundDrawable(anchor.getContext()
						.getResources()
						.getDrawable(R.drawable.roundedcornercashout));
				headerView.setText(R.string.credits_to_cash);
				titleText.setTextColor(Color.WHITE);
				titleText
						.setText(R.string.drag_to_choose_credits_to_transfer);
				smallImageLeftView.setImageResource(R.drawable.credit_icon_small);
				smallImageRightView
						.setImageResource(R.drawable.credit_icon_small);
				bigImageLeftView.setImageResource(R.drawable.credits);
				bigImageRightView.setImageResource(R.drawable.cash_in_hand_small);
				leftLabel.setTextColor(Color.WHITE);
				leftLabel.setText("Credits Left");
				rightLabel.setTextColor(Color.WHITE);
				rightLabel.setText("Cash in Hand");
				leftSideValue.setTextColor(Color.WHITE);
				rightSideValue.setTextColor(Color.WHITE);
				leftProgressValue.setTextColor(Color.WHITE);
				leftProgressValue.setText("0");
				rightProgressValue.setTextColor(Color.WHITE);
				rightProgressValue.setText(credits + "");
				changedValue.setTextColor(Color.WHITE);
				transferArrow.setImageResource(R.drawable.tranfer_arrow);
				// Setting the progress fires onProgressChanged, which fills in the three value
				// labels before the user touches anything.
				seekBar.setProgress(50);
			} else if (anchor.getId() == R.id.dollarstoCreditsButton) {
				FlurryAgent.onEvent("Shop $->credits clicked", null);
				type = POP_TYPE_DOLLARS;
				mainLayout.setBackgroundDrawable(anchor.getContext()
						.getResources()
						.getDrawable(R.drawable.roundedcornercredits));
				headerView.setText(R.string.cash_to_credits);
				titleText.setTextColor(Color.BLACK);
				titleText.setText(R.string.drag_to_choose_an_amount_to_transfer);
				smallImageLeftView.setImageResource(R.drawable.dollar_icon_small);
				smallImageRightView
						.setImageResource(R.drawable.dollar_icon_small);
				bigImageLeftView.setImageResource(R.drawable.cash_in_hand_small);
				bigImageRightView.setImageResource(R.drawable.credits);
				leftLabel.setText("Cash in Hand");
				leftLabel.setTextColor(Color.BLACK);
				rightLabel.setText("Credits");
				rightLabel.setTextColor(Color.BLACK);
				leftSideValue.setTextColor(Color.BLACK);
				rightSideValue.setTextColor(Color.BLACK);
				leftProgressValue.setTextColor(Color.BLACK);
				leftProgressValue.setText("$0");
				rightProgressValue.setTextColor(Color.BLACK);
				rightProgressValue.setText("$" + cashinHand);
				changedValue.setTextColor(Color.BLACK);
				transferArrow.setImageResource(R.drawable.tranfer_arrow_dark);
				seekBar.setProgress(50);
			}

		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.transferbutton) {
				// The animation starts before saving, and saveTransfer then reads the values still
				// held in the popup's labels.
				dismiss();
				createAnimation();
				saveTransfer();
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

			if (type == POP_TYPE_CASH_OUT) {

				// Example with 800 credits and 250 cash at progress 50: 400 credits are used,
				// worth "$100", so the right side shows "$350" and the left "400".
				int creditsUsed = showCreditsUsed(progress);
				String dollars = convertCreditsToDollars(creditsUsed);
				String dollarsToShow = showAddedCreditsToDollars(Utils
						.convertDollarsToInt(dollars));
				leftSideValue.setText("" + getCreditsDragged(progress));
				changedValue.setText(creditsUsed + " (" + dollars + ")");
				rightSideValue.setText(dollarsToShow);
			} else {
				// Example with 300 cash and 1000 credits at progress 50: "$150" is used, worth 600
				// credits, so the right side shows 1600 and the left "$150".
				String dollarsUsed = getDollarsUsed(progress);
				int creditsMiddle = convertCreditsToDollarsPercentage(Utils
						.convertDollarsToInt(dollarsUsed));
				leftSideValue.setText("" + getDollarsDragged(progress));
				changedValue.setText(dollarsUsed + " (" + creditsMiddle + ")");
				int creditsLocal = convertDollarsToCredits(creditsMiddle);
				rightSideValue.setText(creditsLocal + "");
			}
		}

		/**
		 * Four credits make one dollar, divided as integers before the result becomes a double; 10
		 * credits give 2, shown as "$2" with no decimals.
		 */
		public String convertCreditsToDollars(int credits) {
			double d = credits / 4;
			NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
			nf.setMinimumFractionDigits(0);
			nf.setMaximumFractionDigits(0);
			return nf.format(d);
		}

		/**
		 * Parsing the progress as a double keeps the division from being an integer one: 50 /
		 * 100.0 * 800 = 400.
		 */
		public int showCreditsUsed(int progress) {
			int creditsFrmPref = Utils
					.getCreditsValueFromPref(anchor.getContext());
			return (int) (Double.parseDouble(progress + "") / 100 * creditsFrmPref);
		}

		/**
		 * Adds the converted dollars to the cash in preferences and formats the total as whole US
		 * dollars.
		 */
		public String showAddedCreditsToDollars(int dollars) {
			int cashinHand = Utils
					.getCashValueFromPref(anchor.getContext())
					+ dollars;
			double d = cashinHand;
			NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
			nf.setMinimumFractionDigits(0);
			nf.setMaximumFractionDigits(0);
			return nf.format(d);
		}

		/**
		 * Credits left after the transfer, from the unused share of the slider: at progress 30
		 * with 800 credits, 70% stays, so 560.
		 */
		public int getCreditsDragged(int progress) {
			int newProg = 100 - progress;
			int creditsFrmPref = Utils
					.getCreditsValueFromPref(anchor.getContext());
			int percentage = (int) (Double.parseDouble(newProg + "") / 100 * creditsFrmPref);
			return percentage;
		}

		/**
		 * Despite its name it adds the given amount to the credits in preferences, giving the
		 * credit total after the transfer.
		 */
		public int convertDollarsToCredits(int credits) {
			int creditsFrmPref = Utils
					.getCreditsValueFromPref(anchor.getContext());
			int creditsValue = credits + creditsFrmPref;
			return creditsValue;
		}

		/**
		 * One dollar buys four credits, the inverse of convertCreditsToDollars.
		 */
		public int convertCreditsToDollarsPercentage(int dollars) {
			return dollars * 4;
		}

		/**
		 * Cash left after the transfer, formatted as whole dollars: progress 30 with 300 cash
		 * leaves 70%, shown as "$210".
		 */
		public String getDollarsDragged(int progress) {
			int newPrg = 100 - progress;
			int cashinHand = Utils
					.getCashValueFromPref(anchor.getContext());
			double percentage = Double.parseDouble(newPrg + "") / 100
					* cashinHand;
			NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
			nf.setMinimumFractionDigits(0);
			nf.setMaximumFractionDigits(0);
			return nf.format(percentage);

		}

		/**
		 * Cash moved by the transfer: progress 30 with 300 cash gives "$90".
		 */
		public String getDollarsUsed(int progress) {

			int cashinHand = Utils
					.getCashValueFromPref(anchor.getContext());
			double percentage = Double.parseDouble(progress + "") / 100
					* cashinHand;
			NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
			nf.setMinimumFractionDigits(0);
			nf.setMaximumFractionDigits(0);
			return nf.format(percentage);
		}

		/**
		 * Saves by reading the formatted labels back into numbers, so the label formats and the
		 * parsing must agree; it relies on the bank value views that createBankLayout looked up.
		 */
		public void saveTransfer() {
			FlurryAgent.onEvent("Shop Cashout transfer", null);
			if (type == POP_TYPE_CASH_OUT) {
				// Credits to cash: the right label holds the new cash total and the left label the
				// credits remaining, and both go into preferences.
				mCashInhandValue.setText(rightSideValue.getText().toString());
				cashinHand = Utils.convertDollarsToInt(rightSideValue.getText()
						.toString());
				mCashTitleView.setText("Cash "
						+ Utils.convertNumbersToDollars(cashinHand));
				Utils.saveCashInHandValue(cashinHand, anchor.getContext());
				mCreditsValue.setText(leftSideValue.getText().toString());
				int creditLeft = Integer.parseInt(leftSideValue.getText()
						.toString());
				credits = creditLeft;
				Utils.saveCreditsInPrefs(credits, anchor.getContext());
				setBankValues();
			} else {
				// Cash to credits: the right label holds the new credit total and the left label
				// the cash remaining.
				mCreditsValue.setText(rightSideValue.getText().toString());
				credits = Integer.parseInt(rightSideValue.getText().toString());
				Utils.saveCreditsInPrefs(credits, anchor.getContext());
				mCashInhandValue.setText(leftSideValue.getText().toString());
				cashinHand = Utils.convertDollarsToInt(leftSideValue.getText()
						.toString());
				mCashTitleView.setText("Cash "
						+ Utils.convertNumbersToDollars(cashinHand));
				int cashLeft = Utils.convertDollarsToInt(leftSideValue
						.getText().toString());
				cashinHand = cashLeft;
				Utils.saveCashInHandValue(cashinHand, anchor.getContext());
				setBankValues();
			}
		}
	}

	/**
	 * Worker that does the database read for the current LIST_TYPE and posts the matching success
	 * code; a null result posts nothing, so the list stays as it was.
	 */
	public class FetchFromDBThread extends Thread {

		@Override
		public void run() {

			if (LIST_TYPE.equals("My Collection")) {
				collectionsList = mSlotDBManager.getMyCollections();
				if (collectionsList != null) {
					mDataFecthHandler.sendMessage(mDataFecthHandler
							.obtainMessage(DB_FETCH_SUCCESS_COlLECTION));
					Log.d("SlotmachineShop", "Collections loaded");
				}

			} else if (LIST_TYPE.equals("Shop")) {
				mCategoryHelpersList = mSlotDBManager.getCategoriesFromDB();
				if (mCategoryHelpersList != null) {
					mDataFecthHandler.sendMessage(mDataFecthHandler
							.obtainMessage(DB_FETCH_SUCCESS_CATEGORIES));
					Log.d("SlotmachineShop", "Categories loaded");
				}
			}

			else if (LIST_TYPE.equals("Best Sellers")) {
				bestSellerList = mSlotDBManager.getBestSellers();
				if (bestSellerList != null) {
					mDataFecthHandler.sendMessage(mDataFecthHandler
							.obtainMessage(DB_FETCH_SUCCESS_BEST_SELLERS));
					Log.d("SlotmachineShop", "Best Sellers loaded");
				}
			} else if (LIST_TYPE.equals("Product")) {
				// "Product" mode reloads one category's products by catID, used after a purchase
				// so purchase flags and counts show up.
				mProductList = mSlotDBManager.getProductsFromDB(catID);
				if (mProductList != null) {
					mDataFecthHandler.sendMessage(mDataFecthHandler
							.obtainMessage(DB_FETCH_SUCESS_PRODUCTS_LIST));
				}

			}

		}
	}

	/**
	 * Turns dp into pixels with the screen density and truncates; 56dp at density 1.5 gives 84px.
	 */
	public int convertDensityPixel(int dip) {
		float scale = getResources().getDisplayMetrics().density;
		return (int) (dip * scale);
	}

	/**
	 * Stores each category and then its products; the category id arrives as a string and must
	 * parse as an int.
	 */
	public static void insertCategories(
			ArrayList<CategoryHelper> categoryHelpers) {
		for (int i = 0; i < categoryHelpers.size(); i++) {
			mSlotDBManager.insertIntoCategoryTable((Integer.parseInt(categoryHelpers.get(i).mCategoryId)),
					categoryHelpers.get(i).mCategoryName, categoryHelpers
							.get(i).mCategoryImageUrl, categoryHelpers.get(i).mCategoryDescription,
					categoryHelpers.get(i).mAvailability,categoryHelpers.get(i).mCatVersion);
			insertProducts(categoryHelpers.get(i).mProductArrayList);
		}
	}

	/**
	 * Sets the best-seller flag only on ids already stored as products; the others are skipped.
	 */
	public static void updateBestSellersFlag(ArrayList<Integer> prodcutIds) {
		for (int i = 0; i < prodcutIds.size(); i++) {
			if (mSlotDBManager.checkProductExist(prodcutIds.get(i)))
				mSlotDBManager.updateBestSeller(prodcutIds.get(i));
		}
	}

	/**
	 * Copies purchase counters onto products that already exist locally, using the counters given
	 * for each product id.
	 */
	public static void updateCollections(ArrayList<ProductHelper> list) {
		for (int i = 0; i < list.size(); i++) {
			if (mSlotDBManager.checkProductExist(list.get(i).mProductId))
				mSlotDBManager.updatePurchasesForUninstalledApp(
						list.get(i).mProductId, list.get(i).mPurchasedCounter);
		}
	}

	/**
	 * Writes every product row with all its fields; an empty list writes nothing.
	 */
	public static void insertProducts(ArrayList<ProductHelper> productHelpers) {
		if (productHelpers.size() > 0) {

			for (int i = 0; i < productHelpers.size(); i++) {
				mSlotDBManager.insertIntoProductsTable(
						productHelpers.get(i).mProductId,
						productHelpers.get(i).mProductName,
						productHelpers.get(i).mProdCategoryId,
						productHelpers.get(i).mCategoryName,
						productHelpers.get(i).mProductPrice,
						productHelpers.get(i).mQtyInStore,
						productHelpers.get(i).mQtySold,
						productHelpers.get(i).mDateOfRelease,
						productHelpers.get(i).mProductDesc,
						productHelpers.get(i).mProductImageUrl,
						productHelpers.get(i).mAvailability,
						productHelpers.get(i).mProdVersion,
						productHelpers.get(i).mBestSeller,
						productHelpers.get(i).mPriceTag);
			}
		}
	}

	/**
	 * Records the purchase in the database first, then reloads the current list so that it
	 * reflects the purchase; outside Best Sellers the list switches to that product's category.
	 */
	public void saveToMyCollections(ProductHelper productHelper) {

		if (LIST_TYPE.equals("Best Sellers")) {
			LIST_TYPE = "Best Sellers";
			mSlotDBManager.updatePurchase(productHelper.mProductId);
			fetchBestSellers();
		}

		else {
			LIST_TYPE = "Product";
			// catID must be set before the thread starts, since the thread reads it in "Product"
			// mode.
			catID = productHelper.mProdCategoryId;
			mSlotDBManager.updatePurchase(productHelper.mProductId);
			fetchFromDBAfterPurchase();
		}
		// Runs after the database update, taking the price from cash and adding it to the purchase
		// total.
		updatePreferenceForPucrhases(productHelper);
	}

	private void updatePreferenceForPucrhases(ProductHelper productHelper) {
		SharedPreferences myPrefs = mContext.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		int purchasedAmount = myPrefs.getInt("purchases", 0);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		// Example: an earlier purchase total of 5000 and a price of 2000 store 7000, while 10000
		// cash drops to 8000.
		int totalAmount = purchasedAmount + productHelper.mProductPrice;
		prefsEditor.putInt("purchases", totalAmount);
		prefsEditor.commit();
		cashinHand = Utils.getCashValueFromPref(this)
				- productHelper.mProductPrice;
		Utils.saveCashInHandValue(cashinHand,
				this);
		mCashTitleView.setText("Cash "
				+ Utils.convertNumbersToDollars(cashinHand));
		// Refreshes the cached fields so the next popup compares prices against the lowered cash.
		getExtrasFromIntentAndPrefs();
		// Marks the purchases as due for upload, to be picked up by the upload path.
		Utils.updateShouldUploadFirst(this,
				true);
	}

	public void fetchFromDBAfterPurchase() {
		FetchFromDBThread fetchFromDBThread = new FetchFromDBThread();
		fetchFromDBThread.start();
	}

	/**
	 * The same blink animation runs on both bank icons, and its listener colours the bank texts
	 * while it plays.
	 */
	public void createAnimation() {
		BlinkAnimation blinkAnimation = new BlinkAnimation(3, false);
		blinkAnimation.setAnimationListener(this);
		blinkAnimation.setInterpolator(new DecelerateInterpolator());
		blinkAnimation.setDuration(2000);
		mCashInHandImage.startAnimation(blinkAnimation);
		mCreditsImage.startAnimation(blinkAnimation);
	}

	/**
	 * Writes the encrypted collection JSON to a fixed file in a "Slotmachine" folder on external
	 * storage, creating the folder if needed; write errors are only logged.
	 */
	public void writeJSONToSDCard(JSONObject jsonObject) {
		try {
			if (Environment.getExternalStorageState()
					.equals(Environment.MEDIA_MOUNTED)) {
				slotMachine = new File(
						Environment.getExternalStorageDirectory(),
						"Slotmachine");
			}

			if (!slotMachine.exists()) {
				slotMachine.mkdirs();
			}

			File root = Environment.getExternalStorageDirectory();
			String path = root.toString() + "/Slotmachine" + "/";

			// Nothing is written when the storage root is not writable.
			if (root.canWrite()) {
				File jsonFile = new File(path, "Slotmachinecollections.json");
				FileWriter fileWriter = new FileWriter(jsonFile);
				BufferedWriter out = new BufferedWriter(fileWriter);
				String encryptString = null;
				try {
					encryptString = SimpleCrypto.encrypt(
							"YOUR_ENCRYPTION_KEY", jsonObject.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				out.write(encryptString);
				out.close();
				fileWriter.close();
			}
		} catch (IOException e) {
			Log.e("SlotmachineShop",
					"Could not write file " + e.getMessage());
		}
	}

	/**
	 * Marks each product id from the uploaded "products" array as no longer pending; ids must
	 * parse as ints, and a JSON error stops at the first bad entry.
	 */
	public void updatePendingValuesInDB(JSONObject jsonObject) {
		try {
			JSONArray pendingProducts = jsonObject.getJSONArray("products");
			if (pendingProducts != null) {
				if (pendingProducts.length() > 0) {

					for (int i = 0; i < pendingProducts.length(); i++) {
						String productId = pendingProducts.getJSONObject(i)
								.getString("id");
						mSlotDBManager.updatePendingPurchases(Integer
								.parseInt(productId));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stores the shop version together with the current time, which restarts the cache expiry
	 * window used by fetchAllItemsFromServer.
	 */
	public static void addSharedPreferences(int shopVersion) {
		SharedPreferences myPrefs = mContext.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putInt("shopver", shopVersion);
		prefsEditor.putLong("time", System.currentTimeMillis());
		prefsEditor.commit();
	}

	/**
	 * Restarts the cache expiry window without changing the version.
	 */
	public static void addSharedPreferencesForTime() {
		SharedPreferences myPrefs = mContext.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putLong("time", System.currentTimeMillis());
		prefsEditor.commit();
	}

	/**
	 * Storing zero makes the cache count as expired, so the next Shop fetch goes to the server.
	 */
	public static void addSharedPrefForTime() {
		SharedPreferences myPrefs = mContext.getSharedPreferences("PlayGame",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putLong("time", 0);
		prefsEditor.commit();
	}

	/**
	 * Reads the stored shop version, 0 when none has been saved, and keeps it in mShopVersion.
	 */
	public int getShopVersion() {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"PlayGame", Context.MODE_PRIVATE);
		mShopVersion = sharedPreferences.getInt("shopver", 0);
		return mShopVersion;
	}

	/**
	 * Returns the stored fetch time; the default of 0 means a first run always counts as expired.
	 */
	public static long getTimeOfPreferenceCreation() {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"PlayGame", Context.MODE_PRIVATE);
		time = sharedPreferences.getLong("time", 0);
		return time;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (!isUploaded) {
				uploadPurchaseToServer();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void uploadPurchaseToServer() {
		UploadPurchasesThread purchasesThread = new UploadPurchasesThread();
		purchasesThread.start();
	}

	/**
	 * Backs up collection ids to external storage when there is storage, then uploads pending
	 * purchases when online and reports the result to the handler.
	 */
	public class UploadPurchasesThread extends Thread {
		JSONObject jsonObject = null;

		@Override
		public void run() {
			// Set at the start of the run, so a later back press does not start a second upload
			// even while this one is still running.
			isUploaded = true;
			if (Utils.hasStorage()) {
				JSONObject object = mSlotDBManager
						.getCollectionsProductIds();
				// The backup is written only when the collection object has at least one entry.
				if (object.length() > 0) {
					writeJSONToSDCard(object);
				}
			}

			if (Utils.isNetworkAvailable(Shop.this)) {
				jsonObject = mSlotDBManager.getCachedProductIds();
				// A missing or null "products" key means nothing to upload and no message is
				// posted.
				if (jsonObject.isNull("products")) {
					Log.d("SlotmachineShop", "No purchases for upload.");
				} else {
					try {
						HttpResponse httpResponse = HttpUtils.uploadJSON(
								"http://store.example/purchases", jsonObject,
								appId, Utils.getUUID(Shop.this),
								getShopVersion(), Utils.getUUID_key(Shop.this), Shop.this);
						// Only a 200 status marks the purchases as uploaded; any other status
						// posts UPLOAD_FAILED, and a null response or status line posts nothing.
						if (httpResponse != null) {
							if (httpResponse.getStatusLine() != null) {
								if (httpResponse.getStatusLine()
										.getStatusCode() == 200) {
									updatePendingValuesInDB(jsonObject);
									mDataFecthHandler
											.sendMessage(mDataFecthHandler
													.obtainMessage(UPLOAD_SUCCESS));
								} else {
									mDataFecthHandler
											.sendMessage(mDataFecthHandler
													.obtainMessage(UPLOAD_FAILED));
								}
							}
						} 
					} catch (ClientProtocolException e) {
						mDataFecthHandler.sendMessage(mDataFecthHandler.obtainMessage(UPLOAD_FAILED));
						e.printStackTrace();
					} catch (IOException e) {
						mDataFecthHandler.sendMessage(mDataFecthHandler.obtainMessage(UPLOAD_FAILED));
						e.printStackTrace();
					}
				}
			} else {
				mDataFecthHandler.sendMessage(mDataFecthHandler
						.obtainMessage(UPLOAD_FAILED));
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (Utils.getisPro(this)) {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY_PRO");
		} else {
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		}
	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		removeAd();
		extrasOnPause();
		WriteSlotValuesThread slotValuesThread = new WriteSlotValuesThread();
		slotValuesThread.start();
		// The database is closed here and opened again in onResume, so no fetch should be running
		// across a pause.
		if(mSlotDBManager!=null && mSlotDBManager.isDBOpen()) mSlotDBManager.closeDB();
		super.onPause();
		OpenFeint.onPause(); 
		// Adds the seconds since onResume to the stored "SystemMillisec" total; 90,500 ms adds 90.
		Utils.saveLongtoPref(this,"SystemMillisec", Utils.getLongfromPref(this,"SystemMillisec")+((Math.abs(System.currentTimeMillis()-SystemMillisec)/1000)));
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		mCashInhandTitle.setTextColor(Color.BLACK);
		mCashInhandValue.setTextColor(Color.BLACK);
		mCreditsTitle.setTextColor(Color.BLACK);
		mCreditsValue.setTextColor(Color.BLACK);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		mCashInhandTitle.setTextColor(Color.parseColor("#007F03"));
		mCashInhandValue.setTextColor(Color.parseColor("#007F03"));
		mCreditsTitle.setTextColor(Color.parseColor("#93000B"));
		mCreditsValue.setTextColor(Color.parseColor("#93000B"));
	}

	/**
	 * Writes an encrypted snapshot of the player's scores, balances and game counters to external
	 * storage, off the main thread.
	 */
	public class WriteSlotValuesThread extends Thread {

		@Override
		public void run() {
			writeSlotValuesToSdcard();
		}

		private void writeSlotValuesToSdcard() {
			if (Utils.hasStorage()) {
				String username = Utils
						.getUserNameV5FromPrefs(Shop.this);
				// A missing user name or country code is stored as an empty string instead of
				// null.
				if (username == null) {
					username = "";
				}
				String countrycode = Utils
						.getCountryCode(Shop.this);
				if (countrycode == null) {
					countrycode = "";
				}
				String alltime = String.valueOf(Utils
						.getCreditsValueFromPref(mContext));
				String dailyscore = String.valueOf(Utils
						.getDailyScore(mContext));
				String weeklyscore = String.valueOf(Utils
						.getWeeklyScore(mContext));
				String monthlyscore = String.valueOf(Utils
						.getMonthlyScore(mContext));
				String networth = String.valueOf(Utils
						.calculateNetworth(mContext));
				String cashinhand = String.valueOf(Utils
						.getCashValueFromPref(mContext));
				String purchasevalue = String.valueOf(Utils
						.getValueOfPurchases(mContext));

				// RecoveryManager.buildJSONData takes its values by position, so the order of
				// these arguments must match it.
				JSONObject jsonObject = RecoveryManager.buildJSONData(username,
						countrycode, dailyscore, weeklyscore, monthlyscore,
						alltime, networth, cashinhand, purchasevalue, ""
								+ Utils.getIntfromPref(
										Shop.this, "nJackpotCounter"), ""
								+ Utils.getIntfromPref(Shop.this,

								"nFreeSpinCounter"), ""
								+ Utils.getIntfromPref(Shop.this,

								"nSuperSpinnerCounter"), ""
								+ Utils.getIntfromPref(Shop.this,

								"nSuperJackpotCounter"), ""
								+ Utils.getIntfromPref(Shop.this,

								"nSundayBonusCounter"), ""
								+ Utils.getIntfromPref(Shop.this,

								"nthree_in_row"), ""
								+ Utils.getIntfromPref(Shop.this,

								"nFivehundredSpinCounter"), ""
								+ Utils.getIntfromPref(Shop.this,

								"nhorseGameCounter"), ""
								+ Utils.getIntfromPref(Shop.this,

								"npokerGameCounter"), ""
								+ Utils.getIntfromPref(Shop.this,

								"nbonusGameCounter"), ""
								+ Utils.getIntfromPref(Shop.this,
								"forSavingSuperJackpotValue"));

				String encryptString = null;
				try {
					encryptString = SimpleCrypto.encrypt(
							"YOUR_ENCRYPTION_KEY", jsonObject.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				RecoveryManager.writeJsonToSD(encryptString, Shop.this);

			}
		}
	}

	/**
	 * Adds up SlotDBManager's purchased value for each product in the list; an empty list gives 0.
	 */
	public static int getNetworthParams(ArrayList<ProductHelper> collectionList) {
		int totalAmount = 0, totalAmountEach;
		for (int i = 0; i < collectionList.size(); i++) {
			totalAmountEach = mSlotDBManager
					.calculatePurchasedValue(collectionList.get(i).mProductId);
			totalAmount = totalAmount + totalAmountEach;
		}
		return totalAmount;
	}

	@Override
	protected void onResume() {
		setUpAd();
		extrasOnResume();
		if (!Utils.getisPro(this)) {
			try {
			AdLibrary.getInterstitialAds(this, SlotConstants.adLibDefaultParams,
					PlayGame.configFile);}catch(Exception e){}
		}
		// mSlotDBManager is static and created in onCreate, but it is built again here if it is
		// null.
		if (mSlotDBManager == null)
			mSlotDBManager = new SlotDBManager(mContext);
		if (mSlotDBManager != null && !mSlotDBManager.isDBOpen())
			mSlotDBManager.openDataBase();
		super.onResume();
		OpenFeint.onResume();
		// Start time for the seconds that onPause adds on.
		SystemMillisec = System.currentTimeMillis();
	}

	/**
	 * The banner view is shared through PlayGame and added to this screen's ad layout; onPause
	 * removes it again, so the same view is never left in two parents.
	 */
	private void setUpAd() {
		if (!Utils.getisPro(this) && PlayGame.adBannerView != null)
		{
			try{
				AdLibrary.onResume();
		         adLayout.addView(PlayGame.adBannerView);
				}
				catch(Exception e){
				        e.printStackTrace();
			}}
	}
	/**
	 * Detaches the shared banner and pauses the ad library; any failure is only printed.
	 */
	private void removeAd() {
		if (!Utils.getisPro(this) && PlayGame.adBannerView != null)
		{
			try{
				AdLibrary.onPause();
				adLayout.removeView(PlayGame.adBannerView);}
				catch(Exception e){
			e.printStackTrace();}}
	}
	/**
	 * Adds the seconds since extrasOnResume to the total play time kept by Utils.
	 */
	private void extrasOnPause() {
		Utils.saveTimePlayed(this,Utils.getTimePlayed(this) + (System.currentTimeMillis() - oldertimeStamp) / 1000);
	}

	private void extrasOnResume() {
		oldertimeStamp = System.currentTimeMillis();
	}
	/**
	 * Opens the sharing screen with the item's image, name and price, flagged as coming from the
	 * shop.
	 */
	void fbSelfSharePressed(String imageUURl,String itemName, String itemCost) {
		parameterisedFlurry("Get Xtras", "FB Share Clicked", "Shop");
		Intent fb_intent = new Intent(Shop.this, ShareOnFacebook.class);
		fb_intent.putExtra("isFromShop", true);
		fb_intent.putExtra("imageUrl", imageUURl);
		fb_intent.putExtra("imageName", itemName);
		fb_intent.putExtra("imageCost", itemCost);
		startActivity(fb_intent);
	}

	/**
	 * Posts a check-in naming the item and its displayed price, with text that depends on the pro
	 * flag; library errors are swallowed.
	 */
	public void fnHeyzapClickedShop(String imageUURl,String itemName, String itemCost) {
		FlurryAgent.onEvent("Shop Heyzap button clicked", null);
		try {
			if (Utils.getisPro(Shop.this))
				HeyzapLib
						.checkin(
								Shop.this,
								"Purshased Shop item "
										+ itemName + " worth " + itemCost
										+ "Download Slot Machine from Android Market: https://market.android.com/details?id=com.zenrarel.SlotMachine.paid");
			else
				HeyzapLib
						.checkin(
								Shop.this,
								"Purshased Shop item "
										+ itemName + " worth " + itemCost
										+ "Download Slot Machine from Android Market: https://market.android.com/details?id=com.zenrarel.SlotMachine");

		} catch (Exception e) {
		}
	}
	
	/**
	 * Sends one analytics event with a single key and value.
	 */
	void parameterisedFlurry(String event, String parametertitle,
			String parametervalue) {
		HashMap<String, String> Parameters = new HashMap<String, String>();
		Parameters.put(parametertitle, parametervalue);
		FlurryAgent.onEvent(event, Parameters);
	}
}
