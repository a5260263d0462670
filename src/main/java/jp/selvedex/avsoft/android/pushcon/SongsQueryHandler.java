/*
 * Runs content queries through AsyncQueryHandler and passes each finished cursor to the owning
 * adapter's activity through updateCursor.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

final class SongsQueryHandler extends AsyncQueryHandler {
    
    final SongsListAdapter owner;
    
    SongsQueryHandler(final SongsListAdapter owner, final ContentResolver resolver) {
        
        super(resolver);
        
        this.owner = owner;
    }
    
    @Override
    protected final void onQueryComplete(final int token, final Object cookie, final Cursor cursor) {
        
        // token and cookie are ignored, so every completed query replaces the activity's cursor in
        // the same way.
        owner.activity.updateCursor(cursor);
    }
}
