package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;

final class EcoManagerTabClickListener implements View.OnClickListener {
	final EcoManagerActivity activity;

	EcoManagerTabClickListener(EcoManagerActivity activity2) {
		activity = activity2;
	}

	/** クリックされたタブViewの位置を探して通知する
	 */
	@Override
	public final void onClick(final View v) {
		// Tabs are matched by identity; selectTab runs before selectEcoMode, and an unmatched view
		// does nothing.
		final int max = activity.tabGroups.length;
		for (int i = 0; i < max; i++) {
			if (v == activity.tabGroups[i]) {
				activity.selectTab(v);
				activity.selectEcoMode(i);
				break;
			}
		}
	}
}
