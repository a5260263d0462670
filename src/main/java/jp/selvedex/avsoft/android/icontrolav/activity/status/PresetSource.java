/*
 * Wraps one SettingItem for the status editors. Setting changes reach the single registered
 * StatusItemListener through a SourceObserver, which is installed only while a listener is set.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.res.Resources;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SettingItem;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundValueListener;

/**
 * Adapts a SettingItem to OptionSource, translating between option indices and option values.
 */
final class PresetSource implements OptionSource {
	final SettingItem source;
	final SoundValueListener observer = new SourceObserver(this);
	StatusItemListener listener;

	PresetSource(final SettingItem source) {
		this.source = source;
	}

	@Override
	public final String getLabel(final int index) {
		return source.getOption(index).label;
	}

	@Override
	public final String getLabel(final Resources res) {
		return source.getName(res);
	}

	/**
	 * Only one listener is kept: a new one replaces the old, and null detaches the observer and
	 * deactivates the source.
	 */
	@Override
	public final void addListener(final StatusItemListener listener) {
		this.listener = listener;
		source.setChangeListener(listener == null ? null : observer);
		source.setActive(listener != null);
	}

	@Override
	public final int getSelected() {
		return source.getOptionCount();
	}

	/**
	 * Converts an index to a value; e.g. index 2 sends the third option's value to changeValue.
	 */
	@Override
	public final void setSelected(final int index) {
		source.changeValue(source.getOption(index).value);
	}

	@Override
	public final boolean isActive() {
		return source.isAvailable();
	}

	/**
	 * Linear search for the option whose value equals the current one; returns -1 when none
	 * matches.
	 */
	@Override
	public final int getIndex() {
		final int value = source.getCurrentOption().value;
		final int count = source.getOptionCount();
		for (int i = 0; i < count; i++) {
			if (value == source.getOption(i).value) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final void refresh() {
		source.applyDefault();
	}

	@Override
	public final boolean isShown() {
		return source.isSelectable();
	}
}
