/*
 * Holds the settings of one slot machine as a Room table row keyed by its name. The settings are
 * bet values, rtp with its two range values, feature probabilities with their base counterparts,
 * per-symbol probability and payout arrays, two single combination ints and three growable lists.
 * Callers fill an instance through setters or the add methods and read it back through getters,
 * and MachineInfoDao stores and loads whole instances by slotName. No accessor copies anything:
 * arrays and lists go in and out as the same references, so an instance shares them with whoever
 * set or read them.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Room makes a table named after the class, with one column per field. The converter classes
 * listed below let it store the int array and ArrayList fields, which a SQLite column cannot hold
 * as they are. Serializable lets a whole instance pass through Java serialization, and every field
 * type here (primitives, int arrays, ArrayList of boxed numbers, String) is itself serializable.
 */
@Entity
@TypeConverters({IntegerArrayTypeConverter.class, TypeConverterIntegerArrayListTOAndFromJsonString.class, TypeConverterFloatArrayListTOAndFromJsonString.class})
public class MachineInfo implements Serializable {
    int unlockingLevel;
    // Stored exactly as given; no method here checks the length, order or sign of its entries.
    int[] betValues;
    // No setter bounds rtp or relates it to the two range fields below, so any int, including zero
    // or a negative, is kept as is.
    int rtp;
    int rtpIncrementalRange;
    int rtpDecrementalRange;
    // Each of these four probabilities has a matching Base field below, kept as an independent
    // column. Setting one never changes the other, so a caller that wants both in step must set
    // both.
    int distributedWildProbability;
    int scatterProbability;
    int bonusGameProbability;
    int noWinningsProbability;
    int distributedWildProbabilityBase;
    int scatterProbabilityBase;
    int bonusGameProbabilityBase;
    int noWinningsProbabilityBase;
    // One probability array per symbol kind, each stored as a single column through a type
    // converter. Their lengths are not fixed here.
    int[] wildProbabilities;
    int[] scatterProbabilities;
    int[] bonusProbabilities;
    int[] jackpotProbabilities;
    int[] genericSymbol1Probabilities;
    int[] genericSymbol2Probabilities;
    int[] genericSymbol3Probabilities;
    int[] genericSymbol4Probabilities;
    int[] genericSymbol5Probabilities;
    int[] genericSymbol6Probabilities;
    int[] genericSymbol7Probabilities;
    int[] genericSymbol8Probabilities;
    int[] genericSymbol9Probabilities;
    // One payout array per symbol kind, named like the probability arrays above. The class keeps
    // no link between a payout array and the probability array of the same symbol, and never
    // compares their lengths.
    int[] wildPayout;
    int[] scatterPayout;
    int[] bonusPayout;
    int[] jackpotPayout;
    int[] genericSymbol1Payout;
    int[] genericSymbol2Payout;
    int[] genericSymbol3Payout;
    int[] genericSymbol4Payout;
    int[] genericSymbol5Payout;
    int[] genericSymbol6Payout;
    int[] genericSymbol7Payout;
    int[] genericSymbol8Payout;
    int[] genericSymbol9Payout;

    // These lists start out null on a new instance and stay null until a setter or an add method
    // is called, so readers of a fresh instance must handle null.
    ArrayList<Integer> classicSlotMachineProbabilities, classicSlotMachinePayouts;
    ArrayList<Float> classicSlotMachineConditionalProbabilities;

    // Single ints rather than per-symbol arrays, so they need no converter and map to plain
    // integer columns.
    int noCombinationProbabilities;
    int noCombinationPayouts;

    // Primary key of the table. Room requires it to be non-null, and the DAO's REPLACE inserts
    // overwrite any existing row that has the same slotName.
    @PrimaryKey
    @NonNull
    String slotName;

    public String getSlotName() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public boolean isTournamentMachine() {
        return isTournamentMachine;
    }

    public void setTournamentMachine(boolean tournamentMachine) {
        isTournamentMachine = tournamentMachine;
    }

    // Stored like the other fields; SQLite has no boolean type, so Room writes it as the integer 0
    // or 1.
    boolean isTournamentMachine;

    public int getUnlockingLevel() {
        return unlockingLevel;
    }

    public void setUnlockingLevel(int unlockingLevel) {
        this.unlockingLevel = unlockingLevel;
    }

