/*
 * Dialog button listener whose click handler does nothing; the GenresActivity reference it stores
 * is never read here.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.DialogInterface;

/**
 *	Do nothing.
 */
final class GenresNoOpListener implements DialogInterface.OnClickListener
{

    final GenresActivity genresActivity;

    GenresNoOpListener(GenresActivity g)
    {
        genresActivity = g;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
