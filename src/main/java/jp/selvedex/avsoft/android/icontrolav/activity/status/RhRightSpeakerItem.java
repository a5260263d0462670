package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerOption;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSlot;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffset;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

/**
 * Right rear-height entry. It shares extraFiveOption and rearHighSlot with RhLeftSpeakerItem. The
 * two entries stay in step only if both are edited together.
 */
final class RhRightSpeakerItem extends SpeakerItem
{
	RhRightSpeakerItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info)
	{
		super(activity, name, channelKey, info);
		this.owner = owner;
	}

	@Override
	final SpeakerOption optionOf(SpeakerSetting setting)
	{
		return setting.extraFiveOption;
	}

	@Override
	final SpeakerOffset offsetOf(SpeakerOffsets offsets)
	{
		return offsets.rearHeightRight;
	}

	@Override
	final SpeakerSlot slotOf(SpeakerLayout layout)
	{
		return layout.rearHighSlot;
	}

	@Override
	final boolean checkA(AudioStatus status)
	{
		return status.rearHeightRightActive;
	}

	@Override
	final TouchMode getTouchMode()
	{
		// RIGHT pairs with the rearHeightRight offset and active flag above. RhLeftSpeakerItem
		// returns LEFT for the left side.
		return TouchMode.RIGHT;
	}

	final Fy14StatusActivity owner;
}