    // Returns the stored array itself, not a copy, so writing into its entries changes this
    // instance and what Room will save from it.
    public int[] getBetValues() {
        return betValues;
    }

    // Keeps the caller's array reference, so later changes the caller makes to that array show up
    // here too.
    public void setBetValues(int[] betValues) {
        this.betValues = betValues;
    }

    public int getRtp() {
        return rtp;
    }

    public void setRtp(int rtp) {
        this.rtp = rtp;
    }

    public int getRtpIncrementalRange() {
        return rtpIncrementalRange;
    }

    public void setRtpIncrementalRange(int rtpIncrementalRange) {
        this.rtpIncrementalRange = rtpIncrementalRange;
    }

    public int getRtpDecrementalRange() {
        return rtpDecrementalRange;
    }

    public void setRtpDecrementalRange(int rtpDecrementalRange) {
        this.rtpDecrementalRange = rtpDecrementalRange;
    }

    public int getDistributedWildProbability() {
        return distributedWildProbability;
    }

    public void setDistributedWildProbability(int distributedWildProbability) {
        this.distributedWildProbability = distributedWildProbability;
    }

    public int getScatterProbability() {
        return scatterProbability;
    }

    public void setScatterProbability(int scatterProbability) {
        this.scatterProbability = scatterProbability;
    }

    public int getBonusGameProbability() {
        return bonusGameProbability;
    }

    public void setBonusGameProbability(int bonusGameProbability) {
        this.bonusGameProbability = bonusGameProbability;
    }

    public int getNoWinningsProbability() {
        return noWinningsProbability;
    }

    public void setNoWinningsProbability(int noWinningsProbability) {
        this.noWinningsProbability = noWinningsProbability;
    }

    public int getDistributedWildProbabilityBase() {
        return distributedWildProbabilityBase;
    }

    public void setDistributedWildProbabilityBase(int distributedWildProbabilityBase) {
        this.distributedWildProbabilityBase = distributedWildProbabilityBase;
    }

    public int getScatterProbabilityBase() {
        return scatterProbabilityBase;
    }

    public void setScatterProbabilityBase(int scatterProbabilityBase) {
        this.scatterProbabilityBase = scatterProbabilityBase;
    }

    public int getBonusGameProbabilityBase() {
        return bonusGameProbabilityBase;
    }

    public void setBonusGameProbabilityBase(int bonusGameProbabilityBase) {
        this.bonusGameProbabilityBase = bonusGameProbabilityBase;
    }

    public int getNoWinningsProbabilityBase() {
        return noWinningsProbabilityBase;
    }

    public void setNoWinningsProbabilityBase(int noWinningsProbabilityBase) {
        this.noWinningsProbabilityBase = noWinningsProbabilityBase;
    }

    // Like every array getter and setter below, this hands over or keeps the reference without
    // copying it.
    public int[] getWildProbabilities() {
        return wildProbabilities;
    }

    public void setWildProbabilities(int[] wildProbabilities) {
        this.wildProbabilities = wildProbabilities;
    }

    public int[] getScatterProbabilities() {
        return scatterProbabilities;
    }

    public void setScatterProbabilities(int[] scatterProbabilities) {
        this.scatterProbabilities = scatterProbabilities;
    }

    public int[] getBonusProbabilities() {
        return bonusProbabilities;
    }

    public void setBonusProbabilities(int[] bonusProbabilities) {
        this.bonusProbabilities = bonusProbabilities;
    }

    public int[] getJackpotProbabilities() {
        return jackpotProbabilities;
    }

    public void setJackpotProbabilities(int[] jackpotProbabilities) {
        this.jackpotProbabilities = jackpotProbabilities;
    }

    public int[] getGenericSymbol1Probabilities() {
        return genericSymbol1Probabilities;
    }

    public void setGenericSymbol1Probabilities(int[] genericSymbol1Probabilities) {
        this.genericSymbol1Probabilities = genericSymbol1Probabilities;
    }

    public int[] getGenericSymbol2Probabilities() {
        return genericSymbol2Probabilities;
    }

    public void setGenericSymbol2Probabilities(int[] genericSymbol2Probabilities) {
        this.genericSymbol2Probabilities = genericSymbol2Probabilities;
    }

