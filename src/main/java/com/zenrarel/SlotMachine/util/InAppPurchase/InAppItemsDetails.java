/*
 * Builds and caches the list of in-app product identifiers the store should offer. The list is
 * chosen once, on the first getSkuList call, from the pro flag and the target market. The same
 * list object is then returned on later calls until setSkuList replaces it.
 */
package com.zenrarel.SlotMachine.util.InAppPurchase;

import android.content.Context;
import android.util.Log;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.util.Utils;

import java.util.ArrayList;

public class InAppItemsDetails {

	public static final String SKU_COINS_PACK_100 = "coins_100";
	public static final String SKU_COINS_PACK_100_PRO = "slotpro_coins_100";

	public static final String SKU_COINS_PACK_500 = "coins_500";
	public static final String SKU_COINS_PACK_500_PRO = "slotpro_coins_500";

	public static final String SKU_COINS_PACK_1K = "coins_1000";
	public static final String SKU_COINS_PACK_1K_PRO = "slotpro_coins_1000";

	public static final String SKU_COINS_PACK_2_5K = "coins2500";
	public static final String SKU_COINS_PACK_2_5K_PRO = "slotpro_coins_2500";

	public static final String SKU_COINS_PACK_5K = "coins5000";
	public static final String SKU_COINS_PACK_5K_PRO = "slotpro_coins_5000";

	public static final String SKU_COINS_PACK_10K_Amazon = "coins_10000";
	public static final String SKU_COINS_PACK_10K = "coins10000";
	public static final String SKU_COINS_PACK_10K_PRO = "slotpro_coins_10000";

	public static final String SKU_COINS_PACK_25K = "coins_25k";
	public static final String SKU_COINS_PACK_25K_PRO = "slotpro_coins_25k";

	/**
	 * Shared cache. Null means it has not been built yet, so the next getSkuList call rebuilds it
	 * from the current flags.
	 */
	private static ArrayList<String> skuList;

	public static ArrayList<String> getSkuList(Context context) {
		if (skuList == null) {
			skuList = new ArrayList<>();
			skuList.clear();
			// Only a pro build for the Amazon market gets the seven pro identifiers. Any other
			// combination, including pro on another market, gets the standard set of seven.
			if (Utils.getisPro() && BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_100_PRO);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_500_PRO);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_1K_PRO);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_2_5K_PRO);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_5K_PRO);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_10K_PRO);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_25K_PRO);
			}else {
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_100);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_500);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_1K);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_2_5K);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_5K);
				// The 10K pack alone has its own Amazon identifier. An Amazon non-pro build offers
				// coins_10000, and every other market offers coins10000.
				if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON)
					skuList.add(InAppItemsDetails.SKU_COINS_PACK_10K_Amazon);
				else
					skuList.add(InAppItemsDetails.SKU_COINS_PACK_10K);
				skuList.add(InAppItemsDetails.SKU_COINS_PACK_25K);
			}

			for (int i = 0; i < skuList.size(); i++)
				Log.d("ShopScreen", "Elements added in skulist at [" + i + " ] pos " + skuList.get(i));
		}

		return skuList;
	}

	/**
	 * Replaces the cache outright. Passing null makes the next getSkuList call rebuild the list
	 * from the pro flag and market at that moment.
	 */
	public static void setSkuList(ArrayList<String> skuList) {
		InAppItemsDetails.skuList = skuList;
	}

}
