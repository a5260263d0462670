/*
 * Click listener for the select button in one input selection cell; a tap calls select on the
 * InputItem that the adapter bound to that cell.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class OptionCellClickListener implements View.OnClickListener {
	/** 入力項目データ */
	private final InputItem entry;
	final OptionListAdapter adapter;

	/**
	 * コンストラクタ
	 * @param input 入力項目データ
	 */
	OptionCellClickListener(OptionListAdapter adapter, final InputItem input) {
		this.adapter = adapter;
		this.entry = input;
	}

	@Override
	public final void onClick(final View arg0) {
		entry.select();
	}
}