    public int[] getGenericSymbol3Probabilities() {
        return genericSymbol3Probabilities;
    }

    public void setGenericSymbol3Probabilities(int[] genericSymbol3Probabilities) {
        this.genericSymbol3Probabilities = genericSymbol3Probabilities;
    }

    public int[] getGenericSymbol4Probabilities() {
        return genericSymbol4Probabilities;
    }

    public void setGenericSymbol4Probabilities(int[] genericSymbol4Probabilities) {
        this.genericSymbol4Probabilities = genericSymbol4Probabilities;
    }

    public int[] getGenericSymbol5Probabilities() {
        return genericSymbol5Probabilities;
    }

    public void setGenericSymbol5Probabilities(int[] genericSymbol5Probabilities) {
        this.genericSymbol5Probabilities = genericSymbol5Probabilities;
    }

    public int[] getGenericSymbol6Probabilities() {
        return genericSymbol6Probabilities;
    }

    public void setGenericSymbol6Probabilities(int[] genericSymbol6Probabilities) {
        this.genericSymbol6Probabilities = genericSymbol6Probabilities;
    }

    public int[] getGenericSymbol7Probabilities() {
        return genericSymbol7Probabilities;
    }

    public void setGenericSymbol7Probabilities(int[] genericSymbol7Probabilities) {
        this.genericSymbol7Probabilities = genericSymbol7Probabilities;
    }

    public int[] getGenericSymbol8Probabilities() {
        return genericSymbol8Probabilities;
    }

    public void setGenericSymbol8Probabilities(int[] genericSymbol8Probabilities) {
        this.genericSymbol8Probabilities = genericSymbol8Probabilities;
    }

    public int[] getGenericSymbol9Probabilities() {
        return genericSymbol9Probabilities;
    }

    public void setGenericSymbol9Probabilities(int[] genericSymbol9Probabilities) {
        this.genericSymbol9Probabilities = genericSymbol9Probabilities;
    }

    public int[] getWildPayout() {
        return wildPayout;
    }

    public void setWildPayout(int[] wildPayout) {
        this.wildPayout = wildPayout;
    }

    public int[] getScatterPayout() {
        return scatterPayout;
    }

    public void setScatterPayout(int[] scatterPayout) {
        this.scatterPayout = scatterPayout;
    }

    public int[] getBonusPayout() {
        return bonusPayout;
    }

    public void setBonusPayout(int[] bonusPayout) {
        this.bonusPayout = bonusPayout;
    }

    public int[] getJackpotPayout() {
        return jackpotPayout;
    }

    public void setJackpotPayout(int[] jackpotPayout) {
        this.jackpotPayout = jackpotPayout;
    }

    public int[] getGenericSymbol1Payout() {
        return genericSymbol1Payout;
    }

    public void setGenericSymbol1Payout(int[] genericSymbol1Payout) {
        this.genericSymbol1Payout = genericSymbol1Payout;
    }

    public int[] getGenericSymbol2Payout() {
        return genericSymbol2Payout;
    }

    public void setGenericSymbol2Payout(int[] genericSymbol2Payout) {
        this.genericSymbol2Payout = genericSymbol2Payout;
    }

    public int[] getGenericSymbol3Payout() {
        return genericSymbol3Payout;
    }

    public void setGenericSymbol3Payout(int[] genericSymbol3Payout) {
        this.genericSymbol3Payout = genericSymbol3Payout;
    }

    public int[] getGenericSymbol4Payout() {
        return genericSymbol4Payout;
    }

    public void setGenericSymbol4Payout(int[] genericSymbol4Payout) {
        this.genericSymbol4Payout = genericSymbol4Payout;
    }

    public int[] getGenericSymbol5Payout() {
        return genericSymbol5Payout;
    }

    public void setGenericSymbol5Payout(int[] genericSymbol5Payout) {
        this.genericSymbol5Payout = genericSymbol5Payout;
    }

    public int[] getGenericSymbol6Payout() {
        return genericSymbol6Payout;
    }

    public void setGenericSymbol6Payout(int[] genericSymbol6Payout) {
        this.genericSymbol6Payout = genericSymbol6Payout;
    }

    public int[] getGenericSymbol7Payout() {
        return genericSymbol7Payout;
    }

