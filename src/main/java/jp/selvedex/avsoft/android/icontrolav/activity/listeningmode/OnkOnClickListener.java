/*
 * Click handler that OnkOptionPanel attaches to the second item of its center-spread group,
 * labelled "ON". It does not dismiss the panel; the panel is only held as a field.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;

final class OnkOnClickListener
    implements android.view.View.OnClickListener
{

    final OnkOptionPanel panel;

    OnkOnClickListener(OnkOptionPanel onkoptionpanel)
    {
        panel = onkoptionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        // Sends center spread ON through the ListeningModeOnkActivity.getSession() accessor.
        ListeningModeOnkActivity.getSession().setEffectiveness(Effectiveness.ON);
    }
}
