/*
 * Binds the 4K output point, its animation point and output area to one Resolution status through
 * OptionItem.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class VideoPointOutput4kItem extends OptionItem {
	VideoPointOutput4kItem(
			final AVscaleActivity activity,
			final Resolution primaryStatus) {
		super(activity, R.id.VideoPointOutput4K,
				R.id.VideoAnimationPointOutput4K, primaryStatus,
				R.id.OutputArea4K);
	}
}
