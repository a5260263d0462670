/*
 * Third RGC decoder with length 21. It adds positions 18 through 23 on top of V2 and V1.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class RgcHandlerV3 extends RgcHandlerV2 {
	RgcHandlerV3() {
		this(21);
	}
	private RgcHandlerV3(int commandLength) {
		super(commandLength, (byte)0);
	}
	RgcHandlerV3(int commandLength, byte ignored) {
		this(commandLength);
	}
	@Override
	String buildQuery(AvrController device)
	{
        String deviceId = device.getDeviceId();
        // Demo reply strings for V3 are chosen by device id the same way as in earlier versions,
        // with a default for any other id.
        return "SC-XXXXX/DEMO1".equals(deviceId) ? "111111112111111112111000000000"
    		    : "VSX-XXXXX/DEMO2".equals(deviceId) ? "111001112101100012111000000000"
    		    : "VSX-XXXXX/DEMO3".equals(deviceId) ? "110000001100100011000000000000"
    		    : "111111112111100011000000000000";
	}
	@Override
	void handleResponse(AvrController device, String rgc)
	{
		// After the inherited fields, this reads indexes 18–23. With length 21, responses shorter
		// than 24 characters never reach this method.
		super.handleResponse(device, rgc);
		AvrStockBase cardpx 					= device.getDevice().stock;
		cardpx.rgcFlag18 		= AvrCommandDispatcher.isDigitAt(rgc, 18);
		cardpx.rgcFlag19		= AvrCommandDispatcher.isDigitAt(rgc, 19);
		cardpx.rgcValue20       		= AvrCommandDispatcher.digitAt(rgc, 20);
		cardpx.rgcFlag21             	= AvrCommandDispatcher.isDigitAt(rgc, 21);
		cardpx.rgcFlag22      	= AvrCommandDispatcher.isDigitAt(rgc, 22);
		cardpx.rgcFlag23 				= AvrCommandDispatcher.isDigitAt(rgc, 23);
	}
}
