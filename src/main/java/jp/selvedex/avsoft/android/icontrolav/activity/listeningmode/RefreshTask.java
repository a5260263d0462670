package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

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
        // Refreshes through the static controller accessor.
        ListeningModeOnkActivity.getAvrController().refresh();
    }
}
