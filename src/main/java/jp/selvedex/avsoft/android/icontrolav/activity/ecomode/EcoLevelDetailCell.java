/*
 * Models one selectable standby-through row on the eco level detail screen. It holds the setting,
 * its display title and the input source code derived from it. It binds to a row view to show the
 * title, a selection mark and a disabled cover. Its click listener is attached only through
 * setClickEnabled. Selection is judged against the current level's user setting, so rows must be
 * rebound after that setting changes.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * エコモード詳細画面のセル
 */
class EcoLevelDetailCell {
	
	final EcoLevelDetailActivity activity;
	final View.OnClickListener clickListener;
	final AvrConst.StandbyThrough through;
	final byte sourceCode;
	String title;
	View cellView;
	
	EcoLevelDetailCell(EcoLevelDetailActivity activity, AvrConst.StandbyThrough through) {
		this.activity = activity;
		clickListener = new EcoLevelDetailCellClickListener(this);
		title = through.display;
		this.through = through;
		// The through's param is mapped to an input source whose code is narrowed to a byte;
		// isSupported looks the source up again by this code.
		sourceCode = (byte) InputSources.fromParam(through.param).code;
	}
	
	/**
	 * Moving to another view first removes the listener from the old one, so a reused view stops
	 * acting for this cell; passing null detaches the cell and binds nothing.
	 */
	final void bindView(View view) {
		if (cellView != null) {
			if (cellView != view) {
				//リスナを除去
				cellView.findViewById(R.id.ButtonEcoManagerSimpleCell).setOnClickListener(null);
			}
		}
		
		cellView = view;
		
		if (view != null) {
			// currentLevel must index the three cached levels.
			final EcoLevelInfo levelInfo = activity.loadEcoLevels()[activity.currentLevel];
			
			//タイトルを設定
			((TextView) view.findViewById(R.id.TextEcoManagerSimpleCellTitle)).setText(title);

			//選択されているか否か
			final boolean selected = through == levelInfo.userSettingStandbyThrough;
			
			//選択Viewの状態を設定する
			view.findViewById(R.id.ImageEcoManagerSimpleCellSelected).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
			
			//セル切り替え用レベルコンフィグを取り出す
			final EcoLevelConfig levelConfig = activity.levelConfigs[activity.currentLevel];
			
			//編集不可で制限されている場合は無効表示にする
			final boolean disabled = !levelConfig.editable && levelConfig.limited;
			
			//無効にするViewの状態を切り替える
			view.findViewById(R.id.ViewDisableEcoManagerSimpleCell).setVisibility(disabled ? View.VISIBLE : View.INVISIBLE);
		}
	}
	
	/**
	 * Does nothing until bindView has given the cell a view; the listener goes on the row's
	 * button, not the whole view.
	 */
	final void setClickEnabled(boolean enabled) {
		if (cellView != null) {
			cellView.findViewById(R.id.ButtonEcoManagerSimpleCell).setOnClickListener(
					enabled ? clickListener : null);
		}
	}
	
	/**
	 * Supported only when the input definition found for sourceCode is enabled in the main zone
	 * state.
	 */
	boolean isSupported() {
		CodedFunctionDefinition definition = InputSources.getInputAt(sourceCode);
		return Sources.MAIN_STATE.isDefinitionEnabled(definition);
	}
}
