/*
 * Describes the Fy14 model. It reports the key FY14 and a fixed package string as its model name,
 * holds one CategoryRecord built at construction, and always reports itself supported.
 * createDispatcher looks up the Fy14 input list and the listening-mode JSON asset from the given
 * AvrInfoProvider. It then builds an AvrControl around a new ExtendedModelConfig, RgcHandlerV4 and
 * IndexedRouter.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy14Provider implements DeviceProvider {
   private final CategoryRecord listeningModeTable;
   private final String name;
   private final String assetPath;
   private final String packageName;

   Fy14Provider() {
      // Built once per provider instance with the arguments BB and 2, then handed to every
      // controller and to getRecord.
      CategoryRecord category = new CategoryRecord("BB", 2);
      this.listeningModeTable = category;
      this.name = "Fy14";
      this.assetPath = "shared_resources/ListeningModeFy14.json";
      this.packageName = "jp.selvedex.avsoft.android.icontrolav2013";
   }

   @Override
   public final AvrController createDispatcher(AvrInfoProvider provider) {
      // The input list and listening-mode table come from the provider passed to each call, looked
      // up by literal strings, not read from this object's fields.
      InputFunctionList inputList = provider.findInputInfo("Fy14");
      ListeningModeTable table = provider.findListeningMode("shared_resources/ListeningModeFy14.json");
      CategoryRecord category = this.listeningModeTable;
      String modelPackage = this.packageName;
      // Each call builds a new config, RGC handler and router. Controllers share only the
      // category record and provider.
      ExtendedModelConfig config = new ExtendedModelConfig(inputList, category, modelPackage, table);
      RgcHandlerV4 controlSets = new RgcHandlerV4();
      IndexedRouter router = new IndexedRouter();
      return new AvrControl(provider, config, controlSets, router);
   }

   @Override
   public final CategoryRecord getRecord() {
      return this.listeningModeTable;
   }

   @Override
   public final String getKey() {
      return "FY14";
   }

   @Override
   public final String getModelName() {
      // The model name is the package string, not the name field.
      return this.packageName;
   }

   @Override
   public final boolean isSupported() {
      return true;
   }
}
