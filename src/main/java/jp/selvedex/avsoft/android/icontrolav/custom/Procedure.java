/*
 * Base for callables. It evaluates to itself, and isSpecialForm decides whether ConsCell passes
 * arguments unevaluated; the default is false.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public abstract class Procedure extends LispObject
{
    public Procedure()
    {
    }
    
    public boolean isSpecialForm()
    {
        return false;
    }
    
    @Override
    public final LispValue evaluate(Scope scope)
    {
        return this;
    }
    
    public abstract LispValue apply(Scope scope, ConsCell args);
}
