/*
 * Binds the top-rear-right channel to the SpeakerItem hooks: each override returns one field of
 * the object passed in, topRearSlot, extraFourOption and the topRearRight offset, while checkA is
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
 * スピーカー（トップ後右）の表示切替
 */
final class TrRightSpeakerItem extends SpeakerItem {
	/**
	 * Owner screen, stored apart from the activity given to super.
	 */
	final Fy14StatusActivity statusActivity;

	TrRightSpeakerItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info) {
		super(activity, name,channelKey, info);
		statusActivity = owner;
	}

	@Override
	TouchMode getTouchMode() {
		// Top rear right shares topRearSlot and extraFourOption with TrLeftSpeakerItem. RIGHT and
		// the topRearRight offset set it apart.
		return TouchMode.RIGHT;
	}

	@Override
	SpeakerSlot slotOf(SpeakerLayout layout) {
		return layout.topRearSlot;
	}

	@Override
	SpeakerOption optionOf(SpeakerSetting setting) {
		return setting.extraFourOption;
	}

	@Override
	SpeakerOffset offsetOf(SpeakerOffsets settings) {
		return settings.topRearRight;
	}

	/**
	 * Fixed at false, so checkB is the only flag hook here that reflects the status.
	 */
	@Override
	boolean checkA(AudioStatus audio) {
		return false;
	}

	/**
	 * Unlike the top-front and top-middle right items, this reads its own flag,
	 * topRearRightSecondary, so it can differ from them.
	 */
	@Override
	boolean checkB(AudioStatus audio) {
		return audio.topRearRightSecondary;
	}
}
