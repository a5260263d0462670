/*
 * Runs a lambda body: binds the call's arguments through the factory, evaluates each body form in
 * order and returns the last result, or null for an empty body.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

final class Closure extends Procedure
{
    final LambdaFunction owner;
    private final BindingFactory binder;
    private final ConsCell body;
    
    Closure(LambdaFunction owner, BindingFactory binder, ConsCell body)
    {
        this.owner = owner;
        this.binder = binder;
        this.body = body;
    }
    
    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        // The argument frame goes on the caller's scope, not a captured one, so free symbols in
        // the body resolve where the closure is called.
        scope.bind(binder.createBinding(args));
        LispValue result = null;
        ConsCell body = this.body;
        while(body != null) {
            result = SimpleLisp.eval(scope, body.head);
            body = body.tail;
        }
        scope.unbind();
        return result;
    }
}
