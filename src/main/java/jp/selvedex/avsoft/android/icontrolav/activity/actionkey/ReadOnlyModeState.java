/*
 * Always visible through NoopModeState yet never enabled. Each instance keeps the
 * DefaultModeProvider that made it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

// 読み出し専用にする状態
final class ReadOnlyModeState extends NoopModeState {

	final DefaultModeProvider provider;

	ReadOnlyModeState(DefaultModeProvider provider) {
		this.provider = provider;
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}

}
