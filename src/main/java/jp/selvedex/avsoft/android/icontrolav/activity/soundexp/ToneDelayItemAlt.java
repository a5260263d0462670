/*
 * Dial control that passes 10 to its base; when selected, it opens the tone screen for the
 * separately stored target setting.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ToneDelayItemAlt extends DialSpanView {
    private final SettingItem target;

    ToneDelayItemAlt(SettingItem source, SettingItem target) {
        super(source, 10);
        this.target = target;
    }

    @Override
    final void onSelect() {
        SoundSettingToneActivity.start(this.getCallback().getBaseActivity(), this.target);
    }
}
