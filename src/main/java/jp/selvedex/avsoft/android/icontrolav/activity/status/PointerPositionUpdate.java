/*
 * Moves the renderer's pointer for a trace item's channel. x comes from the item's label, and y
 * from the status view's bottom edge in window coordinates minus the length passed in. A redraw is
 * then requested.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class PointerPositionUpdate implements Runnable
{
	PointerPositionUpdate(StatusViewCallback owner, TraceStatusItem item, float length)
	{
		this.callback = owner;
		this.item = item;
		this.length = length;
	}

	@Override
	public final void run()
	{
		int[] location = new int[2];
		callback.owner.statusView().getLocationInWindow(location);
		float v = location[1];
		float w = item.getLabelX();
		float h = callback.owner.statusView().getHeight();
		// Example: a view top at 200 in the window, a height of 600 and a length of 150 give y =
		// 200 + 600 - 150 = 650.
		v += h - length;
		ChannelStatusItem ch = item.getChannel();
		callback.owner.renderer.showFor(ch, w, v);
		// requestUpdate runs after showFor so the moved pointer is drawn.
		callback.owner.renderer.requestUpdate();
	}

	private final float length;
	private final TraceStatusItem item;
	final StatusViewCallback callback;
}
