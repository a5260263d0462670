package jp.selvedex.avsoft.android.pushcon;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.HashMap;

/**
 * Adds each member of the selected genre to the playlist stored for the selected position.
 */
final class GenresMembersLoader implements Runnable 
{
	final GenresItemClickListener owner;
	private final HashMap positionMap;
	// Taken from the activity at the tap, as a later tap reassigns its fields while this runs.
	private final Cursor membersCursor;
	private final ContentResolver contentResolver;
	private final int selectedPosition;
	
	GenresMembersLoader(GenresItemClickListener passedScope, HashMap map)
	{
		owner = passedScope;
		positionMap = map;
		membersCursor = owner.genresActivity.membersCursor;
		contentResolver = owner.genresActivity.contentResolver;
		selectedPosition = owner.genresActivity.selectedPosition;
	}
	
	@Override
	public final void run()
	{
		try
		{
			
			for(int index = 0 ; index < membersCursor.getCount() ; ++index)
			{
				membersCursor.moveToPosition(index);
				final int audioId = Integer.parseInt(membersCursor.getString(membersCursor.getColumnIndex("_id")));
				MediaUtil.addToPlaylist(
	                contentResolver, audioId, ((Integer)positionMap.get(selectedPosition)).intValue());
			}
		}
		finally
		{
			// Closes the cursor even if adding a member throws.
			membersCursor.close();
		}
	}
	
	
}
