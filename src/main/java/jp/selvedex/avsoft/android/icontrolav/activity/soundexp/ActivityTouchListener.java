package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.MotionEvent;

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
            // Up on empty space leaves item mode, and on an item it arms a long press
            // after 500 ms; other actions click the touched control or the selected one.
            switch (event.getAction()) {
            default:
                ControlBase selected;
                if (item != null && item instanceof ControlBase) selected = (ControlBase)item;
                else selected = survivor;
                activity.onItemClick(selected, survivor == selected);
                break;
            case MotionEvent.ACTION_UP: 
                if (item == null) {
                    activity.resetItemRenderer(null);
                    activity.showPhysicsPage();
                    view.endActiveMode();
                } else activity.getHandler().postDelayed(longPressRunnable, 500L);
                break;
            }
        } else {
            // Outside item mode only touches on empty space count: down resumes the view, up
            // pauses it and shows the physics page.
            if (item == null) {
                activity.resetItemRenderer(null);
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.resume();
                    break;
                case MotionEvent.ACTION_UP:
                    view.pause();
                    activity.resetItemRenderer(null);
                    activity.showPhysicsPage();
                    break;
                }
            }
        }
    }
}
