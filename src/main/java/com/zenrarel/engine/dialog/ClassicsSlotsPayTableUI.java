/*
 * Builds a full-screen translucent dialog that shows a classic slot machine's pay table, filling
 * its rows with payout multipliers and reel symbol images taken from the machine info objects.
 * getClassicSlotsPayTableDialog inflates the layout and stores its arguments in fields. It then
 * calls initializeView to gather the row, text and image views into lists in a fixed order, and
 * updateView to style and fill them; both reach views only by their position in those lists. The
 * CHRISTMAS and HALLOWEEN slots get a reduced, recoloured table, and every other slot gets the
 * full one. Two arrow buttons slide two side-by-side pages by animating translationX, sharing
 * isPage2 and isTranslating, with a Handler that clears the lock after each slide.
 */
package com.zenrarel.engine.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zenrarel.engine.R;
import com.zenrarel.engine.customviews.CustomTextView;
import com.zenrarel.engine.dataaccess.MachineInfoInterface;
import com.zenrarel.engine.dataaccess.MachineUIInfoInterface;
import com.zenrarel.engine.enums.ListOfSlots;

import java.util.ArrayList;

/**
 * Holds the views and state of the most recently built dialog; each call to
 * getClassicSlotsPayTableDialog replaces every field, so one instance serves one dialog at a time.
 */
public class ClassicsSlotsPayTableUI {
	Context mContext;
	View mView;
	/**
	 * Each view sits at the same index as its id in the matching id list, and updateView relies on
	 * those positions; for example, text view 11 is the pays-only-center-2 chips label.
	 */
	ArrayList<CustomTextView> mClassicSlotsPayTableCustomTextViewArrayList;
	ArrayList<RelativeLayout> mClassicSlotsPayTableRelativeLayoutArrayList;
	ArrayList<ImageView> mClassicSlotsPayTableImageViewArrayList;
	
	/**
	 * These ids fix the positions of the view lists above, so inserting or reordering an id shifts
	 * every later index used in initializeView and updateView.
	 */
	ArrayList<Integer> mClassicSlotsPayTableCustomTextViewIdArrayLIst;
	ArrayList<Integer> mClassicSlotsPayTableRelativeLayoutIdArrayList;
	ArrayList<Integer> mClassicSlotsPayTableImageViewIdArrayList;
	
	
	
	/**
	 * Supplies the payout list that updateView reads by index.
	 */
	MachineInfoInterface mMachineInfo;
	/**
	 * Supplies the reel element image resource array, which is indexed up to 8 for the seasonal
	 * slots and up to 10 otherwise.
	 */
	MachineUIInfoInterface mMachineUIInfo;
	/**
	 * Chooses between the seasonal and the full pay table in updateView; it must not be null,
	 * because equals is called on it.
	 */
	ListOfSlots mSlotItem;
	RelativeLayout mAdRelativeLayout;
	ScrollView mWinningsInfoScrollView;
	
	/**
	 * Created before updateView runs, since updateView posts to it; all delayed work in this class
	 * goes through it.
	 */
	Handler mHandler;
	/**
	 * Shared by every slide; each arrow tap and the initial snap replace both references with new
	 * animators.
	 */
	private ObjectAnimator mRightTranslation1, mRightTranslation2;
	/**
	 * Set while a slide plays so that arrow taps are ignored; a delayed runnable clears it 1000 ms
	 * after a left tap and 250 ms after a right tap.
	 */
	private boolean isTranslating;
	/**
	 * True while the multiply page is in view and the center line page is off screen, and false
	 * the other way round.
	 */
	private boolean isPage2;

