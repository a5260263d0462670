/*
 * Lets AvrSequence switch between the NRI and RGD identification exchanges chosen in prepare.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;

interface AvrStrategy {

    void handleText(String data);

	void handleConnect(DeviceInfo connectParams);

	CategoryRecord lookupInput(String key);
}
