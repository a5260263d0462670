/*
 * Handles the keyboard's Done action in a rename field. It saves the typed name on the focused
 * entry and sends it to the device. It replaces any pending task for that index with a new one due
 * 1200 ms later. When names are not refreshed automatically, it also requests an immediate
 * refresh.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

final class InputEditorActionListener implements TextView.OnEditorActionListener {
	
	final InputEditAdapter adapter;

	InputEditorActionListener (final InputEditAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean consumed = false;
		if (-1 != adapter.activity.focusedIndex &&
				EditorInfo.IME_ACTION_DONE == actionId) {

			// focusedIndex holds the entry's code, not its list position.
			InputFunctionEntry func = CommandManager.getInstance().getAvrState().info.getEntry(adapter.activity.focusedIndex);
			if(func != null){
				func.setCustomName(v.getText().toString());
				// 名前を送信
				CommandManager.getInstance().sendInputName(adapter.activity.focusedIndex, func.getLabel());
				
				// - cancel any ongoing remove action
				adapter.activity.cancelPendingRemoval( adapter.activity.focusedIndex );
				
				PendingRemoval pr = new PendingRemoval(adapter.activity, adapter.activity.focusedIndex);
				adapter.activity.pendingRemovals.add( pr );
				adapter.activity.handler.postDelayed( pr.task, 1200L );
				
				if(!CommandManager.getInstance().getAvrState().info.isNameAutoRefreshed()){
					CommandManager.getInstance().refreshInputName(adapter.activity.focusedIndex);
				}
			}
			// clear focus before updating data
			adapter.activity.clearEditFocus();

			consumed = true;
		}
		return consumed;
	}
}
