/*
 * Runs on the UI thread after StatusViewCallback.setNamedFlag posts it, and sets up the status
 * screen for the camera named in cameraName. MainCamera and ZoomCamera turn trace labels on, show
 * the portal panel at once, refresh each channel item's default state and clear the shared
 * zoomState input. TV, AVR and SP cameras turn trace labels off, show their own status panel,
 * refresh items and store the camera name as zoomState.input. An unmatched name changes no panel
 * but still reaches the final label check.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class CameraSelectionUpdate implements Runnable
{
	CameraSelectionUpdate(StatusViewCallback owner, String name, boolean buttonState)
	{
		this.callback = owner;
		this.cameraName = name;
		this.flag = buttonState;
	}

	@Override
	public final void run()
	{
		// MainCamera sets zoomCamera false and zoom background level 0, where ZoomCamera sets true
		// and level 1, so the drawable level tracks the flag.
		if ("MainCamera".equals(cameraName))
		{
			Fy14StatusActivity.setTraceLabelsEnabled(callback.owner, true);
			Fy14StatusActivity.showPanelImmediately(callback.owner, R.id.portal);
			for (SceneItem item : (Iterable<SceneItem>) callback.owner.allChannelItems)
			{
				item.updateDefault(callback.owner.statusView());
			}
			Fy14StatusActivity.zoomState.input = null;
			Fy14StatusActivity.zoomState.zoomCamera = false;
			View zoom = callback.owner.findViewById(R.id.zoom);
			zoom.getBackground().setLevel(0);
		}
		else if ("ZoomCamera".equals(cameraName))
		{
			Fy14StatusActivity.setTraceLabelsEnabled(callback.owner, true);
			Fy14StatusActivity.showPanelImmediately(callback.owner, R.id.portal);
			for (SceneItem item : (Iterable<SceneItem>) callback.owner.allChannelItems)
			{
				item.updateDefault(callback.owner.statusView());
			}
			Fy14StatusActivity.zoomState.input = null;
			Fy14StatusActivity.zoomState.zoomCamera = true;
			View zoom = callback.owner.findViewById(R.id.zoom);
			zoom.getBackground().setLevel(1);
		}
		else if ("TVCamera".equals(cameraName))
		{
			Fy14StatusActivity.setTraceLabelsEnabled(callback.owner, false);
			// flag is setNamedFlag's top argument, inverted before it reaches showPanel; the AVR
			// and SP branches invert it the same way.
			Fy14StatusActivity.showPanel(callback.owner, R.id.monitor_status, !flag);
			for (SceneItem item : (Iterable<SceneItem>) callback.owner.allChannelItems)
			{
				item.updateDefault(callback.owner.statusView());
			}
			Fy14StatusActivity.zoomState.input = cameraName;
		}
		else if ("AVRCamera".equals(cameraName))
		{
			Fy14StatusActivity.setTraceLabelsEnabled(callback.owner, false);
			Fy14StatusActivity.showPanel(callback.owner, R.id.receiver_status, !flag);
			for (SceneItem item : (Iterable<SceneItem>) callback.owner.allChannelItems)
			{
				item.updateDefault(callback.owner.statusView());
			}
			Fy14StatusActivity.zoomState.input = cameraName;
		}
		else if ("SPCamera".equals(cameraName))
		{
			Fy14StatusActivity.setTraceLabelsEnabled(callback.owner, false);
			Fy14StatusActivity.showPanel(callback.owner, R.id.speaker_status, !flag);
			for (SceneItem item : (Iterable<SceneItem>) callback.owner.allChannelItems)
			{
				item.updateDefault(callback.owner.statusView());
			}
			Fy14StatusActivity.zoomState.input = cameraName;
		}
		else if ("SideCamera".equals(cameraName))
		{
			// SideCamera skips the channel item refresh and instead reselects the tab currently
			// checked in tabSelector, passing true.
			Fy14StatusActivity.setTraceLabelsEnabled(callback.owner, false);
			Fy14StatusActivity.showPanelImmediately(callback.owner, R.id.listening_status);
			Fy14StatusActivity.selectTab(callback.owner, callback.owner.tabSelector.getCheckedId(), true);
			Fy14StatusActivity.zoomState.input = cameraName;
		}
		// with this controller, the "Monitor Status" label is turned off
		if (Fy14StatusActivity.getCommandManager().getCommand(AvrController2.class) != null)
		{
			TraceLabel monitorLabel = null;
			// Scans statusTraceItems in order and keeps the first label whose getText equals
			// "Monitor Status" exactly, case included.
			for (TraceLabel label : callback.owner.statusTraceItems)
			{
				if (label.getText().equals("Monitor Status"))
				{
					monitorLabel = label;
					break;
				}
			}
			monitorLabel.setLabelEnabled(false);
		}
	}

	private final String cameraName;
	private final boolean flag;
	final StatusViewCallback callback;
}
