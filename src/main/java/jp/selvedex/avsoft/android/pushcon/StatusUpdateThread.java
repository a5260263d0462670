/*
 * Calls the screen's volumeUp once per second while keyHeld stays true; an interrupt only cuts the
 * current sleep short, and the loop then checks the flag again.
 */
package jp.selvedex.avsoft.android.pushcon;

final class StatusUpdateThread extends Thread {
    final NowPlaying nowPlaying;

    StatusUpdateThread(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void run() {
        while(nowPlaying.keyHeld) {
        	nowPlaying.volumeUp();
            try {
                sleep(1000);

            }catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
