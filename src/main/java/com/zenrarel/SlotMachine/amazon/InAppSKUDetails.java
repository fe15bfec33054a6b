/*
 * Maps store SKU strings to enum constants for coin packs, in a regular set and a pro set, and
 * resolves each pack's coin amount from the configured coin packs. fromSku picks the set according
 * to Utils.getisPro(), so a SKU from the other edition resolves to null. getCoinValueFromSKU finds
 * the position of the SKU in InAppItemsDetails.getSkuList and reads the coin pack at the same
 * position in ConfigSingleton. That pairing only works while the two lists keep the same order.
 * Every constant has an empty marketplace.
 */
package com.zenrarel.SlotMachine.amazon;

import android.content.Context;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.util.InAppPurchase.InAppItemsDetails;
import com.zenrarel.SlotMachine.util.Utils;

import java.util.HashMap;

public enum InAppSKUDetails {

    /**
     * SKU strings must match the store exactly, because fromSku compares with equals;
     * getCoinValueFromSKU ignores case. Some strings have no underscore, for example "coins2500"
     * and "coins5000".
     */
    SKU_COINS_PACK_100("coins_100", ""),
    SKU_COINS_PACK_1K("coins_1000", ""),
    SKU_COINS_PACK_10K("coins_10000", ""),
    SKU_COINS_PACK_200("coins_200", ""),
    SKU_COINS_PACK_2500("coins2500", ""),
    SKU_COINS_PACK_500("coins_500", ""),
    SKU_COINS_PACK_5K("coins5000", ""),
    SKU_COINS_PACK_25K("coins_25k", ""),

    /**
     * The pro set has no 200-coin pack, so "coins_200" resolves to null in a pro build.
     */
    SKU_COINS_PACK_100_PRO("slotpro_coins_100", ""),
    SKU_COINS_PACK_1K_PRO("slotpro_coins_1000", ""),
    SKU_COINS_PACK_10K_PRO("slotpro_coins_10000", ""),
    SKU_COINS_PACK_2500_PRO("slotpro_coins_2500", ""),
    SKU_COINS_PACK_500_PRO("slotpro_coins_500", ""),
    SKU_COINS_PACK_5K_PRO("slotpro_coins_5000", ""),
    SKU_COINS_PACK_25K_PRO("slotpro_coins_25k", ""),

    ;

    private static final HashMap<InAppSKUDetails, Integer> COINS_SKU_MAP = new HashMap<>();

    /**
     * Get the SKU object associated with the SKU string.
     *
     * @param sku         SKU id string.
     * @param marketplace Marketplace of the user; not used for the lookup.
     * @return the matching SKU for the current (pro or regular) edition, null if there is none.
     */
    public static InAppSKUDetails fromSku(final String sku, final String marketplace, final Context context) {
        // The marketplace and context parameters are not used in the lookup.
        if(Utils.getisPro()) {
            if (SKU_COINS_PACK_100_PRO.getSku().equals(sku)) {
                return SKU_COINS_PACK_100_PRO;
            }

            if (SKU_COINS_PACK_1K_PRO.getSku().equals(sku)) {
                return SKU_COINS_PACK_1K_PRO;
            }

            if (SKU_COINS_PACK_10K_PRO.getSku().equals(sku)) {
                return SKU_COINS_PACK_10K_PRO;
            }

            if (SKU_COINS_PACK_2500_PRO.getSku().equals(sku)) {
                return SKU_COINS_PACK_2500_PRO;
            }

            if (SKU_COINS_PACK_500_PRO.getSku().equals(sku)) {
                return SKU_COINS_PACK_500_PRO;
            }

            if (SKU_COINS_PACK_5K_PRO.getSku().equals(sku)) {
                return SKU_COINS_PACK_5K_PRO;
            }

            if (SKU_COINS_PACK_25K_PRO.getSku().equals(sku)) {
                return SKU_COINS_PACK_25K_PRO;
            }

            // A null result makes the grant report FulfillmentResult.UNAVAILABLE.
            return null;
        } else {
            if (SKU_COINS_PACK_100.getSku().equals(sku)) {
                return SKU_COINS_PACK_100;
            }

            if (SKU_COINS_PACK_1K.getSku().equals(sku)) {
                return SKU_COINS_PACK_1K;
            }

            if (SKU_COINS_PACK_10K.getSku().equals(sku)) {
                return SKU_COINS_PACK_10K;
            }

            if (SKU_COINS_PACK_200.getSku().equals(sku)) {
                return SKU_COINS_PACK_200;
            }

            if (SKU_COINS_PACK_2500.getSku().equals(sku)) {
                return SKU_COINS_PACK_2500;
            }

            if (SKU_COINS_PACK_500.getSku().equals(sku)) {
                return SKU_COINS_PACK_500;
            }

            if (SKU_COINS_PACK_5K.getSku().equals(sku)) {
                return SKU_COINS_PACK_5K;
            }

            if (SKU_COINS_PACK_25K.getSku().equals(sku)) {
                return SKU_COINS_PACK_25K;
            }

            return null;
        }
    }

