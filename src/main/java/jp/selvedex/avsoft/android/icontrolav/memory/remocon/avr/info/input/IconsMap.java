/*
 * Icon name to file name map, filled by InputFunctionTable from the "iconsAndroid" icon set.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

import java.util.HashMap;

class IconsMap extends HashMap<String, String> {}
