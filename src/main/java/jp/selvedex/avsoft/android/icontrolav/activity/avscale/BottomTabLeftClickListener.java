package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class BottomTabLeftClickListener implements View.OnClickListener {
	private final AVscaleActivity activity;

	BottomTabLeftClickListener(final AVscaleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Selects the left tab, then stores its label text in the static defaultLabel, which all
	 * activity instances share.
	 */
	@Override
	public final void onClick(final View v) {
		activity.showAudioTab();
		activity.clearPathLine();
		AVscaleActivity.defaultLabel = ((TextView) activity
				.findViewById(R.id.bottom_tab2_left_text)).getText().toString();
	}
}
