package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerOption;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSlot;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffset;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

/**
 * スピーカー（前右ハイト）の表示切替
 */
final class FhRightSpeakerItem extends SpeakerItem {
	/**
	 * Kept apart from the activity handed to SpeakerItem, though both are Fy14StatusActivity.
	 */
	final Fy14StatusActivity statusActivity;

	FhRightSpeakerItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info) {
		super(activity, name, channelKey, info);
		statusActivity = owner;
	}

	@Override
	TouchMode getTouchMode() {
		// Front height right shares frontHighSlot and extraOneOption with FhLeftSpeakerItem.
		// RIGHT and the frontHeightRight offset and flags tell them apart.
		return TouchMode.RIGHT;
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
		return settings.frontHeightRight;
	}

	@Override
	boolean checkA(AudioStatus audio) {
		return audio.frontHeightRightPrimary;
	}

	@Override
	boolean checkB(AudioStatus audio) {
		return audio.frontHeightRightSecondary;
	}

	/**
	 * Overrides the SpeakerItem maximum with 34, the same value as FhLeftSpeakerItem, so both
	 * height channels share one range.
	 */
	@Override
	int getMaxLevel() {
		return 34;
	}
}
