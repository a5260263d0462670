/*
 * Copies the device description held in the controller's device info into AvrInfo2, AvrSettings
 * and AvrStatus when an NRI reply is handled. Each listed zone sets availability flags and, where
 * volume is available, a ScaleRange built by buildZoneVolume. FRONT tone entries set feature flags
 * from bit masks, and the remaining fields copy or derive single values. The zone loop only ever
 * sets flags to true, so a zone absent from the list leaves earlier values in place.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ToneInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneInfo;

public final class NriInfoApplier extends NriLoader {
    NriInfoApplier() {
    }

    /**
     * The step factor is 1 for ONE_DB and 2 for any other step. The integer range runs from the
     * unscaled zone minimum to factor times the maximum, while the float range spans exactly
     * volumeMax above the base level. Example: maximum 80 with a step other than ONE_DB gives an
     * integer maximum of 160 and, for a model not of type Sound System, floats from -82 to -2.
     */
    private static jp.selvedex.avsoft.android.icontrolav.common.ScaleRange buildZoneVolume(ZoneInfo zoneInfo, AvrController avrController) {
        int i = 2;
        if (zoneInfo.getVolumeStep() == ZoneInfo.VolumeStep.ONE_DB) {
            i = 1;
        }
        // "Sound System" models count the level from 0, all others from -82
        int minLevel = avrController.getDevice().info.getNriInfo().getModelType().equals("Sound System") ? 0 : -82;
        return new jp.selvedex.avsoft.android.icontrolav.common.ScaleRangeBuilder().setMin(zoneInfo.getVolumeMin()).setMax(i * zoneInfo.getVolumeMax()).setFloatMin((float) minLevel).setFloatMax((float) (minLevel + zoneInfo.getVolumeMax())).build();
    }

    /**
     * Takes no reply text; every value comes from the NriInfo object held in the device info.
     */
    @Override
    final void applyNriInfo(AvrController avrController) {
        NriInfo nriInfo = avrController.getDevice().info.getNriInfo();
        jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo2 avrInfo = avrController.getDevice().info;
        AvrSettings inputTable = avrController.getSettings();
        AvrStatus avrStatus = avrController.getDevice().status;
        avrInfo.powerOn = nriInfo.getPowerOn();
        // ZONE2, ZONE3 and ZONE4 set their flags even without volume control. A zone whose volume is
        // unavailable leaves its previous range in place.
        Iterator it = nriInfo.getZones().iterator();
        while (it.hasNext()) {
            ZoneInfo zoneInfo = (ZoneInfo) it.next();
            // Each zone id picks its settings range: ZONE2 fills gainRange and sets
            // inputSelectable, ZONE3 fills bassRange and sets surroundEnabled, ZONE4 fills
            // trebleRange, and MAIN fills levelRange with no flag.
            switch (zoneInfo.getZoneId()) {
                case ZONE2:
                    inputTable.zone2Enabled = true;
                    if (zoneInfo.isVolumeAvailable()) {
                        inputTable.gainRange = buildZoneVolume(zoneInfo, avrController);
                        avrInfo.inputSelectable = true;
                        break;
                    } else {
                        break;
                    }
                case ZONE3:
                    avrInfo.zone3Enabled = true;
                    if (zoneInfo.isVolumeAvailable()) {
                        inputTable.bassRange = buildZoneVolume(zoneInfo, avrController);
                        avrInfo.surroundEnabled = true;
                        break;
                    } else {
                        break;
                    }
                case ZONE4:
                    // the flag that the VL4 reply also sets (Vl4Handler) and Zone4Source reads
                    avrStatus.mainOutput = true;
                    if (zoneInfo.isVolumeAvailable()) {
                        inputTable.trebleRange = buildZoneVolume(zoneInfo, avrController);
                        // the volume that the control screen's zone 4 item waits for (VolumeControlItem)
                        inputTable.volumeEnabled = true;
                    }
                    break;
                case MAIN:
                    if (zoneInfo.isVolumeAvailable()) {
                        inputTable.levelRange = buildZoneVolume(zoneInfo, avrController);
                        break;
                    } else {
                        break;
                    }
                default:
                    break;
            }
        }
        // The four feature flags are cleared before the tone loop, so each ends true only when
        // some FRONT tone carries the matching bit.
        avrInfo.bluetoothEnabled = false;
        avrInfo.usbEnabled = false;
        avrInfo.networkEnabled = false;
        avrInfo.airplayEnabled = false;
        Iterator it2 = nriInfo.getTones().iterator();
        while (it2.hasNext()) {
            ToneInfo toneInfo = (ToneInfo) it2.next();
            // Only FRONT tones count, and bits from several FRONT entries add up. Bit 1 sets
            // toneMode to 1, which nothing here resets. Bit 2 sets bluetoothEnabled and
            // networkEnabled, and bit 4 sets usbEnabled and airplayEnabled. Flags of 6 turn all
            // four on and leave toneMode alone.
            if (toneInfo.getType() == ToneInfo.TypeEnum.FRONT) {
                if ((toneInfo.getFlags() & 1) == 1) {
                    avrStatus.toneMode = 1;
                }
                if ((toneInfo.getFlags() & 2) == 2) {
                    avrInfo.bluetoothEnabled = true;
                    avrInfo.networkEnabled = true;
                }
                if ((toneInfo.getFlags() & 4) == 4) {
                    avrInfo.usbEnabled = true;
                    avrInfo.airplayEnabled = true;
                }
            }
        }
        // speakerLevel and audioEnabled get fixed values rather than values from the info.
        avrInfo.speakerLevel = 2;
        avrInfo.audioEnabled = true;
        avrInfo.armed = nriInfo.getArmed();
        avrInfo.surroundIndex = (byte) nriInfo.getSurroundIndex();
        avrInfo.sleepEnabled = nriInfo.isSleepEnabled();
        // inputCount follows the sleep flag: 2 when it is enabled, 0 otherwise.
        avrInfo.inputCount = !nriInfo.isSleepEnabled() ? 0 : 2;
        avrInfo.locked = nriInfo.getLocked();
        avrInfo.hdmiEnabled = nriInfo.getHdmiSelectable();
        avrInfo.hdmiFlags = nriInfo.getHdmiFlags();
        avrInfo.videoEnabled = !nriInfo.isVideoDisabled();
        // These four flags are true only when the HDMI flags value is exactly 2; a value of 3, for
        // instance, leaves them false while hdmiFlags itself keeps 3.
        avrInfo.zoneEnabled = nriInfo.getHdmiFlags() == 2;
        avrInfo.hdmiAudioOut = nriInfo.getHdmiFlags() == 2;
        avrInfo.hdmiVideoOut = nriInfo.getHdmiFlags() == 2;
        avrInfo.hdmiLinked = nriInfo.getHdmiFlags() == 2;
        avrInfo.hdmiControl = nriInfo.getHdmiControl();
    }
}
