/*
 * Carries out the choice made in a song's long-press menu; position is that song's cursor row.
 * Choice 0 removes the song from the playlist and, when the service plays this playlist, resends
 * the id list and corrects the service's index. Choice 1 opens the Add to dialog for the song's
 * audio id; other choices do nothing.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.DialogInterface;
import android.provider.MediaStore.Audio.Media;

import jp.selvedex.avsoft.android.R;

final class SongActionDialogListener implements DialogInterface.OnClickListener
{
    final SongLongClickListener parent;
    private final int position;
    
    /**
     * Constructor
     */
    SongActionDialogListener(final SongLongClickListener parent, final int position)
    {
        this.parent = parent;
        this.position = position;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        switch (which)
        {
            case 0:
                parent.activity.songsCursor.moveToPosition(position);
                // The row's _ID column is parsed to the int passed to removeFromPlaylist; a
                // non-numeric value throws NumberFormatException.
                int deleteId = Integer.parseInt(parent.activity.songsCursor.getString(parent.activity.songsCursor.getColumnIndex(Media._ID)));
                MediaUtil.removeFromPlaylist(parent.activity.hostContext, deleteId, parent.activity.playlistId);
                
                // remove selected songs from service
                if (PushConActivity.service.seekTarget == parent.activity.playlistId)
                {
                    // The cursor is requeried only when the user has not paused; refreshPositions
                    // runs before MediaUtil.audioIdsByPosition is handed to the service, the same
                    // order used when reorder mode ends.
                    if (!PushConActivity.service.isPausedByUser)
                    	parent.activity.songsCursor.requery();
                    parent.activity.refreshPositions();
                    PushConActivity.service.setSongIds(MediaUtil.audioIdsByPosition);
                    
                    // The current song was removed. Playback stops. Past the new end, the index
                    // wraps to 0. Otherwise, unless repeatMode is 1 or a paused index is 0, the index
                    // steps back so that skipToNext lands on the song now in the removed slot. Example: song 2 of 5
                    // removed gives index 1, then next gives 2. Paused playback is not resumed.
                    if (position == PushConActivity.service.currentIndex)
                    {
                    	// Playback is stopped and the index corrected only in one of these four
                    	// service states; otherwise the index stays as it is.
                    	if (PushConActivity.service.isPlaying
                    			|| PushConActivity.service.isPausedLocal
                    			|| PushConActivity.service.isRunning
                    			|| PushConActivity.service.isStoppedByUser)
                    	{
	                        boolean wasPaused = PushConActivity.service.isPausedLocal;
	                    	PushConActivity.service.stopPlayback();
	                        if (PushConActivity.service.currentIndex >= MediaUtil.audioIdsByPosition.size())
	                        	PushConActivity.service.currentIndex = 0;
	                        else
	                        {
	                        	// Paused examples: index 3 of 5 removed gives 2 and no skip call;
	                        	// index 0 stays 0.
	                        	if (PushConActivity.service.repeatMode != 1
	                        			&& (!wasPaused || PushConActivity.service.currentIndex > 0))
	                        		PushConActivity.service.currentIndex--;
	                            // if service was paused, skip call to next
	                        	if (!wasPaused)
	                        		PushConActivity.service.skipToNext();
	                        }
                        }
                    }
                    else if (position < PushConActivity.service.currentIndex)
                    	PushConActivity.service.currentIndex--;
                    // The activity copies the service's song id and index only after every branch
                    // above has run.
                    parent.activity.currentSongId = PushConActivity.service.getLastSongId();
                    parent.activity.currentIndex = PushConActivity.service.currentIndex;
                }
                break;
            case 1:
                // idMap keys are cursor rows; the value is cast to Integer, so a row with no entry
                // throws on unboxing.
                int audioId = (Integer)parent.activity.idMap.get(position);
                parent.activity.showListDialog(parent.activity.hostContext, false, parent.activity.getString(R.string.add_to), parent.activity.playlistsAdapter, audioId, parent.activity.orderMap);
                break;
            default:
            	break;
        }
    }
}
