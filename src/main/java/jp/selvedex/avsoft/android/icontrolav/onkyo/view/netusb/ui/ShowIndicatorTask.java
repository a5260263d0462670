package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

/**
 * Shows the busy indicator of NetTopPage; 0 is View.VISIBLE.
 */
final class ShowIndicatorTask implements Runnable {

    final ServiceItemClickListener owner;

    ShowIndicatorTask(ServiceItemClickListener serviceitemclicklistener) {
        super();
        owner = serviceitemclicklistener;
    }

    public final void run() {
        owner.owner.indicatorView.setVisibility(0);
    }
}
