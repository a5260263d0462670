package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class ListeningPointTraceLabel extends TraceLabel
{
	ListeningPointTraceLabel(Fy14StatusActivity activity, Fy14StatusActivity owner, String sel, String label, String content)
	{
		super(activity, sel, label, content);
		this.owner = owner;
	}

	@Override
	public final String getText()
	{
		// Rebuilt on every call from the tab id that StatusButtonListener last stored in
		// zoomState.
		final CameraState state = Fy14StatusActivity.zoomState;
		final int sel = state.listeningInputId;
		return owner.findStatusItem(sel).name;
	}

	final Fy14StatusActivity owner;
}
