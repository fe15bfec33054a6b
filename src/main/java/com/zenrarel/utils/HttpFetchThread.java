/*
 * Runs on its own thread to download the shop catalog, store it through Shop's static methods and
 * report the outcome to the caller's Handler as a message code. run only calls getCategoryList.
 * That method parses categories, best-seller ids and, when recovery is needed, purchased items
 * from the same fetched JSON, then writes them.
 */
package com.zenrarel.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zenrarel.SlotMachine.Shop;

import java.util.ArrayList;

public class HttpFetchThread extends Thread
{
	private Handler handler=null;
	private String appId=null;
	private String uuid=null;
	private String deviceid=null;
	private Context context=null;
	private int version;

	public HttpFetchThread(Context context,Handler handler, String appId,String uuid,int version, String deviceid,String listType){
		this.handler=handler;
		this.appId=appId;
		this.uuid=uuid;
		this.version=version;
		this.context=context;
		this.deviceid = deviceid;
	}

	@Override
	public void run(){
		getCategoryList();
	}

	/*
	 * Fetches the shop data from the server and stores it in the database.
	 * Reports the result to the handler: 1 success, 3 no products, 4 no internet.
	 */
	private void getCategoryList()
	{
		if (Utils.isNetworkAvailable(context))
		{
			try 
			{
				/*
				 * For getting data from the server.
				 */
				
				String API_URL = "http://catalog.example/catalog";
				// The response lands in the static HttpUtils.jsonObject rather than being
				// returned, so all of the parsing below reads that shared field.
				HttpUtils.getItemsForShop(API_URL,appId,uuid,version,deviceid,context);
				if(HttpUtils.jsonObject!=null && HttpUtils.jsonObject.length()>0)
				{
					Shop.addSharedPreferencesForTime();
					ArrayList<CategoryHelper> categoryArrayList = new ArrayList<CategoryHelper>();
					
					JSONUtils jsonUtils = new JSONUtils();
					categoryArrayList = jsonUtils.parseCategoryList(HttpUtils.jsonObject);
					/*
					 * Get My Collections.
					 */
					ArrayList<ProductHelper> productHelpers = new ArrayList<ProductHelper>();
					// Only when recovery is required: a collection saved on the SD card is
					// preferred, and otherwise the server response is parsed. If no recovery is
					// needed the list stays empty and the collection update below is skipped.
					if(Utils.getIsRecoveryRequired(context))
						{
							if(Utils.getJSONFromSD())
							{
								productHelpers = jsonUtils.parseMyCollectionList(Utils.collectionJsonObject);
								Log.d("SlotmachineShop", "Collections Got from SDcard cache.");
							}
							else
							{
								productHelpers = jsonUtils.parseMyCollectionList(HttpUtils.jsonObject);
								Log.d("SlotmachineShop", "Collections Got from Server.");
							}
						}
					/*
					 * Get Best Sellers
					 */
					ArrayList<Integer> productIds = new ArrayList<Integer>();
					productIds = jsonUtils.parseProductIdsForBestSellers(HttpUtils.jsonObject); 
					
					// Success is sent as soon as the categories are stored, before the best-seller
					// flags and collections are written. The receiver may therefore run while
					// those writes are still pending.
					if (categoryArrayList.size()>0)
					{
						Shop.insertCategories(categoryArrayList);
						Shop.addSharedPreferences(JSONUtils.SHOP_VERSION);
						Log.d("SlotmachineShop", "HTTP fetch success.");
						handler.sendMessage(handler.obtainMessage(1));
					}
					else
					{
						Log.d("SlotmachineShop", "No products.");
						handler.sendMessage(handler.obtainMessage(3));		
					}
					/*For Best Sellers*/
					if (productIds.size()>0)
						Shop.updateBestSellersFlag(productIds);
					/*
					 * For Updating Collection Screen
					 */
					if(productHelpers!=null && productHelpers.size()>0) 
					{
						Log.d("SlotmachineShop", "Getting my collections updating purchases done.");
						Shop.updateCollections(productHelpers);
						// The count from getNetworthParams is saved as the purchase total.
						int count = Shop.getNetworthParams(productHelpers);
						Utils.savePurchases(count, context);
						
					}
				}
				else
				{
					Log.d("SlotmachineShop", "No products.");
					handler.sendMessage(handler.obtainMessage(3));		
				}
			}
			catch(Exception e)
			{
				// Any exception while fetching, parsing or storing reports the same code as an
				// empty catalog.
				Log.d("SlotmachineShop", "Exception in getting items.");
				handler.sendMessage(handler.obtainMessage(3));		
			}
		}
		else
		{
			// Without a network, a time preference is still recorded before code 4 is sent.
			Shop.addSharedPrefForTime();
			Log.d("SlotmachineShop", "No internet.");
			handler.sendMessage(handler.obtainMessage(4));		
		}
	}
}
