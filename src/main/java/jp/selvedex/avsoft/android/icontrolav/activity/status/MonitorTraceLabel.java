/*
 * Trace label that passes each touch state change to the activity's tvMonitorItem, which updates
 * that item's selection in the status view.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class MonitorTraceLabel extends TraceLabel
{
	MonitorTraceLabel(Fy14StatusActivity activity, Fy14StatusActivity owner, String modelName, String cameraName, String title)
	{
		super(activity, modelName, cameraName, title);
		this.owner = owner;
	}

	@Override
	protected final void onTouchChanged(boolean checked)
	{
		owner.tvMonitorItem.updateSelected(owner.statusView(), checked);
	}

	final Fy14StatusActivity owner;
}
