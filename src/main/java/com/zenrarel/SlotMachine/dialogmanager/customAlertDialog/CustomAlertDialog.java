/*
 * Wraps an AlertDialog.Builder around a layout that the constructor inflates once, so callers fill
 * its icon, title, message and up to three buttons through setters and then build the dialog with
 * createAlertDialog. The constructor calls initViews to bind the child views, so each setter
 * writes straight into the view the builder holds. The buttons are ordinary views in that layout,
 * so a click runs only the given listener and nothing here dismisses the dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager.customAlertDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;

public class CustomAlertDialog {
	/**
	 * Holds the inflated view and the non-cancelable flag; a builder passed to setmBuilder carries
	 * neither.
	 */
	AlertDialog.Builder mBuilder;
	View mCustomAlertDialogView;
	ImageView mIconImageView;
	TextView mTitleTextView;
	TextView mMessageTextView;
	Button mPositiveButton;
	Button mNeutralButton;
	Button mNegativeButton;
	/**
	 * Kept for resource lookups in the neutral-button overload that takes a dimension id.
	 */
	Context context;

	public CustomAlertDialog(Context context) {
		this.context = context;
		mBuilder = new AlertDialog.Builder(context);
		LayoutInflater customAlertDialogInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		mCustomAlertDialogView = customAlertDialogInflater.inflate(
				R.layout.alertdialog_layout, null, false);	
		mBuilder.setView(mCustomAlertDialogView);
		
		// Back key and outside taps cannot cancel the dialog, so it has to be closed from code,
		// for example a button listener.
		mBuilder.setCancelable(false);
		
		initViews();
	}

	/**
	 * Calling this again finds the same views and hides the icon, neutral and negative button
	 * again, undoing earlier setters.
	 */
	public void initViews() {
		mIconImageView = (ImageView) mCustomAlertDialogView.findViewById(R.id.custom_alertdialog_logo_image_view);
		mTitleTextView = (TextView) mCustomAlertDialogView
				.findViewById(R.id.custom_alertdialog_title_text_view);
		mMessageTextView = (TextView) mCustomAlertDialogView
				.findViewById(R.id.custom_alertdialog_message_text_view);
		mPositiveButton = (Button) mCustomAlertDialogView
				.findViewById(R.id.custom_alertdialog_positive_button);
		mNeutralButton = (Button) mCustomAlertDialogView
				.findViewById(R.id.custom_alertdialog_neutral_button);
		mNegativeButton = (Button) mCustomAlertDialogView
				.findViewById(R.id.custom_alertdialog_negative_button);
		
		// Icon, neutral and negative button stay hidden until they are set
		mIconImageView.setVisibility(View.GONE);
		mNeutralButton.setVisibility(View.GONE);
		mNegativeButton.setVisibility(View.GONE);
	}

	/**
	 * Showing the view comes first, so a null drawable leaves an empty but visible icon slot.
	 */
	public void setIcon(Drawable icon){
		mIconImageView.setVisibility(View.VISIBLE);
		mIconImageView.setImageDrawable(icon);
	}
	
	public void setTitle(String title) {
		mTitleTextView.setText(title);
	}

	public void setMessageText(String messageText) {
		mMessageTextView.setText(messageText);
	}
	
	/**
	 * The positive button is never hidden by initViews, so it shows even if this is never called.
	 */
	public void setPositiveButton(String text, View.OnClickListener clickListener) {
		mPositiveButton.setText(text);
		mPositiveButton.setOnClickListener(clickListener);
	}
	
	public void setNegativeButton(String text, View.OnClickListener clickListener) {
		mNegativeButton.setVisibility(View.VISIBLE);
		mNegativeButton.setText(text);
		mNegativeButton.setOnClickListener(clickListener);
	}
	
	public void setNeutralButton(String text, View.OnClickListener clickListener) {
		mNeutralButton.setVisibility(View.VISIBLE);
		mNeutralButton.setText(text);
		mNeutralButton.setOnClickListener(clickListener);
		
	}
	/**
	 * getDimension returns pixels already scaled for density, hence COMPLEX_UNIT_PX to avoid
	 * scaling twice; a 12dp resource at density 2.0 gives 24, applied as 24px.
	 */
	public void setNeutralButton(String text, View.OnClickListener clickListener,int dimensionid) {
		mNeutralButton.setVisibility(View.VISIBLE);
		mNeutralButton.setText(text);
		mNeutralButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimensionid));
		mNeutralButton.setOnClickListener(clickListener);
		
	}
	
	
	/**
	 * Returns the same builder as getmBuilder, or null after setmBuilder(null).
	 */
	public AlertDialog.Builder getCustomAlertDialog()
	{
		if(mBuilder!=null)
		{
			return mBuilder;
		}
		return null;
	}
	
	public AlertDialog.Builder getmBuilder() {
		return mBuilder;
	}

	public void setmBuilder(AlertDialog.Builder mBuilder) {
		this.mBuilder = mBuilder;
	}

	/**
	 * Each call asks the builder for a new dialog; returns null when the builder was cleared.
	 */
	public AlertDialog createAlertDialog() {
		AlertDialog alertDialog = null;
		if (mBuilder != null) {

			alertDialog = mBuilder.create();
		}
		return alertDialog;
	}

	/**
	 * Same button as getmNeutralButton, typed as View.
	 */
	public View getNeutralTextView() {
		return mNeutralButton;
	}
	public TextView getMessageTextView() {
		return mMessageTextView;
	}
	
	public Button getmNeutralButton() {
		return mNeutralButton;
	}

	public Button getmPositiveButton() {
		return mPositiveButton;
	}
	public Button getmNegativeButton() {
		return mNegativeButton;
	}
}
