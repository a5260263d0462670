/*
 * Carries one tap position, with y already measured from the bottom edge, and passes it to the
 * model's pickAt when run.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class TapTask implements Runnable {
    TapTask(TapScrollListener tapScrollListener, float x, float y) {
        this.owner = tapScrollListener;
        this.x = x;
        this.y = y;
    }

    private final float x;
    private final float y;
    final TapScrollListener owner;

    @Override
    public final void run() {
        owner.view.model.pickAt(x, y);
    }
}
