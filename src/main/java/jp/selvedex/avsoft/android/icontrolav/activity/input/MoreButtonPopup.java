/*
 * Popup window of extra actions for the input control screen, opened above an anchor view.
 * createPopup must run first, because it builds the window that showAbove, dismiss and
 * findContentView use. The static updateState and cancel check for a null window and do nothing
 * before it exists. updateState masks or wires the search and sort sections from the current input
 * status, and the sort section also depends on whether the progress helper is in edit mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class MoreButtonPopup {
	private MoreButtonPopup(InputControlActivity activity) {
		this.activity = activity;
	}

	// Lets InputControlActivity reach the private constructor.
	MoreButtonPopup(InputControlActivity activity, byte unused) {
		this(activity);
	}

	// Search buttons are masked unless the current input supports search.
	static void setupSearchButtons(MoreButtonPopup popup) {
		// This needs a created popup, because findContentView reads the window's content view.
		View mask = popup.findContentView(R.id.mask_search_table);
		if (!InputControlActivity.getInputStatus().isFlag2()) {
			mask.setVisibility(View.VISIBLE);
		} else {
			mask.setVisibility(View.INVISIBLE);
			popup.findContentView(R.id.ButtonSearchRoot).setOnClickListener(new SearchRootClickListener(popup));
			popup.findContentView(R.id.ButtonSearch).setOnClickListener(new SearchClickListener(popup));
		}
	}

	// Sort buttons are usable only when sorting is supported and the list is not being edited.
	static void setupSortButtons(MoreButtonPopup popup) {
		View mask = popup.findContentView(R.id.mask_sort_table);
		// Example: when sorting is supported but edit mode is on, the mask is shown and the sort
		// buttons are left as they were.
		if (InputControlActivity.getInputStatus().isFlag3() && !popup.activity.progressHelper.isEditMode()) {
			mask.setVisibility(View.INVISIBLE);
			View sortByNumber = popup.findContentView(R.id.sorttype_123);
			View sortByName = popup.findContentView(R.id.sorttype_abc);
			// The selection mirrors the sort type held in the input status, and one listener
			// serves both buttons.
			sortByNumber.setSelected(InputControlActivity.getInputStatus().hasFlag11Value1());
			sortByName.setSelected(InputControlActivity.getInputStatus().hasFlag11Value2());
			SortTypeClickListener listener = new SortTypeClickListener(popup);
			sortByNumber.setEnabled(true);
			sortByNumber.setOnClickListener(listener);
			sortByName.setEnabled(true);
			sortByName.setOnClickListener(listener);
		} else {
			mask.setVisibility(View.VISIBLE);
		}
	}

	void createPopup() {
		LayoutInflater inflater = this.activity.getLayoutInflater();
		View popupView = inflater.inflate(R.layout.layout_input_control_more_buttons, null);
		this.popupWindow = new PopupWindow(this.activity);
		this.popupWindow.setContentView(popupView);
		this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable and outside-touchable lets the popup take focus and receive touches
		// outside its bounds.
		this.popupWindow.setFocusable(true);
		this.popupWindow.setOutsideTouchable(true);
	}

	void showAbove(View anchor) {
		int[] location = new int[2];
		anchor.getLocationInWindow(location);
		Rect displayFrame = new Rect();
		anchor.getWindowVisibleDisplayFrame(displayFrame);
		// With Gravity.BOTTOM the y offset counts up from the bottom of the visible frame.
		// Example: a frame bottom of 1200 and an anchor top of 1000 give 220, which puts the
		// popup's bottom edge 20 pixels above the anchor.
		this.popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, displayFrame.bottom - location[1] + 20);
	}

	void dismiss() {
		this.popupWindow.dismiss();
	}

	/** Brings the search and sort sections of a created popup up to date. */
	static void updateState(MoreButtonPopup popup) {
		if (popup.popupWindow != null) {
			setupSearchButtons(popup);
			setupSortButtons(popup);
		}
	}

	/** Closes the popup if it was ever created. */
	static void cancel(MoreButtonPopup popup) {
		if (popup.popupWindow != null) {
			popup.dismiss();
		}
	}

	private View findContentView(int viewId) {
		return this.popupWindow.getContentView().findViewById(viewId);
	}

	/**
	 * This stays null until createPopup runs, and the static helpers test it for that.
	 */
	private PopupWindow popupWindow;
	final InputControlActivity activity;
}