	/**
	 * Returns the dialog without calling show on it. The order of steps matters: the view must be
	 * inflated, the handler and lists created, and the fields assigned before initializeView and
	 * updateView read them.
	 */
	public Dialog getClassicSlotsPayTableDialog(Context context, ListOfSlots slotItem,
			MachineInfoInterface machineInfo, MachineUIInfoInterface machineUIInfo) {

			// Get Dialog
			
			
			
			final Dialog mSlotsPayTableDialog = new Dialog(context,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			mView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.slots_pay_table_info, null, false);
			mSlotsPayTableDialog.setContentView(mView);
			// Must exist before updateView, which posts the seasonal margin change to it.
			mHandler = new Handler();
	
			
			mClassicSlotsPayTableCustomTextViewArrayList = new ArrayList<CustomTextView>();
			mClassicSlotsPayTableRelativeLayoutArrayList = new ArrayList<RelativeLayout>();
			mClassicSlotsPayTableImageViewArrayList = new ArrayList<ImageView>();
			
			mClassicSlotsPayTableCustomTextViewIdArrayLIst = new ArrayList<Integer>();
			mClassicSlotsPayTableRelativeLayoutIdArrayList =  new ArrayList<Integer>();
			mClassicSlotsPayTableImageViewIdArrayList = new ArrayList<Integer>();
			
			mContext = context;
			mSlotItem = slotItem;
			mMachineInfo = machineInfo;
			mMachineUIInfo = machineUIInfo;
			// Needs mView, the empty lists and mMachineUIInfo, all assigned above.
			initializeView();
			
			// Update View
			
			updateView();
	
			final ImageView leftArrow, rightArrow;
			final RelativeLayout multiplyRelativeLayout, centerLineRelativeLayout;
			leftArrow = (ImageView) mView.findViewById(R.id.pay_table_left_arrow_image_view);
			rightArrow = (ImageView) mView.findViewById(R.id.pay_table_right_arrow_image_view);
			
			multiplyRelativeLayout = (RelativeLayout) mView.findViewById(R.id.winnings_multiplied_relative_layout);
			centerLineRelativeLayout = (RelativeLayout) mView.findViewById(R.id.pays_center_line_relative_layout);
			mWinningsInfoScrollView = (ScrollView) mView.findViewById(R.id.winnings_info_scrollview);
			mAdRelativeLayout = (RelativeLayout) mView.findViewById(R.id.ad_relative_layout);
			// Starts true to match the layout as inflated, with the multiply page in place; the
			// delayed snap below moves to the center line page and sets it to false.
			isPage2 = true;
			isTranslating = false;
			
			
			
			// Always use translation to do animation
			leftArrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
						if(!isTranslating){
							// Both pages move by the multiply page's measured width, so each slide
							// shifts a page by one full width; with a width of 720, the outgoing
							// page goes from 0 to 720 px and the incoming one from -720 to 0.
							int width = multiplyRelativeLayout.getMeasuredWidth();
								if(isPage2){
									// From the multiply page, the multiply page leaves to the
									// right while the center line page enters from the left, both
									// over 250 ms at constant speed.
									mRightTranslation1 = ObjectAnimator.ofFloat(multiplyRelativeLayout, "translationX", width * 0,width * 1);
									mRightTranslation1.setDuration(250);
									mRightTranslation1.setInterpolator(new LinearInterpolator());
									mRightTranslation1.start();
									
									mRightTranslation2 = ObjectAnimator.ofFloat(centerLineRelativeLayout, "translationX",width * -1, width * -0);
									mRightTranslation2.setDuration(250);
									mRightTranslation2.setInterpolator(new LinearInterpolator());
									mRightTranslation2.start();
									
									isTranslating =true; 
									isPage2 = false;
									}
								else{
									
									// From the center line page, the reverse happens: the center
									// line page leaves to the right and the multiply page enters
									// from the left.
									mRightTranslation1 = ObjectAnimator.ofFloat(centerLineRelativeLayout, "translationX", width * 0,width * 1);
									mRightTranslation1.setDuration(250);
									mRightTranslation1.setInterpolator(new LinearInterpolator());
									mRightTranslation1.start();
									
									
									mRightTranslation2 = ObjectAnimator.ofFloat(multiplyRelativeLayout, "translationX",width * -1, width * -0);
									mRightTranslation2.setDuration(250);
									mRightTranslation2.setInterpolator(new LinearInterpolator());
									mRightTranslation2.start();
									
									isTranslating = true;
									isPage2 = true;
									
									}
								
												
								
				
				// The lock is held for 1000 ms, longer than the 250 ms animation, so taps during a
				// slide and shortly after it are dropped.
				mHandler.postDelayed(new Runnable(){
					public void run(){
						
						isTranslating = false;
					}
				},1000);
							
						}
			}
				
				
				
				
			}); 
			rightArrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!isTranslating){
							
							// Mirrors the left arrow: the outgoing page moves to -width, off to
							// the left, and the incoming page starts at +width.
							int width = multiplyRelativeLayout.getMeasuredWidth();
								if(isPage2){
									mRightTranslation1 = ObjectAnimator.ofFloat(multiplyRelativeLayout, "translationX",width * 0,width * -1);
									mRightTranslation1.setDuration(250);
									mRightTranslation1.setInterpolator(new LinearInterpolator());
									mRightTranslation1.start();
									
									// The center line page slides in from the right edge to 0
									// while the multiply page leaves to the left.
									mRightTranslation2 = ObjectAnimator.ofFloat(centerLineRelativeLayout, "translationX", width * 1, width * -0);
									mRightTranslation2.setDuration(250);
									mRightTranslation2.setInterpolator(new LinearInterpolator());
									mRightTranslation2.start();
									
									isTranslating =true; 
									isPage2 = false;
									}
								else{
									
									mRightTranslation1 = ObjectAnimator.ofFloat(centerLineRelativeLayout, "translationX", width * 0,width * -1);
									mRightTranslation1.setDuration(250);
									mRightTranslation1.setInterpolator(new LinearInterpolator());
									mRightTranslation1.start();
									
									
									mRightTranslation2 = ObjectAnimator.ofFloat(multiplyRelativeLayout, "translationX",width * 1, width * -0);
									mRightTranslation2.setDuration(250);
									mRightTranslation2.setInterpolator(new LinearInterpolator());
									mRightTranslation2.start();
									
									isTranslating = true;
									isPage2 = true;
									
									}							
											
						// Unlike the left arrow, the lock is released as soon as the 250 ms
						// animation ends.
						mHandler.postDelayed(new Runnable(){
							public void run(){
								
								isTranslating = false;
							}
						},250);
							
					}
					
					
				}
	
	
		});
			
			
			// Start on the center line page once the layouts have been measured
			mHandler.postDelayed(new Runnable(){
				public void run(){
					
					// Zero-duration animators jump each page straight to its end value: the
					// multiply page to -width, off to the left, and the center line page to 0.
					// This is the same end state a right tap from the multiply page produces.
					int width = multiplyRelativeLayout.getMeasuredWidth();
					mRightTranslation1 = ObjectAnimator.ofFloat(multiplyRelativeLayout, "translationX", width * 0,width * -1);
					mRightTranslation1.setDuration(0);
					mRightTranslation1.setInterpolator(new LinearInterpolator());
					mRightTranslation1.start();
					
					
					mRightTranslation2 = ObjectAnimator.ofFloat(centerLineRelativeLayout, "translationX", width * 1, width * -0);
					mRightTranslation2.setDuration(0);
					mRightTranslation2.setInterpolator(new LinearInterpolator());
					mRightTranslation2.start();
					
					// isTranslating is left unchanged because no timed slide is started.
					isPage2 = false;
					
				}
			},50);
		
		
			
	//---------------------CLOSE BUTTON ----------------------------------
	ImageView closeButton = (ImageView) mView
	.findViewById(R.id.classic_slots_pay_table_pop_up_close_button);
