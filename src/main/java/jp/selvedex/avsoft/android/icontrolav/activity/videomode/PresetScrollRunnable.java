/*
 * Posted by the preset activity after preset data updates. It finds the first row whose preset id
 * equals the device's extOnOff status and smooth-scrolls the list to it. It does nothing if
 * nothing matches or presets is null.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class PresetScrollRunnable implements Runnable {

    /* メンバ変数 */
	final VideoPresetActivity activity;
	
	/**
	* コンストラクタ
	*/
	PresetScrollRunnable( VideoPresetActivity activity ) {
		this.activity = activity;
	}
	
	/**
	* ランナブル実行
	*/
	@Override public final void run() {
		// 現在選択されている項目にスクロールさせる
		int selectIndex = -1;
		if (activity.presets != null) {
			for ( int i = 0; i < activity.presets.length; i++ ) {
				final int id = activity.presets[i];
				if ( id == CommandManager.getInstance().getAvrState().status.extOnOff ) {
					selectIndex = i;
					break;
				}
			}
		}
		// selectIndex stays -1 when nothing matches, for example when extOnOff is outside 0–4, so
		// no scroll happens.
		if ( selectIndex >= 0 ) {
			activity.listView.smoothScrollToPosition( selectIndex );
		}
	}
}
