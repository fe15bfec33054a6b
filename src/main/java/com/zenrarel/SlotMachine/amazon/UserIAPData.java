/*
 * Immutable pair of an Amazon user id and a marketplace, both fixed in the constructor and read
 * through the two getters; a null passed in is kept as null.
 */
package com.zenrarel.SlotMachine.amazon;

/**
 * The Amazon Appstore user that the purchases belong to, and that user's marketplace.
 */
public class UserIAPData {

    private final String amazonUserId;
    private final String amazonMarketplace;

    public UserIAPData(final String amazonUserId, final String amazonMarketplace) {
        this.amazonUserId = amazonUserId;
        this.amazonMarketplace = amazonMarketplace;
    }

    public String getAmazonUserId() {
        return amazonUserId;
    }

    public String getAmazonMarketplace() {
        return amazonMarketplace;
    }
}
