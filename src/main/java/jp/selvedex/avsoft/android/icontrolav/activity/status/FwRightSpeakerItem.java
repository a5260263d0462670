/*
 * Supplies SpeakerItem with the right front-wide channel's sources, each override picking one
 * field of the layout, setting, offsets or audio status passed to it, or a fixed value. The owner
 * activity is held only for getBlock, which reads the surround-left speaker's setting.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.Setting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerOption;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSlot;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffset;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

/**
 * Right front-wide entry. Option, setting source and channel code 35 match FwLeftSpeakerItem.
 * Only the offset, the flags and the touch mode tell the two apart.
 */
final class FwRightSpeakerItem extends SpeakerItem
{
	FwRightSpeakerItem(Fy14StatusActivity activity, Fy14StatusActivity owner, String name, String channelKey, String info)
	{
		super(activity, name, channelKey, info);
		// Assigned after super returns, so owner is still null for anything the SpeakerItem
		// constructor calls.
		this.owner = owner;
	}

	@Override
	final SpeakerOption optionOf(SpeakerSetting setting)
	{
		return setting.surroundOption;
	}

	@Override
	final SpeakerOffset offsetOf(SpeakerOffsets offsets)
	{
		return offsets.frontWideRight;
	}

	@Override
	final SpeakerSlot slotOf(SpeakerLayout layout)
	{
		return layout.frontWideSlot;
	}

	/**
	 * Overrides isInstalled, which the rear-height entries leave to SpeakerItem.
	 */
	@Override
	final boolean checkB(AudioStatus status)
	{
		return status.frontWideRightInstalled;
	}

	@Override
	final boolean checkA(AudioStatus status)
	{
		return status.frontWideRightActive;
	}

	@Override
	final Setting getBlock()
	{
		// Looked up on each call, so it follows whatever setting surrLeftSpeaker holds at that
		// moment.
		return owner.surrLeftSpeaker.getSetting();
	}

	@Override
	final int getMaxLevel()
	{
		return 35;
	}

	@Override
	final TouchMode getTouchMode()
	{
		// RIGHT pairs with the frontWideRight offset and flags; FwLeftSpeakerItem returns LEFT.
		return TouchMode.RIGHT;
	}

	final Fy14StatusActivity owner;
}
