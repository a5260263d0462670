/*
 * Maps a slider range to scale marks every 6 units, read through the owner painter's cursor
 * drawable.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.IndexedValueMapper;
import org.calmelin.android.widget.ValueMapper;

/**
 * スケール表示<br>
 * 
 */
final class LevelAdapter extends IndexedValueMapper
{
	final StatusRenderer owner;

	LevelAdapter(final StatusRenderer owner)
	{
		this.owner = owner;
	}

	@Override
	protected ValueMapper getMapping()
	{
		return owner.painter.cursorDrawable;
	}

	@Override
	protected float valueAt(int index)
	{
		// Index order: a zero mark comes first when the range spans zero, then negatives -6, -12
		// and so on, then positives 6, 12 and so on. Indices beyond these return 2.0. For example,
		// min -12 and max 18 give indices 0 to 5 as levels 0, -6, -12, 6, 12, 18.
		if((owner.painter.slider.getMinValue() < 0) && (owner.painter.slider.getMaxValue() > 0))
		{
			if(index == 0)
			{
				return levelAt(0);
			}
			else
			{
				--index;
			}
		}
		if(owner.painter.slider.getMinValue() < 0)
		{
			final int n = -owner.painter.slider.getMinValue() / 6;
			if(index < n)
			{
				return levelAt((index + 1) * -6);
			}
			else
			{
				index -= n;
			}
		}
		if((owner.painter.slider.getMaxValue() > 0) && (index < owner.painter.slider.getMaxValue() / 6))
		{
			return levelAt((index + 1) * 6);
		}
		else
		{
			return 2.0f;
		}
	}

	private float levelAt(final int idx)
	{
		return owner.painter.slider.insideRatio(idx);
	}

	@Override
	public int getCount()
	{
		// The count uses the same three parts: 1 if the range spans zero, plus -min/6, plus max/6.
		// Integer division truncates, so max 20 gives 3 marks and min -12, max 18 gives 6.
		int count = 0;

		if((owner.painter.slider.getMinValue() < 0) && (owner.painter.slider.getMaxValue() > 0))
		{
			++count;
		}
		if(owner.painter.slider.getMinValue() < 0)
		{
			count += -owner.painter.slider.getMinValue() / 6;
		}
		if(owner.painter.slider.getMaxValue() > 0)
		{
			count += owner.painter.slider.getMaxValue() / 6;
		}

		return count;
	}
}
