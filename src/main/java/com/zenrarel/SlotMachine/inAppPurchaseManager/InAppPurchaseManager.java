/*
 * Runs in-app billing for coin packs through one shared instance. initInAppPurchaseManager picks a
 * public key, builds an IabHelper and, once setup succeeds, queries SKU details on a background
 * task. That task passes the result to the caller's InAppPurchaseHelperInterface and then consumes
 * any items still owned. purchaseCoinPack stores a fresh random payload and launches the purchase;
 * the completion path checks that payload, credits coins from the coin pack at the same index as
 * the purchased SKU, and consumes the purchase so it can be bought again. mContext, mHelper and
 * the callback set at initialisation are used by every later call, so initialisation must come
 * first.
 */
package com.zenrarel.SlotMachine.inAppPurchaseManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.coinstore.CoinStoreManager;
import com.zenrarel.SlotMachine.dialogmanager.emporium.EmporiumUI;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerupsManager;
import com.zenrarel.SlotMachine.util.InAppPurchase.IabHelper;
import com.zenrarel.SlotMachine.util.InAppPurchase.IabResult;
import com.zenrarel.SlotMachine.util.InAppPurchase.InAppItemsDetails;
import com.zenrarel.SlotMachine.util.InAppPurchase.Inventory;
import com.zenrarel.SlotMachine.util.InAppPurchase.Purchase;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * It extends BaseActivity so it can override onActivityResult, but it is only ever created by its
 * private constructor and reached through getInstance.
 */
public class InAppPurchaseManager extends BaseActivity {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null, but its fields stay
	 * empty until initInAppPurchaseManager runs.
	 */
	private static InAppPurchaseManager mInstance = new InAppPurchaseManager();
	final String TAG = "InAppPurchaseManager";
	public static final String ITEM_SKU = "android.test.purchased";
	/**
	 * Set during initialisation and shared by IabHelper and isSignatureValid; while it is still
	 * null, isSignatureValid returns false.
	 */
	String base64EncodedPublicKey;
	// The first three characters are a prefix that is stripped before use
	String slotmachinePaidPublicKeySuperString = 
			"121" + 
			"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjN67JdbEW9RfmqLTSfUCRX" +
			"Jl8eVyJKsLH4sJcBSR+K4IZShECbqARxI7GJqRjadnPc0DJCjrTduV9oT8tWXi8je2" +
			"h66H7uX4Fy7mlOfWPUpcOwTxzvkZvZyWORK8Wo4uk4IgL1VdE8NiKLG8H4u2gv6WSd" +
			"bBZyN0Um7cD1T1BOphx8qEwq340Qp9eP0ljOPybTb8MenI65S0nz792wK7M3YfTal4" +
			"Bi7vgVBDcu+tFaGMEm6YHsP3hSqIDMLuZpgt6RY8zAXJF8lFXvp3yYQATNtZAerzdR" +
			"PuU305pRtLiIrmRxgH1gMNLzSms7PP6XdpWpu6tyGA9QLaMcqTJcH9MwIDAQAB";

	/**
	 * Chosen instead of the paid string when Utils.getisPro() is false; the same three-character
	 * prefix is removed.
	 */
	String slotmachineFreePublicKeySuperString = 
			"121" + 
			"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjN67JdbEW9RfmqLTSfUCRX" +
			"Jl8eVyJKsLH4sJcBSR+K4IZShECbqARxI7GJqRjadnPc0DJCjrTduV9oT8tWXi8je2" +
			"h66H7uX4Fy7mlOfWPUpcOwTxzvkZvZyWORK8Wo4uk4IgL1VdE8NiKLG8H4u2gv6WSd" +
			"bBZyN0Um7cD1T1BOphx8qEwq340Qp9eP0ljOPybTb8MenI65S0nz792wK7M3YfTal4" +
			"Bi7vgVBDcu+tFaGMEm6YHsP3hSqIDMLuZpgt6RY8zAXJF8lFXvp3yYQATNtZAerzdR" +
			"PuU305pRtLiIrmRxgH1gMNLzSms7PP6XdpWpu6tyGA9QLaMcqTJcH9MwIDAQAB";

	
	Context mContext;
	
