/*
 * Models one task: an id, display text, an attached Reward and a completion status. The status can
 * be set directly as a CompletionStatus or from its string value, which is resolved by exact match
 * through CompletionStatus.
 */
package com.zenrarel.SlotMachine.tasks;

public class Task {
    private String msTaskId;
    private String msDisplayText;
    private Reward mReward;
    private CompletionStatus mCompletionStatus;

    /**
     * Each value string equals its constant name, so getValue on CLAIMED returns "CLAIMED".
     */
    public enum CompletionStatus {
        INCOMPLETE("INCOMPLETE"),
        COMPLETED("COMPLETED"),
        CLAIMED("CLAIMED");

        /**
         * Scans values() with a case-sensitive equals: "COMPLETED" gives COMPLETED, while
         * "completed" or null gives null rather than throwing.
         */
        public static CompletionStatus getCompletionStatusFromString(String completionStatusValue) {
            for (CompletionStatus status : CompletionStatus.values()) {
                if (status.getValue().equals(completionStatusValue)) {
                    return status;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        String value;

        CompletionStatus(String value) {
            this.value = value;
        }
    }

    public String getTaskId() {
        return msTaskId;
    }

    public void setTaskId(String msTaskId) {
        this.msTaskId = msTaskId;
    }

    public String getDisplayText() {
        return msDisplayText;
    }

    public void setDisplayText(String msDisplayText) {
        this.msDisplayText = msDisplayText;
    }

    public Reward getReward() {
        return mReward;
    }

    public void setReward(Reward mReward) {
        this.mReward = mReward;
    }

    public CompletionStatus getCompletionStatus() {
        return mCompletionStatus;
    }

    public void setCompletionStatus(CompletionStatus completionStatus) {
        this.mCompletionStatus = completionStatus;
    }

    /**
     * String overload: an unrecognised value replaces the current status with null, e.g. "DONE"
     * turns a COMPLETED task's status into null.
     */
    public void setCompletionStatus(String completionStatusValue) {
        this.mCompletionStatus = CompletionStatus.getCompletionStatusFromString(completionStatusValue);
    }
}
