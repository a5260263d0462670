/*
 * Version information screen. onCreate sets the layout, title and top bar, then wires the notice
 * button, whose listener sets the notice transition type and opens the notice screen. The primary
 * click sets transition type 5, finishes the screen and applies the transition;
 * onSettingsRequested has no effect here.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.version;

import android.os.Bundle;
import android.widget.ImageButton;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * バージョン情報画面Activityクラス
 *
 */
public class VersionInfoActivity extends BaseActivity {
	/** 通知ボタン参照 */
	private ImageButton noticeButton;

	/**
	 * 通知ボタン押下時の遷移種別を設定します。
	 */
	static void setNoticeTransition() {
		// Static, so the notice click listener can call it through the class without holding an
		// instance.
		setTransitionType(4);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);

		// レイアウトを設定
		setLayoutWithTitleRes(R.layout.layout_setting_version_info, R.string.version_info);

		// 戻るボタンを設定
		setTopBarLeft( 0 );

		// 汎用ボタンイベントリスナーを設定

		// 通知ボタン
		noticeButton = (ImageButton) findViewById(R.id.ImageButtonSettingVerInfoNotice);
		noticeButton.setOnClickListener(new VersionInfoNoticeClickListener(this));

	}

	@Override
	protected final void onPrimaryClick() {
		setTransitionType(5);

		finish();
		applyTransition();
	}

	@Override
	protected final void onSettingsRequested() {
	}
}
