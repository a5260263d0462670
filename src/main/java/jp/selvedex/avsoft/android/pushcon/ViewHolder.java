package jp.selvedex.avsoft.android.pushcon;

import android.widget.TextView;

/** View holder for a genre list row */
final class ViewHolder {
    /**
     * Filled once per inflated row in GenresCursorAdapter.newView and read back from the view tag.
     */
    TextView titleView;
    TextView songCountView;
    TextView albumCountView;
}
