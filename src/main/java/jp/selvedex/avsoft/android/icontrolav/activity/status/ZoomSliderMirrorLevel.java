package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.RelativeRange;

final class ZoomSliderMirrorLevel extends RelativeRange
{
	ZoomSliderMirrorLevel(ChLevSliderPainter owner)
	{
		this.owner = owner;
	}

	@Override
	protected final float getOrigin()
	{
		// Origin is the cursor drawable's aspect, height over width, as the slider's extent is.
		return owner.cursorDrawer.getSize();
	}

	@Override
	protected final float getExtent()
	{
		// Extent is recomputed from the slider's current size on every call, so a resize needs no
		// reset.
		final int u = owner.slider.getWidth();
		final int v = owner.slider.getHeight();
		return ChLevSliderView.computeAspect(u, v);
	}

	@Override
	protected final float getScale()
	{
		return owner.cursorWidth;
	}

	final ChLevSliderPainter owner;
}
