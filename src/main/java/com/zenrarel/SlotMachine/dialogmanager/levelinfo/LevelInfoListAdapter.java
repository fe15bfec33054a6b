/*
 * Builds the rows of a level-info list: row 0 shows the XP earned for one spin of a slot machine,
 * and every later row shows the icon and XP for one XP-earning event. The constructor keeps two
 * parallel string lists from the caller, pulls both XP maps from ConfigSingleton and fills the
 * local icon map. After that, getView looks up each row's values by position. Position indexes
 * both lists, but only the key list sets the row count, so the title list must be at least as
 * long.
 */
package com.zenrarel.SlotMachine.dialogmanager.levelinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * This class is the adapter for the level info list. The first row shows the
 * XP for a spin on the machine, the other rows show the XP gained for each
 * event.
 * 
 */
public class LevelInfoListAdapter extends BaseAdapter {
	/**
	 * Replaced in the constructor by the map ConfigSingleton returns; getView reads only index 0
	 * of each machine's JSONArray.
	 */
	HashMap<ConfigSingleton.Machines, JSONArray> mXPForMachinesMap = new HashMap<ConfigSingleton.Machines, JSONArray>();
	HashMap<ConfigSingleton.EventsForXP, Integer> mXPForEventsMap = new HashMap<ConfigSingleton.EventsForXP, Integer>();
	/**
	 * Filled only by populateImageForEventMap. An event with no entry here makes getView fail when
	 * it unboxes the null lookup.
	 */
	HashMap<ConfigSingleton.EventsForXP, Integer> mImageForEventMap = new HashMap<ConfigSingleton.EventsForXP, Integer>();
	/**
	 * Row keys: entry 0 must be the exact name of a ConfigSingleton.Machines constant, and every
	 * later entry the exact name of an EventsForXP constant, as Enum.valueOf requires.
	 */
	ArrayList<String> mEventsMachineArrayList = new ArrayList<String>();
	ArrayList<String> mEventTitleArrayList = new ArrayList<String>();
	Context mContext;

	/**
	 * 
	 * @param context
	 *            : context
	 * @param eventsMachineArrayList
	 *            : List of events and machines
	 * @param eventTitleArrayList
	 *            : List of titles for the XP-gaining event.
	 * 
	 */
	public LevelInfoListAdapter(Context context, ArrayList<String> eventsMachineArrayList,
			ArrayList<String> eventTitleArrayList) {
		mContext = context;
		// Both lists are held by reference, not copied here.
		mEventsMachineArrayList = eventsMachineArrayList;
		mEventTitleArrayList = eventTitleArrayList;
		mXPForMachinesMap = ConfigSingleton.getInstance().getmXPForMachinesMap();
		mXPForEventsMap = ConfigSingleton.getInstance().getmXPForEventsMap();
		// Must run in the constructor, before any getView call, since every row after 0 reads its
		// icon from this map.
		populateImageForEventMap();
	}

	@Override
	public int getCount() {
		// The row count comes from the key list alone; the title list is indexed by the same
		// position.
		return mEventsMachineArrayList.size();
	}

	/**
	 * In this, we just inflate the custom list item view and fill the
	 * TextViews, Icons with the corresponding data.
	 * 
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is overwritten, so no row view is
		// recycled.
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(R.layout.level_info_custom_list_item, null, false);
		ImageView xpEventIconImageView = (ImageView) convertView.findViewById(R.id.xp_event_icon);
		CustomTextView xpEventTitleTextView = (CustomTextView) convertView.findViewById(R.id.xp_event_title);
		CustomTextView xpForEventTextView = (CustomTextView) convertView.findViewById(R.id.xp_for_event_textview);
		xpEventTitleTextView.setText(mEventTitleArrayList.get(position));
		int xpGained;
		// Row 0 is the spin row: its key names a machine, its icon is fixed, and its XP is index 0
		// of that machine's JSONArray. optInt(0) yields 0 if the array is empty or that entry is
		// not a number.
		if (position == 0) {
			String machineString = mEventsMachineArrayList.get(position);
			xpEventIconImageView.setImageResource(R.drawable.spin_icon);
			xpGained = mXPForMachinesMap.get(ConfigSingleton.Machines.valueOf(machineString)).optInt(0);
		} else {
			// Other rows look up icon and XP by the same event constant. A name that is not a
			// constant makes valueOf throw IllegalArgumentException, and a constant missing from
			// either map fails when the null Integer is unboxed.
			String eventString = mEventsMachineArrayList.get(position);
			xpEventIconImageView.setImageResource(mImageForEventMap.get(ConfigSingleton.EventsForXP
					.valueOf(eventString)));
			xpGained = mXPForEventsMap.get(ConfigSingleton.EventsForXP.valueOf(eventString));
		}
		// Concatenation turns the int into a String, e.g. 25 becomes "25", so the view shows the
		// number as text.
		xpForEventTextView.setText("" + xpGained);
		return convertView;
	}

	/**
	 * This method, populates all the event icons from the drawable files.
	 * 
	 */
	private void populateImageForEventMap() {
		// Thirteen events get an icon here; events not put into the map have no entry.
		mImageForEventMap.put(ConfigSingleton.EventsForXP.superJackpot,
				R.drawable.store_powerup_icon_super_jackpot);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.jackpot,
				R.drawable.classic_slot_machine_original_jackpot);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.virtualShopPurchase,
				R.drawable.menu_button_store_icon);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.turkeySmash,
				R.drawable.minigame_logo_turkey_smash);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.superSpinner,
				R.drawable.minigame_logo_super_spinner);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.christmasSuperSpinner,
				R.drawable.minigame_christmas_super_spinner_video_slots_title);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.scratchCard,
				R.drawable.minigame_logo_magic_card);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.luckyPotOfGold,
				R.drawable.minigame_logo_lucky_pot_of_gold);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.superDerby,
				R.drawable.minigame_logo_super_derby);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.jacksOrBetter,
				R.drawable.minigame_logo_jacks_or_better);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.deucesWild,
				R.drawable.minigame_logo_deuces_wild);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.casinoWar,
				R.drawable.minigame_logo_casino_war);
		mImageForEventMap.put(ConfigSingleton.EventsForXP.bingo55,
				R.drawable.minigame_logo_bingo);
	}

	/**
	 * Returns null for every position; row data is reached only through getView.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Returns 0 for every row, so an item-click listener cannot tell rows apart by id.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
}
