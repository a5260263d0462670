/*
 * Passes its input functions, band record, package name and listening-mode table unchanged to
 * Fy15InputModel and adds no behaviour; Fy16Factory builds one per receiver.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class Fy16Input extends Fy15InputModel {
    Fy16Input(InputFunctionList inputs, CategoryRecord band, String packageName, ListeningModeTable table) {
        super(inputs, band, packageName, table);
    }
}
