/*
 * Maps the center channel onto the SpeakerItem hooks: each override picks the center field out of
 * the layout, setting, offset table or audio status passed in. It reports TouchMode.CENTER and
 * holds no logic of its own beyond that selection.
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
 * スピーカー（センター）の表示切替
 */
final class CenterSpeakerItem extends SpeakerItem {
	/**
	 * Owner screen, kept apart from the activity passed to SpeakerItem; callers may hand the same
	 * object for both.
	 */
	final Fy14StatusActivity statusActivity;

	CenterSpeakerItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info) {
		super(activity, name, channelKey, info);
		statusActivity = owner;
	}

	@Override
	TouchMode getTouchMode() {
		return TouchMode.CENTER;
	}

	@Override
	SpeakerSlot slotOf(SpeakerLayout layout) {
		return layout.centerSlot;
	}

	@Override
	SpeakerOption optionOf(SpeakerSetting setting) {
		return setting.centerOption;
	}

	@Override
	SpeakerOffset offsetOf(SpeakerOffsets settings) {
		return settings.center;
	}

	@Override
	boolean checkA(AudioStatus audio) {
		return audio.centerPrimary;
	}

	@Override
	boolean checkB(AudioStatus audio) {
		return audio.centerSecondary;
	}
}
