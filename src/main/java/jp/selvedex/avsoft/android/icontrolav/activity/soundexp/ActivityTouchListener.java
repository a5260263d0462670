package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ActivityTouchListener implements ScreenTouchListener {
    final SoundExpActivity activity;
    private final Runnable longPressRunnable = new LongPressRunnable(this);
    
    ActivityTouchListener(SoundExpActivity owner) { activity = owner; }
    
    @Override
    public final void onTouch(SoundExpViewBase view, Screen screen, TouchEvent event, ItemRenderer item) {
        if (view.isItemMode(screen)) {
            final ControlBase survivor = (ControlBase)view.getSelectedItem().getLayout().getFirstPart();
            // Every touch cancels a pending long press before it is handled.
            activity.getHandler().removeCallbacks(longPressRunnable);
            // Action 1 on empty space leaves item mode, and on an item it arms a long press
            // after 500 ms; other actions click the touched control or the selected one.
            switch (event.getAction()) {
            default:
                ControlBase selected;
                if (item != null && item instanceof ControlBase) selected = (ControlBase)item;
                else selected = survivor;
                activity.onItemClick(selected, survivor == selected);
                break;
            case 1: 
                if (item == null) {
                    activity.resetItemRenderer(null);
                    activity.showPhysicsPage();
                    view.endActiveMode();
                } else activity.getHandler().postDelayed(longPressRunnable, 500L);
                break;
            }
        } else {
            // Outside item mode only touches on empty space count: action 0 resumes the view, action 1
            // pauses it and shows the physics page.
            if (item == null) {
                activity.resetItemRenderer(null);
                switch (event.getAction()) {
                case 0:
                    view.resume();
                    break;
                case 1:
                    view.pause();
                    activity.resetItemRenderer(null);
                    activity.showPhysicsPage();
                    break;
                }
            }
        }
    }
}
