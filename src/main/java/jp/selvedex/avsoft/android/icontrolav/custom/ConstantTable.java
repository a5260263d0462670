/*
 * Holds a map from names to the shared LispBoolean constants, plus the parameter symbols and body
 * forms passed in at construction.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConstantTable
{
    final Map<String, LispValue> booleans;
    final List<Symbol> paramNames;
    final List<LispValue> bodyForms;
    
    ConstantTable(List<Symbol> paramNames, List<LispValue> bodyForms)
    {
        this.booleans = new HashMap<String, LispValue>();
        this.paramNames = paramNames;
        this.bodyForms = bodyForms;
    }
    
    public final void put(String name, boolean value)
    {
        // valueOf reuses the TRUE and FALSE singletons, which isTrue depends on when it compares
        // with FALSE.
        this.booleans.put(name, LispBoolean.valueOf(value));
    }
}
