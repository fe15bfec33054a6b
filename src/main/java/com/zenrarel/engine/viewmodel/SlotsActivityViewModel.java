/*
 * Holds the state and services behind the slot machine screen as an AndroidViewModel. The
 * constructor picks a repository, then chains loading: the JSON LiveData delivers an array of JSON
 * strings. Those strings feed the machine UI, machine info and payline LiveData, and each of those
 * three reports to checkIfAllDataIsLoaded, which sets isGameAllowedToStart to true on the third
 * report and detaches the loading observers. setDataForSlotEngine then copies probabilities,
 * payouts, paylines, lines and bet into the shared SpinResultOutcomesAndPayouts singleton, and
 * initializeForASpin splits that singleton's outcome into three reel lists. Dialogs built by the
 * repository reach the activity through dialogMutableLiveData, and some repository calls run in
 * submission order on one background thread from getExecutorService.
 */
package com.zenrarel.engine.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.arch.core.util.Function;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.RelativeLayout;

import com.zenrarel.engine.InterfaceManager;
import com.zenrarel.engine.dataaccess.MachineInfo;
import com.zenrarel.engine.dataaccess.MachineInfoInterface;
import com.zenrarel.engine.dataaccess.MachineUIInfo;
import com.zenrarel.engine.dataaccess.MachineUIInfoInterface;
import com.zenrarel.engine.dataaccess.UserProfileInterface;
import com.zenrarel.engine.enums.Achievements;
import com.zenrarel.engine.enums.Action;
import com.zenrarel.engine.enums.AutoSpinStateEnum;
import com.zenrarel.engine.enums.CurrentSpinWins;
import com.zenrarel.engine.enums.ListOfSlots;
import com.zenrarel.engine.enums.RequiredJSON;
import com.zenrarel.engine.enums.Tasks;
import com.zenrarel.engine.interfaces.AllowedToPlayMusic;
import com.zenrarel.engine.interfaces.LowerBetInterface;
import com.zenrarel.engine.interfaces.SlotsTotalBetSelectedInterface;
import com.zenrarel.engine.livedata.JSONLiveData;
import com.zenrarel.engine.livedata.MachineInfoLiveData;
import com.zenrarel.engine.livedata.MachineUIInfoLiveData;
import com.zenrarel.engine.livedata.PaylineInfoLiveData;
import com.zenrarel.engine.repository.SlotsRepository;
import com.zenrarel.engine.utils.ClassAndBundle;
import com.zenrarel.engine.utils.CustomAudioManager;
import com.zenrarel.engine.utils.SpinResultOutcomesAndPayouts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Observers registered here with observeForever have no lifecycle owner, so they keep receiving
 * updates until they are removed explicitly, either in checkIfAllDataIsLoaded or in onCleared.
 */
public class SlotsActivityViewModel extends AndroidViewModel {

    MutableLiveData<AutoSpinStateEnum.ListOfAutoSpinStates> listOfAutoSpinStatesMutableLiveData;

    /**
     * Starts false on first access and becomes true once checkIfAllDataIsLoaded has counted three
     * loaded data sets.
     */
    MutableLiveData<Boolean> isGameAllowedToStart;
    /**
     * Carries each dialog the repository builds to the observing activity; a repository that
     * returns no dialog sends null through it.
     */
    MutableLiveData<Dialog> dialogMutableLiveData;

    CustomAudioManager customAudioManager;



    /**
     * Chosen in the constructor; the delegating methods below read it at call time.
     */
    private SlotsRepository slotsRepository;
    public LiveData<ClassAndBundle> classMutableLiveData;
    MutableLiveData<Action> listOfEnumsLiveData;

    ExecutorService executorService;
    MutableLiveData<UserProfileInterface> userProfileMutableLiveData;
    MachineInfoInterface machineInfoInterface;
    MachineUIInfoInterface machineUIInfoInterface;
    ListOfSlots mSlotItem;
    private UserProfileInterface userProfileInterface;
    /**
     * Forwards repository Actions into this view model's own LiveData; removed again in onCleared.
     */
    private final Observer<Action> enumsLiveDataObserver;
    private PaylineInfoLiveData paylineInfoLiveData=null;
    private final Observer<HashMap<String, HashMap<String, ArrayList<Integer>>>> paylineInfoLiveDataObserver;

