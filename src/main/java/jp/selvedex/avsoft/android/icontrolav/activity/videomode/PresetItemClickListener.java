/*
 * Handles taps on the preset list by sending the tapped row's preset id to the device through
 * CommandManager.setVideoPreset. The selection mark moves only after the activity's
 * onVideoSetupUpdated refreshes the adapter.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class PresetItemClickListener implements AdapterView.OnItemClickListener {

    /* メンバ変数 */
	final VideoPresetActivity activity;
	
	/**
	* コンストラクタ
    * @param activity オーナーとするプリセット選択画面
	*/
	PresetItemClickListener( VideoPresetActivity activity ) {
		this.activity = activity;
	}

	@Override public final void onItemClick( final AdapterView parent, final View view, final int position, final long id ) {
		// 選択されたアイテムを設定
		if (activity.presets != null) {
			// The position indexes presets directly because PresetAdapter maps rows one to one
			// onto that array.
			final int presetId = activity.presets[position];
			CommandManager.getInstance().setVideoPreset(presetId);
		}
	}

}
