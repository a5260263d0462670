/*
 * Click listener for the waiting page's cancel button: any click clears the pending request held
 * by the shared command manager, whichever view was clicked, so the waiting state can be left
 * without waiting for a reply.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition;

/**
 * 待機キャンセルボタンリスナ
 */
final class WaitingCancelListener implements View.OnClickListener {
	final WaitingMessageAdapter owner;

	WaitingCancelListener(WaitingMessageAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onClick(final View v) {
		// Cancels the pending request.
		CommandManager.getInstance().clearPending();
	}
}
