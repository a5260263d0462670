/*
 * Click handler for the "OFF" item of the OptionPanel center-spread group. A tap sets
 * Effectiveness.OFF on the ListeningModeActivity session and does not dismiss the panel.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;

final class OffClickListener
    implements android.view.View.OnClickListener
{

    final OptionPanel panel;

    OffClickListener(OptionPanel optionpanel)
    {
        panel = optionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        ListeningModeActivity.getSession().setEffectiveness(Effectiveness.OFF);
    }
}
