/*
 * Click handler that OptionPanel attaches to its close view when the popup is created; a tap
 * dismisses that panel.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

final class CloseClickListener
    implements android.view.View.OnClickListener
{

    final OptionPanel panel;

    CloseClickListener(OptionPanel optionpanel)
    {
        panel = optionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        panel.dismiss();
    }
}
