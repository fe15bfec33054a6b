/*
 * Shows the player's record screen: score totals, cash, bonus wins, bonus counters and mini-game
 * counts, each in a styled TextView. onCreate finds and styles every label, then calls
 * getExtrasFromIntentAndPrefs. That method loads the score totals from preferences and the other
 * counters from the launching Intent's extras. Several bonus and mini-game counts on screen are
 * read straight from preferences at display time instead. onResume records a start time and
 * attaches the shared PlayGame banner unless the user is pro. onPause adds the elapsed seconds to
 * the stored play time and detaches the banner again, because a View can have only one parent at a
 * time.
 */
package com.zenrarel.SlotMachine;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.Utils;

public class YourRecord extends ZenrarelNewBaseActivity {
	private long daily;
	private long weekly;
	private long monthly;
	/**
	 * Holds the credits value from preferences, which the screen shows in the all-time row.
	 */
	private int alltime;
	private int cash;
	// Bonus Wins
	private int superspinner;
	private int freespin;
	private int jackpot;
	private int SuperjackpotCounter;
	// Bonus Games
	private int bonusGameCounter;
	private int pokerGameCounter;
	private int horseGameCounter;
	// Bonuses
	private int month;
	private int SundayBonusCounter;
	private int three_in_row;
	private int FivehundredSpinCounter;

	LinearLayout adlayout_yourrecordview;
	/**
	 * Set by extrasOnResume and read by extrasOnPause, so it always marks the start of the current
	 * visible span.
	 */
	long oldertimeStamp;