    //Engine related variables
    private ArrayList<Integer> mProbabilityArray = new ArrayList<>();
    /**
     * The probability, conditional probability and payout lists keep their identity across
     * setDataForSlotEngine calls, which clears and refills them, because the singleton holds
     * references to these same objects.
     */
    private ArrayList<Float> mConditionalProbabilityArray = new ArrayList<>();
    private ArrayList<Integer> mPayoutArray = new ArrayList<>();
    /**
     * Replaced wholesale by setPaylinesInfoMap when the payline LiveData delivers.
     */
    private HashMap<String,HashMap<String,ArrayList<Integer>>> mPaylinesInfoMap = new HashMap<>();
    private int mNumberOfLinesSelected;
    private Long mBetValue;
    private AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState;
    public boolean isAutoSpinStopped;
    public boolean isFreeSpin;
    public boolean shouldTriggerMiniGame2AfterFreeSpins;
    private ArrayList<Integer> mPayLinesToBeShownImageViewArrayList = new ArrayList<Integer>();
    /**
     * Reel index passed to the singleton when computing an outcome; it is -1 until setmReelHeld is
     * called.
     */
    int mReelHeld = -1;
    private ArrayList<Integer> mSpinOutcomeForFirstReelArrayList = new ArrayList<Integer>();
    private ArrayList<Integer> mSpinOutcomeForSecondReelArrayList = new ArrayList<Integer>();
    private ArrayList<Integer> mSpinOutcomeForThirdReelArrayList = new ArrayList<Integer>();
    private ArrayList<Integer> mSpinOutcomeArraylist = new ArrayList<Integer>();
    public int payoutMultiplier = 1;
    public int mNumberOfSpinsDone;
    public ArrayList<Integer> displacedValues = new ArrayList<>();
    public long mSpinPayoutValue;
    private boolean mNudgeUsed;
    public int mMiniGame1Trigger = 75;
    public int mXPTobeAwardedForMachineOnSpin = 1;
    /**
     * Bounded to 20 entries: put blocks and offer returns false once it is full, so a producer
     * depends on something draining it.
     */
    public ArrayBlockingQueue<SpinResultOutcomesAndPayouts> spinResults = new ArrayBlockingQueue<>(20);
    public boolean isAllowedToCalculateResult = true;
    private boolean isAllowedToContinueLoopingThread = true;

    private final Observer<MachineInfo> machineInfoLiveDataObserver;
    private final Observer<MachineUIInfo> machineUIInfoLiveDataObserver;
    private final Observer<RequiredJSON[]> jsonLiveDataObserver;
    private MachineInfoLiveData machineInfoLiveData;
    private MachineUIInfoLiveData machineUIInfoLiveData;
    private JSONLiveData jsonLiveData;
    RequiredJSON requiredJSONS[];
    /**
     * Counts reports from the three data observers; shares its name with the method that
     * increments it.
     */
    int checkIfAllDataIsLoaded=0;
    public long fivehundredSpinsReward = 4000;
    /**
     * Order matters here: the repository must exist before getUserProfileInterface runs, and the
     * profile must be cached before the JSON observer calls getCurrentSlots, which reads the
     * profile field directly.
     */
    public SlotsActivityViewModel(Application application) {
        super(application);
        // The callback reads slotsRepository only when audio is about to play, not now, so it sees
        // the repository assigned below and any later replacement.
        customAudioManager = new CustomAudioManager(application, new AllowedToPlayMusic() {
            @Override
            public boolean isAllowedToPlayAudio() {
                return slotsRepository.isAllowedToPlayAudio();
            }
        });
        // Without a registered repository a local one is built whose shown overrides do nothing or
        // return fixed values: XP thresholds of 100 and 1000, and null dialogs.
        if (InterfaceManager.getInstance().getSlotsRepository() == null) {
            slotsRepository = new SlotsRepository() {
                @Override
                public void setUserProfile(UserProfileInterface userProfileInterface) {

                }

                @Override
                public void incrementXP(Context context, String machineNamme) {

                }

                @Override
                public long getXpRequiredForCurrentLevel() {
                    return 100;
                }

                @Override
                public long getXpRequiredForNextLevel() {
                    return 1000;
                }

                @Override
                public Dialog getCoinStoreDialog(Context context) {
                    return null;
                }

                @Override
                public Dialog getSuperJackpotUpgradePopup(Context context) {
                    return null;
                }

                @Override
                public Dialog getLevelInfoDialog(Context context) {
                    return null;
                }

                @Override
                public Dialog getSuperJackpotTrialOverDialog(Context context, DialogInterface.OnDismissListener listener) {
                    return null;
                }

                @Override
                public void incrementXPForMachine(Context context, String machineKey, long xpCount) {
                    // Reads the view model's cached profile, so it needs getUserProfileInterface
                    // to have run first; it adds 20 to the profile's XP whatever xpCount is.
                    UserProfileInterface userProfileInterface = SlotsActivityViewModel.this.userProfileInterface;
                    long userXp = userProfileInterface.getUsersXP()
                            + 20;
                    userProfileInterface.setUsersXp(userXp);
                }

                @Override
                public void saveProfileInRoomOnOnDestroy() {

                }
            };
        } else {
            slotsRepository = InterfaceManager.getInstance().getSlotsRepository();
        }

        // Caches the profile now; getCurrentSlots and the JSON observer both depend on this field
        // being set.
        getUserProfileInterface();

        // An identity map: each ClassAndBundle passes through unchanged, exposing the repository's
        // data as a read-only LiveData bound to the repository held at this point.
        classMutableLiveData = Transformations.map(slotsRepository.getClassMutableLiveData(),
                new Function<ClassAndBundle, ClassAndBundle>() {
                    @Override
                    public ClassAndBundle apply(ClassAndBundle input) {
                        return input;
                    }
                });

        enumsLiveDataObserver = new Observer<Action>() {
            @Override
            public void onChanged(@Nullable Action action) {
                // Null actions are dropped; postValue lets the repository emit from any thread,
                // with delivery on the main thread.
                if (action != null)
                    getListOfEnumsLiveData().postValue(action);
            }
        };

        // Registered on the repository held at construction time.
        slotsRepository.getListOfEnumsLiveData().observeForever(enumsLiveDataObserver);

        paylineInfoLiveData = new PaylineInfoLiveData();
        paylineInfoLiveDataObserver = new Observer<HashMap<String,HashMap<String, ArrayList<Integer>>>>() {
            @Override
            public void onChanged(@Nullable HashMap<String,HashMap<String, ArrayList<Integer>>> paylineInfoMap) {
                setPaylinesInfoMap(paylineInfoMap);
                // Each of the three data observers reports once per delivery; the third report
                // overall is what enables the game.
                checkIfAllDataIsLoaded();
            }
        };

        paylineInfoLiveData.observeForever(paylineInfoLiveDataObserver);
        machineInfoLiveData = new MachineInfoLiveData(application);
        // Caches the delivered machine info so getMachineInfo returns it instead of asking the
        // repository.
        machineInfoLiveDataObserver = new Observer<MachineInfo>() {
            @Override
            public void onChanged(@Nullable MachineInfo machineInfo) {
                machineInfoInterface = machineInfo;
                checkIfAllDataIsLoaded();
            }
        };
        machineInfoLiveData.observeForever(machineInfoLiveDataObserver);

        machineUIInfoLiveData = new MachineUIInfoLiveData(application);
        // Caches the delivered UI info so getMachineUIInfo returns it instead of asking the
        // repository.
        machineUIInfoLiveDataObserver = new Observer<MachineUIInfo>() {
            @Override
            public void onChanged(@Nullable MachineUIInfo machineUIInfo) {
                machineUIInfoInterface = machineUIInfo;
                checkIfAllDataIsLoaded();
            }
        };
        machineUIInfoLiveData.observeForever(machineUIInfoLiveDataObserver);

        // Requests every RequiredJSON value; the observer then reads the result by fixed index.
        jsonLiveData = new JSONLiveData(application, RequiredJSON.values());
        jsonLiveDataObserver = new Observer<RequiredJSON[]>() {
            @Override
            public void onChanged(@Nullable RequiredJSON requiredJSONS[]) {
                // Must be stored before the loads below, because the index getters read this
                // field.
                SlotsActivityViewModel.this.requiredJSONS = requiredJSONS;
                // These three loads start only once the JSON arrives, and each completion reports
                // back through its own observer.
                machineUIInfoLiveData.loadData(getMachineUIDataJSON(), getMachineLabelInfoJSON(), getCurrentSlots().getKey());
                machineInfoLiveData.loadData(getMachineInfoJSON(),getCurrentSlots().getKey());
                paylineInfoLiveData.loadData(getPaylineDataJSON());
            }
        };
        jsonLiveData.observeForever(jsonLiveDataObserver);


    }

