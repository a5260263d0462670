/*
 * Three-button DialogState. The first show() builds a Dialog with no title bar from the
 * three-button layout, stores the top, middle and bottom buttons in slots 0 to 2, and attaches
 * DialogManager's key and click listeners. Each show() then sets the title and message and shows
 * only the buttons whose text is non-null, so one layout can serve one, two or three choices.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ThreeButtonDialogState extends DialogState {
	final DialogManager manager3;

	ThreeButtonDialogState(DialogManager manager, int id) {
		super(manager, id);
		this.manager3 = manager;
	}
	
	// ダイアログテキスト
	public String topButtonText = null;
	public String middleButtonText = null;
	public String bottomButtonText = null;
	
	@Override
	final void show() {
		if (this.dialog == null) {
			this.dialog = new Dialog(this.manager3.activity);
			this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.dialog.setContentView(R.layout.layout_dialog_3button);
			this.titleView = ( TextView )this.dialog.findViewById( R.id.textViewDialog3Title );
			this.messageView = ( TextView )this.dialog.findViewById( R.id.textViewDialog3Message );
			this.titleLayout = ( ViewGroup )this.dialog.findViewById( R.id.relativeLayoutDialogTitle );
			this.messageLayout = ( ViewGroup )this.dialog.findViewById( R.id.relativeLayoutDialogMessage );
			this.buttons[ 0 ] = ( Button )this.dialog.findViewById( R.id.buttonDialog3ButtonTop );
			this.buttons[ 1 ] = ( Button )this.dialog.findViewById( R.id.buttonDialog3ButtonMiddle );
			this.buttons[ 2 ] = ( Button )this.dialog.findViewById( R.id.buttonDialog3ButtonBottom );
			this.dialog.setOnKeyListener(this.manager3.keyListener);
			// All three buttons share one click listener; DialogManager's isThreeButtonTop,
			// isThreeButtonMiddle and isThreeButtonBottom tell them apart by comparing the view
			// with these slots.
			for ( int i = 0; i < 3; i++ ) {
				this.buttons[ i ].setOnClickListener(this.manager3.clickListener);
			}
		}
		setTitleAndMessage(this.title, this.message);
		String topButtonId = this.topButtonText;
		String middleButtonId = this.middleButtonText;
		String bottomButtonId = this.bottomButtonText;
		// A null text clears the label and sets the button to GONE, so it takes no space. For
		// example, top "OK", middle null and bottom "Cancel" shows two buttons with no gap between
		// them.
		if ( topButtonId != null ) {
			this.buttons[ 0 ].setText(topButtonId);
			this.buttons[ 0 ].setVisibility( View.VISIBLE );
		} else {
			this.buttons[ 0 ].setText("");
			this.buttons[ 0 ].setVisibility( View.GONE );
		}
		if ( middleButtonId != null ) {
			this.buttons[ 1 ].setText(middleButtonId);
			this.buttons[ 1 ].setVisibility( View.VISIBLE );
		} else {
			this.buttons[ 1 ].setText("");
			this.buttons[ 1 ].setVisibility( View.GONE );
		}
		if ( bottomButtonId != null ) {
			this.buttons[ 2 ].setText(bottomButtonId);
			this.buttons[ 2 ].setVisibility( View.VISIBLE );
		} else {
			this.buttons[ 2 ].setText("");
			this.buttons[ 2 ].setVisibility( View.GONE );
		}
	}
}
