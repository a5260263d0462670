/*
 * Button-group handler that labels its button on attach and calls onActivate when selected.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.widget.TextView;

abstract class TextSwitchItem extends DefaultSliderHandler {

	final PhaseControlDialog owner;
	final String label;

	TextSwitchItem(final PhaseControlDialog owner, final int id, final String label) {
		super(id);
		this.owner = owner;
		this.label = label;
	}

	@Override
	public final void attach(final ButtonGroup group) {
		// findButton may return null, in which case nothing is labelled.
		TextView text = group.findButton(this);
		if (text != null) {
			text.setText(label);
		}
	}

	@Override
	public final boolean select(final ButtonGroup group, final boolean selected) {
		// Returns false after activating on selection and true on deselection, without storing any
		// state.
		if (selected) {
			onActivate();
			return false;
		} else {
			return true;
		}
	}

	abstract void onActivate();
}
