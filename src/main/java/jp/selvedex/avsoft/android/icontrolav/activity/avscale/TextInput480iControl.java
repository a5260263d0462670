package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav2014.R;

// 480i/576i入力テキスト制御用クラス
final class TextInput480iControl extends TextItem {

	// 親クラスであるAVScaleActivityのインスタンス
	final AVscaleActivity activity80;

	TextInput480iControl(AVscaleActivity self, AVscaleActivity owner) {
		// No Resolution status is passed, so availability comes from canUse below instead.
		super(self, R.id.VideoTextInput480576i, null);
		activity80 = owner;
	}

	/**
	 * Availability follows the activity-wide 480i input check rather than a status object.
	 */
	@Override
	public final boolean canUse() {
		return AVscaleActivity.hasVideoFormatPending();
	}
}
