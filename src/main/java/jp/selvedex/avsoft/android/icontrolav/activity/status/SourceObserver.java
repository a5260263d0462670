/*
 * Forwards every value change of the wrapped setting to its PresetSource's listener. PresetSource
 * installs this observer only while that listener is non-null.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SettingItem;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundValueListener;

final class SourceObserver implements SoundValueListener {
	final PresetSource owner;

	SourceObserver(final PresetSource owner) {
		this.owner = owner;
	}

	@Override
	public final void onValueChanged(final SettingItem source, final int oldValue, final int newValue) {
		owner.listener.onItemChanged(owner);
	}
}
