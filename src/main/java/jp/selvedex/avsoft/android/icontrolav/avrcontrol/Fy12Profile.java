/*
 * Supplies the fixed strings and single category record for this device type and builds its
 * controller. createDispatcher looks up the input functions by device id and the listening-mode
 * table by its resource path. It wraps them, together with the shared category and the package
 * string, in a ListeningModeSettings, then constructs an AvrDevice with a new ItemCommands and
 * RgcHandlerV2.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

/**
 * FY12 device factory and information provider.
 */
final class Fy12Profile implements DeviceProvider {

    private static final String LISTENING_MODE_CONFIG = "shared_resources/ListeningModeFy12.json";
    private static final String DEVICE_ID = "Fy12";
    private static final String DEVICE_CODE = "FY12";
    private static final String APP_PACKAGE = "jp.selvedex.avsoft.android.icontrolav2";

    /**
     * Created once per profile and passed into every ListeningModeSettings it builds, so all
     * devices from one profile share the same record.
     */
    private final CategoryRecord category;

    Fy12Profile() {
        this.category = new CategoryRecord("BB", 0);
    }

    @Override
    public final CategoryRecord getRecord() {
        return category;
    }

    @Override
    public final String getKey() {
        return DEVICE_CODE;
    }

    /**
     * Answers with APP_PACKAGE, the same string passed into ListeningModeSettings.
     */
    @Override
    public final String getModelName() {
        return APP_PACKAGE;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    /**
     * Each call builds new settings, item commands and a new remote handler. The four-argument
     * AvrDevice constructor then adds a new RgCommands table and a ControlSetStandard.
     */
    @Override
    public final AvrController createDispatcher(AvrInfoProvider receiverDetails) {
        InputFunctionList inputFunctions = receiverDetails.findInputInfo(DEVICE_ID);
        ListeningModeTable listeningModes = receiverDetails.findListeningMode(LISTENING_MODE_CONFIG);
        ListeningModeSettings listeningModeSettings = new ListeningModeSettings(
                inputFunctions, category, APP_PACKAGE, listeningModes);
        ItemCommands itemCommands = new ItemCommands();
        RgcHandlerV2 remoteController = new RgcHandlerV2();
        return new AvrDevice(receiverDetails, listeningModeSettings, remoteController, itemCommands);
    }
}
