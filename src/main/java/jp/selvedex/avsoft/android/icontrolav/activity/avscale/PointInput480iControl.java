/*
 * Ties the input indicator view and its input area to the parent screen; it passes no Resolution
 * status, so canUse decides availability from AVscaleActivity.hasVideoFormatPending.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav2014.R;

// 480i/576i入力インジケータ用クラス
final class PointInput480iControl extends TouchableItem {

	// 親クラスであるAVScaleActivityのインスタンス
	final AVscaleActivity activity81;

	PointInput480iControl(AVscaleActivity self, AVscaleActivity owner) {
		super(self, R.id.VideoPointInput480576i, null,
				R.id.InputArea480576i);
		activity81 = owner;
	}

	@Override
	public final boolean canUse() {
		return AVscaleActivity.hasVideoFormatPending();
	}
}