closeButton.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		// Dismissing is the only action; no result is passed back to the caller.
		mSlotsPayTableDialog.dismiss();
	}
});

// --------------------BACK
// BUTTON--------------------------------------------

	mSlotsPayTableDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {

			// The key action is not checked, so both the down and the up event of the back key
			// reach dismiss.
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				mSlotsPayTableDialog.dismiss();

			}
			// Returning false reports the key as unhandled, so the dialog's default back handling
			// still runs after dismiss.
			return false;
		}
	});
RelativeLayout.LayoutParams payTableLayoutParams;
// The cast requires the scroll view's parent in the layout to be a RelativeLayout.
payTableLayoutParams = (RelativeLayout.LayoutParams) mWinningsInfoScrollView.getLayoutParams();

	 int size = mContext.getResources().getDimensionPixelSize(R.dimen.classic_slots_pay_table_scroll_view_height);
	 // getDimensionPixelSize already yields pixels, and applyDimension with COMPLEX_UNIT_PX
	 // returns its input unchanged, so a dimension that resolves to 480 px sets a height of 480.
	 payTableLayoutParams.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, mContext.getResources().getDisplayMetrics());
	 mWinningsInfoScrollView.setLayoutParams(payTableLayoutParams);
	

return mSlotsPayTableDialog;
	}

