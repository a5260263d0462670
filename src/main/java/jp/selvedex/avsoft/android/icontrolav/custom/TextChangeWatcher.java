/*
 * Asks the host's listener to resize after an edit only when the text actually changed, comparing
 * against a snapshot taken in beforeTextChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.text.Editable;
import android.text.TextWatcher;

final class TextChangeWatcher implements TextWatcher
{
    final TextInputOwner host;
    private String previousText;
    
    TextChangeWatcher(TextInputOwner host)
    {
        this.host = host;
    }
    
    @Override
    public final void afterTextChanged(Editable s)
    {
        if(!s.toString().equals(this.previousText)) {
            this.host.listener.requestResize();
        }
    }
    
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // The snapshot is taken before each edit, so replacing text with identical content
        // triggers no resize.
        this.previousText = s.toString();
    }
    
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
