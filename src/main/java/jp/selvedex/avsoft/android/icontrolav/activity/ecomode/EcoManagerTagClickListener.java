/*
 * Reads the tapped view's tag as an eco level, marks it selected and then applies it; the tag must
 * be an Integer or the cast fails.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;

/**
 * エコモード切替タグリスナ
 */
final class EcoManagerTagClickListener implements View.OnClickListener {
	
	final EcoManagerActivity activity;
	
	EcoManagerTagClickListener(EcoManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		final int tag = (Integer) v.getTag();
		activity.setLevelSelected(tag);
		activity.applyEcoLevel(tag);
	}
}