    private String getPaylineDataJSON() {
        // Indices 0 to 3 are read as UI data, label info, machine info and payline data; this
        // relies on the order of the array JSONLiveData delivers and throws if it holds fewer than
        // four entries.
        return requiredJSONS[3].getJsonString();
    }

    private String getMachineInfoJSON() {
        return requiredJSONS[2].getJsonString();
    }

    private String getMachineLabelInfoJSON() {
        return requiredJSONS[1].getJsonString();
    }

    private String getMachineUIDataJSON() {
        return requiredJSONS[0].getJsonString();
    }

    public void setMachineInfoInterface(MachineInfoInterface machineInfoInterface) {
        this.machineInfoInterface = machineInfoInterface;
    }

    public void setMachineUIInfoInterface(MachineUIInfoInterface machineUIInfoInterface){
        this.machineUIInfoInterface=machineUIInfoInterface;
    }

    /**
     * Returns the LiveData result if it has arrived, otherwise caches the repository's machine
     * info; while the machine info observer is still attached, a later delivery replaces the
     * cached value.
     */
    public MachineInfoInterface getMachineInfo() {

        if (null == machineInfoInterface) {
            machineInfoInterface = slotsRepository.getMachineInfo();
        }
        return machineInfoInterface;
    }

    /**
     * Same fallback as getMachineInfo, for the UI description.
     */
    public MachineUIInfoInterface getMachineUIInfo() {

        if (null == machineUIInfoInterface) {
            machineUIInfoInterface = slotsRepository.getMachineUIInfo();
        }
        return machineUIInfoInterface;
    }

    public MutableLiveData<UserProfileInterface> getUserProfileLiveData() {
        if (null == userProfileMutableLiveData) {
            userProfileMutableLiveData = new MutableLiveData<>();
        }
        return userProfileMutableLiveData;
    }

