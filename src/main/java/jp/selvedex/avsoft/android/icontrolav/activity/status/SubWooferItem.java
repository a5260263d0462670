/*
 * Binds the main subwoofer to the SpeakerItem hooks by plain field reads: subwooferSlot,
 * subwooferOption, the subWoofer offset and the subwoofer audio flags. levelOf is overridden to
 * turn the boolean subwooferVariant into a level of 0 or 1, and a null argument to any hook throws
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
 * スピーカー（サブウーファー）の表示切替
 */
final class SubWooferItem extends SpeakerItem {
	/**
	 * Owner screen, kept apart from the activity passed to super.
	 */
	final Fy14StatusActivity statusActivity;

	SubWooferItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info) {
		super(activity, name, channelKey, info);
		statusActivity = owner;
	}

	@Override
	TouchMode getTouchMode() {
		// This shares CENTER, subwooferSlot and the subwoofer flags with SubWoofer1Item. Only
		// subwooferOption and the subWoofer offset differ.
		return TouchMode.CENTER;
	}

	@Override
	SpeakerSlot slotOf(SpeakerLayout layout) {
		return layout.subwooferSlot;
	}

	@Override
	SpeakerOption optionOf(SpeakerSetting setting) {
		return setting.subwooferOption;
	}

	@Override
	SpeakerOffset offsetOf(SpeakerOffsets settings) {
		return settings.subWoofer;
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
	 * True gives 1 and false gives 0; SubWoofer1Item and SubWoofer2Item read the same flag and so
	 * always agree.
	 */
	@Override
	int levelOf(AudioStatus audio) {
		return audio.subwooferVariant ? 1 : 0;
	}
}
