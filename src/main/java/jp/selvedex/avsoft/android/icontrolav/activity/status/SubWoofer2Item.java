/*
 * Binds subwoofer 2 to the SpeakerItem hooks through direct field reads: subwoofer2Slot, the
 * shared extraSixOption, the subWoofer2 offset and subwoofer2Secondary. It overrides levelOf to
 * map the boolean subwooferVariant to 0 or 1.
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
 * スピーカー（サブウーファー2）の表示切替
 */
final class SubWoofer2Item extends SpeakerItem {
	/**
	 * Owner screen, stored apart from the activity given to super.
	 */
	final Fy14StatusActivity statusActivity;

	SubWoofer2Item(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info) {
		super(activity, name, channelKey, info);
		statusActivity = owner;
	}

	@Override
	TouchMode getTouchMode() {
		return TouchMode.CENTER;
	}

	@Override
	SpeakerSlot slotOf(SpeakerLayout layout) {
		// Subwoofer 2 alone reads subwoofer2Slot, yet it shares extraSixOption with
		// SubWoofer1Item.
		return layout.subwoofer2Slot;
	}

	@Override
	SpeakerOption optionOf(SpeakerSetting setting) {
		return setting.extraSixOption;
	}

	@Override
	SpeakerOffset offsetOf(SpeakerOffsets settings) {
		return settings.subWoofer2;
	}

	/**
	 * Always false: no primary flag is read, so only checkB's subwoofer2Secondary reflects the
	 * status.
	 */
	@Override
	boolean checkA(AudioStatus audio) {
		return false;
	}

	@Override
	boolean checkB(AudioStatus audio) {
		return audio.subwoofer2Secondary;
	}

	/**
	 * Reads subwooferVariant, the flag the other subwoofer items use, not a subwoofer-2 field:
	 * true gives 1, false gives 0.
	 */
	@Override
	int levelOf(AudioStatus audio) {
		return audio.subwooferVariant ? 1 : 0;
	}
}
