/*
 * Builds a plain Dialog around an inflated custom_dialog_layout. CustomDialogBuilder inflates that
 * container in its constructor, then its chained setters fill the title, append message text views
 * and body views to a linear layout inside it, and bind buttons looked up by id. build hands the
 * builder to the private CustomDialog constructor, which copies the container, body view, buttons
 * and context and creates the Dialog at once. Setters on CustomDialog after build change only its
 * fields, not the dialog's content.
 */
package com.zenrarel.SlotMachine.dialogmanager.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class CustomDialog 
{
	Context mContext;
	View mView; // container view
	View mBodyView; // body view
	Button mPositiveButton;
	Button mNegativeButton;
	Button mNeutralButton;
	/**
	 * Created once in the constructor; createDialog hands back this instance rather than building
	 * a new one.
	 */
	Dialog dialog;
	
	
	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	public View getmView() {
		return mView;
	}

	public void setmView(View mView) {
		this.mView = mView;
	}

	public View getmBodyView() {
		return mBodyView;
	}

	public void setmBodyView(View mBodyView) {
		this.mBodyView = mBodyView;
	}

	public Button getmPositiveButton() {
		return mPositiveButton;
	}

	public void setmPositiveButton(Button mPositiveButton) {
		this.mPositiveButton = mPositiveButton;
	}

	public Button getmNegativeButton() {
		return mNegativeButton;
	}

	public void setmNegativeButton(Button mNegativeButton) {
		this.mNegativeButton = mNegativeButton;
	}

	public Button getmNeutralButton() {
		return mNeutralButton;
	}

	public void setmNeutralButton(Button mNeutralButton) {
		this.mNeutralButton = mNeutralButton;
	}

	
	
	/**
	 * Private, so instances come only from build; each button field is null when the matching
	 * builder setter was never called.
	 */
	private CustomDialog(CustomDialogBuilder customDialogBuilder)
    {
        setmView(customDialogBuilder.getmView());
        setmBodyView(customDialogBuilder.getmBodyView());
        setmNegativeButton(customDialogBuilder.mNegativeButton);
        setmPositiveButton(customDialogBuilder.mPositiveButton);
        setmNeutralButton(customDialogBuilder.mNeutralButton);
        setmContext(customDialogBuilder.getmContext());
        
        // Untitled dialog with a transparent window background
        dialog=new Dialog(getmContext());
        // Window features must be requested before setContentView, which is why this line comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The container already holds the title, messages, body views and buttons the builder
        // filled in.
        dialog.setContentView(getmView());
        // Unlike CustomAlertDialog, the back key can dismiss this dialog.
        dialog.setCancelable(true);

    }

	/**
	 * Returns the same Dialog on every call.
	 */
	public Dialog createDialog()
	{
		return dialog;
	}
	
	
	 public static class CustomDialogBuilder
	    {
	        Context mContext;
	        View mView;
	        View mBodyView;
	        /**
	         * Looked up on the first setMessage or setView and reused afterwards; stays null if
	         * neither is called.
	         */
	        LinearLayout linearLayout;
	        
	        public Context getmContext() {
				return mContext;
			}

			public View getmView() {
				return mView;
			}

			public View getmBodyView() {
				return mBodyView;
			}

			public LinearLayout getLinearLayout() {
				return linearLayout;
			}

	        Button mPositiveButton;
	        Button mNegativeButton;
	        Button mNeutralButton;
	        
	        /**
	         * Inflated with no parent; every setter finds its child views inside this container.
	         */
	        public CustomDialogBuilder(Context aContext)
	        {
	            mContext = aContext;
	            mView = ((LayoutInflater) mContext.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.custom_dialog_layout, null, false);
	        }

	        public CustomDialogBuilder setTitle(String aTitle)
	        {
	        	
	        	TextView titlte=(TextView)mView.findViewById(R.id.custom_dialog_title);
	        	// When the layout has no title view the text is silently dropped.
	        	if(titlte!=null)
	        	{
	        		titlte.setText(aTitle);
	        	}
	            return this;
	        }
	        
	        /**
	         * Each call appends a new centered text view, so two calls show two messages stacked
	         * in call order; nothing is replaced.
	         */
	        public CustomDialogBuilder setMessage(String message)
	        {
	        	
	        	if(linearLayout==null)
	        	{
	        		linearLayout=(LinearLayout)mView.findViewById(R.id.custom_dialog_linear_layout);
	        	}
	        	
	        	CustomTextView textview=new CustomTextView(mView.getContext());
	        	ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	        	textview.setLayoutParams(params);
	        	textview.setGravity(Gravity.CENTER);
	        	textview.setTextColor(mContext.getResources().getColor(R.color.upgrade_now_bulleted_text_color));
	        	textview.setTextSizeByDimension(R.dimen.quit_mini_game_message_text_size);
	        	textview.setFont("twcenmtcondensedbold.otf");
	        	textview.setText(message);
	        	
	        	
	        	
	        	linearLayout.addView(textview);
	        	return this;
	        }
	        
	        /**
	         * Only the latest body view is kept in mBodyView, but every added view stays in the
	         * layout, in call order alongside any messages.
	         */
	        public CustomDialogBuilder setView(View aBodyView)
	        {
	        	
	        	mBodyView=aBodyView;
	        	
	        	if(linearLayout==null)
	        	{
	        		linearLayout=(LinearLayout)mView.findViewById(R.id.custom_dialog_linear_layout);
	        	}
	        	
	        	linearLayout.addView(mBodyView);
	            return this;
	        }
	        
	        /**
	         * Unlike the negative and neutral setters this does not change visibility, so the
	         * layout's own setting decides whether it shows; the lookup is not null-checked, so
	         * the id must exist.
	         */
	        public CustomDialogBuilder setPositiveButton(String aPos,View.OnClickListener aHandler)
	        {
	        	mPositiveButton = (Button) mView.findViewById(R.id.custom_dialog_positive_button);
	        	mPositiveButton.setText(aPos);
	        	mPositiveButton.setOnClickListener(aHandler);
	            
	        	return this;
	        }
	        
	        public CustomDialogBuilder setNegativeButton(String aNeg,View.OnClickListener aHandler)
	        {
	        	// The negative and neutral setters force their button visible, as both may start
	        	// hidden in the layout.
	        	mNegativeButton = (Button) mView.findViewById(R.id.custom_dialog_negative_button);
	        	 mNegativeButton.setVisibility(View.VISIBLE);
	        	 mNegativeButton.setText(aNeg);
	        	 mNegativeButton.setOnClickListener(aHandler);
	            
	        	return this;
	        }
	        public CustomDialogBuilder setNeutralButton(String aNeutral,View.OnClickListener aHandler)
	        {
	        	mNeutralButton = (Button) mView.findViewById(R.id.custom_dialog_neutral_button);
	        	mNeutralButton.setVisibility(View.VISIBLE);
	        	mNeutralButton.setText(aNeutral);
	        	mNeutralButton.setOnClickListener(aHandler);
	            
	        	return this;
	        }
	        
	        /**
	         * Each call creates a new CustomDialog and Dialog from the builder's current state.
	         */
	        public CustomDialog build()
	        {
	        	return new CustomDialog(CustomDialogBuilder.this);
	        }

	       
	    }
}
