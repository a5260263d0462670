/*
 * Click handler for the "Object" item of the OptionPanel rendering-mode group. A tap sends
 * Toggle.OFF through the ListeningModeActivity session and does not dismiss the panel.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.Toggle;

final class ObjectClickListener
    implements android.view.View.OnClickListener
{

    final OptionPanel panel;

    ObjectClickListener(OptionPanel optionpanel)
    {
        panel = optionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        ListeningModeActivity.getSession().sendToggle(Toggle.OFF);
    }
}
