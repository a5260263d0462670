/*
 * Binds one button of a RadioSelectorView. attach labels the button from the selector's option
 * source by the button's index in the group, and select pushes that index to the source when the
 * button becomes selected.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

final class RadioItemBinder extends DefaultSliderHandler {
	
	final RadioSelectorView selector;
	
	RadioItemBinder(RadioSelectorView selector, int buttonId) {
		super(buttonId);
		this.selector = selector;
	}

	@Override
	public final void attach(ButtonGroup host) {
		// ラベルを設定する
		final int idx = host.indexOf(this);
		final TextView text = host.findButton(this);
		if (text != null) {
			final String lbl = selector.item.getLabel(idx);
			
			// The label is measured with a fresh default Paint, not the TextView's own. If that
			// width exceeds the view's text size in pixels, the size drops by 15 px; for example,
			// 40 px becomes 25 px.
			float defaultSize = text.getTextSize();
			text.setText(lbl);
			Paint p = new Paint();
			float textSize = p.measureText(text.getText().toString());
			if(defaultSize < textSize) {
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize - 15);
			}
		}
	}

	@Override
	public final boolean select(ButtonGroup host, boolean selected) {
		boolean result;
		// Only selection writes to the source; the return value tells ButtonGroup false on select
		// and true on deselect.
		if (selected) {
			// 選択状態になったときのみ
			selector.item.setSelected(host.indexOf(this));
			result = false;
		}
		else {
			result = true;
		}
		return result;
	}

}
