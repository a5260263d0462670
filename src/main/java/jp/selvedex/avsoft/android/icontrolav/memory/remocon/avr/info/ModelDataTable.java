/*
 * Maps model names to AvrInfo records read from a JSON object with a generation string and a
 * models array. DEFAULT is an empty table whose generation is FYXX. getProvider hands DEFAULT to
 * AssetCache together with the loader that calls fromJson.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info;

import jp.selvedex.avsoft.android.icontrolav.common.AssetCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ModelDataTable
{
    public static final ModelDataTable DEFAULT = new ModelDataTable("FYXX", new ModelsMap());

    public static AssetCache getProvider()
    {
        return AssetCache.create(DEFAULT, new ModelDataTableLoader());
    }

    /**
     * Each element must have modelName, RGF and the three boolean fields, or JSONException stops
     * the whole parse.
     */
    private static ModelsMap parseModels(String s, JSONArray jsonarray)
        throws JSONException
    {
        ModelsMap modelsmap = new ModelsMap();
        int j = jsonarray.length();
        for(int i = 0; i < j; i++)
        {
            JSONObject jsonobject = jsonarray.getJSONObject(i);
            String s1 = jsonobject.getString("modelName");
            String s2 = jsonobject.getString("RGF");
            boolean flag = jsonobject.getBoolean("isHmgSelectable");
            boolean flag1 = jsonobject.getBoolean("videoOutZone2");
            boolean flag2 = jsonobject.getBoolean("videoOutZone3");
            // Every record carries the table's generation, and a repeated modelName replaces the
            // earlier record.
            modelsmap.put(s1, new AvrInfo(s, s1, s2, flag, flag1, flag2));
        }

        return modelsmap;
    }

    private ModelDataTable(String s, ModelsMap modelsmap)
    {
        generation = s;
        models = modelsmap;
    }

    public final String generation;
    private final ModelsMap models;

    public static ModelDataTable fromJson(String s)
        throws JSONException
    {
        JSONObject jsonobject = (JSONObject)(new JSONTokener(s)).nextValue();
        // The parameter is reused to hold the generation once the text is parsed.
        s = jsonobject.getString("generation");
        return new ModelDataTable(s, parseModels(s, jsonobject.getJSONArray("models")));
    }

    public final AvrInfo getModel(String s)
    {
        // An unknown model name returns null.
        return (AvrInfo)models.get(s);
    }
}
