/*
 * Holds one reward: a type plus separate free and paid amounts. The type is set from a string and
 * resolved to a RewardType constant by exact value match, so an unknown string leaves the type
 * null.
 */
package com.zenrarel.SlotMachine.tasks;

public class Reward {
    private RewardType mRewardType;
    private int mRewardAmountFree;
    private int mRewardAmountPaid;

    /**
     * Each constant's value string equals its name, e.g. GEMS holds "GEMS".
     */
    public enum RewardType {
        CHIPS("CHIPS"),
        COINS("COINS"),
        FREESPINS("FREESPINS"),
        POWERSPINS("POWERSPINS"),
        GEMS("GEMS"),
        NUDGE_HOLD("NUDGE_HOLD"),
        ;

        private String value;

        RewardType(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Linear scan with a case-sensitive equals: "GEMS" returns GEMS, while "gems" or null
         * returns null, because equals(null) is false.
         */
        public static RewardType getRewardTypeFromString(String rewardValue) {
            for (RewardType status : RewardType.values()) {
                if (status.getValue().equals(rewardValue)) {
                    return status;
                }
            }
            return null;
        }
    }

    public RewardType getRewardType() {
        return mRewardType;
    }

    /**
     * Takes a string rather than a RewardType; an unrecognised value overwrites any earlier type
     * with null.
     */
    public void setRewardType(String mRewardType) {
        this.mRewardType = RewardType.getRewardTypeFromString(mRewardType);
    }

    public int getRewardAmountFree() {
        return mRewardAmountFree;
    }

    public void setRewardAmountFree(int mRewardAmountFree) {
        this.mRewardAmountFree = mRewardAmountFree;
    }

    public int getRewardAmountPaid() {
        return mRewardAmountPaid;
    }

    public void setRewardAmountPaid(int mRewardAmountPaid) {
        this.mRewardAmountPaid = mRewardAmountPaid;
    }
}
