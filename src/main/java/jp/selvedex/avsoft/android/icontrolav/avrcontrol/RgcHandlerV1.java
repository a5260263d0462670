/*
 * First RGC decoder, expecting a response length of 9. It also serves as the base that later
 * versions extend through the (int, byte) constructor.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class RgcHandlerV1 extends RgcQueryHandler {
	RgcHandlerV1() {
		this(9);
	}
	private RgcHandlerV1(int commandLength) {
		super(commandLength);
	}
	/**
	 * The byte only distinguishes this overload. Subclasses chain here to pass their own length,
	 * e.g. V2's 15.
	 */
	RgcHandlerV1(int commandLength, byte ignored) {
		this(commandLength);
	}
	@Override
	String buildQuery(AvrController device)
	{
        String deviceId = device.getDeviceId();
        // Picks a fixed reply string by device id. An unknown or null id falls to the last string,
        // since equals on a literal is false for null.
        return "SC-XXXXX/DEMO1".equals(deviceId) ? "111101112"
        	    : "VSX-XXXXX/DEMO2".equals(deviceId) ? "111001002"
        	    : "VSX-XXXXX/DEMO3".equals(deviceId) ? "010000001"
        	    : "111111112";
	}
	@Override
	void handleResponse(AvrController device, String rgc)
	{
		// fields are named after their position in the RGC response
		AvrStockBase cardpx = device.getDevice().stock;
		// RgcQueryResponse calls this only when the body has at least 12 characters, which covers
		// index 11. Index 4 goes to the settings object rather than stock.
		cardpx.rgcFlag3		= AvrCommandDispatcher.isDigitAt(rgc, 3);
		device.getSettings().flag15        = AvrCommandDispatcher.isDigitAt(rgc, 4);
		cardpx.rgcFlag5		= AvrCommandDispatcher.isDigitAt(rgc, 5);
		cardpx.rgcFlag6		= AvrCommandDispatcher.isDigitAt(rgc, 6);
		cardpx.rgcFlag7		= AvrCommandDispatcher.isDigitAt(rgc, 7);
		cardpx.rgcFlag8	= AvrCommandDispatcher.isDigitAt(rgc, 8);
		cardpx.rgcFlag9			= AvrCommandDispatcher.isDigitAt(rgc, 9);
		cardpx.rgcFlag10			= AvrCommandDispatcher.isDigitAt(rgc, 10);
		cardpx.rgcValue11			= AvrCommandDispatcher.digitAt(rgc, 11);
	}
}
