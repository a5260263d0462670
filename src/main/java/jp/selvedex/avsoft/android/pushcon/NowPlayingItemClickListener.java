/*
 * Handles a tap on a song row of the now-playing list and switches to the NowPlaying screen. It
 * records the tapped position on the list and reads the song id stored for it. It starts
 * NowPlaying with the position, that id and the whole id map as extras, after clearing
 * restartOnStop, setting openedFromNowPlaying and writing a marker to the default shared
 * preferences.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import jp.selvedex.avsoft.android.R;

final class NowPlayingItemClickListener implements AdapterView.OnItemClickListener
{
    final NowPlayingList playingList;
    
    /**
     * Constructor
     */
    private NowPlayingItemClickListener(final NowPlayingList playingList)
    {
        this.playingList = playingList;
    }
    
    /**
     * The byte argument is not read; this constructor only delegates to the private one.
     */
    NowPlayingItemClickListener(final NowPlayingList playingList, final byte ignored)
    {
        this(playingList);
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id)
    {
        NowPlayingList.restartOnStop = false;
        int posId = 0;
        playingList.position = position;
        try
        {
            if (playingList.position == position)
            {
                // A position with no stored id gives null, and its unboxing throws; the catch
                // below only prints the trace, so no activity is started.
                posId = (Integer)playingList.selectedSongIds.get(position);
                Intent intent = new Intent(playingList, NowPlaying.class);
                intent.putExtra("position", playingList.position);
                intent.putExtra("posid", (long)posId);
                intent.putExtra("map", playingList.selectedSongIds);
                MediaUtil.openedFromNowPlaying = true;
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(playingList);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("pushcon_kill", "playinglist");
                editor.commit();
                // start now playing activity
                playingList.startActivity(intent);
                playingList.overridePendingTransition(R.anim.screen_transition, R.anim.screen_transition);
                // The list activity finishes right after starting NowPlaying, with the same
                // transition animation used for both directions.
                playingList.finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
