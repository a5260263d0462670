package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

/**
 * Runnable that clears pending[3] on the activity class and touches nothing else.
 */
final class ResetFlag3Task
    implements Runnable
{

    final ListeningModeActivity activity;

    ResetFlag3Task(ListeningModeActivity listeningmodeactivity)
    {
        activity = listeningmodeactivity;
    }

    @Override
    public final void run()
    {
        ListeningModeActivity.pending[3] = false;
    }
}
