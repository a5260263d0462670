/*
 * Click handler for the "Legacy" item of the OptionPanel rendering-mode group. A tap sends
 * Toggle.ON through the ListeningModeActivity session.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.Toggle;

final class LegacyClickListener
    implements android.view.View.OnClickListener
{

    final OptionPanel panel;

    LegacyClickListener(OptionPanel optionpanel)
    {
        panel = optionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        ListeningModeActivity.getSession().sendToggle(Toggle.ON);
    }
}
