/*
 * Marks the close button as pressed, hands albumSongIds to NowPlayingList under the map extra, and
 * slides over to that screen.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.view.View;

import jp.selvedex.avsoft.android.R;

/* Opens the now playing list and closes this screen */
final class NowPlayingListClickListener implements View.OnClickListener {
    final NowPlaying nowPlaying;

    NowPlayingListClickListener(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void onClick(View view) {
    	nowPlaying.closeButton.setImageResource(R.drawable.btn_close_pressed);
    	Intent intent = new Intent(nowPlaying.getApplicationContext(), NowPlayingList.class);
		intent.putExtra("map", nowPlaying.albumSongIds);
    	nowPlaying.startActivity(intent);
		// overridePendingTransition must come right after startActivity to apply to that
		// transition.
		nowPlaying.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    	nowPlaying.finish();
    }
}
