/*
 * Raw HashMap from model name to AvrInfo, filled by parseModels.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info;

import java.util.HashMap;

class ModelsMap extends HashMap
{

    ModelsMap()
    {
    }
}
