/*
 * Toggles reorder mode of the playlist songs list. Entering done shows a Done label, turns fast
 * scroll off, attaches the activity's drop listener and requeries the order cursor. Leaving done
 * restores fast scroll, removes the drop listener, installs a new SongClickListener and clears
 * orderChanged.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.provider.BaseColumns;
import android.view.View;

import jp.selvedex.avsoft.android.R;

final class ReorderToggleClickListener implements View.OnClickListener
{
    final PlaylistSongsActivity activity;
    
    /**
     * Constructor
     */
    ReorderToggleClickListener(final PlaylistSongsActivity activity)
    {
    	this.activity = activity;
    }
    
    @Override
	public final void onClick(final View view)
    {
        // hidden is first mapped to reorder, so a click from hidden falls into the next branch and
        // enters done in the same call.
        if (activity.buttonState == ButtonStateEnum.hidden)
        	activity.buttonState = ButtonStateEnum.reorder;
		if (activity.buttonState == ButtonStateEnum.reorder)
        {
    		activity.reorderButton.setText(R.string.done);
    		activity.buttonState = ButtonStateEnum.done;
    		activity.songAdapter.notifyDataSetChanged();
    		activity.songListView.setFastScrollEnabled(false);
    	    if (activity.songListView instanceof TouchInterceptor)
    	    	((TouchInterceptor)activity.songListView).setDropListener(activity.listener);
    	    if (activity.orderCursor != null)
            	activity.orderCursor.requery();
        }
		else if (activity.buttonState == ButtonStateEnum.done)
        {
    		activity.reorderButton.setText(R.string.reorder);
    		activity.buttonState = ButtonStateEnum.reorder;
    		activity.songAdapter.notifyDataSetChanged();
    		activity.songListView.setFastScrollEnabled(true);
		    if (activity.songListView instanceof TouchInterceptor)
		    	((TouchInterceptor)activity.songListView).setDropListener(null);
		    activity.songListView.setOnItemClickListener(new SongClickListener(activity, (byte)0));
		    activity.orderChanged = false;
		    
			// When the service plays this playlist, the id of the song at the service's index is
			// read from the order cursor into highlightId before refreshPositions runs; the
			// service then receives the refreshed id list and highlightPosition as its index.
			if (PushConActivity.service.seekTarget == activity.playlistId)
			{
				activity.orderCursor.moveToPosition(PushConActivity.service.currentIndex);
				activity.highlightId = Integer.parseInt(activity.orderCursor.getString(activity.orderCursor.getColumnIndex(BaseColumns._ID)));
				activity.refreshPositions();
				PushConActivity.service.setSongIds(MediaUtil.audioIdsByPosition);
				PushConActivity.service.currentIndex = activity.highlightPosition;
				activity.currentIndex = PushConActivity.service.currentIndex;
		        activity.currentSongId = PushConActivity.service.getLastSongId();
			}
		}
    }
}
