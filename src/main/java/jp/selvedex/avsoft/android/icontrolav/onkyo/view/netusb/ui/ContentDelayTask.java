/*
 * Runs after the content tap delay: it frees timer id 0 and shows the indicator only if no update
 * has cleared refreshPending in the meantime.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;

final class ContentDelayTask
    implements Runnable
{

    ContentDelayTask(ContentClickListener contentclicklistener)
    {
        super();
        owner = contentclicklistener;
    }

    public final void run()
    {
        owner.owner.delayedRunner.cancel(0);
        if(owner.owner.refreshPending)
            owner.owner.indicatorView.setVisibility(View.VISIBLE);
    }

    final ContentClickListener owner;
}
