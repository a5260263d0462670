/*
 * Touch handler for one button of a ButtonGroup, bound to that button's index in the group.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

/**
 * ボタンタッチハンドラ<br>
 * 
 */
final class ButtonTouchListener implements View.OnTouchListener
{
	final ButtonGroup group;
	private final int       index;

	ButtonTouchListener(final ButtonGroup group, final int index)
	{
		this.group = group;
		this.index = index;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				v.setPressed(true);
				break;
			case MotionEvent.ACTION_UP:
				v.setPressed(false);
				final CompoundButton c = group.findButton((ButtonGroupItem)group.items.get(index));
				// Only an unchecked or unfound button starts a forced selection on release, so
				// touching the already checked button just clears its pressed look.
				if((c == null) || !c.isChecked())
				{
					group.trySelect(index, true);
				}
				break;
		}
		// Returning true consumes every event, so the button's own click and toggle handling never
		// runs.
		return true;
	}

}
