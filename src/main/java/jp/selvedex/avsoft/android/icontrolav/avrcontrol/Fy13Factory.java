/*
 * Supplies the FY13 controller under the key "FY13" with the record ("BB", 1). Each
 * createDispatcher call looks up the model's input list and listening-mode table through the given
 * provider. It wraps them in a ModelConfig and returns a new Fy13Avr with its own router and
 * RgcHandlerV3.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy13Factory
	implements DeviceProvider {
	private final CategoryRecord channelTable;
	private final String modelName;
	private final String resourcePath;
	private final String packageName;

	Fy13Factory() {
		channelTable = new CategoryRecord("BB", 1);
		modelName = "Fy13";
		resourcePath = "shared_resources/ListeningModeFy13.json";
		packageName = "jp.selvedex.avsoft.android.icontrolav2012";
	}

	@Override
	public final CategoryRecord getRecord() {
		return channelTable;
	}

	@Override
	public final AvrController createDispatcher(AvrInfoProvider info) {
		// The input list is looked up by the model name "Fy13", and the listening modes by the
		// JSON resource path.
		InputFunctionList inputList = info.findInputInfo(modelName);
		ListeningModeTable table = info.findListeningMode(resourcePath);
		ModelConfig cfg = new ModelConfig(inputList, channelTable, packageName, table);
		RouterBase router = new RouterBase();
		RgcHandlerV3 handler = new RgcHandlerV3();
		return new Fy13Avr(info, cfg, handler, router);
	}

	@Override
	public final String getKey() {
		return "FY13";
	}

	@Override
	public final String getModelName() {
		// Returns the same text as packageName, written out here rather than read from the field.
		return "jp.selvedex.avsoft.android.icontrolav2012";
	}

	@Override
	public final boolean isSupported() {
		return true;
	}
}
