/*
 * Passes its EmphasisActivity to the static applyTiltLevel each time it runs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class HoldTimeoutTask implements Runnable {

    final EmphasisActivity ea;

    HoldTimeoutTask(EmphasisActivity a) {
        ea = a;
    }

    @Override
    public final void run() {
        EmphasisActivity.applyTiltLevel(ea);
    }
}
