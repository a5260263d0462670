/*
 * Runnable that makes one requestSource call on the shared CommandManager instance each time it
 * runs. It keeps the activity it was built with but passes nothing from it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class RefreshTask
    implements Runnable
{

    final ListeningModeOnkActivity activity;

    RefreshTask(ListeningModeOnkActivity listeningmodeonkactivity)
    {
        activity = listeningmodeonkactivity;
    }

    @Override
    public final void run()
    {
        // Asks the listening mode again.
        CommandManager.getInstance().requestSource();
    }
}