    public void setGenericSymbol7Payout(int[] genericSymbol7Payout) {
        this.genericSymbol7Payout = genericSymbol7Payout;
    }

    public int[] getGenericSymbol8Payout() {
        return genericSymbol8Payout;
    }

    public void setGenericSymbol8Payout(int[] genericSymbol8Payout) {
        this.genericSymbol8Payout = genericSymbol8Payout;
    }

    public int[] getGenericSymbol9Payout() {
        return genericSymbol9Payout;
    }

    public void setGenericSymbol9Payout(int[] genericSymbol9Payout) {
        this.genericSymbol9Payout = genericSymbol9Payout;
    }

    // Returned as the plain int stored, 0 when never set, since the field has no initializer.
    public int getNoCombinationProbabilities() {
        return noCombinationProbabilities;
    }

    public void setNoCombinationProbabilities(int noCombinationProbabilities) {
        this.noCombinationProbabilities = noCombinationProbabilities;
    }

    public int getNoCombinationPayouts() {
        return noCombinationPayouts;
    }

    public void setNoCombinationPayouts(int noCombinationPayouts) {
        this.noCombinationPayouts = noCombinationPayouts;
    }

    // Returns the live list, or null if nothing was added or set yet. Once the list exists, adding
    // to the returned list has the same effect as the add method.
    public ArrayList<Integer> getClassicSlotMachinePayouts() {
        return classicSlotMachinePayouts;
    }


    // Appends one payout and creates the list on first use. On a fresh instance, adding 5 and then
    // 10 gives [5, 10], so an entry's index is its position in the order of calls. If the field
    // holds a list passed to the setter, the value also appears in the caller's list.
    public void addClassicSlotMachinePayouts(int classicSlotMachinePayouts) {
        // A null check is used rather than an initializer, so an instance whose list was never
        // set, or was set to null, still accepts additions.
        if (this.classicSlotMachinePayouts == null) {
            this.classicSlotMachinePayouts = new ArrayList<>();
        }
        // The int is boxed to an Integer as it is added.
        this.classicSlotMachinePayouts.add(classicSlotMachinePayouts);
    }

    public ArrayList<Float> getClassicSlotMachineConditionalProbabilities() {
        return classicSlotMachineConditionalProbabilities;
    }

    // Same lazy creation as the payout list. On a fresh instance, adding 2.5f and then 0.75f gives
    // [2.5, 0.75], each value boxed to a Float.
    public void addClassicSlotMachineConditionalProbabilities(float classicSlotMachineConditionalProbabilities) {
        if (this.classicSlotMachineConditionalProbabilities == null) {
            this.classicSlotMachineConditionalProbabilities = new ArrayList<>();
        }
        this.classicSlotMachineConditionalProbabilities.add(classicSlotMachineConditionalProbabilities);
    }

    public ArrayList<Integer> getClassicSlotMachineProbabilities() {
        return classicSlotMachineProbabilities;
    }


    // Same pattern as the other two add methods. On a fresh instance, adding 3 twice gives [3, 3],
    // because duplicates are kept.
    public void addClassicSlotMachineProbabilities(int classicSlotMachineProbabilities) {
        if (this.classicSlotMachineProbabilities == null) {
            this.classicSlotMachineProbabilities = new ArrayList<>();
        }
        this.classicSlotMachineProbabilities.add(classicSlotMachineProbabilities);
    }

    // Replaces the whole list with the caller's reference, dropping anything added before. Passing
    // null here makes the next add call start again from a new empty list.
    public void setClassicSlotMachinePayouts(ArrayList<Integer> classicSlotMachinePayouts) {
        this.classicSlotMachinePayouts = classicSlotMachinePayouts;
    }

    // Keeps the caller's list as is; later adds append to that same list.
    public void setClassicSlotMachineConditionalProbabilities(ArrayList<Float> classicSlotMachineConditionalProbabilities) {
        this.classicSlotMachineConditionalProbabilities = classicSlotMachineConditionalProbabilities;
    }

    // Same replacement rule as the payout setter: the reference is kept, and null resets the list
    // to lazy creation.
    public void setClassicSlotMachineProbabilities(ArrayList<Integer> classicSlotMachineProbabilities) {
        this.classicSlotMachineProbabilities = classicSlotMachineProbabilities;
    }
}
