/*
 * Calls the screen's volumeDown once per second while keyHeld stays true; an interrupt only cuts
 * the current sleep short, and the loop then checks the flag again.
 */
package jp.selvedex.avsoft.android.pushcon;

final class TimeUpdateThread extends Thread {
    final NowPlaying nowPlaying;

    TimeUpdateThread(NowPlaying nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final void run() {
        while(nowPlaying.keyHeld) {
        	nowPlaying.volumeDown();
            try {
                sleep(1000);

            }catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
