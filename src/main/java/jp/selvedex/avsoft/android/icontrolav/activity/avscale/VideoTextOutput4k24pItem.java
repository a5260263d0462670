/*
 * Output label for the 4K/24p row. After the base update, it rewrites the text from the activity's
 * current scale key while the row is selected and enabled.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoFormat;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class VideoTextOutput4k24pItem extends TextButtonItem {
	VideoTextOutput4k24pItem(
			final AVscaleActivity activity,
			final Resolution primaryStatus) {
		super(activity, R.id.VideoTextOutput4K24p,
				R.id.VideoAnimationTextOutput4K24p, primaryStatus);
	}

	@Override
	public void setItemState(final boolean selected_,
			final boolean enabled_) {
		super.setItemState(selected_, enabled_);
		final TextView text = (TextView) activity
				.findViewById(R.id.VideoTextOutput4K24p);
		// If unselected, disabled, or current key K4X2K_24HZ, the label is 4K/24p. Otherwise 25 Hz
		// gives 4K/25p, checked before 30 Hz giving 4K/30p, and K4X2K_24HZ_SMPTE falls through to
		// 4K/24p.
		if (selected_ && enabled_ && !AVscaleActivity.isCurrentScaleKey(VideoFormat.K4X2K_24HZ)) {
			if (AVscaleActivity.isCurrentScaleKey(VideoFormat.K4X2K_25HZ)) {
				text.setText("4K/25p");
				return;
			}
			if (AVscaleActivity.isCurrentScaleKey(VideoFormat.K4X2K_30HZ)) {
				text.setText("4K/30p");
				return;
			}
			if (!AVscaleActivity.isCurrentScaleKey(VideoFormat.K4X2K_24HZ_SMPTE)) {
				// no matching format: the label keeps its current text
				return;
			}
		}
		text.setText("4K/24p");
	}
}
