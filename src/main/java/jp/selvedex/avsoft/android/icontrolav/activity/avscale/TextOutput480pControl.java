/*
 * Binds the output text view and its animation view to a Resolution status through TextButtonItem
 * and keeps the owning activity; no method is overridden, so behavior is inherited.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// 480p/576p出力テキスト制御用クラス
final class TextOutput480pControl extends TextButtonItem {

	// 親クラスであるAVScaleActivityのインスタンス
	final AVscaleActivity activity77;

	TextOutput480pControl(AVscaleActivity self, AVscaleActivity owner,
			Resolution status) {
		super(self, R.id.VideoTextOutput480576p,
				R.id.VideoAnimationTextOutput480576p, status);
		activity77 = owner;
	}

}
