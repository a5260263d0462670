/*
 * Timer callback for a description session; when the 15-second CountdownTimer runs out, it posts a
 * TimeoutTask through the DescriptionLoader.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import jp.selvedex.avsoft.android.icontrolav.common.TimerCallback;

final class TimeoutHandler implements TimerCallback
{
    final DescriptionThread owner;

    TimeoutHandler(DescriptionThread owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onFinished()
    {
        this.owner.owner.postTask(new TimeoutTask(this));
    }
}
