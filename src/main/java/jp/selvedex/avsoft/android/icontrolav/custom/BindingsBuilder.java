/*
 * Collects name-to-value pairs in a lazily created HashMap and wraps them in a MapBinding on
 * build.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import java.util.HashMap;
import java.util.Map;

public final class BindingsBuilder
{
    Map map;
    
    private Map getOrCreateMap()
    {
        if(this.map == null) {
            this.map = new HashMap();
        }
        return this.map;
    }
    
    public final SymbolBinding build()
    {
        Map map = this.getOrCreateMap();
        // Clearing the field hands this map to the binding, so later puts start a fresh map and
        // cannot alter a binding already built.
        this.map = null;
        return new MapBinding(this, map);
    }
    
    public final BindingsBuilder put(String name, LispValue value)
    {
        this.getOrCreateMap().put(name, value);
        return this;
    }
}
