/*
 * Keeps string values by key; MemoryStoreLoader fills a new store from JSON, and getProvider gives
 * AssetCache an empty store together with that loader.
 */
package jp.selvedex.avsoft.android.icontrolav.memory;

import java.util.HashMap;
import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav.common.AssetCache;

public final class MemoryStore
{
    private static final MemoryStore INSTANCE = new MemoryStore();

    public static AssetCache getProvider()
    {
        return AssetCache.create(INSTANCE, new MemoryStoreLoader());
    }

    final Map entries = new HashMap();

    public final String getValue(String s)
    {
        MemoryEntry entry = (MemoryEntry)entries.get(s);
        // Only a key that was never loaded reaches the null branch.
        if(entry == null)
            return null;
        else
            return entry.value;
    }
}
