/*
 * Selects items whose setting is tertiary and whose touch mode equals the picker's mode, where a
 * picker mode of BOTH accepts an item of any touch mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * 機能： 設定が isTertiary の項目を選ぶ。
 * 操作種別が BOTH のときは種別を問わない。
 */
final class ActiveItemFilter extends SpeakerPicker {
	@Override
	final boolean matches(final ChannelStatusItem slot) {
		// The tertiary test runs first, so the touch mode is compared only for tertiary items.
		return slot.getSetting().isTertiary()
						&& (TouchMode.BOTH.equals(getMode())
						|| slot.getTouchMode().equals(getMode()));
	}

	ActiveItemFilter(final Fy14StatusActivity aparent, final ChannelStatusItem where) {
		super(aparent, where);
		parentActivity = aparent;
	}

	final Fy14StatusActivity parentActivity;
}
