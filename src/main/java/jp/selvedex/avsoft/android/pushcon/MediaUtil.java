/*
 * Provides static helpers over the Android media store: queries, album art loading and caching,
 * and creating, renaming, deleting and filling playlists. Album art is read from the albumart
 * content URI by album id. loadAlbumArt decodes and resizes the art and also writes a JPEG copy,
 * scaled so its longer side is 160 pixels, to external storage, recording its path and size in
 * artPath and artSize. getAlbumArtDrawable decodes through loadScaledBitmap and caches one
 * Drawable per album id. The class also holds shared key strings and mutable static state, such as
 * audioIdsByPosition, that other screens read and write.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import jp.selvedex.avsoft.android.R;

final public class MediaUtil {
	
	private static String logTag = "Util";
	
	static String keyPlaylistId = "PLAY_LIST_ID";
	static String keyPlaylistTitle = "PLAY_LIST_TITLE";
	
	static int noPosition = -1;
	static int firstPosition = 1;
	
	static String keyArtistId = "ARTIST_ID";
	static String keyArtistName = "ARTIST_NAME";
	
	static String keyGenreId = "GENRE_ID";
	static String keyGenreName = "GENRE_NAME";
	
	static String keyAlbumId = "ALBUM_ID";
	static String keyAlbumListTitle = "ALBUM_LIST_TITLE";
	static String keyAlbumName = "ALBUM_NAME";
	
	// Path and size of the last album art image saved by loadAlbumArt
	static String artPath = null;
	static int artSize = 0;
	
	public static boolean isPendingRefresh = false;
	public static boolean openedFromNowPlaying = false;
	
	/**
	 * Maps a playback position to an audio id; this class never initializes it, and
	 * AlbumItemClickListener clears and refills it from position 0 upward.
	 */
	public static HashMap audioIdsByPosition;
	
	/**
     * performs a media query
     * 
     */
	public static Cursor queryMedia(final Context context, final Uri uri, final String[] projection, final String orderBy) {
		
        // Delegates to queryOrNull, so callers must handle a null cursor.
        return queryOrNull(context, uri, projection, orderBy);
	}
	
    /**
     * Returns the sampled and resized art, or null when the album has no art file, decoding fails
     * or closing the descriptor throws; along the way it rewrites artPath and artSize.
     */
    public static Bitmap loadAlbumArt(final Context context, final long albumId, final int albumArtWidth, final int albumArtHeight) {
    	
		final Uri myAlbumArtUri = Uri.parse("content://media/external/audio/albumart");
		
		final Uri uri = ContentUris.withAppendedId(myAlbumArtUri, albumId); 
    	
		final int width = albumArtWidth;
		final int height = albumArtHeight;
        
		Bitmap bitmap = null;

        if (uri != null) {
        	
        	final BitmapFactory.Options options = new BitmapFactory.Options();

        	// Start decoding of the album art image
        	
            ParcelFileDescriptor fd = null;
            
            try {
            	
            	  System.gc();
            	  
                  fd = context.getContentResolver().openFileDescriptor(uri, "r");
                  
                  // The first pass fills in only outWidth and outHeight and allocates no pixels.
                  options.inJustDecodeBounds = true;
                  
                  BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, options);
                  
                  // The height is checked against the first size argument, the width against the second
                  int scale = 1;
                  if (options.outHeight > width * 2 || options.outWidth > height * 2) {
                	  
                      // For width 100 and outHeight 800: 800 / 200 = 4, so the sample size is 4.
                      scale = (options.outHeight > width * 2 ? options.outHeight/(width * 2) : options.outWidth/(height * 2));
                  }
                  
		              // The division runs only when the dimension exceeds its divisor, so scale is
		              // at least 1.
		              options.inSampleSize = scale;
		              
		              // The second pass decodes pixels at the chosen sample size.
		              options.inJustDecodeBounds = false;
		              
		              bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, options);
		              
			              if(bitmap == null) { // decoding operation failed ...
			          		// A failed decode clears the recorded size and sets artPath to a fixed
			          		// marker string instead of a file path.
			          		artSize = 0;
			          		artPath = "imageurlnotfound";
			          	}
			              else {
			          		final int currentBitmapHeight = bitmap.getHeight();
			          		final int currentBitmapWidth = bitmap.getWidth();

			          		// Uses the smaller ratio so the longer side becomes 160; a bitmap 320
			          		// wide and 480 high gives ratios 0.5 and 0.333, uses 0.333, and yields
			          		// 106 by 160.
			          		final float scaleh = 160.0F / currentBitmapHeight;
			          		
			          		final float scalew = 160.0F / currentBitmapWidth;
			          		
			          		float scaleFactor = 0;
			          		
			          		if(scalew < scaleh) {
			          			scaleFactor = scalew;
			          		}
			          		else {
			          			scaleFactor = scaleh;
			          		}
			          		
			          		final Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, (int)(currentBitmapWidth * scaleFactor), (int)(currentBitmapHeight * scaleFactor), true);
			          		// save the scaled bitmap
			  				if(bitmap != null) {
			  					try{
			  						// The copy always goes to the same fixed file under external
			  						// storage, so each call overwrites the previous album's image.
			  						final String pathToCreate = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pioneer/";
			  						
			  							String fileName = pathToCreate + "pioneer2" + ".jpg"; 
			  							
			  							final File file = new File(pathToCreate);
	                            
	                            file.mkdirs();
	                            
	                            final File f = new File(file, "pioneer2.jpg");
	                            
	                            final FileOutputStream fos = new FileOutputStream(f);
	                            
	                            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	                            
	                            final int sizeInBytes = (int)f.length();

	                            if(newBitmap != null) {
	                              
	                                MediaUtil.artPath = fileName;
	                                MediaUtil.artSize = sizeInBytes;
	                            }
	                            
	                            fos.flush();
	                            fos.close();
	                            
			  					} catch (Exception ex) {
			  						
			  						// Any failure while writing clears both artPath and artSize,
			  						// so callers see no saved copy.
			  						Log.i("Exception in writing ", ""+ex.getMessage());
			  						MediaUtil.artPath = null;
			  						MediaUtil.artSize = 0;
			  					}   
			  				}
			              }
                  if (bitmap != null && (options.outWidth != height || options.outHeight != width)) {
                	  
                      final Bitmap tmp = Bitmap.createScaledBitmap(bitmap, width, height, true);
                      bitmap.recycle();
                      
                      bitmap = tmp;
                  }
                
            } catch (FileNotFoundException e) {
            	
                // bitmap stays null
            } finally {
            	
                if (fd != null) {
                	
                    try {
                    	
                        fd.close();
                        
                    } catch (IOException e) {
                    	
                        // A failed close discards any decoded bitmap and returns null.
                        return null;
                    }
                }
            }
        }

        if (bitmap != null) {
        	
            return bitmap;
        }
        
        return null;
    }
    
	/**
	 * Returns null when the context has no ContentResolver or the provider throws
	 * UnsupportedOperationException; the query applies no selection.
	 */
	private static Cursor queryOrNull(final Context context, final Uri uri, final String[] projection, final String orderBy) {
		
		Cursor c = null;
		
		try {
			
			final ContentResolver cr = context.getContentResolver();
			
			if (cr == null) {
				
				c = null;
				
			} else {
				
				c = cr.query(uri, projection, null, null, orderBy);
			}
			
		} catch (final UnsupportedOperationException e) {}
		
		return c;
	}

    /**
     * Keyed by the boxed Long album id; only get and put touch it, so entries stay for the life of
     * the class, and every access locks the map.
     */
    private static final HashMap drawableCache = new HashMap();

    /**
     * Shared by every loadScaledBitmap call, which is why callers decode while holding this
     * object's lock.
     */
    private static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    
    public static Drawable getAlbumArtDrawable(final Context context, final long albumId, final BitmapDrawable defaultMusicPlaceHolder, final int sizeInDp) {
    	
        // The placeholder is returned when nothing is cached and decoding yields no bitmap.
        Drawable drawable = defaultMusicPlaceHolder;
        
        Drawable cached = null;
        
        synchronized (drawableCache) {
            
            cached = (Drawable)drawableCache.get(albumId);
        }
        
        if (cached != null) {
            
            drawable = cached;
            
        } else {
            
            final Bitmap bitmap;
            
            synchronized (decodeOptions) {
                
                // Asks for a square of sizeInDp by sizeInDp, and the value is used unconverted as
                // a pixel size.
                bitmap = loadScaledBitmap(context, albumId, sizeInDp, sizeInDp);
            }
            
            if (bitmap != null) {
                
                drawable = new BitmapDrawable(context.getResources(), bitmap);
                
                synchronized (drawableCache) {
                    
                    // Two threads can decode the same album at once; checking again under the lock
                    // keeps the first stored drawable, so both callers return the same instance.
                    cached = (Drawable)drawableCache.get(albumId);
                    
                    if (cached == null) {
                        
                        drawableCache.put(albumId, drawable);
                        
                    } else {
                        
                        drawable = cached;
                    }
                }
            }
        }
        
        return drawable;
    }
    
    /**
     * Picks a power-of-two sample size from the image bounds, decodes, then rescales to w by h,
     * where w is one less than the requested width; returns null when the album has no art file.
     */
    private static Bitmap loadScaledBitmap(final Context context, final long imageId, final int width, final int height) {
        
        Bitmap bitmap = null;
        
        final int w = width - 1;
        
        final int h = height;
        
        final ContentResolver res = context.getContentResolver();
        
        final Uri uri = ContentUris.withAppendedId(albumArtUri, imageId);        
        if (uri != null) {
        	
            ParcelFileDescriptor fd = null;
            
            try {
            	
                fd = res.openFileDescriptor(uri, "r");
                
                decodeOptions.inJustDecodeBounds = false;
                
                BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, decodeOptions);
                
                int scale = 1;
                
                int wTest = decodeOptions.outWidth >> 0;
                int hTest = decodeOptions.outHeight >> 0;
                
                // Doubles the sample size while both halved sides still exceed the target: a 100
                // by 100 request (w 99, h 100) on an 800 by 600 image gives 400x300 at 2, 200x150
                // at 4 and 100x75 at 8, where the height no longer exceeds 100, so the sample size
                // is 8.
                while ((wTest > w) && (hTest > h)) {
                	
                    scale <<= 1;
                    wTest >>= 1;
                    hTest >>= 1;
                }
                
                decodeOptions.inSampleSize = scale;
                decodeOptions.inJustDecodeBounds = false;
               
                final Bitmap oldBitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, decodeOptions);
                // The source bitmap is recycled only when createScaledBitmap returned a different
                // object, so the returned bitmap is never one that was recycled.
                if ((oldBitmap != null) && 
                    ((decodeOptions.outWidth != w) || 
                     (decodeOptions.outHeight != h))) {
                	
                    bitmap = Bitmap.createScaledBitmap(oldBitmap, w, h, true);
                    if (bitmap != oldBitmap) {
                    	
                        oldBitmap.recycle();
                    }
                    
                } else {
                	
                    bitmap = oldBitmap;
                }

            } catch (FileNotFoundException e) {
            	
                // bitmap stays null
                
            } finally {
            	
                if (fd != null) {
                	
                    try {
                    	
                        fd.close();
                        
                    } catch (IOException e) {}
                }
            }
        }
        
        return bitmap;
    }
    
    private static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");

    /**
     * Reads the member with the highest play_order and inserts the audio id one place after it, so
     * a highest value of 7 gives 8; an empty playlist or a null cursor starts at 1. The same audio
     * id can be added more than once.
     */
    public static void addToPlaylist(final ContentResolver resolver, final int audioId, final long playlistId) {
    	
        final String[] cols = new String[] {"_id", "play_order"};
        
        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        
        Cursor cur = resolver.query(uri, cols, null, null, "play_order DESC ");

        int base = 1;
        
        if ((cur != null) && cur.moveToFirst()) {
        	
            final int playOrder = cur.getInt(cur.getColumnIndex("play_order"));
            
            base = playOrder + 1;
        }
        
        if (cur != null) {
        	
            cur.close();
            
            cur = null;
        }
        
        final ContentValues values = new ContentValues();
        
        values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, base);
        values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, audioId);
        
        resolver.insert(uri, values);
    }
    
    /**
     * Deletes one playlist member, then shows a toast.
     */
    public static void removeFromPlaylist(final Context context, final int audioId, final long playlistId) {
    	
        final ContentResolver res = context.getContentResolver();
        
        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        
        String[] ccols = new String[] {"count(*)"};
        Cursor cur = res.query(uri, ccols, null, null, null);
        if (cur != null) {
            cur.moveToFirst();
            cur.close();
        }
        
        // Matches Playlists.Members._ID, the member row's own id, against the audioId argument
        // written into the selection text.
        res.delete(uri, MediaStore.Audio.Playlists.Members._ID + " = " + audioId, null);
        
        Toast.makeText(context, R.string.removed_from_playlist, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Inserts a playlist with only NAME set; it does not check names, and callers can use
     * playlistExists or uniquePlaylistName first.
     */
    static void createPlaylist(final String name, final Context context) {
    	
        final ContentResolver res = context.getContentResolver();
        
        final ContentValues values = new ContentValues(1);
        
        values.put(MediaStore.Audio.Playlists.NAME, name);
        
        res.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
    }
    
    /**
     * Updates the playlist whose _ID equals id, which is passed as a bound selection argument; if
     * no playlist matches, nothing changes.
     */
    static void renamePlaylist(final String name, final String id, final Context context) {
    	
        final ContentResolver res = context.getContentResolver();
        
        final String where = MediaStore.Audio.Playlists._ID + "=?";
        
        final String[] wargs = new String[] {id};
        
        final ContentValues values = new ContentValues();
        
        values.put(MediaStore.Audio.Playlists.NAME, name);
        
        res.update(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values, where, wargs);
    }

    static void deletePlaylist(final String id, final Context context) {
    	
        final ContentResolver resolver = context.getContentResolver();
        
        final String where = MediaStore.Audio.Playlists._ID + "=?";
        
        final String[] whereArgs = new String[] {id};
        
        resolver.delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, where, whereArgs);
    }

    /**
     * Whether a playlist has this name, ignoring case and the given name's outer spaces.
     */
    static boolean playlistExists(final Context context, final String name) {
        boolean exists = false;
        final Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Audio.Playlists.NAME }, null, null, null);
        if (cursor != null) {
            // Stops at the first match; a null cursor counts as no match.
            while (!exists && cursor.moveToNext()) {
                exists = name.trim().equalsIgnoreCase(cursor.getString(0));
            }
            cursor.close();
        }
        return exists;
    }

    /**
     * The base name plus the first two-digit number that no playlist uses, e.g. "New playlist 02"
     * when "New playlist 01" exists.
     */
    static String uniquePlaylistName(final Context context, final String base) {
        int number = 1;
        // Each attempt scans every playlist name; past 99 the number simply widens, as %02d gives
        // "100".
        while (playlistExists(context, base + " " + String.format("%02d", number))) {
            number++;
        }
        return base + " " + String.format("%02d", number);
    }
}
