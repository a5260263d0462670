/*
 * Handles the channel level reset button by asking for confirmation in a yes/no dialog; yes goes
 * to ApplyDialogClickListener and no to DismissDialogClickListener, each given the owning status
 * item.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.app.AlertDialog;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ChlevResetClickListener implements View.OnClickListener {
	
	final ListeningChlevItem owner;
	
	ChlevResetClickListener(final ListeningChlevItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		new AlertDialog.Builder(owner.activity)
			.setMessage(R.string.status_chlev_reset_dialog_message)
			.setPositiveButton(R.string.yes, new ApplyDialogClickListener(owner))
			.setNegativeButton(R.string.no,	new DismissDialogClickListener(owner))
			.create()
			.show();
	}

}
