/*
 * Maps the lettered capability slots to NwCommand instances, each holding a fixed index that is
 * formatted into a code ending in NW. H, L, N, O and Y return forbidden, and every other slot
 * builds a new NwCommand on each call. P and U share index 37, so both send 37NW.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class NwCommands implements CapabilityProfile
{
	final AvrDevice owner;

	NwCommands(AvrDevice avrdevice)
	{
		owner = avrdevice;
	}

	@Override
	public final Capability capabilityA()
	{
		// A to D use consecutive indexes 10 to 13, sending 10NW through 13NW.
		return new NwCommand(this, 10);
	}

	@Override
	public final Capability capabilityB()
	{
		return new NwCommand(this, 11);
	}

	@Override
	public final Capability capabilityC()
	{
		return new NwCommand(this, 12);
	}

	@Override
	public final Capability capabilityD()
	{
		return new NwCommand(this, 13);
	}

	@Override
	public final Capability capabilityE()
	{
		// E jumps to 20, and F and G continue at 30 and 31.
		return new NwCommand(this, 20);
	}

	@Override
	public final Capability capabilityF()
	{
		return new NwCommand(this, 30);
	}

	@Override
	public final Capability capabilityG()
	{
		return new NwCommand(this, 31);
	}

	@Override
	public final Capability capabilityH()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityI()
	{
		return new NwCommand(this, 15);
	}

	@Override
	public final Capability capabilityJ()
	{
		return new NwCommand(this, 14);
	}

	@Override
	public final Capability capabilityK()
	{
		return new NwCommand(this, 36);
	}

	@Override
	public final Capability capabilityL()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityM()
	{
		return new NwCommand(this, 32);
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
		return new NwCommand(this, 37);
	}

	@Override
	public final Capability capabilityQ()
	{
		return new NwCommand(this, 26);
	}

	@Override
	public final Capability capabilityR()
	{
		return new NwCommand(this, 27);
	}

	@Override
	public final Capability capabilityS()
	{
		// S and T are swapped, so S sends 29NW and T sends 28NW.
		return new NwCommand(this, 29);
	}

	@Override
	public final Capability capabilityT()
	{
		return new NwCommand(this, 28);
	}

	@Override
	public final Capability capabilityU()
	{
		return new NwCommand(this, 37);
	}

	@Override
	public final Capability capabilityV()
	{
		// V uses 18, lower than the indexes around it, so it sends 18NW.
		return new NwCommand(this, 18);
	}

	@Override
	public final Capability capabilityW()
	{
		return new NwCommand(this, 33);
	}

	@Override
	public final Capability capabilityX()
	{
		return new NwCommand(this, 38);
	}

	@Override
	public final Capability capabilityY()
	{
		return forbidden;
	}
}
