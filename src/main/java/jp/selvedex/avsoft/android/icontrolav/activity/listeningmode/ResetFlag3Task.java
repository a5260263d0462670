package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

/**
 * Runnable that clears busyFlags[3] on the activity class and touches nothing else.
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
        ListeningModeActivity.busyFlags[3] = false;
    }
}
