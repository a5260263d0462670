/*
 * Binds the surround right channel into SpeakerItem. Each override either returns the fixed RIGHT
 * touch mode or picks the surround right flags, rear option, surround slot or surround right
 * offset out of the status objects passed in.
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
 * 機能：サラウンド右のチャンネルレベル項目
 */
final class RightChannelLevelItem extends SpeakerItem {
	@Override
	final TouchMode getTouchMode() {
		return TouchMode.RIGHT;
	}

	/**
	 * checkA and checkB read the X and Y surround right flags of the given AudioStatus.
	 */
	@Override
	final boolean checkA(final AudioStatus info) {
		return info.surroundRightX;
	}

	@Override
	final boolean checkB(final AudioStatus info) {
		return info.surroundRightY;
	}

	@Override
	final SpeakerOption optionOf(final SpeakerSetting ai) {
		return ai.rearOption;
	}

	@Override
	final SpeakerSlot slotOf(final SpeakerLayout slots) {
		return slots.surroundSlot;
	}

	/**
	 * Edits to the returned offset change surroundRight inside whichever SpeakerOffsets was
	 * passed, as UpClickListener and VolumeSliderListener do before sending the set.
	 */
	@Override
	final SpeakerOffset offsetOf(final SpeakerOffsets data) {
		return data.surroundRight;
	}

	/**
	 * aself goes to the base class, and aparent is kept separately in parentActivity.
	 */
	RightChannelLevelItem(final Fy14StatusActivity aself, final Fy14StatusActivity aparent,
	                      final String alabel, final String aid, final String aowner) {
		super(aself, alabel, aid, aowner);
		parentActivity = aparent;
	}

	final Fy14StatusActivity parentActivity;
}
