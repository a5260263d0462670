/*
 * Binds the top-front-left channel to the SpeakerItem hooks: each override returns one field of
 * the object passed in, topFrontSlot, extraTwoOption and the topFrontLeft offset, while checkA is
 * fixed at false.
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
 * スピーカー（トップ前左）の表示切替
 */
final class TfLeftSpeakerItem extends SpeakerItem {
	/**
	 * Owner screen, stored apart from the activity given to super.
	 */
	final Fy14StatusActivity statusActivity;

	TfLeftSpeakerItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey,
			String info) {
		super(activity, name, channelKey, info);
		statusActivity = owner;
	}

	@Override
	TouchMode getTouchMode() {
		// Top front left shares topFrontSlot and extraTwoOption with TfRightSpeakerItem. LEFT and
		// the topFrontLeft offset set it apart.
		return TouchMode.LEFT;
	}

	@Override
	SpeakerSlot slotOf(SpeakerLayout layout) {
		return layout.topFrontSlot;
	}

	@Override
	SpeakerOption optionOf(SpeakerSetting setting) {
		return setting.extraTwoOption;
	}

	@Override
	SpeakerOffset offsetOf(SpeakerOffsets settings) {
		return settings.topFrontLeft;
	}

	/**
	 * Fixed at false, so checkB is the only flag hook here that reflects the status.
	 */
	@Override
	boolean checkA(AudioStatus audio) {
		return false;
	}

	/**
	 * topLeftSecondary is also read by TmLeftSpeakerItem, so the top-front and top-middle left
	 * channels always report the same value here.
	 */
	@Override
	boolean checkB(AudioStatus audio) {
		return audio.topLeftSecondary;
	}
}
