/*
 * Binds the surround left channel into SpeakerItem. Each override either returns the fixed LEFT
 * touch mode or picks the surround left flags, rear option, surround slot or surround left offset
 * out of the status objects passed in.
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
 * 機能：サラウンド左のチャンネルレベル項目
 */
final class LeftChannelLevelItem extends SpeakerItem {
	@Override
	final TouchMode getTouchMode() {
		return TouchMode.LEFT;
	}

	/**
	 * checkA and checkB read the X and Y surround left flags of the given AudioStatus.
	 */
	@Override
	final boolean checkA(final AudioStatus info) {
		return info.surroundLeftX;
	}

	@Override
	final boolean checkB(final AudioStatus info) {
		return info.surroundLeftY;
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
	 * Edits to the returned offset change surroundLeft inside whichever SpeakerOffsets was passed,
	 * as UpClickListener and VolumeSliderListener do before sending the set.
	 */
	@Override
	final SpeakerOffset offsetOf(final SpeakerOffsets data) {
		return data.surroundLeft;
	}

	/**
	 * aself goes to the base class, and aparent is kept separately in parentActivity.
	 */
	LeftChannelLevelItem(final Fy14StatusActivity aself, final Fy14StatusActivity aparent,
	                     final String alabel, final String aid, final String aowner) {
		super(aself, alabel, aid, aowner);
		parentActivity = aparent;
	}

	final Fy14StatusActivity parentActivity;
}
