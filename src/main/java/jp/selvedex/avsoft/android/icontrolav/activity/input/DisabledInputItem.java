/*
 * Input list entry whose source always reports itself as not enabled, while keeping the shared
 * construction of InputItemWithState.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class DisabledInputItem extends InputItemWithState {
	final OnkInputControlActivity activity;

	DisabledInputItem(OnkInputControlActivity activity,
			SourceType inputSource) {
		super(activity, inputSource);
		this.activity = activity;
	}

	/**
	 * Returns false whatever source was passed in.
	 */
	boolean isEnabled() {
		return false;
	}
}