    /**
     * Returns the coin value of the configured pack at the same index as the SKU, using the offer
     * value while a sale is on. Example: if "coins_1000" is at index 2 of the SKU list and pack 2
     * has value 1000, offer 1500 and a sale on, the result is 1500. The result is 0 for null
     * details or when no index matches.
     */
    public static int getCoinValueFromSKU(final InAppSKUDetails details, final Context context) {

        if (details != null) {

            int i = 0;

            // The coin pack at the index of the matching SKU gives the coin value
            while (i < ConfigSingleton.getInstance().getmCoinPacksArrayList().size()) {

                if (details.getSku().equalsIgnoreCase(InAppItemsDetails.getSkuList(context).get(i))) {

                    if(i < ConfigSingleton.getInstance().getmCoinPacksArrayList().size()) {
                        if(ConfigSingleton.getInstance().getmCoinPacksArrayList().get(i).isSaleOn()) {
                            return ConfigSingleton.getInstance().getmCoinPacksArrayList().get(i).getmOfferValue();
                        } else {
                            return ConfigSingleton.getInstance().getmCoinPacksArrayList().get(i).getmValue();
                        }
                    }
                }
                i++;
            }
        }
        return 0;
    }

    /**
     * The SKU string is given to the constructor and returned by getSku.
     */
    private final String sku;
    private final String availableMarkpetplace;

    private static void initSKUValueMap() {
        COINS_SKU_MAP.put(SKU_COINS_PACK_100, 100);
        COINS_SKU_MAP.put(SKU_COINS_PACK_1K, 1000);
        COINS_SKU_MAP.put(SKU_COINS_PACK_10K, 10000);
        COINS_SKU_MAP.put(SKU_COINS_PACK_200, 200);
        COINS_SKU_MAP.put(SKU_COINS_PACK_2500, 2500);
        COINS_SKU_MAP.put(SKU_COINS_PACK_500, 500);
        COINS_SKU_MAP.put(SKU_COINS_PACK_5K, 5000);

        COINS_SKU_MAP.put(SKU_COINS_PACK_100_PRO, 100);
        COINS_SKU_MAP.put(SKU_COINS_PACK_1K_PRO, 1000);
        COINS_SKU_MAP.put(SKU_COINS_PACK_10K_PRO, 10000);
        COINS_SKU_MAP.put(SKU_COINS_PACK_100_PRO, 100);
        COINS_SKU_MAP.put(SKU_COINS_PACK_100_PRO, 100);
        COINS_SKU_MAP.put(SKU_COINS_PACK_100_PRO, 100);
        COINS_SKU_MAP.put(SKU_COINS_PACK_100_PRO, 100);
    }

    /**
     * @param sku                   The appstore SKU
     * @param availableMarkpetplace the holding marketplace
     */
    InAppSKUDetails(final String sku, final String availableMarkpetplace) {
        // The marketplace passed in here is only stored and returned by getAvailableMarketplace.
        this.sku = sku;
        this.availableMarkpetplace = availableMarkpetplace;
    }

    /**
     * @return the AppStore SKU
     */
    public String getSku() {
        return this.sku;
    }

    /**
     * @return the holding marketplace
     */
    public String getAvailableMarketplace() {
        return this.availableMarkpetplace;
    }
}
