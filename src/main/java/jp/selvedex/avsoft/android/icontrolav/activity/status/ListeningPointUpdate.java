/*
 * UI-thread task posted when the ListeningPoint value arrives; it ignores the value and tells the
 * status view to show the object named by zoomState's current camera.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class ListeningPointUpdate implements Runnable
{
	ListeningPointUpdate(StatusViewCallback owner)
	{
		this.callback = owner;
	}

	@Override
	public final void run()
	{
		Fy14StatusView view = callback.owner.statusView();
		view.showObject(Fy14StatusActivity.zoomState.getCameraName());
	}

	final StatusViewCallback callback;
}
