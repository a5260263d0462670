package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class LongPressRunnable implements Runnable {
    final ActivityTouchListener owner;
    
    LongPressRunnable(ActivityTouchListener listener) { owner = listener; }

    @Override
    public final void run() {
        // Runs 500 ms after the touch unless cancelled, and clicks the selected control as a
        // repeat click.
        final ControlBase survivor = (ControlBase)owner.activity.getPhysicsView().getSelectedItem().getLayout().getFirstPart();
        owner.activity.onItemClick(survivor, true);
    }
}
