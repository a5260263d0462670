/*
 * Binds the combined surround back channel into SpeakerItem for touch mode BOTH, using the
 * surround back flags, rear option and surround back slot. It is enabled only when the base allows
 * it and the setting's multiplier is exactly 1, which is the case where LeftChannelTrimItem and
 * RightChannelTrimItem report disabled.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerOption;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSlot;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffset;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

/**
 * 機能：左右共通のサラウンドバックのチャンネルレベル項目。
 * 設定のモードが 1 のときだけ有効。
 */
final class ToggleItem extends SpeakerItem {
	/**
	 * Example: multiplier 1 with the base enabled gives true, and 2 gives false.
	 */
	@Override
	public final boolean isEnabled() {
		return super.isEnabled()
						&& (getSetting().getMultiplier() == 1);
	}

	@Override
	final TouchMode getTouchMode() {
		return TouchMode.BOTH;
	}

	@Override
	final boolean checkA(final AudioStatus info) {
		return info.surroundBackX;
	}

	@Override
	final boolean checkB(final AudioStatus info) {
		return info.surroundBackY;
	}

	@Override
	final SpeakerOption optionOf(final SpeakerSetting ai) {
		return ai.rearOption;
	}

	@Override
	final SpeakerSlot slotOf(final SpeakerLayout slots) {
		return slots.surroundBackSlot;
	}

	/**
	 * Level reads and edits for this item go through the surroundBackLeft offset;
	 * surroundBackRight is not picked here.
	 */
	@Override
	final SpeakerOffset offsetOf(final SpeakerOffsets data) {
		return data.surroundBackLeft;
	}

	/**
	 * aself goes to the base class, and aparent is kept separately in parentActivity.
	 */
	ToggleItem(final Fy14StatusActivity aself, final Fy14StatusActivity aparent,
	           final String alabel, final String aid, final String aowner) {
		super(aself, alabel, aid, aowner);
		parentActivity = aparent;
	}

	final Fy14StatusActivity parentActivity;
}
