package com.zenrarel.SlotMachine.machine;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionManager;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.minigames.christmasSuperSpinner.ChristmasSuperSpinnerActivity;
import com.zenrarel.SlotMachine.minigames.luckypotofgold.LPOGActivity;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;
import com.zenrarel.SlotMachine.minigames.superspinner.SuperSpinnerActivity;
import com.zenrarel.SlotMachine.minigames.turkeyrush.TurkeyRushActivity;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.videopoker.VideoPokerGameActivity;

import java.util.ArrayList;
import java.util.Random;

public class SlotMultiPlayer extends BaseActivity implements SensorEventListener {
	private MachineHeaderFragment mHeaderFragment;
	private boolean isFreeSpin;
	private boolean shouldTriggerLPOGAfterFreeSpins;
	private int mTurkeySmashTrigger = 75;
	private int mChristmasTrigger = 75;
	private ArrayList<Integer> mPayoutArray = new ArrayList<>();
	private Long mBetValue;
	private Long mSpinPayoutValue = 0L;
	private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
	private int payoutMultiplier;
	private Handler mHandler;

	private MachineFooterFragment mFooterFragment;
	private Random random;
	Long randomIndependentScoreForBotPlayer;
	boolean isPausingTournamentToPlayMiniGame;

	// Pays out a finished spin, plays the matching effects and starts any bonus mini-game
	// triggered by the spin or by the spin counter.
	private void addWinnings() {
		isPausingTournamentToPlayMiniGame = false;
		String extraText = "";


		if (UserProfile.getTwoXMultiplierTimeLeft() != 0) {
			payoutMultiplier = 2;
		} else {
			payoutMultiplier = 1;
		}

		Long payoutOfUser = 0L;
		long totalPayoutForCurrentSpin = ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin;
		long bet = ClassicSlotsEngine.getInstance().betValue;

		if (ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {
			// The super jackpot pays at once if it is unlocked or has never been won, so a
			// player's first win is free. After that a locked player gets the trial-over dialog
			// and is paid only if they unlock it before dismissing.
			if (UserProfile.isSuperjackpotUnlocked() || UserProfile.getSuperJackpotCounter() < 1) {
				if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
					CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
				} else {
					CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
				}

				LevelProgressionManager.incrementXP(SlotMultiPlayer.this,
						ConfigSingleton.EventsForXP.superJackpot);
				showSuperJackpotOrJackpotAnimation();
				//super jackpot won, super jackpt counter increased for this slot and 2Kand 10K Achievements checked for.
				//SuperJackpot Won
				payoutOfUser = UserProfile.getSuperJackpotValue();
				// Example: a super jackpot value of 2,500 pays 10,000 here. The 2K and 10K
				// achievement checks below read the value before it is reset, so they compare
				// 2,500, not the 10,000 paid.
				payoutOfUser = payoutOfUser * 4L;

				if (UserProfile.getSuperJackpotValue() >= 2000) {
					if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
						AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_2K_achievement_id);
					} else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
						AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_2K_achievement_id_amazon);
					}
				}

				if (UserProfile.getSuperJackpotValue() >= 10000) {
					if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
						AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_10K_achievement_id);
					} else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
						AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_10K_achievement_id_amazon);
					}
				}

				// The super jackpot value is multiplied by 4 and is not doubled by the 2x timer.
				// Only the regular line payout is scaled by payoutMultiplier.
				mSpinPayoutValue = payoutOfUser + ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;


				UserProfile.setSuperJackpotCounter(UserProfile.getSuperJackpotCounter() + 1);
				UserProfile.setSuperJackpotScore(UserProfile.getSuperJackpotScore() + payoutOfUser);
				AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
						AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsSuperJackpot);

				// The jackpot value is reset only after it has been used for the payout, the score
				// and the achievement checks. Moving this reset earlier would make all of them
				// read 0.
				UserProfile.setSuperJackpotValue(0L);
				mHeaderFragment.updateSuperJackpotViews();
				extraText = "SUPER JACKPOT WON";


			} else {

				Dialog d = DialogManager.getInstance().getSuperJackpotTrialOverDialog(SlotMultiPlayer.this);
				d.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						DialogManager.getInstance().dismissDialog();
						if (UserProfile.isSuperjackpotUnlocked()) {
							if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
								CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
							} else {
								CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
							}

							LevelProgressionManager.incrementXP(SlotMultiPlayer.getmBaseActivity().getBaseContext(),
									ConfigSingleton.EventsForXP.superJackpot);
							showSuperJackpotOrJackpotAnimation();
							// Inside the listener the 2x multiplier does apply to the super
							// jackpot value: 2,500 with 2x active gives 20,000 plus twice the line
							// payout.
							mSpinPayoutValue = UserProfile.getSuperJackpotValue() * 4L * payoutMultiplier + ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;
							UserProfile.setSuperJackpotScore(UserProfile.getSuperJackpotScore() + UserProfile.getSuperJackpotValue() * 4L * payoutMultiplier);
							UserProfile.setSuperJackpotCounter(UserProfile.getSuperJackpotCounter() + 1);
							AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
									AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsSuperJackpot);
							UserProfile.setSuperJackpotValue(0L);
							mHeaderFragment.updateSuperJackpotViews();
							mFooterFragment.addWinningsValue(mSpinPayoutValue);
						}
					}
				});
				d.show();
			}

		} else if (ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin) {
			//regular jackpot won
			AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
					AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsJackpot);
			if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
				CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
			} else {
				CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
			}


			LevelProgressionManager.incrementXP(SlotMultiPlayer.this, ConfigSingleton.EventsForXP.jackpot);
			showSuperJackpotOrJackpotAnimation();
			// The jackpot score is taken from the bet times the second payout table entry. The
			// amount actually paid comes from the engine total instead, so the two can differ.
			Long payOutValue = mBetValue * mPayoutArray.get(1) * payoutMultiplier;
			mSpinPayoutValue = (ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin) * payoutMultiplier;
			UserProfile.setJackpotCounter(UserProfile.getJackpotCounter() + 1);
			UserProfile.setJackpotScore(UserProfile.getJackpotScore() + payOutValue);

		} else if (ClassicSlotsEngine.getInstance().scatterWonInCurrentSpin) {
			//free spin won
			AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
					AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsFreeSpins);
			CustomAudioManager.getInstance().playSoundClip(R.raw.free_spin_sound);
			int freeSpinCount = UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem);
			freeSpinCount += ClassicSlotsEngine.getInstance().numberOfFreeSpinsAwardedInCurrentSpin;
			UserProfile.updateFreeSpinsLeftCountForSlots(mSlotItem,freeSpinCount);
			int freeSpinsAwardedValue = ClassicSlotsEngine.getInstance().numberOfFreeSpinsAwardedInCurrentSpin;
			extraText = "Free Spin awarded";
			mFooterFragment.updateViewsIfFreeSpinsArePresent();

		} else if (ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin) {
			//Super Spinner Won
			AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix,
					AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsSuperSpinner);
			if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
				setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
			}
			UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() + 1);
			extraText = "Super Spinner!!!";
			Intent intent = new Intent(SlotMultiPlayer.this, SuperSpinnerActivity.class); // Start SuperSpinnerGame
			MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
			// onPause is deferred by 100 ms so the mini-game activity is launched before this
			// screen pauses its own state.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					onPause();
				}
			}, 100);
			// The flag is cleared before the activity launch, so anything checking it during the
			// transition sees the player as outside the slots.
			SlotConstants.isUserInsideSlots = false;
			startActivityForResult(intent, 2);
		} else if (ClassicSlotsEngine.getInstance().extraElemntWonInCurrentSpin) {
			//Video Poker won. Extra element won
			AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix,
					AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsSuperSpinner);
			if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
				setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
			}
			UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() + 1);
			extraText = "Video Poker!!!";
			MainActivityInterfaceAdapter.getInstance().
					getMainActivityAndMiniGamesInterface().
					setVideoPokerItem(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER);
			Intent intent = new Intent(SlotMultiPlayer.this, VideoPokerGameActivity.class); // Start VideoPoker
			// The Video Poker launch always sets this Halloween extra, whatever slot is being
			// played.
			intent.putExtra("isHalloween", true);
			MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					onPause();
				}
			}, 100);
			SlotConstants.isUserInsideSlots = false;
			// This flag tells the tournament code that the pause is for a mini-game and not for
			// leaving the game. It is reset at the top of each call.
			isPausingTournamentToPlayMiniGame = true;
			startActivityForResult(intent, 2);
		} else if (ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin) {
			// These bumps keep a reel mini-game from sharing its spin count with a Turkey Rush or
			// Christmas trigger. Without them the counter checks below would fire a second
			// mini-game on the same spin.
			if (UserProfile.getNumberOfSpinFromBeginningCounter() % mTurkeySmashTrigger == 0) {
				mTurkeySmashTrigger += 1;
			}
			if (UserProfile.getNumberOfSpinFromBeginningCounter() % mChristmasTrigger == 0) {
				mChristmasTrigger += 1;
			}
			if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
				setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
			}
			//Mini Game on reels Won
			isPausingTournamentToPlayMiniGame = true;
			Dialog d = DialogManager.getInstance().getMiniGameWonOnReelsDialog(SlotMultiPlayer.this);
			extraText = "Free Minigame!!!";
			AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
					AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsMiniGameOnReels);
			d.show(); //Choose which mini game to launch
		}

		// Turkey Rush fires when the lifetime spin count is a multiple of the trigger. When Turkey
		// Rush fires, the Christmas check in the else-branch is skipped for that spin.
		if (UserProfile.getNumberOfSpinFromBeginningCounter() % mTurkeySmashTrigger == 0) {
			if (ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin
					|| ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin || shouldTriggerLPOGAfterFreeSpins) {
				// A spin that already launched a Super Spinner, a reel mini-game or a pending
				// Lucky Pot of Gold only pushes the trigger forward by one, so two mini-games are
				// never started together.
				mTurkeySmashTrigger++;
			} else {

				if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
					setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
				}
				//set a new turkey smash trigger
				mTurkeySmashTrigger += random.nextInt(ConfigSingleton.getTurkeySmashOnReelsRange() + ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit() - ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit()) + ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit();

				extraText = "Turkey Rush!!!";
				AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
						AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsTurkeyRush);
				UserProfile.setTurkeySmashNumberOfGamesPlayedCounter(UserProfile.getTurkeySmashNumberOfGamesPlayedCounter() + 1);
				Intent intent = new Intent(SlotMultiPlayer.this, TurkeyRushActivity.class); // Start anothe game: Turkey Rush
				MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						onPause();
					}
				}, 100);
				SlotConstants.isUserInsideSlots = false;
				isPausingTournamentToPlayMiniGame = true;
				startActivityForResult(intent, 2);
			}

		} else if (UserProfile.getNumberOfSpinFromBeginningCounter() % mChristmasTrigger == 0) {
			if (ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin
					|| ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin || shouldTriggerLPOGAfterFreeSpins) {
				// A blocked Christmas trigger bumps mTurkeySmashTrigger, not mChristmasTrigger, so
				// the Christmas condition can stay true on the next spin.
				mTurkeySmashTrigger++;
			} else {

				if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
					setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
				}
				//set a new christmas trigger
				mChristmasTrigger += random.nextInt(ConfigSingleton.getChristmasOnReelsRange() + ConfigSingleton.getChristmasOnReelsRangeLowerLimit() - ConfigSingleton.getChristmasOnReelsRangeLowerLimit()) + ConfigSingleton.getChristmasOnReelsRangeLowerLimit();

				AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
						AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsChristmasMiniGame);
				// When the Christmas update is disabled, the trigger still advances and the event
				// is still sent, but no game starts and the marquee text stays empty.
				if (UserProfile.isChristmasUpdateEnabled()) {
					Intent intent = new Intent(SlotMultiPlayer.this, ChristmasSuperSpinnerActivity.class); // Start anothe game: Christmas Super Spinner
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							onPause();
						}
					}, 100);
					SlotConstants.isUserInsideSlots = false;
					isPausingTournamentToPlayMiniGame = true;
					startActivityForResult(intent, 3);
					extraText = "Happy Christmas!!!";
				}

			}

		}

		// Every branch except a super jackpot resets the spin payout here to the engine total
		// times the multiplier. So the super jackpot trial-over branch never sees the assignment
		// made in its dismiss listener, and that listener adds its winnings to the footer a second
		// time on its own.
		if (!ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {
			mSpinPayoutValue = ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;
		}


		ConfigSingleton.getInstance().updateScoresAndNetworth(mSpinPayoutValue);

		if (isFreeSpin) {
			UserProfile.setFreeSpinScore(UserProfile.getFreeSpinScore() + mSpinPayoutValue);
		}

		// Mini-games on spins unlock the first time the lifetime spin count reaches a multiple of
		// 100.
		if (UserProfile.getNumberOfSpinFromBeginningCounter() % 100 == 0 &&
				!UserProfile.isMinigamesOnSpinsUnlocked()) {
			//Hardcoded
			UserProfile.setIsMinigamesOnSpinsUnlocked(true);
		}

		// A Lucky Pot of Gold queued after free spins waits whenever this spin won a Super
		// Spinner, and it stays queued until a later spin.
		if (!ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin) {
			if (shouldTriggerLPOGAfterFreeSpins) {
				shouldTriggerLPOGAfterFreeSpins = false;
				DialogManager.getInstance().getSplashScreenUI(SlotMultiPlayer.this, R.drawable.minigame_logo_lucky_pot_of_gold, SplashScreenUI.typeOfSplashScreen.slotSplashScreen).show();
				setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
				// The 1500 ms delay keeps the splash screen visible before LPOGActivity starts.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						UserProfile.setLPOGNumberOfGamesPlayedCounter(UserProfile.getLPOGNumberOfGamesPlayedCounter() + 1);
						MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
						Intent i = new Intent(getBaseContext(), LPOGActivity.class);
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								onPause();
							}
						}, 100);
						SlotConstants.isUserInsideSlots = false;
						isPausingTournamentToPlayMiniGame = true;
						startActivityForResult(i, 2);
					}
				}, 1500);
				extraText = "Lucky Pot Of Gold!!!";
			}
		}

		// The marquee falls back to a payout-based text only when no event above set one. It takes
		// the first value of the returned map, which must not be empty.
		if (extraText.equals("")) {
			extraText = getMarqueeTextAccordingToPayoutInCurrentSpin(mSpinPayoutValue, bet).values().toArray()[0].toString();
		}

		mFooterFragment.setTextForMarquee(extraText);
		mFooterFragment.addWinningsValue(mSpinPayoutValue);

		// A big win is a payout of more than six times the bet. Example: bet 50, payout 301 or
		// more.
		if (mSpinPayoutValue > bet * 6) {
			ClassicSlotsEngine.getInstance().isBigWin = true;
		}


		if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
			SlotsMultiPlayerManager.getInstance().currentScoreForThisSession += mSpinPayoutValue;
			// Participant 0 is the local player, and their session score mirrors the running total
			// of payouts.
			if (SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)) != null) {
				SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)).
						setUserScore(SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
			}
		}

		if (SlotsMultiPlayerManager.getInstance().isBotGameRunning()) {
			// Bots start at index 1. On a losing spin a bot gets an independent random change that
			// is clamped at 0. On a winning spin its gain scales with the player's payout.
			for (Integer i = 1; i < SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.size(); i++) {
				if (mSpinPayoutValue <= 0) {
					randomIndependentScoreForBotPlayer = SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(i)).getUserScore() +
							SlotsMultiPlayerManager.getInstance().chooseRandomScoreForBotPlayer();
					if (randomIndependentScoreForBotPlayer < 0) {
						SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(i)).
								setUserScore(0L);
					} else {
						SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(i)).
								setUserScore(randomIndependentScoreForBotPlayer);
					}
				} else {
					SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(i)).
							setUserScore(SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(i)).getUserScore() +
									SlotsMultiPlayerManager.getInstance().chooseRandomScoreForBotPlayerBasedOnActualPlayer(mSpinPayoutValue));
				}
			}
		}


	}
}
