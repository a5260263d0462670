/*
 * Base for input-control buttons that keep a reference to their owning activity and hide
 * themselves while that activity's search panel is shown.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

abstract class AbstractInputControlItem extends InputControlButtonBase
{
	AbstractInputControlItem(InputControlActivity activity, int layoutResId,
		int TextView1ResId, int ImageViewResId) {
		super(activity, layoutResId, TextView1ResId, ImageViewResId);
		this.activity = activity;
	}

	/**
	 * The item is visible only while the search panel is closed.
	 */
	@Override
	boolean isVisible() {
		InputControlSearchPanel progressHelper = activity.progressHelper;
		return !InputControlSearchPanel.isSearchViewVisible(progressHelper);
	}

	final InputControlActivity activity;
}
