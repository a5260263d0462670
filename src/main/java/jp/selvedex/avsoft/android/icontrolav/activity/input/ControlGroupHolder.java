/*
 * Groups control items and starts one animation sequence over their layouts on the first show;
 * later shows reuse that sequence and start nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.AnimationSequence;
import jp.selvedex.avsoft.android.icontrolav.common.ViewLookup;
import org.calmelin.util.ObjectArray;

/**
 * コントロールアイテムのグループ
 */
final class ControlGroupHolder {
	final long delay;
	final ObjectArray items;
	AnimationSequence control;
	final InputControlPlayView playView;

	ControlGroupHolder(InputControlPlayView view, long milliseconds, ControlItem[] source) {
		playView = view;
		delay = milliseconds;
		items = ObjectArray.of(source);
	}

	final void show(View source) {
		// A non-null control marks the group as already shown, so the sequence is built and
		// started once.
		if (control == null) {
			final ViewLookup[] lookup = new ViewLookup[items.count()];
			for (int i = 0; i < lookup.length; i++) {
				ControlItem each = (ControlItem)items.get(i);
				// Each item is looked up by its layout id, and the wrapper keeps the item with it.
				lookup[i] = new ControlItemView(each, each.layoutId);
			}

			control = new AnimationSequence(playView.context, source, lookup);
			control.start();
		}
	}
}
