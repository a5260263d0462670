/*
 * Ties a list of ButtonGroupItem entries to toggle buttons found under an attached view, by each
 * item's id. attach binds every item to the group and gives each found button a
 * ButtonTouchListener holding that item's index. A touch then calls trySelect with force.
 * trySelect asks the item whether it may be selected and, if so, unchecks every button and checks
 * the chosen one. Buttons are looked up by id on each call, not cached.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.widget.CompoundButton;
import org.calmelin.util.ObjectArray;

/**
 * ボタングループ<br>
 * 
 * トグルボタンを一ステートに束ねます。
 * 
 */
public final class ButtonGroup
{
	private final int viewId;
	/**
	 * Shared with ButtonTouchListener, which reads items by index.
	 */
	final ObjectArray items;
	private View view;

	ButtonGroup(final int viewId, final ObjectArray itemList)
	{
		this.viewId = viewId;
		items = itemList;
	}

	public void attach(final View view)
	{
		// Removes the touch listeners from the previously attached view's buttons, so old buttons
		// stop driving this group after rebinding.
		if(this.view != null)
		{
			final View root = getRootView();
			for(final ButtonGroupItem item : (Iterable<ButtonGroupItem>)items)
			{
				final View v = root == null ? null : root.findViewById(item.getId());
				if(v != null)
				{
					v.setOnTouchListener(null);
				}
			}
			this.view = null;
		}
		this.view = view;
		for(int i = 0; i < items.size(); ++i)
		{
			final ButtonGroupItem item = (ButtonGroupItem)items.get(i);
			item.attach(this);
			final View v = getRootView().findViewById(item.getId());
			if(v != null)
			{
				v.setOnTouchListener(new ButtonTouchListener(this, i));
			}
		}
	}

	public int indexOf(final ButtonGroupItem item)
	{
		for(int i = 0; i < items.size(); ++i)
		{
			if(item == items.get(i))
			{
				return i;
			}
		}
		return -1;
	}

	public CompoundButton findButton(final ButtonGroupItem selection)
	{
		return selection == null ? null : (CompoundButton)getRootView().findViewById(
			selection.getId());
	}

	/**
	 * 強制せずにアイテムを選択する。
	 */
	public boolean selectItem(final int item)
	{
		return trySelect(item, false);
	}

	/**
	 * force is passed through to the item's select, and a false return leaves every button as it
	 * was. A null item skips that check, still unchecks all buttons, and finds none to check.
	 */
	final boolean trySelect(final int item, final boolean force)
	{
		if(item < 0)
		{
			return false;
		}
		final ButtonGroupItem groupItem = (ButtonGroupItem)items.get(item);
		if((groupItem != null) && !groupItem.select(this, force))
		{
			return false;
		}
		for(final ButtonGroupItem v : (Iterable<ButtonGroupItem>)items)
		{
			final CompoundButton c = findButton(v);
			if((c != null) && c.isChecked())
			{
				c.setChecked(false);
			}
		}
		final CompoundButton c = findButton(groupItem);
		if(c != null)
		{
			c.setChecked(true);
		}
		return true;
	}

	private View getRootView()
	{
		// viewId 0 means the attached view itself is the root.
		return view == null ? null : (viewId == 0 ? view : view.findViewById(viewId));
	}

}
