/*
 * Binds the 4K/24p input point view and the 4K/24p input area to one Resolution status through
 * TouchableItem.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class VideoPointInput4k24pItem extends TouchableItem {
	VideoPointInput4k24pItem(
			final AVscaleActivity activity,
			final Resolution primaryStatus) {
		super(activity, R.id.VideoPointInput4K24p, primaryStatus,
				R.id.InputArea4K24p);
	}
}
