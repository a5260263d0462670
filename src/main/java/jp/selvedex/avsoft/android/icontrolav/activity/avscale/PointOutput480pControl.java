/*
 * Binds the output indicator view, its animation view and its output area to a Resolution status
 * through OptionItem, and keeps the owning activity; no method is overridden, so behavior is
 * inherited.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// 480p/576pインジケータ用クラス
final class PointOutput480pControl extends OptionItem {

	// 親クラスであるAVScaleActivityのインスタンス
	final AVscaleActivity activity79;

	PointOutput480pControl(AVscaleActivity self, AVscaleActivity owner,
			Resolution status) {
		super(self, R.id.VideoPointOutput480576p,
				R.id.VideoAnimationPointOutput480576p, status,
				R.id.OutputArea480576p);
		activity79 = owner;
	}
}
