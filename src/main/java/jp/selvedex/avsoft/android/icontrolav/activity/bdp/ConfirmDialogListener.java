/*
 * Handles a dialog button by asking the controller to eject; neither the dialog nor the button
 * index is read, so any button wired to it ejects.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final BdpPlayKeyActivity activity;

    ConfirmDialogListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        BdpPlayKeyActivity.getController().bdpEject();
    }
}
