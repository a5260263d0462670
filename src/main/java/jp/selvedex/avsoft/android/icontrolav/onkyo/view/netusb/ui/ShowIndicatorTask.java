package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;

/**
 * Shows the busy indicator of NetTopPage.
 */
final class ShowIndicatorTask implements Runnable {

    final ServiceItemClickListener owner;

    ShowIndicatorTask(ServiceItemClickListener serviceitemclicklistener) {
        super();
        owner = serviceitemclicklistener;
    }

    /**
     * Runs on timer id 0 after the 1.5 second delay set by ServiceItemClickListener; it only shows
     * the indicator, and HideIndicatorTask later hides it.
     */
    public final void run() {
        owner.owner.indicatorView.setVisibility(View.VISIBLE);
    }
}
