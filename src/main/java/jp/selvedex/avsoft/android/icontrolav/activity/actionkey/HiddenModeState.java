/*
 * Always visible through NoopModeState yet never enabled. Each instance keeps the
 * DefaultModeProvider that made it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

// 操作を無効にする状態
final class HiddenModeState extends NoopModeState {

	final DefaultModeProvider provider;

	HiddenModeState(DefaultModeProvider provider) {
		this.provider = provider;
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}

}
