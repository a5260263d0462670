/*
 * Carries a width and height captured at a surface change and writes them to the owning callback's
 * view when the handler runs it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

final class SurfaceSizeRunnable implements Runnable {
    final SurfaceCallback owner;
    /**
     * Captured at construction, so a later size change cannot alter what this instance writes.
     */
    private final int width;
    private final int height;

    SurfaceSizeRunnable(SurfaceCallback owner, int w, int h) {
        this.owner = owner;
        this.width = w;
        this.height = h;
    }

    @Override
    public final void run() {
        this.owner.view.width = width;
        this.owner.view.height = height;
    }
}
