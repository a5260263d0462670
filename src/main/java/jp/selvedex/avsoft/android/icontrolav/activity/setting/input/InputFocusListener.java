/*
 * Tracks which rename field is active: gaining focus records the entry's code in the activity's
 * focusedIndex and attaches the shared Done handler. Losing focus detaches the handler but leaves
 * focusedIndex, which clearEditFocus resets.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.input;

import android.view.View;
import android.widget.EditText;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

/**
 * Editリスナ
 */
final class InputFocusListener implements View.OnFocusChangeListener {
	final InputEditAdapter adapter;
	private final InputFunctionEntry func;

	InputFocusListener (final InputEditAdapter adapter, final InputFunctionEntry func) {
		this.adapter = adapter;
		this.func = func;
	}

	@Override
	public final void onFocusChange(View v, boolean gainFocus) {
		EditText edit = (EditText) v;
		if (gainFocus) {
			adapter.activity.focusedIndex = func.getCode();
			edit.setOnEditorActionListener(adapter.editorListener);
		} else {
			edit.setOnEditorActionListener(null);
		}
	}
}
