/*
 * Base for key states that are visible in every case, leaving isEnabled to subclasses.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

// 常に表示される状態の基底
abstract class NoopModeState implements ActionKeyState {

	@Override
	public final boolean isVisible() {
		return true;
	}

}
