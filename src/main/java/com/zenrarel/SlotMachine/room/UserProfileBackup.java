/*
 * Holds one player's saved game state as a single Room row keyed by device id: currency, scores,
 * unlock and purchase flags, per-machine bet and line settings, seasonal event flags, achievement
 * progress, notification bookkeeping and server date parts. Almost every method is a plain getter
 * or setter over a public field, so reading or writing the field directly has the same effect as
 * calling the accessor. getEmporiumMyCollection substitutes an empty map for null without storing
 * it, while getCurrentSlots writes ORIGINAL into a null field before returning it. Fields marked
 * @Ignore get no column but still pass through Java serialization, and the static settingsConfig
 * is shared by all instances.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

@Entity
@TypeConverters({EnumTypeConverter.class,MessageArraylistToStringConverter.class, IntegerArrayListConverter.class, HashMapIntegerIntegerConverter.class,HashMapStringIntegerTypeConverter.class,CurrentSlotTypeConverter.class,HashMapListOfSlotsTypeConverter.class, BooleanArraylistTypeConverter.class})
public class UserProfileBackup implements Serializable {

    // Java serialization compares this value when reading a stored object back, and if it differs
    // from the value written, deserialization fails with InvalidClassException. It must therefore
    // stay unchanged for previously serialized profiles to load. It has no effect on what Room
    // stores.
    @Ignore
    private static final long serialVersionUID = -5263749780051649657L;

    // The device id is the row key, so each stored profile belongs to one device id. Because of
    // @NonNull the column is declared NOT NULL, and with no initializer the field must be set
    // through setDevId or direct assignment before the profile is inserted, or the insert fails.
    // Whether saving a second profile with the same id replaces the existing row depends on the
    // conflict strategy of the calling DAO.
    @PrimaryKey
    @NonNull
    public String devId;

    // Stored as an ordinary boolean column, so whatever value is in memory at save time is written
    // and read back unchanged. Apart from its setter nothing in this class changes it, and it
    // starts false on a freshly constructed profile.
    public boolean dataLoadedFromRoom;
    // Currency balances are long, so they hold values far past the int limit of 2,147,483,647. A
    // fresh profile starts with 50 coins and 2000 chips; these initializers apply only to objects
    // built with the constructor, while a profile read back by Room receives its stored column
    // values in their place.
    public long coins = 50L;
    public long chips = 2000L;
    // userName and countryCode default to empty strings rather than null, so a fresh profile can
    // be displayed or compared without null checks. A null passed to either setter is kept, stored
    // in the nullable column and returned as null on the next read.
    public String userName = "";
    public String countryCode = "";
    // Levels start at 1 on a new profile, not 0. setUserCurrentLevel stores any int without range
    // checks, so whatever value a caller passes, including 0 or a negative number, is what gets
    // saved and read back.
    public int userCurrentLevel = 1;
    // Plain persisted flag with no logic attached in this class; it starts false and changes
    // through setIsHacker, direct field assignment, or Room loading a stored row.
    public boolean isHacker;
    // The period scores start at zero while allTimeScore starts at 2000, the same figure as the
    // starting chips. None of these four are linked in this class, so resetting a daily, weekly or
    // monthly score leaves allTimeScore untouched, and raising one does not raise the others.
    public long dailyScore;
    public long weeklyScore;
    public long monthlyScore;
    public long allTimeScore = 2000L;
    // netWorthInCash starts at 500 while cashInHand and purchasedValueInCash start at zero. They
    // are three independent long columns; no sum or difference between them is kept or checked
    // here, so each must be updated on its own by callers.
    public long netWorthInCash = 500L;
    public long cashInHand;
    public long purchasedValueInCash;
    // Feature unlock flags default to false except isMinigamesOnSpinsUnlocked, which starts true,
    // so a new profile reports that one feature unlocked and the others locked until a setter
    // changes them. Room writes each flag as a 0 or 1 integer column.
    public boolean isAdsUnlocked;
    public boolean isMinigamesOnReelsUnlocked;
    public boolean isMinigamesOnSpinsUnlocked = true;
    public boolean isSkinsUnlocked;

    // Accessors in this class often sit above the field they touch; Java lets a method refer to a
    // field declared later, so the order of members has no effect on behavior and fields can be
    // moved without breaking these methods.
    public String getInGameMessagingJSON() {
        return inGameMessagingJSON;
    }

    public void setInGameMessagingJSON(String inGameMessagingJSON) {
        this.inGameMessagingJSON = inGameMessagingJSON;
    }

    // Defaults to an empty string rather than null, so getInGameMessagingJSON returns an empty
    // string for a fresh profile instead of null.
    public String inGameMessagingJSON ="";
    public boolean isClassicMachinesUnlocked;
    public boolean isVideoSlotsMachinesUnlocked;


    // The setter follows the JavaBean convention of dropping the field's leading is from its name,
    // so setWorldTravellerBadgeShown writes isWorldTravellerBadgeShown; several other boolean
    // accessors below follow the same pattern.
    public boolean isWorldTravellerBadgeShown() {
        return isWorldTravellerBadgeShown;
    }

    public void setWorldTravellerBadgeShown(boolean worldTravellerBadgeShown) {
        isWorldTravellerBadgeShown = worldTravellerBadgeShown;
    }

    public HashMap<Integer, Integer> getEmporiumMyCollection() {
        // When the stored map is null, which is the case on a fresh profile because the field has
        // no initializer, a new empty HashMap is returned but not assigned back, so entries put
        // into it only reach the profile if the caller passes it to setEmporiumMyCollection. When
        // the field is non-null the same map object is returned, so entries added to it change the
        // profile directly. For example, two calls on a fresh profile give two distinct maps of
        // size 0.
        return emporiumMyCollection ==null ? new HashMap<>() : emporiumMyCollection;
    }

    public void setEmporiumMyCollection(HashMap<Integer, Integer> emporiumMyCollection) {
        this.emporiumMyCollection = emporiumMyCollection;
    }

    public boolean isWorldTravellerBadgeShown;
    // Null until a map is set; Room stores it through the registered type converters, and
    // getEmporiumMyCollection is the null-tolerant way to read it, while direct field access can
    // still see null.
    public HashMap<Integer, Integer> emporiumMyCollection;
    // emporiumVersionNumber starts at 0 and is its own column, separate from the map next to it;
    // nothing here changes one when the other changes.
    public int emporiumVersionNumber;

    public int getEmporiumVersionNumber() {
        return emporiumVersionNumber;
    }

    public void setEmporiumVersionNumber(int emporiumVersionNumber) {
        this.emporiumVersionNumber = emporiumVersionNumber;
    }

    public int getChristmasSuperSpinnerNumberOfGamesPlayedCounter() {
        return christmasSuperSpinnerNumberOfGamesPlayedCounter;
    }

    public void setChristmasSuperSpinnerNumberOfGamesPlayedCounter(int christmasSuperSpinnerNumberOfGamesPlayedCounter) {
        this.christmasSuperSpinnerNumberOfGamesPlayedCounter = christmasSuperSpinnerNumberOfGamesPlayedCounter;
    }

    // Counters like this are int, so incrementing past 2,147,483,647 wraps to -2,147,483,648; the
    // scores and currency fields use long and have far more room.
    public int christmasSuperSpinnerNumberOfGamesPlayedCounter;

    public boolean isProKey() {
        return isProKey;
    }

    public void setProKey(boolean proKey) {
        isProKey = proKey;
    }

    public boolean isProKey;
    // Despite the upper-case name this is an ordinary mutable instance field, not a constant: each
    // profile carries and persists its own value, defaulting to an empty string.
    public String PREFS_PAYLOAD_KEY="";

    public String getPREFS_PAYLOAD_KEY() {
        return PREFS_PAYLOAD_KEY;
    }

    public void setPREFS_PAYLOAD_KEY(String PREFS_PAYLOAD_KEY) {
        this.PREFS_PAYLOAD_KEY = PREFS_PAYLOAD_KEY;
    }

    // The server date parts are held as separate String columns rather than a single date value,
    // each with its own accessor pair, so updating one part does not update the others.
    public String getDayOnServer() {
        return dayOnServer;
    }

    public void setDayOnServer(String dayOnServer) {
        this.dayOnServer = dayOnServer;
    }

    public String getMonthOnServer() {
        return monthOnServer;
    }

    public void setMonthOnServer(String monthOnServer) {
        this.monthOnServer = monthOnServer;
    }

    public String getYearOnServer() {
        return yearOnServer;
    }

    public void setYearOnServer(String yearOnServer) {
        this.yearOnServer = yearOnServer;
    }

    public String getWeekNumberOnServer() {
        return weekNumberOnServer;
    }

    public void setWeekNumberOnServer(String weekNumberOnServer) {
        this.weekNumberOnServer = weekNumberOnServer;
    }

    public String getDateOnServer() {
        return dateOnServer;
    }

    public void setDateOnServer(String dateOnServer) {
        this.dateOnServer = dateOnServer;
    }

    public String getTimeOnServerInMilliseconds() {
        return timeOnServerInMilliseconds;
    }

    public void setTimeOnServerInMilliseconds(String timeOnServerInMilliseconds) {
        this.timeOnServerInMilliseconds = timeOnServerInMilliseconds;
    }

    public String getLocalTimeInMilliseconds() {
        return localTimeInMilliseconds;
    }

    public void setLocalTimeInMilliseconds(String localTimeInMilliseconds) {
        this.localTimeInMilliseconds = localTimeInMilliseconds;
    }

    // Because the date parts are Strings, comparisons are textual: zero-padded and unpadded forms
    // such as "05" and "5" are different values, so code that writes these fields and code that
    // compares them must agree on the padding.
    public String dayOnServer = "11";
    public String monthOnServer = "03";
    public String yearOnServer = "1994" ;
    // weekNumberOnServer starts as the text "0"; numeric use needs Integer.parseInt first, which
    // turns "0" into 0.
    public String weekNumberOnServer ="0";
    public String dateOnServer = "1994-03-11";
    public String timeOnServerInMilliseconds = "1994-03-11";
    public String localTimeInMilliseconds = "1994-03-11";

    public boolean isShowUpgradePopup() {
        return isShowUpgradePopup;
    }

    public void setShowUpgradePopup(boolean showUpgradePopup) {
        isShowUpgradePopup = showUpgradePopup;
    }

    // Unlike most flags, isShowUpgradePopup starts true, so a fresh profile reports true from its
    // getter until setShowUpgradePopup(false) is called.
    public boolean isShowUpgradePopup= true;

    public boolean isSponserPayTransationId() {
        return sponserPayTransationId;
    }

    public void setSponserPayTransationId(boolean sponserPayTransationId) {
        this.sponserPayTransationId = sponserPayTransationId;
    }

    // Although its name reads like an identifier, the field is a boolean, so it records only a yes
    // or no value; it has no initializer and starts false.
    public boolean sponserPayTransationId;

    // The license flag starts false on a new profile and is persisted like the other flags, so a
    // value set in one session is what the next Room load returns.
    public boolean isAppLicenseVerificationOK() {
        return isAppLicenseVerificationOK;
    }

    public void setAppLicenseVerificationOK(boolean appLicenseVerificationOK) {
        isAppLicenseVerificationOK = appLicenseVerificationOK;
    }

    // This timer is held as an int with no unit or range fixed in this class; it starts at 0 and
    // the setter stores any value given.
    public int getPowerUptwiceMutliplierTimerTime() {
        return powerUptwiceMutliplierTimerTime;
    }

    public void setPowerUptwiceMutliplierTimerTime(int powerUptwiceMutliplierTimerTime) {
        this.powerUptwiceMutliplierTimerTime = powerUptwiceMutliplierTimerTime;
    }

    public boolean isAppLicenseVerificationOK;

    public int powerUptwiceMutliplierTimerTime;

    public long getRioTurkeySmashScore() {
        return rioTurkeySmashScore;
    }

    public void setRioTurkeySmashScore(long rioTurkeySmashScore) {
        this.rioTurkeySmashScore = rioTurkeySmashScore;
    }

    // rioTurkeySmashScore is its own long column, separate from turkeySmashScore further down;
    // updating one leaves the other unchanged.
    public long rioTurkeySmashScore;

    public boolean isRioUpdateActive() {
        return isRioUpdateActive;
    }

    public void setRioUpdateActive(boolean rioUpdateActive) {
        isRioUpdateActive = rioUpdateActive;
    }

    public boolean isRioUpdateActive;

    public boolean isSpecialEventUpdateActive() {
        return isSpecialEventUpdateActive;
    }

    public void setSpecialEventUpdateActive(boolean specialEventUpdateActive) {
        isSpecialEventUpdateActive = specialEventUpdateActive;
    }

    public boolean isSpecialEventUpdateShownOnce() {
        return isSpecialEventUpdateShownOnce;
    }

    public void setSpecialEventUpdateShownOnce(boolean specialEventUpdateShownOnce) {
        isSpecialEventUpdateShownOnce = specialEventUpdateShownOnce;
    }

    public boolean isSpecialEventUpdateShownOnceOnMinigames() {
        return isSpecialEventUpdateShownOnceOnMinigames;
    }

    public void setSpecialEventUpdateShownOnceOnMinigames(boolean specialEventUpdateShownOnceOnMinigames) {
        isSpecialEventUpdateShownOnceOnMinigames = specialEventUpdateShownOnceOnMinigames;
    }

    public boolean isHasWhatsNewPopupBeenShownToday() {
        return hasWhatsNewPopupBeenShownToday;
    }

    public void setHasWhatsNewPopupBeenShownToday(boolean hasWhatsNewPopupBeenShownToday) {
        this.hasWhatsNewPopupBeenShownToday = hasWhatsNewPopupBeenShownToday;
    }

    // These special-event flags are independent booleans all starting false; the class imposes no
    // order between them, so for example isSpecialEventUpdateShownOnce can be true while
    // isSpecialEventUpdateActive is false.
    public boolean  isSpecialEventUpdateActive;
    public boolean  isSpecialEventUpdateShownOnce;
    public boolean  isSpecialEventUpdateShownOnceOnMinigames;
    public boolean  hasWhatsNewPopupBeenShownToday;
    public boolean isHalloweenUpdateActive() {
        return isHalloweenUpdateActive;
    }

    public void setHalloweenUpdateActive(boolean halloweenUpdateActive) {
        isHalloweenUpdateActive = halloweenUpdateActive;
    }

    public boolean isHalloweenUpdateActive;

    // Returns the stored array itself rather than a copy, so changing an element through the
    // result changes this profile's state; the result is null until an array has been set.
    public ConfigSingleton.BonusState[] getDailyBonusStateArray() {
        return dailyBonusStateArray;
    }

    public void setDailyBonusStateArray(ConfigSingleton.BonusState[] dailyBonusStateArray) {
        this.dailyBonusStateArray = dailyBonusStateArray;
    }

    // The array starts null, so indexing it before setDailyBonusStateArray has stored an array
    // throws NullPointerException; once set, its length is whatever the caller's array had.
    public ConfigSingleton.BonusState[]  dailyBonusStateArray;
    // Maps each ListOfSlots value to an Integer count. Unlike the emporium map, its getter applies
    // no null fallback, so it returns null on a fresh profile, and looking up an absent key
    // returns null, which throws NullPointerException if unboxed into an int.
    public HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, Integer>  mFreeSpinsLeftCountHashMap;

    public HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, Integer> getmFreeSpinsLeftCountHashMap() {
        return mFreeSpinsLeftCountHashMap;
    }

    public void setmFreeSpinsLeftCountHashMap(HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, Integer> mFreeSpinsLeftCountHashMap) {
        this.mFreeSpinsLeftCountHashMap = mFreeSpinsLeftCountHashMap;
    }

    public boolean isWhatsNewPopUpSeen() {
        return WhatsNewPopUpSeen;
    }

    public void setWhatsNewPopUpSeen(boolean whatsNewPopUpSeen) {
        WhatsNewPopUpSeen = whatsNewPopUpSeen;
    }

    // The field keeps its capital W, so its column name is capitalized too. It is a separate
    // column from hasWhatsNewPopupBeenShownToday, and neither setter touches the other flag.
    public boolean WhatsNewPopUpSeen;

    public boolean isHasDailyBonusBeenAwardedForToday() {
        return hasDailyBonusBeenAwardedForToday;
    }

    public void setHasDailyBonusBeenAwardedForToday(boolean hasDailyBonusBeenAwardedForToday) {
        this.hasDailyBonusBeenAwardedForToday = hasDailyBonusBeenAwardedForToday;
    }

    // This daily flag carries no date of its own; nothing in this class clears it when the server
    // date fields change, so any reset for a new day must be written explicitly.
    public boolean hasDailyBonusBeenAwardedForToday;

    // isConfigFetched is declared here while its accessors sit near the end of the class; it
    // starts false and is persisted as its own column.
    public boolean isConfigFetched;

    // The achievement list getters return the live lists, so add or remove calls on the result
    // change the stored profile. The setters keep the reference passed in, which then stays shared
    // with the caller, so later changes made through the caller's list show up here as well.
    public ArrayList<Integer> getAllAchievementsArrayList() {
        return allAchievementsArrayList;
    }

    public void setAllAchievementsArrayList(ArrayList<Integer> allAchievementsArrayList) {
        this.allAchievementsArrayList = allAchievementsArrayList;
    }

    public ArrayList<Integer> getLockedAchievementsArrayList() {
        return lockedAchievementsArrayList;
    }

    public void setLockedAchievementsArrayList(ArrayList<Integer> lockedAchievementsArrayList) {
        this.lockedAchievementsArrayList = lockedAchievementsArrayList;
    }

    public ArrayList<Integer> getUnlockedAchievementsArrayList() {
        return unlockedAchievementsArrayList;
    }

    public void setUnlockedAchievementsArrayList(ArrayList<Integer> unlockedAchievementsArrayList) {
        this.unlockedAchievementsArrayList = unlockedAchievementsArrayList;
    }

    // Starts at 0 and is an int column; the class does not derive it from the multiplier timers or
    // time-left value, so each must be updated separately.
    public int hoursPlayedWithTwoXMultiplier;

    public int getHoursPlayedWithTwoXMultiplier() {
        return hoursPlayedWithTwoXMultiplier;
    }

    public void setHoursPlayedWithTwoXMultiplier(int hoursPlayedWithTwoXMultiplier) {
        this.hoursPlayedWithTwoXMultiplier = hoursPlayedWithTwoXMultiplier;
    }

    // Achievement step counters are plain ints starting at 0; no upper bound is applied here, and
    // each has its own accessor pair and column.
    public int slotKingAchievementSteps;
    public int slotProAchievementSteps;
    public int hundredMilAchievementSteps;
    public int twoFiftyMilAchievementSteps;
    public int fiveHundredMilAchievementSteps;
    public int billionaireClubAchievementSteps;
    public int billionaireBabyAchievementSteps;
    public int multiBillionaireAchievementSteps;
    public int gamblerAchievementCounter;

    // The three achievement lists start empty rather than null, so they can be iterated on a fresh
    // profile. The class does not keep them consistent: the same id can sit in both the locked and
    // unlocked list, and allAchievementsArrayList is not rebuilt from the other two.
    public ArrayList<Integer> allAchievementsArrayList = new ArrayList<>();
    public ArrayList<Integer> lockedAchievementsArrayList = new ArrayList<>();
    public ArrayList<Integer> unlockedAchievementsArrayList = new ArrayList<>();

    public int getSlotKingAchievementSteps() {
        return slotKingAchievementSteps;
    }

    public void setSlotKingAchievementSteps(int slotKingAchievementSteps) {
        this.slotKingAchievementSteps = slotKingAchievementSteps;
    }

    public int getSlotProAchievementSteps() {
        return slotProAchievementSteps;
    }

    public void setSlotProAchievementSteps(int slotProAchievementSteps) {
        this.slotProAchievementSteps = slotProAchievementSteps;
    }

    public int getHundredMilAchievementSteps() {
        return hundredMilAchievementSteps;
    }

    public void setHundredMilAchievementSteps(int hundredMilAchievementSteps) {
        this.hundredMilAchievementSteps = hundredMilAchievementSteps;
    }

    public int getTwoFiftyMilAchievementSteps() {
        return twoFiftyMilAchievementSteps;
    }

    public void setTwoFiftyMilAchievementSteps(int twoFiftyMilAchievementSteps) {
        this.twoFiftyMilAchievementSteps = twoFiftyMilAchievementSteps;
    }

    public int getFiveHundredMilAchievementSteps() {
        return fiveHundredMilAchievementSteps;
    }

    public void setFiveHundredMilAchievementSteps(int fiveHundredMilAchievementSteps) {
        this.fiveHundredMilAchievementSteps = fiveHundredMilAchievementSteps;
    }

    public int getBillionaireClubAchievementSteps() {
        return billionaireClubAchievementSteps;
    }

    public void setBillionaireClubAchievementSteps(int billionaireClubAchievementSteps) {
        this.billionaireClubAchievementSteps = billionaireClubAchievementSteps;
    }

    public int getBillionaireBabyAchievementSteps() {
        return billionaireBabyAchievementSteps;
    }

    public void setBillionaireBabyAchievementSteps(int billionaireBabyAchievementSteps) {
        this.billionaireBabyAchievementSteps = billionaireBabyAchievementSteps;
    }

    public int getMultiBillionaireAchievementSteps() {
        return multiBillionaireAchievementSteps;
    }

    public void setMultiBillionaireAchievementSteps(int multiBillionaireAchievementSteps) {
        this.multiBillionaireAchievementSteps = multiBillionaireAchievementSteps;
    }

    public int getGamblerAchievementCounter() {
        return gamblerAchievementCounter;
    }

    public void setGamblerAchievementCounter(int gamblerAchievementCounter) {
        this.gamblerAchievementCounter = gamblerAchievementCounter;
    }

    public long getTwoXMultiplierTimeLeft() {
        return twoXMultiplierTimeLeft;
    }

    public void setTwoXMultiplierTimeLeft(long twoXMultiplierTimeLeft) {
        this.twoXMultiplierTimeLeft = twoXMultiplierTimeLeft;
    }


    // Stored as long, unlike the int powerUptwiceMutliplierTimerTime; the two are separate columns
    // and nothing in this class keeps them in step.
    public long twoXMultiplierTimeLeft;
    public int getSpiderSquishCounter() {
        return spiderSquishCounter;
    }

    public void setSpiderSquishCounter(int spiderSquishCounter) {
        this.spiderSquishCounter = spiderSquishCounter;
    }


    // Another int counter starting at 0; like the other counters it wraps past 2,147,483,647.
    public int spiderSquishCounter;
    // Kept as a String starting at "0"; numeric comparison needs Long.parseLong first, which turns
    // "0" into 0.
    public String lastTimeConfigFetchedTimeStamp = "0";
    // The initializer applies only to a newly constructed profile; a profile read back by Room
    // carries whatever string was saved with it.
    public String versionNumber = "6.7.4";

    public  String getLastTimeConfigFetchedTimeStamp() {
        return lastTimeConfigFetchedTimeStamp;
    }

    public  void setLastTimeConfigFetchedTimeStamp(String lastTimeConfigFetchedTimeStamp) {
        this.lastTimeConfigFetchedTimeStamp = lastTimeConfigFetchedTimeStamp;
    }

    public  String getVersionNumber() {
        return versionNumber;
    }

    public  void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    // The July Four popup and button accessors each read or write only their own flag; none of
    // them consults or changes the skin flags below.
    public boolean isHasJulyFourPopupBeenShownToday() {
        return hasJulyFourPopupBeenShownToday;
    }

    public void setHasJulyFourPopupBeenShownToday(boolean hasJulyFourPopupBeenShownToday) {
        this.hasJulyFourPopupBeenShownToday = hasJulyFourPopupBeenShownToday;
    }

    public boolean isHasTryNowButtonBeenClickedOnce() {
        return hasTryNowButtonBeenClickedOnce;
    }

    public void setHasTryNowButtonBeenClickedOnce(boolean hasTryNowButtonBeenClickedOnce) {
        this.hasTryNowButtonBeenClickedOnce = hasTryNowButtonBeenClickedOnce;
    }

    public boolean isHasJulyFourExpiryPopupBeenShownOnce() {
        return hasJulyFourExpiryPopupBeenShownOnce;
    }

    public void setHasJulyFourExpiryPopupBeenShownOnce(boolean hasJulyFourExpiryPopupBeenShownOnce) {
        this.hasJulyFourExpiryPopupBeenShownOnce = hasJulyFourExpiryPopupBeenShownOnce;
    }

    public boolean isJulyFourSpecialSkinEnabled() {
        return isJulyFourSpecialSkinEnabled;
    }

    public void setJulyFourSpecialSkinEnabled(boolean julyFourSpecialSkinEnabled) {
        isJulyFourSpecialSkinEnabled = julyFourSpecialSkinEnabled;
    }

    public boolean isJulyFourSpecialSkinBought() {
        return isJulyFourSpecialSkinBought;
    }

    public void setJulyFourSpecialSkinBought(boolean julyFourSpecialSkinBought) {
        isJulyFourSpecialSkinBought = julyFourSpecialSkinBought;
    }

    public boolean isChristmasUpdateEnabled() {
        return isChristmasUpdateEnabled;
    }

    public void setChristmasUpdateEnabled(boolean christmasUpdateEnabled) {
        isChristmasUpdateEnabled = christmasUpdateEnabled;
    }

    public int getChristmasTotalSpinCount() {
        return christmasTotalSpinCount;
    }

    public void setChristmasTotalSpinCount(int christmasTotalSpinCount) {
        this.christmasTotalSpinCount = christmasTotalSpinCount;
    }

    public boolean isChristmasIntroPopupShownToday() {
        return isChristmasIntroPopupShownToday;
    }

    public void setChristmasIntroPopupShownToday(boolean christmasIntroPopupShownToday) {
        isChristmasIntroPopupShownToday = christmasIntroPopupShownToday;
    }

    public boolean isChristmasDaysLeftPopupShownToday() {
        return isChristmasDaysLeftPopupShownToday;
    }

    public void setChristmasDaysLeftPopupShownToday(boolean christmasDaysLeftPopupShownToday) {
        isChristmasDaysLeftPopupShownToday = christmasDaysLeftPopupShownToday;
    }

    public int getChristmasDailySpinCount() {
        return christmasDailySpinCount;
    }

    public void setChristmasDailySpinCount(int christmasDailySpinCount) {
        this.christmasDailySpinCount = christmasDailySpinCount;
    }

    public ArrayList<Boolean> getChristmasDailySpinAchievementState() {
        return christmasDailySpinAchievementState;
    }

    public void setChristmasDailySpinAchievementState(ArrayList<Boolean> christmasDailySpinAchievementState) {
        this.christmasDailySpinAchievementState = christmasDailySpinAchievementState;
    }

    // July Four flags all start false; bought and enabled are separate columns, so a skin can be
    // recorded as bought while not enabled, or the reverse.
    public boolean hasJulyFourPopupBeenShownToday;
    public boolean hasTryNowButtonBeenClickedOnce;
    public boolean hasJulyFourExpiryPopupBeenShownOnce;
    public boolean isJulyFourSpecialSkinEnabled;
    public boolean isJulyFourSpecialSkinBought;
    // The four double-payout flags are independent booleans; nothing here prevents several from
    // being true at once or clears one when another is set. Their setters and getters are placed
    // further down the class.
    public boolean twicePayoutFor1HourOnReels;
    public boolean twicePayoutFor2HoursOnReels;
    public boolean twicePayoutFor12HoursOnReels;
    public boolean twicePayoutFor168HoursOnReels;

    // christmasTotalSpinCount and christmasDailySpinCount are separate int counters; incrementing
    // one does not touch the other, and nothing in this class resets the daily one.
    public boolean isChristmasUpdateEnabled;
    public int christmasTotalSpinCount;
    public boolean isChristmasIntroPopupShownToday;
    public boolean isChristmasDaysLeftPopupShownToday;
    public int christmasDailySpinCount;
    // Starts as an empty list, so size() is 0 on a fresh profile and get(0) throws
    // IndexOutOfBoundsException until entries are added; the getter hands out this same list
    // object.
    public ArrayList<Boolean> christmasDailySpinAchievementState = new ArrayList<>();
    // mDailyOptionalUpdatePopupshowedOnce and mNeverShowOptionalUpdatePopup are separate flags,
    // both starting false; setting one does not change the other, and their accessor names keep
    // the m prefix.
    public boolean mDailyOptionalUpdatePopupshowedOnce;
    public int mLoseWinningsSpinCount;
    public boolean mNeverShowOptionalUpdatePopup;
    // Starts false and is persisted like the other flags, so its value survives between loads
    // until a setter changes it.
    public boolean isDailyBonusNotificationAlarmTriggered;

    public boolean isValentineUpdateEnabled() {
        return isValentineUpdateEnabled;
    }

    public void setValentineUpdateEnabled(boolean valentineUpdateEnabled) {
        isValentineUpdateEnabled = valentineUpdateEnabled;
    }

    public boolean isValentineIntroPopupShownToday() {
        return isValentineIntroPopupShownToday;
    }

    public void setValentineIntroPopupShownToday(boolean valentineIntroPopupShownToday) {
        isValentineIntroPopupShownToday = valentineIntroPopupShownToday;
    }

    // The two Valentine flags are independent columns starting false; enabling the update does not
    // mark its intro popup as shown or clear it.
    public boolean isValentineUpdateEnabled;
    public boolean isValentineIntroPopupShownToday;

    public boolean ismDailyOptionalUpdatePopupshowedOnce() {
        return mDailyOptionalUpdatePopupshowedOnce;
    }

    public void setmDailyOptionalUpdatePopupshowedOnce(boolean mDailyOptionalUpdatePopupshowedOnce) {
        this.mDailyOptionalUpdatePopupshowedOnce = mDailyOptionalUpdatePopupshowedOnce;
    }

    public int getmLoseWinningsSpinCount() {
        return mLoseWinningsSpinCount;
    }

    public void setmLoseWinningsSpinCount(int mLoseWinningsSpinCount) {
        this.mLoseWinningsSpinCount = mLoseWinningsSpinCount;
    }

    public boolean ismNeverShowOptionalUpdatePopup() {
        return mNeverShowOptionalUpdatePopup;
    }

    public void setmNeverShowOptionalUpdatePopup(boolean mNeverShowOptionalUpdatePopup) {
        this.mNeverShowOptionalUpdatePopup = mNeverShowOptionalUpdatePopup;
    }

    public boolean isDailyBonusNotificationAlarmTriggered() {
        return isDailyBonusNotificationAlarmTriggered;
    }

    public void setDailyBonusNotificationAlarmTriggered(boolean dailyBonusNotificationAlarmTriggered) {
        isDailyBonusNotificationAlarmTriggered = dailyBonusNotificationAlarmTriggered;
    }

    public long getExtraMember() {
        return extraMember;
    }

    public void setExtraMember(long extraMember) {
        this.extraMember = extraMember;
    }

    // Marked @Ignore, so Room creates no column for it and a profile saved and reloaded through
    // Room comes back with 0 here. It is not transient, so Java serialization of the profile does
    // carry it.
    @Ignore
    public long extraMember;

    // The three-day bonus fields are private, so code outside this class reaches them only through
    // these accessors, unlike the public fields elsewhere in the class.
    public boolean isIsThreeDaysCounterAndDateSet() {
        return isThreeDaysCounterAndDateSet;
    }

    public void setIsThreeDaysCounterAndDateSet(boolean isThreeDaysCounterAndDateSet) {
        this.isThreeDaysCounterAndDateSet = isThreeDaysCounterAndDateSet;
    }

    public String getLastUpdatedDateForThreeDayBonus() {
        return lastUpdatedDateForThreeDayBonus;
    }

    public void setLastUpdatedDateForThreeDayBonus(String lastUpdatedDateForThreeDayBonus) {
        this.lastUpdatedDateForThreeDayBonus = lastUpdatedDateForThreeDayBonus;
    }

    public int getDaysCounterForThreeDayBonus() {
        return daysCounterForThreeDayBonus;
    }

    public void setDaysCounterForThreeDayBonus(int daysCounterForThreeDayBonus) {
        this.daysCounterForThreeDayBonus = daysCounterForThreeDayBonus;
    }

    private boolean isThreeDaysCounterAndDateSet;
    // Like the other date-holding fields it is a String, so comparisons against it are textual and
    // both sides must use the same format.
    private String lastUpdatedDateForThreeDayBonus = "1994-03-11";
    // Starts at 0; the setter stores any int, with no bound applied in this class.
    private int daysCounterForThreeDayBonus;
    // Each of these setters writes only its own double-payout flag, so moving from one duration to
    // another takes two calls, one to clear the old flag and one to set the new.
    public void setTwicePayoutFor1HourOnReels(boolean twicePayoutFor1HourOnReels) {
        this.twicePayoutFor1HourOnReels = twicePayoutFor1HourOnReels;
    }

    public void setTwicePayoutFor2HoursOnReels(boolean twicePayoutFor2HoursOnReels) {
        this.twicePayoutFor2HoursOnReels = twicePayoutFor2HoursOnReels;
    }

    public void setTwicePayoutFor12HoursOnReels(boolean twicePayoutFor12HoursOnReels) {
        this.twicePayoutFor12HoursOnReels = twicePayoutFor12HoursOnReels;
    }

    public void setTwicePayoutFor168HoursOnReels(boolean twicePayoutFor168HoursOnReels) {
        this.twicePayoutFor168HoursOnReels = twicePayoutFor168HoursOnReels;
    }


    // Static, so there is one value for the whole class rather than one per profile, and every
    // instance sees the last value set through any of them. Java serialization skips static
    // fields, so this value does not travel with a serialized profile.
    public  static  String settingsConfig;

    // Although these are instance methods, both use the static field; the setter names the class
    // explicitly, so calling it on one profile changes what getSettingsConfig returns on every
    // other profile.
    public  String getSettingsConfig() {
        return settingsConfig;
    }

    public  void setSettingsConfig(String settingsConfig) {
        UserProfileBackup.settingsConfig = settingsConfig;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getUserCurrentLevel() {
        return userCurrentLevel;
    }

    public void setUserCurrentLevel(int userCurrentLevel) {
        this.userCurrentLevel = userCurrentLevel;
    }

    // Accessors for fields that already start with is double the prefix, as in isIsHacker and
    // setIsHacker; the field keeps the single prefix, so renaming must keep accessor and field
    // pairs matched by hand.
    public boolean isIsHacker() {
        return isHacker;
    }

    public void setIsHacker(boolean isHacker) {
        this.isHacker = isHacker;
    }

    public long getDailyScore() {
        return dailyScore;
    }

    public void setDailyScore(long dailyScore) {
        this.dailyScore = dailyScore;
    }

    public long getWeeklyScore() {
        return weeklyScore;
    }

    public void setWeeklyScore(long weeklyScore) {
        this.weeklyScore = weeklyScore;
    }

    public long getMonthlyScore() {
        return monthlyScore;
    }

    public void setMonthlyScore(long monthlyScore) {
        this.monthlyScore = monthlyScore;
    }

    public long getAllTimeScore() {
        return allTimeScore;
    }

    public void setAllTimeScore(long allTimeScore) {
        this.allTimeScore = allTimeScore;
    }

    public long getNetWorthInCash() {
        return netWorthInCash;
    }

    public void setNetWorthInCash(long netWorthInCash) {
        this.netWorthInCash = netWorthInCash;
    }

    public long getCashInHand() {
        return cashInHand;
    }

    public void setCashInHand(long cashInHand) {
        this.cashInHand = cashInHand;
    }

    public long getPurchasedValueInCash() {
        return purchasedValueInCash;
    }

    public void setPurchasedValueInCash(long purchasedValueInCash) {
        this.purchasedValueInCash = purchasedValueInCash;
    }

    public boolean isIsAdsUnlocked() {
        return isAdsUnlocked;
    }

    public void setIsAdsUnlocked(boolean isAdsUnlocked) {
        this.isAdsUnlocked = isAdsUnlocked;
    }

    public boolean isIsMinigamesOnReelsUnlocked() {
        return isMinigamesOnReelsUnlocked;
    }

    public void setIsMinigamesOnReelsUnlocked(boolean isMinigamesOnReelsUnlocked) {
        this.isMinigamesOnReelsUnlocked = isMinigamesOnReelsUnlocked;
    }

    public boolean isIsMinigamesOnSpinsUnlocked() {
        return isMinigamesOnSpinsUnlocked;
    }

    public void setIsMinigamesOnSpinsUnlocked(boolean isMinigamesOnSpinsUnlocked) {
        this.isMinigamesOnSpinsUnlocked = isMinigamesOnSpinsUnlocked;
    }

    public boolean isIsSkinsUnlocked() {
        return isSkinsUnlocked;
    }

    public void setIsSkinsUnlocked(boolean isSkinsUnlocked) {
        this.isSkinsUnlocked = isSkinsUnlocked;
    }

    public boolean isIsClassicMachinesUnlocked() {
        return isClassicMachinesUnlocked;
    }

    public void setIsClassicMachinesUnlocked(boolean isClassicMachinesUnlocked) {
        this.isClassicMachinesUnlocked = isClassicMachinesUnlocked;
    }

    public boolean isIsVideoSlotsMachinesUnlocked() {
        return isVideoSlotsMachinesUnlocked;
    }

    public void setIsVideoSlotsMachinesUnlocked(boolean isVideoSlotsMachinesUnlocked) {
        this.isVideoSlotsMachinesUnlocked = isVideoSlotsMachinesUnlocked;
    }

    // isAllMachinesUnlocked is a separate flag from the per-machine unlock flags; setting it true
    // does not set any of them, and nothing here derives it from them.
    public boolean isIsAllMachinesUnlocked() {
        return isAllMachinesUnlocked;
    }

    public void setIsAllMachinesUnlocked(boolean isAllMachinesUnlocked) {
        this.isAllMachinesUnlocked = isAllMachinesUnlocked;
    }

    // isSuperComboPackUnlocked is a column of its own, separate from superComboPack1 and
    // superComboPack2; none of their setters update the others.
    public boolean isIsSuperComboPackUnlocked() {
        return isSuperComboPackUnlocked;
    }

    public void setIsSuperComboPackUnlocked(boolean isSuperComboPackUnlocked) {
        this.isSuperComboPackUnlocked = isSuperComboPackUnlocked;
    }

    public boolean isTwicePayoutFor1HourOnReels() {
        return twicePayoutFor1HourOnReels;
    }

    public boolean isTwicePayoutFor2HoursOnReels() {
        return twicePayoutFor2HoursOnReels;
    }

    public boolean isTwicePayoutFor12HoursOnReels() {
        return twicePayoutFor12HoursOnReels;
    }

    public boolean isTwicePayoutFor168HoursOnReels() {
        return twicePayoutFor168HoursOnReels;
    }

    // Unlocked and upgraded are two independent super jackpot flags; the class does not require
    // one before the other.
    public boolean isIsSuperjackpotUnlocked() {
        return isSuperjackpotUnlocked;
    }

    public void setIsSuperjackpotUnlocked(boolean isSuperjackpotUnlocked) {
        this.isSuperjackpotUnlocked = isSuperjackpotUnlocked;
    }

    public boolean isIsSuperjackpotUpgraded() {
        return isSuperjackpotUpgraded;
    }

    public void setIsSuperjackpotUpgraded(boolean isSuperjackpotUpgraded) {
        this.isSuperjackpotUpgraded = isSuperjackpotUpgraded;
    }

    // nudgeHoldTotalCount starts at 25 and nudgeHoldTotalUsedCount at 0; both are stored
    // separately and the class neither derives nor caps one from the other, so a caller can store
    // a used count above the total.
    public int getNudgeHoldTotalCount() {
        return nudgeHoldTotalCount;
    }

    public void setNudgeHoldTotalCount(int nudgeHoldTotalCount) {
        this.nudgeHoldTotalCount = nudgeHoldTotalCount;
    }

    public int getNudgeHoldTotalUsedCount() {
        return nudgeHoldTotalUsedCount;
    }

    public void setNudgeHoldTotalUsedCount(int nudgeHoldTotalUsedCount) {
        this.nudgeHoldTotalUsedCount = nudgeHoldTotalUsedCount;
    }

    public int getNumberOfTimesLeaderBoardPopUpShown() {
        return numberOfTimesLeaderBoardPopUpShown;
    }

    public void setNumberOfTimesLeaderBoardPopUpShown(int numberOfTimesLeaderBoardPopUpShown) {
        this.numberOfTimesLeaderBoardPopUpShown = numberOfTimesLeaderBoardPopUpShown;
    }

    // The bonus event counters are ints starting at 0, each with its own column; they overflow
    // past 2,147,483,647 like the other int counters.
    public int getJackpotCounter() {
        return jackpotCounter;
    }

    public void setJackpotCounter(int jackpotCounter) {
        this.jackpotCounter = jackpotCounter;
    }

    public int getFreeSpinCounter() {
        return freeSpinCounter;
    }

    public void setFreeSpinCounter(int freeSpinCounter) {
        this.freeSpinCounter = freeSpinCounter;
    }

    public int getSuperJackpotCounter() {
        return superJackpotCounter;
    }

    public void setSuperJackpotCounter(int superJackpotCounter) {
        this.superJackpotCounter = superJackpotCounter;
    }

    public int getSuperSundayBonusCounter() {
        return superSundayBonusCounter;
    }

    public void setSuperSundayBonusCounter(int superSundayBonusCounter) {
        this.superSundayBonusCounter = superSundayBonusCounter;
    }

    public int getThreeInARowCounter() {
        return threeInARowCounter;
    }

    public void setThreeInARowCounter(int threeInARowCounter) {
        this.threeInARowCounter = threeInARowCounter;
    }

    public long getSuperJackpotValue() {
        return superJackpotValue;
    }

    public void setSuperJackpotValue(long superJackpotValue) {
        this.superJackpotValue = superJackpotValue;
    }

    public int getOriginalSpinCounter() {
        return originalSpinCounter;
    }

    public void setOriginalSpinCounter(int originalSpinCounter) {
        this.originalSpinCounter = originalSpinCounter;
    }

    public int getSuperDerbyNumberOfGamesPlayedCounter() {
        return superDerbyNumberOfGamesPlayedCounter;
    }

    public void setSuperDerbyNumberOfGamesPlayedCounter(int superDerbyNumberOfGamesPlayedCounter) {
        this.superDerbyNumberOfGamesPlayedCounter = superDerbyNumberOfGamesPlayedCounter;
    }

    public int getJokerPokerNumberOfGamesPlayedCounter() {
        return jokerPokerNumberOfGamesPlayedCounter;
    }

    public void setJokerPokerNumberOfGamesPlayedCounter(int jokerPokerNumberOfGamesPlayedCounter) {
        this.jokerPokerNumberOfGamesPlayedCounter = jokerPokerNumberOfGamesPlayedCounter;
    }

    public int getBonusPokerNumberOfGamesPlayedCounter() {
        return bonusPokerNumberOfGamesPlayedCounter;
    }

    public void setBonusPokerNumberOfGamesPlayedCounter(int bonusPokerNumberOfGamesPlayedCounter) {
        this.bonusPokerNumberOfGamesPlayedCounter = bonusPokerNumberOfGamesPlayedCounter;
    }

    public int getLPOGNumberOfGamesPlayedCounter() {
        return LPOGNumberOfGamesPlayedCounter;
    }

    public void setLPOGNumberOfGamesPlayedCounter(int LPOGNumberOfGamesPlayedCounter) {
        this.LPOGNumberOfGamesPlayedCounter = LPOGNumberOfGamesPlayedCounter;
    }

    // lastAwardedSuperSunday and dateOfMonday are Strings starting as "0", so comparing them with
    // server date strings is a text comparison.
    public String getLastAwardedSuperSunday() {
        return lastAwardedSuperSunday;
    }

    public void setLastAwardedSuperSunday(String lastAwardedSuperSunday) {
        this.lastAwardedSuperSunday = lastAwardedSuperSunday;
    }

    public String getDateOfMonday() {
        return dateOfMonday;
    }

    public void setDateOfMonday(String dateOfMonday) {
        this.dateOfMonday = dateOfMonday;
    }

    // Seven per-day play-time columns numbered 0 to 6, each a separate long field with its own
    // accessor pair rather than an array; code that walks all days must address each by name, and
    // an eighth day would mean another field and column.
    public long getMilliSecondsPlayedOnDay0() {
        return milliSecondsPlayedOnDay0;
    }

    public void setMilliSecondsPlayedOnDay0(long milliSecondsPlayedOnDay0) {
        this.milliSecondsPlayedOnDay0 = milliSecondsPlayedOnDay0;
    }

    public long getMilliSecondsPlayedOnDay1() {
        return milliSecondsPlayedOnDay1;
    }

    public void setMilliSecondsPlayedOnDay1(long milliSecondsPlayedOnDay1) {
        this.milliSecondsPlayedOnDay1 = milliSecondsPlayedOnDay1;
    }

    public long getMilliSecondsPlayedOnDay2() {
        return milliSecondsPlayedOnDay2;
    }

    public void setMilliSecondsPlayedOnDay2(long milliSecondsPlayedOnDay2) {
        this.milliSecondsPlayedOnDay2 = milliSecondsPlayedOnDay2;
    }

    public long getMilliSecondsPlayedOnDay3() {
        return milliSecondsPlayedOnDay3;
    }

    public void setMilliSecondsPlayedOnDay3(long milliSecondsPlayedOnDay3) {
        this.milliSecondsPlayedOnDay3 = milliSecondsPlayedOnDay3;
    }

    public long getMilliSecondsPlayedOnDay4() {
        return milliSecondsPlayedOnDay4;
    }

    public void setMilliSecondsPlayedOnDay4(long milliSecondsPlayedOnDay4) {
        this.milliSecondsPlayedOnDay4 = milliSecondsPlayedOnDay4;
    }

    public long getMilliSecondsPlayedOnDay5() {
        return milliSecondsPlayedOnDay5;
    }

    public void setMilliSecondsPlayedOnDay5(long milliSecondsPlayedOnDay5) {
        this.milliSecondsPlayedOnDay5 = milliSecondsPlayedOnDay5;
    }

    public long getMilliSecondsPlayedOnDay6() {
        return milliSecondsPlayedOnDay6;
    }

    public void setMilliSecondsPlayedOnDay6(long milliSecondsPlayedOnDay6) {
        this.milliSecondsPlayedOnDay6 = milliSecondsPlayedOnDay6;
    }

    // The field name starts with a capital N, so the setter assigns it without this and the column
    // is named with the capital as well.
    public int getNumberOfDaysPlayedForThreeInARow() {
        return NumberOfDaysPlayedForThreeInARow;
    }

    public void setNumberOfDaysPlayedForThreeInARow(int numberOfDaysPlayedForThreeInARow) {
        NumberOfDaysPlayedForThreeInARow = numberOfDaysPlayedForThreeInARow;
    }

    // The last-played markers for date, week and month are separate String columns; updating one
    // does not update the others.
    public String getLastDatePlayed() {
        return lastDatePlayed;
    }

    public void setLastDatePlayed(String lastDatePlayed) {
        this.lastDatePlayed = lastDatePlayed;
    }

    public String getLastWeekPlayed() {
        return lastWeekPlayed;
    }

    public void setLastWeekPlayed(String lastWeekPlayed) {
        this.lastWeekPlayed = lastWeekPlayed;
    }

    public String getLastMonthPlayed() {
        return lastMonthPlayed;
    }

    public void setLastMonthPlayed(String lastMonthPlayed) {
        this.lastMonthPlayed = lastMonthPlayed;
    }

    public String getLastPlayedForFiveMinutes() {
        return lastPlayedForFiveMinutes;
    }

    public void setLastPlayedForFiveMinutes(String lastPlayedForFiveMinutes) {
        this.lastPlayedForFiveMinutes = lastPlayedForFiveMinutes;
    }

    public String getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    public void setLastMessageTimestamp(String lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    // Today's and last day's play times are separate long columns; nothing in this class moves
    // today's value into the last-day field when the day changes.
    public long getMilliSecondsPlayedToday() {
        return milliSecondsPlayedToday;
    }

    public void setMilliSecondsPlayedToday(long milliSecondsPlayedToday) {
        this.milliSecondsPlayedToday = milliSecondsPlayedToday;
    }

    public long getMilliSecondsPlayedLastDay() {
        return milliSecondsPlayedLastDay;
    }

    public void setMilliSecondsPlayedLastDay(long milliSecondsPlayedLastDay) {
        this.milliSecondsPlayedLastDay = milliSecondsPlayedLastDay;
    }

    public String getLastDateThreeInARowAwarded() {
        return lastDateThreeInARowAwarded;
    }

    public void setLastDateThreeInARowAwarded(String lastDateThreeInARowAwarded) {
        this.lastDateThreeInARowAwarded = lastDateThreeInARowAwarded;
    }

    public String getMaxDatePlayed() {
        return maxDatePlayed;
    }

    public void setMaxDatePlayed(String maxDatePlayed) {
        this.maxDatePlayed = maxDatePlayed;
    }

    public int getDerbyTrialsUsedCounter() {
        return derbyTrialsUsedCounter;
    }

    public void setDerbyTrialsUsedCounter(int derbyTrialsUsedCounter) {
        this.derbyTrialsUsedCounter = derbyTrialsUsedCounter;
    }

    public int getPokerTrialsUsedCounter() {
        return pokerTrialsUsedCounter;
    }

    public void setPokerTrialsUsedCounter(int pokerTrialsUsedCounter) {
        this.pokerTrialsUsedCounter = pokerTrialsUsedCounter;
    }

    // A String column rather than a boolean like the unlock flags, so its value is whatever text a
    // caller stores, starting as "0".
    public String getMinigamesLockedOnReels() {
        return minigamesLockedOnReels;
    }

    public void setMinigamesLockedOnReels(String minigamesLockedOnReels) {
        this.minigamesLockedOnReels = minigamesLockedOnReels;
    }

    // Purchase counters per coin pack are ints starting at 0; each pack size has its own column.
    public int getCoins_100_purchases() {
        return coins_100_purchases;
    }

    public void setCoins_100_purchases(int coins_100_purchases) {
        this.coins_100_purchases = coins_100_purchases;
    }

    public int getCoins_500_purchases() {
        return coins_500_purchases;
    }

    public void setCoins_500_purchases(int coins_500_purchases) {
        this.coins_500_purchases = coins_500_purchases;
    }

    public int getNewVersionNotificationCounter() {
        return newVersionNotificationCounter;
    }

    public void setNewVersionNotificationCounter(int newVersionNotificationCounter) {
        this.newVersionNotificationCounter = newVersionNotificationCounter;
    }

    public String getLastRateNotificationId() {
        return lastRateNotificationId;
    }

    public void setLastRateNotificationId(String lastRateNotificationId) {
        this.lastRateNotificationId = lastRateNotificationId;
    }

    public int getRateNotificationCounter() {
        return rateNotificationCounter;
    }

    public void setRateNotificationCounter(int rateNotificationCounter) {
        this.rateNotificationCounter = rateNotificationCounter;
    }

    public String getLastFreeCoinsNotificationId() {
        return lastFreeCoinsNotificationId;
    }

    public void setLastFreeCoinsNotificationId(String lastFreeCoinsNotificationId) {
        this.lastFreeCoinsNotificationId = lastFreeCoinsNotificationId;
    }

    public String getLastShownRateNotification() {
        return lastShownRateNotification;
    }

    public void setLastShownRateNotification(String lastShownRateNotification) {
        this.lastShownRateNotification = lastShownRateNotification;
    }

    // powerSpinCounter and powerSpinLeftCounter are two separate int columns; neither accessor
    // updates the other.
    public int getPowerSpinCounter() {
        return powerSpinCounter;
    }

    public void setPowerSpinCounter(int powerSpinCounter) {
        this.powerSpinCounter = powerSpinCounter;
    }

    public boolean isShowPowerSpinPopup() {
        return showPowerSpinPopup;
    }

    public void setShowPowerSpinPopup(boolean showPowerSpinPopup) {
        this.showPowerSpinPopup = showPowerSpinPopup;
    }

    // Experience points are a long, so they do not hit the int limit; the class does not derive
    // userCurrentLevel from them.
    public long getUsersXP() {
        return usersXP;
    }

    public void setUsersXP(long usersXP) {
        this.usersXP = usersXP;
    }

    // The social action flags are independent booleans starting false, each changed only through
    // its own setter or direct field access.
    public boolean isIsFacebookLikeDone() {
        return isFacebookLikeDone;
    }

    public void setIsFacebookLikeDone(boolean isFacebookLikeDone) {
        this.isFacebookLikeDone = isFacebookLikeDone;
    }

    public boolean isIsFacebookShareDone() {
        return isFacebookShareDone;
    }

    public void setIsFacebookShareDone(boolean isFacebookShareDone) {
        this.isFacebookShareDone = isFacebookShareDone;
    }

    public boolean isIsGooglePlusShareDone() {
        return isGooglePlusShareDone;
    }

    public void setIsGooglePlusShareDone(boolean isGooglePlusShareDone) {
        this.isGooglePlusShareDone = isGooglePlusShareDone;
    }

    public boolean isIsRateUsOnPlayStoreDone() {
        return isRateUsOnPlayStoreDone;
    }

    public void setIsRateUsOnPlayStoreDone(boolean isRateUsOnPlayStoreDone) {
        this.isRateUsOnPlayStoreDone = isRateUsOnPlayStoreDone;
    }

    // This running spin count is an int, so after 2,147,483,647 spins an increment wraps it to
    // -2,147,483,648.
    public int getNumberOfSpinFromBeginningCounter() {
        return numberOfSpinFromBeginningCounter;
    }

    public void setNumberOfSpinFromBeginningCounter(int numberOfSpinFromBeginningCounter) {
        this.numberOfSpinFromBeginningCounter = numberOfSpinFromBeginningCounter;
    }

    public int getDailyBonusCounter() {
        return dailyBonusCounter;
    }

    public void setDailyBonusCounter(int dailyBonusCounter) {
        this.dailyBonusCounter = dailyBonusCounter;
    }

    public String getLastToastShownOn() {
        return lastToastShownOn;
    }

    public void setLastToastShownOn(String lastToastShownOn) {
        this.lastToastShownOn = lastToastShownOn;
    }

    // Each minigame has its own games-played counter column; adding a minigame means adding a
    // field, an accessor pair and a schema change.
    public int getMagicCardNumberOfGamesPlayedCounter() {
        return magicCardNumberOfGamesPlayedCounter;
    }

    public void setMagicCardNumberOfGamesPlayedCounter(int magicCardNumberOfGamesPlayedCounter) {
        this.magicCardNumberOfGamesPlayedCounter = magicCardNumberOfGamesPlayedCounter;
    }

    public int getSuperSpinnerNumberOfGamesPlayedCounter() {
        return superSpinnerNumberOfGamesPlayedCounter;
    }

    public void setSuperSpinnerNumberOfGamesPlayedCounter(int superSpinnerNumberOfGamesPlayedCounter) {
        this.superSpinnerNumberOfGamesPlayedCounter = superSpinnerNumberOfGamesPlayedCounter;
    }

    public int getJacksOrBetterNumberOfGamesPlayedCounter() {
        return jacksOrBetterNumberOfGamesPlayedCounter;
    }

    public void setJacksOrBetterNumberOfGamesPlayedCounter(int jacksOrBetterNumberOfGamesPlayedCounter) {
        this.jacksOrBetterNumberOfGamesPlayedCounter = jacksOrBetterNumberOfGamesPlayedCounter;
    }

    public int getTensOrBetterNumberOfGamesPlayedCounter() {
        return tensOrBetterNumberOfGamesPlayedCounter;
    }

    public void setTensOrBetterNumberOfGamesPlayedCounter(int tensOrBetterNumberOfGamesPlayedCounter) {
        this.tensOrBetterNumberOfGamesPlayedCounter = tensOrBetterNumberOfGamesPlayedCounter;
    }

    public int getDoubleBonusPokerNumberOfGamesPlayedCounter() {
        return doubleBonusPokerNumberOfGamesPlayedCounter;
    }

    public void setDoubleBonusPokerNumberOfGamesPlayedCounter(int doubleBonusPokerNumberOfGamesPlayedCounter) {
        this.doubleBonusPokerNumberOfGamesPlayedCounter = doubleBonusPokerNumberOfGamesPlayedCounter;
    }

    public int getDoubleDoubleBonusPokerNumberOfGamesPlayedCounter() {
        return doubleDoubleBonusPokerNumberOfGamesPlayedCounter;
    }

    public void setDoubleDoubleBonusPokerNumberOfGamesPlayedCounter(int doubleDoubleBonusPokerNumberOfGamesPlayedCounter) {
        this.doubleDoubleBonusPokerNumberOfGamesPlayedCounter = doubleDoubleBonusPokerNumberOfGamesPlayedCounter;
    }

    public int getDeucesWildNumberOfGamesPlayedCounter() {
        return deucesWildNumberOfGamesPlayedCounter;
    }

    public void setDeucesWildNumberOfGamesPlayedCounter(int deucesWildNumberOfGamesPlayedCounter) {
        this.deucesWildNumberOfGamesPlayedCounter = deucesWildNumberOfGamesPlayedCounter;
    }

    public int getTurkeySmashNumberOfGamesPlayedCounter() {
        return turkeySmashNumberOfGamesPlayedCounter;
    }

    public void setTurkeySmashNumberOfGamesPlayedCounter(int turkeySmashNumberOfGamesPlayedCounter) {
        this.turkeySmashNumberOfGamesPlayedCounter = turkeySmashNumberOfGamesPlayedCounter;
    }

    public int getCasinoWarNumberOfGamesPlayedCounter() {
        return casinoWarNumberOfGamesPlayedCounter;
    }

    public void setCasinoWarNumberOfGamesPlayedCounter(int casinoWarNumberOfGamesPlayedCounter) {
        this.casinoWarNumberOfGamesPlayedCounter = casinoWarNumberOfGamesPlayedCounter;
    }

    public int getBingo55NumberOfGamesPlayedCounter() {
        return bingo55NumberOfGamesPlayedCounter;
    }

    public void setBingo55NumberOfGamesPlayedCounter(int bingo55NumberOfGamesPlayedCounter) {
        this.bingo55NumberOfGamesPlayedCounter = bingo55NumberOfGamesPlayedCounter;
    }

    // Per-game score accessors each read or write a single long column; none of them add into
    // allTimeScore or the period scores.
    public long getJackpotScore() {
        return jackpotScore;
    }

    public void setJackpotScore(long jackpotScore) {
        this.jackpotScore = jackpotScore;
    }

    public long getFreeSpinScore() {
        return freeSpinScore;
    }

    public void setFreeSpinScore(long freeSpinScore) {
        this.freeSpinScore = freeSpinScore;
    }

    public long getSuperJackpotScore() {
        return superJackpotScore;
    }

    public void setSuperJackpotScore(long superJackpotScore) {
        this.superJackpotScore = superJackpotScore;
    }

    public long getThreeInARowScore() {
        return threeInARowScore;
    }

    public void setThreeInARowScore(long threeInARowScore) {
        this.threeInARowScore = threeInARowScore;
    }

    public long getSuperSundayScore() {
        return superSundayScore;
    }

    public void setSuperSundayScore(long superSundayScore) {
        this.superSundayScore = superSundayScore;
    }

    public long getFivehunderedSpinsScore() {
        return fivehunderedSpinsScore;
    }

    public void setFivehunderedSpinsScore(long fivehunderedSpinsScore) {
        this.fivehunderedSpinsScore = fivehunderedSpinsScore;
    }

    public long getSuperDerbyScore() {
        return superDerbyScore;
    }

    public void setSuperDerbyScore(long superDerbyScore) {
        this.superDerbyScore = superDerbyScore;
    }

    public long getLpogScore() {
        return lpogScore;
    }

    public void setLpogScore(long lpogScore) {
        this.lpogScore = lpogScore;
    }

    public long getScratchCardScore() {
        return scratchCardScore;
    }

    public void setScratchCardScore(long scratchCardScore) {
        this.scratchCardScore = scratchCardScore;
    }

    public long getSuperSpinnerScore() {
        return superSpinnerScore;
    }

    public void setSuperSpinnerScore(long superSpinnerScore) {
        this.superSpinnerScore = superSpinnerScore;
    }

    public long getJacksOrBetterScore() {
        return jacksOrBetterScore;
    }

    public void setJacksOrBetterScore(long jacksOrBetterScore) {
        this.jacksOrBetterScore = jacksOrBetterScore;
    }

    public long getTensOrBetterScore() {
        return tensOrBetterScore;
    }

    public void setTensOrBetterScore(long tensOrBetterScore) {
        this.tensOrBetterScore = tensOrBetterScore;
    }

    public long getJokerPokerScore() {
        return jokerPokerScore;
    }

    public void setJokerPokerScore(long jokerPokerScore) {
        this.jokerPokerScore = jokerPokerScore;
    }

    public long getBonusPokerScore() {
        return bonusPokerScore;
    }

    public void setBonusPokerScore(long bonusPokerScore) {
        this.bonusPokerScore = bonusPokerScore;
    }

    public long getDoubleBonusPokerScore() {
        return doubleBonusPokerScore;
    }

    public void setDoubleBonusPokerScore(long doubleBonusPokerScore) {
        this.doubleBonusPokerScore = doubleBonusPokerScore;
    }

    public long getDoubleDoubleBonusPokerScore() {
        return doubleDoubleBonusPokerScore;
    }

    public void setDoubleDoubleBonusPokerScore(long doubleDoubleBonusPokerScore) {
        this.doubleDoubleBonusPokerScore = doubleDoubleBonusPokerScore;
    }

    public long getDeuceswildScore() {
        return deuceswildScore;
    }

    public void setDeuceswildScore(long deuceswildScore) {
        this.deuceswildScore = deuceswildScore;
    }

    public long getTurkeySmashScore() {
        return turkeySmashScore;
    }

    public void setTurkeySmashScore(long turkeySmashScore) {
        this.turkeySmashScore = turkeySmashScore;
    }

    public long getCasinoWarScore() {
        return casinoWarScore;
    }

    public long getBingo55Score() {
        return bingo55Score;
    }

    public void setCasinoWarScore(long casinoWarScore) {
        this.casinoWarScore = casinoWarScore;
    }

    // Field names with underscores keep them in their column names and in the accessor names, such
    // as isPower_spin_100.
    public boolean isPower_spin_100() {
        return power_spin_100;
    }

    public void setPower_spin_100(boolean power_spin_100) {
        this.power_spin_100 = power_spin_100;
    }

    public boolean isPower_spin_500() {
        return power_spin_500;
    }

    public void setPower_spin_500(boolean power_spin_500) {
        this.power_spin_500 = power_spin_500;
    }

    public boolean isNudge_hold_200() {
        return nudge_hold_200;
    }

    public void setNudge_hold_200(boolean nudge_hold_200) {
        this.nudge_hold_200 = nudge_hold_200;
    }

    public boolean isNudge_hold_400() {
        return nudge_hold_400;
    }

    public void setNudge_hold_400(boolean nudge_hold_400) {
        this.nudge_hold_400 = nudge_hold_400;
    }

    public boolean isUltraComboPack() {
        return ultraComboPack;
    }

    public void setUltraComboPack(boolean ultraComboPack) {
        this.ultraComboPack = ultraComboPack;
    }

    public boolean isSuperComboPack1() {
        return superComboPack1;
    }

    public void setSuperComboPack1(boolean superComboPack1) {
        this.superComboPack1 = superComboPack1;
    }

    public boolean isSuperComboPack2() {
        return superComboPack2;
    }

    public void setSuperComboPack2(boolean superComboPack2) {
        this.superComboPack2 = superComboPack2;
    }

    public boolean isMegaComboPack() {
        return megaComboPack;
    }

    public void setMegaComboPack(boolean megaComboPack) {
        this.megaComboPack = megaComboPack;
    }

    // Notification, audio, music and lobby mode flags start true on a fresh profile, so they
    // report enabled until a setter turns them off.
    public boolean isIsLocalNotificationOn() {
        return isLocalNotificationOn;
    }

    public void setIsLocalNotificationOn(boolean isLocalNotificationOn) {
        this.isLocalNotificationOn = isLocalNotificationOn;
    }

    public boolean isIsAudioOn() {
        return isAudioOn;
    }

    public void setIsAudioOn(boolean isAudioOn) {
        this.isAudioOn = isAudioOn;
    }

    public boolean isIsMusicOn() {
        return isMusicOn;
    }

    public void setIsMusicOn(boolean isMusicOn) {
        this.isMusicOn = isMusicOn;
    }

    public boolean isIsLobbyModeOn() {
        return isLobbyModeOn;
    }

    public void setIsLobbyModeOn(boolean isLobbyModeOn) {
        this.isLobbyModeOn = isLobbyModeOn;
    }

    // Unlock accessors cover fourteen machines, ten classic and four video, each with its own flag
    // column.
    public boolean isIsOriginalClassicSlotUnlocked() {
        return isOriginalClassicSlotUnlocked;
    }

    public void setIsOriginalClassicSlotUnlocked(boolean isOriginalClassicSlotUnlocked) {
        this.isOriginalClassicSlotUnlocked = isOriginalClassicSlotUnlocked;
    }

    public boolean isIsOceanTreasureClassicSlotsUnlocked() {
        return isOceanTreasureClassicSlotsUnlocked;
    }

    public void setIsOceanTreasureClassicSlotsUnlocked(boolean isOceanTreasureClassicSlotsUnlocked) {
        this.isOceanTreasureClassicSlotsUnlocked = isOceanTreasureClassicSlotsUnlocked;
    }

    public boolean isIsSinCityClassicSlotsUnlocked() {
        return isSinCityClassicSlotsUnlocked;
    }

    public void setIsSinCityClassicSlotsUnlocked(boolean isSinCityClassicSlotsUnlocked) {
        this.isSinCityClassicSlotsUnlocked = isSinCityClassicSlotsUnlocked;
    }

    public boolean isIsJulyFourClassicSlotsUnlocked() {
        return isJulyFourClassicSlotsUnlocked;
    }

    public void setIsJulyFourClassicSlotsUnlocked(boolean isJulyFourClassicSlotsUnlocked) {
        this.isJulyFourClassicSlotsUnlocked = isJulyFourClassicSlotsUnlocked;
    }

    public boolean isIsHalloweenClassicSlotsUnlocked() {
        return isHalloweenClassicSlotsUnlocked;
    }

    public void setIsHalloweenClassicSlotsUnlocked(boolean isHalloweenClassicSlotsUnlocked) {
        this.isHalloweenClassicSlotsUnlocked = isHalloweenClassicSlotsUnlocked;
    }

    public boolean isIsSportsClassicSlotsUnlocked() {
        return isSportsClassicSlotsUnlocked;
    }

    public void setIsSportsClassicSlotsUnlocked(boolean isSportsClassicSlotsUnlocked) {
        this.isSportsClassicSlotsUnlocked = isSportsClassicSlotsUnlocked;
    }

    public boolean isIsGirlsNightOutClassicSlotsUnlocked() {
        return isGirlsNightOutClassicSlotsUnlocked;
    }

    public void setIsGirlsNightOutClassicSlotsUnlocked(boolean isGirlsNightOutClassicSlotsUnlocked) {
        this.isGirlsNightOutClassicSlotsUnlocked = isGirlsNightOutClassicSlotsUnlocked;
    }

    public boolean isIsRaceClassicSlotsUnlocked() {
        return isRaceClassicSlotsUnlocked;
    }

    public void setIsRaceClassicSlotsUnlocked(boolean isRaceClassicSlotsUnlocked) {
        this.isRaceClassicSlotsUnlocked = isRaceClassicSlotsUnlocked;
    }

    public boolean isIsValentineClassicSlotsUnlocked() {
        return isValentineClassicSlotsUnlocked;
    }

    public void setIsValentineClassicSlotsUnlocked(boolean isValentineClassicSlotsUnlocked) {
        this.isValentineClassicSlotsUnlocked = isValentineClassicSlotsUnlocked;
    }

    public boolean isIsChristmasClassicSlotsUnlocked() {
        return isChristmasClassicSlotsUnlocked;
    }

    public void setIsChristmasClassicSlotsUnlocked(boolean isChristmasClassicSlotsUnlocked) {
        this.isChristmasClassicSlotsUnlocked = isChristmasClassicSlotsUnlocked;
    }

    public boolean isIsFarmTownVideoSlotsUnlocked() {
        return isFarmTownVideoSlotsUnlocked;
    }

    public void setIsFarmTownVideoSlotsUnlocked(boolean isFarmTownVideoSlotsUnlocked) {
        this.isFarmTownVideoSlotsUnlocked = isFarmTownVideoSlotsUnlocked;
    }

    public boolean isIsCarnivalPartyVideoSlotsUnlocked() {
        return isCarnivalPartyVideoSlotsUnlocked;
    }

    public void setIsCarnivalPartyVideoSlotsUnlocked(boolean isCarnivalPartyVideoSlotsUnlocked) {
        this.isCarnivalPartyVideoSlotsUnlocked = isCarnivalPartyVideoSlotsUnlocked;
    }

    public boolean isIsFruitSafariVideoSlotsUnlocked() {
        return isFruitSafariVideoSlotsUnlocked;
    }

    public void setIsFruitSafariVideoSlotsUnlocked(boolean isFruitSafariVideoSlotsUnlocked) {
        this.isFruitSafariVideoSlotsUnlocked = isFruitSafariVideoSlotsUnlocked;
    }

    public boolean isIsAquaRushVideoSlotsUnlocked() {
        return isAquaRushVideoSlotsUnlocked;
    }

    public void setIsAquaRushVideoSlotsUnlocked(boolean isAquaRushVideoSlotsUnlocked) {
        this.isAquaRushVideoSlotsUnlocked = isAquaRushVideoSlotsUnlocked;
    }

    // Each of the fourteen machines has its own bet column, so changing the bet on one leaves the
    // rest unchanged; the setters accept any long, zero or negative included, with no checks here.
    public long getOriginalClassicSlotsBetValue() {
        return originalClassicSlotsBetValue;
    }

    public void setOriginalClassicSlotsBetValue(long originalClassicSlotsBetValue) {
        this.originalClassicSlotsBetValue = originalClassicSlotsBetValue;
    }

    public long getOceanTreasureClassicSlotsBetValue() {
        return oceanTreasureClassicSlotsBetValue;
    }

    public void setOceanTreasureClassicSlotsBetValue(long oceanTreasureClassicSlotsBetValue) {
        this.oceanTreasureClassicSlotsBetValue = oceanTreasureClassicSlotsBetValue;
    }

    public long getSinCityClassicSlotsBetValue() {
        return sinCityClassicSlotsBetValue;
    }

    public void setSinCityClassicSlotsBetValue(long sinCityClassicSlotsBetValue) {
        this.sinCityClassicSlotsBetValue = sinCityClassicSlotsBetValue;
    }

    public long getJulyFourClassicSlotsBetValue() {
        return julyFourClassicSlotsBetValue;
    }

    public void setJulyFourClassicSlotsBetValue(long julyFourClassicSlotsBetValue) {
        this.julyFourClassicSlotsBetValue = julyFourClassicSlotsBetValue;
    }

    public long getHalloweenClassicSlotsBetValue() {
        return halloweenClassicSlotsBetValue;
    }

    public void setHalloweenClassicSlotsBetValue(long halloweenClassicSlotsBetValue) {
        this.halloweenClassicSlotsBetValue = halloweenClassicSlotsBetValue;
    }

    public long getSportsClassicSlotsBetValue() {
        return sportsClassicSlotsBetValue;
    }

    public void setSportsClassicSlotsBetValue(long sportsClassicSlotsBetValue) {
        this.sportsClassicSlotsBetValue = sportsClassicSlotsBetValue;
    }

    public long getGirlsNightOutClassicSlotsBetValue() {
        return girlsNightOutClassicSlotsBetValue;
    }

    public void setGirlsNightOutClassicSlotsBetValue(long girlsNightOutClassicSlotsBetValue) {
        this.girlsNightOutClassicSlotsBetValue = girlsNightOutClassicSlotsBetValue;
    }

    public long getRaceClassicSlotsBetValue() {
        return raceClassicSlotsBetValue;
    }

    public void setRaceClassicSlotsBetValue(long raceClassicSlotsBetValue) {
        this.raceClassicSlotsBetValue = raceClassicSlotsBetValue;
    }

    public long getValentineClassicSlotsBetValue() {
        return valentineClassicSlotsBetValue;
    }

    public void setValentineClassicSlotsBetValue(long valentineClassicSlotsBetValue) {
        this.valentineClassicSlotsBetValue = valentineClassicSlotsBetValue;
    }

    public long getChristmasClassicSlotsBetValue() {
        return christmasClassicSlotsBetValue;
    }

    public void setChristmasClassicSlotsBetValue(long christmasClassicSlotsBetValue) {
        this.christmasClassicSlotsBetValue = christmasClassicSlotsBetValue;
    }

    public long getFarmTownVideoSlotsBetValue() {
        return farmTownVideoSlotsBetValue;
    }

    public void setFarmTownVideoSlotsBetValue(long farmTownVideoSlotsBetValue) {
        this.farmTownVideoSlotsBetValue = farmTownVideoSlotsBetValue;
    }

    public long getCarnivalPartyVideoSlotsBetValue() {
        return carnivalPartyVideoSlotsBetValue;
    }

    public void setCarnivalPartyVideoSlotsBetValue(long carnivalPartyVideoSlotsBetValue) {
        this.carnivalPartyVideoSlotsBetValue = carnivalPartyVideoSlotsBetValue;
    }

    public long getFruitSafariVideoSlotsBetValue() {
        return fruitSafariVideoSlotsBetValue;
    }

    public void setFruitSafariVideoSlotsBetValue(long fruitSafariVideoSlotsBetValue) {
        this.fruitSafariVideoSlotsBetValue = fruitSafariVideoSlotsBetValue;
    }

    public long getAquaRushVideoSlotsBetValue() {
        return aquaRushVideoSlotsBetValue;
    }

    public void setAquaRushVideoSlotsBetValue(long aquaRushVideoSlotsBetValue) {
        this.aquaRushVideoSlotsBetValue = aquaRushVideoSlotsBetValue;
    }

    // Line counts are per-machine ints; no range is enforced, so any value passed to a setter is
    // stored as is.
    public int getOriginalClassicSlotsNumberOfLines() {
        return originalClassicSlotsNumberOfLines;
    }

    public void setOriginalClassicSlotsNumberOfLines(int originalClassicSlotsNumberOfLines) {
        this.originalClassicSlotsNumberOfLines = originalClassicSlotsNumberOfLines;
    }

    public int getOceanTreasureClassicSlotsNumberOfLines() {
        return oceanTreasureClassicSlotsNumberOfLines;
    }

    public void setOceanTreasureClassicSlotsNumberOfLines(int oceanTreasureClassicSlotsNumberOfLines) {
        this.oceanTreasureClassicSlotsNumberOfLines = oceanTreasureClassicSlotsNumberOfLines;
    }

    public int getSinCityClassicSlotsNumberOfLines() {
        return sinCityClassicSlotsNumberOfLines;
    }

    public void setSinCityClassicSlotsNumberOfLines(int sinCityClassicSlotsNumberOfLines) {
        this.sinCityClassicSlotsNumberOfLines = sinCityClassicSlotsNumberOfLines;
    }

    public int getJulyFourClassicSlotsNumberOfLines() {
        return julyFourClassicSlotsNumberOfLines;
    }

    public void setJulyFourClassicSlotsNumberOfLines(int julyFourClassicSlotsNumberOfLines) {
        this.julyFourClassicSlotsNumberOfLines = julyFourClassicSlotsNumberOfLines;
    }

    public int getHalloweenClassicSlotsNumberOfLines() {
        return halloweenClassicSlotsNumberOfLines;
    }

    public void setHalloweenClassicSlotsNumberOfLines(int halloweenClassicSlotsNumberOfLines) {
        this.halloweenClassicSlotsNumberOfLines = halloweenClassicSlotsNumberOfLines;
    }

    public int getSportsClassicSlotsNumberOfLines() {
        return sportsClassicSlotsNumberOfLines;
    }

    public void setSportsClassicSlotsNumberOfLines(int sportsClassicSlotsNumberOfLines) {
        this.sportsClassicSlotsNumberOfLines = sportsClassicSlotsNumberOfLines;
    }

    public int getGirlsNightOutClassicSlotsNumberOfLines() {
        return girlsNightOutClassicSlotsNumberOfLines;
    }

    public void setGirlsNightOutClassicSlotsNumberOfLines(int girlsNightOutClassicSlotsNumberOfLines) {
        this.girlsNightOutClassicSlotsNumberOfLines = girlsNightOutClassicSlotsNumberOfLines;
    }

    public int getRaceClassicSlotsNumberOfLines() {
        return raceClassicSlotsNumberOfLines;
    }

    public void setRaceClassicSlotsNumberOfLines(int raceClassicSlotsNumberOfLines) {
        this.raceClassicSlotsNumberOfLines = raceClassicSlotsNumberOfLines;
    }

    public int getValentineClassicSlotsNumberOfLines() {
        return valentineClassicSlotsNumberOfLines;
    }

    public void setValentineClassicSlotsNumberOfLines(int valentineClassicSlotsNumberOfLines) {
        this.valentineClassicSlotsNumberOfLines = valentineClassicSlotsNumberOfLines;
    }

    public int getChristmasClassicSlotsNumberOfLines() {
        return christmasClassicSlotsNumberOfLines;
    }

    public void setChristmasClassicSlotsNumberOfLines(int christmasClassicSlotsNumberOfLines) {
        this.christmasClassicSlotsNumberOfLines = christmasClassicSlotsNumberOfLines;
    }

    public int getFarmTownVideoSlotsNumberOfLines() {
        return farmTownVideoSlotsNumberOfLines;
    }

    public void setFarmTownVideoSlotsNumberOfLines(int farmTownVideoSlotsNumberOfLines) {
        this.farmTownVideoSlotsNumberOfLines = farmTownVideoSlotsNumberOfLines;
    }

    public int getCarnivalPartyVideoSlotsNumberOfLines() {
        return carnivalPartyVideoSlotsNumberOfLines;
    }

    public void setCarnivalPartyVideoSlotsNumberOfLines(int carnivalPartyVideoSlotsNumberOfLines) {
        this.carnivalPartyVideoSlotsNumberOfLines = carnivalPartyVideoSlotsNumberOfLines;
    }

    public int getFruitSafariVideoSlotsNumberOfLines() {
        return fruitSafariVideoSlotsNumberOfLines;
    }

    public void setFruitSafariVideoSlotsNumberOfLines(int fruitSafariVideoSlotsNumberOfLines) {
        this.fruitSafariVideoSlotsNumberOfLines = fruitSafariVideoSlotsNumberOfLines;
    }

    public int getAquaRushVideoSlotsNumberOfLines() {
        return aquaRushVideoSlotsNumberOfLines;
    }

    public void setAquaRushVideoSlotsNumberOfLines(int aquaRushVideoSlotsNumberOfLines) {
        this.aquaRushVideoSlotsNumberOfLines = aquaRushVideoSlotsNumberOfLines;
    }

    public int getPowerSpinLeftCounter() {
        return powerSpinLeftCounter;
    }

    public void setPowerSpinLeftCounter(int powerSpinLeftCounter) {
        this.powerSpinLeftCounter = powerSpinLeftCounter;
    }

    // Falls back to the original machine when no slot has been stored yet
    public SlotsInfoDataManagerSingleton.ListOfSlots getCurrentSlots() {
        // Assigning the fallback back into the field means later reads, and any later save of this
        // profile, see ORIGINAL instead of null. For example, on a fresh profile this returns
        // ORIGINAL and currentSlots holds ORIGINAL afterwards although setCurrentSlots was never
        // called.
        currentSlots = currentSlots == null ? SlotsInfoDataManagerSingleton.ListOfSlots.ORIGINAL : currentSlots;
        return currentSlots;
    }

    // Passing null is allowed; the next getCurrentSlots call then stores and returns ORIGINAL.
    public void setCurrentSlots(SlotsInfoDataManagerSingleton.ListOfSlots currentSlots) {
        this.currentSlots = currentSlots;
    }

    public boolean isIsConfigFetched() {
        return isConfigFetched;
    }

    public void setIsConfigFetched(boolean isConfigFetched) {
        this.isConfigFetched = isConfigFetched;
    }

    // configString starts null, unlike the empty-string defaults of most other String fields, so
    // callers reading it must handle null.
    public String getConfigString() {
        return configString;
    }

    public void setConfigString(String configString) {
        this.configString = configString;
    }

    // bonusStateArray and superSundayStateArray are returned by reference like
    // dailyBonusStateArray, and all three are separate columns that start null.
    public ConfigSingleton.BonusState[] getBonusStateArray() {
        return bonusStateArray;
    }

    public void setBonusStateArray(ConfigSingleton.BonusState[] bonusStateArray) {
        this.bonusStateArray = bonusStateArray;
    }

    public ConfigSingleton.BonusState[] getSuperSundayStateArray() {
        return superSundayStateArray;
    }

    public void setSuperSundayStateArray(ConfigSingleton.BonusState[] superSundayStateArray) {
        this.superSundayStateArray = superSundayStateArray;
    }

    // The accessors work on an @Ignore field, so a value set here lasts only while this object
    // lives or is passed through Java serialization, not across a Room reload.
    public long getTimeStampInMillis() {
        return timeStampInMillis;
    }

    public void setTimeStampInMillis(long timeStampInMillis) {
        this.timeStampInMillis = timeStampInMillis;
    }

    public boolean isDataLoadedFromRoom() {
        return dataLoadedFromRoom;
    }

    public void setDataLoadedFromRoom(boolean dataLoadedFromRoom) {
        this.dataLoadedFromRoom = dataLoadedFromRoom;
    }

    // The pack purchase flags each start false and are independent of isSuperComboPackUnlocked and
    // of each other.
    public boolean isAllMachinesUnlocked;
    public boolean isSuperComboPackUnlocked;
    public boolean ultraComboPack;
    public boolean superComboPack1;
    public boolean superComboPack2;
    public boolean megaComboPack;
    public boolean power_spin_100;

    public boolean isChristmasMapInitialized() {
        return christmasMapInitialized;
    }

    public void setChristmasMapInitialized(boolean christmasMapInitialized) {
        this.christmasMapInitialized = christmasMapInitialized;
    }

    public HashMap<String, Integer> getChristmasMap() {
        return christmasMap;
    }

    public void setChristmasMap(HashMap<String, Integer> christmasMap) {
        this.christmasMap = christmasMap;
    }

    // christmasMap starts as an empty non-null map while christmasMapInitialized starts false;
    // nothing in this class sets the flag when entries are added to the map, so the two can
    // disagree.
    public boolean christmasMapInitialized;
    public HashMap<String,Integer> christmasMap = new HashMap<>();
    public boolean power_spin_500;
    public boolean nudge_hold_200;
    public boolean nudge_hold_400;
    public boolean isSuperjackpotUnlocked;
    public boolean isSuperjackpotUpgraded;
    public boolean isLobbyModeOn = true;
    // Of the fourteen machine unlock flags only this one starts true; the other thirteen start
    // false on a fresh profile.
    public boolean isOriginalClassicSlotUnlocked = true;
    public boolean isOceanTreasureClassicSlotsUnlocked;
    public boolean isSinCityClassicSlotsUnlocked;
    public boolean isJulyFourClassicSlotsUnlocked;
    public boolean isHalloweenClassicSlotsUnlocked;
    public boolean isSportsClassicSlotsUnlocked;
    public boolean isGirlsNightOutClassicSlotsUnlocked;
    public boolean isRaceClassicSlotsUnlocked;
    public boolean isValentineClassicSlotsUnlocked;
    public boolean isChristmasClassicSlotsUnlocked;
    public boolean isFarmTownVideoSlotsUnlocked;
    public boolean isCarnivalPartyVideoSlotsUnlocked;
    public boolean isFruitSafariVideoSlotsUnlocked;
    public boolean isAquaRushVideoSlotsUnlocked;
    // Every machine starts with a bet value of 5 stored as a long, and the line counts below all
    // start at 1.
    public long originalClassicSlotsBetValue= 5 ;
    public long oceanTreasureClassicSlotsBetValue= 5 ;
    public long sinCityClassicSlotsBetValue= 5 ;
    public long julyFourClassicSlotsBetValue= 5 ;
    public long halloweenClassicSlotsBetValue= 5 ;
    public long sportsClassicSlotsBetValue= 5 ;
    public long girlsNightOutClassicSlotsBetValue= 5 ;
    public long raceClassicSlotsBetValue= 5 ;
    public long valentineClassicSlotsBetValue= 5 ;
    public long christmasClassicSlotsBetValue= 5 ;
    public long farmTownVideoSlotsBetValue= 5 ;
    public long carnivalPartyVideoSlotsBetValue= 5 ;
    public long fruitSafariVideoSlotsBetValue= 5 ;
    public long aquaRushVideoSlotsBetValue= 5 ;
    public int originalClassicSlotsNumberOfLines = 1;
    public int oceanTreasureClassicSlotsNumberOfLines = 1;
    public int sinCityClassicSlotsNumberOfLines = 1;
    public int julyFourClassicSlotsNumberOfLines = 1;
    public int halloweenClassicSlotsNumberOfLines = 1;
    public int sportsClassicSlotsNumberOfLines = 1;
    public int girlsNightOutClassicSlotsNumberOfLines = 1;
    public int raceClassicSlotsNumberOfLines = 1;
    public int valentineClassicSlotsNumberOfLines = 1;
    public int christmasClassicSlotsNumberOfLines = 1;
    public int farmTownVideoSlotsNumberOfLines = 1;
    public int carnivalPartyVideoSlotsNumberOfLines = 1;
    public int fruitSafariVideoSlotsNumberOfLines = 1;
    public int aquaRushVideoSlotsNumberOfLines = 1;
    // Music, notification and audio flags default to true, unlike most booleans here, which start
    // false.
    public boolean isMusicOn = true;

    public boolean isLocalNotificationOn = true;
    public boolean isAudioOn = true;

    public boolean isGooglePlusShareDone;
    public boolean isRateUsOnPlayStoreDone;
    public int powerSpinCounter;
    public boolean showPowerSpinPopup;
    public long usersXP;
    public boolean isFacebookLikeDone;
    public boolean isFacebookShareDone;
    // Starts at 25 on a new profile, while the used count starts at 0.
    public int nudgeHoldTotalCount = 25;
    public int nudgeHoldTotalUsedCount;
    public int numberOfTimesLeaderBoardPopUpShown;
    public int jackpotCounter;
    public int freeSpinCounter;
    public int superJackpotCounter;
    public int superSundayBonusCounter;
    public int threeInARowCounter;
    public long superJackpotValue;
    public int originalSpinCounter;
    public int superDerbyNumberOfGamesPlayedCounter;
    public int jokerPokerNumberOfGamesPlayedCounter;
    public int bonusPokerNumberOfGamesPlayedCounter;
    public int LPOGNumberOfGamesPlayedCounter;
    // Many String bookkeeping fields below start as "0"; they are stored as text, so numeric use
    // needs parsing and ordering checks are textual.
    public String lastAwardedSuperSunday = "0";
    public int numberOfSpinFromBeginningCounter;
    public int dailyBonusCounter;
    public String dateOfMonday = "0";
    public long milliSecondsPlayedOnDay0;
    public long milliSecondsPlayedOnDay1;
    public long milliSecondsPlayedOnDay2;
    public long milliSecondsPlayedOnDay3;
    public long milliSecondsPlayedOnDay4;
    public long milliSecondsPlayedOnDay5;
    public long milliSecondsPlayedOnDay6;
    // Starts at 0 and is an int column; the class does not compute it from the per-day play times.
    public int NumberOfDaysPlayedForThreeInARow;
    public String lastDatePlayed = "1994-03-11";
    public String lastWeekPlayed = "0";
    public String lastMonthPlayed = "13";
    public String lastPlayedForFiveMinutes = "0";
    public String lastMessageTimestamp = "2100-03-11";
    public String lastToastShownOn = "0";
    public long milliSecondsPlayedToday;
    public long milliSecondsPlayedLastDay;
    public String lastDateThreeInARowAwarded = "0";
    public String maxDatePlayed = "0";
    // Trial use counters start at 0 and have no upper bound here, so any limit on trials is not
    // enforced by this class.
    public int derbyTrialsUsedCounter;
    public int pokerTrialsUsedCounter;
    public String minigamesLockedOnReels = "0";
    public int coins_100_purchases;
    public int coins_500_purchases;
    public int newVersionNotificationCounter;
    // Notification ids are Strings starting as "0"; comparing a new id with the stored one is a
    // string comparison.
    public String lastRateNotificationId = "0";
    public int rateNotificationCounter;
    public String lastFreeCoinsNotificationId = "0";
    public String lastShownRateNotification = "0";
    public int magicCardNumberOfGamesPlayedCounter;
    public int superSpinnerNumberOfGamesPlayedCounter;
    public int jacksOrBetterNumberOfGamesPlayedCounter;
    public int tensOrBetterNumberOfGamesPlayedCounter;
    public int doubleBonusPokerNumberOfGamesPlayedCounter;
    public int doubleDoubleBonusPokerNumberOfGamesPlayedCounter;
    public int deucesWildNumberOfGamesPlayedCounter;
    public int turkeySmashNumberOfGamesPlayedCounter;
    public int casinoWarNumberOfGamesPlayedCounter;
    public int bingo55NumberOfGamesPlayedCounter;

    // Per-game scores are long columns starting at 0; each is written independently, and none of
    // them is summed into allTimeScore or the period scores by this class.
    public long jackpotScore;
    public long freeSpinScore;
    public long superJackpotScore;
    public long threeInARowScore;
    public long superSundayScore;
    public long fivehunderedSpinsScore;
    public long superDerbyScore;
    public long lpogScore;
    public long scratchCardScore;
    public long superSpinnerScore;
    public long jacksOrBetterScore;
    public long tensOrBetterScore;
    public long jokerPokerScore;
    public long bonusPokerScore;
    public long doubleBonusPokerScore;
    public long doubleDoubleBonusPokerScore;
    public long deuceswildScore;
    public long turkeySmashScore;
    public long casinoWarScore;
    public long bingo55Score;
    // Null on a fresh profile; getCurrentSlots fills it with ORIGINAL on first read, while direct
    // field access can still see null before that.
    public SlotsInfoDataManagerSingleton.ListOfSlots currentSlots;
    public int powerSpinLeftCounter;
    public String configString = null;
    // Both arrays start null and are stored through the registered converters; indexing them
    // before a setter has stored an array throws NullPointerException.
    public ConfigSingleton.BonusState[] bonusStateArray;
    public ConfigSingleton.BonusState[] superSundayStateArray;

    // @Ignore keeps this out of the table, so a profile reloaded through Room has 0 here whatever
    // was set before saving; it is not transient, so it still takes part in Java serialization.
    @Ignore
    public  long timeStampInMillis;
}
