/*
 * Filters the NetUsbListScreen list as the search text changes, using the whole text after each
 * edit; the other two callbacks do nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher
    implements TextWatcher
{

    SearchTextWatcher(NetUsbListScreen netusblistscreen)
    {
        super();
        owner = netusblistscreen;
    }

    public final void afterTextChanged(Editable editable)
    {
        owner.adapter.setFilterText(owner.searchEdit.getText().toString());
        // The clear button follows the filter the adapter stored, not the raw text, and shows only
        // while getFilterText returns non-null.
        owner.cancelButton.setVisibility(owner.adapter.getFilterText() != null ? View.VISIBLE : View.GONE);
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final NetUsbListScreen owner;
}
