/*
 * Parses JSON object text into a new MemoryStore, filing each top-level member's value as a string
 * under the member's name.
 */
package jp.selvedex.avsoft.android.icontrolav.memory;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.common.StringParser;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class MemoryStoreLoader
    implements StringParser
{

    MemoryStoreLoader()
    {
    }

    @Override
    public final Object parse(String s)
        throws JSONException
    {
        MemoryStore memorystore = new MemoryStore();
        // If the text's top-level value is not an object, for example an array, this cast throws
        // ClassCastException.
        JSONObject jsonobject = (JSONObject)(new JSONTokener(s)).nextValue();
        Iterator iterator = jsonobject.keys();
        do
        {
            // The loop ends when the keys run out, so an empty object gives an empty store.
            if(!iterator.hasNext())
                break;
            String key = (String)iterator.next();
            MemoryEntry entry = new MemoryEntry(key, jsonobject.getString(key));
            memorystore.entries.put(entry.key, entry);
        } while(true);
        return memorystore;
    }
}
