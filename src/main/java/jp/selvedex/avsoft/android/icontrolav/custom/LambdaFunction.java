/*
 * Special form that builds a Closure from its unevaluated parameter list, which is the first
 * element, and the remaining body forms, without running the body.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class LambdaFunction extends Procedure
{
    @Override
    public final boolean isSpecialForm()
    {
        return true;
    }
    
    @Override
    public final LispValue apply(Scope scope, ConsCell expr)
    {
        BindingFactory binder = SimpleLisp.makeProcedure((ConsCell) expr.head);
        return new Closure(this, binder, expr.tail);
    }
}
