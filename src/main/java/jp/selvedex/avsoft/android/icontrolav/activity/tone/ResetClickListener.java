package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import android.view.View;

final class ResetClickListener
        implements View.OnClickListener {
    final ToneBalanceActivity activity;

    ResetClickListener(ToneBalanceActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is ignored and the balance screen always opens.
     */
    @Override
    public final void onClick(View view) {
        ToneBalanceActivity.openBalanceScreen(this.activity);
    }
}
