/*
 * Handles a tap on a through cell: stores the cell's setting as the current level's user choice,
 * sends it to the receiver, then refreshes every through cell so the selection marks follow the
 * new choice.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;

/**
 * スルーセルのリスナ
 */
final class EcoLevelDetailCellClickListener implements View.OnClickListener {
	
	final EcoLevelDetailCell cell;
	
	EcoLevelDetailCellClickListener(EcoLevelDetailCell cell) {
		this.cell = cell;
	}
	
	@Override
	public final void onClick(View v) {
		//選択されたStandbyThroughをセットする
		cell.activity.loadEcoLevels()[cell.activity.currentLevel].userSettingStandbyThrough = cell.through;
		//StandbyThroughの設定を送る
		EcoLevelDetailActivity.getCommandManager().sendStandbyThrough(cell.through);
		//セルを全更新する
		cell.activity.updateStandbyThroughCells();
	}
}
