/*
 * Waiting page that shows the name of the first item in the input control list and binds a cancel
 * button. The label is refreshed from the shared device state when the view is bound and when the
 * page is left; entering does nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlItemInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 待機中のメッセージアダプタ
 */
public final class WaitingMessageAdapter extends InputPage {
	private TextView waitingMessage;

	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 * @param inflater インフレータ
	 * @param index 入力ソースインデックス
	 */
	public WaitingMessageAdapter(Context activity, LayoutInflater inflater, int index) {
		super(activity, inflater, index);
	}

	@Override
	public final void onEnter() {

	}

	@Override
	public final void onViewReady(View page) {
		// Runs before the label is bound, so it refreshes only a label kept from an earlier view,
		// and does nothing on the first bind.
		onLeave();
		waitingMessage = (TextView)page.findViewById(R.id.waiting_message);
		page.findViewById(R.id.cancel_waiting).setOnClickListener(new WaitingCancelListener(this));
	}

	@Override
	public final void onLeave() {
		if (waitingMessage != null) {
			final InputControlStatus input = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
			// An empty list leaves the current text as it is.
			if (!input.items.isEmpty()) {
				waitingMessage.setText(input.items.get(0).itemName);
			}
		}
	}
}
