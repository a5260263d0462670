/*
 * Two-button DialogState. The first show() builds a Dialog with no title bar from the two-button
 * layout, stores the left and right buttons in slots 0 and 1 and attaches the manager's shared
 * listeners. Each show() then refreshes the title, the message and both labels.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class TwoButtonDialogState extends DialogState {
	final DialogManager manager4;

	TwoButtonDialogState(DialogManager manager, int id) {
		super(manager, id);
		this.manager4 = manager;
	}
	
	// ダイアログテキスト
	public String leftButtonText = null;
	public String rightButtonText = null;
	
	@Override
	final void show() {
		if (this.dialog == null) {
			this.dialog = new Dialog(this.manager4.activity);
			this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.dialog.setContentView(R.layout.layout_dialog_2button);
			this.titleView = ( TextView )this.dialog.findViewById( R.id.textViewDialog2Title );
			this.messageView = ( TextView )this.dialog.findViewById( R.id.textViewDialog2Message );
			this.titleLayout = ( ViewGroup )this.dialog.findViewById( R.id.relativeLayoutDialogTitle );
			this.messageLayout = ( ViewGroup )this.dialog.findViewById( R.id.relativeLayoutDialogMessage );
			this.buttons[ 0 ] = ( Button )this.dialog.findViewById( R.id.buttonDialog2ButtonLeft );
			this.buttons[ 1 ] = ( Button )this.dialog.findViewById( R.id.buttonDialog2ButtonRight );
			this.dialog.setOnKeyListener(this.manager4.keyListener);
			// Both buttons share one listener; DialogManager's isTwoButtonLeft and
			// isTwoButtonRight compare the view with slots 0 and 1.
			for ( int i = 0; i < 2; i++ ) {
				this.buttons[ i ].setOnClickListener(this.manager4.clickListener);
			}
		}
		setTitleAndMessage(this.title, this.message);
		String leftButtonId = this.leftButtonText;
		String rightButtonId = this.rightButtonText;
		// Both buttons stay visible whatever their text, and a null text is passed to setText as
		// it is.
		this.buttons[ 0 ].setText(leftButtonId);
		this.buttons[ 1 ].setText(rightButtonId);
	}
}
