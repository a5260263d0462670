/*
 * Idle presenter state: nothing visible, highlighted, dimmed or blinking.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * ステータス表示 - アイドルステート
 * 
 */
final class IdleState extends PresenterState
{
	IdleState(final StatusPresenter owner)
	{
		super(owner);
	}

	@Override
	boolean isVisible()
	{
		return false;
	}

	@Override
	int[] getValues()
	{
		// A fresh zero-filled array of four values on each call, instead of a shared colour table.
		return new int[4];
	}

	@Override
	boolean isHighlighted()
	{
		return false;
	}

	@Override
	boolean isDimmed()
	{
		return false;
	}

	@Override
	boolean isBlinking()
	{
		return false;
	}
}
