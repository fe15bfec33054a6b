package com.valdedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.UUID;

/**
 * Customer Publisher SDK activity.
 * @version 1.2
 *
 */
public class Publisher extends Activity {
	private static final String TAG = "Publisher";
	
	/**
	 * Callback for checking offers availability
	 */
	public interface PublisherListener {
		
		/**
		 * Called when offers availability is defined
		 * @param isOffersAvailable - true if offer is available
		 */
		void isOffersAvailable(boolean isOffersAvailable);
	}
     
	
	/**
	 * SDK version
	 */
	public static final String SDK_VERSION = "1.2";
	
	/**
	 * OS name
	 */
	private static final String OS_NAME = "Android";	
	
	/**
	 * URL to make request to
	 */
	public static final String SERVER_URL =
			"https://panel.offers.example/network-node/impression?appId=%s&userId=%s&panelId=10&countryCode=%s&sdk=%s&deviceName=%s&osName=%s&osVersion=%s&screenDensity=%s";
	
	/**
	 * Relative offer link
	 */
	private static final String OFFER_URL = "network-node/offer-details";
	
	/**
	 * Magic link for open offers in external browser
	 */
	private static final String EXTERNAL_BROWSER_WORD = "#openextwin";
	
	/**
	 * Connection timeout, in milliseconds
	 */
	private static final int CONNECTION_TIMEOUT = 10000;
	
	/**
	 * Wait timeout, in milliseconds
	 */
	private static final int WAIT_TIMEOUT = 10000;
	
	/**
	 * Application id value
	 */
	private static String applicationId;
	
	/**
	 * Device ID value
	 */
	private static String deviceId;
	
	/**
	 * Device's density
	 */
	private static String density = "";
	
	/**
	 * ID for check for retry dialog
	 */
	private static final int RETRY_DIALOG = 1;

	/**
	 * Retry question for user
	 */
	private static final String TRY_AGAIN_STRING = "Service unavailable. Try again?";
	
	/**
	 * Country code value
	 */
	private static String countryCode;
	
	// Request load UUID trackId
	private static String trackId = null;
	private long currTime;
	private long delTimeLimit;
	
	/**
	 * WebView which is used for offer webpage showing
	 */
	private WebView webView;
	
	/** 
	 * Flag which determines from which page offer link was called
	 */
	private boolean isOfferLink;
	
	/**
	 * Progress bar. Using during loading
	 */
	private ProgressBar progress;
  	
	String guid;
  	
	//The local DataBase
  	private SQLiteDatabase myDatabase;
  	Button crossButton;
  	
	
	private final long MILLIS_IN_ONE_DAY = 86572722;
	private final int DAYS_COUNT = 7;
	
	private boolean isOnCreateCalled = false;
	
	/**
	 * ID for check for exit dialog
	 */
	private final int EXIT_DIALOG = 2;
	
	private Handler handler = new Handler();
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		isOnCreateCalled = true;
		
		// Init data
		initData(this.getApplicationContext());
		
		// 7 days in millisecond
		delTimeLimit = DAYS_COUNT*MILLIS_IN_ONE_DAY;
		
		myDatabase = openOrCreateDatabase("radium.db", Context.MODE_PRIVATE, null);
		myDatabase.execSQL("Create table if not exists radium (id integer primary key autoincrement,time integer,track_id text)");
		
		// Disabling of title of the activity layout
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		RelativeLayout root = new RelativeLayout(this);
		
