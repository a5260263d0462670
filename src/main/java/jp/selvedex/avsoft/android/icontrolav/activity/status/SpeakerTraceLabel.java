/*
 * Trace label for speakers: a touch change goes to every item in allSpeakers, so one touch selects
 * or clears all speaker items in the status view together.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class SpeakerTraceLabel extends TraceLabel
{
	SpeakerTraceLabel(Fy14StatusActivity activity, Fy14StatusActivity owner, String modelName, String cameraName, String title)
	{
		super(activity, modelName, cameraName, title);
		this.owner = owner;
	}

	@Override
	protected final void onTouchChanged(boolean checked)
	{
		for (ChannelStatusItem speakerItem : (Iterable<ChannelStatusItem>) owner.allSpeakers)
		{
			speakerItem.updateSelected(owner.statusView(), checked);
		}
	}

	final Fy14StatusActivity owner;
}
