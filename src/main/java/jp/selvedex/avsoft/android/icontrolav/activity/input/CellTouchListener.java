/*
 * Feeds each touch on a cell button to its gesture detector, so a long press can start a drag.
 * While a drag is active, it reports the touch point to the list view as the drag target and
 * consumes the event.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class CellTouchListener implements android.view.View.OnTouchListener
{

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if(owner.owner.listView != null)
        {
            boolean flag = false;
            gesturedetector.onTouchEvent(motionevent);
            if(owner.owner.dragActive)
            {
                // Y is capped at the cell height and shifted by the cell top into list
                // coordinates: a cell with top 200 and height 80, touched at y 500, gives 280.
                owner.owner.updateDragTarget((int)motionevent.getX(), (int)((float)view1.getTop() + Math.min(motionevent.getY(), view1.getHeight())));
                flag = true;
            }
            return flag;
        } else
        {
            return false;
        }
    }

    final InputControlListAdapter owner;
    private final GestureDetector gesturedetector;
    private final View view1;

    CellTouchListener(InputControlListAdapter inputcontrollistadapter, GestureDetector gesturedetector, View view)
    {
        owner = inputcontrollistadapter;
        this.gesturedetector = gesturedetector;
        view1 = view;
    }
}
