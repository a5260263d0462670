/*
 * Named reference that evaluates by looking itself up in the scope. Bindings are keyed by name, so
 * separate Symbol objects with equal names resolve alike.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public final class Symbol extends LispObject
{
    final String name;
    
    public Symbol(String name)
    {
        this.name = name;
    }
    
    @Override
    public final LispValue evaluate(Scope scope)
    {
        return scope.lookup(this);
    }
    
    @Override
    public final String toString()
    {
        return this.name;
    }
}