    /**
     * The repository update runs on the single background thread, after any task queued before it.
     */
    public void setUserProfile(UserProfileInterface userProfile) {
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {

                slotsRepository.setUserProfile(userProfile);
            }
        });
    }
    /**
     * Only methods that read slotsRepository at call time see the new repository;
     * classMutableLiveData and the Action forwarding set up in the constructor stay with the
     * previous one.
     */
    public void setCustomRepository(SlotsRepository slotsRepository){
        this.slotsRepository=slotsRepository;
    }

    /**
     * Asks the repository only while the cache is null; once set, the same profile object is
     * returned even if the repository later holds another.
     */
    public UserProfileInterface getUserProfileInterface() {
        if (null == userProfileInterface) {
            userProfileInterface = slotsRepository.getUserProfileInterface();
        }
        return userProfileInterface;
    }

    public long getmSuperJackpotInitialKittyAmt() {
        return slotsRepository.getmSuperJackpotInitialKittyAmt();
    }

    public long getmSuperJackpotUpgradedIntialKittyAmt() {
        return slotsRepository.getmSuperJackpotUpgradedIntialKittyAmt();
    }

    public long getmTimeIntervalBetweenKittyAddition() {
        return slotsRepository.getmTimeIntervalBetweenKittyAddition();
    }

    public int getmSuperJackpotKittyAdditionAmt() {
        return slotsRepository.getmSuperJackpotKittyAdditionAmt();
    }

    public int getmSuperJackpotUpgradedAdditionAmt() {
        return slotsRepository.getmSuperJackpotUpgradedAdditionAmt();
    }

    public long getXpRequiredForCurrentLevel() {
        return slotsRepository.getXpRequiredForCurrentLevel();
    }

    public long getXpRequiredForNextLevel() {
        return slotsRepository.getXpRequiredForNextLevel();
    }

    public ArrayList getVideoSlotsDataItemArrayList() {
        return slotsRepository.getVideoSlotsDataItemArrayList();
    }

    public long getSlotsBetValue(ListOfSlots listOfSlots) {
        return slotsRepository.getSlotsBetValue(listOfSlots);
    }

    public void setSlotsBetValue(ListOfSlots listOfSlots, long betValue) {
        slotsRepository.setSlotsBetValue(listOfSlots,betValue);
    }

    public int getSlotsNumberOfLines(ListOfSlots listOfSlots) {
        return slotsRepository.getSlotsNumberOfLines(listOfSlots);
    }

    public void setSlotsNumberOfLines(ListOfSlots listOfSlots,int numberOfLines) {
        slotsRepository.setSlotsNumberOfLines(listOfSlots,numberOfLines);
    }

    public int getNoOfSpinsForFreeCoinsBannerForFirstTime() {
        return slotsRepository.getNoOfSpinsForFreeCoinsBannerForFirstTime();
    }

    public int getNoOfSpinsForDismissFreeCoinsBanner() {
        return slotsRepository.getNoOfSpinsForDismissFreeCoinsBanner();
    }

    /**
     * Caches the first slot read from the profile; setCurrentSlots overrides it. Reads the profile
     * field directly, so a null profile makes this throw a NullPointerException.
     */
    public ListOfSlots getCurrentSlots(){
        if(null == mSlotItem){
            mSlotItem = userProfileInterface.getCurrentSlots();
        }
        return mSlotItem;
    }

    public int getFreeSpinsLeftCountForSlots(ListOfSlots slotsItem){
        return slotsRepository.getFreeSpinsLeftCountForSlots(slotsItem);
    }

    public HashMap<String,HashMap<String,ArrayList<Integer>>> getPaylinesInfoMap(){
        return this.mPaylinesInfoMap;
    }


    /**
     * Call after the machine data has loaded, since getMachineInfo otherwise falls back to the
     * repository. Resets auto-spin to disabled and stopped, refills the engine lists, and pushes
     * them together with the current lines and bet into the shared singleton.
     */
    public void setDataForSlotEngine() {

        setCurrentSlots(getCurrentSlots());
        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinDisabled);
        setAutoSpinStopped(true);

        // Clearing rather than replacing the lists keeps the singleton's references valid when
        // this method runs again.
        if (mProbabilityArray.size() > 0) {
            mProbabilityArray.clear();
        }
        if (mConditionalProbabilityArray.size() > 0) {
            mConditionalProbabilityArray.clear();
        }
        if(mPayoutArray.size() > 0){
            mPayoutArray.clear();
        }

        mProbabilityArray.addAll(getMachineInfo().getClassicSlotMachineProbabilities());

        mConditionalProbabilityArray.addAll(getMachineInfo().getClassicSlotMachineConditionalProbabilities());

        mPayoutArray.addAll(getMachineInfo().getClassicSlotMachinePayouts());

        mPaylinesInfoMap = getPaylinesInfoMap();
        // Lines and bet come from the repository's per-slot values for the current slot.
        mNumberOfLinesSelected = getSlotsNumberOfLines(getCurrentSlots());
        mBetValue = getSlotsBetValue(getCurrentSlots());

        SpinResultOutcomesAndPayouts.getInstance().probabilityArray = mProbabilityArray;
        SpinResultOutcomesAndPayouts.getInstance().conditionalProbabilityArray = mConditionalProbabilityArray;

        SpinResultOutcomesAndPayouts.getInstance().payoutArray = mPayoutArray;

        SpinResultOutcomesAndPayouts.getInstance().paylinesInfoMap = mPaylinesInfoMap;

        // The seasonal flag is set true only for CHRISTMAS and HALLOWEEN and reset to false
        // otherwise, so the flag from a previous machine does not carry over.
        if(userProfileInterface.getCurrentSlots() == ListOfSlots.CHRISTMAS || userProfileInterface.getCurrentSlots() == ListOfSlots.HALLOWEEN){
            SpinResultOutcomesAndPayouts.getInstance().isSeasonalSlotMachine = true;
        }else{
            SpinResultOutcomesAndPayouts.getInstance().isSeasonalSlotMachine = false;
        }

        SpinResultOutcomesAndPayouts.getInstance().numberOfLinesSelected = mNumberOfLinesSelected;
        SpinResultOutcomesAndPayouts.getInstance().betValue = mBetValue;
    }

    public int getmNumberOfLinesSelected() {
        return mNumberOfLinesSelected;
    }

    public Long getmBetValue() {
        return mBetValue;
    }

    public void setCurrentSlots(ListOfSlots slotsItem) {
        this.mSlotItem = slotsItem;
    }

    public AutoSpinStateEnum.ListOfAutoSpinStates getmAutoSpinState() {
        return mAutoSpinState;
    }

    public void setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState) {
        this.mAutoSpinState = mAutoSpinState;
    }
    public boolean isAutoSpinStopped() {
        return isAutoSpinStopped;
    }

    public ArrayList<Integer> getmPayLinesToBeShownImageViewArrayList() {
        return mPayLinesToBeShownImageViewArrayList;
    }

    public void setmPayLinesToBeShownImageViewArrayList(ArrayList<Integer> mPayLinesToBeShownImageViewArrayList) {
        this.mPayLinesToBeShownImageViewArrayList = mPayLinesToBeShownImageViewArrayList;
    }

    public void setAutoSpinStopped(boolean autoSpinStopped){
        isAutoSpinStopped = autoSpinStopped;
    }

    /**
     * Synchronized so a value written on one thread is visible to a reader on another.
     */
    public synchronized int getmReelHeld() {
        return mReelHeld;
    }

    public synchronized void setmReelHeld(int mReelHeld) {
        this.mReelHeld = mReelHeld;
    }



    /**
     * Asks the singleton for an outcome using the held reel index, then splits that flat list, in
     * order, into the three reel lists.
     */
    public void initializeForASpin(){

        mSpinOutcomeArraylist = SpinResultOutcomesAndPayouts.getInstance().getSpinOutcomeByHoldingReelAtIndex(
                (mReelHeld));
        // Whatever list objects the fields hold are cleared in place, so a caller still holding
        // them sees the new outcome.
        mSpinOutcomeForFirstReelArrayList.clear();
        mSpinOutcomeForSecondReelArrayList.clear();
        mSpinOutcomeForThirdReelArrayList.clear();

        // The outcome list holds the three reels one after another
        int i;
        // The shared index i carries on across the three loops. With 9 entries, reel one gets
        // indices 0 to 2, reel two 3 to 5 and reel three 6 to 8; with 10 entries the bounds are 3
        // and 20/3 = 6, so reel three gets 4 values.
        for(i=0; i<mSpinOutcomeArraylist.size()/3; i++){
            int number = mSpinOutcomeArraylist.get(i);
            // A repeated value within one reel is logged but still added.
            if(mSpinOutcomeForFirstReelArrayList.contains(number)){
                Log.d("SpinOutcomeCorrupted","SpinOutcomeCorrupted in Reel 1");
            }
            mSpinOutcomeForFirstReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }

        for(; i<mSpinOutcomeArraylist.size()*2/3; i++){
            int number = mSpinOutcomeArraylist.get(i);
            if(mSpinOutcomeForSecondReelArrayList.contains(number)){
                Log.d("SpinOutcomeCorrupted","SpinOutcomeCorrupted in Reel 2");
            }
            mSpinOutcomeForSecondReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }

        for(; i<mSpinOutcomeArraylist.size(); i++){
            int number = mSpinOutcomeArraylist.get(i);
            if(mSpinOutcomeForThirdReelArrayList.contains(number)){
                Log.d("SpinOutcomeCorrupted","SpinOutcomeCorrupted in Reel 3");
            }
            mSpinOutcomeForThirdReelArrayList.add(mSpinOutcomeArraylist.get(i));
        }
    }

    public ArrayList<Integer> getmSpinOutcomeForFirstReelArrayList() {
        return mSpinOutcomeForFirstReelArrayList;
    }

    public void setmSpinOutcomeForFirstReelArrayList(ArrayList<Integer> mSpinOutcomeForFirstReelArrayList) {
        this.mSpinOutcomeForFirstReelArrayList = mSpinOutcomeForFirstReelArrayList;
    }

    public ArrayList<Integer> getmSpinOutcomeForSecondReelArrayList() {
        return mSpinOutcomeForSecondReelArrayList;
    }

    public void setmSpinOutcomeForSecondReelArrayList(ArrayList<Integer> mSpinOutcomeForSecondReelArrayList) {
        this.mSpinOutcomeForSecondReelArrayList = mSpinOutcomeForSecondReelArrayList;
    }

    public ArrayList<Integer> getmSpinOutcomeForThirdReelArrayList() {
        return mSpinOutcomeForThirdReelArrayList;
    }

    public void setmSpinOutcomeForThirdReelArrayList(ArrayList<Integer> mSpinOutcomeForThirdReelArrayList) {
        this.mSpinOutcomeForThirdReelArrayList = mSpinOutcomeForThirdReelArrayList;
    }

    public ArrayList<Integer> getmSpinOutcomeArraylist() {
        return mSpinOutcomeArraylist;
    }

    public void setmSpinOutcomeArraylist(ArrayList<Integer> mSpinOutcomeArraylist) {
        this.mSpinOutcomeArraylist = mSpinOutcomeArraylist;
    }


    /**
     * Replaces the field only; the singleton keeps whatever map setDataForSlotEngine last gave it
     * until that method runs again.
     */
    public void setPaylinesInfoMap(HashMap<String, HashMap<String, ArrayList<Integer>>> paylinesInfoMap) {
        this.mPaylinesInfoMap = paylinesInfoMap;
    }

    /**
     * Initialised with setValue, so the first access must happen on the main thread.
     */
    public MutableLiveData<Boolean> getIsGameAllowedToStart() {
        if (null == isGameAllowedToStart) {
            isGameAllowedToStart = new MutableLiveData<>();
            isGameAllowedToStart.setValue(false);
        }
        return isGameAllowedToStart;
    }

    /**
     * The slot is passed on by its key.
     */
    public void incrementXPForMachine(Context context, ListOfSlots slotsItem, long xpCount) {
        slotsRepository.incrementXPForMachine(context, slotsItem.getKey(), xpCount);
    }

    /**
     * winAmt may be negative. Chips and all-time score take it unclamped, while daily, weekly and
     * monthly scores are floored at zero: a daily score of 50 with winAmt -80 gives -30, which is
     * stored as 0.
     */
    public void updateScoresAndNetworth(long winAmt) {
        UserProfileInterface userProfile = getUserProfileInterface();
        long dailyScore = userProfile.getDailyScore();
        long weeklyScore = userProfile.getWeeklyScore();
        long monthlyScore = userProfile.getMonthlyScore();
        userProfile.setChips(userProfile.getChips() + winAmt);
        userProfile.setAllTimeScore(userProfile.getAllTimeScore() + winAmt);
        dailyScore += winAmt;
        weeklyScore += winAmt;
        monthlyScore += winAmt;
        if (dailyScore < 0) {
            dailyScore = 0;
            userProfile.setDailyScore(dailyScore);
        } else {
            userProfile.setDailyScore(dailyScore);
        }
        if (weeklyScore < 0) {
            weeklyScore = 0;
            userProfile.setWeeklyScore(weeklyScore);
        } else {
            userProfile.setWeeklyScore(weeklyScore);
        }
        if (monthlyScore < 0) {
            monthlyScore = 0;
            userProfile.setMonthlyScore(monthlyScore);
        } else {
            userProfile.setMonthlyScore(monthlyScore);
        }
        // Net worth is a quarter of the chips, truncated by integer division, plus purchased value
        // and cash in hand: 1003 chips, 20 purchased and 5 in hand give 250 + 25 = 275.
        long networthCash = getUserProfileInterface().getChips() / 4;

        // x amount should also be added while calculating networth.(currency used in app)
        long x = userProfile.getPurchasedValueInCash() + userProfile.getCashInHand();

        networthCash += x;
        userProfile.setNetWorthInCash(networthCash);
    }

    public ArrayList<Integer> getmPayoutArray() {
        return mPayoutArray;
    }

    /**
     * Replaces the field only; the singleton keeps the list it was given earlier.
     */
    public void setmPayoutArray(ArrayList<Integer> mPayoutArray) {
        this.mPayoutArray = mPayoutArray;
    }

    /**
     * Picks a tier by strict comparisons against multiples of the bet, then returns a one-entry
     * map from the tier label to a randomly chosen message of that tier.
     */
    public HashMap<String,String> getMarqueeTextAccordingToPayoutInCurrentSpin(long finalWinAmt, long currentBet){
        HashMap<String,String> winTypeAndMessage = new HashMap<>();
        String winType = "";
        ArrayList<String> messages = new ArrayList<>();
        messages.add("JUST MISSED!");
        messages.add("TRY AGAIN");
        messages.add("VERY CLOSE");
        messages.add("ALMOST THERE");
        // With a bet of 100: 3100 is Mega, 1600 Big, 900 High, 400 Medium, 300 Normal because it
        // is not above 3 times the bet, and 100 Low. A zero bet sends any positive win to the Mega
        // tier, and no winnings keep the four near-miss messages.
        if (finalWinAmt > 0) {
            if (finalWinAmt > 30 * currentBet) {
                messages.clear();
                messages.add("WHAT A PLAYER!");
                messages.add("CHING CHING CHING");
                messages.add("NAILED IT!");
                winType = "Mega Win(> 30 times the bet)";
            } else if (finalWinAmt > 15 * currentBet) {
                messages.clear();
                messages.add("FANTASTIC!");
                messages.add("MAGICAL SPIN");
                messages.add("BULLS EYE");
                messages.add("ON A ROLL");
                winType = "Big Win(>15 times the bet & <30 times the bet)";
            } else if (finalWinAmt > 8 * currentBet) {
                messages.clear();
                messages.add("BINGO!");
                messages.add("SWEET");
                messages.add("AMAZING");
                messages.add("ON FIRE");
                winType = "High Win(>8 times the bet & <15 times the bet)";
            } else if (finalWinAmt > 3 * currentBet) {
                messages.clear();
                messages.add("WOW!");
                messages.add("TOP NOTCH");
                messages.add("BOOMERANG");
                messages.add("HONEYMOON");
                messages.add("GREAT GOING");
                messages.add("AWESOME SPIN");
                messages.add("KEEP ROLLING");
                winType = "Medium Win(>3 times the bet & <8 times the bet)";
            } else if (finalWinAmt > currentBet) {
                messages.clear();
                messages.add("LUCKY");
                messages.add("SWEET");
                messages.add("PERFECT SPIN");
                messages.add("NICE");
                messages.add("WELL PLAYED");
                messages.add("GOOD GOING");
                messages.add("NOT BAD");
                winType = "Normal Win(>bet & <2 times the bet)";
            } else {
                messages.clear();
                messages.add("LUCKY");
                messages.add("SWEET");
                messages.add("PERFECT SPIN");
                messages.add("NICE");
                messages.add("WELL PLAYED");
                messages.add("GOOD GOING");
                messages.add("NOT BAD");
                winType = "Low Win(< half the bet)";
            }
        }else{
            winType = "No Winnings";
        }
        // A new Random is made per call; every branch leaves at least three messages, so nextInt
        // always gets a positive bound.
        Random rand = new Random();
        winTypeAndMessage.put(winType, messages.get(rand.nextInt(messages.size())));
        return winTypeAndMessage;
    }

    /**
     * Like the other show methods, this passes the repository's dialog through setValue, so it
     * must be called on the main thread.
     */
    public void showClassicSlotsSelectBetAndNumberOflinesDialog(Context context, SlotsTotalBetSelectedInterface totalBetPerSpinInterface, Long totalBetPerSpin, int noOfLines) {
        getDialogMutableLiveData().setValue(slotsRepository.getClassicSlotsSelectBetAndNumberOflinesDialog(context, totalBetPerSpinInterface, totalBetPerSpin, noOfLines));

    }

    /**
     * Keeps the singleton and the local copy in step; unlike setSlotsNumberOfLines it does not
     * touch the repository's per-slot value.
     */
    public void setNumberOfLinesSelected(int numberOfLinesSelected) {
        SpinResultOutcomesAndPayouts.getInstance().numberOfLinesSelected = numberOfLinesSelected;
        mNumberOfLinesSelected = numberOfLinesSelected;
    }

    /**
     * Keeps the singleton and the local copy in step without touching the repository's per-slot
     * bet.
     */
    public void setBetValue(long mBetValue) {
        SpinResultOutcomesAndPayouts.getInstance().betValue = mBetValue;
        this.mBetValue = mBetValue;
    }

    public void setmNudgeUsed(boolean mNudgeUsed){
        this.mNudgeUsed = mNudgeUsed;
    }

    public boolean isNudgeUsed(){
        return this.mNudgeUsed;
    }

    public ArrayList<Integer> getDisplacedValues() {
        return displacedValues;
    }

    public void setDisplacedValues(ArrayList<Integer> displacedValues) {
        this.displacedValues = displacedValues;
    }

    /**
     * Created lazily; each show method replaces its value, so observers see only the latest
     * dialog.
     */
    public MutableLiveData<Dialog> getDialogMutableLiveData() {
        if (null == dialogMutableLiveData) {
            dialogMutableLiveData = new MutableLiveData<>();
        }
        return dialogMutableLiveData;
    }

    public void showLevelInfoDialog(Context context) {
        getDialogMutableLiveData().setValue(slotsRepository.getLevelInfoDialog(context));
    }

    public void showMenuDialog(Activity context) {
        getDialogMutableLiveData().setValue(slotsRepository.getMenuDialog(context));
    }

    public void showSuperJackpotUpgradePopup(Context context) {
        getDialogMutableLiveData().setValue(slotsRepository.getSuperJackpotUpgradePopup(context));
    }

    public void incrementXP(Context context, String xpType) {
        slotsRepository.incrementXP(context, xpType);
    }

    public void onTaskComplete(ListOfSlots currentSlot, Tasks task) {
        slotsRepository.onTaskComplete(currentSlot, task);
    }

    public void checkForSpecificAchievement(Achievements achievements) {
        slotsRepository.checkForSpecificAchievement(achievements);
    }

    public void showSuperJackpotTrialOverDialog(Context context, DialogInterface.OnDismissListener
            onDismissListener) {
        Dialog trialOverDialog = slotsRepository.getSuperJackpotTrialOverDialog(context, onDismissListener);
        getDialogMutableLiveData().setValue(trialOverDialog);
    }

    /**
     * Queued on the background thread, so the repository handles wins in the order they were
     * reported.
     */
    public void onWinInCurrentSpin(CurrentSpinWins currentSpinWins) {
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                slotsRepository.onWinInCurrentSpin(currentSpinWins);
            }
        });
    }

    public boolean getisPro(Activity activity) {
        return slotsRepository.getIsPro(activity);
    }

    public void showOutOfChipsDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        getDialogMutableLiveData().setValue(slotsRepository.getOutOfChipsDialog(context, onDismissListener));
    }

    public void showClassicSlotsPaytableUI(Context context, MachineInfoInterface machineInfoInterface,MachineUIInfoInterface machineUIInfoInterface) {
        getDialogMutableLiveData().setValue(slotsRepository.getClassicSlotsPaytableUI(context, getCurrentSlots(), machineInfoInterface,machineUIInfoInterface));
    }

    public void showPowerupsDialog(Context context, String powerUpSource, DialogInterface.OnDismissListener onDismissListener) {
        getDialogMutableLiveData().setValue(slotsRepository.getPowerupsDialog(context, powerUpSource, onDismissListener));
    }

    public void showCoinStoreDialog(Context context) {
        getDialogMutableLiveData().setValue(slotsRepository.getCoinStoreDialog(context));
    }

    public void showLeaderBoard(Context context) {
        getDialogMutableLiveData().setValue(slotsRepository.getLeaderBoard(context));
    }

    public void showMiniGames(Context context) {
        slotsRepository.showMiniGames(context);
    }

    public void openInsufficientChipsDialog(Context context, LowerBetInterface lowerBetInterface, DialogInterface.OnDismissListener onDismissListener) {
        getDialogMutableLiveData().setValue(slotsRepository.getInsufficientChipsDialog(context, lowerBetInterface, onDismissListener));
    }

    public void playSoundClip(int soundToBePlayed){
        customAudioManager.playSoundClip(soundToBePlayed);
    }

    public void stopSoundClip(int soundToBePlayed){
        customAudioManager.stopsoundClip(soundToBePlayed);
    }

    public int getMiniGame1OnReelsRangeLowerLimit(){
        return slotsRepository.getMiniGame1OnReelsRangeLowerLimit();
    }

    public int getMiniGame1OnReelsRange(){
        return slotsRepository.getMiniGame1OnReelsRange();
    }

    /**
     * Counts reports, not distinct sources, so three deliveries reach the threshold whichever
     * observers made them. It runs from LiveData observers, which deliver on the main thread, as
     * the setValue below requires.
     */
    public synchronized void checkIfAllDataIsLoaded(){
        checkIfAllDataIsLoaded++;
        if(checkIfAllDataIsLoaded == 3){
            getIsGameAllowedToStart().setValue(true);

            // Detaches all four loading observers, which observeForever would otherwise keep
            // receiving updates.
            jsonLiveData.removeObserver(jsonLiveDataObserver);

            machineInfoLiveData.removeObserver(machineInfoLiveDataObserver);

            machineUIInfoLiveData.removeObserver(machineUIInfoLiveDataObserver);

            paylineInfoLiveData.removeObserver(paylineInfoLiveDataObserver);
        }
    }

    public MutableLiveData<AutoSpinStateEnum.ListOfAutoSpinStates> getListOfAutoSpinStatesMutableLiveData() {
        if (null == listOfAutoSpinStatesMutableLiveData) {
            listOfAutoSpinStatesMutableLiveData = new MutableLiveData<>();
        }
        return listOfAutoSpinStatesMutableLiveData;
    }



    public void showSplashScreenDialog(Context context) {
        getDialogMutableLiveData().setValue(slotsRepository.showSplashScreenDialog(context));
    }

    public void showQuitGameDialog(Activity context) {
        getDialogMutableLiveData().setValue(slotsRepository.showQuitGameDialog(context));
    }

    public void playBackgroundMusic() {
        slotsRepository.playBackgroundMusic();
    }

    public void showMiniGameDialog(Activity context, DialogInterface.OnDismissListener onDismissListener) {
        getDialogMutableLiveData().setValue(slotsRepository.showMiniGameDialog(context, onDismissListener));
    }

    /**
     * Removes the Action forwarder from the repository currently held and shuts the executor down,
     * which lets already queued tasks finish; a later getExecutorService call creates a new one.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        slotsRepository.getListOfEnumsLiveData().removeObserver(enumsLiveDataObserver);
        if (null != executorService && !executorService.isShutdown()) {
            executorService.shutdown();
        }
        Log.v("SlotMachineEngineVM", "onClear");
    }

    public void stopSoundClipInLoop() {
        slotsRepository.stopSoundClipInLoop();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Context context){
        slotsRepository.onActivityResult(requestCode, resultCode, data, context);
    }

    /**
     * Same as updateScoresAndNetworth without the period scores; it reads the profile field
     * directly, so a profile must already be cached.
     */
    public void updateAllTimeScoreChipsAndNetworth(long winAmt) {
        UserProfileInterface userProfile = userProfileInterface;
        userProfile.setChips(userProfile.getChips() + winAmt);
        userProfile.setAllTimeScore(userProfile.getAllTimeScore() + winAmt);
        long networthCash = userProfile.getChips() / 4;
        long x = userProfile.getPurchasedValueInCash() + userProfile.getCashInHand();

        networthCash += x;

        userProfile.setNetWorthInCash(networthCash);
    }



    public void showFiveHundredSpinRewardDialog(Context context, long fivehundredSpinsReward) {
        getDialogMutableLiveData().setValue(slotsRepository.getFiveHundredSpinRewardDialog(context, fivehundredSpinsReward));
    }

    public void setUpAd(Activity context, RelativeLayout adBannerLinearLayout) {
        if (getUserProfileInterface().isAdsUnlocked())
            slotsRepository.setUpAd(context, adBannerLinearLayout);
    }

    public SpinResultOutcomesAndPayouts getSpinResultInstance() {
        return SpinResultOutcomesAndPayouts.getInstance();
    }

    /**
     * Created lazily; the constructor's forwarder re-posts the repository's Actions here.
     */
    public MutableLiveData<Action> getListOfEnumsLiveData() {
        if (null == listOfEnumsLiveData) {
            listOfEnumsLiveData = new MutableLiveData<>();
        }
        return listOfEnumsLiveData;
    }

    public void onDestroy() {
        slotsRepository.onDestroy();
        // The dialog holds the destroyed activity, which this view model outlives.
        getDialogMutableLiveData().setValue(null);
    }

    /**
     * Events are queued behind earlier background tasks and sent in order.
     */
    public void sendUserEvent(Action action) {
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                slotsRepository.sendUserEvent(action);
            }
        });
    }

    /**
     * Recreated when null or shut down, so tasks submitted after onCleared still run, on a fresh
     * single thread.
     */
    public ExecutorService getExecutorService() {
        if (null == executorService) {
            executorService = Executors.newSingleThreadExecutor();
        } else if (executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        return executorService;
    }

    public boolean isMenuBadgeToBeShown() {
        return slotsRepository.isMenuBadgeToBeShown();
    }

    public void setSlotMachineActivity(Activity context) {
        slotsRepository.setSlotMachineActivity(context);
    }

    public void saveProfileInRoomOnOnDestroy() {
        slotsRepository.saveProfileInRoomOnOnDestroy();
    }
}
