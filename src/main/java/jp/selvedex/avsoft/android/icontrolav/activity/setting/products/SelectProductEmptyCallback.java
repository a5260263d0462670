/*
 * Dialog callback whose call has no effect; the parent activity it receives is only kept in a
 * field.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import jp.selvedex.avsoft.android.icontrolav.activity.DialogCallback;

/**
 * Noop
 *
 */
final class SelectProductEmptyCallback implements DialogCallback {

	/** 親Activity */
	final SelectProductActivity activity;

	/**
	 * Constructor.
	 *
	 * @param activity 親Activity
	 */
	SelectProductEmptyCallback(SelectProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void call() {
		// do nothing
	}

}
