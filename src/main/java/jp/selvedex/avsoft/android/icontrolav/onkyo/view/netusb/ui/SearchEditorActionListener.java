package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.KeyEvent;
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
        // 6 is EditorInfo.IME_ACTION_DONE. Other actions return false, so the default handling
        // still runs.
        if(i == 6)
        {
            owner.hideSoftKeyboard();
            flag = true;
        }
        return flag;
    }

    final NetUsbListScreen owner;
}
