/*
 * Click handler that shows the ListeningModeActivity option panel just below the tapped view,
 * passing 20 to showBelow. The optionPanel field is read at click time.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import android.view.View;

final class ListeningModeClickListener
    implements android.view.View.OnClickListener
{

    final ListeningModeActivity activity;

    ListeningModeClickListener(ListeningModeActivity listeningmodeactivity)
    {
        activity = listeningmodeactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.optionPanel.showBelow(view, 20);
    }
}
