/*
 * Dialog button listener that cancels the dialog it belongs to; the stored GenresActivity is kept
 * but not read by the click handler.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.DialogInterface;

/**
 * Cancel listener general purpose.
 */
final class GenresDialogCancelListener
    implements DialogInterface.OnClickListener
{

    final GenresActivity genresActivity;

    GenresDialogCancelListener(GenresActivity g)
    {
        genresActivity = g;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
