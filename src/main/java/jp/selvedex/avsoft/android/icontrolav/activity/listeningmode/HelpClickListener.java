/*
 * Click handler that opens the ListeningModeOnkActivity option panel below the tapped view,
 * passing 20 to showBelow. It reads activity.optionPanel at click time.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

final class HelpClickListener
    implements android.view.View.OnClickListener
{

    final ListeningModeOnkActivity activity;

    HelpClickListener(ListeningModeOnkActivity listeningmodeonkactivity)
    {
        activity = listeningmodeonkactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.optionPanel.showBelow(view, 20);
    }
}