	/**
	 * The score totals are re-read from preferences on every call. The other fields come from the
	 * Intent extras, where Bundle.getInt returns 0 for any key that is absent.
	 */
	private void getExtrasFromIntentAndPrefs() {
		Bundle extra = getIntent().getExtras();
		daily = Utils.getDailyScore(YourRecord.this);
		weekly = Utils.getWeeklyScore(YourRecord.this);
		monthly = Utils.getMonthlyScore(YourRecord.this);
		alltime = Utils.getCreditsValueFromPref(YourRecord.this);
		cash = Utils.getCashValueFromPref(YourRecord.this);
		// Bonus Wins
		superspinner = extra.getInt("superspinner");
		freespin = extra.getInt("freespin");
		jackpot = extra.getInt("jackpot");

		// Bonuses
		month = extra.getInt("nMonth");
		// These counters are stored, but the screen shows the matching values read from
		// preferences rather than these fields.
		SundayBonusCounter = extra.getInt("nSundayBonusCounter");
		three_in_row = extra.getInt("nthree_in_row");
		FivehundredSpinCounter = extra.getInt("nFivehundredSpinCounter");
		SuperjackpotCounter = extra.getInt("nSuperjackpotCounter");
		// bonus Games
		horseGameCounter = extra.getInt("nhorseGameCounter");
		pokerGameCounter = extra.getInt("npokerGameCounter");
		bonusGameCounter = extra.getInt("nbonusGameCounter");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise Android throws when the
		// window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.your_record);

		// Gradient Drawables
		findViewById(R.id.scores_details).setBackgroundDrawable(
				Utils.drawGradient(0));
		findViewById(R.id.wins_details).setBackgroundDrawable(
				Utils.drawGradient(0));
		findViewById(R.id.xtras_details).setBackgroundDrawable(
				Utils.drawGradient(0));
		findViewById(R.id.minigame_details).setBackgroundDrawable(
				Utils.drawGradient(0));
		findViewById(R.id.bonus_details).setBackgroundDrawable(
				Utils.drawGradient(0));

		// TextView Initialize
		TextView scores = (TextView) findViewById(R.id.scores);
		FontSetter.setFont(this, scores, "fonts/BIGTOP__.TTF");
		TextView wins = (TextView) findViewById(R.id.wins);
		FontSetter.setFont(this, wins, "fonts/BIGTOP__.TTF");
		TextView xtras = (TextView) findViewById(R.id.yr_xtras);
		FontSetter.setFont(this, xtras, "fonts/BIGTOP__.TTF");
		TextView yr_minigame = (TextView) findViewById(R.id.yr_minigame);
		FontSetter.setFont(this, yr_minigame, "fonts/BIGTOP__.TTF");
		TextView yr_bonus = (TextView) findViewById(R.id.yr_bonus);
		FontSetter.setFont(this, yr_bonus, "fonts/BIGTOP__.TTF");

		// Scores Details
		TextView yr_today = (TextView) findViewById(R.id.yr_today);
		FontSetter.setFont(this, yr_today, "fonts/MyriadWebPro.ttf");
		TextView yr_today_value = (TextView) findViewById(R.id.yr_today_value);
		FontSetter.setFont(this, yr_today_value, "fonts/MyriadWebPro.ttf");
		TextView yr_thisweek = (TextView) findViewById(R.id.yr_thisweek);
		FontSetter.setFont(this, yr_thisweek, "fonts/MyriadWebPro.ttf");
		TextView yr_thisweek_duration = (TextView) findViewById(R.id.yr_thisweek_duration);
		FontSetter.setFont(this, yr_thisweek_duration, "fonts/MyriadWebPro.ttf");
		TextView yr_thisweek_value = (TextView) findViewById(R.id.yr_thisweek_value);
		FontSetter.setFont(this, yr_thisweek_value, "fonts/MyriadWebPro.ttf");
		TextView yr_thismonth = (TextView) findViewById(R.id.yr_thismonth);
		FontSetter.setFont(this, yr_thismonth, "fonts/MyriadWebPro.ttf");
		TextView yr_thismonth_duration = (TextView) findViewById(R.id.yr_thismonth_duration);
		FontSetter.setFont(this, yr_thismonth_duration, "fonts/MyriadWebPro.ttf");
		TextView yr_thismonth_value = (TextView) findViewById(R.id.yr_thismonth_value);
		FontSetter.setFont(this, yr_thismonth_value, "fonts/MyriadWebPro.ttf");
		TextView yr_cash = (TextView) findViewById(R.id.yr_cash);
		FontSetter.setFont(this, yr_cash, "fonts/MyriadWebPro.ttf");
		TextView yr_cash_value = (TextView) findViewById(R.id.yr_cash_value);
		FontSetter.setFont(this, yr_cash_value, "fonts/MyriadWebPro.ttf");

		TextView yr_alltime = (TextView) findViewById(R.id.yr_alltime);
		FontSetter.setFont(this, yr_alltime, "fonts/MyriadWebPro.ttf");
		TextView yr_alltime_value = (TextView) findViewById(R.id.yr_alltime_value);
		FontSetter.setFont(this, yr_alltime_value, "fonts/MyriadWebPro.ttf");

		// Bonus Wins Details
		TextView yr_freespin_value = (TextView) findViewById(R.id.yr_freespin_value);
		FontSetter.setFont(this, yr_freespin_value, "fonts/MyriadWebPro.ttf");
		TextView yr_jackpot_value = (TextView) findViewById(R.id.yr_jackpot_value);
		FontSetter.setFont(this, yr_jackpot_value, "fonts/MyriadWebPro.ttf");
		TextView yr_superspinner_value = (TextView) findViewById(R.id.yr_superspinner_value);
		FontSetter.setFont(this, yr_superspinner_value, "fonts/MyriadWebPro.ttf");
		TextView yr_bonus_super_sunday = (TextView) findViewById(R.id.yr_bonus_super_sunday);
		FontSetter.setFont(this, yr_bonus_super_sunday, "fonts/MyriadWebPro.ttf");
		TextView yr_bonus_3_in_a_row = (TextView) findViewById(R.id.yr_bonus_3_in_a_row);
		FontSetter.setFont(this, yr_bonus_3_in_a_row, "fonts/MyriadWebPro.ttf");
		TextView yr_bonus_500_spins = (TextView) findViewById(R.id.yr_bonus_500_spins);
		FontSetter.setFont(this, yr_bonus_500_spins, "fonts/MyriadWebPro.ttf");
		TextView yr_superjackpot_value = (TextView) findViewById(R.id.yr_superjackpot_value);
		FontSetter.setFont(this, yr_superjackpot_value, "fonts/MyriadWebPro.ttf");
		// Bonus Games
		TextView yr_horsegame = (TextView) findViewById(R.id.yr_horsegame);
		FontSetter.setFont(this, yr_horsegame, "fonts/MyriadWebPro.ttf");
		TextView yr_pokergame = (TextView) findViewById(R.id.yr_pokergame);
		FontSetter.setFont(this, yr_pokergame, "fonts/MyriadWebPro.ttf");
		TextView yr_bonusgame = (TextView) findViewById(R.id.yr_bonusgame);
		FontSetter.setFont(this, yr_bonusgame, "fonts/MyriadWebPro.ttf");

		// Get Values
		getExtrasFromIntentAndPrefs();

		// Months
		String[] arrMonths = getResources().getStringArray(R.array.months);
		// The month value picks the array entry, for example 2 selects the third name in the
		// array.
		yr_thismonth_duration.setText(arrMonths[month]);

		// Appending "" turns the number into a String. Passing a bare int to setText would be
		// treated as a string resource id.
		yr_today_value.setText(daily + "");
		yr_thisweek_value.setText(weekly + "");
		yr_thismonth_value.setText(monthly + "");
		yr_alltime_value.setText(alltime + "");
		// Cash gets a literal dollar prefix, so 250 is shown as "$250".
		yr_cash_value.setText("$" + cash);

		yr_superspinner_value.setText(superspinner + "");

		yr_freespin_value.setText(freespin + "");
		yr_jackpot_value.setText(jackpot + "");
		// Read from preferences at display time rather than from the fields filled from the
		// extras.
		yr_superjackpot_value.setText("" + Utils.getIntfromPref(YourRecord.this, "nSuperJackpotCounter"));
		yr_bonus_super_sunday.setText("" + Utils.getIntfromPref(YourRecord.this, "nSundayBonusCounter"));
		yr_bonus_3_in_a_row.setText("" + Utils.getIntfromPref(YourRecord.this, "nthree_in_row"));
		yr_bonus_500_spins.setText("" + Utils.getIntfromPref(YourRecord.this, "nFivehundredSpinCounter"));
		// Bonus Games

		yr_horsegame.setText("" + Utils.getIntfromPref(YourRecord.this, "nhorseGameCounter"));
		yr_pokergame.setText("" + Utils.getIntfromPref(YourRecord.this, "npokerGameCounter"));
		yr_bonusgame.setText("" + Utils.getIntfromPref(YourRecord.this, "nbonusGameCounter"));
	}

