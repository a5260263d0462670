/*
 * Cursor adapter for the playlist chooser. Each row is drawn from the playlist's name column, and
 * drawing it also records position to playlist _id in the activity's albumMap, the map that
 * SongsListLongClickListener passes to showChooser.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.R;

final class SongsListPlaylistAdapter extends SimpleCursorAdapter {
	
	final SongsListActivity activity;
	private final Context context;
	
	private final Cursor cursor;
	
	public SongsListPlaylistAdapter(final SongsListActivity activity, final Context context, final Cursor cursor, final String[] from, final int[] to) {
		// Layout id 0 is passed because getView inflates playlist_row itself.
		super(context, 0, cursor, from, to);	
		this.activity=activity;
		this.context = context; 
		this.cursor = cursor;
	}
	
	@Override
	public final View getView(final int position, View convertView, final ViewGroup viewGroup) {
		// A row is inflated only when no recycled view is offered.
		if (convertView == null) {
			final LayoutInflater layoutInflater = (LayoutInflater) this.context
					.getSystemService("layout_inflater");
			convertView = layoutInflater.inflate(R.layout.playlist_row, viewGroup, false); 

		}
		this.cursor.moveToPosition(position);
		// An entry is written each time a row is drawn, so only positions shown so far have one;
		// _id is read as a string and parsed, so "12" becomes 12.
		activity.albumMap.put( position, Integer.parseInt(this.cursor.getString(this.cursor.getColumnIndex("_id"))));
		final String name = this.cursor.getString(this.cursor.getColumnIndex("name"));
		final TextView textView = (TextView) convertView.findViewById(R.id.playlist_name);
		textView.setVisibility(View.VISIBLE);
		textView.setText(name);
		return convertView;
	}
}
