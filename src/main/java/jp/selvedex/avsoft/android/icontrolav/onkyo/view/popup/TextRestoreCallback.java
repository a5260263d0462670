/*
 * On layout, writes the TextBoxElement's current value into its EditText. The attached
 * TextChangeListener then copies that same text back into the element.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.widget.EditText;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.TextBoxElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.LayoutCallback;

final class TextRestoreCallback implements LayoutCallback {
	private final EditText textBox;
	private final TextBoxElement item;
	final NcpPopupBuilder owner;

	TextRestoreCallback(NcpPopupBuilder owner, EditText textBox,
			TextBoxElement item) {
		this.owner = owner;
		this.textBox = textBox;
		this.item = item;
	}

	@Override
	public final void onLayout() {
		textBox.setText(item.getValue());
	}
}
