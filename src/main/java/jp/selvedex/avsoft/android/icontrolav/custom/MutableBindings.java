/*
 * A SymbolBinding frame whose entries can be added or replaced after it is bound, keyed by symbol
 * name so both put overloads write the same entry.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import java.util.HashMap;
import java.util.Map;

public final class MutableBindings implements SymbolBinding
{
    private final Map bindings;
    
    public MutableBindings()
    {
        this.bindings = new HashMap();
    }
    
    public final void put(String name, LispValue value)
    {
        this.bindings.put(name, value);
    }
    
    public final void put(Symbol symbol, LispValue value)
    {
        this.bindings.put(symbol.name, value);
    }
    
    @Override
    public final boolean matches(Symbol symbol)
    {
        // Tests key presence, so a name put with a null value still matches and get returns null.
        return this.bindings.containsKey(symbol.name);
    }
    
    @Override
    public final LispValue get(Symbol symbol)
    {
        return (LispValue) this.bindings.get(symbol.name);
    }
}
