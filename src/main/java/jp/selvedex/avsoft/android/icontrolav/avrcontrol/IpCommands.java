/*
 * Maps the lettered capability slots to IpCommand instances, each holding a fixed index that
 * IpCommand formats into the code it sends. The indexes do not follow slot order: A to E map to 0,
 * 1, 3, 4 and 2. L to P, U and W to Y return forbidden, and every other slot builds a new
 * IpCommand on each call.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class IpCommands implements CapabilityProfile
{
	final AvrDevice owner;

	IpCommands(AvrDevice avrdevice)
	{
		owner = avrdevice;
	}

	@Override
	public final Capability capabilityA()
	{
		// Index 0 is zero-padded, so this slot sends 00IP.
		return new IpCommand(this, 0);
	}

	@Override
	public final Capability capabilityB()
	{
		return new IpCommand(this, 1);
	}

	@Override
	public final Capability capabilityC()
	{
		return new IpCommand(this, 3);
	}

	@Override
	public final Capability capabilityD()
	{
		return new IpCommand(this, 4);
	}

	@Override
	public final Capability capabilityE()
	{
		// E uses index 2 and sends 02IP, even though C and D before it use 3 and 4.
		return new IpCommand(this, 2);
	}

	@Override
	public final Capability capabilityF()
	{
		// F, G and K use 17, 18 and 19, sending 17IP, 18IP and 19IP.
		return new IpCommand(this, 17);
	}

	@Override
	public final Capability capabilityG()
	{
		return new IpCommand(this, 18);
	}

	@Override
	public final Capability capabilityH()
	{
		return new IpCommand(this, 10);
	}

	@Override
	public final Capability capabilityI()
	{
		return new IpCommand(this, 6);
	}

	@Override
	public final Capability capabilityJ()
	{
		return new IpCommand(this, 5);
	}

	@Override
	public final Capability capabilityK()
	{
		return new IpCommand(this, 19);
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
		// Q to T use 13, 14, 16 and 15. S and T are swapped, so S sends 16IP.
		return new IpCommand(this, 13);
	}

	@Override
	public final Capability capabilityR()
	{
		return new IpCommand(this, 14);
	}

	@Override
	public final Capability capabilityS()
	{
		return new IpCommand(this, 16);
	}

	@Override
	public final Capability capabilityT()
	{
		return new IpCommand(this, 15);
	}

	@Override
	public final Capability capabilityU()
	{
		return forbidden;
	}

	@Override
	public final Capability capabilityV()
	{
		// V is the only slot from U onward that builds a command, and it sends 09IP.
		return new IpCommand(this, 9);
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
