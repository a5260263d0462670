/*
 * Task that evaluates to true only when the device status is enabled and dispatch(2) succeeds. The
 * argument is ignored, and dispatch is not called when status is disabled.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class FlagCheckCommand extends CommandTask
{
	final AvrDevice owner;

	FlagCheckCommand(AvrDevice avrdevice, AvrController avrcontroller)
	{
		super(avrcontroller);
		owner = avrdevice;
	}

	@Override
	final boolean evaluate(int i)
	{
		return owner.getDevice().status.enabled && owner.dispatch(2);
	}
}
