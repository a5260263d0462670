/*
 * Adds every track of one album to a playlist when a row is tapped. The tapped row's position is
 * looked up in the positions map to get a playlist id. The album's tracks are queried by artist,
 * by genre or from all media, depending on the activity's flags, and each one is appended through
 * MediaUtil.addToPlaylist. If the playlist id equals the service's seekTarget, the playlist's
 * members are read again after the inserts, and the service gets a new map from position to audio
 * id. After a successful add, a toast appears and the activity's dialog, if present, is dismissed
 * and the album list refreshed.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Playlists;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    
    /**
     * Supplies the byArtist and byGenre flags, the artist and genre ids, and the dialog that is
     * closed after a successful add.
     */
    final AlbumsListActivity activity;
    
    private final String albumId;
    private final Context context;
    /**
     * Maps a tapped row position to a playlist id; values are unboxed as Integer, so every
     * position that can be tapped needs an entry or a NullPointerException follows.
     */
    private final HashMap positions;
    
    AlbumItemClickListener(final AlbumsListActivity activity, final Context context, final String albumId, final HashMap positions) {
        
        this.activity = activity;
        this.context = context;
        this.albumId = albumId;
        this.positions = positions;;
    }
    
    @Override
    public final void onItemClick(final AdapterView parent, final View v, final int position, final long id) {
        
        // Used only by the unfiltered album query; the artist and genre branches use
        // MediaUtils.songProjection instead, and each branch must return the _id column that the
        // add loop reads.
        final String[] projection = new String[] { "_data", "_id", "title", "_display_name", "mime_type" };
        
        Cursor c = null;
        
        final ContentResolver resolver = context.getContentResolver();
        
        // Exactly one of these queries runs, and each sorts by track number so the tracks are
        // appended in album order.
        if (activity.byArtist) {
        	
            final String artistQuery = "artist_id=? AND album_id=?";
            
            final String[] args = new String[] { Long.toString(activity.artistId), albumId };
            
            c = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaUtils.songProjection, artistQuery, args, "track");
            
        } else if (activity.byGenre) {
            
            final String q = "album_id=?";
            
            final String[] args = new String[] { albumId };
            
            // The genre's member URI already limits rows to that genre, so only the album filter
            // is needed in the selection.
            c = resolver.query(MediaStore.Audio.Genres.Members.getContentUri("external", activity.genreId), MediaUtils.songProjection, q, args, "track");
            
        } else {
            
            final String q = "album_id=?";
            
            final String[] args = new String[] { albumId };
            
            c = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, q, args, "track");
        }
        
        boolean moveFromNowPlaying = false;
        
        Cursor playlistCursor = null;
        
        // The target playlist is the one currently playing
        if (((Integer) positions.get(position)).intValue() == PushConActivity.service.seekTarget) {
            
            final String[] playlistCols = new String[] { Playlists.Members._ID, Playlists.Members.AUDIO_ID, Playlists.Members.PLAY_ORDER };
            
            // Opened before the inserts and requeried after them, sorted by play order so that
            // counter below follows playback order.
            playlistCursor = resolver.query(
                    Playlists.Members.getContentUri("external", (Integer)positions.get(position)),
                    playlistCols,
                    null,
                    null,
                    Playlists.Members.PLAY_ORDER
            );
            
            moveFromNowPlaying = true;
        }
        
        if (c != null) {
            
            for (int i = 0; i < c.getCount(); i++) {
                
                c.moveToPosition(i);
                
                // Each call finds the playlist's current highest play_order and inserts after it,
                // so the tracks keep the cursor's track order.
                MediaUtil.addToPlaylist(resolver, Integer.parseInt(c.getString(c.getColumnIndex(MediaStore.Audio.Media._ID))), (Integer)positions.get(position));
            }
            
            if (moveFromNowPlaying) {
                
                // requery brings in the rows inserted by the loop above.
                playlistCursor.requery();
                
                // Get a fresh set of audio id's
                MediaUtil.audioIdsByPosition.clear();
                
                int counter = 0;
                
                playlistCursor.moveToFirst();
                
                // Walks every member in play order and assigns positions 0, 1, 2 and so on to
                // their audio ids in the shared map.
                do {
                    
                    final int audioId = Integer.parseInt(playlistCursor.getString(playlistCursor.getColumnIndex(Playlists.Members.AUDIO_ID)));
                    
                    MediaUtil.audioIdsByPosition.put(counter, audioId);
                    
                    int id2 = Integer.parseInt(playlistCursor.getString(playlistCursor.getColumnIndex(Playlists.Members._ID)));
                    // currentIndex becomes the counter of the member row whose _ID is 0; if no row
                    // has that id, currentIndex keeps its previous value.
                    if (id2 == 0) {
                        PushConActivity.service.currentIndex = counter;
                    }
                    
                    counter++;
                    
                } while (playlistCursor.moveToNext());
                
                PushConActivity.service.setSongIds(MediaUtil.audioIdsByPosition);
                
                playlistCursor.close();
                
                if (PushConActivity.service.getShuffleMode() == 1) {
                	
                    PushConActivity.service.scheduleProgressUpdate();
                }
            }
            
            c.close();
            
            Toast.makeText(context, R.string.added_to_playlist, Toast.LENGTH_SHORT).show();
            
            if (activity.dialog != null) {
            	
                activity.dialog.dismiss();
                
                AlbumsListActivity.refreshAlbums(activity);
            }
        } else if (playlistCursor != null) {
            
            // The album query returned null, but the playlist cursor may still be open, so it is
            // closed here.
            playlistCursor.close();
        }
    }
}
