/*
 * Binds the front-right channel to the SpeakerItem hooks by returning the matching field from each
 * object passed in: the frontSlot and frontOption it shares with the left side, the frontRight
 * offset and the two frontRight audio flags. Every accessor is a direct field read, so a null
 * argument throws NullPointerException.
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
 * スピーカー（前右）の表示切替
 */
final class FrontRightSpeakerItem extends SpeakerItem {
	/**
	 * Owner screen, stored once and distinct from the activity forwarded to super.
	 */
	final Fy14StatusActivity statusActivity;

	FrontRightSpeakerItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info) {
		super(activity, name, channelKey, info);
		statusActivity = owner;
	}

	@Override
	TouchMode getTouchMode() {
		// Front right shares frontSlot and frontOption with FrontLeftSpeakerItem. Only RIGHT, the
		// frontRight offset and the frontRight flags set the two apart.
		return TouchMode.RIGHT;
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
		return settings.frontRight;
	}

	/**
	 * Returns frontRightPrimary unchanged; the paired checkB reads frontRightSecondary.
	 */
	@Override
	boolean checkA(AudioStatus audio) {
		return audio.frontRightPrimary;
	}

	@Override
	boolean checkB(AudioStatus audio) {
		return audio.frontRightSecondary;
	}
}
