/*
 * Builds an Android Dialog from a fixed layout: it fills in the title, the message and two button
 * labels, and attaches optional click and dismiss listeners. The constructor is private, so
 * callers get an instance from the nested Builder, whose build returns the underlying object, and
 * may then keep chaining that object's own setters. Nothing is shown until createDialog runs. That
 * call inflates the layout, copies the current field values into the views, and stores the new
 * Dialog in a field that getDialog returns. A context must be set first, because createDialog
 * passes it straight to the Dialog constructor.
 */
package com.zenrarel.engine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.zenrarel.engine.R;
import com.zenrarel.engine.customviews.ClickableButtonImageView;
import com.zenrarel.engine.customviews.CustomTextView;

public class CustomDialogBuilder
{
    /**
     * Stays null until setContext is called, and createDialog uses it without checking it.
     */
    private Context context;
    /**
     * Each text field defaults to an empty string, so if its setter is never called, the matching
     * view gets blank text.
     */
    private String message = "";
    private String title = "";
    private String positiveButtonText = "";
    private String negativeButtonText = "";
    /**
     * Either listener may stay null, because createDialog attaches each one only when it is
     * non-null.
     */
    private View.OnClickListener positiveButtonListener;
    private View.OnClickListener negativeButtonListener;
    /**
     * Holds the Dialog from the most recent createDialog call; it is null before the first call
     * and replaced on every later one.
     */
    private Dialog dialog;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Private so that instances come only from Builder.
     */
    private CustomDialogBuilder()
    {
    }

    public DialogInterface.OnDismissListener getOnDismissListener()
    {
        return onDismissListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener)
    {
        this.onDismissListener = onDismissListener;
    }

    public String getMessage()
    {
        return message;
    }

    public String getTitle()
    {
        return title;
    }

    public String getPositiveButtonText()
    {
        return positiveButtonText;
    }

    public String getNegativeButtonText()
    {
        return negativeButtonText;
    }

    public View.OnClickListener getPositiveButtonListener()
    {
        return positiveButtonListener;
    }

    public View.OnClickListener getNegativeButtonListener()
    {
        return negativeButtonListener;
    }

    public Dialog getDialog()
    {
        return dialog;
    }

    public Context getContext()
    {
        return context;
    }




    /**
     * Makes a new Dialog on each call from the values stored at that moment, so setters called
     * afterwards do not change a dialog already built. The layout must contain every looked-up id
     * with the cast type, or the casts or the following setText calls throw.
     */
    public Dialog createDialog()
    {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.redirect_to_playstore);

        // The negative listener goes to the back-to-game button and the positive listener to the
        // download-yes button, while the labels are set on separate TextViews.
        ClickableButtonImageView backToGameButton = (ClickableButtonImageView) dialog.findViewById(R.id.back_to_game_button);
        ClickableButtonImageView downloadGameYesButton = (ClickableButtonImageView) dialog.findViewById(R.id.download_game_yes_button);
        TextView positiveText = (TextView) dialog.findViewById(R.id.positive_text);
        TextView negativeText = (TextView) dialog.findViewById(R.id.negative_text);
        CustomTextView titleTextView = (CustomTextView) dialog.findViewById(R.id.title_text_view);
        CustomTextView msgTextView = (CustomTextView) dialog.findViewById(R.id.msg_text_view);

        titleTextView.setText(getTitle());
        msgTextView.setText(getMessage());

        positiveText.setText(getPositiveButtonText());
        negativeText.setText(getNegativeButtonText());

        // When no listener was set, the button keeps whatever click handling its view already has.
        if (getPositiveButtonListener() != null)
        {
            downloadGameYesButton.setOnClickListener(getPositiveButtonListener());
        }

        if (getNegativeButtonListener() != null)
        {

            backToGameButton.setOnClickListener(getNegativeButtonListener());
        }

        if (getOnDismissListener() != null)
        {
            dialog.setOnDismissListener(getOnDismissListener());
        }

        // Replaces the window's own background with a transparent one, so only the inflated layout
        // is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * Each setter only stores its value and returns this for chaining.
     */
    public CustomDialogBuilder setContext(Context context)
    {
        this.context = context;
        return this;
    }

    public CustomDialogBuilder setMessage(String message)
    {
        this.message = message;
        return this;
    }

    public CustomDialogBuilder setTitle(String title)
    {
        this.title = title;
        return this;
    }

    public CustomDialogBuilder setPositiveButtonText(String positiveButtonText)
    {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public CustomDialogBuilder setNegativeButtonText(String negativeButtonText)
    {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public CustomDialogBuilder setPositiveButtonListener(View.OnClickListener positiveButtonListener)
    {
        this.positiveButtonListener = positiveButtonListener;
        return this;
    }

    public CustomDialogBuilder setNegativeButtonListener(View.OnClickListener negativeButtonListener)
    {
        this.negativeButtonListener = negativeButtonListener;
        return this;
    }



    /**
     * Wraps one CustomDialogBuilder created in the constructor and forwards every setter to it.
     */
    public static class Builder
    {
        private CustomDialogBuilder customDialogBuilder;
        private Dialog dialog;

        public Builder()
        {
            customDialogBuilder = new CustomDialogBuilder();
        }

        public Builder setContext(Context context)
        {
            customDialogBuilder.setContext(context);
            return this;
        }

        public Builder setMessage(String message)
        {
            customDialogBuilder.setMessage(message);
            return this;
        }

        public Builder setTitle(String title)
        {
            customDialogBuilder.setTitle(title);
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText)
        {
            customDialogBuilder.setPositiveButtonText(positiveButtonText);
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText)
        {
            customDialogBuilder.setNegativeButtonText(negativeButtonText);
            return this;
        }

        public Builder setPositiveButtonListener(View.OnClickListener positiveButtonListener)
        {
            customDialogBuilder.setPositiveButtonListener(positiveButtonListener);
            return this;
        }

        public Builder setNegativeButtonListener(View.OnClickListener negativeButtonListener)
        {
            customDialogBuilder.setNegativeButtonListener(negativeButtonListener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener)
        {
            customDialogBuilder.setOnDismissListener(onDismissListener);
            return this;
        }

        /**
         * Returns the same wrapped instance on every call, not a copy, and does not create the
         * dialog, so the caller must still call createDialog.
         */
        public CustomDialogBuilder build()
        {
            return customDialogBuilder;
        }

    }
}
