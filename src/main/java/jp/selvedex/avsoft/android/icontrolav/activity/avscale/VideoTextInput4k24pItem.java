package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoFormat;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class VideoTextInput4k24pItem extends TextItem {
	VideoTextInput4k24pItem(
			final AVscaleActivity activity,
			final Resolution primaryStatus) {
		super(activity, R.id.VideoTextInput4K24p, primaryStatus);
	}

	/**
	 * When selected, the label follows the pending scale key. 25p is checked before 30p. A pending
	 * K4X2K_24HZ or K4X2K_24HZ_SMPTE, or deselection, shows 4K/24p.
	 */
	@Override
	public void setItemSelected(final boolean selected_) {
		super.setItemSelected(selected_);
		final TextView text = (TextView) activity
				.findViewById(R.id.VideoTextInput4K24p);
		if (selected_ && !AVscaleActivity.isPendingScaleKey(VideoFormat.K4X2K_24HZ)) {
			if (AVscaleActivity.isPendingScaleKey(VideoFormat.K4X2K_25HZ)) {
				text.setText("4K/25p");
				return;
			}
			if (AVscaleActivity.isPendingScaleKey(VideoFormat.K4X2K_30HZ)) {
				text.setText("4K/30p");
				return;
			}
			if (!AVscaleActivity.isPendingScaleKey(VideoFormat.K4X2K_24HZ_SMPTE)) {
				// no matching format: the label keeps its current text
				return;
			}
		}
		text.setText("4K/24p");
	}
}
