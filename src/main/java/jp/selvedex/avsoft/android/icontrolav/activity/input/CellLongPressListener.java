package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.MotionEvent;
import android.view.View;

final class CellLongPressListener extends android.view.GestureDetector.SimpleOnGestureListener
{

    @Override
    public final void onLongPress(MotionEvent motionevent)
    {
        // Acts only when the list view exists and long press is enabled. The button's pressed
        // state is cleared only when startDrag reports that a drag started.
        if(owner.owner.listView != null && owner.owner.getRegistry().isLongPressEnabled() && InputControlListView.startDrag(owner.owner, position, view, motionevent))
            view2.setPressed(false);
    }

    final InputControlListAdapter owner;
    private final int position;
    private final View view;
    private final View view2;

    CellLongPressListener(InputControlListAdapter inputcontrollistadapter, int i, View view1, View view2)
    {
        owner = inputcontrollistadapter;
        position = i;
        view = view1;
        this.view2 = view2;
    }
}
