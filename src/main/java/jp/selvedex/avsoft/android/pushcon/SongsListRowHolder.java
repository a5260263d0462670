/*
 * Holds the five child views of one song row, filled in once by newView and read by bindView.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.widget.ImageView;
import android.widget.TextView;

final class SongsListRowHolder {
    ImageView nowPlayingIcon;
    TextView titleView;
    TextView artistView;
    TextView albumView;
    TextView durationView;
}
