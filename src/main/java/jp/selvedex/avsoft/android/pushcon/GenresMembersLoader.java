package jp.selvedex.avsoft.android.pushcon;

import java.util.HashMap;

/**
 * Adds each member of the selected genre to the playlist stored for the selected position.
 */
final class GenresMembersLoader implements Runnable 
{
	final GenresItemClickListener owner;
	private final HashMap positionMap;
	
	GenresMembersLoader(GenresItemClickListener passedScope, HashMap map)
	{
		owner = passedScope;
		positionMap = map;
	
	}
	
	@Override
	public final void run()
	{
		try
		{
			
			// Reads the shared activity fields on every pass, so they must not be reassigned until
			// the loop ends.
			for(int index = 0 ; index < owner.genresActivity.membersCursor.getCount() ; ++index)
			{
				owner.genresActivity.membersCursor.moveToPosition(index);
				owner.genresActivity.audioId = Integer.parseInt(owner.genresActivity.membersCursor.getString(owner.genresActivity.membersCursor.getColumnIndex("_id")));
				MediaUtil.addToPlaylist(
	                owner.genresActivity.contentResolver, owner.genresActivity.audioId, ((Integer)positionMap.get(owner.genresActivity.selectedPosition)).intValue());
			}
		}
		finally
		{
			// Closes the cursor even if adding a member throws.
			owner.genresActivity.membersCursor.close();
		}
	}
	
	
}