/**
 * Fills the three id lists, looks each id up in mView, and sets the reel images for the two normal
 * rows, the first two generic rows and the any-2 image. The view lists end with 15 rows, 12 text
 * views and 38 images, and every index used here and in updateView assumes exactly this order.
 */
public void initializeView() {

	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_normal_reel_element_1_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_normal_reel_element_2_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_generic_reel_element_1_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_generic_reel_element_2_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_generic_reel_element_3_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_special_reel_element_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_any_3_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_any_2_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.multiplied_any_1_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.pays_only_center_2_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.pays_only_center_3_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.pays_only_center_4_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.pays_only_center_5_relative_layout);
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.pays_only_center_6_relative_layout);
	
	// Index 14 is the layout whose background updateView swaps for the seasonal slots.
	mClassicSlotsPayTableRelativeLayoutIdArrayList.add(R.id.slots_pay_table_relative_layout);
		
	
	for(int i = 0; i < mClassicSlotsPayTableRelativeLayoutIdArrayList.size() ; i ++){
		// findViewById searches only the inflated view, and each result is cast to RelativeLayout.
		mClassicSlotsPayTableRelativeLayoutArrayList.add((RelativeLayout) mView.findViewById(mClassicSlotsPayTableRelativeLayoutIdArrayList.get(i)));
	}
	
	// Indices 0 and 1 are only recoloured by updateView, while indices 2 to 11 receive payout
	// text.
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.pay_table_winnings_multiplier_text_view);

	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.pay_table_pays_only_center_text_view);
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.normal_reel_element_1_chips_text_view);
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.normal_reel_element_2_chips_text_view);
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.generic_reel_element_1_chips_text_view);
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.generic_reel_element_2_chips_text_view);
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.generic_reel_element_3_chips_text_view);
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.special_reel_element_chips_text_view);
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.any_3_chips_text_view);
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.any_2_chips_text_view);
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.any_1_chips_text_view);
	mClassicSlotsPayTableCustomTextViewIdArrayLIst.add(R.id.pays_only_center_2_chips_text_view);
	
	for(int i = 0; i < mClassicSlotsPayTableCustomTextViewIdArrayLIst.size(); i ++){
		mClassicSlotsPayTableCustomTextViewArrayList.add((CustomTextView) mView.findViewById(mClassicSlotsPayTableCustomTextViewIdArrayLIst.get(i)));
	}
	
	// Images come in groups of three per row, so group g spans indices 3g to 3g+2: center-2 to
	// center-6 are groups 0 to 4, normal rows 5 and 6, generic rows 7 to 9, special 10 and any-3
	// 11, while any-2 and any-1 are single images at 36 and 37.
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_2_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_2_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_2_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_3_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_3_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_3_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_4_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_4_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_4_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_5_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_5_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_5_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_6_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_6_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.pays_only_center_6_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_1_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_1_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_1_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_2_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_2_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.normal_reel_element_2_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_1_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_1_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_1_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_2_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_2_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_2_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_3_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_3_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.generic_reel_element_3_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.special_reel_element_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.special_reel_element_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.special_reel_element_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.any_3_1_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.any_3_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.any_3_3_image_view);
	
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.any_2_image_view);
	mClassicSlotsPayTableImageViewIdArrayList.add(R.id.any_1_image_view);

	for(int i = 0; i < mClassicSlotsPayTableImageViewIdArrayList.size(); i ++){
		mClassicSlotsPayTableImageViewArrayList.add((ImageView) mView.findViewById(mClassicSlotsPayTableImageViewIdArrayList.get(i)));
	}
	
	
	
	// i runs 15, 18, 21, 24, so i/3 runs from 5 to 8; indices 21 to 23, for example, all get reel
	// image 7. updateView sets these same images again for both kinds of table.
	for(int i = 15; i < 26 ; i += 3){
		mClassicSlotsPayTableImageViewArrayList.get(i).setImageResource(mMachineUIInfo.getReelElementImageNames()[i/3]);
		mClassicSlotsPayTableImageViewArrayList.get(i + 1).setImageResource(mMachineUIInfo.getReelElementImageNames()[i/3]);
		mClassicSlotsPayTableImageViewArrayList.get(i + 2).setImageResource(mMachineUIInfo.getReelElementImageNames()[i/3]);
	}
	
	// The any-2 image keeps reel image 8 for the seasonal slots and is replaced with image 10 by
	// updateView otherwise.
	mClassicSlotsPayTableImageViewArrayList.get(36).setImageResource(mMachineUIInfo.getReelElementImageNames()[8]);
	
	
}

	/**
	 * Styles and fills the views gathered by initializeView according to mSlotItem. It must run
	 * after initializeView, since it addresses the view lists only by index, and after mHandler is
	 * set, since the seasonal branch posts to it.
	 */
	public void updateView() {
		
		if(mSlotItem.equals(ListOfSlots.CHRISTMAS)|| mSlotItem.equals(ListOfSlots.HALLOWEEN)){
			
			// Rows hidden on the seasonal machines
			ArrayList<Integer> removeRelativeLayoutArrayList = new ArrayList<Integer>();
			// By list position these rows are generic-3, special, any-3 and any-1; GONE removes
			// them from the layout so they take no space.
			removeRelativeLayoutArrayList.add(4);
			removeRelativeLayoutArrayList.add(5);
			removeRelativeLayoutArrayList.add(6);
			removeRelativeLayoutArrayList.add(8);
			for(int i = 0; i < removeRelativeLayoutArrayList.size(); i ++){
				
				mClassicSlotsPayTableRelativeLayoutArrayList.get(removeRelativeLayoutArrayList.get(i)).setVisibility(View.GONE);
				
			}
			
			mClassicSlotsPayTableRelativeLayoutArrayList.get(7).setBackgroundResource(R.color.black);
			
			// Rows whose background is cleared
			ArrayList<Integer> changeToZeroIdArrayList = new ArrayList<Integer>();
			// A resource id of 0 removes any background drawable from the listed rows.
			changeToZeroIdArrayList.add(1);
			changeToZeroIdArrayList.add(3);
			changeToZeroIdArrayList.add(5);
			changeToZeroIdArrayList.add(7);
			changeToZeroIdArrayList.add(10);
			changeToZeroIdArrayList.add(12);

			for(int i = 0; i <changeToZeroIdArrayList.size(); i ++){

				mClassicSlotsPayTableRelativeLayoutArrayList.get(changeToZeroIdArrayList.get(i)).setBackgroundResource(0);
				
			}
			 // Runs 200 ms later on the handler's thread. Rows 0 to 3 and 7 get equal top and
			 // bottom margins from one dimension, and rows 11 to 13 lose all their margins; the
			 // casts need each row's parent to be a RelativeLayout.
			 mHandler.postDelayed( new Runnable(){
				 public void run(){
					 
					 ArrayList<Integer> bottomMarginArrayList = new ArrayList<Integer>();
					 bottomMarginArrayList.add(0);
					 bottomMarginArrayList.add(1);
					 bottomMarginArrayList.add(2);
					 bottomMarginArrayList.add(3);
					 bottomMarginArrayList.add(7);
						
					 ArrayList <Integer> noMarginArrayList = new ArrayList<Integer>();
					 noMarginArrayList.add(11);
					 noMarginArrayList.add(12);
					 noMarginArrayList.add(13);
					 
					 for(int i = 0; i <bottomMarginArrayList.size(); i ++){
							RelativeLayout.LayoutParams relativeLayoutLayoutParams;
							relativeLayoutLayoutParams = (RelativeLayout.LayoutParams) mClassicSlotsPayTableRelativeLayoutArrayList.get(bottomMarginArrayList.get(i)).getLayoutParams();
							int bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.classic_slots_pay_table_relative_seasonal_margin_top_and_bottom);
							int topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.classic_slots_pay_table_relative_seasonal_margin_top_and_bottom);
							// Left and right margins are reset to 0; with a dimension of 12 px,
							// each row gets 12 px above and below, since COMPLEX_UNIT_PX passes
							// the value through unchanged.
							relativeLayoutLayoutParams.setMargins(0,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, topMargin, mContext.getResources().getDisplayMetrics()), 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, bottomMargin, mContext.getResources().getDisplayMetrics()));
							mClassicSlotsPayTableRelativeLayoutArrayList.get(bottomMarginArrayList.get(i)).setLayoutParams(relativeLayoutLayoutParams);
							
				 			}
					 for(int i = 0; i <noMarginArrayList.size(); i ++){
							RelativeLayout.LayoutParams relativeLayoutLayoutParams;
							relativeLayoutLayoutParams = (RelativeLayout.LayoutParams) mClassicSlotsPayTableRelativeLayoutArrayList.get(noMarginArrayList.get(i)).getLayoutParams();
							relativeLayoutLayoutParams.setMargins(0, 0, 0, 0);
							mClassicSlotsPayTableRelativeLayoutArrayList.get(noMarginArrayList.get(i)).setLayoutParams(relativeLayoutLayoutParams);
					 }
				 				
				 	}
				 
			 	},200);
			
			// Text views 0 and 1 are only recoloured; their text stays as inflated.
			mClassicSlotsPayTableCustomTextViewArrayList.get(0).setTextColor(mContext.getResources().getColor(R.color.black));
			mClassicSlotsPayTableCustomTextViewArrayList.get(1).setTextColor(mContext.getResources().getColor(R.color.black));
							
			if(mSlotItem.equals(ListOfSlots.CHRISTMAS)){
				// Row 9 is the pays-only-center-2 row and row 14 is the pay table layout gathered
				// last in initializeView.
				mClassicSlotsPayTableRelativeLayoutArrayList.get(9).setBackgroundResource(R.drawable.classic_slot_machine_christmas_super_jackpot_payout_bg);
				mClassicSlotsPayTableRelativeLayoutArrayList.get(14).setBackgroundResource(R.drawable.paytable_bg_christmas);
				
			}else if(mSlotItem.equals(ListOfSlots.HALLOWEEN)){
				mClassicSlotsPayTableRelativeLayoutArrayList.get(9).setBackgroundResource(R.drawable.classic_slot_machine_halloween_super_jackpot_payout_bg);
				mClassicSlotsPayTableRelativeLayoutArrayList.get(14).setBackgroundResource(R.drawable.paytable_bg_halloween);
			}
			
			// Text views recoloured and filled, paired by position with the payout indices below
			ArrayList<Integer> changeTextColorArrayList = new ArrayList<Integer>();
			// These are paired by position with the payout indices, so text view 11 gets payout 1,
			// view 2 gets payout 5, view 3 gets 6, view 4 gets 7, view 5 gets 8 and view 9 gets 9.
			// Both lists must stay the same length, because the loop indexes both by i.
			changeTextColorArrayList.add(11);
			changeTextColorArrayList.add(2);
			changeTextColorArrayList.add(3);
			changeTextColorArrayList.add(4);
			changeTextColorArrayList.add(5);
			changeTextColorArrayList.add(9);
			
			ArrayList<Integer> payoutArrayListIndicies = new ArrayList<Integer>();
			payoutArrayListIndicies.add(1);
			payoutArrayListIndicies.add(5);
			payoutArrayListIndicies.add(6);
			payoutArrayListIndicies.add(7); 
			payoutArrayListIndicies.add(8);
			payoutArrayListIndicies.add(9);
			
			for(int i = 0; i<changeTextColorArrayList.size(); i ++){
				
				mClassicSlotsPayTableCustomTextViewArrayList.get(changeTextColorArrayList.get(i)).setTextColor(mContext.getResources().getColor(R.color.black));
				// A payout of 250 shows as "250 x"; the payout list must hold at least 10 entries,
				// because index 9 is read.
				mClassicSlotsPayTableCustomTextViewArrayList.get(changeTextColorArrayList.get(i)).setText(String.valueOf(mMachineInfo.getClassicSlotMachinePayouts().get(payoutArrayListIndicies.get(i))) + " x");

			}
			
						
			 // i stops at 24, so image groups 0 to 8 (indices 0 to 26) get reel images 0 to 8, and
			 // the hidden generic-3, special and any-3 images keep whatever the layout gave them.
			 for(int i = 0; i< 27; i +=3){
				 mClassicSlotsPayTableImageViewArrayList.get(i).setImageResource(mMachineUIInfo.getReelElementImageNames()[i/3]);
				 mClassicSlotsPayTableImageViewArrayList.get(i + 1).setImageResource(mMachineUIInfo.getReelElementImageNames()[i/3]);
				 mClassicSlotsPayTableImageViewArrayList.get(i + 2).setImageResource(mMachineUIInfo.getReelElementImageNames()[i/3]);
			 }
			 // Needs at least 9 reel images, since index 8 is read.
			 mClassicSlotsPayTableImageViewArrayList.get(36).setImageResource(mMachineUIInfo.getReelElementImageNames()[8]);
			
				
		} else {
			
			
			// Entry k feeds text view k + 2, so payouts 5 to 13 go to text views 2 to 10, and
			// payout 1 goes to text view 11, the pays-only-center-2 label.
			ArrayList<Integer> payoutArrayListIndicies = new ArrayList<Integer>();
			payoutArrayListIndicies.add(5);
			payoutArrayListIndicies.add(6);
			payoutArrayListIndicies.add(7);
			payoutArrayListIndicies.add(8);
			payoutArrayListIndicies.add(9);
			payoutArrayListIndicies.add(10);
			payoutArrayListIndicies.add(11);
			payoutArrayListIndicies.add(12);
			payoutArrayListIndicies.add(13);
			payoutArrayListIndicies.add(1);
			
			
			
			
			for(int i = 2; i < 12; i ++){
				// For i = 11 the index is payoutArrayListIndicies.get(9), which is 1. This text
				// ends with a space, as in "40 x ", unlike the seasonal format, and the payout
				// list must hold at least 14 entries.
				mClassicSlotsPayTableCustomTextViewArrayList.get(i).setText(String.valueOf(mMachineInfo.getClassicSlotMachinePayouts().get(payoutArrayListIndicies.get(i-2)))+ " x ");
			}
			
			
			 // Groups 0 to 10 (indices 0 to 32) get reel images 0 to 10, one image per group.
			 for(int i = 0; i< 33; i +=3){
				 mClassicSlotsPayTableImageViewArrayList.get(i).setImageResource(mMachineUIInfo.getReelElementImageNames()[i/3]);
				 mClassicSlotsPayTableImageViewArrayList.get(i + 1).setImageResource(mMachineUIInfo.getReelElementImageNames()[i/3]);
				 mClassicSlotsPayTableImageViewArrayList.get(i + 2).setImageResource(mMachineUIInfo.getReelElementImageNames()[i/3]);
			 }
			 // The three any-3 images show reel images 9, 8 and 7 in turn, and both any-2 and
			 // any-1 show image 10, so at least 11 reel images are needed.
			 mClassicSlotsPayTableImageViewArrayList.get(33).setImageResource(mMachineUIInfo.getReelElementImageNames()[9]);
			 mClassicSlotsPayTableImageViewArrayList.get(34).setImageResource(mMachineUIInfo.getReelElementImageNames()[8]);
			 mClassicSlotsPayTableImageViewArrayList.get(35).setImageResource(mMachineUIInfo.getReelElementImageNames()[7]);
			 mClassicSlotsPayTableImageViewArrayList.get(36).setImageResource(mMachineUIInfo.getReelElementImageNames()[10]);
			 mClassicSlotsPayTableImageViewArrayList.get(37).setImageResource(mMachineUIInfo.getReelElementImageNames()[10]);
		}

	}

	/**
	 * mAdRelativeLayout is assigned only inside getClassicSlotsPayTableDialog, so this must run
	 * after a dialog has been built.
	 */
	private void removeAdLayout() {
		mAdRelativeLayout.setVisibility(View.GONE);
		
	}

}
