/*
 * A TouchableItem for the 4K video input point, passing the point view id, its input-area id and
 * one Resolution threshold to the base class.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 4K 映像入力のポイント表示。
 */
final class VideoPointInput4KItem extends TouchableItem {
	VideoPointInput4KItem(AVscaleActivity activity, AVscaleActivity activity2, Resolution threshold) {
		super(activity, R.id.VideoPointInput4K, threshold, R.id.InputArea4K);
		// Kept separately from the activity the base class receives.
		this.activity2 = activity2;
	}

	final AVscaleActivity activity2;
}
