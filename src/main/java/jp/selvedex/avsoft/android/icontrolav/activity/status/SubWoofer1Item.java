/*
 * Binds subwoofer 1 to the SpeakerItem hooks with plain field reads from each object passed in,
 * and overrides levelOf to turn the boolean subwooferVariant into 0 or 1. Its slot and audio flags
 * match SubWooferItem, so both report the same values from one status.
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
 * スピーカー（サブウーファー1）の表示切替
 */
final class SubWoofer1Item extends SpeakerItem {
	/**
	 * Owner screen, separate from the activity handed to super.
	 */
	final Fy14StatusActivity statusActivity;

	SubWoofer1Item(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info) {
		super(activity, name, channelKey, info);
		statusActivity = owner;
	}

	@Override
	TouchMode getTouchMode() {
		// Subwoofer 1 uses the same slot and flags as SubWooferItem, but it takes
		// extraSixOption and the subWoofer1 offset. It shares extraSixOption with
		// SubWoofer2Item.
		return TouchMode.CENTER;
	}

	@Override
	SpeakerSlot slotOf(SpeakerLayout layout) {
		return layout.subwooferSlot;
	}

	@Override
	SpeakerOption optionOf(SpeakerSetting setting) {
		return setting.extraSixOption;
	}

	@Override
	SpeakerOffset offsetOf(SpeakerOffsets settings) {
		return settings.subWoofer1;
	}

	@Override
	boolean checkA(AudioStatus audio) {
		return audio.subwooferPrimary;
	}

	@Override
	boolean checkB(AudioStatus audio) {
		return audio.subwooferSecondary;
	}

	/**
	 * Maps subwooferVariant to a level: true gives 1, false gives 0; SubWooferItem and
	 * SubWoofer2Item use the same mapping.
	 */
	@Override
	int levelOf(AudioStatus audio) {
		return audio.subwooferVariant ? 1 : 0;
	}
}
