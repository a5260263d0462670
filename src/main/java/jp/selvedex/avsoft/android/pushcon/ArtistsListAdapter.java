package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.R;

/**
 * Class is responsible for displaying the artist names in the list.
 */
final class ArtistsListAdapter extends SimpleCursorAdapter
{
    private final Context context;
    private final Cursor cursor;
    
    final ArtistsListActivity artistsActivity;
   

    public ArtistsListAdapter(ArtistsListActivity activity, Context ctx, Cursor c, String[] from, int[] to)
    {
        // Layout 0 goes to the superclass because getView inflates its own row layout and never
        // calls the superclass.
        super(ctx, 0, c, from, to); //--- pass invalid layout ---
        this.artistsActivity = activity;
        context = ctx;
        cursor = c;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        if (view == null)
        {
            //--- get a new view ---
           view = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.listRow, parent, false);
        }
        
      //--- bind the view to the artist name ---
        //This means it updates the list to the current position for the textView to bind to the data in the current position
        cursor.moveToPosition(position);
        // Entries exist only for positions that have been displayed. A non-numeric _id throws
        // NumberFormatException.
        artistsActivity.artistIds.put(position, Integer.parseInt(cursor.getString(cursor.getColumnIndex("_id")))); //Store artist id for the item at this position
        final String artistName = cursor.getString(cursor.getColumnIndex("name"));
          
        //Set the text properties
        final TextView artistNameView = (TextView)view.findViewById(R.id.nameText);
        artistNameView.setVisibility(View.VISIBLE);
        artistNameView.setText(artistName);
        
        return view;
    }
}
