/*
 * Click handler that flips zoomState.zoomCamera, refreshes each channel item's alternate state and
 * then selects the matching camera name in the status view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

final class ViewToggleClickListener implements View.OnClickListener
{
	ViewToggleClickListener(Fy14StatusActivity owner)
	{
		this.owner = owner;
	}

	/** Toggles the zoom camera. */
	@Override
	public final void onClick(View v)
	{
		Fy14StatusActivity.showPanelImmediately(owner, 0);
		CameraState state = Fy14StatusActivity.zoomState;
		state.zoomCamera = !state.zoomCamera;
		Fy14StatusView view = owner.statusView();
		for (SceneItem item : (Iterable<SceneItem>) owner.allChannelItems)
		{
			item.updateAlt(view);
		}
		// Runs after the flip, so getCameraName reflects the new zoomCamera value.
		view.setSelectedName(Fy14StatusActivity.zoomState.getCameraName());
	}

	final Fy14StatusActivity owner;
}
