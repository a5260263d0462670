/*
 * Rect mapper that wraps the painter's markDrawable and offsets it by 0.5 minus the length, so a
 * length of 0.2 gives 0.3 and a length of 0.7 gives -0.2.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.OffsetRectMapper;
import org.calmelin.android.widget.RectMapper;

final class ZoomSliderMirror extends OffsetRectMapper
{
	ZoomSliderMirror(ChLevSliderPainter owner)
	{
		this.owner = owner;
	}

	@Override
	protected final float offsetFor(float length)
	{
		return 0.5f - length;
	}

	@Override
	protected final RectMapper getInner()
	{
		return owner.markDrawable;
	}

	final ChLevSliderPainter owner;
}
