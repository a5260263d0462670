/*
 * Adapts ModelDataTable.fromJson to StringParser, so that getProvider can pass it to AssetCache.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info;

import jp.selvedex.avsoft.android.icontrolav.common.StringParser;

import org.json.JSONException;

final class ModelDataTableLoader
    implements StringParser
{

    ModelDataTableLoader()
    {
    }

    @Override
    public final Object parse(String s)
        throws JSONException
    {
        return ModelDataTable.fromJson(s);
    }
}
