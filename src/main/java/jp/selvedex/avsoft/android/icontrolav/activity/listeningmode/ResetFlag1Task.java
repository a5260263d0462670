package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

/**
 * Runnable that clears pending[1] on the activity class and touches nothing else.
 */
final class ResetFlag1Task
    implements Runnable
{

    final ListeningModeActivity activity;

    ResetFlag1Task(ListeningModeActivity listeningmodeactivity)
    {
        activity = listeningmodeactivity;
    }

    @Override
    public final void run()
    {
        ListeningModeActivity.pending[1] = false;
    }
}
