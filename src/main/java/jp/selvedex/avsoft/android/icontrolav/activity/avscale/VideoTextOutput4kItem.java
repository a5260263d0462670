/*
 * Binds the 4K output text and its animation text view to one Resolution status through
 * TextButtonItem.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class VideoTextOutput4kItem extends TextButtonItem {
	VideoTextOutput4kItem(
			final AVscaleActivity activity,
			final Resolution primaryStatus) {
		super(activity, R.id.VideoTextOutput4K,
				R.id.VideoAnimationTextOutput4K, primaryStatus);
	}
}
