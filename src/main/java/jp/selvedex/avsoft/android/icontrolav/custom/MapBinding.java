/*
 * Exposes a name-keyed map as a SymbolBinding frame, matching by symbol name rather than by Symbol
 * object.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import java.util.Map;

final class MapBinding implements SymbolBinding
{
    final BindingsBuilder builder;
    private final Map map;
    
    MapBinding(BindingsBuilder builder, Map map)
    {
        this.builder = builder;
        this.map = map;
    }
    
    @Override
    public final boolean matches(Symbol symbol)
    {
        // containsKey is used rather than a null test, so a name bound to null still matches and
        // shadows outer frames.
        return this.map.containsKey(symbol.name);
    }
    
    @Override
    public final LispValue get(Symbol symbol)
    {
        return (LispValue) this.map.get(symbol.name);
    }
}
