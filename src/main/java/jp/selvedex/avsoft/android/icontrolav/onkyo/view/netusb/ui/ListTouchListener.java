/*
 * Intercepts touches on the NetUsbListScreen list so that a tap made while the search field has
 * focus only closes the keyboard. touchActive marks such a gesture from its down event to its up
 * event, so the list never treats it as a tap.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.MotionEvent;
import android.view.View;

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
        int action = motionevent.getAction();
        if(action == MotionEvent.ACTION_DOWN)
        {
            // Each new gesture starts unmarked; it is marked only when the search field had focus
            // at the down event.
            owner.touchActive = false;
            if(owner.searchEdit != null && owner.searchEdit.hasFocus())
            {
                owner.dismissKeyboard();
                owner.touchActive = true;
                return true;
            }
        }
        if((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && action == MotionEvent.ACTION_CANCEL)
            owner.ignoreClick = false;
        if(!owner.touchActive)
            return false;
        // consume the rest of a gesture that only closed the keyboard
        if(action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_OUTSIDE)
            return true;
        if(action == MotionEvent.ACTION_UP)
        {
            owner.touchActive = false;
            return true;
        }
        return false;
    }

    final NetUsbListScreen owner;
}
