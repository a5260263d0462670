/*
 * Maps the lettered slots of a CapabilityProfile to demo-mode commands for one AvrDevice. A to E
 * build play, pause, previous, next and stop key commands; F resets, G replaces and K refreshes
 * the demo items. Each call returns a new command object. Q to T return permitted and every other
 * slot returns forbidden, both values coming from CapabilityProfile.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class DemoKeyCommands implements CapabilityProfile
{
	/**
	 * Device whose input control is read and which sends the items built by DemoKeyCommandBase.
	 */
	final AvrDevice owner;

	DemoKeyCommands(AvrDevice avrdevice)
	{
		owner = avrdevice;
	}

	@Override
	public final Capability capabilityA()
	{
		// Passes this twice: once as the base class factory and once as the subclass owner.
		return new DemoPlayCommand(this, this);
	}

	@Override
	public final Capability capabilityB()
	{
		return new DemoPauseCommand(this, this);
	}

	@Override
	public final Capability capabilityC()
	{
		return new DemoPrevCommand(this, this);
	}

	@Override
	public final Capability capabilityD()
	{
		return new DemoNextCommand(this, this);
	}

	@Override
	public final Capability capabilityE()
	{
		return new DemoStopKeyCommand(this, this);
	}

	@Override
	public final Capability capabilityF()
	{
		// F resets demo items here, while InputKeyCommands returns permitted for this slot.
		return new DemoResetCommand(this, this);
	}

	@Override
	public final Capability capabilityG()
	{
		// G replaces demo items, the same call DemoOnCommand makes for slot G of InputKeyCommands.
		return new DemoSetCommand(this, this);
	}

	@Override
	public final Capability capabilityH()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityI()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityJ()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityK()
	{
		// K refreshes demo items, as DemoOffCommand does for slot K of InputKeyCommands.
		return new DemoClearListCommand(this, this);
	}

	@Override
	public final Capability capabilityL()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityM()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityN()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityO()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityP()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityQ()
	{
		return permitted;
	}

	@Override
	public final Capability capabilityR()
	{
		return permitted;
	}

	@Override
	public final Capability capabilityS()
	{
		return permitted;
	}

	@Override
	public final Capability capabilityT()
	{
		return permitted;
	}

	@Override
	public final Capability capabilityU()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityV()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityW()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityX()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityY()
	{
		return forbidden;
	}
}
