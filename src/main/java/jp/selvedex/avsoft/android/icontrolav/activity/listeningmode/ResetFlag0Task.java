package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

/**
 * Runnable that clears pending[0] on the activity class and touches nothing else.
 */
final class ResetFlag0Task
    implements Runnable
{

    final ListeningModeActivity activity;

    ResetFlag0Task(ListeningModeActivity listeningmodeactivity)
    {
        activity = listeningmodeactivity;
    }

    @Override
    public final void run()
    {
        ListeningModeActivity.pending[0] = false;
    }
}
