/*
 * Builds an AvScalerDevice for this model family. It picks an input list by the speaker flag and
 * loads the listening-mode table from a fixed resource path. It bundles both, with the "BB"
 * category record and a null fallback name, into a ListeningModeInput, and pairs the device with a
 * new RgcHandlerV1 event hub. Each createDispatcher call makes a fresh hub and device. The one
 * category record is shared by every device built here and is also what getRecord returns.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo2;
import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy11DeviceFactory implements DeviceProvider {
    private final CategoryRecord category = new CategoryRecord("BB");;

    private final String modelName;

    private final String modelNameHmg;

    private final String listeningModePath;

    private final String fallbackName;

    Fy11DeviceFactory() {
        this.modelName = "Fy11";
        this.modelNameHmg = "Fy11Hmg";
        this.listeningModePath = "shared_resources/ListeningModeFy11.json";
        this.fallbackName = null;
    }

    @Override
    public final AvrController createDispatcher(final AvrInfoProvider avrInfo) {
        final AvrInfo2 info = avrInfo.getAvr().info;
        // With speakers enabled the "Fy11" input list is used; otherwise "Fy11Hmg" is used.
        final String name = info.isSpeakerEnabled() ? modelName : modelNameHmg;
        final InputFunctionList inputInfo = avrInfo.findInputInfo(name);
        final ListeningModeTable modeInfo = avrInfo.findListeningMode(listeningModePath);
        final ListeningModeInput config =
                new ListeningModeInput(inputInfo, category, fallbackName, modeInfo);
        // Each device gets its own hub, which the device starts in its constructor.
        final RgcHandler eventHub = new RgcHandlerV1();

        return new AvScalerDevice(avrInfo, config, eventHub);
    }

    @Override
    public final CategoryRecord getRecord() {
        return category;
    }

    @Override
    public final String getKey() {
        return "FY11";
    }

    @Override
    public final String getModelName() {
        // The constructor sets fallbackName to null, so this returns null.
        return fallbackName;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }
}
