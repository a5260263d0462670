/*
 * Pairs a primary and an alternate preset, each wrapping one setting item, for ModeSelector, which
 * picks the alternate when its source is available.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SettingItem;

final class ModeOption {
    final PresetSource alt;
    final PresetSource primary;
    final ModeSelector owner;

    ModeOption(ModeSelector selector, SettingItem primary, SettingItem secondary) {
        this.owner = selector;
        this.primary = new PresetSource(primary);
        this.alt = new PresetSource(secondary);
    }
}