		RelativeLayout.LayoutParams rootWebViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 
				RelativeLayout.LayoutParams.FILL_PARENT);
		
		WebView webView = new WebView(this);
		webView.setWebViewClient(new CPIWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setPluginsEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		
		this.webView = webView;
		
		root.addView(webView, rootWebViewParams);
		
		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		ProgressBar progress = new ProgressBar(this);
		this.progress = progress;
		
		root.addView(progress, progressParams);
		setContentView(root);
		
		// Checking internet connection
		if(checkInternetConnection()) {
			// Loading webpage
			webView.loadUrl(getUrl());
		} else {
			showDialog(RETRY_DIALOG);
		}
		
		//Removal of uuids happen now inside onPageFinished in CPIWebViewClient
	}

	/**
	 * Show progress
	 */
	private void showProgress() {
		if(progress != null) {
			progress.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Hide progress
	 */
	private void hideProgress() {
		if(progress != null) {
			progress.setVisibility(View.GONE);
		}
	}
	       
	
	/**
	 * Init required data
	 * 
	 * @param context - Context for initialization data
	 */
	private static void initData(final Context context) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo ai;
		Bundle bundle;
		try {
			ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if(ai != null && ai.metaData != null) {
				bundle = ai.metaData;		
			
				String appID = bundle.getString("APPLICATION_ID");
				if(appID == null || appID.equals(""))
				{
					return;
				}
				applicationId = appID.trim();
			}
		} catch (Exception e) {
			Log.e(TAG, "Init data error: " + e.getMessage());
			return;
		}
		
		if(deviceId == null) {
			TelephonyManager telephonyManager =  (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if(telephonyManager != null) {
				deviceId = telephonyManager.getDeviceId();
			}
			
			//Empty or zero device ids are treated as missing and replaced by the Android Id
			if(deviceId != null
					&& (deviceId.length() == 0 
							|| deviceId.equals("0") 
							|| deviceId.equals("000000000000000"))){
				deviceId = null;
			}
			
			if(deviceId == null)
				deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(), 
				android.provider.Settings.Secure.ANDROID_ID);
			
			if(deviceId == null) {
				Log.e(TAG, "Init data error: deviceId is NULL");
				return;
			}
		}	
		
		// Getting screen density
		WindowManager wind = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if(wind != null) {
			DisplayMetrics outDisplayMetrics = new DisplayMetrics();
			Display dis = wind.getDefaultDisplay();
			dis.getMetrics(outDisplayMetrics);
			
			if(outDisplayMetrics != null) {
				density = outDisplayMetrics.widthPixels +  "x" + outDisplayMetrics.heightPixels;
			}		
		}
		
		// Getting country code
		countryCode = Locale.getDefault().getCountry();
	}

	/**
	 * Generate url request for web page
	 * @return - url request in string format
	 */
	private static String getUrl() {	
		// Generation of trackId
		UUID uuid = UUID.randomUUID();
		trackId = uuid.toString();
		trackId = trackId.trim().toLowerCase();
		Log.d("Track id----->",trackId+"");
		Log.i(TAG, String.format(SERVER_URL, applicationId, deviceId, countryCode, SDK_VERSION, Build.DEVICE, OS_NAME, Build.VERSION.SDK_INT, density) + (null == trackId ? "" : "&trackId=" + trackId));
		
		return String.format(SERVER_URL, applicationId, deviceId, countryCode, SDK_VERSION, Build.DEVICE, OS_NAME, Build.VERSION.SDK_INT, density) + (null == trackId ? "" : "&trackId=" + trackId);
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		  if(webView != null && webView.canGoBack()) {

			// Checking is back from offer link
			String currentUrl = webView.getUrl();
			if(this.isOfferLink && currentUrl != null) {
				// Checking is back from offer link
				if(currentUrl.contains(OFFER_URL)) {
					this.isOfferLink = false;
					webView.goBack();
					
					return true;
				}
			}
		 }
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		this.webView = null;
		this.progress = null;
	}
	
	private class CPIWebViewClient extends WebViewClient {
       
       @Override
       public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	   
    	   if(url != null && url.contains(OFFER_URL)) {
       		Publisher.this.isOfferLink = true;
       	   }
    	   
    	   if(url != null && url.contains(EXTERNAL_BROWSER_WORD)) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(browserIntent);
    	   } else {
    		   view.loadUrl(url);
    	   }

    	   return true;
       }
       
       
       
       
       @Override
       public void onReceivedError(WebView view, int errorCode, final String description,
		String failingUrl) {

		super.onReceivedError(view, errorCode, description, failingUrl);
		
		try {
			hideProgress();
			Publisher.this.webView.loadUrl("about:blank");
			showDialog(RETRY_DIALOG);
		}catch (Exception e){
			e.printStackTrace();
		}
		
	}
       
	@Override
		public void onPageFinished(WebView view, String url) {
			
			super.onPageFinished(view, url);
			hideProgress();
			long time = System.currentTimeMillis();
			
			Log.d(TAG, "Time to be inserted--->"+time);
			myDatabase.execSQL("Insert into radium (time, track_id) values (" + time+",'"+trackId+"')");
			delTrackIds();
		}
	
	
	@Override
	public void onPageStarted (WebView view, String url, Bitmap favicon){
		super.onPageStarted(view, url, favicon);
		showProgress();
	}
	}
	
	@Override
	protected Dialog onCreateDialog(int ID) {
		Dialog dialogToBeShown = null;
		if(ID == RETRY_DIALOG) {
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder
					.setMessage(TRY_AGAIN_STRING)
					.setCancelable(false)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, final int id) {
								if(Publisher.this.webView != null) {
									dialog.cancel();
									
									if(checkInternetConnection()) {
										Publisher.this.webView.loadUrl(getUrl());
									} else {
										
									 handler.post(new Runnable() {
										
										@Override
										public void run() {
											showDialog(RETRY_DIALOG);
										}
									}); 
									}
								}
							}
					})
					.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							Publisher.this.finish();
						}
					})
					;// end setNegativeButton
			dialogToBeShown = alertDialogBuilder.create();
		}
		
		return dialogToBeShown;
	}
	
	/**
	 * Checking internet connection
	 * 
	 * @return true if connected to internet
	 */
	private boolean checkInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return (ni != null && ni.isAvailable() && ni.isConnected());
	}
	
	/**
	 * Static method for checking availability of Customer Publisher SDK
	 *  
	 * @param context - cotntext to check offers from
	 * @return - is offers available, true - available
	 */		   		
	public static boolean offersAvailable(final Context context) {
		trackId = null;  
		initData(context);
		
		for(int i = 0; i < 3; i++) {
			HttpURLConnection urlConnection = null;
			
			try {
				URL url = new URL(Publisher.getUrl());  
				urlConnection = (HttpURLConnection) url.openConnection();  
				urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
				urlConnection.setReadTimeout(CONNECTION_TIMEOUT);
				urlConnection.setRequestMethod("GET");

				int responseCode = urlConnection.getResponseCode();
				if(responseCode == 200) {
					return true;
				} else if(responseCode == 206){
					return false;
				}
			} catch (Exception e) {
				Log.e(TAG, "Exception: " + e.getMessage());
			} finally {
				if(urlConnection != null) {
					urlConnection.disconnect();
				}  
			}
		}
		
		return false;
	}  
	
	/**
	 * Static method for asynchronous checking availability of Customer Publisher SDK
	 *  
	 * @param context - context to check offers from
	 * @param listener - listener for waiting result
	 */
	public static void offersAvailableAsync(final Context context, final PublisherListener listener) {
		
		if(listener != null) {
			Thread thread = new Thread() {
	            @Override
	            public void run() {
	            	boolean result = offersAvailable(context);
	            	listener.isOffersAvailable(result);
	            }
	        };
	        thread.start();
		}
	}
	
	/**
	 * Method for deleting the Track ids which have been stored till 7 days
	 * If the current time is 7 days greater than the time with which the TrackID has been stored in the database
	 * it gets deleted
	 * 
	 */
	private final void delTrackIds(){
		// This function deletes the TrackIds which are stored for more than 7 days
		currTime = System.currentTimeMillis();
		//Intialize Cursor class
		Cursor result;
		//Obtain all values in result
	    result = myDatabase.query("radium", null, null, null, null, null, null);
	    //Move the pointer to the first row
	    result.moveToFirst();
	    //Loop for searching the database
	    do{
	    	//calculates difftime in millisecond
	    	long difftime = currTime - result.getLong(1);
	    	
		    	Log.d(TAG, "CurrTime--->"+  currTime);
		    	Log.d(TAG, "result.getInt()--->"+ result.getLong(1));
		    	Log.d(TAG, "DiffTime------>"+ difftime);
	    	//Checks for difftime greater than defined time limit in millisecond(more than 7 days)
	        if(difftime > delTimeLimit)
	        {
	        	//Delete the record from the Database
	        	myDatabase.execSQL("delete from radium where time = " +result.getLong(1) );
	        }
	     //Till it reaches the last row
	    } while (result.moveToNext());
	    result.close();

	}
  
}
