/*
 * UI-thread task posted by setNamedPosition that passes a name and three coordinates to the trace
 * view's updatePositions; the constructor stores its w, h and d arguments as x, y and z, in that
 * order.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class OverlayRectUpdate implements Runnable
{
	OverlayRectUpdate(StatusViewCallback owner, String name, float w, float h, float d)
	{
		this.callback = owner;
		this.text = name;
		this.x = w;
		this.y = h;
		this.z = d;
	}

	@Override
	public final void run()
	{
		Fy14StatusTraceView traceView = callback.owner.traceView();
		traceView.updatePositions(text, x, y, z);
	}

	private final String text;
	private final float x;
	private final float y;
	private final float z;
	final StatusViewCallback callback;
}
