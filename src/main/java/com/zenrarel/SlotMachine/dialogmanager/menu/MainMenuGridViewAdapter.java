/*
 * Feeds a grid of menu cells from a list of MainMenuGridViewItem, each cell showing the item's
 * image resource and label. The grid asks getCount for the number of cells, getView for each cell
 * and getItemId for the id it passes to click listeners. That id is the item's own id, not its
 * position.
 */
package com.zenrarel.SlotMachine.dialogmanager.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;

import java.util.ArrayList;

public class MainMenuGridViewAdapter extends BaseAdapter{
	
	private Context mContext;
	/**
	 * Replaced by the constructor argument, which is held by reference rather than copied.
	 */
	private ArrayList<MainMenuGridViewItem> mainMenuGridViewItemArrayList = new ArrayList<MainMenuGridViewItem>(); 
	
	public MainMenuGridViewAdapter(Context context,ArrayList<MainMenuGridViewItem> mainMenuGridViewItemArray){
		mainMenuGridViewItemArrayList = mainMenuGridViewItemArray;
		mContext = context;
	}

	@Override
	public int getCount() {
		return mainMenuGridViewItemArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return mainMenuGridViewItemArrayList.get(position).getItemId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating against parent without attaching gives the cell the grid's layout parameters
		// while leaving the adding to the grid. A new cell is inflated on every call.
		convertView = inflater.inflate(R.layout.main_menu_grid_item, parent,false);
		ImageView itemImage = (ImageView) convertView.findViewById(R.id.main_menu_item_image_view);
		TextView itemTextView = (TextView) convertView.findViewById(R.id.main_menu_item_text_view);
		
		itemImage.setImageResource(mainMenuGridViewItemArrayList.get(position).getItemImageResourceId());
		itemTextView.setText(mainMenuGridViewItemArrayList.get(position).getItemString());
		
		return convertView;
	}

}
