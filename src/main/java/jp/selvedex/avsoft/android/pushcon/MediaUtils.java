package jp.selvedex.avsoft.android.pushcon;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Formatter;
import java.util.Locale;

import jp.selvedex.avsoft.android.R;

/**
 * Utility for media such as querying content, title, media etc 
 */
public final class MediaUtils {
    
    /**
     * The builder, formatter and argument array are shared statics. formatDuration must be called
     * from one thread at a time.
     */
    private static StringBuilder formatBuilder = new StringBuilder();
    private static Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    private static final Object[] formatArgs = new Object[5];
    public static String[] songProjection = {"_id", "title", "artist", "album", "track", "_data", "duration"};
    public static String[] songDetailProjection = {"title", "artist", "album", "duration"};
    public static String[] artistProjection = {"_id", "artist"};
    public static String[] albumArtistProjection = {"_id", "album", "artist"};
    public static int[] titleViewIds = {R.id.titleText};
    public static String[] nameProjection = {"_id", "name"};
    public static int[] songDetailViewIds = {R.id.songTitle, R.id.songArtist, R.id.songAlbum, R.id.songDuration};
    public static int[] genreViewIds = {R.id.genreName};
    public static int[] artistViewIds = {R.id.artistName};
    public static String[] genreNameProjection = {"_id", "name", "name"};
    public static String[] nameOnlyProjection = {"name"};
    public static int[] nameViewIds = {R.id.nameText};
    
   
    /**
     * Query the content provider
     * 
     * @param context
     * @param uri
     * @param projection
     * @param selection
     * @param selectionArgs
     * @param sortOrder
     * 
     * @return Cursor to the query result
     * */
    public static Cursor query(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    	
    	// May return null, when there is no resolver or the provider throws
    	// UnsupportedOperationException. Callers must handle null.
    	return queryQuietly(context, uri, projection, selection, selectionArgs, sortOrder);
    }
    
    /**
     * Utility for formatting duration.  Converts seconds to hours:minutes:seconds.
     * @param context
     * @param duration
     * @return String representation of the duration
     */
    public static String formatDuration(Context context, long duration){
        // Duration is in seconds. Values under 3600 use the short format.
        String durationformat = context.getString(duration < 3600 ? R.string.durationFormatShort : R.string.durationFormatLong);

        /* Build the format array */
        formatBuilder.setLength(0);
        Object[] timeArgs = formatArgs;
        // The format strings choose by index: hours, total minutes, minutes within the hour, total
        // seconds, seconds within the minute. Example: 3725 gives 1, 62, 2, 3725, 5.
        timeArgs[0] = duration / 3600;
        timeArgs[1] = duration / 60;
        timeArgs[2] = (duration / 60) % 60;
        timeArgs[3] = duration;
        timeArgs[4] = duration % 60;
        formatter.format(durationformat, timeArgs);

        return formatBuilder.toString();
    }
    
    /*
     * Call the content resolver query method,
     * ignoring and catching UnsupportedOperationException.
     */
    private static Cursor queryQuietly(Context context, Uri uri, String[] projection
        , String selection, String[] args, String sortBy) {
        try {
            ContentResolver resolver = context.getContentResolver();
            if (resolver == null) {
                return null;
            }
            return resolver.query(uri, projection, selection, args, sortBy);
        } catch (UnsupportedOperationException e) {
            return null;
        }     
    }
}
