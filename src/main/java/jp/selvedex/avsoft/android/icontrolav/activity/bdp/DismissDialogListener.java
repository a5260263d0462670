/*
 * Handles a dialog button by taking no action of its own; the stored activity reference is not
 * read here, so choosing this button sends nothing to the controller.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    final BdpPlayKeyActivity activity;

    DismissDialogListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // no implementation
    }
}
