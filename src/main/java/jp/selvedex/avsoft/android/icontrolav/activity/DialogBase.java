/*
 * Base for AlertDialog helpers that keeps the owning activity and a callback for button listeners
 * to run.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.common.DialogHelper;

public class DialogBase extends DialogHelper {
	final BaseActivity activity;
	DialogCallback callback;

	public DialogBase(BaseActivity activity) {
		this.activity = activity;
	}
}
