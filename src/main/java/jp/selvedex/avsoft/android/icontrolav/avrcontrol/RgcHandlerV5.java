/*
 * Fifth RGC decoder with length 30, or 34 through the byte constructor. It adds positions 28, 29,
 * 31 and 32.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class RgcHandlerV5 extends RgcHandlerV4 {
	RgcHandlerV5() {
		this(30);
	}
	/**
	 * The byte value is not read. This overload only picks the longer length, 34, so bodies need
	 * 37 characters.
	 */
	RgcHandlerV5(byte ver){
		this(34);
	}
	private RgcHandlerV5(int commandLength) {
		super(commandLength, (byte)0);
	}
	@Override
	String buildQuery(AvrController device)
	{
        String deviceId = device.getDeviceId();
        return "SC-XXXXX/DEMO1".equals(deviceId) ? "111110114001110112111111111201"
    		    : "VSX-XXXXX/DEMO2".equals(deviceId) ? "111110113101111112111111000001"
    		    : "VSX-XXXXX/DEMO3".equals(deviceId) ? "110100002001111111000001000100"
    		    : "111110114111111112111111000000";
	}
	
	@Override
	void handleResponse(AvrController device, String rgc)
	{
		// Runs all earlier versions first. With length 30, the 33-character minimum covers index
		// 32.
		super.handleResponse(device, rgc);
		AvrStockBase cardpx 		= device.getDevice().stock;
		cardpx.rgcFlag28 		= AvrCommandDispatcher.isDigitAt(rgc, 28);
		cardpx.rgcFlag29 		= AvrCommandDispatcher.isDigitAt(rgc, 29);
		cardpx.rgcFlag31 		= AvrCommandDispatcher.isDigitAt(rgc, 31);
		cardpx.rgcFlag32 		= AvrCommandDispatcher.isDigitAt(rgc, 32);
	}
}
