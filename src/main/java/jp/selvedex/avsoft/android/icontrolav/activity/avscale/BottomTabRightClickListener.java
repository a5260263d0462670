/*
 * On a click on the right bottom tab, shows the video tab and clears the path line. It then copies
 * the right tab's label text into the static AVscaleActivity.defaultLabel, which every activity
 * instance shares.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class BottomTabRightClickListener implements View.OnClickListener {
	private final AVscaleActivity activity;

	BottomTabRightClickListener(final AVscaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.showVideoTab();
		activity.clearPathLine();
		AVscaleActivity.defaultLabel = ((TextView) activity
				.findViewById(R.id.bottom_tab2_right_text)).getText()
				.toString();
	}
}
