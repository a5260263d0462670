/*
 * Opens the per-song action menu on a long press in the playlist songs list. It does nothing in
 * reorder mode (buttonState done) or on the first list row. It looks up the song's title in the
 * media store by the audio id from idMap. It shows a Remove / Add to dialog handled by
 * SongActionDialogListener.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;
import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.R;

final class SongLongClickListener implements AdapterView.OnItemLongClickListener
{
    final PlaylistSongsActivity activity;
    
    /**
     * Constructor
     */
    private SongLongClickListener(final PlaylistSongsActivity activity)
    {
        this.activity = activity;
    }
    
    SongLongClickListener(final PlaylistSongsActivity activity, final byte ignored)
    {
        this(activity);
    }
    
    @Override
	public final boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id)
    {
        if (activity.buttonState != ButtonStateEnum.done && position > 0)
        {
        	// List positions are one ahead of cursor rows: list position 3 is cursor row 2.
        	int realPosition = position - 1;
	        CharSequence[] sequences = {
	                activity.getString(R.string.remove),
	                activity.getString(R.string.add_to)
	        };
	        AlertDialog.Builder builder = new AlertDialog.Builder(activity.hostContext);
	        String title = null;
	        String[] ids = new String[1];
	        ids[0] = Integer.toString((Integer)activity.idMap.get(realPosition));
	        ContentResolver resolver = activity.hostContext.getContentResolver();
	        String[] songProjection = {Media.TITLE};
	        Cursor c = resolver.query(Media.EXTERNAL_CONTENT_URI, songProjection, "_id=?", 
                ids, Media.TITLE + " COLLATE NOCASE ASC");
	        // With no matching media row the title stays null and the dialog shows no title.
	        if (c.getCount() > 0)
	        {
	        	c.moveToPosition(0);
	        	title = c.getString(c.getColumnIndex(Media.TITLE));
	        }
	        c.close();
	        builder.setTitle(title);
	        builder.setItems(sequences, new SongActionDialogListener(this, realPosition));
	        activity.pendingDialog = builder.create();
	        activity.pendingDialog.show();
        }
        // true is returned even when no menu is shown, so the long press is always consumed and
        // never also delivered as a click.
        return true;
    }
}
