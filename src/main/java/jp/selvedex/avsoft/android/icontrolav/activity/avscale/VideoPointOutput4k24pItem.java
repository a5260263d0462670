/*
 * Binds the 4K/24p output point, its animation point and output area to one Resolution status
 * through OptionItem.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class VideoPointOutput4k24pItem extends OptionItem {
	VideoPointOutput4k24pItem(
			final AVscaleActivity activity,
			final Resolution primaryStatus) {
		super(activity, R.id.VideoPointOutput4K24p,
				R.id.VideoAnimationPointOutput4K24p, primaryStatus,
				R.id.OutputArea4K24p);
	}
}
