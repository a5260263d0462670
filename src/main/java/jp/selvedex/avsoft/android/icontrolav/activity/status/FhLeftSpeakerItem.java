package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerOption;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSlot;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffset;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

/**
 * スピーカー（前左ハイト）の表示切替
 */
final class FhLeftSpeakerItem extends SpeakerItem {
	/**
	 * Kept apart from the activity handed to SpeakerItem, though both are Fy14StatusActivity.
	 */
	final Fy14StatusActivity statusActivity;

	FhLeftSpeakerItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info) {
		super(activity, name, channelKey, info);
		statusActivity = owner;
	}

	@Override
	TouchMode getTouchMode() {
		// Front height left shares frontHighSlot and extraOneOption with FhRightSpeakerItem.
		// LEFT and the frontHeightLeft offset and flags tell them apart.
		return TouchMode.LEFT;
	}

	@Override
	SpeakerSlot slotOf(SpeakerLayout layout) {
		return layout.frontHighSlot;
	}

	@Override
	SpeakerOption optionOf(SpeakerSetting setting) {
		return setting.extraOneOption;
	}

	@Override
	SpeakerOffset offsetOf(SpeakerOffsets settings) {
		return settings.frontHeightLeft;
	}

	@Override
	boolean checkA(AudioStatus audio) {
		return audio.frontHeightLeftPrimary;
	}

	@Override
	boolean checkB(AudioStatus audio) {
		return audio.frontHeightLeftSecondary;
	}

	/**
	 * Overrides the SpeakerItem maximum with 34. FhRightSpeakerItem returns the same value, so
	 * both height channels share one range.
	 */
	@Override
	int getMaxLevel() {
		return 34;
	}
}
