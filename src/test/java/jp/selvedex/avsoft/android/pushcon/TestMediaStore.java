/*
 * A ContentProvider for the "media" authority backed by an in-memory SQLite database, so the app's
 * MediaStore reads and writes land in tables the tests seed (addSong, addGenre, addPlaylist) and
 * inspect (column). target() maps each URI to a table or view and, where the path carries an id,
 * the column that id filters. where() then folds that id into the selection as the first argument.
 * Views derive album, artist, genre-member and playlist-member rows from audio_meta. Writes to
 * playlist members go to audio_playlists_map, since a plain SQLite view cannot take them.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The phone's media store for the tests: songs, albums, artists, genres and playlists in an
 * in-memory SQLite database, under the URIs that pushcon reads and writes.
 */
public class TestMediaStore extends ContentProvider {

	/**
	 * Set in onCreate; tests also use it directly, for instance to hold a transaction open.
	 */
	SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		// A null path gives an in-memory database that lives only as long as this provider.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE audio_meta (_id INTEGER PRIMARY KEY, title TEXT, title_key TEXT, artist TEXT, artist_id INTEGER,"
				+ " album TEXT, album_id INTEGER, track INTEGER, _data TEXT, duration INTEGER, is_music INTEGER DEFAULT 1,"
				+ " mime_type TEXT DEFAULT 'audio/mpeg', _size INTEGER DEFAULT 1000, date_added INTEGER DEFAULT 1, date_modified INTEGER DEFAULT 1,"
				+ " composer TEXT, _display_name TEXT)");
		// Albums and artists are grouped out of the songs, so they exist only while songs do;
		// numsongs counts each album's songs.
		db.execSQL("CREATE VIEW album_info AS SELECT album_id AS _id, album, artist, artist_id, count(*) AS numsongs FROM audio_meta GROUP BY album_id");
		db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist FROM audio_meta GROUP BY artist_id");
		db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY, name TEXT)");
		db.execSQL("CREATE TABLE audio_genres_map (_id INTEGER PRIMARY KEY, audio_id INTEGER, genre_id INTEGER)");
		// Each song's full row with its genre_id, so a genre id from the URI can filter it.
		db.execSQL("CREATE VIEW genre_members AS SELECT audio_meta.*, genre_id FROM audio_meta JOIN audio_genres_map ON audio_id = audio_meta._id");
		db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT)");
		db.execSQL("CREATE TABLE audio_playlists_map (_id INTEGER PRIMARY KEY, playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
		// The member _id is the map row's _id, not the song's; the song id is audio_id.
		db.execSQL("CREATE VIEW playlist_members AS SELECT m._id AS _id, m.playlist_id, m.audio_id, m.play_order, a.title, a.artist,"
				+ " a.album, a.duration, a.is_music, a._data FROM audio_playlists_map m JOIN audio_meta a ON a._id = m.audio_id");
		return true;
	}

	/** Adds a song whose file exists, so that the renderer can fetch it. */
	long addSong(File dir, String title, String artist, long artistId, String album, long albumId, int track) throws Exception {
		File file = new File(dir, title + ".mp3");
		// An empty file is enough for the path to exist.
		new FileOutputStream(file).close();
		ContentValues v = new ContentValues();
		v.put("title", title);
		v.put("title_key", title.toLowerCase());
		v.put("artist", artist);
		v.put("artist_id", artistId);
		v.put("album", album);
		v.put("album_id", albumId);
		v.put("track", track);
		v.put("_data", file.getPath());
		v.put("_display_name", file.getName());
		v.put("duration", 180000);
		// The new row id is the song id that playlists and genres refer to as audio_id.
		return db.insert("audio_meta", null, v);
	}

	long addGenre(String name, long... songs) {
		ContentValues v = new ContentValues();
		v.put("name", name);
		long id = db.insert("genres", null, v);
		for (long song : songs) {
			v = new ContentValues();
			v.put("audio_id", song);
			v.put("genre_id", id);
			db.insert("audio_genres_map", null, v);
		}
		return id;
	}

	long addPlaylist(String name, long... songs) {
		ContentValues v = new ContentValues();
		v.put("name", name);
		long id = db.insert("playlists", null, v);
		for (int i = 0; i < songs.length; i++) {
			v = new ContentValues();
			v.put("playlist_id", id);
			v.put("audio_id", songs[i]);
			// play_order starts at 1 and follows the order of the arguments.
			v.put("play_order", i + 1);
			db.insert("audio_playlists_map", null, v);
		}
		return id;
	}

	/** A column of the rows a query gives, as text, joined by commas. */
	String column(String sql, String... args) {
		StringBuilder out = new StringBuilder();
		Cursor c = db.rawQuery(sql, args);
		while (c.moveToNext()) {
			// A comma goes only before the second and later values, so no rows gives an empty
			// string; getString renders numbers as text.
			out.append(out.length() > 0 ? "," : "").append(c.getString(0));
		}
		c.close();
		return out.toString();
	}

	/** The table or view a URI reads, and the column that the id in its path selects. */
	private String[] target(Uri uri) {
		// For example, external/audio/playlists/7/members has five segments.
		List<String> p = uri.getPathSegments(); // external, audio, kind[, id[, sub]]
		String kind = p.get(2);
		if (kind.equals("media")) {
			return p.size() > 3 ? new String[] { "audio_meta", "_id" } : new String[] { "audio_meta", null };
		} else if (kind.equals("albums")) {
			// Any id after albums is ignored.
			return new String[] { "album_info", null };
		} else if (kind.equals("artists")) {
			// An id after artists lists that artist's albums, filtered by artist_id.
			return p.size() > 3 ? new String[] { "album_info", "artist_id" } : new String[] { "artists", null };
		} else if (kind.equals("genres")) {
			return p.size() > 3 ? new String[] { "genre_members", "genre_id" } : new String[] { "genres", null };
		} else if (kind.equals("playlists")) {
			// A segment after the playlist id selects its members; with only the id, the playlist
			// row itself is selected.
			if (p.size() > 4) {
				return new String[] { "playlist_members", "playlist_id" };
			}
			return p.size() > 3 ? new String[] { "playlists", "_id" } : new String[] { "playlists", null };
		}
		// Any other kind throws.
		throw new IllegalArgumentException(uri.toString());
	}

	/** The selection with the path's id added as a parameter, and its arguments. */
	private static Object[] where(String[] target, Uri uri, String selection, String[] args) {
		// Without an id column, the selection and its arguments pass through unchanged.
		if (target[1] == null) {
			return new Object[] { selection, args };
		}
		String[] all = new String[args == null ? 1 : args.length + 1];
		// The id is segment 3: playlists/7/members with "audio_id=?" and ["5"] gives
		// "playlist_id=? AND (audio_id=?)" with ["7", "5"].
		all[0] = uri.getPathSegments().get(3);
		if (args != null) {
			System.arraycopy(args, 0, all, 1, args.length);
		}
		return new Object[] { target[1] + "=?" + (selection == null ? "" : " AND (" + selection + ")"), all };
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		String[] t = target(uri);
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(t[0]);
		Object[] w = where(t, uri, selection, args);
		// A single "distinct x" projection on genre members becomes a DISTINCT query of x;
		// substring(9) drops the nine characters of "distinct ".
		if (t[0].equals("genre_members") && projection != null && projection.length == 1 && projection[0].startsWith("distinct ")) {
			builder.setDistinct(true);
			projection = new String[] { projection[0].substring(9) };
		}
		Cursor c = builder.query(db, projection, (String) w[0], (String[]) w[1], null, null, sortOrder);
		// Observers registered on this URI hear notifyChange calls on it.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String[] t = target(uri);
		if (t[0].equals("playlist_members")) {
			// playlist_id comes from segment 3 of the path; the returned URI ends with the new map
			// row's id.
			values.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
			return ContentUris.withAppendedId(uri, db.insert("audio_playlists_map", null, values));
		}
		return ContentUris.withAppendedId(uri, db.insert(t[0], null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		String[] t = target(uri);
		// Changes to members go to the map table behind the view.
		String table = t[0].equals("playlist_members") ? "audio_playlists_map" : t[0];
		Object[] w = where(t, uri, selection, args);
		return db.update(table, values, (String) w[0], (String[]) w[1]);
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		String[] t = target(uri);
		String table = t[0].equals("playlist_members") ? "audio_playlists_map" : t[0];
		Object[] w = where(t, uri, selection, args);
		return db.delete(table, (String) w[0], (String[]) w[1]);
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is reported for any URI.
		return null;
	}
}
