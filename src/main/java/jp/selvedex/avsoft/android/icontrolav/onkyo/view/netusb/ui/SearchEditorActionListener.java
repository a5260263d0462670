/*
 * Closes the NetUsbListScreen soft keyboard when the search field sends the Done action and
 * reports that action as handled; the search itself runs as the text changes, through
 * SearchTextWatcher.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener
    implements TextView.OnEditorActionListener
{

    SearchEditorActionListener(NetUsbListScreen netusblistscreen)
    {
        super();
        owner = netusblistscreen;
    }

    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        boolean flag = false;
        // Other actions return false, so the default handling still runs.
        if(i == EditorInfo.IME_ACTION_DONE)
        {
            owner.hideSoftKeyboard();
            flag = true;
        }
        return flag;
    }

    final NetUsbListScreen owner;
}
