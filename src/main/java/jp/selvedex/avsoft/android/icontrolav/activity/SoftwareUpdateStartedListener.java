/*
 * Handles OK on the update-started alert. It releases all categories, sets transition type 3, and
 * opens the settings screen.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.DialogInterface;

import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.products.SelectProductActivity;

final class SoftwareUpdateStartedListener implements DialogInterface.OnClickListener {
	final SoftwareUpdateStartedDialog owner;

	SoftwareUpdateStartedListener(SoftwareUpdateStartedDialog baseActivity) {
		owner = baseActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
		BaseActivity.getCategoryManager().releaseAll();
		BaseActivity.setTransitionType(3);
		owner.activity.goTo(SettingActivity.class);
		// The product screen's static state is set before the second goTo: the update request is
		// cleared and the command manager's default category becomes its target.
		SelectProductActivity.setUpdateRequested(false);
		SelectProductActivity.selectTarget(BaseActivity.getCommandManager()
						.getDefaultCategory());
		owner.activity.goTo(SelectProductActivity.class);
	}
}
