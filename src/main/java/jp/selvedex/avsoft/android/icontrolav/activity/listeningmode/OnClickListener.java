/*
 * Handler for the "ON" item of the OptionPanel center-spread group, which sets Effectiveness.ON on
 * the session.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;

/**
 * This class's simple name hides Android's nested interface, so the implements clause has to spell
 * that interface out in full.
 */
final class OnClickListener
    implements android.view.View.OnClickListener
{

    final OptionPanel panel;

    OnClickListener(OptionPanel optionpanel)
    {
        panel = optionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        ListeningModeActivity.getSession().setEffectiveness(Effectiveness.ON);
    }
}
