package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;

/**
 * Ends the lock that ServiceItemClickListener set: it turns the list back on and hides the
 * indicator.
 */
final class HideIndicatorTask implements Runnable {

    final ServiceItemClickListener owner;

    HideIndicatorTask(ServiceItemClickListener serviceitemclicklistener) {
        super();
        owner = serviceitemclicklistener;
    }

    public final void run() {
        owner.owner.listView.setEnabled(true);
        owner.owner.indicatorView.setVisibility(View.GONE);
    }
}
