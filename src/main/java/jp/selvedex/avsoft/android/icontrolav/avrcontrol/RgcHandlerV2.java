/*
 * Second RGC decoder with length 15. It extends V1's decoding to positions 12 through 17.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class RgcHandlerV2 extends RgcHandlerV1 {
	/**
	 * Chain: V2() gives 15 to the private constructor, then to V1(15, 0), and finally to
	 * RgcQueryHandler, which stores it as responseLength.
	 */
	RgcHandlerV2() {
		this(15);
	}
	private RgcHandlerV2(int commandLength) {
		super(commandLength, (byte)0);
	}
	RgcHandlerV2(int commandLength, byte ignored) {
		this(commandLength);
	}
	@Override
	String buildQuery(AvrController device)
	{
        String deviceId = device.getDeviceId();
        return "SC-XXXXX/DEMO1".equals(deviceId) ? "111111112111111000000000000000"
    		    : "VSX-XXXXX/DEMO2".equals(deviceId) ? "111001112101100000000000000000"
    		    : "VSX-XXXXX/DEMO3".equals(deviceId) ? "110000001000000000000000000000"
    		    : "111111112111100000000000000000";
	}
	@Override
	void handleResponse(AvrController device, String rgc)
	{
		// Super runs first so positions 3–11 are filled before this version's fields. The body
		// holds at least 18 characters, reaching index 17.
		super.handleResponse(device, rgc);
		AvrStockBase cardpx 							= device.getDevice().stock;
		cardpx.rgcFlag12									= AvrCommandDispatcher.isDigitAt(rgc, 12);
		cardpx.rgcFlag13								= AvrCommandDispatcher.isDigitAt(rgc, 13);
		cardpx.rgcValue14 		= AvrCommandDispatcher.digitAt(rgc, 14);
		cardpx.rgcFlag15									= AvrCommandDispatcher.isDigitAt(rgc, 15);
		cardpx.rgcValue16				= AvrCommandDispatcher.digitAt(rgc, 16);
		cardpx.rgcFlag17						= AvrCommandDispatcher.isDigitAt(rgc, 17);
	}
}