	IabHelper mHelper;
	/**
	 * Reference taken at initialisation; the purchase paths below read
	 * ConfigSingleton.getmCoinPacksArrayList() directly instead of this field.
	 */
	ArrayList<ConfigSingleton.Coinpack> mCoinPacksArrayList;
	
	/**
	 * Receives queryInventoryStarted after a successful setup, and queryInventorySuccessful with
	 * either a SKU-details Bundle or an Inventory.
	 */
	public InAppPurchaseHelperInterface mInAppPurchaseHelper;
	
	private final String PREFS_PAYLOAD_KEY = "payload";
	/**
	 * Holds the token parsed from the most recent purchase in onActivityResult, which then hands
	 * it to ConsumePurchaseAsyncTask.
	 */
	private String mPurchaseToken = null;

	// Singleton, use getInstance()
	private InAppPurchaseManager() {
	}

	public static InAppPurchaseManager getInstance() {
		return mInstance;
	}

	/**
	 * Calling it again replaces mContext, the callback and mHelper for every later call. The
	 * helper is returned straight away, and the listener below reports the setup result.
	 */
	public IabHelper initInAppPurchaseManager(final Context mContext, final InAppPurchaseHelperInterface mInAppPurchaseHelper) {
		this.mContext = mContext;
		this.mInAppPurchaseHelper = mInAppPurchaseHelper ; 
		
		mCoinPacksArrayList = ConfigSingleton.getmCoinPacksArrayList();
		
		if(Utils.getisPro())
		{
			base64EncodedPublicKey = slotmachinePaidPublicKeySuperString.substring(3);
		}
		else
		{
			base64EncodedPublicKey = slotmachineFreePublicKeySuperString.substring(3);
		}
		
		mHelper = new IabHelper(mContext, base64EncodedPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				// On failure it only logs and shows a toast, so the callback never receives
				// queryInventoryStarted or any SKU results.
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					Log.d(TAG, "Problem setting up In-App Billing: " + result);
					Toast.makeText(mContext,mContext.getResources().getString(R.string.common_something_went_wrong_message), Toast.LENGTH_LONG).show();

				} else {
					for(int i=0;i< InAppItemsDetails.getSkuList(mContext).size();i++)
					{
						Log.d(TAG, " SETTING SKU inventory.getSkuDetails(InAppItemsDetails.getSkuList().get(i) = " + InAppItemsDetails.getSkuList(mContext).get(i));
					}
					
					// The billing service reads the SKU IDs from the Bundle under the ITEM_ID_LIST
					// key, so the list must be stored under exactly that name.
					Bundle querySkus = new Bundle();
					querySkus.putStringArrayList("ITEM_ID_LIST", InAppItemsDetails.getSkuList(mContext));
					new QuerySkusAsyncTask().execute(querySkus);
					
					// Sent as soon as the task is queued, without waiting for the SKU results.
					InAppPurchaseManager.this.mInAppPurchaseHelper.queryInventoryStarted();
				}
			}
		});
		
		return mHelper;
	}

	/**
	 * Uses billing API version 3 for in-app items and starts one ConsumePurchaseAsyncTask per
	 * owned purchase token. It does nothing when the service is absent or the response code is not
	 * 0, which is the billing OK code.
	 */
	public void consumePurchasedItemsBeforePurchase() {
		// Consume every item that is still owned
		if (ConfigSingleton.getInstance().getmInAppBillingService() != null) {
			try {
				Bundle ownedItems = ConfigSingleton.getInstance().getmInAppBillingService().getPurchases(3, mContext.getPackageName(), "inapp", null);

				int response = ownedItems.getInt("RESPONSE_CODE");

				if (response == 0) {
					ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

					for (int i = 0; i < purchaseDataList.size(); ++i) {
						String purchaseData = purchaseDataList.get(i);
						JSONObject o = new JSONObject(purchaseData);
						// Reads the token key first and falls back to purchaseToken. If neither
						// key exists, optString yields an empty string, and that string is still
						// sent for consumption.
						String purchaseToken = o.optString("token",o.optString("purchaseToken"));

						new ConsumePurchaseAsyncTask().execute(purchaseToken);
					}
				}
			} catch (JSONException e) {
				// A malformed entry ends the loop, so entries after it are not consumed.
				e.printStackTrace();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The new payload is saved before launching so mPurchaseFinishedListener can compare it with
	 * the stored value. An IllegalStateException from the launch shows the generic error toast.
	 */
	public void purchaseCoinPack(String packId, Context mCurrentActivity) {
		String payload = generateAndSavePayload();
		
		if (mHelper != null)
			mHelper.flagEndAsync();
		
		try {
			mHelper.launchPurchaseFlow((Activity)mCurrentActivity, packId, RC_REQUEST, mPurchaseFinishedListener, payload);

		} catch (IllegalStateException ex) {
			ex.printStackTrace();

			Toast.makeText(mContext, mContext.getResources().getString(R.string.common_something_went_wrong_message),Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Same launch flow, but results go to the caller's listener. That listener must do its own
	 * payload check, crediting and consuming. Every exception is swallowed without a toast.
	 */
	public void purchaseCoinPack(String packId, Context mCurrentActivity, IabHelper.OnIabPurchaseFinishedListener PurchaseFinishedListener) 
	{
		String payload = generateAndSavePayload();
		
		if (mHelper != null)
			mHelper.flagEndAsync();
		
		try {
			mHelper.launchPurchaseFlow((Activity)mCurrentActivity, packId, RC_REQUEST, PurchaseFinishedListener, payload);

		} catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {

			if (requestCode == 1001) {
				
				int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
				String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
				String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
				if (responseCode == -1) {
					try {

						JSONObject jo = new JSONObject(purchaseData);
						String productId = jo.getString("productId");
						String developerPayload = jo.getString("developerPayload");
						mPurchaseToken = jo.getString("purchaseToken");
						if (isSignatureValid(purchaseData, dataSignature) && isPayloadSame(developerPayload)) 
						{
							long coins = UserProfile.getCoins();
							
							// Position i in the SKU list must describe the same pack as position i
							// in the coin-pack list, and positions beyond the coin-pack list are
							// skipped. For example, a pack worth 1000 with an offer value of 1500
							// and its sale on turns a balance of 200 into 1700.
							for (int i = 0; i < InAppItemsDetails.getSkuList(mContext).size(); i++) 
							{
								if(i < ConfigSingleton.getmCoinPacksArrayList().size())
								{
									if (ConfigSingleton.getmCoinPacksArrayList().get(i).getmInApp_PackId().equals(productId)) 
									{
										int COINS_TO_ADD;
										
										if(ConfigSingleton.getmCoinPacksArrayList().get(i).isSaleOn())
										{
											COINS_TO_ADD = ConfigSingleton.getmCoinPacksArrayList().get(i).getmOfferValue();
										}
										else
										{
											COINS_TO_ADD = ConfigSingleton.getmCoinPacksArrayList().get(i).getmValue();
										}

										coins += COINS_TO_ADD;
										UserProfile.setCoins(coins);
										
										alert("Purchase Successful");

										// Consumption is started only after the coins are saved.
										new ConsumePurchaseAsyncTask().execute(mPurchaseToken);
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Checks a SHA1withRSA signature over the raw purchase JSON using the X.509-encoded key. Any
	 * null input, or any exception while decoding or verifying, yields false.
	 */
	private boolean isSignatureValid(String signedData, String signature) {
		if (signedData == null || signature == null || base64EncodedPublicKey == null) {
			return false;
		}
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(base64EncodedPublicKey, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes());
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Verifies the developer payload of a purchase.
	 */
	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		return isPayloadSame(payload);
	}

	/**
	 * Compares, ignoring case, with the payload saved by generateAndSavePayload. An empty stored
	 * value fails every check, and a null payloadString never matches.
	 */
	boolean isPayloadSame(String payloadString)
	{
		String prefPayload = "";
		try 
		{
			prefPayload = UserProfile.getPrefsPayloadKey();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		if (prefPayload.length() > 0) 
		{
			// Compare PrefsPayloadKey
			if (prefPayload.equalsIgnoreCase(payloadString)) 
			{
				return true;
			}
		}

		return false;
	}

	// Listener that's called when we finish querying the items you own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener  = new IabHelper.QueryInventoryFinishedListener() {
		// Consumes every owned SKU from the list without a completion listener, logs a fixed set
		// of SKU IDs, then forwards the Inventory to the callback. A null inventory or a failed
		// result returns without notifying anyone.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

			if(inventory == null)
			{
				return;
			}
			
			if (result.isFailure()) 
			{
			} 
			else 
			{
				if(mHelper == null)
				{
					return;
				}
				//Consume all Purchases if present so as to work for purchasing n times
				for (int i = 0; i < InAppItemsDetails.getSkuList(mContext).size(); i++) 
				{
					if (inventory.hasPurchase(InAppItemsDetails.getSkuList(mContext).get(i)))
					{
						mHelper.consumeAsync(inventory.getPurchase(InAppItemsDetails.getSkuList(mContext).get(i)), null); 
					}
				}

				Log.d(TAG, "Query inventory was successful.");
				Log.d(TAG, "inventory details = " + inventory.getSkuDetails("coins_25k"));

				Log.d(TAG, "inventory details = " + inventory.getSkuDetails("SKU_COINS_PACK_10K"));
				Log.d(TAG, "inventory details = " + inventory.getSkuDetails("SKU_COINS_PACK_5K"));
				Log.d(TAG, "inventory details = " + inventory.getSkuDetails("SKU_COINS_PACK_2_5K"));
				Log.d(TAG, "inventory details = " + inventory.getSkuDetails("SKU_COINS_PACK_1K"));
				Log.d(TAG, "inventory details = " + inventory.getSkuDetails("SKU_COINS_PACK_500"));
				Log.d(TAG, "inventory details = " + inventory.getSkuDetails("SKU_COINS_PACK_100"));

				mInAppPurchaseHelper.queryInventorySuccessful(inventory);
			}
		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// A failed result returns silently. The success toast appears before the coins are added.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			if (mHelper == null)
			{
				return;
			}

			if (result.isFailure()) 
			{
				return;
			}
			if (!verifyDeveloperPayload(purchase)) 
			{
				alert("Purchase failed due to payload mismatch");
				return;
			}

			Log.d(TAG, "Purchase successful.");
			alert("Purchase Successful!");

			// productId is an index into the SKU list, not an ID. The break stops at the first
			// case-insensitive match, so a purchase is credited at most once here, and a SKU
			// missing from the list is neither credited nor consumed.
			for (int productId = 0; productId < InAppItemsDetails.getSkuList(mContext).size(); productId++) 
			{
				if(purchase.getSku().equalsIgnoreCase(InAppItemsDetails.getSkuList(mContext).get(productId)))
				{
					try
					{
						// Add coins 
						long coins = UserProfile.getCoins();
						
						// A SKU whose index has no coin pack is still consumed below, but no coins
						// are added.
						if(productId < ConfigSingleton.getmCoinPacksArrayList().size())
						{							
							int COINS_TO_ADD;

							if(ConfigSingleton.getmCoinPacksArrayList().get(productId).isSaleOn())
							{
								COINS_TO_ADD = ConfigSingleton.getmCoinPacksArrayList().get(productId).getmOfferValue();
							}
							else
							{
								COINS_TO_ADD = ConfigSingleton.getmCoinPacksArrayList().get(productId).getmValue();
							}

							UserProfile.setCoins(coins + COINS_TO_ADD);

							// Refreshes all three coin displays and persists the game data, so the
							// new balance is shown and saved right away.
							CoinStoreManager.updateCoinsView();
							PowerupsManager.updateCoinsTextView();
							EmporiumUI.updateCoinsTextViewFromOutside();
							Utils.persistGameData(mContext);
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}

					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
					
					 break;
				}
			}
		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Only logs the outcome. The coins were credited before consumption was requested, so a
		// failed consume does not remove them.
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			if (mHelper == null)
			{
				return;
			}

			if (result.isSuccess()) 
			{
				Log.d(TAG, "Consumption successful. Provisioning.");
			} 
			else 
			{
				Log.d(TAG, "Error while consuming: " + result);
			}
		}
	};

	/**
	 * Fetches SKU details off the main thread. A missing service or a RemoteException produces
	 * null, and that null is still passed to queryInventorySuccessful.
	 */
	class QuerySkusAsyncTask extends AsyncTask<Bundle, Void, Bundle> {
		@Override
		protected Bundle doInBackground(Bundle... querySkus) {

			try {
				if(ConfigSingleton.getInstance().getmInAppBillingService() != null)
				{
					return ConfigSingleton.getInstance().getmInAppBillingService()
							.getSkuDetails(3, mContext.getPackageName(),
									"inapp", querySkus[0]);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Bundle skusDetails) {
			super.onPostExecute(skusDetails);
			mInAppPurchaseHelper.queryInventorySuccessful(skusDetails);

			// Owned items are consumed only after the SKU details have been delivered. This call
			// runs on the main thread, where onPostExecute executes.
			consumePurchasedItemsBeforePurchase();

		}

	}  
	class ConsumePurchaseAsyncTask extends AsyncTask<String, Void, Integer> {

		@Override
		protected Integer doInBackground(String... purchaseToken) 
		{
			// Starts at 0, the billing OK code, which onPostExecute treats as a successful
			// consume.
			int responseCode = 0;

			try 
			{
				responseCode = 
				ConfigSingleton.getInstance().getmInAppBillingService()
						.consumePurchase(3, mContext.getPackageName(),purchaseToken[0]);
			} 
			catch (RemoteException e) 
			{
				e.printStackTrace();
			}
			return responseCode;
		}

		@Override
		protected void onPostExecute(Integer responseCode) 
		{
			super.onPostExecute(responseCode);

			// Response code is 0 if Consumed (comsumePurchase: Success)
			if (responseCode == 0) 
			{
				alert("Product Consumed Successfully");
			}
		}
	}

	/**
	 * Generates a random UUID for each purchase. Only the latest value is stored, so starting a
	 * second purchase before the first finishes makes the first one's payload check fail.
	 */
	public String generateAndSavePayload()
	{
		String payload = null;
		// generating payloadString
		payload = UUID.randomUUID().toString();
		// Saving PayloadString
		try 
		{
			UserProfile.setPrefsPayloadKey(payload);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return payload;
	}
	/**
	 * Uses mContext, so it depends on initInAppPurchaseManager having run.
	 */
	void alert(String message) {
		Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }
	
	/**
	 * Returns null until initInAppPurchaseManager has created the helper.
	 */
	public IabHelper returnIabHelper()
	{
		if(mHelper == null)
		{
			return null;
		}
		else
		{
			return mHelper;
		}
		
	}

	/**
	 * Both purchaseCoinPack overloads pass this code to launchPurchaseFlow.
	 */
	public static final int RC_REQUEST = 10001;	         // (arbitrary) request code for the purchase flow

}
