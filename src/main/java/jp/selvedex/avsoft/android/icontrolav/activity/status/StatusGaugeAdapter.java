/*
 * Colour fill shape that reads its rectangle mapper and colour from the StatusRenderer on each
 * call, so it follows renderer changes.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.ColorFillShape;
import org.calmelin.android.widget.RectMapper;

/**
 * ゲージ描画<br>
 * 
 */
final class StatusGaugeAdapter extends ColorFillShape
{
	final StatusRenderer owner;

	StatusGaugeAdapter(final StatusRenderer owner)
	{
		this.owner = owner;
	}

	@Override
	protected RectMapper getMapper()
	{
		return owner.scaleMapper;
	}

	@Override
	protected int getColor()
	{
		return owner.painter.markColor1;
	}
}
