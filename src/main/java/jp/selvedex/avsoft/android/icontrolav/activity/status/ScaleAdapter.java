/*
 * Centered rectangle shape whose size is read from the owner's painter on each call, so painter
 * changes apply without rebuilding.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.CenteredRectShape;

/**
 * ゲージ描画<br>
 * 
 */
final class ScaleAdapter extends CenteredRectShape
{
	final StatusRenderer owner;

	ScaleAdapter(final StatusRenderer owner)
	{
		this.owner = owner;
	}

	@Override
	protected float getWidth()
	{
		return owner.painter.markWidth1;
	}

	@Override
	protected float getHeight()
	{
		return owner.painter.markHeight1;
	}
}
