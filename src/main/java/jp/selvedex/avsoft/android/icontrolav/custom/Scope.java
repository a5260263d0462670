package jp.selvedex.avsoft.android.icontrolav.custom;

public interface Scope
{
    LispValue lookup(Symbol symbol);
    
    /**
     * Environment pairs these as a stack, so unbind removes the latest bind.
     */
    void bind(SymbolBinding binding);
    
    void unbind();
}
