package jp.selvedex.avsoft.android.icontrolav.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConstantTable
{
    final Map booleans;
    final List paramNames;
    final List bodyForms;
    
    ConstantTable(List paramNames, List bodyForms)
    {
        this.booleans = new HashMap();
        this.paramNames = paramNames;
        this.bodyForms = bodyForms;
    }
    
    /**
     * Stores the shared LispBoolean singleton, and defining the same name again replaces it.
     */
    public final void defineBoolean(String name, boolean value)
    {
        this.booleans.put(name, LispBoolean.valueOf(value));
    }
}
