package jp.selvedex.avsoft.android.pushcon;

import android.content.DialogInterface;

/**
 * Cancel Listener assigned to the cancel button.
 */
final class GenresAddCancelListener implements DialogInterface.OnClickListener {

    final GenresAddClickListener owner;

    GenresAddCancelListener(GenresAddClickListener someAddClickListener) {
        owner = someAddClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int butno) {
        //Close the AlertBox
        dialog.cancel();
        return;
    }

}
