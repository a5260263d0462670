/*
 * Trace label with changing text: getText reads the button id that StatusButtonListener stored in
 * zoomState.listeningInputId and returns the name of the status item found for that id.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class ListeningPointTraceLabel extends TraceLabel
{
	ListeningPointTraceLabel(Fy14StatusActivity activity, Fy14StatusActivity owner, String modelName, String cameraName, String title)
	{
		super(activity, modelName, cameraName, title);
		this.owner = owner;
	}

	@Override
	public final String getText()
	{
		final CameraState state = Fy14StatusActivity.zoomState;
		final int sel = state.listeningInputId;
		return owner.findStatusItem(sel).name;
	}

	final Fy14StatusActivity owner;
}
