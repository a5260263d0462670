/*
 * Drives a SliderView drag. A press inside the painter's area locks the view and stops the parent
 * from intercepting. Moves while locked go to SliderView.handleTouch. Release or cancel unlocks
 * the view, copies the painter's value to it and notifies the listener. The view's locked flag is
 * the state shared across events.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

final class SliderTouchListener implements View.OnTouchListener
{
    final SliderView view;
    
    SliderTouchListener(SliderView view)
    {
        this.view = view;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the painter leaves the view unlocked, so the following moves and
                // release are ignored.
                if(this.view.painter.contains(event.getX(), event.getY())) {
                    this.view.locked = true;
                    ViewParent parent = this.view.getParent();
                    if(parent != null) {
                        // Keeps a scrolling parent from taking over the gesture mid-drag.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(this.view.locked) {
                    SliderView.handleTouch(this.view, event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(this.view.locked) {
                    ViewParent parent = this.view.getParent();
                    if(parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    this.view.locked = false;
                    // The painter's value is copied to the view before notifying, so
                    // notifyListener receives the committed value.
                    this.view.setValue(this.view.painter.getValue());
                    this.view.notifyListener(this.view.value);
                }
                break;
        }
        // Returning true consumes every event, including presses outside the painter, so the
        // view's own touch handling does not see them.
        return true;
    }
}
