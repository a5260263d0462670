/*
 * Keeps a TextBoxElement's value in step with its EditText by copying the full text after every
 * change, including programmatic setText calls.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.text.Editable;
import android.text.TextWatcher;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.TextBoxElement;

final class TextChangeListener implements TextWatcher {
	private final TextBoxElement item;
	final NcpPopupBuilder owner;

	TextChangeListener(NcpPopupBuilder owner, TextBoxElement item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
	@Override
	public void afterTextChanged(Editable s) {
		item.setValue(s.toString());
	}
}
