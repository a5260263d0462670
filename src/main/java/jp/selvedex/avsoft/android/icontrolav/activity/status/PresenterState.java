/*
 * State for a StatusPresenter. Each subclass answers the five queries that the presenter pushes to
 * the view on every apply.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * ステータス情報表示の抽象状態<br>
 * 
 */
abstract class PresenterState
{
	/** 所有者 */
	final StatusPresenter               owner;

	PresenterState(final StatusPresenter owner)
	{
		this.owner = owner;
	}

	abstract boolean isVisible();

	abstract int[] getValues();

	abstract boolean isHighlighted();

	abstract boolean isBlinking();

	abstract boolean isDimmed();
}
