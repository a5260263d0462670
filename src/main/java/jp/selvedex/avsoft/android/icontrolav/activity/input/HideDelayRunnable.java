/*
 * InputPage posts this ten seconds after reporting itself hidden; running it reports the page
 * shown again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class HideDelayRunnable implements Runnable {
    final InputPage page;

    HideDelayRunnable(InputPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.setVisibleWithAutoHide(true);
    }
}