	@Override
	protected void onResume() {
		// The start time is stamped before setupAd runs. Any exception thrown here is caught and
		// dropped, so the screen stays open.
		try {
			super.onResume();
			// Ads
			extrasOnResume();
			setupAd();
		} catch (Exception e) {
		}

	}

	/**
	 * Attaches the shared banner to this screen's ad container for non-pro users, and hides the
	 * container for pro users. Any exception is swallowed, which leaves the screen without an ad.
	 */
	public void setupAd() {
		try{
			adlayout_yourrecordview = (LinearLayout) findViewById(R.id.layout_ad);
			if (Utils.getisPro(YourRecord.this) == false) {
				if (adlayout_yourrecordview != null) {
					AdLibrary.onResume();
					// The banner is one static view shared across screens, which is why onPause
					// must remove it again.
					adlayout_yourrecordview.addView(PlayGame.adBannerView);
					
				}
			} else {
				adlayout_yourrecordview.setVisibility(View.GONE);
			}
		}catch(Exception e){
			
		}
	}

	@Override
	protected void onPause() {
		// super.onPause sits outside the try, so it runs even if the steps below throw.
		super.onPause();

		try{
		// Play time is saved before the ad teardown, so a failure while removing the ad cannot
		// skip it.
		extrasOnPause();

		// Ads
		if (Utils.getisPro(YourRecord.this) == false) {
			if (adlayout_yourrecordview != null) {
				AdLibrary.onPause();
				// Detaching frees the shared banner so the next screen can add it to its own
				// layout.
				adlayout_yourrecordview.removeView(PlayGame.adBannerView);
			}
		}
		}catch(Exception e){
			
		}
	}

	/** Adds the seconds since the last resume to the stored play time. */
	private void extrasOnPause() {
		// Integer division drops partial seconds. Resuming at 1,000,000 ms and pausing at
		// 1,065,500 ms adds 65 seconds.
		Utils.saveTimePlayed(
				YourRecord.this,
				Utils.getTimePlayed(YourRecord.this)
						+ (System.currentTimeMillis() - oldertimeStamp) / 1000);

	}

	private void extrasOnResume() {
		// Reset on every resume, so each pause counts only the span since the most recent resume.
		oldertimeStamp = System.currentTimeMillis();
	}
}
