/*
 * One-button DialogState. The first show() builds a Dialog with no title bar from the one-button
 * layout, finds its views and attaches DialogManager's shared key and click listeners. Every
 * show() then refreshes the title, the message and the button text from fields that DialogManager
 * sets.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SingleButtonDialogState extends DialogState {
	final DialogManager manager2;

	SingleButtonDialogState(DialogManager manager, int id) {
		super(manager, id);
		this.manager2 = manager;
	}
	
	// ダイアログテキスト
	public String buttonText = null;
	
	@Override
	final void show() {
		// The Dialog is built once and reused, so later calls only update its text.
		if (this.dialog == null) {
			this.dialog = new Dialog(this.manager2.activity);
			this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.dialog.setContentView(R.layout.layout_dialog_1button);
			this.titleView = ( TextView )this.dialog.findViewById( R.id.textViewDialog1Title );
			this.messageView = ( TextView )this.dialog.findViewById( R.id.textViewDialog1Message );
			this.titleLayout = ( ViewGroup )this.dialog.findViewById( R.id.relativeLayoutDialogTitle );
			this.messageLayout = ( ViewGroup )this.dialog.findViewById( R.id.relativeLayoutDialogMessage );
			this.buttons[ 0 ] = ( Button )this.dialog.findViewById( R.id.buttonDialog1Button );
			this.dialog.setOnKeyListener(this.manager2.keyListener);
			this.buttons[ 0 ].setOnClickListener(this.manager2.clickListener);
		}
		setTitleAndMessage(this.title, this.message);
		String buttonId = this.buttonText;
		// A null text goes straight to setText, and the button stays visible.
		this.buttons[ 0 ].setText(buttonId);
	}
}
