package jp.selvedex.avsoft.android.pushcon;

/**
 * One row of the now playing list; the row shows the title.
 */
final class SongEntry {
	final NowPlayingList list;
	final String title;
	final String artist;
	final String album;
	final String duration;

	SongEntry(NowPlayingList list, String title, String artist, String album, String duration) {
		this.list = list;
		this.title = title;
		this.artist = artist;
		this.album = album;
		this.duration = duration;
	}

	@Override
	public String toString() {
		return title;
	}
}
