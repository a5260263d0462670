/*
 * Click handler that OnkOptionPanel attaches to the first item of its center-spread group,
 * labelled "OFF". It does not dismiss the panel; the panel is only held as a field.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;

final class OnkOffClickListener
    implements android.view.View.OnClickListener
{

    final OnkOptionPanel panel;

    OnkOffClickListener(OnkOptionPanel onkoptionpanel)
    {
        panel = onkoptionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        // Sends center spread OFF through the ListeningModeOnkActivity.getSession() accessor.
        ListeningModeOnkActivity.getSession().setEffectiveness(Effectiveness.OFF);
    }
}
