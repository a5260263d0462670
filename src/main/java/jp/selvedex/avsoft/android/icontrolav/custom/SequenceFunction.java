/*
 * Special form that evaluates its forms in order and returns the last result, or null when given
 * none. It works like Closure's body loop but pushes no new bindings.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class SequenceFunction extends Procedure
{
    @Override
    public final boolean isSpecialForm()
    {
        return true;
    }
    
    @Override
    public final LispValue apply(Scope scope, ConsCell expr)
    {
        LispValue result = null;
        while(expr != null) {
            result = SimpleLisp.eval(scope, expr.head);
            expr = expr.tail;
        }
        return result;
    }
}
