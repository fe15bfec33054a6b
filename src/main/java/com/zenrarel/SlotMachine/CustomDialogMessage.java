/*
 * Builds a themed message dialog from an inflated layout with a fixed title, the text given to
 * setDisplayStrings, and an optional OK button. Settings are only collected on the static Builder
 * and applied when create runs, so every setter must be called before create. The button appears
 * only when setNegativeButton supplied both a normal and a pressed background resource; otherwise
 * create hides it.
 */
package com.zenrarel.SlotMachine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialogMessage extends Dialog {

	public CustomDialogMessage(Context context, int theme) {
		super(context, theme);
	}

	public CustomDialogMessage(Context context) {
		super(context);
	}

	public static class Builder {

		private Context context;
		private View contentView;
		public String message;
		/**
		 * -1 means no resource. create shows the button only when both of these differ from it.
		 */
		int negativeButtonResource = -1;
		int negativeButtonResourceSel = -1;

		private DialogInterface.OnClickListener positiveButtonClickListener;
		DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Holds the text for the message area; if this is never called, message is still null when
		 * create sets the text.
		 */
		public Builder setDisplayStrings(String message_) {
			this.message = message_;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(int positiveButtonResource,
				int positiveButtonResourceSel,
				DialogInterface.OnClickListener listener) {

			return this;
		}

		public Builder setNegativeButton(int negativeButtonResource,
				int negativeButtonResourceSel,
				DialogInterface.OnClickListener listener) {

			this.negativeButtonResource = negativeButtonResource;
			this.negativeButtonResourceSel = negativeButtonResourceSel;

			this.negativeButtonClickListener = listener;
			return this;
		}

		public CustomDialogMessage create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final CustomDialogMessage dialog = new CustomDialogMessage(context,
					R.style.DialogBonus);
			// The layout is inflated without a parent, so the LayoutParams passed to
			// addContentView decide its size.
			final View layout = inflater.inflate(
					R.layout.alert_dialog_message, null);

			dialog.addContentView(layout, new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			// One font is loaded from assets on each create call and reused for the title, the
			// message and the button.
			Typeface font = Typeface.createFromAsset(context.getAssets(),
					"fonts/BIGTOP__.TTF");
			((TextView) layout.findViewById(R.id.tv_title)).setTextSize(20);
			((TextView) layout.findViewById(R.id.tv_title)).setTypeface(font);
			((TextView) layout.findViewById(R.id.tv_title))
					.setTextColor(Color.BLACK);
			((TextView) layout.findViewById(R.id.tv_title)).setText("MESSAGE");

			((TextView) layout.findViewById(R.id.tv_message)).setTextSize(16);
			((TextView) layout.findViewById(R.id.tv_message)).setTypeface(font);
			((TextView) layout.findViewById(R.id.tv_message)).setTextColor(Color
					.argb(255, 255, 255, 255));
			((TextView) layout.findViewById(R.id.tv_message))
					.setText(message);

			if (negativeButtonResource != -1 && negativeButtonResourceSel != -1) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setBackgroundResource(negativeButtonResource);
				final Button cancel = ((Button) layout
						.findViewById(R.id.negativeButton));
				cancel.setText("OK");
				cancel.setTextSize(16);
				cancel.setTypeface(font);
				// Swaps to the pressed background on touch down and back on release. Returning
				// false leaves the event unconsumed, so the button still receives the click.
				cancel.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							cancel.setBackgroundResource(negativeButtonResourceSel);

						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							cancel.setBackgroundResource(negativeButtonResource);
						}
						return false;
					}

				});

				// The click is passed on with this dialog and BUTTON_NEGATIVE. The wrapper itself
				// does not dismiss the dialog, so the listener must do that if it is needed.
				if (negativeButtonClickListener != null) {
					((Button) layout.findViewById(R.id.negativeButton))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									negativeButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			}

			else {
				// if no negative button just set the visibility to GONE
				layout.findViewById(R.id.negativeButton).setVisibility(
						View.GONE);
			}

			dialog.setContentView(layout);
			return dialog;
		}

	}

}
