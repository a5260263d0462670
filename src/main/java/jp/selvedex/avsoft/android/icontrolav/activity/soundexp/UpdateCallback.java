package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * The check that runs with the physics simulation, every 200 ms: it asks the receiver nothing
 * (the items follow its reports through their listeners), and redraws the list's rows from the
 * items, whose values the reports have moved.
 */
final class UpdateCallback implements Runnable {
    final SoundExpActivity activity;

    UpdateCallback(SoundExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.listAdapter != null) activity.listAdapter.notifyDataSetChanged();
    }
}
