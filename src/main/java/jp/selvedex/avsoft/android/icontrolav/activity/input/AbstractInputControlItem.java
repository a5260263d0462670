package jp.selvedex.avsoft.android.icontrolav.activity.input;

abstract class AbstractInputControlItem extends InputControlButtonBase
{
	AbstractInputControlItem(InputControlActivity activity, int layoutResId,
		int TextView1ResId, int ImageViewResId) {
		super(activity, layoutResId, TextView1ResId, ImageViewResId);
		this.activity = activity;
	}

	/**
	 * The item is visible only while access$100 on the activity's progress helper returns false.
	 */
	@Override
	boolean isVisible() {
		InputControlSearchPanel progressHelper = activity.progressHelper;
		return !InputControlSearchPanel.access$100(progressHelper);
	}

	final InputControlActivity activity;
}
