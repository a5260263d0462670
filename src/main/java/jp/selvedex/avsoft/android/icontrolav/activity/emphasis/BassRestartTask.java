/*
 * Calls update on every entry of the bass view's layers2. For the layer classes shown, update
 * recycles each cached bitmap, so the next draw decodes it again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class BassRestartTask implements Runnable {
    final EmphasisViewBass bass;

    BassRestartTask(EmphasisViewBass b) {
        bass = b;
    }

    @Override
    public final void run() {
        for (int i = 0; i < bass.layers2.length; i++) {
            bass.layers2[i].update();
        }
    }
}
