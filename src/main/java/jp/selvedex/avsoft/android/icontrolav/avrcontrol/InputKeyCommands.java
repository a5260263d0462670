package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class InputKeyCommands implements CapabilityProfile
{
	/**
	 * Device whose input control is read and which sends the items built by KeyCommandBase.
	 */
	final AvrDevice owner;

	InputKeyCommands(AvrDevice avrdevice)
	{
		owner = avrdevice;
	}

	@Override
	public final Capability capabilityA()
	{
		// Both arguments are this, so each command's owner and factory are the same profile.
		return new PlayKeyCommand(this, this);
	}

	@Override
	public final Capability capabilityB()
	{
		return new PauseKeyCommand(this, this);
	}

	@Override
	public final Capability capabilityC()
	{
		return new PrevKeyCommand(this, this);
	}

	@Override
	public final Capability capabilityD()
	{
		return new NextKeyCommand(this, this);
	}

	@Override
	public final Capability capabilityE()
	{
		return new StopKeyCommand(this, this);
	}

	@Override
	public final Capability capabilityF()
	{
		// F and H carry no command here and only report permitted.
		return permitted;
	}

	@Override
	public final Capability capabilityG()
	{
		return new DemoOnCommand(this, this);
	}

	@Override
	public final Capability capabilityH()
	{
		return permitted;
	}

	@Override
	public final Capability capabilityI()
	{
		return new FwdScanKeyCommand(this, this);
	}

	@Override
	public final Capability capabilityJ()
	{
		return new RevScanKeyCommand(this, this);
	}

	@Override
	public final Capability capabilityK()
	{
		return new DemoOffCommand(this, this);
	}

	@Override
	public final Capability capabilityL()
	{
		// L to P and U to Y are not offered by this profile.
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
