/*
 * Click listener for the notice button: it sets the notice transition type before calling goTo, so
 * the type is in place when the notice screen opens.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.version;

import android.view.View;

/**
 * 通知ボタンクリックハンドラ
 *
 */
final class VersionInfoNoticeClickListener implements View.OnClickListener {

	/** 親Activity */
	final VersionInfoActivity activity;

	/**
	 * 通知ボタンクリックハンドラ出力
	 *
	 * @param activity 親Activity
	 */
	VersionInfoNoticeClickListener(VersionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View src) {
		VersionInfoActivity.setNoticeTransition();

		// VersionNoticeActivityを起動する
		activity.goTo(VersionNoticeActivity.class);
	}

}
