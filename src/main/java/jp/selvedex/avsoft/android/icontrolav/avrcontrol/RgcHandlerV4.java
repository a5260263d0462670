/*
 * Fourth RGC decoder with length 25. It adds positions 24 through 27 after the earlier versions'
 * fields.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class RgcHandlerV4 extends RgcHandlerV3 {
	RgcHandlerV4() {
		this(25);
	}
	private RgcHandlerV4(int commandLength) {
		super(commandLength, (byte)0);
	}
	RgcHandlerV4(int commandLength, byte ignored) {
		this(commandLength);
	}
	@Override
	String buildQuery(AvrController device)
	{
        String deviceId = device.getDeviceId();
        return "SC-XXXXX/DEMO1".equals(deviceId) ? "111111113111111112111110000000"
    		    : "VSX-XXXXX/DEMO2".equals(deviceId) ? "111111113101111112111110000000"
    		    : "VSX-XXXXX/DEMO3".equals(deviceId) ? "110000002001111111000000000000"
    		    : "111111114111111112111111000000";
	}
	
	@Override
	void handleResponse(AvrController device, String rgc)
	{
		// Inherited decoding fills indexes 3–23 first. The minimum body of 28 characters covers
		// index 27.
		super.handleResponse(device, rgc);
		AvrStockBase cardpx 				= device.getDevice().stock;
		cardpx.rgcFlag24		= AvrCommandDispatcher.isDigitAt(rgc, 24);
		cardpx.rgcFlag25 	    = AvrCommandDispatcher.isDigitAt(rgc, 25);
		cardpx.rgcValue26 		= AvrCommandDispatcher.digitAt(rgc, 26);
		cardpx.rgcFlag27 	= AvrCommandDispatcher.isDigitAt(rgc, 27);
	}
}
