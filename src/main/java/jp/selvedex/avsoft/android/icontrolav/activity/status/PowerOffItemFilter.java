/*
 * Selects items whose touch mode equals the picker's mode exactly and whose setting is secondary;
 * unlike ActiveItemFilter, a BOTH mode matches only items whose own mode is BOTH.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * 機能： 操作種別が同じで、設定が isSecondary の項目を選ぶ
 */
final class PowerOffItemFilter extends SpeakerPicker {
	@Override
	final boolean matches(final ChannelStatusItem slot) {
		return slot.getTouchMode().equals(getMode())
						&& slot.getSetting().isSecondary();
	}

	PowerOffItemFilter(final Fy14StatusActivity aparent, final ChannelStatusItem where) {
		super(aparent, where);
		parentActivity = aparent;
	}

	final Fy14StatusActivity parentActivity;
}
