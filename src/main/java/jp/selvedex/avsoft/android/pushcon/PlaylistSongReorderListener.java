/*
 * Writes a drag-and-drop move in the playlist songs list to the media store's play order. Each row
 * between the source and target rows takes over its neighbour's old play order. The moved entry
 * then gets the target row's old order, after which the cursor is requeried and the activity's
 * orderChanged flag set.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

final class PlaylistSongReorderListener implements PositionMoveListener
{
    final PlaylistSongsActivity activity;
    
    PlaylistSongReorderListener(final PlaylistSongsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
	public final void onItemMoved(final int from, final int to)
    {
        // List positions are one ahead of cursor rows: a drop at list position 0 is clamped to row
        // 0, while a drag starting there is ignored.
        int fromPos = from - 1;
        int toPos = to - 1;
        if (toPos < 0)
        	toPos = 0;
        if (fromPos < 0) return;
        if (fromPos != toPos)
        {
        	final int columnIndex = activity.songsCursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.PLAY_ORDER);
            activity.songsCursor.moveToPosition(fromPos);
            // tempOrder starts as the moved entry's order; in the loops it carries the previously
            // visited row's old order to the next row.
            int tempOrder = activity.songsCursor.getInt(columnIndex);
            int bottomOrder = 0;
            activity.songsCursor.moveToPosition(toPos);
            // bottomOrder is the target row's order read before any write; the moved entry
            // receives it at the end.
            bottomOrder = activity.songsCursor.getInt(columnIndex);
	    	Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", activity.playlistId);
	    	ContentValues values = new ContentValues();
            String[] strings = new String[1];
	    	ContentResolver resolver = activity.getContentResolver();
	    	int tempPriority = 0;
	    	
	    	// Example: orders 10,20,30,40 in rows 0..3, moving row 1 to row 3: row 2 gets 20, row
	    	// 3 gets 30, then row 1 gets 40, so sorting by play order gives rows 0,2,3,1.
	    	boolean goesDown = (fromPos < toPos);
	    	
	    	// shift the play order of the entries between both positions by one,
	    	// then give the moved entry the play order of the target position
	    	if (goesDown)
	    	{
	    		tempPriority = fromPos + 1;
	    		for (int i = fromPos; i < toPos; i++, tempPriority++)
    	    	{
	    		    activity.songsCursor.moveToPosition(tempPriority);
                    int newTempOrder = activity.songsCursor.getInt(columnIndex);
                    values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, tempOrder);
                    // Column 0 supplies the value for the _id=? selection; the cursor still shows
                    // the old orders because it is requeried only after all writes.
                    strings[0] = activity.songsCursor.getString(0); 
                    resolver.update(uri, values, "_id=?", strings);
                    tempOrder = newTempOrder;
    	    	}
    	    }
	    	else
	    	{
	    	    tempPriority = fromPos - 1;
    	    	for (int i = fromPos; i > toPos; i--, tempPriority--)
    	    	{
    	    	    activity.songsCursor.moveToPosition(tempPriority);
                    int newTempOrder = activity.songsCursor.getInt(columnIndex);
                    values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, tempOrder);
                    strings[0] = activity.songsCursor.getString(0); 
                    resolver.update(uri, values, "_id=?", strings);
                    tempOrder = newTempOrder;
    	    	}
	    	}
    		values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, bottomOrder);
	        activity.songsCursor.moveToPosition(fromPos);
            strings[0] = activity.songsCursor.getString(0); 
            resolver.update(uri, values, "_id=?", strings);
            // ReorderToggleClickListener clears orderChanged again when reorder mode ends.
            activity.songsCursor.requery();
    		activity.orderChanged = true;
        }
    }
}
