package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.MotionEvent;
import android.view.View;

final class DragTouchListener
    implements View.OnTouchListener
{
    final InputControlListView owner;

    DragTouchListener(InputControlListView parent)
    {
        owner = parent;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // During a drag every event is consumed so the list does not scroll itself. Only the
        // masked ACTION_MOVE moves the focus.
        boolean result = false;
        if (!owner.dragActive) {
            result = false;
        } else {
            if (MotionEvent.ACTION_MOVE == (event.getAction() & MotionEvent.ACTION_MASK)) {
                int x = (int)event.getX();
                int y = (int)event.getY();
                owner.updateDragTarget(x, y);
            }
            result = true;
        }
        return result;
    }
}
