package jp.selvedex.avsoft.android.icontrolav.custom;

public interface SymbolBinding
{
    /**
     * Environment calls get only after matches returns true for that symbol.
     */
    boolean matches(Symbol symbol);
    
    LispValue get(Symbol symbol);
}
