/*
 * Binds the front-left channel to the SpeakerItem hooks by returning the matching field from each
 * object passed in: frontSlot, frontOption, the frontLeft offset and the two frontLeft audio
 * flags. Each accessor is a plain field read with no fallback, so a null argument throws
 * NullPointerException.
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
 * スピーカー（前左）の表示切替
 */
final class FrontLeftSpeakerItem extends SpeakerItem {
	/**
	 * Owner screen reference, set once in the constructor and separate from the activity given to
	 * the superclass.
	 */
	final Fy14StatusActivity statusActivity;

	FrontLeftSpeakerItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info) {
		super(activity, name, channelKey, info);
		statusActivity = owner;
	}

	@Override
	TouchMode getTouchMode() {
		// Front left shares frontSlot and frontOption with FrontRightSpeakerItem. Only LEFT, the
		// frontLeft offset and the frontLeft flags set the two apart.
		return TouchMode.LEFT;
	}

	@Override
	SpeakerSlot slotOf(SpeakerLayout layout) {
		return layout.frontSlot;
	}

	@Override
	SpeakerOption optionOf(SpeakerSetting setting) {
		return setting.frontOption;
	}

	@Override
	SpeakerOffset offsetOf(SpeakerOffsets settings) {
		return settings.frontLeft;
	}

	/**
	 * Reads frontLeftPrimary as is; the paired checkB reads frontLeftSecondary.
	 */
	@Override
	boolean checkA(AudioStatus audio) {
		return audio.frontLeftPrimary;
	}

	@Override
	boolean checkB(AudioStatus audio) {
		return audio.frontLeftSecondary;
	}
}
