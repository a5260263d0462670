package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Runs the base handling first, then copies single digits at fixed offsets of the response into
 * the receiver info.
 */
public final class ModelProfile extends RgcHandlerV5 {
    ModelProfile() {
    }

    @Override
    final void handleResponse(AvrController avrController, String str) {
        super.handleResponse(avrController, str);
        // Offsets 16 and 33 to 36 are zero-based positions in the raw response. Moving a field in
        // the reply means changing these indices.
        avrController.getDevice().info.inputIndex = AvrCommandDispatcher.digitAt(str, 16);
        avrController.getDevice().info.inputCount = AvrCommandDispatcher.digitAt(str, 33);
        avrController.getDevice().info.audioEnabled = AvrCommandDispatcher.isDigitAt(str, 34);
        avrController.getDevice().info.inputIndexCurrent = AvrCommandDispatcher.digitAt(str, 35);
        avrController.getDevice().info.videoEnabled = AvrCommandDispatcher.isDigitAt(str, 36);
        // The zones the model has, where the zone states and the control items read them (the NRI
        // sets them on the ISCP receivers): the zone flag that zone 3's control item reads, then
        // zone 2 with its volume and zone 3 as far as the count goes.
        avrController.getDevice().info.zoneEnabled = true;
        avrController.getSettings().zone2Enabled = avrController.getDevice().info.inputSelectable = avrController.getDevice().info.inputIndexCurrent >= 2;
        avrController.getDevice().info.zone3Enabled = avrController.getDevice().info.inputIndexCurrent >= 3;
    }

    @Override
    final String buildQuery(AvrController avrController) {
        String deviceId = avrController.getDeviceId();
        // The device id picks the reply. Any id other than the three listed gets the last string.
        return "SC-XXXXX/DEMO1".equals(deviceId) ? "1111100130010111121101120012012030" : "VSX-XXXXX/DEMO2".equals(deviceId) ? "111110113101111112111111000001000" : "VSX-XXXXX/DEMO3".equals(deviceId) ? "1101000020020001110000020012011011" : "111110114111111112111111000000000";
    }
}
