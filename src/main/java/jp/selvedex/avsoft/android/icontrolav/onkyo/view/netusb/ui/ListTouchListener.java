package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch that starts while the search field has focus only closes the keyboard. The whole gesture
 * is consumed so that no item is clicked.
 */
final class ListTouchListener
    implements android.view.View.OnTouchListener
{

    ListTouchListener(NetUsbListScreen netusblistscreen)
    {
        super();
        owner = netusblistscreen;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Actions: 0 down, 1 up, 2 move, 3 cancel, 4 outside.
        int i = motionevent.getAction();
        if(i == 0)
        {
            owner.touchActive = false;
            if(owner.searchEdit != null && owner.searchEdit.hasFocus())
            {
                owner.dismissKeyboard();
                owner.touchActive = true;
                // Consuming the down event keeps the list from starting a click or scroll.
                return true;
            }
        }
        if((i == 1 || i == 3) && i == 3)
            owner.ignoreClick = false;
        if(!owner.touchActive)
            return false;
        // consume the rest of a gesture that only closed the keyboard
        if(i == 2 || i == 4)
            return true;
        if(i == 1)
        {
            // The up event ends the consumed gesture, and the next down is handled normally.
            owner.touchActive = false;
            return true;
        }
        return false;
    }

    final NetUsbListScreen owner;
}
