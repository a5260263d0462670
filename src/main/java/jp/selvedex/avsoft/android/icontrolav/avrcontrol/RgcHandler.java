/*
 * Contract for querying and decoding a device's RGC capability response.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface RgcHandler
{
	public abstract void startQuery(AvrController device);
	public abstract void setListener(Callback listener);
	public abstract boolean hasResponse(AvrController device);
}
