/*
 * Maps the lettered capability slots to SiCommand instances, each holding a fixed index that
 * becomes a code ending in SI. Only F, G, K, N, O, Q to T, X and Y build commands, each call
 * making a new one, and all other slots return forbidden. O and Q share index 11, so both send
 * 11SI.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class SiCommands implements CapabilityProfile
{
	final AvrDevice owner;

	SiCommands(AvrDevice avrdevice)
	{
		owner = avrdevice;
	}

	@Override
	public final Capability capabilityA()
	{
		// A to E offer no command in this profile.
		return forbidden;
	}

	@Override
	public final Capability capabilityB()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityC()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityD()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityE()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityF()
	{
		// F and G send 21SI and 22SI, while K sends 19SI and N sends 23SI.
		return new SiCommand(this, 21);
	}

	@Override
	public final Capability capabilityG()
	{
		return new SiCommand(this, 22);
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
		return new SiCommand(this, 19);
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
		return new SiCommand(this, 23);
	}

	@Override
	public final Capability capabilityO()
	{
		return new SiCommand(this, 11);
	}

	@Override
	public final Capability capabilityP()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityQ()
	{
		return new SiCommand(this, 11);
	}

	@Override
	public final Capability capabilityR()
	{
		// R uses 10 while Q uses 11, so R sends 10SI.
		return new SiCommand(this, 10);
	}

	@Override
	public final Capability capabilityS()
	{
		// S and T use 13 and 12, which is reversed from slot order.
		return new SiCommand(this, 13);
	}

	@Override
	public final Capability capabilityT()
	{
		return new SiCommand(this, 12);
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
		// X and Y take 16 and 15, also reversed, sending 16SI and 15SI.
		return new SiCommand(this, 16);
	}

	@Override
	public final Capability capabilityY()
	{
		return new SiCommand(this, 15);
	}
}
