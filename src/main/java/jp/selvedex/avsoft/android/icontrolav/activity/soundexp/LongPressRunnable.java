package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class LongPressRunnable implements Runnable {
    final ActivityTouchListener owner;
    
    LongPressRunnable(ActivityTouchListener listener) { owner = listener; }

    @Override
    public final void run() {
        // Runs 500 ms after the touch unless cancelled, and clicks the selected item's current
        // part, the one that touch was on (the group's last hit), as a repeat click.
        final LayoutGroup group = owner.activity.getPhysicsView().getSelectedItem().getLayout();
        owner.activity.onItemClick((ControlBase)group.parts[group.lastHit], true);
    }
}
