package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

/**
 * Runnable that clears pending[2] on the activity class and touches nothing else.
 */
final class ResetFlag2Task
    implements Runnable
{

    final ListeningModeActivity activity;

    ResetFlag2Task(ListeningModeActivity listeningmodeactivity)
    {
        activity = listeningmodeactivity;
    }

    @Override
    public final void run()
    {
        ListeningModeActivity.pending[2] = false;
    }
}
