/*
 * Opens the detail screen for the tapped level. It first selects and applies that level only when
 * it differs from the level the activity reports as matching. Tapping the matching level skips
 * re-applying it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;

/**
 * エコレベル一覧のリスナ
 */
final class EcoManagerTagSelectClickListener implements View.OnClickListener {
	
	final EcoManagerActivity activity;
	
	EcoManagerTagSelectClickListener(EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		final int newEcoTag = (Integer) v.getTag();
		
		final int ecoTag = activity.getMatchingLevel();
		if (newEcoTag != ecoTag) {
			activity.setLevelSelected(newEcoTag);
			activity.applyEcoLevel(newEcoTag);
		}
		
		activity.openLevelDetail(newEcoTag);
	}
}
