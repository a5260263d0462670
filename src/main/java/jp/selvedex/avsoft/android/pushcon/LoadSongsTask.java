/*
 * Fills the now playing list in three steps. On the main thread it picks the song id map, in the
 * background it loads the songs, and back on the main thread it binds them to the song list.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

/**
 * Loads the songs of the play queue (the "map" extra, else the service's queue) off the main
 * thread, then lists them.
 */
final class LoadSongsTask extends AsyncTask<Void, Void, Void> {
	final NowPlayingList list;
	private final Context context;

	LoadSongsTask(NowPlayingList list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		// The "map" extra wins. Without it the service's own map object is used, not copied, and
		// with no service an empty map yields an empty list.
		list.selectedSongIds = (HashMap) list.getIntent().getSerializableExtra("map");
		if (list.selectedSongIds == null) {
			list.selectedSongIds = PushConActivity.service != null ? PushConActivity.service.songIds : new HashMap();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		list.loadSelectedSongs();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		ListView songList = (ListView) list.findViewById(R.id.song_list);
		// list.songs has been filled by loadSelectedSongs by this point. ArrayAdapter shows each
		// SongEntry through its toString.
		songList.setAdapter(new ArrayAdapter<SongEntry>(context, R.layout.now_playing_items, R.id.now_playing_item, list.songs));
		songList.setOnItemClickListener(new NowPlayingItemClickListener(list, (byte) 0));
	}
}
