/*
 * Binds a song cursor to rows that show title, artist, album, duration and a now-playing marker,
 * and provides section indexing for fast scrolling. newView attaches a SongsListRowHolder that
 * bindView fills, and bindView also records each cursor position's media id in
 * SongsListActivity.idMap. Cursor changes go through changeCursor, which keeps activity.cursor in
 * step and recomputes the column indexes. Background filtering reuses the current cursor when the
 * filter text is unchanged, and the constructor installs a SongsQueryHandler bound to this adapter
 * as the activity's shared handler.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.R;

final class SongsListAdapter extends SimpleCursorAdapter implements SectionIndexer {
    
    private final Context context;
    private final Resources resources;
    
    /**
     * Together these decide in runQueryOnBackgroundThread whether the current cursor can be
     * reused; hasCachedQuery stays false until the first query runs.
     */
    private String lastFilter = null;
    private boolean hasCachedQuery = false;
    
    private Time time;
    
    SongsListActivity activity;
    
    /**
     * Column indexes into the current cursor, reset by setCursorColumns whenever a cursor arrives.
     */
    private int titleColumn;
    private int artistColumn;
    private int albumColumn;
    private int durationColumn;
    
    private AlphabetIndexer indexer;
    
    SongsListAdapter(final Context context, final SongsListActivity activity, final int layout, final Cursor cursor, final String[] from, final int[] to) {
        
        super(context, layout, cursor, from, to);
        
        this.context = context;
        this.activity = activity;
        
        // Replaces the activity's static handler each time an adapter is built, so query results
        // reach the newest adapter.
        SongsListActivity.queryHandler = new SongsQueryHandler(this, context.getContentResolver());
        
        @SuppressWarnings("unused")
        final Resources resources = context.getResources();
        
        // Sets the column indexes and the indexer for the initial cursor; a null cursor leaves
        // them unset until changeCursor supplies one.
        setCursorColumns(cursor);
        
        this.resources = context.getResources();
        this.time = new Time();
    }
    
    @Override
    public final void bindView(final View view, final Context context, final Cursor cursor) {
        
        final SongsListRowHolder holder = (SongsListRowHolder)view.getTag();
        
        // Recomputing on every bind keeps the indexes right for the cursor being bound and points
        // the indexer at it.
        setCursorColumns(cursor);

        // Put the cursor position/song media id key value pair in the song map for
        // later retrieval
        SongsListActivity.idMap.put(cursor.getPosition(), Integer.parseInt(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))));
        
        final String trackName = cursor.getString(titleColumn);
        holder.titleView.setText(trackName);
        
        String artistName = cursor.getString(artistColumn);
        // A null name, MediaStore's unknown marker and four other spellings of unknown all show
        // the localized unknown label.
        final boolean unknown = artistName == null ||
                            artistName.equals(MediaStore.UNKNOWN_STRING) ||
                            artistName.equals("<Unknown>") ||
                            artistName.equals("<unknown>") ||
                            artistName.equals("Unknown") ||
                            artistName.equals("unknown");
        
        if (unknown) {            
            artistName = resources.getString(R.string.unknown_label);
        }
        holder.artistView.setText(artistName);
        
        String albumName = cursor.getString(albumColumn);
        final boolean albuUnknown = albumName == null ||
                                    albumName.equals(MediaStore.UNKNOWN_STRING) ||
                                    albumName.equals("<Unknown>") ||
                                    albumName.equals("<unknown>") ||
                                    albumName.equals("Unknown") ||
                                    albumName.equals("unknown");
        if (albuUnknown) {
            albumName = resources.getString(R.string.unknown_label);
        }
        holder.albumView.setText(albumName);
        
        String durationString = cursor.getString(durationColumn);
        time.set(Long.parseLong(durationString));
        
        // Duration is in milliseconds, so 185000 becomes 185 seconds; anything under 1000 gives 0
        // and leaves the duration field empty.
        int seconds = Integer.parseInt(durationString) / 1000;
        
        if (seconds == 0) {
        	
            holder.durationView.setText("");
            
        } else {
        	
            holder.durationView.setText(MediaUtils.formatDuration(context, seconds));
        }
                
        // The marker shows only on the row whose stored media id matches
        // SongsListActivity.savedPlayerId.
        if (SongsListActivity.savedPlayerId == (Integer) SongsListActivity.idMap.get(cursor.getPosition())) {
            
            holder.nowPlayingIcon.setVisibility(View.VISIBLE);
            
        } else {
        	
            holder.nowPlayingIcon.setVisibility(View.GONE);
        }
        
        // Hide the now playing icon while the service is in either of these modes
        if (PushConActivity.service != null && (PushConActivity.service.isWrapperError || PushConActivity.service.isSkipping)) {
            
            holder.nowPlayingIcon.setVisibility(View.GONE);
        }
    }
    
    /**
     * A cursor that arrives after the activity started finishing is closed and treated as null.
     * Only a cursor different from activity.cursor is passed on, and super.changeCursor closes the
     * one it replaces.
     */
    @Override
    public final void changeCursor(Cursor cursor) {
    	
        // If the activity is finishing, then close the cursor
        if (activity.isFinishing() && (cursor != null)) {
            
            cursor.close();
            
            cursor = null;
        }
        
        // If the underlying cursor is different, then update the activity's cursor
        if (cursor != activity.cursor) {
            
            activity.cursor = cursor;
            
            setCursorColumns(cursor);
            
            super.changeCursor(cursor);
        }
    }

    /**
     * A null cursor changes nothing. The indexer is built once over the title column using the
     * alphabet string resource, and later cursors are swapped into it.
     */
    private void setCursorColumns(final Cursor cursor) {
    	
        if (cursor != null) {
            
            titleColumn = cursor.getColumnIndex(AudioColumns.TITLE);
            artistColumn = cursor.getColumnIndex(AudioColumns.ARTIST);
            albumColumn = cursor.getColumnIndex(AudioColumns.ALBUM);
            durationColumn = cursor.getColumnIndex(AudioColumns.DURATION);
            
            if (indexer != null) {
                
                indexer.setCursor(cursor);
                
            } else {
                
                indexer = new GenreAlphabetIndexer(cursor, titleColumn, context.getResources().getString(R.string.alphabet));
            }
        }
    }

    @Override
    public final int getPositionForSection(final int section) {
        // Requires that a non-null cursor has been seen, because the indexer is created only then.
        return indexer.getPositionForSection(section);
    }

    @Override
    public final int getSectionForPosition(final int position) {
        return 0;
    }
    
    @Override
    public final Object[] getSections() {
    	
        // Returns null until a cursor has been seen.
        return (indexer != null) ? indexer.getSections() : null;
    }

    @Override
    public final View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
    	
        // Every row view gets its holder here, and bindView casts the tag to SongsListRowHolder without
        // checking.
        final View view = super.newView(context, cursor, parent);
        
        final SongsListRowHolder holder = new SongsListRowHolder();
        holder.titleView = (TextView) view.findViewById(R.id.song_title);
        holder.artistView = (TextView) view.findViewById(R.id.song_artist);
        holder.albumView = (TextView) view.findViewById(R.id.song_album);
        holder.durationView = (TextView) view.findViewById(R.id.song_duration);
        holder.nowPlayingIcon = (ImageView) view.findViewById(R.id.now_playing_icon);
        
        view.setTag(holder);
        
        return view;
    }
    
    @Override
    public final Cursor runQueryOnBackgroundThread(final CharSequence constraint) {
    	
        final String s = constraint.toString();
        
        Cursor result;
        
        // The constraint is not passed to queryFromIntent; it only decides whether the cached
        // cursor is returned instead of running a new query.
        if (hasCachedQuery && (((s == null) && (lastFilter == null)) || ((s != null) && s.equals(lastFilter)))) {
        	
            result = getCursor();
            
        } else {
        	
            result = activity.queryFromIntent();
            
            lastFilter = s;
            
            hasCachedQuery = true;
        }
        
        return result;
    }
}
