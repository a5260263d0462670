/*
 * Keeps one process-wide cache of three eco level records shared by every subclass: loadEcoLevels
 * fills it on first use from saved objects keyed "EcoLevel" plus the index, and onPause writes
 * each cached record back before the superclass pause runs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;

/**
 * エコレベルの基底クラス
 */
class EcoLevelBaseActivity extends BaseActivity {
	
	private static EcoLevelInfo[] levelCache = null;
	
	/**
	 * 一時停止時にデータを保存する
	 */
	@Override
	protected void onPause() {
		final EcoLevelInfo[] cache = levelCache;
		
		if (cache != null) {
			for (int i = 0; i < cache.length; i++) {
				saveObject(cache[i], "EcoLevel" + i);
			}
		}
		
		super.onPause();
	}
	
	/**
	 * エコレベルを読み込む
	 */
	protected final EcoLevelInfo[] loadEcoLevels() {
		if (levelCache == null) {
			final EcoLevelInfo[] infos = new EcoLevelInfo[3];
			
			for (int i = 0; i < infos.length; i++) {
				EcoLevelInfo info = (EcoLevelInfo) loadObject("EcoLevel" + i);
				
				if (info == null) {
					// With no saved record, a fresh one is built from its index, e.g. slot 2 gets
					// new EcoLevelInfo(2).
					info = new EcoLevelInfo(i);
				}
				
				infos[i] = info;
			}
			
			levelCache = infos;
		}
		
		return levelCache;
	}
}
