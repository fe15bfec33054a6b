/*
 * Builds the popup's view lazily: the first showLikeQuickAction call runs onCreate, which must
 * pass a view to setContentView, and every call then runs onShow before showing it again. The
 * window is sized to its content, focusable and takes outside touches. setOnDismissListener and
 * dismiss act directly on the PopupWindow.
 */
package com.zenrarel.SlotMachine;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup shown over the screen of its anchor view. Subclasses build their view in onCreate
 * (calling setContentView) and fill it in onShow; a touch outside closes the popup.
 */
public abstract class CustomPopupWindow {

	protected final View anchor;
	protected final PopupWindow window;
	/** The shop list the popup was opened from. */
	protected final String listType;
	private View root;
	/**
	 * Set after the first onCreate, so later shows reuse the same view instead of building it
	 * again.
	 */
	private boolean created;

	public CustomPopupWindow(View anchor, String listType) {
		this.anchor = anchor;
		this.listType = listType;
		window = new PopupWindow(anchor.getContext());
		window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setTouchable(true);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
	}

	/** Builds the popup's view; must call setContentView. */
	protected abstract void onCreate();

	/** Called each time before the popup is shown. */
	protected void onShow() {
	}

	public void setContentView(View root) {
		this.root = root;
		window.setContentView(root);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		window.setOnDismissListener(listener);
	}

	/** Shows the popup centred on the anchor's window, moved by the given offsets. */
	public void showLikeQuickAction(int xOffset, int yOffset) {
		if (!created) {
			onCreate();
			created = true;
		}
		// Checked on every show, so a subclass whose onCreate never called setContentView fails
		// here, before anything is shown.
		if (root == null)
			throw new IllegalStateException("setContentView was not called in onCreate");
		onShow();
		// showAtLocation needs the anchor's window, so the anchor must already be attached when
		// this runs.
		window.showAtLocation(anchor, Gravity.CENTER, xOffset, yOffset);
	}

	public void dismiss() {
		window.dismiss();
	}
}
