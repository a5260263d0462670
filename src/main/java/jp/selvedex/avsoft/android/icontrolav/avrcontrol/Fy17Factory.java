/*
 * Assembles AvrController2 instances: createDispatcher fetches input functions under Fy17 and the
 * Fy17 listening-mode table, combines them with the band record and package name in a
 * ListeningModeInfo, and adds new NriInfoApplier, InputCommandSet, NetUsbCommands and
 * ControlSetModelG objects. The identity methods follow Fy16Factory with FY17 values, while
 * getModelName returns the same package string as before.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy17Factory implements DeviceProvider {
    private final CategoryRecord band;
    private final String name;
    private final String listeningModeFile;
    private final String packageName;

    Fy17Factory() {
        super();
        // Band number 6 sets this record apart from the Fy16 record, which uses 5.
        this.band = new CategoryRecord("BB", 6);
        this.name = "Fy17";
        this.listeningModeFile = "shared_resources/ListeningModeFy17.json";
        this.packageName = "jp.selvedex.avsoft.android.icontrolav2014";
    }

    @Override
    public final AvrController createDispatcher(AvrInfoProvider provider) {
        InputFunctionList inputs = provider.findInputInfo(this.name);
        ListeningModeTable table = provider.findListeningMode(this.listeningModeFile);
        ListeningModeInfo modeInfo = new ListeningModeInfo(inputs, this.band, this.packageName, table);
        NriInfoApplier applier = new NriInfoApplier();
        InputCommandSet inputCommands = new InputCommandSet();
        NetUsbCommands netUsbCommands = new NetUsbCommands();
        // Each call builds a new controller; no Fy16Receiver is involved.
        return new AvrController2(provider, modeInfo, applier, inputCommands, netUsbCommands, new ControlSetModelG());
    }

    @Override
    public final CategoryRecord getRecord() {
        return this.band;
    }

    @Override
    public final String getKey() {
        return "FY17";
    }

    @Override
    public final String getModelName() {
        return "jp.selvedex.avsoft.android.icontrolav2014";
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
