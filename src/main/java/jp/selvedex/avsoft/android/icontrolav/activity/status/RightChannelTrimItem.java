/*
 * Binds the surround back right channel into SpeakerItem with the surround back slot and offset, a
 * maximum level of 33, and the setting block reported by the activity's surrLeftSpeaker. It is
 * enabled only when the base class allows it and the setting's multiplier is not 1. ToggleItem
 * uses the opposite test, so with multiplier 1 the combined surround back item is the enabled one
 * instead.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.Setting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerOption;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSlot;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffset;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

/**
 * 機能：サラウンドバック右のチャンネルレベル項目。
 * 設定のモードが 1 以外のときだけ有効。
 */
final class RightChannelTrimItem extends SpeakerItem {
	/**
	 * Example: multiplier 2 with the base enabled gives true, and multiplier 1 gives false
	 * whatever the base returns.
	 */
	@Override
	public final boolean isEnabled() {
		return super.isEnabled()
						&& (getSetting().getMultiplier() != 1);
	}

	@Override
	final TouchMode getTouchMode() {
		return TouchMode.RIGHT;
	}

	@Override
	final boolean checkA(final AudioStatus info) {
		return info.surroundBackRightX;
	}

	@Override
	final boolean checkB(final AudioStatus info) {
		return info.surroundBackRightY;
	}

	@Override
	final SpeakerOption optionOf(final SpeakerSetting ai) {
		return ai.rearOption;
	}

	@Override
	final SpeakerSlot slotOf(final SpeakerLayout slots) {
		return slots.surroundBackSlot;
	}

	@Override
	final SpeakerOffset offsetOf(final SpeakerOffsets data) {
		return data.surroundBackRight;
	}

	/**
	 * Overrides the base class's maximum level with 33.
	 */
	@Override
	final int getMaxLevel() {
		return 33;
	}

	/**
	 * Returns whatever Setting surrLeftSpeaker reports instead of a setting of this item's own, so
	 * the multiplier test above reads that setting.
	 */
	@Override
	final Setting getBlock() {
		return parentActivity.surrLeftSpeaker.getSetting();
	}

	RightChannelTrimItem(final Fy14StatusActivity aself, final Fy14StatusActivity aparent,
	                     final String alabel, final String aid, final String aowner) {
		super(aself, alabel, aid, aowner);
		parentActivity = aparent;
	}

	final Fy14StatusActivity parentActivity;
}
