/*
 * Turns each ValueListener call into a Runnable passed to the activity's runOnUiThread, so view
 * changes happen on the main thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class StatusViewCallback implements ValueListener
{

	StatusViewCallback(Fy14StatusActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public final void setValue(float value)
	{
		owner.runOnUiThread(new FpsTextUpdate(this, value));
	}

	@Override
	public final void setNamedValue(String name, float value)
	{
		// ListeningPoint is checked before the trace lookup and its value is dropped; other names
		// reach PointerPositionUpdate only when findTraceItem returns an item, so unknown names
		// are ignored.
		if ("ListeningPoint".equals(name))
		{
			owner.runOnUiThread(new ListeningPointUpdate(this));
			return;
		}
		TraceStatusItem labelItem = Fy14StatusActivity.findTraceItem(this.owner, name);
		if (labelItem != null)
		{
			owner.runOnUiThread(new PointerPositionUpdate(this, labelItem, value));
		}
	}

	@Override
	public final void setNamedPosition(String sel, float x, float y, float z)
	{
		owner.runOnUiThread(new OverlayRectUpdate(this, sel, x, y, z));
	}

	@Override
	public final void setNamedFlag(String sel, boolean top)
	{
		// UI stuff is supposed to run on the main thread
		owner.runOnUiThread(new CameraSelectionUpdate(this, sel, top));
	}

	final Fy14StatusActivity owner;

}
