/*
 * Carries one scroll distance pair from TapScrollListener and, when run, passes both values
 * unchanged to the model's moveView.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class ScrollTask implements Runnable {
    ScrollTask(TapScrollListener tapScrollListener, float dx, float dy) {
        this.owner = tapScrollListener;
        this.dx = dx;
        this.dy = dy;
    }

    private final float dx;
    private final float dy;
    final TapScrollListener owner;

    @Override
    public final void run() {
        owner.view.model.moveView(dx, dy);
    }
}
