/*
 * Binds the 4K input text view to a Resolution status through TextItem and keeps the owning
 * activity; no method is overridden, so behavior is inherited.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// 4K INPUT入力テキスト制御用クラス
final class TextInput4kControl extends TextItem {

	// 親クラスであるAVScaleActivityのインスタンス
	final AVscaleActivity activity78;

	TextInput4kControl(AVscaleActivity self, AVscaleActivity owner,
			Resolution status) {
		super(self, R.id.VideoTextInput4K, status);
		activity78 = owner;
	}
}
