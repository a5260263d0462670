/*
 * Long-click handler for the songs list that opens the add-to-playlist chooser for the pressed
 * row.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.R;

final class SongsListLongClickListener implements AdapterView.OnItemLongClickListener {

	final SongsListActivity activity;

	private SongsListLongClickListener(final SongsListActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only lets code outside this class reach the private
	 * constructor.
	 */
	SongsListLongClickListener(final SongsListActivity activity, final byte b) {
		this(activity);
	}

	@Override
	public final boolean onItemLongClick(final AdapterView adapterView,
			final View view, final int position, final long id) {
		// The row position is turned into an id through the static idMap. Returning true consumes
		// the long press, so no normal click follows.
		this.activity.showChooser(this.activity.parentContext, Boolean.valueOf(false), this.activity.getString(R.string.add_to_playlist), this.activity.playlistAdapter, (int) SongsListActivity.idMap.get(position), this.activity.albumMap);
		return true;
	}
}
