/*
 * Supplies the FY15 key, a BB category record with value 4, and a factory method that wires an
 * Fy15Avr. The factory method uses input info and a listening-mode table looked up through an
 * AvrInfoProvider.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy15Factory implements DeviceProvider {
	final String modelName;

	final String listeningModeFile;

	final CategoryRecord bBinding;

	final String packageName;

	/**
	 * createDispatcher and getModelName use literals equal to these fields rather than reading the
	 * fields.
	 */
	Fy15Factory() {
		modelName = "Fy15";
		bBinding = new CategoryRecord("BB", 4);
		listeningModeFile = "shared_resources/ListeningModeFy15.json";
		packageName = "jp.selvedex.avsoft.android.icontrolav2014";
	}

	@Override
	public final String getKey() {
		return "FY15";
	}

	@Override
	public final CategoryRecord getRecord() {
		return bBinding;
	}

	@Override
	public final AvrController createDispatcher(AvrInfoProvider avrinfoprovider) {
		InputFunctionList playbackFunctionList = avrinfoprovider
				.findInputInfo("Fy15");
		ListeningModeTable listeningModeTable = avrinfoprovider
				.findListeningMode("shared_resources/ListeningModeFy15.json");
		Fy15InputModel inputTable = new Fy15InputModel(playbackFunctionList,
				bBinding, "jp.selvedex.avsoft.android.icontrolav2014",
				listeningModeTable);
		RgcHandlerV5 rgcHandlerV5 = new RgcHandlerV5();
		FallbackIndexedRouter indexMapper = new FallbackIndexedRouter();
		return new Fy15Avr(avrinfoprovider, inputTable, rgcHandlerV5, indexMapper);
	}

	@Override
	public final boolean isSupported() {
		return true;
	}

	@Override
	public final String getModelName() {
		return "jp.selvedex.avsoft.android.icontrolav2014";
	}
}
