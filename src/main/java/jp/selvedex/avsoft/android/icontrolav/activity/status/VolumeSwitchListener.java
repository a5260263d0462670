package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class VolumeSwitchListener extends TraceLabel
{
	VolumeSwitchListener(Fy14StatusActivity activity, Fy14StatusActivity owner, String sel, String label, String content)
	{
		super(activity, sel, label, content);
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(boolean checked)
	{
		// The checked state passes straight through, so the receiver trace follows the switch.
		owner.avReceiverItem.setTraceVisible(owner.statusView(), checked);
	}

	final Fy14StatusActivity owner;
}
