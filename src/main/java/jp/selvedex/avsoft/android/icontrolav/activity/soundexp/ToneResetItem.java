/*
 * Label control whose selection opens the tone screen for its target setting; createToneItems
 * passes the same setting as source and target.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ToneResetItem extends PairedLabelView {
    private final SettingItem target;

    ToneResetItem(SettingItem source, SettingItem target) {
        super(source);
        this.target = target;
    }

    @Override
    final void onSelect() {
        SoundSettingToneActivity.start(this.getCallback().getBaseActivity(), this.target);
    }
}
