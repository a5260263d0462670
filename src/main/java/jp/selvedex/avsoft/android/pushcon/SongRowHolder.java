package jp.selvedex.avsoft.android.pushcon;

import android.widget.TextView;

/**
 * Holds the text views of a song row.
 */
public final class SongRowHolder
{
    /**
     * Holds the four text lines of a song row. All fields start as null.
     */
    public TextView firstLine;
    public TextView secondLine;
    public TextView thirdLine;
    public TextView fourthLine;
}
