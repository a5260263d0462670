/*
 * Empties the search field, which also fires SearchTextWatcher, then sets the filter to null so
 * the full list shows, and hides the keyboard.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;

final class SearchClearClickListener
    implements View.OnClickListener
{

    SearchClearClickListener(NetUsbListScreen netusblistscreen)
    {
        super();
        owner = netusblistscreen;
    }

    public final void onClick(View view)
    {
        owner.searchEdit.setText("");
        owner.adapter.setFilterText(null);
        owner.hideSoftKeyboard();
    }

    final NetUsbListScreen owner;
}
