package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class ReceiverTraceLabel extends TraceLabel
{
	ReceiverTraceLabel(Fy14StatusActivity activity, Fy14StatusActivity owner, String sel, String label, String content)
	{
		super(activity, sel, label, content);
		this.owner = owner;
	}

	@Override
	protected final void onTouchChanged(boolean checked)
	{
		// The checked state passes straight through, so the receiver trace follows the switch.
		owner.avReceiverItem.updateSelected(owner.statusView(), checked);
	}

	final Fy14StatusActivity owner;
}
