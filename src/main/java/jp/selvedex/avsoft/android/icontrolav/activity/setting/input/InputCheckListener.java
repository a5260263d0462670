/*
 * Writes a row's show/hide checkbox back to its input entry, passing the inverse of the box state,
 * which matches how the adapter checks the box with the inverse of isActive().
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.input;

import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

/**
 * 表示／非表示チェックボックスリスナ
 */
final class InputCheckListener implements CompoundButton.OnCheckedChangeListener {

	final InputEditAdapter adapter;
	private final InputFunctionEntry func;

	InputCheckListener (final InputEditAdapter in, final InputFunctionEntry func) {
		adapter = in;
		this.func = func;
	}

	@Override
	public final void onCheckedChanged(CompoundButton d, boolean isChecked) {
		func.setEnabled(!isChecked);
	}
}
