/*
 * Assembles Fy16Receiver instances: createDispatcher looks up input functions under the name Fy16
 * and a listening-mode table from the Fy16 JSON resource, wraps them with the band record and
 * package name in an Fy16Input, and hands that to the receiver along with a ModelProfile and a
 * FinalIndexedRouter. The remaining methods report fixed identity values.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy16Factory implements DeviceProvider {
    final CategoryRecord band;
    final String name;
    final String listeningModeFile;
    final String packageName;

    Fy16Factory() {
        super();
        // Returned by getRecord; the same object is passed to every Fy16Input built here.
        this.band = new CategoryRecord("BB", 5);
        this.name = "Fy16";
        this.listeningModeFile = "shared_resources/ListeningModeFy16.json";
        this.packageName = "jp.selvedex.avsoft.android.icontrolav2014";
    }

    @Override
    public final AvrController createDispatcher(AvrInfoProvider provider) {
        InputFunctionList inputs = provider.findInputInfo(this.name);
        ListeningModeTable table = provider.findListeningMode(this.listeningModeFile);
        Fy16Input input = new Fy16Input(inputs, this.band, this.packageName, table);
        ModelProfile profile = new ModelProfile();
        // Each call builds a new receiver and a new set of helper objects.
        return new Fy16Receiver(provider, input, profile, new FinalIndexedRouter());
    }

    @Override
    public final CategoryRecord getRecord() {
        return this.band;
    }

    @Override
    public final String getKey() {
        return "FY16";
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
