/*
 * Active presenter state. It is visible and blinking only when the owner finds a status reporting
 * normal, dimmed when the owner is unselected, and highlighted when the found status reports
 * isOnB.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * ステータス表示 - アクティブステート
 * 
 */
final class ActiveState extends PresenterState
{
	ActiveState(final StatusPresenter owner)
	{
		super(owner);
	}

	@Override
	boolean isVisible()
	{
		// A null from findStatus ends the check before owner.status, which is a separate field, is
		// read.
		return (owner.findStatus() != null) && owner.status.isNormal();
	}

	@Override
	int[] getValues()
	{
		return owner.isSelected() ? StatusPresenter.ON_COLORS : StatusPresenter.OFF_COLORS;
	}

	@Override
	boolean isHighlighted()
	{
		final ChannelStatusItem status = owner.findStatus();
		return (status != null) && status.isOnB();
	}

	@Override
	boolean isBlinking()
	{
		// Blinking follows isVisible exactly, so both change together.
		return isVisible();
	}

	@Override
	boolean isDimmed()
	{
		return !owner.isSelected();
	}
}
