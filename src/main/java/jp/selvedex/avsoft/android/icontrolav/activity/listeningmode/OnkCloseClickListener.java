/*
 * Click handler that OnkOptionPanel attaches to its close view. A tap dismisses that panel.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

final class OnkCloseClickListener
    implements android.view.View.OnClickListener
{

    final OnkOptionPanel panel;

    OnkCloseClickListener(OnkOptionPanel onkoptionpanel)
    {
        panel = onkoptionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        panel.dismiss();
    }
}
